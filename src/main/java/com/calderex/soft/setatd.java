/*
 * Runs a screen that fetches the students of the group identified by gdId, shows one colored row
 * per student in a scroll view, lets the user mark each row through two check boxes, and posts
 * every row's status with a chosen date and a typed time. The Android lifecycle methods create a
 * process-wide BA once, wait for the first layout pass, then raise "globals", "activity_create"
 * and "activity_resume", which reach the static underscore methods. Those methods share state only
 * through static fields: mostCurrent for the views, gdId, dateString and yOffset. Each row's
 * status lives only in its panel tag, which the check box handlers rewrite and _btnsabt_click
 * reads back.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class setatd extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use. It is set in onCreate and onResume and set
	 * to null in onPause unless dontPause is true, so a handler that runs while it is null fails
	 * on its first mostCurrent access.
	 */
	public static setatd mostCurrent;
	/**
	 * Makes WaitForLayout call afterFirstLayout once per onCreate; onCreate resets it to false
	 * before posting the wait.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and keep one instance alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the process BA
     * unpaused; nothing in this class assigns it.
     */
    public static boolean dontPause;
    /**
     * Created by the first onCreate in the process and reused by later instances; each instance
     * builds its own activityBA on top of it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Group id sent with both requests; _btnsabt_click refuses to post while it is 0 or less, and
     * _process_globals sets it to 0.
     */
    public static int gdId;
    /**
     * Top position for the next row in the scroll panel; it grows by each row's height plus a gap
     * and is reset when the list is rebuilt.
     */
    public static int yOffset;
    /**
     * Date string in y/mm/dd form built by _gregoriantopersian; _btnsabt_click requires it to be
     * longer than four characters, and _globals empties it for each new instance.
     */
    public static String dateString = "";
    private static final String processName = "com.calderex.soft";
    private static final String eventName = "com.calderex.soft.setatd";
    public Common __c = null;
    public ButtonWrapper _btndate = null;
    public ButtonWrapper _btnsabt = null;
    public ImageViewWrapper _imgadd = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _lblcause = null;
    public LabelWrapper _lbldate = null;
    public PanelWrapper _pnl = null;
    public ScrollViewWrapper _scrl = null;
    public SpinnerWrapper _spn = null;
    public PanelWrapper _pnltop = null;
    public EditTextWrapper _txttime = null;
    /**
     * Parsed from the "getstudentname" response; each element is read as a map with the keys id,
     * fname, lname and faname.
     */
    public anywheresoftware.b4a.objects.collections.List studentList = null;
    /**
     * These row views are rebound each time the "atdperson" row layout loads, so after the loop
     * they point at the last row only; the check box handlers use the event sender instead.
     */
    public CompoundButtonWrapper.CheckBoxWrapper _chbstatus = null;
    public LabelWrapper _lblname = null;
    public LabelWrapper _lblstatus = null;
    public PanelWrapper _pnlpatd = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chbtakhir = null;
    public dateutils _dateutils = null;
    public b4a.example.scond _scond = null;
    public main _main = null;
    public splash _splash = null;
    public starter _starter = null;
    public login _login = null;
    public info _info = null;
    public school _school = null;
    public teacher _teacher = null;
    public student _student = null;
    public newspage _newspage = null;
    public setting _setting = null;
    public activitygrades1 _activitygrades1 = null;
    public chat _chat = null;
    public gradeclass _gradeclass = null;
    public rotbeh_gd _rotbeh_gd = null;
    public personchatpage _personchatpage = null;
    public activityhomework _activityhomework = null;
    public switch_account _switch_account = null;
    public classchannel _classchannel = null;
    public actatd _actatd = null;
    public activitygrades _activitygrades = null;
    public activitylessondetails _activitylessondetails = null;
    public activitylessondetails1 _activitylessondetails1 = null;
    public bookstudy _bookstudy = null;
    public bookstudyinsert _bookstudyinsert = null;
    public cdialog _cdialog = null;
    public changefontbylabelsize _changefontbylabelsize = null;
    public charts _charts = null;
    public chatpage _chatpage = null;
    public constantresource _constantresource = null;
    public datepicker _datepicker = null;
    public disciplinarycases _disciplinarycases = null;
    public firebasemessaging _firebasemessaging = null;
    public gdpage _gdpage = null;
    public groups _groups = null;
    public homework _homework = null;
    public httputils2service _httputils2service = null;
    public logbookstudy _logbookstudy = null;
    public moshavereh _moshavereh = null;
    public nazarsanji _nazarsanji = null;
    public notification _notification = null;
    public offers _offers = null;
    public openlink _openlink = null;
    public persondc _persondc = null;
    public pgpay _pgpay = null;
    public progressdownload _progressdownload = null;
    public prupload _prupload = null;
    public quizrun _quizrun = null;
    public quizteacher _quizteacher = null;
    public sendinfo _sendinfo = null;
    public setbookstudy _setbookstudy = null;
    public setchannelinfo _setchannelinfo = null;
    public setdc _setdc = null;
    public setgrade _setgrade = null;
    public sethomework _sethomework = null;
    public setnews _setnews = null;
    public setquestion _setquestion = null;
    public setquiz _setquiz = null;
    public studentquiz _studentquiz = null;
    public teacherbookstudy _teacherbookstudy = null;
    public techeratd _techeratd = null;
    public uploadservice _uploadservice = null;
    public viewweb _viewweb = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds the shared BA and loads its event subs from
		// this class; the device density is stored once for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, processName, eventName);
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setatd).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activity BA is cleared so nothing reaches an older instance's BA before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper as well; the 5 ms poll is posted here only when the
        // helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, pins the layout params to the
	 * measured size, then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // mostCurrent can already be null if the activity paused before its first layout.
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
	 * Builds the per-instance BA and activity wrapper, then raises events in a fixed order:
	 * process globals, "globals" (which makes fresh view wrappers), "activity_create" (which loads
	 * the layout into them), and "activity_resume". Create needs the wrappers, so the order cannot
	 * change.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, processName, eventName);
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The shared ViewWrapper.lastId counter is reset before this instance creates any view.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell events are raised only when the BA reports shell mode; they pass in the BA
        // objects and this activity.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.setatd", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setatd) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced or paused this instance, so resume is raised only if
		// it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setatd) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is invalidated by reflection so that items added during activity_create
        // get built; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items for onCreateOptionsMenu and creates the list on first use.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
        // The action bar home button is enabled by reflection only when an
        // activity_actionbarhomeclick sub exists; reflection errors are printed and menu building
        // continues.
        if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
				getClass().getMethod("getActionBar").invoke(this), true);
        }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true replaces the default menu building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is called with 1 only for items flagged addToBar, and only
                    // on SDK 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises "<name>_click" with the event name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// Only this fixed item id raises activity_actionbarhomeclick and is consumed; every other
		// id goes to the default handling.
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
        // The hook's result is ignored; the menu is always reported as ready.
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
       // The event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return setatd.class;
	}
    /**
     * Cached results of subExists; null means the lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and up the back key is consumed at once and its activity_keypress event is
			// posted to run after onKeyDown returns. Other keys run synchronously and are consumed
			// only when runDirectly returns true.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
		 * A null or true result from activity_keypress consumes the key. A false result for the
		 * back key finishes the activity; for any other key false is returned so the system
		 * handles it. Example: back pressed, the handler returns false, so finish() runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key presses but without the back-key case: null or true consumes, false
			// falls through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run, or on an instance that is no longer current,
        // raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // activity_pause receives isFinishing as its user-closed flag. Unless dontPause is set,
        // the process BA is then paused and mostCurrent cleared, so the static handlers must not
        // run until the next onResume.
        if (!dontPause)
            BA.LogInfo("** Activity (setatd) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setatd) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
        	// Resume is posted instead of raised here so that it runs after the lifecycle call
        	// returns; before afterFirstLayout, activityBA is null and that method raises resume
        	// itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and does nothing if, by the time it runs, no instance or a
     * different one is current; it checks again before raising activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            setatd mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setatd) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the BA first; the hook then gets only the two codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raising "globals" reaches _globals, which rebuilds the view wrappers of mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode, final String[] permissions,
final int[] grantResults) {
// One activity_permissionresult event is raised per permission, paired with grantResults at the
// same index; a grant result of 0 (PERMISSION_GRANTED) is sent as true.
for (int i = 0;i < permissions.length;i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
}

}
    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's main class by reflection;
            // any failure is rethrown as a RuntimeException, which stops afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Loads the "setatd" layout into the fresh wrappers, applies colors and the asset typeface, then
 * posts the "getstudentname" request. The rows are built later in _jobdone when that job
 * completes, not here.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
httpjob _job = null;
mostCurrent._activity.LoadLayout("setatd",mostCurrent.activityBA);
mostCurrent._label1.setColor(mostCurrent._info._col);
mostCurrent._btndate.setBackground((android.graphics.drawable.Drawable)(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject()));
mostCurrent._btndate.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldate.setTextColor(mostCurrent._info._dx);
mostCurrent._lbldate.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._label3.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._btnsabt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject()));
mostCurrent._btnsabt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnsabt.setTextSize((float) (14));
mostCurrent._btnsabt.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._txttime.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
// The list must be initialized before _jobdone calls getSize on it, even if the response cannot be
// parsed.
mostCurrent.studentList.Initialize();
_job = new httpjob();
_job._initialize(processBA,"getstudentname",setatd.getObject());
// For gdId 7 the plain body is "gdid=7&action=getstudentingd"; it passes through
// info._encoderequest before it is posted to the manageschool.php address built from info._requrl.
_job._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,"gdid="+BA.NumberToString(gdId)+"&action=getstudentingd"));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Receives the date picked in the date picker as the first array element, shows it unchanged,
 * splits it into numbers and stores the converted result in dateString. Example: "2024/3/5" gives
 * y 2024, m 3, d 5. A value without a slash makes the substring calls throw.
 */
public static String  _afterdatepicker(String[] _mparam) throws Exception{
String _date = "";
int _y = 0;
int _m = 0;
int _d = 0;
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_mparam[(int) (0)]));
_date = _mparam[(int) (0)];
anywheresoftware.b4a.keywords.Common.LogImpl("253149700",_date,0);
// the picked date has the form y/m/d
_y = (int)(Double.parseDouble(_date.substring((int) (0),_date.indexOf("/"))));
// The month is the text between the first and last slash; parsing through Double also accepts
// zero-padded parts such as "05".
_m = (int)(Double.parseDouble(_date.substring((int) (_date.indexOf("/")+1),_date.lastIndexOf("/"))));
_d = (int)(Double.parseDouble(_date.substring((int) (_date.lastIndexOf("/")+1))));
dateString = _gregoriantopersian(_y,_m,_d);
return "";
}
public static String  _btndate_click() throws Exception{
// The value is stored before the date picker starts, so it is already set when that activity runs.
mostCurrent._info._hinttext = "setatd";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._datepicker.getObject()));
return "";
}
/**
 * Reads back every row's status, encodes the rows as a JSON array of {sid, status} maps, and posts
 * it with gdId, the typed time and dateString under the job name "setatd". A progress dialog that
 * cannot be cancelled stays up until _jobdone hides it. Without a date or a group id, a toast is
 * shown instead.
 */
public static String  _btnsabt_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _jsonlist = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.Map _jsondata = null;
String _tag = "";
int _cur = 0;
int _uid = 0;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _g = null;
httpjob _job1 = null;
String _data = "";
BA.IterableList group6;
int index6;
int groupLen6;
// Example: before any date is picked dateString is "", so the toast path runs; a value such as
// "1403/01/05" passes.
if (dateString.length()>4 && gdId>0) { 
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
_jsonlist.Initialize();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Walks every descendant of the scroll panel, not just its direct children. Only views whose tag
// string has a hyphen after its first character are read as rows, so a tag like "12-1" is read.
group6 = mostCurrent._scrl.getPanel().GetAllViewsRecursive();
index6 = 0;
groupLen6 = group6.getSize();
for (;index6 < groupLen6;index6++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group6.Get(index6))));
_tag = BA.ObjectToString(_v.getTag());
// row panels are tagged "studentId-status"
if (_tag.lastIndexOf("-")>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("253018635",_tag,0);
// Both parts are split at the last hyphen: tag "45-3" gives status 3 and id 45.
_cur = (int)(Double.parseDouble(_tag.substring((int) (_tag.lastIndexOf("-")+1))));
_uid = (int)(Double.parseDouble(_tag.substring((int) (0),_tag.lastIndexOf("-"))));
_jsondata = new anywheresoftware.b4a.objects.collections.Map();
_jsondata.Initialize();
_jsondata.Put((Object)("sid"),(Object)(_uid));
_jsondata.Put((Object)("status"),(Object)(_cur));
_jsonlist.Add((Object)(_jsondata.getObject()));
 }
}
;
_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// Initialize2 takes a list, so the generated JSON is an array with one object per row, in view
// order.
_g.Initialize2(_jsonlist);
_job1 = new httpjob();
_job1._initialize(processBA,"setatd",setatd.getObject());
// Time comes straight from the text field and the date from dateString. The whole string goes
// through info._encoderequest before posting.
_data = "json="+_g.ToString()+"&gdid="+BA.NumberToString(gdId)+"&time="+mostCurrent._txttime.getText()+"&date="+dateString+"&action=setatd";
anywheresoftware.b4a.keywords.Common.LogImpl("253018656",_data,0);
_job1._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_data));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The sender check box sits directly in its row panel, whose tag is "id-status". Checking sets
 * status 1 and unchecking sets status 2, keeping the id part and recoloring the panel. Example:
 * "45-1" unchecked becomes "45-2". Any exception is logged and not rethrown, so a row with an
 * unexpected tag stays unchanged.
 */
public static String  _chbstatus_checkedchange(boolean _checked) throws Exception{
CompoundButtonWrapper.CheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String _tag = "";
String _uid = "";
try { 
_cb = new CompoundButtonWrapper.CheckBoxWrapper();
_cb = (CompoundButtonWrapper.CheckBoxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cb.getParent())));
_tag = BA.ObjectToString(_p.getTag());
_uid = _tag.substring((int) (0),_tag.lastIndexOf("-"));
if (_checked) { 
_p.setTag((Object)(_uid+"-"+BA.NumberToString(1)));
_cb.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
_p.setColor((int) (0xff008900));
 }else {
_p.setTag((Object)(_uid+"-"+BA.NumberToString(2)));
_cb.setText(BA.ObjectToCharSequence("\u063a\u0627\u06cc\u0628"));
_p.setColor((int) (0xffb71c1c));
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("253346328",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Checking sets status 3 and hides the row's status check box; unchecking sets status 1 and shows
 * and checks that box again. Example: "45-2" checked becomes "45-3", and unchecked it becomes
 * "45-1". Errors are only logged.
 */
public static String  _chbtakhir_checkedchange(boolean _checked) throws Exception{
CompoundButtonWrapper.CheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String _tag = "";
CompoundButtonWrapper.CheckBoxWrapper _chb = null;
String _uid = "";
try { 
_cb = new CompoundButtonWrapper.CheckBoxWrapper();
_cb = (CompoundButtonWrapper.CheckBoxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cb.getParent())));
_tag = BA.ObjectToString(_p.getTag());
// the status check box is the second view of the row panel
_chb = new CompoundButtonWrapper.CheckBoxWrapper();
_chb = (CompoundButtonWrapper.CheckBoxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_p.GetView((int) (1)).getObject())));
_uid = _tag.substring((int) (0),_tag.lastIndexOf("-"));
if (_checked) { 
_p.setTag((Object)(_uid+"-"+BA.NumberToString(3)));
_cb.setText(BA.ObjectToCharSequence("\u062a\u0627\u062e\u06cc\u0631"));
_p.setColor((int) (0xfff2c31d));
_chb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_p.setTag((Object)(_uid+"-"+BA.NumberToString(1)));
_chb.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
_p.setColor((int) (0xff008900));
_chb.setVisible(anywheresoftware.b4a.keywords.Common.True);
_chb.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("253477404",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs for each new instance before activity_create, giving every view field a fresh wrapper and
 * resetting yOffset and dateString, so a new screen never keeps an earlier instance's date.
 */
public static String  _globals() throws Exception{
mostCurrent._btndate = new ButtonWrapper();
mostCurrent._btnsabt = new ButtonWrapper();
mostCurrent._imgadd = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._lblcause = new LabelWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._pnl = new PanelWrapper();
mostCurrent._scrl = new ScrollViewWrapper();
mostCurrent._spn = new SpinnerWrapper();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._txttime = new EditTextWrapper();
mostCurrent.studentList = new anywheresoftware.b4a.objects.collections.List();
yOffset = (int) (0);
mostCurrent._chbstatus = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._pnlpatd = new PanelWrapper();
dateString = "";
mostCurrent._chbtakhir = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Handles both jobs. It hides the progress dialog first, shows an error box when the job failed,
 * and otherwise decodes the trimmed response through info._decoderesponse (the raw text is logged
 * first). It then dispatches on the job name: "getstudentname" builds rows, "setatd" shows the
 * reply and closes. Any other name does nothing.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _resp = "";
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
_resp = _job._getstring().trim();
anywheresoftware.b4a.keywords.Common.LogImpl("253215235",_resp,0);
_resp = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
switch (BA.switchObjectToInt(_job._jobname,"getstudentname","setatd")) {
case 0: {
// A second list response first removes the earlier rows and resets yOffset, so rows are not
// stacked twice.
if (mostCurrent.studentList.getSize()>0) { 
mostCurrent.studentList.Clear();
mostCurrent._scrl.getPanel().RemoveAllViews();
yOffset = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("253215247","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("253215248","Response from server: "+_resp,0);
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_resp);
// A parse failure is only logged; studentList then keeps the empty list it already had, so the
// size check below shows the toast.
try { 
mostCurrent.studentList = _p.NextArray();
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("253215255",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
if (mostCurrent.studentList.getSize()==0) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632\u06cc \u062f\u0631 \u06a9\u0644\u0627\u0633 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.True);
 }else {
{
final int step26 = 1;
final int limit26 = (int) (mostCurrent.studentList.getSize()-1);
_i = (int) (0) ;
// Goes from index 0 up to size minus 1 inclusive, building one row per student in response order.
for (;_i <= limit26 ;_i = _i + step26 ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent.studentList.Get(_i))));
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_ps.Initialize(mostCurrent.activityBA,"p");
// loading the row layout binds chbstatus, lblname and pnlpatd to the new row
_ps.LoadLayout("atdperson",mostCurrent.activityBA);
mostCurrent._chbstatus.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
mostCurrent._chbstatus.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlpatd.setColor((int) (0xff008900));
// Each new row starts as status 1, which matches its status box being checked.
mostCurrent._pnlpatd.setTag((Object)(BA.ObjectToString(_m.Get((Object)("id")))+"-"+BA.NumberToString(1)));
mostCurrent._lblname.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
mostCurrent._lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._chbstatus.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
mostCurrent._chbstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._chbstatus.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblname.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("fname")))+" "+BA.ObjectToString(_m.Get((Object)("lname")))+"\n \u0646\u0627\u0645 \u067e\u062f\u0631 : "+BA.ObjectToString(_m.Get((Object)("faname")))));
// The name label is sized to its measured multi-line text, the status box is given the same
// height, and the row panel ends at the bottom of the status box.
mostCurrent._lblname.setHeight(new StringUtils().MeasureMultilineTextHeight(mostCurrent._lblname.getObject(),BA.ObjectToCharSequence(mostCurrent._lblname.getText())));
mostCurrent._chbstatus.setHeight(mostCurrent._lblname.getHeight());
mostCurrent._pnlpatd.setHeight(mostCurrent._chbstatus.getTop()+mostCurrent._chbstatus.getHeight());
// The row container is placed at yOffset with the full activity width and height; the spacing
// between rows comes from the row panel's height, not from this container.
mostCurrent._scrl.getPanel().AddView((android.view.View)(_ps.getObject()),(int) (0),yOffset,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Example: a row panel 150 px high on a 1000 px tall screen adds 150 + 20, so the next row starts
// at 170.
yOffset = (int) (yOffset+mostCurrent._pnlpatd.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// The scroll panel height is updated after every row so that all rows can be scrolled to.
mostCurrent._scrl.getPanel().setHeight(yOffset);
 }
};
 };
 break; }
case 1: {
// The decoded server reply is shown as the message, and the activity finishes right after.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_resp),BA.ObjectToCharSequence("\u062b\u0628\u062a \u062d\u0636\u0648\u0631 \u0648 \u063a\u06cc\u0627\u0628"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a"+anywheresoftware.b4a.keywords.Common.CRLF),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
public static String  _pnlpatd_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// With gdId at 0, _btnsabt_click refuses to post until another screen assigns a group id.
gdId = (int) (0);
return "";
}
/**
 * Turns y, m, d into a y/mm/dd string by adding month offsets, shifting the year and walking month
 * lengths; leap years are decided by info._isleapyear on the shifted year. The result is written
 * to dateString and also returned.
 */
public static String  _gregoriantopersian(int _y,int _m,int _d) throws Exception{
anywheresoftware.b4a.objects.collections.List _istvis = null;
anywheresoftware.b4a.objects.collections.List _irmvis = null;
int _bb = 0;
int _i = 0;
String _mm = "";
String _dd = "";
// cumulative day counts at the end of each month
_istvis = new anywheresoftware.b4a.objects.collections.List();
_istvis.Initialize();
_istvis.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"31","62","93","124","155","186","216","246","276","306","336","365"}));
// day counts of each month
_irmvis = new anywheresoftware.b4a.objects.collections.List();
_irmvis.Initialize();
_irmvis.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"}));
_bb = _d;
// For m greater than 1 the cumulative entry at index m-2 is added; for m = 3 that is 62.
if (_m>1) { 
_bb = (int) (_bb+BA.ObjectToNumber(_istvis.Get((int) (_m-2))));
 };
// Example: y 2024, m 1, d 5 gives y 2645 and bb 84 after the next step.
_y = (int) (_y+621);
_bb = _bb+79;
// A day count past the year's length wraps into the next year; 366 is the limit when
// info._isleapyear returns 1 for the shifted year, otherwise 365.
if (mostCurrent._info._isleapyear(mostCurrent.activityBA,_y)==1) { 
if (_bb>366) { 
_bb = _bb-366;
_y = (int) (_y+1);
 };
 }else if (_bb>365) { 
_bb = _bb-365;
_y = (int) (_y+1);
 };
if (mostCurrent._info._isleapyear(mostCurrent.activityBA,_y)==1) { 
// The second month length becomes 29 when the shifted year counts as leap.
_irmvis.Set((int) (1),(Object)(29));
 };
_i = 0;
// Month lengths are subtracted while bb is larger. In the example 84 becomes 53, then 25 (24 in a
// leap year) and stops, with i left at 2.
while (_bb>BA.ObjectToNumber(_irmvis.Get(_i))) { 
_bb = (int) (_bb-BA.ObjectToNumber(_irmvis.Get(_i)));
_i = _i+1;
 }
// i was a zero-based index, so adding 1 turns it into the month number; in the example that gives
// month 3.
_i = (int) (_i+1);
anywheresoftware.b4a.keywords.Common.LogImpl("253411880",BA.NumberToString(_y),0);
anywheresoftware.b4a.keywords.Common.LogImpl("253411881",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("253411882",BA.NumberToString(_bb),0);
dateString = "";
_mm = BA.NumberToString(_i);
_dd = BA.NumberToString(_bb);
// A single-digit month or day gets a leading zero, so the example yields "2645/03/25".
if (_mm.length()==1) { 
_mm = "0"+BA.NumberToString(_i);
 };
if (_dd.length()==1) { 
_dd = "0"+BA.NumberToString(_bb);
 };
dateString = BA.NumberToString(_y)+"/"+_mm+"/"+_dd;
return dateString;
}
}
