/*
 * Shows a lesson list read from the gd table of the local SQLite file syma2.db, and manages
 * homework for a selected lesson through HTTP jobs. _activity_create builds one tappable panel per
 * row and posts a classlist request whose reply fills the class filter spinner. Tapping a lesson
 * posts gethomework, and _jobdone turns the reply into cards with edit and delete buttons. Tapping
 * a card posts getresulthomework, and _jobdone lists the responses. Every reply arrives in
 * _jobdone, which switches on the job name. The handlers share static counters and flags and reach
 * the live views through mostCurrent.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity whose lifecycle, key, menu and permission callbacks are forwarded to processBA.
 * processBA dispatches them to the static underscore-prefixed handlers below by lower-case event
 * name, so those handlers reach the live views only through mostCurrent.
 */
public class homework extends Activity implements B4AActivity{
	/**
	 * Instance the static handlers act on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. The delayed runnables compare against it so a replaced
	 * instance does nothing.
	 */
	public static homework mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured width. onCreate resets it so each new instance waits
	 * for its own layout before activity_create runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; its value is
	 * passed as the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, created by the first onCreate and kept for later instances of this
	 * activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing; a later onCreate finishes it so
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress handler exists; null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Shared database handle: created by _process_globals and opened in _activity_create only if not
 * already open.
 */
public static SQL _db = null;
/**
 * Cursor over the gd rows now shown; _gdpanel_click scans it to find the lesson name for a tapped
 * gdid.
 */
public SQL.CursorWrapper _gdcursor = null;
public LabelWrapper _label1 = null;
public PanelWrapper _pnlgdpage = null;
public ScrollViewWrapper _scrl1_gdpage = null;
public PanelWrapper _gdpanel = null;
public LabelWrapper _lblclassname_gdpanel = null;
public LabelWrapper _lblname_gdpanel = null;
/**
 * gdid of the last tapped lesson panel; sent with gethomework and handed to sethomework by the add
 * and edit handlers.
 */
public static int _selectedgdid = 0;
/**
 * Running y offset for lesson panels in _scrl1_gdpage; its final value becomes the inner panel
 * height.
 */
public static int _top = 0;
/**
 * Running y offset for homework cards in _scrlhomework; starts at 2% of the activity height.
 */
public static int _contenttop = 0;
/**
 * Each job is initialized with its own job name (gethomework, getresulthomework, deletehomework)
 * that _jobdone switches on.
 */
public httpjob _homeworkjob = null;
public httpjob _resultjob = null;
public httpjob _deletejob = null;
public LabelWrapper _deadline = null;
public LabelWrapper _lblcontent = null;
public LabelWrapper _lbltitle = null;
public PanelWrapper _pnlhomework = null;
public ImageViewWrapper _imgadd = null;
public PanelWrapper _panel1 = null;
public ScrollViewWrapper _scrlhomework = null;
/**
 * 1 while the response list layout is on screen, so Back closes that layout instead of finishing
 * the activity.
 */
public static int _resultshown = 0;
public static int _clickbusy = 0;
public ButtonWrapper _btnedite = null;
/**
 * Parsed gethomework reply, a list of maps; _btnedite_click looks up the tapped task in it by
 * taskId.
 */
public List _homeworklist = null;
public LabelWrapper _lblcontenth = null;
public LabelWrapper _lblname = null;
public ListViewWrapper _listhomework = null;
/**
 * Parsed getresulthomework reply; its index equals the list view position passed to
 * _listhomework_itemclick.
 */
public List _resultlist = null;
public PanelWrapper _pnlresult = null;
public LabelWrapper _lbldateh = null;
public PanelWrapper _pnlt = null;
public LabelWrapper _lblup = null;
public ButtonWrapper _btndelete = null;
public static String _selectedlessonname = "";
public LabelWrapper _lblt = null;
public SpinnerWrapper _spnclass = null;
/**
 * Class maps from the classlist reply; entry i backs spinner position i+1, because position 0 is a
 * fixed entry.
 */
public List _classlist = null;
public ButtonWrapper _btndon = null;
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
        // Creates processBA once and records the display density for layout scaling. On later
        // creates, any previous paused instance is finished.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.homework");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (homework).");
				p.finish();
			}
		}
        // Events stay marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so this must
		// precede it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the old activity BA reference until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted after 5 ms only when startFromActivity returns true; otherwise
        // wl is handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a nonzero width, then fixes the layout params to
     * the measured size and runs afterFirstLayout once. It returns early if that already happened
     * or no instance is current.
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
			// Copies the measured pixel size into the params so the root keeps that size before
			// activity_create loads its layouts.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, then runs the globals, activity_create and activity_resume steps in
	 * that order. The mostCurrent checks stop an instance that has been replaced from going on.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.homework");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the shell is told about the activity first, and the wrapper is rebound for
        // it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.homework", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Looks up the main class by package name through reflection; _globals then creates the
        // wrappers that _activity_create fills, so both must run before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (homework) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance, for example by starting another
		// activity; in that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (homework) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up so the menu is rebuilt
        // with items added during create.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // reflection failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
         // A hook returning true takes over menu creation entirely.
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
                    // Only items flagged addToBar are placed in the action bar, through
                    // setShowAsAction called by reflection.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Handlers are found by lower-case name, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This id is handled as the action-bar home button and raised as activity_actionbarhomeclick;
    // any other item goes to the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as sender and always reports the click handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle passed to httpjob._initialize and StartActivity so that replies and intents are
     * routed to this activity.
     */
    public static Class<?> getObject() {
		return homework.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key first. After that, activity_keypress handles it if such a handler
        // exists. On API 18 and up, Back is posted to run later and reported handled at once;
        // other keys run the handler inline.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity, and a false result on any other key lets the default handling
         * run.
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
		// Same pattern as onKeyDown for activity_keyup, with the handler lookup cached on first
		// use.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause is reported only by the current, fully created instance. With dontPause the event
        // is raised but the activity stays unpaused and mostCurrent is kept.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (homework) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (homework) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so a later onCreate can finish this leftover
        // instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised inline; ResumeMessage checks that this
        	// instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Skips the resume if another instance became current or this one was collected, and checks
     * again after unpausing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            homework current = mostCurrent;
            if (current == null || current != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (homework) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to processBA first so any waiting callback receives them; hooks see only the
		// two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once per permission with true when its grant result is
        // 0, the Android granted value.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Any failure here, including a missing class, is rethrown unchecked and stops
                // activity creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

/**
 * Loads gdpage, opens the database if needed and adds one panel per gd row. It then posts the
 * classlist request that _jobdone uses to fill the spinner. The progress dialog stays until
 * _jobdone hides it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
PanelWrapper _pnl = null;
int _gdid = 0;
String _lessonname = "";
String _classname = "";
httpjob _classjob = null;
String _data = "";
mostCurrent._activity.LoadLayout("gdpage",mostCurrent.activityBA);	
// _db can still be open from an earlier instance in this process; passing True lets Initialize
// create the file.
if (!_db.IsInitialized()) { 
_db.Initialize(File.getDirInternal(),"syma2.db",Common.True);};
mostCurrent._gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery("SELECT * FROM gd"));
// Cards start 2% of the activity height down; for a 1600 px tall activity that is 32 px.
_contenttop = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._gdcursor.getRowCount()-1);
// Runs once per row; with zero rows the limit is -1 and the body never runs.
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
mostCurrent._gdcursor.setPosition(_i);
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// After LoadLayout, _gdpanel and the two labels refer to this row's newly loaded views, so each
// pass styles and tags its own row.
_pnl.LoadLayout("gdpanel",mostCurrent.activityBA);
_gdid = mostCurrent._gdcursor.GetInt("gdid");
_lessonname = mostCurrent._gdcursor.GetString("darsname");
_classname = mostCurrent._gdcursor.GetString("classname");
mostCurrent._gdpanel.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.White,(int) (10),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_lessonname));
// The gdid tag is how _gdpanel_click knows which lesson was tapped.
mostCurrent._gdpanel.setTag((Object)(_gdid));
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
// The outer panel is added at full width and 100% height, but rows are spaced by the inner
// _gdpanel height plus 5 dip. For example, a 120 px panel at density 2 moves _top by 130 px.
mostCurrent._scrl1_gdpage.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_top = (int) (_top+mostCurrent._gdpanel.getHeight()+Common.DipToCurrent((int) (5)));
 }
};
// The inner panel must be as tall as the rows for the scroll view to reach the last one.
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
// The spinner is made visible only when _info._classcount is above 1.
if (mostCurrent._info._classcount>1) { 
mostCurrent._spnclass.setVisible(Common.True);};
mostCurrent._spnclass.setDropdownBackgroundColor(Colors.White);
mostCurrent._spnclass.setDropdownTextColor(mostCurrent._info._col);
mostCurrent._spnclass.setTextColor(mostCurrent._info._text);
// Fixed first entry; server classes are appended after it in _jobdone, which is why
// _spnclass_itemclick subtracts one.
mostCurrent._spnclass.Add("\u0647\u0645\u0647 \u06a9\u0644\u0627\u0633 \u0647\u0627");
mostCurrent._classlist.Initialize();
_classjob = new httpjob();
// The job name classlist selects case 3 in _jobdone.
_classjob._initialize(processBA,"classlist",homework.getObject());
// The key=value body goes through _encoderequest before posting; _jobdone decodes the reply with
// _decoderesponse.
_data = "school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=classlist";
// The school year id comes from _info._schoolidyar.
_classjob._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_data));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."),Common.False);
return "";
}
/**
 * On Back with responses shown, removes the response panel, shows panel1, clears both flags and
 * consumes the key. Otherwise Back finishes the activity. Other keys are not consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (_resultshown==1) { 
_resultshown = (int) (0);
_clickbusy = (int) (0);
mostCurrent._pnlresult.RemoveView();
mostCurrent._panel1.setVisible(Common.True);
if (true) return Common.True;
 }else {
mostCurrent._activity.Finish();
 };
 };
return false;
}
/**
 * Asks for confirmation, then posts deletehomework with the task id from the tapped button's tag;
 * _jobdone case 2 handles the reply. Without a connection only a toast appears.
 */
public static String  _btndelete_click() throws Exception{
int _b = 0;
ButtonWrapper _btn = null;
String _data = "";
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)==Common.True) { 
_b = Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u0627\u06cc\u0646 \u062a\u06a9\u0644\u06cc\u0641 \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap)(Common.Null),mostCurrent.activityBA);
// POSITIVE is the result of the first button label passed to Msgbox2.
if (_b==DialogResponse.POSITIVE) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._deletejob._initialize(processBA,"deletehomework",homework.getObject());
// The tag holds the taskId set on this button when its card was built in _jobdone case 0.
_data = "id="+BA.ObjectToString(_btn.getTag())+"&action=deletehomework";
mostCurrent._deletejob._poststring(mostCurrent._info._requrl+"teacher.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_data));
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.False);
 };
return "";
}
/**
 * Opens, in a browser, the file URL that _listhomework_itemclick stored in this button's tag.
 */
public static String  _btndon_click() throws Exception{
ButtonWrapper _btn = null;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(_btn.getTag()))));
return "";
}
/**
 * Puts sethomework in update mode with the selected lesson and the tapped task id. It copies that
 * task's deadline, title, content, file and time from _homeworklist, then starts sethomework.
 */
public static String  _btnedite_click() throws Exception{
ButtonWrapper _btn = null;
Map _m = null;
int _i = 0;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._sethomework._update = (int) (1);
mostCurrent._sethomework._selectedgdid = _selectedgdid;
mostCurrent._sethomework._homeworkid = (int) (BA.ObjectToNumber(_btn.getTag()));
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._homeworklist.getSize()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._homeworklist.Get(_i)));
// Both sides are compared as numbers, so a taskId of 12 held as text still matches a tag of 12. If
// nothing matches, the old-value fields keep what they held before.
if ((int) (BA.ObjectToNumber(_m.Get((Object)("taskId"))))==BA.ObjectToNumber(_btn.getTag())) { 
mostCurrent._sethomework._deadline = BA.ObjectToString(_m.Get((Object)("deadline")));
mostCurrent._sethomework._oldcontent = BA.ObjectToString(_m.Get((Object)("content")));
mostCurrent._sethomework._oldtitle = BA.ObjectToString(_m.Get((Object)("title")));
mostCurrent._sethomework._oldfileurl = BA.ObjectToString(_m.Get((Object)("taskFile")));
mostCurrent._sethomework._oldtime = BA.ObjectToString(_m.Get((Object)("deadtime")));
 };
 }
};
Common.StartActivity(processBA,(Object)(mostCurrent._sethomework.getObject()));
return "";
}
/**
 * Reads the gdid tag of the tapped panel, finds that lesson's name in the cursor for the page
 * title, then posts gethomework for it.
 */
public static String  _gdpanel_click() throws Exception{
PanelWrapper _p = null;
int _i = 0;
String _data = "";
_p = new PanelWrapper();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_selectedgdid = (int) (BA.ObjectToNumber(_p.getTag()));
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._gdcursor.getRowCount()-1);
// Scans every row; if a gdid repeats, the last matching name wins, and if none matches the
// previous name is kept.
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
mostCurrent._gdcursor.setPosition(_i);
if (mostCurrent._gdcursor.GetInt("gdid")==_selectedgdid) { 
_selectedlessonname = mostCurrent._gdcursor.GetString("darsname");
 };
 }
};
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
_data = "gdid="+BA.NumberToString(_selectedgdid)+"&action=gethomework";
// Re-initializing sets the job name to gethomework, which selects case 0 in _jobdone.
mostCurrent._homeworkjob._initialize(processBA,"gethomework",homework.getObject());
mostCurrent._homeworkjob._poststring(mostCurrent._info._requrl+"teacher.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_data));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
 };
return "";
}
/**
 * Recreates every activity-level wrapper, job and list and resets the static counters. It runs on
 * each create before _activity_create, so _top and _contenttop start at 0.
 */
public static String  _globals() throws Exception{
mostCurrent._gdcursor = new SQL.CursorWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._pnlgdpage = new PanelWrapper();
mostCurrent._scrl1_gdpage = new ScrollViewWrapper();
mostCurrent._gdpanel = new PanelWrapper();
mostCurrent._lblclassname_gdpanel = new LabelWrapper();
mostCurrent._lblname_gdpanel = new LabelWrapper();
_selectedgdid = 0;
_top = 0;
_contenttop = 0;
mostCurrent._homeworkjob = new httpjob();
mostCurrent._resultjob = new httpjob();
mostCurrent._deletejob = new httpjob();
mostCurrent._deadline = new LabelWrapper();
mostCurrent._lblcontent = new LabelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._pnlhomework = new PanelWrapper();
mostCurrent._imgadd = new ImageViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._scrlhomework = new ScrollViewWrapper();
_resultshown = 0;
_clickbusy = 0;
mostCurrent._btnedite = new ButtonWrapper();
mostCurrent._homeworklist = new List();
mostCurrent._lblcontenth = new LabelWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._listhomework = new ListViewWrapper();
mostCurrent._resultlist = new List();
mostCurrent._pnlresult = new PanelWrapper();
mostCurrent._lbldateh = new LabelWrapper();
mostCurrent._pnlt = new PanelWrapper();
mostCurrent._lblup = new LabelWrapper();
mostCurrent._btndelete = new ButtonWrapper();
_selectedlessonname = "";
mostCurrent._lblt = new LabelWrapper();
mostCurrent._spnclass = new SpinnerWrapper();
mostCurrent._classlist = new List();
mostCurrent._btndon = new ButtonWrapper();
return "";
}
/**
 * Opens sethomework in create mode, with _update set to 0, for the selected lesson.
 */
public static String  _imgadd_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._sethomework.getObject()));
mostCurrent._sethomework._update = (int) (0);
mostCurrent._sethomework._selectedgdid = _selectedgdid;
return "";
}
/**
 * Single callback for all jobs. It hides the progress dialog, then on success decodes the reply
 * with _info._decoderesponse and switches on the job name. On failure it clears _clickbusy so
 * cards can be tapped again, and shows an error box.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _response = "";
JSONParser _parser = null;
int _i = 0;
Map _m = null;
PanelWrapper _pnl = null;
PersianDate _date = null;
String _deaddate = "";
StringUtils _su = null;
LabelWrapper _lbl = null;
LabelWrapper _sublbl = null;
Common.ProgressDialogHide();
if (_job._success) { 
_response = _job._getstring().trim();
// The raw reply is logged before decoding.
Common.LogImpl("239387139",_response,0);
_response = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// Maps the job name to its index: gethomework 0, getresulthomework 1, deletehomework 2, classlist
// 3. Any other name matches no case.
switch (BA.switchObjectToInt(_job._jobname,"gethomework","getresulthomework","deletehomework","classlist")) {
case 0: {
// Loads the homework layout over the lesson page and hides that page; the header gets a material
// icon glyph and the lesson name appended to its text.
mostCurrent._activity.LoadLayout("homework",mostCurrent.activityBA);
mostCurrent._pnlt.setColor(mostCurrent._info._col);
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
mostCurrent._lblt.setText(BA.ObjectToCharSequence(mostCurrent._lblt.getText()+" \u062f\u0631\u0633 "+_selectedlessonname));
mostCurrent._pnlgdpage.setVisible(Common.False);
Common.LogImpl("239387154","Back from Job:"+_job._jobname,0);
Common.LogImpl("239387155","Response from server: "+_response,0);
_parser = new JSONParser();
_parser.Initialize(_response);
// The decoded reply must be a JSON array; otherwise NextArray throws and the handler stops.
mostCurrent._homeworklist = _parser.NextArray();
if (mostCurrent._homeworklist.getSize()==0) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062a\u06a9\u0644\u06cc\u0641\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",Common.True);
 }else {
{
final int step23 = 1;
final int limit23 = (int) (mostCurrent._homeworklist.getSize()-1);
for (_i = (int) (0); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23))) {
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._homeworklist.Get(_i)));
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// As with lesson rows, the wrapper fields point at this card's views after LoadLayout.
_pnl.LoadLayout("homeworkpanel",mostCurrent.activityBA);
mostCurrent._deadline.setTypeface(TypefaceWrapper.LoadFromAssets("b koodak bold.ttf"));
mostCurrent._pnlhomework.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.White,(int) (10),Common.DipToCurrent((int) (2)),mostCurrent._info._col).getObject());
mostCurrent._lbltitle.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._bg,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btndelete.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Red,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btnedite.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0639\u0646\u0648\u0627\u0646 \u062a\u06a9\u0644\u06cc\u0641 : "+BA.ObjectToString(_m.Get((Object)("title")))));
mostCurrent._lblcontent.setText(BA.ObjectToCharSequence("\u0645\u062a\u0646 \u062a\u06a9\u0644\u06cc\u0641 : "+BA.ObjectToString(_m.Get((Object)("content")))));
_date = new PersianDate();
_deaddate = BA.ObjectToString(_m.Get((Object)("deadline")));
try {
// First try fixed positions: year from chars 0-4, month from 5-7, day from 8-10. For example,
// 2023-07-05 gives 2023, 7 and 5 for PersianDate.getDate with a slash separator.
mostCurrent._deadline.setText(BA.ObjectToCharSequence("\u0622\u062e\u0631\u06cc\u0646 \u0645\u0647\u0644\u062a : "+_date.getDate((int) (Double.parseDouble(_deaddate.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_deaddate.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_deaddate.substring((int) (8),(int) (10)))),"/")));
 } 
       catch (Exception e136) {
			processBA.setLastException(e136);
// retry assuming a single-digit month
try {
// For 2023-7-5 the first try fails on parsing "7-". Here the month is char 5 and the day runs from
// char 7 to the end, giving 2023, 7 and 5. If this also fails, the error is only logged.
mostCurrent._deadline.setText(BA.ObjectToCharSequence("\u0622\u062e\u0631\u06cc\u0646 \u0645\u0647\u0644\u062a : "+_date.getDate((int) (Double.parseDouble(_deaddate.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_deaddate.substring((int) (5),(int) (6)))),(int) (Double.parseDouble(_deaddate.substring((int) (7)))),"/")));
 } 
       catch (Exception e138) {
			processBA.setLastException(e138);
Common.LogImpl("239387194",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
_su = new StringUtils();
// The content label is as tall as its measured text plus 3% of the activity height. The buttons
// and deadline sit right under it, and the card ends 1% below the edit button.
mostCurrent._lblcontent.setHeight((int) (_su.MeasureMultilineTextHeight(mostCurrent._lblcontent.getObject(),BA.ObjectToCharSequence(mostCurrent._lblcontent.getText()))+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._btnedite.setTop((int) (mostCurrent._lblcontent.getTop()+mostCurrent._lblcontent.getHeight()));
mostCurrent._btndelete.setTop((int) (mostCurrent._lblcontent.getTop()+mostCurrent._lblcontent.getHeight()));
mostCurrent._deadline.setTop((int) (mostCurrent._lblcontent.getTop()+mostCurrent._lblcontent.getHeight()));
mostCurrent._pnlhomework.setHeight((int) (mostCurrent._btnedite.getTop()+mostCurrent._btnedite.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// taskId goes on the card for the result request, and on both buttons for edit and delete.
mostCurrent._pnlhomework.setTag(_m.Get((Object)("taskId")));
mostCurrent._btnedite.setTag(_m.Get((Object)("taskId")));
mostCurrent._btndelete.setTag(_m.Get((Object)("taskId")));
// The card is placed at _contenttop with its computed height; the next card starts 1% of the
// activity height lower.
mostCurrent._scrlhomework.getPanel().AddView((android.view.View)(_pnl.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_contenttop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlhomework.getHeight());
_contenttop = (int) (_contenttop+mostCurrent._pnlhomework.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 }
};
// Sets the scrollable height to the bottom of the last card.
mostCurrent._scrlhomework.getPanel().setHeight(_contenttop);
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u067e\u0627\u0633\u062e \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632\u0627\u0646 \u0631\u0648\u06cc \u062a\u06a9\u0644\u06cc\u0641 \u0636\u0631\u0628\u0647 \u0628\u0632\u0646\u06cc\u062f",Common.True);
 };
 break; }
case 1: {
// Hides panel1 and loads the response layout on top. It styles the list rows and fills them from
// the reply. An empty reply undoes this: flags are cleared, panel1 is shown again and the result
// panel is removed.
mostCurrent._panel1.setVisible(Common.False);
mostCurrent._activity.LoadLayout("resulthomework",mostCurrent.activityBA);
mostCurrent._pnlt.setColor(mostCurrent._info._col);
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
mostCurrent._btndon.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btndon.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
mostCurrent._btndon.setTextColor(Colors.White);
mostCurrent._btndon.setTextSize((float) (14));
_lbl = new LabelWrapper();
// The two-line layout labels are shared templates, so styling them once styles every row.
_lbl = mostCurrent._listhomework.getTwoLinesLayout().Label;
_sublbl = new LabelWrapper();
_sublbl = mostCurrent._listhomework.getTwoLinesLayout().SecondLabel;
mostCurrent._listhomework.setColor(mostCurrent._info._bg);
_lbl.setGravity(Gravity.CENTER);
_lbl.setSingleLine(Common.True);
_lbl.setEllipsize("END");
_lbl.setTextColor(mostCurrent._info._text);
_lbl.setTextSize((float) (13));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
_sublbl.setGravity(Gravity.CENTER);
_sublbl.setSingleLine(Common.True);
_sublbl.setEllipsize("END");
_sublbl.setTextColor(mostCurrent._info._text);
_sublbl.setTextSize((float) (12));
_sublbl.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
mostCurrent._info._setdivider(mostCurrent.activityBA,mostCurrent._listhomework,mostCurrent._info._subtext,Common.DipToCurrent((int) (1)));
// Set before parsing so Back closes this layout even while the list is still being filled.
_resultshown = (int) (1);
Common.LogImpl("239387251","Back from Job:"+_job._jobname,0);
Common.LogImpl("239387252","Response from server: "+_response,0);
_parser = new JSONParser();
_parser.Initialize(_response);
mostCurrent._resultlist = _parser.NextArray();
if (mostCurrent._resultlist.getSize()==0) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0646\u062a\u06cc\u062c\u0647 \u0627\u06cc \u0646\u06cc\u0633\u062a",Common.True);
_resultshown = (int) (0);
_clickbusy = (int) (0);
mostCurrent._panel1.setVisible(Common.True);
mostCurrent._pnlresult.RemoveView();
 }else {
{
final int step59 = 1;
final int limit59 = (int) (mostCurrent._resultlist.getSize()-1);
for (_i = (int) (0); (step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59); _i = ((int)(0 + _i + step59))) {
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._resultlist.Get(_i)));
// Each row shows first and last name, with faname on the second line; homeWorkId is stored as the
// row value.
mostCurrent._listhomework.AddTwoLines2(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("fname")))+" "+BA.ObjectToString(_m.Get((Object)("lname")))),BA.ObjectToCharSequence(" \u0646\u0627\u0645 \u067e\u062f\u0631 : "+BA.ObjectToString(_m.Get((Object)("faname")))),_m.Get((Object)("homeWorkId")));
 }
};
 };
 break; }
case 2: {
// The reply is parsed as a number, and 1 counts as success, after which _lblup_click reloads the
// cards. A non-numeric reply throws.
if ((int) (Double.parseDouble(_response))==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062d\u0630\u0641 \u0634\u062f",Common.True);
_lblup_click();
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0633\u0631\u0648\u0631",Common.True);
 };
 break; }
case 3: {
Common.LogImpl("239387311","Back from Job:"+_job._jobname,0);
Common.LogImpl("239387312","Response from server: "+_response,0);
_parser = new JSONParser();
_parser.Initialize(_response);
// Each class name is appended after the fixed first entry, keeping spinner position equal to list
// index plus one.
mostCurrent._classlist = _parser.NextArray();
if (mostCurrent._classlist.getSize()!=0) { 
{
final int step80 = 1;
final int limit80 = (int) (mostCurrent._classlist.getSize()-1);
for (_i = (int) (0); (step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80); _i = ((int)(0 + _i + step80))) {
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._classlist.Get(_i)));
mostCurrent._spnclass.Add(BA.ObjectToString(_m.Get((Object)("classname"))));
 }
};
 };
 break; }
}
;
 }else {
// A failed job of any kind releases the card tap lock.
_clickbusy = (int) (0);
Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u060c\u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f.\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Posts gethomework again for the selected lesson with the existing job and its current name. It
 * resets _contenttop so the rebuilt cards start at 2% of the height again.
 */
public static String  _lblup_click() throws Exception{
String _data = "";
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)==Common.True) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
_contenttop = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_data = "gdid="+BA.NumberToString(_selectedgdid)+"&action=gethomework";
mostCurrent._homeworkjob._poststring(mostCurrent._info._requrl+"teacher.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_data));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
 };
return "";
}
/**
 * Fills the detail labels from _resultlist at the tapped position. The file button is shown only
 * when the file value is longer than 4 characters, so an empty value hides it.
 */
public static String  _listhomework_itemclick(int _position,Object _value) throws Exception{
Map _m = null;
PersianDate _date = null;
String _sentdate = "";
String _taskfile = "";
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._resultlist.Get(_position)));
mostCurrent._lblname.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632:\n"+BA.ObjectToString(_m.Get((Object)("fname")))+" "+BA.ObjectToString(_m.Get((Object)("lname")))));
mostCurrent._lblcontenth.setText(BA.ObjectToCharSequence("\u0645\u062a\u0646 \u067e\u0627\u0633\u062e:\n"+BA.ObjectToString(_m.Get((Object)("content")))));
_date = new PersianDate();
_sentdate = BA.ObjectToString(_m.Get((Object)("date")));
_taskfile = BA.ObjectToString(_m.Get((Object)("file")));
if (_taskfile.length()>4) { 
mostCurrent._btndon.setVisible(Common.True);
mostCurrent._btndon.setTag((Object)(_taskfile));
 }else {
mostCurrent._btndon.setVisible(Common.False);
 };
// The reply date is read only at fixed positions (0-4, 5-7, 8-10), with no fallback; a shorter
// date string throws.
mostCurrent._lbldateh.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u067e\u0627\u0633\u062e:"+_date.getDate((int) (Double.parseDouble(_sentdate.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_sentdate.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_sentdate.substring((int) (8),(int) (10)))),"/")));
return "";
}
/**
 * While a result request is pending, _clickbusy makes taps do nothing. Back, an empty result, a
 * failed request or no connection clears it.
 */
public static String  _pnlhomework_click() throws Exception{
PanelWrapper _p = null;
String _data = "";
if (_clickbusy==0) { 
_clickbusy = (int) (1);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a..."));
_p = new PanelWrapper();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)==Common.True) { 
// The tapped card's taskId tag is sent as id; the reply selects case 1 in _jobdone.
mostCurrent._resultjob._initialize(processBA,"getresulthomework",homework.getObject());
_data = "id="+BA.ObjectToString(_p.getTag())+"&action=getresulthomework";
mostCurrent._resultjob._poststring(mostCurrent._info._requrl+"sethomework.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_data));
 }else {
// Without a connection the lock and dialog set above are undone at once.
_clickbusy = (int) (0);
Common.ProgressDialogHide();
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the handle once per process; it is opened in _activity_create.
_db = new SQL();
return "";
}
/**
 * Gives a list view a solid-color divider of the given pixel height, calling the platform ListView
 * setters by reflection.
 */
public static String  _setlistdivider(ListViewWrapper _list1,int _color,int _height) throws Exception{
Reflection _r = null;
ColorDrawable _c = null;
_r = new Reflection();
_r.Target = (Object)(_list1.getObject());
_c = new ColorDrawable();
_c.Initialize(_color,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_c.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
/**
 * Closes the old cursor and queries either every gd row or only the rows of the chosen class id.
 * It then rebuilds the lesson panels from _top 0. Any error is logged, and the panels added so far
 * stay.
 */
public static String  _spnclass_itemclick(int _position,Object _value) throws Exception{
Object _clid = null;
Map _m = null;
int _classid = 0;
int _i = 0;
PanelWrapper _pnl = null;
int _gdid = 0;
String _gdname = "";
String _classname = "";
try {
// the first spinner entry is the "all classes" item, so the class list is offset by one
if (mostCurrent._gdcursor.IsInitialized()) { 
mostCurrent._gdcursor.Close();};
if (_position==0) { 
mostCurrent._gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery("SELECT * FROM gd"));
 }else {
// For example, spinner position 3 reads _classlist entry 2 and filters by its classid.
_clid = mostCurrent._classlist.Get((int) (_position-1));
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_clid));
_classid = (int) (BA.ObjectToNumber(_m.Get((Object)("classid"))));
mostCurrent._gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery("SELECT * FROM gd where classid="+BA.NumberToString(_classid)));
 };
_top = (int) (0);
// Old panels are removed and the height cleared so the rebuilt list does not stack under the
// previous one.
mostCurrent._scrl1_gdpage.getPanel().RemoveAllViews();
mostCurrent._scrl1_gdpage.getPanel().setHeight((int) (0));
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._gdcursor.getRowCount()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
mostCurrent._gdcursor.setPosition(_i);
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.LoadLayout("gdpanel",mostCurrent.activityBA);
_gdid = mostCurrent._gdcursor.GetInt("gdid");
_gdname = mostCurrent._gdcursor.GetString("darsname");
_classname = mostCurrent._gdcursor.GetString("classname");
mostCurrent._gdpanel.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.White,(int) (10),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_gdname));
mostCurrent._gdpanel.setTag((Object)(_gdid));
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
mostCurrent._scrl1_gdpage.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_top = (int) (_top+mostCurrent._gdpanel.getHeight()+Common.DipToCurrent((int) (5)));
// The height is updated after each row, so a failure midway still leaves the added rows
// scrollable.
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
 }
};
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
Common.LogImpl("239976994",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * No pause work is needed; the lesson and homework state lives in static fields and wrappers that
 * _globals recreates.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Nothing to refresh on resume; data is reloaded only through taps and the spinner.
 */
public static String  _activity_resume() throws Exception{
return "";
}
}
