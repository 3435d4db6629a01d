/*
 * Runs the screen where a teacher records grades for the students stored in the local grademo
 * table and sends them to the server in one request. The Android lifecycle methods at the top
 * forward to the B4A runtime (processBA and activityBA), which raises the underscore-named subs
 * further down, such as activity_create, jobdone and the click handlers. A student is chosen by
 * tapping the list or, in sequential mode, by _autosetgrade stepping through the rows with
 * _rowindex; voice input can fill the grade field. Each grade added with btn1 becomes a map in
 * _gradeslist, and btn2 serializes that list to JSON and posts it, with the reply handled in
 * _jobdone. Most state is shared through static fields and through mostCurrent, so the handlers
 * only work while an instance has finished its first layout.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Every B4A sub below is static and reaches the views through mostCurrent, so the class behaves as
 * one screen per process rather than as independent instances.
 */
public class setgrade extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause (unless dontPause), so it is null while
	 * the screen is paused; static subs that read views through it need a live instance.
	 */
	public static setgrade mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout sees a measured layout; it is static, so a new
	 * onCreate resets it before a fresh wait begins.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; _activity_create uses it to
	 * initialize the voice recognizer just once.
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
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the runtime unpaused and leaves
     * mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup; null means not yet checked, so subExists runs
     * at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Gregorian date produced by _afterdatepicker; it stays "" until a date is picked and is
     * copied into each grade map under the "date" key.
     */
    public static String _grade_date = "";
    public static int _update = 0;
    /**
     * Sent to the server as the gdid parameter of the setgrade request; _process_globals resets it
     * to 0.
     */
    public static int _gradeidentifer = 0;
    /**
     * Process-wide recognizer, created in _process_globals and initialized with the "vr" event
     * prefix only on the first create, so results arrive through the vr_result event.
     */
    public static Phone.VoiceRecognition _vr = null;
    /**
     * Index of the next grademo row that _autosetgrade will show; _autosetgrade increments it
     * after loading a student, and _globals resets it to 0 on every create.
     */
    public static int _rowindex = 0;
    /**
     * Category id taken from the spinner; it is 0 until a category is chosen, and btn1 uses it to
     * pick the allowed grade range.
     */
    public static int _catgradeid = 0;
    /**
     * Becomes 1 when the sequential-mode checkbox is ticked; while it is 1, adding or skipping a
     * grade automatically loads the next student.
     */
    public static int _voicemode = 0;
    public CompoundButtonWrapper.CheckBoxWrapper _chb_setgrade = null;
    public LabelWrapper _lbl1_setgrade = null;
    public LabelWrapper _lbl2_setgrade = null;
    public LabelWrapper _lblfaname_setgrade = null;
    public LabelWrapper _lblname_setgrade = null;
    public ListViewWrapper _list_setgrade = null;
    public EditTextWrapper _txt1_setgrade = null;
    public EditTextWrapper _txt2_setgrade = null;
    public ButtonWrapper _btn1_setgrade = null;
    public SQL _dbsecondary = null;
    public SQL _database = null;
    public SQL.CursorWrapper _cursordetail = null;
    public SQL.CursorWrapper _cursorgrades = null;
    public httpjob _httpload = null;
    public httpjob _httpsend = null;
    /**
     * Pending grades that have not been sent; each entry is a map with the keys id, noma, nazar,
     * cgid, sms and date, and the list is cleared only after the server confirms.
     */
    public List _gradeslist = null;
    public EditTextWrapper _txt3_setgrade = null;
    public ButtonWrapper _btn2_setgrade = null;
    public LabelWrapper _lblcatgrade = null;
    public SpinnerWrapper _spncatgrade = null;
    /**
     * Category maps from the catgrade reply; spinner position p maps to index p-1 here because the
     * spinner starts with a placeholder entry.
     */
    public List _categories = null;
    public LabelWrapper _lblte = null;
    public PanelWrapper _pnl1_setgradetop = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chbsms = null;
    public LabelWrapper _lbldate = null;
    public ButtonWrapper _btndate = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chbvoice = null;
    public ButtonWrapper _btnrad = null;
    public dateutils _dateutils = null;
    public scond _scond = null;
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
    public setatd _setatd = null;
    public setbookstudy _setbookstudy = null;
    public setchannelinfo _setchannelinfo = null;
    public setdc _setdc = null;
    public sethomework _sethomework = null;
    public setnews _setnews = null;
    public setquestion _setquestion = null;
    public setquiz _setquiz = null;
    public studentquiz _studentquiz = null;
    public teacherbookstudy _teacherbookstudy = null;
    public techeratd _techeratd = null;
    public uploadservice _uploadservice = null;
    public viewweb _viewweb = null;
	/**
	 * Delegates to the main class by reflection so that the process globals are set up from one
	 * place, whatever activity starts first; any failure is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-level BA is created only once per process and loads the sub table for this
		// class; later creates reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.setgrade");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setgrade).");
				p.finish();
			}
		}
        // The runtime treats the screen as paused until afterFirstLayout runs, so events are not
        // delivered to views that do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Clears the shared activity reference until afterFirstLayout installs the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// WaitForLayout polls every 5 ms; if the starter helper returns false, it is expected to
		// run wl itself once the starter service is ready.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the layout wait was pending; only the
        // current one builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.setgrade");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting the view id counter before the layout is loaded gives the views created in
        // activity_create ids that start from the beginning again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.setgrade", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before initializeGlobals, because _globals builds the
        // wrappers that activity_create and the handlers use.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (setgrade) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity, which makes a different instance current; in
		// that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setgrade) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked by reflection so the options menu is rebuilt with the items added during
        // activity_create, on API 11 and above.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily, so menuItems stays null when the layout adds no menu items, and
		// onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists, reached by reflection so that older platforms without ActionBar still work.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu, and none of the stored items are
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime culture because subs are looked up by
			// lowercase name; a click raises eventName + "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // Only this one item id raises activity_actionbarhomeclick; every other item goes to the
        // default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
 @Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, which avoids a lookup miss on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return setgrade.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The keypress sub is looked up once and the answer kept for later key events.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later handler pass, and the key is
			// reported as consumed at once; the keypress sub then decides, and finishes the screen
			// if it returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  new HandleKeyDelayed().runDirectly(keyCode);
				// A null result (the sub returned nothing) counts as consumed, just like true;
				// only an explicit false lets the default handling run.
				if (res == null || res == true)
				    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Mirrors onKeyDown: null or true consumes the key, while false on the back key
			// finishes the activity here instead of leaving it to the platform.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during the layout wait
        // raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // isFinishing tells the pause sub whether the user closed the screen or it is only going
        // to the background.
        if (!dontPause)
            BA.LogInfo("** Activity (setgrade) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setgrade) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Only a real pause marks the runtime paused and clears mostCurrent; with dontPause the
        // screen keeps receiving events.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        // The grade database is opened in _activity_create and is closed only here, so it stays
        // open across pauses.
        if (_database != null && _database.IsInitialized())
            _database.Close();
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// returns and after any pending create work.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
    	public void run() {
            setgrade mc = mostCurrent;
    		// A stale message is dropped when another instance has become current or this one has
    		// been collected.
    		if (mc == null || mc != activity.get())
    			return;
    		processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setgrade) Resume **");
            // The log call can run other work, so mostCurrent is checked a second time before
            // activity_resume is raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    	}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // The runtime routes the result to whichever wrapper started the intent; hooks receive
         // only the codes, not the data.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, and the grant result is
        // turned into a boolean that is true only when it equals 0.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again after 5 ms until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout params so that later layout loads use the
			// real screen dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _lbltitle = null;
LabelWrapper _lblvalue = null;
// The "setgrade" layout creates and binds the view wrappers built in _globals; every styling line
// below needs those views.
mostCurrent._activity.LoadLayout("setgrade",mostCurrent.activityBA);
// The recognizer is static and outlives the activity, so it is initialized only on the first
// create, with language "fa".
if (_firsttime) {
_vr.Initialize("vr");
_vr.setLanguage("fa");
 };
mostCurrent._pnl1_setgradetop.setColor(mostCurrent._info._col);
_lbltitle = new LabelWrapper();
_lblvalue = new LabelWrapper();
// The two labels of the list's two-line layout are styled once, which changes every item row in
// the list.
_lbltitle = mostCurrent._list_setgrade.getTwoLinesLayout().Label;
_lblvalue = mostCurrent._list_setgrade.getTwoLinesLayout().SecondLabel;
mostCurrent._list_setgrade.setColor(mostCurrent._info._c_white);
_lbltitle.setGravity(Common.Gravity.CENTER);
_lbltitle.setSingleLine(Common.True);
_lbltitle.setEllipsize("END");
_lbltitle.setTextColor(mostCurrent._info._text);
_lbltitle.setTextSize((float) (13));
_lbltitle.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
_lblvalue.setGravity(Common.Gravity.CENTER);
_lblvalue.setSingleLine(Common.True);
_lblvalue.setEllipsize("END");
_lblvalue.setTextColor(mostCurrent._info._text);
_lblvalue.setTextSize((float) (12));
_lblvalue.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
// The divider uses the shared _setdivider helper with a height of 1 dip.
mostCurrent._info._setdivider(mostCurrent.activityBA,mostCurrent._list_setgrade,mostCurrent._info._subtext,Common.DipToCurrent((int) (1)));
mostCurrent._chb_setgrade.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._c_white,(int) (5),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._spncatgrade.setDropdownBackgroundColor(Common.Colors.White);
mostCurrent._spncatgrade.setDropdownTextColor(mostCurrent._info._col);
mostCurrent._spncatgrade.setTextColor(mostCurrent._info._text);
mostCurrent._btn1_setgrade.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (10),(int) (0),(int) (0)).getObject());
mostCurrent._btn1_setgrade.setTextColor(Common.Colors.White);
mostCurrent._btn2_setgrade.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (10),(int) (0),(int) (0)).getObject());
mostCurrent._btn2_setgrade.setTextColor(Common.Colors.White);
mostCurrent._btndate.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (10),(int) (0),(int) (0)).getObject());
mostCurrent._btndate.setTextColor(Common.Colors.White);
mostCurrent._btnrad.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (10),(int) (0),(int) (0)).getObject());
mostCurrent._btnrad.setTextColor(Common.Colors.White);
mostCurrent._chbsms.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._c_white,(int) (5),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._txt1_setgrade.setBackground(new Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txt2_setgrade.setBackground(new Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txt3_setgrade.setBackground(new Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txt2_setgrade.RequestFocus();
// The database is opened only if it is not already open; the third argument True lets the runtime
// create syma2.db in internal storage when it is missing.
if (Common.Not(mostCurrent._database.IsInitialized())) {
mostCurrent._database.Initialize(File.getDirInternal(),"syma2.db",Common.True);
 };
mostCurrent._cursorgrades = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._database.ExecQuery("SELECT  * FROM grademo "));
// With an empty grademo table the limit is -1, so the loop does not run and the list stays empty.
final int limit13 = (int) ((mostCurrent._cursorgrades.getRowCount()-1));
for (int _i = 0; _i <= limit13; _i++) {
mostCurrent._cursorgrades.setPosition(_i);
// Each row shows the full name as the title and the father's name on the second line, and stores
// the student id as the item value that _list_setgrade_itemclick queries by.
mostCurrent._list_setgrade.AddTwoLines2(BA.ObjectToCharSequence(mostCurrent._cursorgrades.GetString("fname")+" "+mostCurrent._cursorgrades.GetString("lname")),BA.ObjectToCharSequence(" \u0646\u0627\u0645 \u067e\u062f\u0631 : "+mostCurrent._cursorgrades.GetString("faname")),(Object)(mostCurrent._cursorgrades.GetInt("id")));
 }
mostCurrent._cursorgrades.Close();
mostCurrent._categories.Initialize();
// These dropdown and text colours replace the ones set a few lines above, so these are the values
// the spinner ends up with.
mostCurrent._spncatgrade.setDropdownBackgroundColor(mostCurrent._info._col);
mostCurrent._spncatgrade.setDropdownTextColor(Common.Colors.White);
mostCurrent._spncatgrade.setTextColor(Common.Colors.Black);
// The placeholder goes in at spinner position 0 before any category arrives, which is why
// _spncatgrade_itemclick subtracts 1 from the position.
mostCurrent._spncatgrade.Add("\u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc");
httpjob _catjob = new httpjob();
// The job name "catgrade" routes the reply to the category branch of _jobdone, which fills the
// spinner after the placeholder.
_catjob._initialize(processBA,"catgrade",setgrade.getObject());
_catjob._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,"action=catgrade"));
// A fresh empty list shows a count of 0 on lblte, and btn1 updates that count after each added
// grade.
mostCurrent._gradeslist.Initialize();
mostCurrent._gradeslist.Clear();
mostCurrent._lblte.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0646\u0645\u0631\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a: "+BA.NumberToString(mostCurrent._gradeslist.getSize())));
return "";
}
public static String  _afterdatepicker(String[] _result) throws Exception{
mostCurrent._btndate.setText(BA.ObjectToCharSequence(_result[(int) (0)]));
// Elements 1 to 3 of the picker result are numeric strings parsed through double and then cast to
// int (for example "7" becomes 7.0, then 7) before conversion; element 0 is shown on the button as
// it is.
_grade_date = mostCurrent._info._persiantogregorian(mostCurrent.activityBA,(int)(Double.parseDouble(_result[(int) (1)])),(int)(Double.parseDouble(_result[(int) (2)])),(int)(Double.parseDouble(_result[(int) (3)])));
return "";
}
public static void  _autosetgrade() throws Exception{
// The resumable sub is started with a null parent, because all the state it needs lives in static
// fields and mostCurrent.
ResumableSub_autosetgrade rsub = new ResumableSub_autosetgrade(null);
rsub.resume(processBA, null);
}
// Loads the student at the current row index and, if voice input is on, asks for the grade by voice.
public static class ResumableSub_autosetgrade extends BA.ResumableSub {
public ResumableSub_autosetgrade(setgrade parent) {
this.parent = parent;
}
setgrade parent;
SQL.CursorWrapper _cur2 = null;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cur2 = new SQL.CursorWrapper();
// A new cursor over the whole table is opened on every step; state 14 closes it, even when the sub
// waited for voice input in between.
_cur2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._database.ExecQuery("SELECT * FROM grademo "));
break;

case 1:
this.state = 14;
// With rows left, the student at _rowindex is shown; otherwise the else branch always matches,
// because rowindex >= count implies rowindex >= count-1. For example, with 3 rows and _rowindex 3
// the toast is shown.
if (_rowindex<_cur2.getRowCount()) {
this.state = 3;
}else if(_rowindex>=_cur2.getRowCount()-1) {
this.state = 13;
}
break;

case 3:
this.state = 4;
_cur2.setPosition(_rowindex);
mostCurrent._lblname_setgrade.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 : "+_cur2.GetString("fname")+" "+_cur2.GetString("lname")));
// The student id goes into the name label's tag, and btn1 reads it from there as the grade map's
// "id".
mostCurrent._lblname_setgrade.setTag((Object)(_cur2.GetInt("id")));
mostCurrent._lblfaname_setgrade.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u067e\u062f\u0631: "+_cur2.GetString("faname")));
// The index moves forward before the voice step, so a failed or empty recognition does not show
// the same student again.
_rowindex = (int) (_rowindex+1);
break;

case 4:
this.state = 11;
// Voice input is tried only when the voice checkbox is ticked; otherwise the screen waits for
// typed input.
if (mostCurrent._chbvoice.getChecked()) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_vr.setPrompt(mostCurrent._lblname_setgrade.getText());
// Execution returns here and resumes at state 15 once _recognizevoice completes; result[0] then
// holds the recognized string or "".
Common.WaitFor("complete", processBA, this, _recognizevoice());
this.state = 15;
return;
case 15:
this.state = 7;
_result = (String) result[0];
break;

case 7:
this.state = 10;
// An empty recognition leaves the grade field as it was.
if ((_result).equals("") == false) {
this.state = 9;
}
break;

case 9:
this.state = 10;
// Persian digits in the spoken text are converted to Western digits so that btn1 can parse the
// grade as a number.
mostCurrent._txt2_setgrade.setText(BA.ObjectToCharSequence(mostCurrent._info._convertpersiandigittoenglishdigit(mostCurrent.activityBA,_result)));
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0627\u062a\u0645\u0627\u0645 \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632\u0627\u0646 \u06a9\u0644\u0627\u0633",Common.True);
break;

case 14:
this.state = -1;
_cur2.Close();
break;

            }
        }
    }
}
/**
 * Adds the current student's grade to the pending list after checking that a student is selected
 * and the grade fits the chosen category.
 */
public static String  _btn1_setgrade_click() throws Exception{
Map _ggrademap = null;
double _gradenoma = 0;
String _s = "";
// The name label is empty only when no student has been chosen yet, so without a choice no grade
// is added.
if ((mostCurrent._lblname_setgrade.getText()).equals("") == false) {
if ((mostCurrent._txt2_setgrade.getText()).equals("") == false) {
try {
// Categories below 12 allow up to 20, those above 11 up to 100, and 25 allows any value. For
// example, cgid 5 with 18 passes, cgid 5 with 21 fails, cgid 14 with 85 passes and cgid 25 with
// 150 passes; cgid 0 (nothing chosen) follows the 20 limit.
if ((Double.parseDouble(mostCurrent._txt2_setgrade.getText())<=20 && _catgradeid<12) || (Double.parseDouble(mostCurrent._txt2_setgrade.getText())<=100 && _catgradeid>11) || (_catgradeid==25)) {
_ggrademap = new Map();
_ggrademap.Initialize();
_gradenoma = Double.parseDouble(mostCurrent._txt2_setgrade.getText());
_s = BA.NumberToString(0);
// The SMS flag is stored as the string "1" or "0", not as a boolean.
if (mostCurrent._chbsms.getChecked()) {
_s = BA.NumberToString(1);
 };
_ggrademap.Put((Object)("id"),mostCurrent._lblname_setgrade.getTag());
_ggrademap.Put((Object)("noma"),(Object)(_gradenoma));
_ggrademap.Put((Object)("nazar"),(Object)(mostCurrent._txt3_setgrade.getText()));
_ggrademap.Put((Object)("cgid"),(Object)(_catgradeid));
_ggrademap.Put((Object)("sms"),(Object)(_s));
_ggrademap.Put((Object)("date"),(Object)(_grade_date));
// The map's underlying object is stored, so the JSON generator in btn2 serializes it as a JSON
// object.
mostCurrent._gradeslist.Add((Object)(_ggrademap.getObject()));
mostCurrent._lblte.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0646\u0645\u0631\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a: "+BA.NumberToString(mostCurrent._gradeslist.getSize())));
mostCurrent._txt2_setgrade.setText(BA.ObjectToCharSequence(""));
mostCurrent._txt3_setgrade.setText(BA.ObjectToCharSequence(""));
// In sequential mode, adding a grade loads the next student straight away.
if (_voicemode==1) {
_autosetgrade();
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0646\u0645\u0631\u0647 \u06cc\u0627 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0627\u0634\u062a\u0628\u0627\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0633\u062a",Common.True);
 };
 }
       catch (Exception e65) {
			// A grade that is not a number makes parseDouble throw; the exception is recorded and
			// the field cleared instead of stopping the screen.
			processBA.setLastException(e65);
mostCurrent._txt2_setgrade.setText(BA.ObjectToCharSequence(""));
 };
 }else {
// In sequential mode, an empty grade skips the current student and moves to the next one without
// adding anything.
if (_voicemode==1) {
_autosetgrade();
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0646\u0645\u0631\u0647 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a",Common.True);
 };
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632  \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",Common.False);
 };
mostCurrent._txt2_setgrade.RequestFocus();
return "";
}
public static String  _btn2_setgrade_click() throws Exception{
JSONParser.JSONGenerator _jsonemariz = null;
String _data = "";
// Sending is allowed only when the grade field is empty; text left in it is taken as a grade not
// yet added, and a toast is shown instead.
if (mostCurrent._txt2_setgrade.getText().equals("")) {
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062b\u0628\u062a \u0646\u0645\u0631\u0647 \u0647\u0627"));
_jsonemariz = new JSONParser.JSONGenerator();
// The whole pending list is turned into a JSON array with one object per grade map.
_jsonemariz.Initialize2(mostCurrent._gradeslist);
_data = _jsonemariz.ToString();
// Without a connection the progress dialog shown above is hidden again, so it does not stay on
// screen.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) {
// The job name "sendgrade" routes the reply to the first branch of _jobdone.
mostCurrent._httpsend._initialize(processBA,"sendgrade",setgrade.getObject());
// The whole pending list goes as one JSON array (URL-encoded, as the notes are typed text), together
// with gdid and the school id. The combined string is passed through _encoderequest before posting.
mostCurrent._httpsend._poststring(mostCurrent._info._requrl+"teacher.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,"json="+URLEncoder.encode(_data,"UTF-8")+"&gdid="+BA.NumberToString(_gradeidentifer)+"&school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=setgrade"));
 }else {
Common.ProgressDialogHide();
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0622\u062e\u0631\u06cc\u0646 \u0646\u0645\u0631\u0647 \u0631\u0627 \u062b\u0628\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f",Common.True);
 };
return "";
}
public static String  _btndate_click() throws Exception{
// hinttext is set on the shared info module before the date picker activity starts.
mostCurrent._info._hinttext = "setgrade";
Common.StartActivity(processBA,(Object)(mostCurrent._datepicker.getObject()));
return "";
}
public static String  _btnrad_click() throws Exception{
_autosetgrade();
return "";
}
public static String  _chb_setgrade_checkedchange(boolean _checked) throws Exception{
// Only checking has an effect: the list is disabled and the checkbox hidden, so the mode cannot be
// turned off on this screen; btnrad becomes the way to step forward.
if (_checked==Common.True) {
_voicemode = (int) (1);
mostCurrent._list_setgrade.setEnabled(Common.False);
mostCurrent._chb_setgrade.setVisible(Common.False);
mostCurrent._btnrad.setVisible(Common.True);
_autosetgrade();
 };
return "";
}
public static String  _chbsms_checkedchange(boolean _checked) throws Exception{
return "";
}
public static String  _chbvoice_checkedchange(boolean _checked) throws Exception{
return "";
}
public static void  _complete(String _result) throws Exception{
}
/**
 * Runs on every activity create through initializeGlobals; it rebuilds the view and collection
 * wrappers and resets the per-screen statics, so the voice mode, row index, category and date
 * start over each time the screen is created.
 */
public static String  _globals() throws Exception{
mostCurrent._chb_setgrade = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lbl1_setgrade = new LabelWrapper();
mostCurrent._lbl2_setgrade = new LabelWrapper();
mostCurrent._lblfaname_setgrade = new LabelWrapper();
mostCurrent._lblname_setgrade = new LabelWrapper();
mostCurrent._list_setgrade = new ListViewWrapper();
mostCurrent._txt1_setgrade = new EditTextWrapper();
mostCurrent._txt2_setgrade = new EditTextWrapper();
mostCurrent._btn1_setgrade = new ButtonWrapper();
mostCurrent._dbsecondary = new SQL();
mostCurrent._database = new SQL();
mostCurrent._cursordetail = new SQL.CursorWrapper();
mostCurrent._cursorgrades = new SQL.CursorWrapper();
mostCurrent._httpload = new httpjob();
mostCurrent._httpsend = new httpjob();
mostCurrent._gradeslist = new List();
mostCurrent._txt3_setgrade = new EditTextWrapper();
mostCurrent._btn2_setgrade = new ButtonWrapper();
_voicemode = 0;
_rowindex = 0;
mostCurrent._lblcatgrade = new LabelWrapper();
mostCurrent._spncatgrade = new SpinnerWrapper();
mostCurrent._categories = new List();
_catgradeid = 0;
mostCurrent._lblte = new LabelWrapper();
mostCurrent._pnl1_setgradetop = new PanelWrapper();
mostCurrent._chbsms = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._btndate = new ButtonWrapper();
_grade_date = "";
mostCurrent._chbvoice = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btnrad = new ButtonWrapper();
return "";
}
/**
 * Handles both HTTP jobs this screen starts; the job name selects the branch.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _data = "";
Map _emaritem = null;
JSONParser _parser = null;
// A failed job hides the progress dialog and shows a message, whichever request failed.
if (_job._success) {
Common.LogImpl("258064899",_job._getstring().trim(),0);
// The raw reply is logged first and then decoded with _decoderesponse; the branches below work
// only on the decoded text.
_data = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
switch (BA.switchObjectToInt(_job._jobname,"sendgrade","catgrade")) {
case 0: {
Common.ProgressDialogHide();
// The decoded reply is read as a number, and only 1 counts as success; any other number keeps the
// list so that it can be sent again.
if ((int) Double.parseDouble(_data)==1) {
Common.Msgbox(BA.ObjectToCharSequence("\u0646\u0645\u0631\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f"),BA.ObjectToCharSequence("\u062b\u0628\u062a \u0646\u0645\u0631\u0627\u062a"),mostCurrent.activityBA);
// The pending list is cleared only after the server confirms, so a failed send loses no grades.
mostCurrent._gradeslist.Clear();
mostCurrent._lblte.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0646\u0645\u0631\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a: "+BA.NumberToString(mostCurrent._gradeslist.getSize())));
// After a successful send the screen closes itself.
mostCurrent._activity.Finish();
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0633\u0631\u0648\u0631 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f\u060c\u0646\u0645\u0631\u0647 \u0647\u0627 \u062b\u0628\u062a \u0646\u0634\u062f \u060c\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",Common.True);
 };
 break; }
case 1: {
Common.LogImpl("258064925","Back from Job:"+_job._jobname,0);
Common.LogImpl("258064926","Response from server: "+_data,0);
_parser = new JSONParser();
_parser.Initialize(_data);
// The category list is replaced by the parsed array; its order must match the spinner entries
// after the placeholder.
mostCurrent._categories = _parser.NextArray();
if (mostCurrent._categories.getSize()!=0) {
final int limit45 = (int) (mostCurrent._categories.getSize()-1);
for (int _i = 0; _i <= limit45; _i++) {
// Each array element is a raw map wrapped for access, and only its "name" value is added to the
// spinner.
_emaritem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._categories.Get(_i));
mostCurrent._spncatgrade.Add(BA.ObjectToString(_emaritem.Get((Object)("name"))));
 }
 };
 break; }
}
;
 }else {
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
public static void  _list_setgrade_itemclick(int _position,Object _value) throws Exception{
// The tapped item's value is the student id stored when the list was filled.
ResumableSub_list_setgrade_ItemClick rsub = new ResumableSub_list_setgrade_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_list_setgrade_ItemClick extends BA.ResumableSub {
public ResumableSub_list_setgrade_ItemClick(setgrade parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
setgrade parent;
int _position;
Object _value;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Choosing a student by hand hides the sequential-mode checkbox, so the two ways of choosing a
// student are not mixed.
mostCurrent._chb_setgrade.setVisible(Common.False);
// The id is bound as a query parameter, and the cursor is read at row 0 and closed right after the
// labels are set.
mostCurrent._cursordetail = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._database.ExecQuery2("SELECT   * FROM grademo WHERE id=?", new String[] {BA.ObjectToString(_value)}));
mostCurrent._cursordetail.setPosition((int) (0));
mostCurrent._lblname_setgrade.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 : "+mostCurrent._cursordetail.GetString("fname")+" "+mostCurrent._cursordetail.GetString("lname")));
// As in _autosetgrade, the id goes into the tag that btn1 reads.
mostCurrent._lblname_setgrade.setTag((Object)(mostCurrent._cursordetail.GetInt("id")));
mostCurrent._lblfaname_setgrade.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u067e\u062f\u0631 : "+mostCurrent._cursordetail.GetString("faname")));
mostCurrent._cursordetail.Close();
break;

case 1:
this.state = 8;
// Voice input follows the same path as in _autosetgrade: listen, then convert the digits into the
// grade field when something was recognized.
if (mostCurrent._chbvoice.getChecked()) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_vr.setPrompt(mostCurrent._lblname_setgrade.getText());
// Resumes at state 9, where result[0] carries the string returned by _recognizevoice.
Common.WaitFor("complete", processBA, this, _recognizevoice());
this.state = 9;
return;
case 9:
this.state = 4;
_result = (String) result[0];
break;

case 4:
this.state = 7;
if ((_result).equals("") == false) {
this.state = 6;
}
break;

case 6:
this.state = 7;
mostCurrent._txt2_setgrade.setText(BA.ObjectToCharSequence(mostCurrent._info._convertpersiandigittoenglishdigit(mostCurrent.activityBA,_result)));
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
public static String  _lblcatgrade_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide values, set once per process; the recognizer is created here and initialized later
// in _activity_create.
_gradeidentifer = 0;
_update = 0;
_vr = new Phone.VoiceRecognition();
return "";
}
public static void  _vr_result(boolean _success,List _texts) throws Exception{
}
/**
 * Starts the sub and wraps it in a ResumableSubWrapper, so callers can wait for its "complete"
 * event and receive its return value.
 */
public static Common.ResumableSubWrapper  _recognizevoice() throws Exception{
ResumableSub_RecognizeVoice rsub = new ResumableSub_RecognizeVoice(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Shows the student's name, listens once and returns the last recognized text, or "" if nothing was recognized.
public static class ResumableSub_RecognizeVoice extends BA.ResumableSub {
public ResumableSub_RecognizeVoice(setgrade parent) {
this.parent = parent;
}
setgrade parent;
String _nm = "";
boolean _success = false;
List _texts = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_nm = mostCurrent._lblname_setgrade.getText();
// The student's name is shown in a progress dialog for one second before listening starts, so the
// user knows whose grade to say.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(_nm));
Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 5;
return;
case 5:
this.state = 1;
Common.ProgressDialogHide();
// Listen starts the recognizer; the sub pauses until vr_result delivers result[0] (success) and
// result[1] (the candidate texts).
_vr.Listen(processBA);
Common.WaitFor("vr_result", processBA, this, null);
this.state = 6;
return;
case 6:
this.state = 1;
_success = (Boolean) result[0];
_texts = (List) result[1];
break;

case 1:
this.state = 4;
// Both conditions must hold; a success with an empty list falls through to state 4 and returns "".
if (_success && _texts.getSize()>0) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ReturnFromResumableSub(this,_texts.Get((int) (_texts.getSize()-1)));
return;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this,"");
return;

            }
        }
    }
}
/**
 * Sets a list view's divider by reflection: a flat colour drawable as the divider and the given
 * height in pixels.
 */
public static String  _setlistdivider(ListViewWrapper _lv,int _color,int _height) throws Exception{
Reflection _reflection = new Reflection();
_reflection.Target = _lv.getObject();
ColorDrawable _divider = new ColorDrawable();
// The second argument is the corner radius; 0 gives a plain rectangle.
_divider.Initialize(_color,0);
_reflection.RunMethod4("setDivider",new Object[] {_divider.getObject()},new String[] {"android.graphics.drawable.Drawable"});
// The height is passed as a string together with the "java.lang.int" type name, and the reflection
// library converts it to an int argument.
_reflection.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
public static String  _spncatgrade_itemclick(int _position,Object _value) throws Exception{
Map _aitem = null;
// Position 0 is the placeholder entry, which has no category behind it.
if (_position == 0) {
return "";
}
// Spinner position p reads category index p-1; for example, position 1 is the first category from
// the server.
_aitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._categories.Get((int) (_position-1)));
// The category id may arrive as a string or a number, so it goes through ObjectToNumber before the
// int cast.
_catgradeid = (int)(BA.ObjectToNumber(_aitem.Get((Object)("cgid"))));
// The label is chosen by id range: one text for 12 to 24, another below 12, cleared for 25, and
// left unchanged for ids above 25.
if (_catgradeid>11 && _catgradeid<25) {
mostCurrent._lblcatgrade.setText(BA.ObjectToCharSequence("\u0627\u0632 100 \u062f\u0631\u0635\u062f"));
 }else if(_catgradeid<12) {
mostCurrent._lblcatgrade.setText(BA.ObjectToCharSequence("\u0627\u0632 20 \u0646\u0645\u0631\u0647"));
 }else if(_catgradeid==25) {
mostCurrent._lblcatgrade.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
}
