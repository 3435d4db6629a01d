/*
 * Shows a scrolling list of discipline records fetched from the server script dc.php and lets the
 * user narrow it by a cause picked in a spinner or by a date chosen on the datepicker screen.
 * Activity_create loads the layout and posts two requests, one for the records and one for the
 * causes. Every reply arrives in _jobdone, which branches on the job name, builds one "dcpanel"
 * card per record and stacks the cards down the scroll view using the shared _top offset. Confirm
 * and delete buttons post their own requests and, on a reply of 1, reload the full list through
 * _label2_click. The lifecycle methods above pass Android callbacks on to these underscore
 * handlers as processBA events.
 */
package com.calderex.soft;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity screen listing discipline cases, with filters by cause and by date. Its records can be
 * confirmed, edited or deleted, depending on infoModule._usertype.
 */
public class disciplinarycases extends Activity implements B4AActivity{
	/**
	 * The instance whose events are being handled. Static handlers reach views and modules through
	 * it, and lifecycle code compares against it to ignore callbacks from an older instance.
	 */
	public static disciplinarycases mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width, so later polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime flag and cleared right after, so it is true only
	 * for the first create in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled on the first key press so subExists is asked only once per instance; null means not
     * yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Y offset, in pixels, where the next record card goes in the scroll panel; it is reset to 0
 * whenever the panel is emptied.
 */
public static int _top = 0;
/**
 * Last parsed cause array from the getcause reply.
 */
public static List _causelist = null;
/**
 * Last parsed record array from a getdc reply; _label2_click clears it.
 */
public static List _dclist = null;
/**
 * When 1, record requests send _studentid as sid; any other value sends infoModule._sessionid
 * instead.
 */
public static int _sourcemode = 0;
public static int _studentid = 0;

	public static Class<?> getObject() {
		return disciplinarycases.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
            
	}
   @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (disciplinarycases) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (disciplinarycases) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent, which makes WaitForLayout and ResumeMessage do
        // nothing until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume so activity_resume is raised after the current callback returns. It
     * holds only a weak reference and drops itself if another instance became current in the
     * meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			disciplinarycases current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (disciplinarycases) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is built once per process; later creates reuse it together
		// with the handlers loaded by loadHtSubs.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.disciplinarycases");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A leftover instance recorded by onPause is finished, so only one copy of this screen
			// stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (disciplinarycases).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to run before setContentView, which is why the title is removed here,
        // ahead of installing the layout.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The new layout has no size yet, so WaitForLayout is posted 5 ms later, and only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, pins its measured size into the layout
	 * params, then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA, runs the process globals and then the activity globals, then
	 * raises activity_create and activity_resume in that order. The create handler relies on the
	 * view wrappers made by _globals.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.disciplinarycases");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts ViewWrapper's id counter before any views of this instance are made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.disciplinarycases", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (disciplinarycases) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If handling activity_create made another instance current, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (disciplinarycases) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so the menu is
        // rebuilt with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items added during create; onCreateOptionsMenu turns them into platform menu items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the whole menu, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item's listener raises "<eventname>_click", with the event name in lower case.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id raises activity_actionbarhomeclick instead of the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}  
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }  
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(final int keyCode, final android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is answered true at once and the keypress event
			// runs from a posted runnable. Other keys are handled synchronously and fall through
			// to the default handling when not consumed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true consumes the key. A false result for back finishes the
		 * activity, and false for any other key returns false, so onKeyDown passes it on to the
		 * platform.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
			}
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult per permission, pairing its name with whether its
		// grant result is 0, which is PackageManager.PERMISSION_GRANTED.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
		
	}
	public static void initializeProcessGlobals() {
		try {
			// Looks up the app's main class by package name and runs its static
			// initializeProcessGlobals. Any failure, including a missing class, is rethrown as an
			// unchecked exception.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public ButtonWrapper _btndate = null;
public ImageViewWrapper _imgadd = null;
public LabelWrapper _lblcause = null;
public LabelWrapper _lbldate = null;
public PanelWrapper _pnldc = null;
public ScrollViewWrapper _scrldc = null;
public SpinnerWrapper _spndc = null;
public PanelWrapper _topdc = null;
public ButtonWrapper _btndelete = null;
public ButtonWrapper _btnedite = null;
public ButtonWrapper _btnok = null;
public LabelWrapper _lbldes = null;
public LabelWrapper _lbltime = null;
public LabelWrapper _lbltitle = null;
public PanelWrapper _pnldcpanel = null;
/**
 * There is one httpjob per request type. _jobgetdc, _jobgetdcbycause and _jobgetdcbydate all use
 * the job name "getdc", so their replies share the same branch of _jobdone.
 */
public com.calderex.soft.httpjob _jobgetdc = null;
public com.calderex.soft.httpjob _jobgetdcbycause = null;
public com.calderex.soft.httpjob _jobgetcause = null;
public com.calderex.soft.httpjob _jobgetdcbydate = null;
public com.calderex.soft.httpjob _jobset_ok = null;
public com.calderex.soft.httpjob _jobdelete = null;
/**
 * _lbldcdate shows the picked filter date, while _lbldate is the date label inside each card.
 */
public LabelWrapper _lbldcdate = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label1 = null;
public dateutils dateUtilsModule = null;
public scond scondModule = null;
public main mainModule = null;
public splash splashModule = null;
public starter starterModule = null;
public login loginModule = null;
public info infoModule = null;
public school schoolModule = null;
public teacher teacherModule = null;
public student studentModule = null;
public newspage newsPageModule = null;
public setting settingModule = null;
public activitygrades1 activityGrades1Module = null;
public chat chatModule = null;
public gradeclass gradeClassModule = null;
public rotbeh_gd _rotbeh_gd = null;
public personchatpage personChatPageModule = null;
public activityhomework activityHomeworkModule = null;
public switch_account _switch_account = null;
public classchannel classChannelModule = null;
public actatd actAtdModule = null;
public activitygrades activityGradesModule = null;
public activitylessondetails activityLessonDetailsModule = null;
public activitylessondetails1 activityLessonDetails1Module = null;
public bookstudy bookStudyModule = null;
public bookstudyinsert bookStudyInsertModule = null;
public cdialog cDialogModule = null;
public changefontbylabelsize changeFontByLabelSizeModule = null;
public charts chartsModule = null;
public chatpage chatPageModule = null;
public constantresource constantsModule = null;
public datepicker datePickerModule = null;
public firebasemessaging firebaseMessagingModule = null;
public gdpage gdPageModule = null;
public groups groupsModule = null;
public homework homeworkModule = null;
public httputils2service httpUtils2ServiceModule = null;
public logbookstudy logBookStudyModule = null;
public moshavereh moshaverehModule = null;
public nazarsanji nazarsanjiModule = null;
public notification notificationModule = null;
public offers offersModule = null;
public openlink openLinkModule = null;
public persondc personDcModule = null;
public pgpay pgPayModule = null;
public progressdownload progressDownloadModule = null;
public prupload prUploadModule = null;
public quizrun quizRunModule = null;
public quizteacher quizTeacherModule = null;
public sendinfo sendInfoModule = null;
public setatd setAtdModule = null;
public setbookstudy setBookStudyModule = null;
public setchannelinfo setChannelInfoModule = null;
public setdc setDcModule = null;
public setgrade setGradeModule = null;
public sethomework setHomeworkModule = null;
public setnews setNewsModule = null;
public setquestion setQuestionModule = null;
public setquiz setQuizModule = null;
public studentquiz studentQuizModule = null;
public teacherbookstudy teacherBookStudyModule = null;
public techeratd techerAtdModule = null;
public uploadservice uploadServiceModule = null;
public viewweb viewWebModule = null;
/**
 * Loads the "dc" layout, which binds the view fields, and styles it from infoModule colours. The
 * add image is shown only for user types 3 and 4. The record and cause requests are then posted
 * behind a progress dialog that _jobdone hides.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("dc",mostCurrent.activityBA);
if (mostCurrent.infoModule._usertype /*int*/ ==3 || mostCurrent.infoModule._usertype /*int*/ ==4) { 
mostCurrent._imgadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._spndc.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spndc.setDropdownTextColor(mostCurrent.infoModule._col /*int*/ );
mostCurrent._spndc.setTextColor(mostCurrent.infoModule._dx /*int*/ );
mostCurrent._label1.setColor(mostCurrent.infoModule._col /*int*/ );
mostCurrent._btndate.setBackground((mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,mostCurrent.infoModule._col /*int*/ ,(int) (5),(int) (0),(int) (0))).getObject());
mostCurrent._lbldcdate.setTextColor(mostCurrent.infoModule._dx /*int*/ );
mostCurrent._lblcause.setTextColor(mostCurrent.infoModule._dx /*int*/ );
// The placeholder is added first so it holds index 0, which _spndc_itemclick ignores and
// _label2_click selects to reset the filter.
mostCurrent._spndc.Add("انتخاب علت");
mostCurrent._label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._label2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe863))));
// This dialog is shown even when _loaddclist only toasts for lack of a connection; the first reply
// to reach _jobdone hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
_loaddclist();
_loadcause();
return "";
}
/**
 * Receives the date picker's array. Index 0 is the text shown in _lbldcdate, and indexes 1 to 3
 * are parsed through Double as year, month and day, so values such as "7.0" also parse.
 */
public static String  _afterdatepicker(String[] _date) throws Exception{
mostCurrent._lbldcdate.setText(BA.ObjectToCharSequence(_date[(int) (0)]));
_ondatepicked((int)(Double.parseDouble(_date[(int) (1)])),(int)(Double.parseDouble(_date[(int) (2)])),(int)(Double.parseDouble(_date[(int) (3)])));
return "";
}
public static String  _btndate_click() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
int _sdk = 0;
_p = new anywheresoftware.b4a.phone.Phone();
_sdk = 0;
_sdk = _p.getSdkVersion();
// The picker is started only after _hinttext has been set to this activity's name.
mostCurrent.infoModule._hinttext /*String*/  = "disciplinarycases";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.datePickerModule.getObject()));
return "";
}
/**
 * Asks for confirmation in a modal dialog, and only the positive answer posts a request. For a
 * button tagged 57 the body is "id=57&action=deletedc"; it is encoded by infoModule._encoderequest
 * and posted to _requrl + "dc.php".
 */
public static String  _btndelete_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bb = null;
int _ok = 0;
String _d = "";
if (mostCurrent.infoModule._checkinternet /*boolean*/ (mostCurrent.activityBA)) { 
_ok = 0;
_ok = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("آیا مایل هستید این مورد انضباطی را پاک کنید"),BA.ObjectToCharSequence("پاک کردن"),"بله","","خیر",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ok==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_bb = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the button that raised the click, so this one handler serves every card, and its tag
// holds that card's record id.
_bb.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._jobdelete._initialize(processBA,"deletedc",disciplinarycases.getObject());
_d = "id="+BA.ObjectToString(_bb.getTag())+"&action=deletedc";
mostCurrent._jobdelete._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
 };
 }else {
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"خطا در اتصال به اینترنت",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Opens setdc in update mode (1), passing the record id from the pressed button's tag as a number.
 */
public static String  _btnedite_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bb = null;
_bb = new anywheresoftware.b4a.objects.ButtonWrapper();
_bb.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.setDcModule.getObject()));
mostCurrent.setDcModule._update /*int*/  = (int) (1);
mostCurrent.setDcModule._disciplinarycaseid /*int*/  = (int)(BA.ObjectToNumber(_bb.getTag()));
return "";
}
/**
 * Posts a setok request for the pressed card's record id; branch 3 of _jobdone reloads the list
 * when the reply is 1.
 */
public static String  _btnok_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bb = null;
String _d = "";
if (mostCurrent.infoModule._checkinternet /*boolean*/ (mostCurrent.activityBA)) { 
_bb = new anywheresoftware.b4a.objects.ButtonWrapper();
_bb.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._jobset_ok._initialize(processBA,"setok",disciplinarycases.getObject());
_d = "id="+BA.ObjectToString(_bb.getTag())+"&action=setok";
mostCurrent._jobset_ok._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
 }else {
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"خطا در اتصال به اینترنت",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Posts the cause request with schoolid taken from infoModule._schoolidyar. Unlike the record
 * requests, it has no connection check and shows no dialog.
 */
public static String  _loadcause() throws Exception{
String _d = "";
mostCurrent._jobgetcause._initialize(processBA,"getcause",disciplinarycases.getObject());
_d = "schoolid="+BA.NumberToString(mostCurrent.infoModule._schoolidyar /*int*/ )+"&action=getcause";
mostCurrent._jobgetcause._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
return "";
}
/**
 * Requests every record for the chosen id without clearing the current cards. Callers that need an
 * empty list, such as _label2_click, clear it themselves.
 */
public static String  _loaddclist() throws Exception{
String _d = "";
if (mostCurrent.infoModule._checkinternet /*boolean*/ (mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
if (_sourcemode==1) { 
mostCurrent._jobgetdc._initialize(processBA,"getdc",disciplinarycases.getObject());
_d = "sid="+BA.NumberToString(_studentid)+"&action=getdc";
mostCurrent._jobgetdc._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
 }else {
mostCurrent._jobgetdc._initialize(processBA,"getdc",disciplinarycases.getObject());
_d = "sid="+BA.NumberToString(mostCurrent.infoModule._sessionid /*int*/ )+"&action=getdc";
mostCurrent._jobgetdc._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
 };
 }else {
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"خطا در اتصال به اینترنت",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Clears the cards and sets _top to 0 first, then asks for records with cause id ci using action
 * getdc2. The reply goes to the "getdc" branch and stacks again from the top.
 */
public static String  _loaddcbycause(int _causeid) throws Exception{
String _d = "";
if (mostCurrent.infoModule._checkinternet /*boolean*/ (mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
if (_sourcemode==1) { 
mostCurrent._scrldc.getPanel().RemoveAllViews();
_top = (int) (0);
mostCurrent._jobgetdcbycause._initialize(processBA,"getdc",disciplinarycases.getObject());
_d = "sid="+BA.NumberToString(_studentid)+"&ci="+BA.NumberToString(_causeid)+"&action=getdc2";
mostCurrent._jobgetdcbycause._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
 }else {
mostCurrent._scrldc.getPanel().RemoveAllViews();
_top = (int) (0);
mostCurrent._jobgetdcbycause._initialize(processBA,"getdc",disciplinarycases.getObject());
_d = "sid="+BA.NumberToString(mostCurrent.infoModule._sessionid /*int*/ )+"&ci="+BA.NumberToString(_causeid)+"&action=getdc2";
mostCurrent._jobgetdcbycause._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
 };
 }else {
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"خطا در اتصال به اینترنت",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Works like _loaddcbycause but filters by the date string in da, with action getdc3. _dd arrives
 * as built by _gregoriantopersian, for example "2641/05/26".
 */
public static String  _loaddcbydate(String _dd) throws Exception{
String _d = "";
if (mostCurrent.infoModule._checkinternet /*boolean*/ (mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
if (_sourcemode==1) { 
mostCurrent._scrldc.getPanel().RemoveAllViews();
_top = (int) (0);
mostCurrent._jobgetdcbydate._initialize(processBA,"getdc",disciplinarycases.getObject());
_d = "sid="+BA.NumberToString(_studentid)+"&da="+_dd+"&action=getdc3";
mostCurrent._jobgetdcbydate._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
 }else {
mostCurrent._scrldc.getPanel().RemoveAllViews();
_top = (int) (0);
mostCurrent._jobgetdcbydate._initialize(processBA,"getdc",disciplinarycases.getObject());
_d = "sid="+BA.NumberToString(mostCurrent.infoModule._sessionid /*int*/ )+"&da="+_dd+"&action=getdc3";
mostCurrent._jobgetdcbydate._poststring((mostCurrent.infoModule._requrl /*String*/ +"dc.php"),mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_d));
 };
 }else {
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"خطا در اتصال به اینترنت",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Recreates every view wrapper and request job for a new instance and resets _top; LoadLayout
 * later binds the wrappers to the layout's views.
 */
public static String  _globals() throws Exception{
mostCurrent._btndate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgadd = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblcause = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnldc = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrldc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._spndc = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._topdc = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnedite = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbldes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnldcpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jobgetdc = new com.calderex.soft.httpjob();
mostCurrent._jobgetdcbycause = new com.calderex.soft.httpjob();
mostCurrent._jobgetcause = new com.calderex.soft.httpjob();
mostCurrent._jobgetdcbydate = new com.calderex.soft.httpjob();
mostCurrent._jobset_ok = new com.calderex.soft.httpjob();
mostCurrent._jobdelete = new com.calderex.soft.httpjob();
mostCurrent._lbldcdate = new anywheresoftware.b4a.objects.LabelWrapper();
_top = (int) (0);
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Opens setdc in insert mode (update 0) for the student held in _studentid.
 */
public static String  _imgadd_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.setDcModule.getObject()));
mostCurrent.setDcModule._update /*int*/  = (int) (0);
mostCurrent.setDcModule._studentid /*int*/  = _studentid;
return "";
}
/**
 * Hides the progress dialog, then, for a successful job, decodes the trimmed response with
 * infoModule._decoderesponse and dispatches on the job name. Branch 0 builds cards, 1 fills the
 * spinner, and 2 and 3 read a numeric status. A failed job shows an error message box instead.
 */
public static String  _jobdone(com.calderex.soft.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _l = 0;
String _s = "";
int _i = 0;
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.StringUtils _tt = null;
anywheresoftware.b4a.student.PersianDate _d = null;
String _ds = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("236110339",_job._getstring().trim(),0);
_s = mostCurrent.infoModule._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// switchObjectToInt returns the index of the matching name; a job name outside these four matches
// no case and is ignored.
switch (BA.switchObjectToInt(_job._jobname,"getdc","getcause","deletedc","setok")) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("236110347","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("236110348","Response from server: "+_s,0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
// The reply is read as a JSON array of objects carrying the keys id, title, des, date and status.
_dclist = _parser.NextArray();
if (_dclist.getSize()==0) { 
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"مورد انضباطی وجود ندارد",anywheresoftware.b4a.keywords.Common.True);
 }else {
{
final int limit20 = (int) (_dclist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + 1 ) {
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.setObject((java.util.Map)(_dclist.Get(_i)));
// Only the first record's id is written, into endid in not.db, together with d1=0; the last
// Initialize argument allows the database file to be created.
if (_i==0) { 
_sql = new anywheresoftware.b4a.sql.SQL();
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"not.db",anywheresoftware.b4a.keywords.Common.True);
 };
_sql.ExecNonQuery2("UPDATE endid SET dcid=? , d1=0",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_mm.Get((Object)("id"))}));
_sql.Close();
 };
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// LoadLayout rebinds the _pnldcpanel, _lbldes, _lbldate, _lbltitle and button fields to the views
// of this new panel, so the styling below applies to the card just loaded.
_pnl.LoadLayout("dcpanel",mostCurrent.activityBA);
mostCurrent._pnldcpanel.setBackground((mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x96),(int) (0xff),(int) (0xff),(int) (0xff)),(int) (10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),mostCurrent.infoModule._col /*int*/ )).getObject());
mostCurrent._btnedite.setBackground((mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,mostCurrent.infoModule._col /*int*/ ,(int) (5),(int) (0),(int) (0))).getObject());
mostCurrent._btnok.setBackground((mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,mostCurrent.infoModule._col /*int*/ ,(int) (5),(int) (0),(int) (0))).getObject());
mostCurrent._btndelete.setBackground((mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (5),(int) (0),(int) (0))).getObject());
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("عنوان : "+BA.ObjectToString(_mm.Get((Object)("title")))));
mostCurrent._lbldes.setText(BA.ObjectToCharSequence(_mm.Get((Object)("des"))));
_tt = new anywheresoftware.b4a.objects.StringUtils();
// The description label grows to fit its text before the buttons are placed under it.
mostCurrent._lbldes.setHeight(_tt.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldes.getObject()),BA.ObjectToCharSequence(mostCurrent._lbldes.getText())));
// Buttons sit 2% of screen height below the description, and the card height first ends on that
// same line. With the description top at 100 px, its height at 200 px and 2%y at 40 px, the
// buttons go to 340 and the card height is 340.
mostCurrent._btnok.setTop(mostCurrent._lbldes.getTop()+mostCurrent._lbldes.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._btnedite.setTop(mostCurrent._lbldes.getTop()+mostCurrent._lbldes.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._btndelete.setTop(mostCurrent._lbldes.getTop()+mostCurrent._lbldes.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._pnldcpanel.setHeight(mostCurrent._lbldes.getTop()+mostCurrent._lbldes.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_d = new anywheresoftware.b4a.student.PersianDate();
_ds = BA.ObjectToString(_mm.Get((Object)("date")));
// "0000-00-00" is skipped, leaving the label as the layout set it. Any other date must be
// "yyyy-mm-dd", because year, month and day are read from the fixed offsets 0-4, 5-7 and 8-10.
if (anywheresoftware.b4a.keywords.Common.Not(_ds.equals("0000-00-00"))) { 
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_d.getDate((int)(Double.parseDouble(_ds.substring((int) (0),(int) (4)))),(int)(Double.parseDouble(_ds.substring((int) (5),(int) (7)))),(int)(Double.parseDouble(_ds.substring((int) (8),(int) (10)))),"/")));
anywheresoftware.b4a.keywords.Common.LogImpl("236110387",mostCurrent._lbldate.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("236110388",_ds,0);
 };
// Every button carries the record id in its tag, which the click handlers read through Sender.
mostCurrent._btnok.setTag(_mm.Get((Object)("id")));
mostCurrent._btndelete.setTag(_mm.Get((Object)("id")));
mostCurrent._btnedite.setTag(_mm.Get((Object)("id")));
// User type 1 gets the confirm button, and types 3 and 4 get edit and delete. Each branch extends
// the card to the bottom of its button plus 1%y.
if (mostCurrent.infoModule._usertype /*int*/ ==1) { 
mostCurrent._btnok.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldcpanel.setHeight(mostCurrent._btnok.getTop()+mostCurrent._btnok.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
if (mostCurrent.infoModule._usertype /*int*/ ==3 || mostCurrent.infoModule._usertype /*int*/ ==4) { 
mostCurrent._btnedite.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldcpanel.setHeight(mostCurrent._btndelete.getTop()+mostCurrent._btndelete.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
// A status of 1 marks the record as confirmed: the button is disabled, turned green and
// relabelled.
if ((int)(BA.ObjectToNumber(_mm.Get((Object)("status"))))==1) { 
mostCurrent._btnok.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnok.setColor(((int)0xff008900));
mostCurrent._btnok.setTypeface((android.graphics.Typeface)(mostCurrent.constantsModule._asset_typeface1 /*anywheresoftware.b4a.keywords.constants.TypefaceWrapper*/ .getObject()));
mostCurrent._btnok.setText(BA.ObjectToCharSequence("تایید شده"));
 };
// The card is added at _top with full screen width and height, but only _pnldcpanel's height
// advances _top. With _top at 0, a card height of 340 and 1%y at 20, the next card starts at 360
// and the scroll panel height becomes 360 + 2%y.
mostCurrent._scrldc.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_top = (int) (_top+mostCurrent._pnldcpanel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._scrldc.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 }
};
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("236110430","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("236110431","Response from server: "+_s,0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_causelist = _parser.NextArray();
if (_causelist.getSize()!=0) { 
// causes are added to the spinner from the last to the first
for (_l = (int) (_causelist.getSize()-1);_l >= 0 ;_l = _l - 1 ) {
// Each cause is added as "id : name", the format _parsespinnerid reads back.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((java.util.Map)(_causelist.Get(_l)));
mostCurrent._spndc.Add(BA.ObjectToString(_m.Get((Object)("id")))+" : "+BA.ObjectToString(_m.Get((Object)("name"))));
 }
 };
 break; }
case 2: {
// The reply is read as a number, and 1 means success; then _label2_click resets the filter and
// reloads. A non-numeric reply makes parseDouble throw.
if ((int)(Double.parseDouble(_s))==1) { 
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"حذف شد",anywheresoftware.b4a.keywords.Common.True);
_label2_click();
 }else {
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"مشکلی در سرور",anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 3: {
// The confirm reply follows the same rule as delete: 1 shows a toast and reloads the list, and any
// other number shows the server-error toast.
if ((int)(Double.parseDouble(_s))==1) { 
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"تایید شد",anywheresoftware.b4a.keywords.Common.True);
_label2_click();
 }else {
mostCurrent.infoModule._showtoast /*void*/ (mostCurrent.activityBA,"مشکلی در سرور",anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 }else {
// Reached when the job did not succeed; no list or spinner change is made.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("اینترنت شما متصل نیست\n"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Resets the cause filter to the placeholder and requests the whole list, then empties the scroll
 * panel, _top and _dclist so the reply's cards stack from the top.
 */
public static String  _label2_click() throws Exception{
mostCurrent._spndc.setSelectedIndex((int) (0));
_loaddclist();
mostCurrent._scrldc.getPanel().RemoveAllViews();
_top = (int) (0);
_dclist.Clear();
return "";
}
/**
 * Turns the picked date into the "yyyy/mm/dd" string from _gregoriantopersian and filters the
 * records by it.
 */
public static String  _ondatepicked(int _year,int _month,int _day) throws Exception{
com.b4a.manamsoftware.PersianDate.ManamPersianDate _pd = null;
_pd = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
_loaddcbydate(_gregoriantopersian(_year,_month,_day));
return "";
}
public static String  _p_oncancel() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("236569089","cancel",0);
return "";
}
/**
 * Logs the date, shows it as day/month/year in _lbldcdate, then runs the same filter path that
 * _afterdatepicker uses.
 */
public static String  _p_ondateset(int _day,int _month,int _year) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("236438017",""+BA.NumberToString(_day)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_year),0);
mostCurrent._lbldcdate.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_day)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_year)));
_ondatepicked(_day,_month,_year);
return "";
}
public static String  _p_ondismiss() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("236634625","dismiss",0);
return "";
}
/**
 * Takes the text before the last ':' and parses it as a number, trimming the spaces. "12 : Late"
 * gives "12 " and returns "12". An item with no ':', such as the placeholder, would make substring
 * throw, which is why _spndc_itemclick skips position 0.
 */
public static String  _parsespinnerid(String _s) throws Exception{
// spinner items look like "id : name"
if (true) return BA.NumberToString((int)(Double.parseDouble(_s.substring((int) (0),_s.lastIndexOf(":")))));
return "";
}
/**
 * Sets process-wide defaults: both ids are 0 and both lists are empty, so record requests use
 * infoModule._sessionid until _sourcemode is set to 1.
 */
public static String  _process_globals() throws Exception{
_sourcemode = (int) (0);
_studentid = (int) (0);
_causelist = new anywheresoftware.b4a.objects.collections.List();
_dclist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Converts by offset arithmetic. It adds the running-total entry for the months before _month,
 * adds 621 to the year and 79 to the day, rolls past 365 or 366 days into the next year, then
 * walks the month-length table to split the day count, padding both parts. For 2020, 3, 5: the day
 * becomes 5+62=67 and the year 2641, then the day is 146; 146-31-28-31-30 leaves month 5, day 26,
 * or day 25 when the leap test sets the second length to 29.
 */
public static String  _gregoriantopersian(int _year,int _month,int _day) throws Exception{
anywheresoftware.b4a.objects.collections.List _calendar = null;
anywheresoftware.b4a.objects.collections.List _calendarcount = null;
int _year_f = 0;
int _remained_days = 0;
int _i = 0;
String _act = "";
String _m = "";
String _d = "";
_calendar = new anywheresoftware.b4a.objects.collections.List();
_calendar.Initialize();
_calendar.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"31","62","93","124","155","186","216","246","276","306","336","365"}));
_calendarcount = new anywheresoftware.b4a.objects.collections.List();
_calendarcount.Initialize();
_calendarcount.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"}));
_year_f = (int) (621);
_remained_days = (int) (79);
if (_month>1) { 
_day = (int) (_day+BA.ObjectToNumber(_calendar.Get((int) (_month-2))));
 };
_year = (int) (_year+_year_f);
_day = (int) (_day+_remained_days);
// The roll-over limit comes from infoModule._isleapyear for the shifted year: 366 when it returns
// 1, otherwise 365.
if (mostCurrent.infoModule._isleapyear /*int*/ (mostCurrent.activityBA,_year)==1) { 
if (_day>366) { 
_day = (int) (_day-366);
_year = (int) (_year+1);
 };
 }else {
if (_day>365) { 
_day = (int) (_day-365);
_year = (int) (_year+1);
 };
 };
// The month lengths use the year after any roll-over, so a year advanced above is the one tested
// here.
if (mostCurrent.infoModule._isleapyear /*int*/ (mostCurrent.activityBA,_year)==1) { 
_calendarcount.Set((int) (1),(Object)(29));
 };
_i = (int) (0);
// Subtracts whole month lengths while the day count exceeds the current one, so the day ends
// between 1 and that month's length, and _i counts the months passed.
while (_day>BA.ObjectToNumber(_calendarcount.Get(_i))) {
_day = (int) (_day-BA.ObjectToNumber(_calendarcount.Get(_i)));
_i = (int) (_i+1);
 }
;
_month = (int) (_i+1);
anywheresoftware.b4a.keywords.Common.LogImpl("237027880",BA.NumberToString(_year),0);
anywheresoftware.b4a.keywords.Common.LogImpl("237027881",BA.NumberToString(_month),0);
anywheresoftware.b4a.keywords.Common.LogImpl("237027882",BA.NumberToString(_day),0);
_act = BA.NumberToString(_year);
_m = BA.NumberToString(_month);
_d = BA.NumberToString(_day);
// Single-digit month and day are padded to two digits, so 5 becomes "05".
if (_m.length()==1) { 
_m = "0"+BA.NumberToString(_month);
 };
if (_d.length()==1) { 
_d = "0"+BA.NumberToString(_day);
 };
_act = BA.NumberToString(_year)+"/"+_m+"/"+_d;
if (true) return _act;
return "";
}
/**
 * Position 0 is the placeholder and does nothing. Any other item has its leading id parsed and
 * passed to _loaddcbycause.
 */
public static String  _spndc_itemclick(int _position,Object _value) throws Exception{
double _i = 0;
if (_position!=0) { 
_i = 0;
_i = (double)(Double.parseDouble(_parsespinnerid(BA.ObjectToString(_value))));
_loaddcbycause((int) (_i));
 };
return "";
}
/**
 * Both lifecycle handlers are empty; data is loaded only in activity_create, by the filters and
 * after confirm or delete replies.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
}
