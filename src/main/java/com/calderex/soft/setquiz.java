/*
 * Android screen where a teacher enters a quiz (name, end date, duration, start and end hour),
 * optionally attaches files, and posts an insert or an update to the server script setquiz.php.
 * Android lifecycle, menu and key callbacks are forwarded to named BA event subs, so the static
 * subs below run against whichever instance is held in mostCurrent. Creation runs in this order:
 * onCreate, WaitForLayout polling, afterFirstLayout, _globals, activity_create, then
 * activity_resume. A chosen file travels from the picker through ResumableSub_FilePicker_Result
 * into the static upload fields. _btninsert_click then either hands those fields to the prupload
 * module, whose callback posts the quiz, or posts the quiz directly, and _jobdone handles the
 * reply. A Persian-calendar day, month and year stepper shares the _persian* statics and the date
 * labels.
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

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import com.AB.ABZipUnzip.ABZipUnzip;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import bradabex.material.FilePicker.Hitex_Material_FilePicker;

/**
 * One live instance is tracked in mostCurrent, while processBA is created once and shared by every
 * instance in the process.
 */
public class setquiz extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * sub reaches views through it, so those subs need an instance to be current.
	 */
	public static setquiz mostCurrent;
	/**
	 * Reset to false on each onCreate and set once WaitForLayout has seen a real width. It stops
	 * any further polling runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true only until the first activity_create has been raised, and is passed to that event
	 * as its first-time flag.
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
     * Filled by onPause when the activity is not finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only for the first creation in the process. Later creations reuse it
		// and instead finish the previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.setquiz");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setquiz).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout builds the activity BA. Only then are
        // activity_create and activity_resume raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the shared reference to the old activity BA so nothing reaches the old activity
        // while the new layout waits for measurement.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout polling is scheduled here only when startFromActivity returns true. The
        // same WaitForLayout object is also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable re-posts
			// itself every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so later view placement uses fixed
			// pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was being measured. The
        // stale instance then skips creation entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.setquiz");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before the layout for this instance is loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.setquiz", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals from the main module run first, then this module's globals.
        // _activity_create uses the view wrappers that _globals creates, so the order matters.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (setquiz) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one. If mostCurrent changed
		// meanwhile, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setquiz) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated by reflection, so items added during
        // activity_create are shown.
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
		// The list is created lazily on the first item. A null list makes onCreateOptionsMenu
		// return false and show no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation, and the stored items are not added.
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
            // Each item raises its lowercased event name plus "_click", with the item title as the
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home id is handled here. Any other item goes to the default handling, while stored
    // items use their own click listeners.
    if (item.getItemId() == android.R.id.home) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	
    public static Class<?> getObject() {
		return setquiz.class;
	}
	/**
	 * Both fields stay null until the first key event. After that they cache whether the key subs
	 * exist, so subExists is asked once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to the handler and reported as handled at
			// once. activity_keypress then decides later, through runDirectly.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from activity_keypress consumes the key. A false result on
			// back finishes the activity, and any other key falls through to the default handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
			// Same rule as key down: a null or true answer from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before afterFirstLayout ran. Then no
        // pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setquiz) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setquiz) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the instance is marked paused and mostCurrent is cleared. After
        // that the static subs have no current activity.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered. The next onCreate can then finish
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
        // Closes the local database only if activity_create managed to initialize it.
        if (_database != null && _database.IsInitialized())
            _database.Close();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The instance becomes current again before the resume message is posted.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			setquiz current = mostCurrent;
			// A message queued for an instance that is no longer current is dropped. This prevents
			// a resume event reaching a replaced activity.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setquiz) Resume **");
		    // Re-checked after unpausing, because mostCurrent could have changed before the event
		    // is raised.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA's own handling first. The hook then receives only the
		// request and result codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A grant result of 0, the
        // platform's granted value, becomes true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the main module's initializeProcessGlobals by reflection. Any failure is
            // rethrown as a RuntimeException, which aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public EditTextWrapper _txtdate = null;
public EditTextWrapper _txtend = null;
public EditTextWrapper _txtname = null;
public EditTextWrapper _txtstart = null;
public EditTextWrapper _txttime = null;
public ButtonWrapper _btninsert = null;
public ButtonWrapper _btnquestion = null;
public LabelWrapper _lbldate = null;
public httpjob _httpjob = null;
public SQL _database = null;
public IME _ime = null;
/**
 * Sent as gdid in every insert and update request.
 */
public static int _selectedgdid = 0;
/**
 * A value of 1 selects update mode in activity_create and _btninsert_click. Any other value means
 * a new quiz is inserted.
 */
public static int _update = 0;
/**
 * Sent as quizid, but only in update requests.
 */
public static int _selectedquizid = 0;
public static String _filedir = "";
/**
 * Read in update mode as a fixed-width date. Characters 0 to 3 give the year, 5 to 6 the month and
 * 8 onward the day.
 */
public static String _saveddate = "";
public static String _savedtime = "";
public static String _savedstart = "";
public static String _savedend = "";
public static String _quizname = "";
/**
 * A link longer than 4 characters marks an already uploaded file. It is resent as file in an
 * update that has no new upload.
 */
public static String _filelink = "";
public LabelWrapper _lyear = null;
public LabelWrapper _lmonth = null;
public LabelWrapper _lday = null;
public List _monthnames = null;
/**
 * Today as a packed yyyymmdd Persian date, built in _globals by _gregoriantojalali.
 */
public static int _todaydate = 0;
/**
 * Set to 1 while the full-screen date picker panel is shown. The back key then closes the panel
 * instead of the activity.
 */
public static int _pickervisible = 0;
public PanelWrapper _panel1 = null;
public ButtonWrapper _answer = null;
public ButtonWrapper _daydown = null;
public ButtonWrapper _dayup = null;
public ButtonWrapper _monthdown = null;
public ButtonWrapper _monthup = null;
public PanelWrapper _pndp = null;
public ButtonWrapper _yeardown = null;
public ButtonWrapper _yearup = null;
public ButtonWrapper _btndate = null;
/**
 * The year, month and day pieces last written by the date formatting subs. _persianmonth sets the
 * day limits in the steppers, independently of the label texts.
 */
public static int _persianyear = 0;
public static int _persianmonth = 0;
public static int _persianday = 0;
public PanelWrapper _pnl1_setquiztop = null;
/**
 * Sent as enddate. It starts as _saveddate in update mode and is replaced by the converted date
 * from _afterdatepicker.
 */
public static String _enddate = "";
public LabelWrapper _lblfc = null;
public ButtonWrapper _btnfc = null;
/**
 * Static and created in _process_globals, so the picker object outlives activity recreation.
 */
public static Hitex_Material_FilePicker _filepicker = null;
/**
 * Folder and file name of the attachment. Both must be longer than 2 characters for
 * _btninsert_click to upload before posting.
 */
public static String _uploaddir = "";
public static String _uploadname = "";
public static String _fileextension = "";
public static int _pickermode = 0;
public ButtonWrapper _btndon = null;
/**
 * Module references reached through mostCurrent. For example, _info supplies the colors, the
 * request URL, request encoding, response decoding and toasts.
 */
public dateutils _dateutils = null;
public scond _scond = null;
public com.calderex.soft.main _main = null;
public com.calderex.soft.splash _splash = null;
public com.calderex.soft.starter _starter = null;
public com.calderex.soft.login _login = null;
public com.calderex.soft.info _info = null;
public com.calderex.soft.school _school = null;
public com.calderex.soft.teacher _teacher = null;
public com.calderex.soft.student _student = null;
public com.calderex.soft.newspage _newspage = null;
public com.calderex.soft.setting _setting = null;
public com.calderex.soft.activitygrades1 _activitygrades1 = null;
public com.calderex.soft.chat _chat = null;
public com.calderex.soft.gradeclass _gradeclass = null;
public com.calderex.soft.rotbeh_gd _rotbeh_gd = null;
public com.calderex.soft.personchatpage _personchatpage = null;
public com.calderex.soft.activityhomework _activityhomework = null;
public com.calderex.soft.switch_account _switch_account = null;
public com.calderex.soft.classchannel _classchannel = null;
public com.calderex.soft.actatd _actatd = null;
public com.calderex.soft.activitygrades _activitygrades = null;
public com.calderex.soft.activitylessondetails _activitylessondetails = null;
public com.calderex.soft.activitylessondetails1 _activitylessondetails1 = null;
public com.calderex.soft.bookstudy _bookstudy = null;
public com.calderex.soft.bookstudyinsert _bookstudyinsert = null;
public com.calderex.soft.cdialog _cdialog = null;
public com.calderex.soft.changefontbylabelsize _changefontbylabelsize = null;
public com.calderex.soft.charts _charts = null;
public com.calderex.soft.chatpage _chatpage = null;
public com.calderex.soft.constantresource _constantresource = null;
public com.calderex.soft.datepicker _datepicker = null;
public com.calderex.soft.disciplinarycases _disciplinarycases = null;
public com.calderex.soft.firebasemessaging _firebasemessaging = null;
public com.calderex.soft.gdpage _gdpage = null;
public com.calderex.soft.groups _groups = null;
public com.calderex.soft.homework _homework = null;
public com.calderex.soft.httputils2service _httputils2service = null;
public com.calderex.soft.logbookstudy _logbookstudy = null;
public com.calderex.soft.moshavereh _moshavereh = null;
public com.calderex.soft.nazarsanji _nazarsanji = null;
public com.calderex.soft.notification _notification = null;
public com.calderex.soft.offers _offers = null;
public com.calderex.soft.openlink _openlink = null;
public com.calderex.soft.persondc _persondc = null;
public com.calderex.soft.pgpay _pgpay = null;
public com.calderex.soft.progressdownload _progressdownload = null;
public com.calderex.soft.prupload _prupload = null;
public com.calderex.soft.quizrun _quizrun = null;
public com.calderex.soft.quizteacher _quizteacher = null;
public com.calderex.soft.sendinfo _sendinfo = null;
public com.calderex.soft.setatd _setatd = null;
public com.calderex.soft.setbookstudy _setbookstudy = null;
public com.calderex.soft.setchannelinfo _setchannelinfo = null;
public com.calderex.soft.setdc _setdc = null;
public com.calderex.soft.setgrade _setgrade = null;
public com.calderex.soft.sethomework _sethomework = null;
public com.calderex.soft.setnews _setnews = null;
public com.calderex.soft.setquestion _setquestion = null;
public com.calderex.soft.studentquiz _studentquiz = null;
public com.calderex.soft.teacherbookstudy _teacherbookstudy = null;
public com.calderex.soft.techeratd _techeratd = null;
public com.calderex.soft.uploadservice _uploadservice = null;
public com.calderex.soft.viewweb _viewweb = null;
/**
 * Handles a file-picker result as a resumable state machine. Each call to resume loops over state
 * until a step returns, either to wait on Sleep or because the state is -1. Locals live in fields
 * so they survive the pause.
 */
public static class ResumableSub_FilePicker_Result extends BA.ResumableSub {
public ResumableSub_FilePicker_Result(com.calderex.soft.setquiz parent,int _count,String _path,String _selected) {
this.parent = parent;
this._count = _count;
this._path = _path;
this._selected = _selected;
}
com.calderex.soft.setquiz parent;
int _count;
String _path;
String _selected;
List _mylist = null;
String _myfile = "";
int _i = 0;
String _data = "";
String[] _numbers = null;
List _l = null;
ABZipUnzip _ab = null;
String _sdroot = "";
/**
 * Step and upper bound of the two for loops, kept in fields because a loop may span several resume
 * calls.
 */
int step17;
int limit17;
int step29;
int limit29;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing its work. A break moves on within the same call,
    // and a return suspends or ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("264618497","Count : "+BA.NumberToString(_count),0);
Common.LogImpl("264618498","Path : "+_path,Colors.Blue);
Common.LogImpl("264618499","Selected : "+_selected,Colors.Red);
break;

case 1:
// several files are zipped into one upload, a single file is uploaded as is
this.state = 21;
// A count of 0 or 1 takes the single-file branch at state 20. Only a count above 1 builds a zip
// archive.
if (_count>1) { 
this.state = 3;
}else {
this.state = 20;
}
break;

case 3:
this.state = 4;
Common.ProgressDialogShow2(setquiz.mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0634\u0631\u062f\u0647 \u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0647\u0627 \u060c \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),false);
// The progress dialog is shown, then Sleep suspends the sub for 500 ms. The runtime calls resume
// again and execution continues at state 22.
Common.Sleep(setquiz.mostCurrent.activityBA,this,500);
this.state = 22;
return;

case 22:
this.state = 4;
break;

case 4:
this.state = 7;
// Creates the working folder under the external root, then its zip subfolder, each only when it is
// missing.
if (!File.IsDirectory(File.getDirRootExternal(),"syma")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
File.MakeDir(File.getDirRootExternal(),"syma");
break;

case 7:
this.state = 10;
if (!File.IsDirectory(File.getDirRootExternal(),"syma/zip")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
File.MakeDir(File.getDirRootExternal(),"syma/zip");
break;

case 10:
this.state = 11;
_mylist = new List();
_mylist.Initialize();
_myfile = "";
// The file listing replaces the list that was just initialized.
_mylist = File.ListFiles(File.getDirRootExternal()+"/syma/zip");
break;

case 11:
// clear the files left from a previous selection
this.state = 14;
// Counts _i down from size-1 to 0 with step -1. With an empty folder _i starts at -1, the test at
// state 23 fails, and control goes straight to state 14.
step17 = -1;
limit17 = 0;
_i = _mylist.getSize()-1;
this.state = 23;
break;

case 23:
this.state = 14;
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 13;
break;

case 24:
this.state = 23;
_i = _i + 0 + step17;
break;

case 13:
this.state = 24;
_myfile = BA.ObjectToString(_mylist.Get(_i));
File.Delete(File.getDirRootExternal()+"/syma/zip",_myfile);
break;

case 14:
this.state = 15;
// The previous archive is deleted so the zip is rebuilt only from the current selection.
File.Delete(File.getDirRootExternal()+"/syma","upl.zip");
File.MakeDir(File.getDirRootExternal(),"/syma/zip");
_data = "";
_data = _selected;
_numbers = new String[0];
Arrays.fill(_numbers,"");
// The selection string is split on ", ". For example "a.pdf, b.jpg" gives the two names "a.pdf"
// and "b.jpg", each expected inside _path.
_numbers = Regex.Split(", ",_data);
_l = new List();
_l.Initialize2(Common.ArrayToList(_numbers));
break;

case 15:
this.state = 18;
// Counts _i up from 0 to size-1, one copy per selected name.
step29 = 1;
limit29 = _l.getSize()-1;
_i = 0;
this.state = 25;
break;

case 25:
this.state = 18;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 17;
break;

case 26:
this.state = 25;
_i = _i + 0 + step29;
break;

case 17:
this.state = 26;
// Copies each selected file from _path into the zip subfolder under the same name.
File.Copy(_path,BA.ObjectToString(_l.Get(_i)),File.getDirRootExternal()+"/syma/zip",BA.ObjectToString(_l.Get(_i)));
break;

case 18:
this.state = 21;
_ab = new ABZipUnzip();
_sdroot = File.getDirRootExternal()+"/";
// Zips the whole zip subfolder into upl.zip. The upload fields then point at that archive with the
// extension "zip".
_ab.ABZipDirectory(_sdroot+"syma/zip",_sdroot+"syma/upl.zip");
setquiz._uploaddir = File.getDirRootExternal()+"/syma";
setquiz._uploadname = "upl.zip";
setquiz._fileextension = "zip";
Common.LogImpl("264618539",setquiz._uploaddir,0);
Common.LogImpl("264618540",setquiz._uploadname,0);
// The label shows how many files were selected, with _count placed before the fixed text.
setquiz.mostCurrent._lblfc.setText(BA.ObjectToCharSequence(BA.NumberToString(_count)+" \u0641\u0627\u06cc\u0644 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f"));
Common.ProgressDialogHide();
break;

case 20:
this.state = 21;
setquiz._uploaddir = _path;
setquiz._uploadname = _selected;
Common.LogImpl("264618547",setquiz._uploaddir,0);
Common.LogImpl("264618548",setquiz._uploadname,0);
// The extension is taken after the last dot, so "notes.pdf" gives "pdf". A name with no dot gives
// lastIndexOf -1, so the whole name is used.
setquiz._fileextension = _selected.substring(_selected.lastIndexOf(".")+1);
setquiz.mostCurrent._lblfc.setText(BA.ObjectToCharSequence(_selected));
break;

case 21:
this.state = -1;
// The final state marks picking as finished and ends the sub on the next loop pass.
setquiz._pickermode = 1;
break;

default:
break;

            }
        }
    }
}
/**
 * Loads the setquiz layout, colors the header and buttons from _info._col, and opens the local
 * database. In update mode it also fills the form from the static saved fields.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("setquiz",mostCurrent.activityBA);
mostCurrent._pnl1_setquiztop.setColor(mostCurrent._info._col);
mostCurrent._btninsert.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,5,0,0).getObject());
mostCurrent._btndate.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,5,0,0).getObject());
mostCurrent._txtend.setBackground(new Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txtname.setBackground(new Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txtstart.setBackground(new Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txttime.setBackground(new Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal));
// The start and end hour fields accept at most 2 characters, which keeps them in the range checked
// by _btninsert_click.
mostCurrent._ime.SetLengthFilter(mostCurrent._txtstart.getObject(),2);
mostCurrent._ime.SetLengthFilter(mostCurrent._txtend.getObject(),2);
// The database file lives in the internal folder. The true argument lets Initialize create the
// file if it does not exist yet.
if (!mostCurrent._database.IsInitialized()) { 
mostCurrent._database.Initialize(File.getDirInternal(),"syma.db",true);
 };
// in update mode the form is filled with the stored quiz
if (_update==1) { 
// An existing link shows the download button, and the labels switch to offer choosing a new file.
if (_filelink.length()>4) { 
mostCurrent._btndon.setVisible(true);
mostCurrent._lblfc.setText(BA.ObjectToCharSequence("\u0642\u0628\u0644\u0627 \u06cc\u06a9 \u0641\u0627\u06cc\u0644 \u0622\u067e\u0644\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a"));
mostCurrent._btnfc.setText(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0627\u06cc\u0644 \u062c\u062f\u06cc\u062f"));
 };
mostCurrent._txtname.setText(BA.ObjectToCharSequence(_quizname));
PersianDate _p = new PersianDate();
// For example, "2024-03-15" yields 2024, 3 and 15, which go to PersianDate.getDate with "/" as
// separator. A shorter string makes substring throw.
String _dt = _p.getDate((int) Double.parseDouble(_saveddate.substring(0,4)),(int) Double.parseDouble(_saveddate.substring(5,7)),(int) Double.parseDouble(_saveddate.substring(8)),"/");
// Keeps the stored date unconverted, so an update made without picking a new date resends it as
// is.
_enddate = _saveddate;
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_dt));
mostCurrent._txttime.setText(BA.ObjectToCharSequence(_savedtime));
mostCurrent._txtstart.setText(BA.ObjectToCharSequence(_savedstart));
mostCurrent._txtend.setText(BA.ObjectToCharSequence(_savedend));
mostCurrent._btninsert.setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634"));
 };
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
// Back while the picker panel is open removes the panel and consumes the key. Returning false on
// back lets HandleKeyDelayed finish the activity.
if (_keycode==KeyCodes.KEYCODE_BACK && _pickervisible==1) { 
mostCurrent._panel1.RemoveView();
_pickervisible = 0;
return true;
 };
return false;
}
public static String _afterdatepicker(String[] _date) throws Exception{
// Expects date[0] as year/month/day. For example "1402/4/7" yields 1402, 4 and 7 for
// _info._persiantogregorian. A string without '/' makes substring throw.
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_date[0]));
String _selecteddate = _date[0];
Common.LogImpl("263700995",_selecteddate,0);
_enddate = mostCurrent._info._persiantogregorian(mostCurrent.activityBA,(int) Double.parseDouble(_selecteddate.substring(0,_selecteddate.indexOf("/"))),(int) Double.parseDouble(_selecteddate.substring(_selecteddate.indexOf("/")+1,_selecteddate.lastIndexOf("/"))),(int) Double.parseDouble(_selecteddate.substring(_selecteddate.lastIndexOf("/")+1)));
return "";
}
public static String _btndate_click() throws Exception{
Phone.getSdkVersion();
// Stores "setquiz" in the shared _info._hinttext field, then starts the datepicker activity.
mostCurrent._info._hinttext = "setquiz";
Common.StartActivity(processBA,mostCurrent._datepicker.getObject());
return "";
}
public static String _btndon_click() throws Exception{
// Opens the stored file link in a browser through a view intent.
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_filelink));
return "";
}
public static String _btnfc_click() throws Exception{
// The "FilePicker" event prefix routes the result to _filepicker_result. Several files may be
// chosen, only files are offered, and new-folder creation is disabled.
_filepicker.Initialize(processBA,"FilePicker");
_filepicker.setDisableNewFolderButton(true);
_filepicker.setDisableSortButton(false);
_filepicker.setOnlyOneItem(false);
_filepicker.setEnableQuitButton(false);
_filepicker.Show(_filepicker.CHOICE_TYPE_FILES);
return "";
}
public static String _btninsert_click() throws Exception{
int _start = 0;
int _end = 0;
String _stringdata = "";
// Both hour fields must be non-empty before parsing. Text that is not a number makes parseDouble
// throw.
if (!mostCurrent._txtstart.getText().equals("") && !mostCurrent._txtend.getText().equals("")) { 
_start = (int)(Double.parseDouble(mostCurrent._txtstart.getText()));
_end = (int)(Double.parseDouble(mostCurrent._txtend.getText()));
// For example, start 8 and end 10 pass, start 10 and end 10 fail, and start 23 and end 24 pass.
// Start may be 0.
if (_start<=23 && _end<=24 && _start<_end) { 
// Connectivity is checked before any upload or request is started.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
if (_update==1) { 
if (!mostCurrent._txtname.getText().equals("") && !mostCurrent._lbldate.getText().equals("") && !mostCurrent._txttime.getText().equals("") && !mostCurrent._txtstart.getText().equals("") && !mostCurrent._txtend.getText().equals("")) { 
// a selected file is uploaded first, the quiz is sent from the upload callback
if (_uploaddir.length()>2 && _uploadname.length()>2) { 
// Sets the caller module, callback sub name and extension on prupload, then queues u_show with the
// file location. _upquiz_complete posts the update with the uploaded file URL.
mostCurrent._prupload._callermodule = "setquiz";
mostCurrent._prupload._callbacksub = "upquiz_complete";
mostCurrent._prupload._fileextension = _fileextension;
Common.CallSubDelayed3(processBA,mostCurrent._prupload.getObject(),"u_show",_uploaddir,_uploadname);
 }else {
// The job is named updatequiz, which _jobdone handles as case 1. Only the quiz name is
// URL-encoded. The whole string passes through _info._encoderequest before it is posted to _requrl
// plus setquiz.php.
mostCurrent._httpjob._initialize(processBA,"updatequiz",setquiz.getObject());
_stringdata = "gdid="+BA.NumberToString(_selectedgdid)+"&quizid="+BA.NumberToString(_selectedquizid)+"&quizname="+URLEncoder.encode(mostCurrent._txtname.getText(),"UTF-8")+"&quiztime="+mostCurrent._txttime.getText()+"&enddate="+_enddate+"&timestart="+mostCurrent._txtstart.getText()+"&timeend="+mostCurrent._txtend.getText()+"&action=updatequiz&file="+_filelink;
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"setquiz.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_stringdata));
// The dialog stays up until _jobdone hides it on the job's completion.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),false);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",true);
 };
 }else {
if (!mostCurrent._txtname.getText().equals("") && !mostCurrent._lbldate.getText().equals("") && !mostCurrent._txttime.getText().equals("") && !mostCurrent._txtstart.getText().equals("") && !mostCurrent._txtend.getText().equals("")) { 
if (_uploaddir.length()>2 && _uploadname.length()>2) { 
// The insert path uses the same upload handoff, but names setquiz2_complete as the callback.
mostCurrent._prupload._callermodule = "setquiz";
mostCurrent._prupload._callbacksub = "setquiz2_complete";
mostCurrent._prupload._fileextension = _fileextension;
Common.CallSubDelayed3(processBA,mostCurrent._prupload.getObject(),"u_show",_uploaddir,_uploadname);
 }else {
// The insertquiz job is handled as case 0 in _jobdone. Without an attachment no file parameter is
// sent.
mostCurrent._httpjob._initialize(processBA,"insertquiz",setquiz.getObject());
_stringdata = "gdid="+BA.NumberToString(_selectedgdid)+"&quizname="+URLEncoder.encode(mostCurrent._txtname.getText(),"UTF-8")+"&quiztime="+mostCurrent._txttime.getText()+"&enddate="+_enddate+"&timestart="+mostCurrent._txtstart.getText()+"&timeend="+mostCurrent._txtend.getText()+"&action=insertquiz";
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"setquiz.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_stringdata));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),false);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",true);
 };
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
 };
 }else {
// Reached when the hours are outside the allowed range or start is not below end.
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f",false);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",true);
 };
return "";
}
public static String _btnquestion_click() throws Exception{
SQL.CursorWrapper _c = null;
int _quizid = 0;
_c = new SQL.CursorWrapper();
// Reads every stored quiz row. The row count decides whether a quiz id can be handed on.
_c.setObject(mostCurrent._database.ExecQuery("SELECT * FROM quizteacher "));
// the most recently stored quiz
if (_c.getRowCount()==0) { 
_c.Close();
return "";
 };
_c.setPosition(_c.getRowCount()-1);
_quizid = _c.GetInt("quizid");
// The quiz id from the last row is set on setquestion's quizId field. The cursor is then closed
// and this activity finishes.
Common.StartActivity(processBA,mostCurrent._setquestion.getObject());
mostCurrent._setquestion.quizId = _quizid;
_c.Close();
mostCurrent._activity.Finish();
return "";
}
public static String _showdatepicker() throws Exception{
// The panel is initialized with event prefix "panel1" and filled from the datepicker layout. It is
// then added over the whole activity at 100% width and height.
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"panel1");
mostCurrent._panel1.LoadLayout("datepicker",mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._panel1.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_pickervisible = 1;
return "";
}
public static String _daydown_click() throws Exception{
// at day 1 wrap around to the last day of the current Persian month
if (mostCurrent._lday.getText().equals(BA.NumberToString(1))) { 
// For example, day 1 in month 8 becomes 30. In month 12 it becomes 30 for year 1403, since 1403 %
// 4 is 3, and 29 for year 1402.
int _month = _persianmonth;
if (_month<7) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(31)));
 }else if(_month>6 && _month<12) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(30)));
 }else if(_persianmonth==12) { 
if (Double.parseDouble(mostCurrent._lyear.getText())%4.0==3.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(30)));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(29)));
 };
 };
 }else {
// Decrementing goes through a double, so "15" becomes "14.0". The following replace of ".0" turns
// it back into "14".
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.valueOf(Double.parseDouble(mostCurrent._lday.getText())-1.0)));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
public static String _dayup_click() throws Exception{
// wrap around to day 1 after the last day of the current Persian month
if (mostCurrent._lday.getText().equals(BA.NumberToString(29)) && _persianmonth==12 && Double.parseDouble(mostCurrent._lyear.getText())%4.0!=3.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(1)));
 }else if(mostCurrent._lday.getText().equals(BA.NumberToString(30)) && _persianmonth>6) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(1)));
 }else if(mostCurrent._lday.getText().equals(BA.NumberToString(31))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(1)));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.valueOf(Double.parseDouble(mostCurrent._lday.getText())+1.0)));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
public static void _filepicker_result(int _count,String _path,String _selected) throws Exception{
// The parent is passed as null. The first resume runs synchronously, either to the end or, with
// several files, until its Sleep.
ResumableSub_FilePicker_Result rsub = new ResumableSub_FilePicker_Result(null,_count,_path,_selected);
rsub.resume(processBA, null);
}
public static String _globals() throws Exception{
// Fresh wrappers are created on every activity creation. LoadLayout in _activity_create then binds
// them to the layout's views.
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._txtdate = new EditTextWrapper();
mostCurrent._txtend = new EditTextWrapper();
mostCurrent._txtname = new EditTextWrapper();
mostCurrent._txtstart = new EditTextWrapper();
mostCurrent._txttime = new EditTextWrapper();
mostCurrent._btninsert = new ButtonWrapper();
mostCurrent._btnquestion = new ButtonWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._httpjob = new httpjob();
mostCurrent._database = new SQL();
mostCurrent._ime = new IME();
mostCurrent._lyear = new LabelWrapper();
mostCurrent._lmonth = new LabelWrapper();
mostCurrent._lday = new LabelWrapper();
_persianyear = 0;
_persianmonth = 0;
_persianday = 0;
mostCurrent._monthnames = new List();
// For example, day 1 of 2024 traces through _gregoriantojalali to 14021011.
_todaydate = _gregoriantojalali(DateTime.GetDayOfYear(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()));
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._answer = new ButtonWrapper();
mostCurrent._daydown = new ButtonWrapper();
mostCurrent._dayup = new ButtonWrapper();
mostCurrent._monthdown = new ButtonWrapper();
mostCurrent._monthup = new ButtonWrapper();
mostCurrent._pndp = new PanelWrapper();
mostCurrent._yeardown = new ButtonWrapper();
mostCurrent._yearup = new ButtonWrapper();
_pickervisible = 0;
mostCurrent._btndate = new ButtonWrapper();
mostCurrent._pnl1_setquiztop = new PanelWrapper();
// The end date and the upload selection are cleared on every creation, so they do not carry over
// from a previous instance.
_enddate = "";
mostCurrent._lblfc = new LabelWrapper();
mostCurrent._btnfc = new ButtonWrapper();
_uploaddir = "";
_uploadname = "";
_fileextension = "";
_pickermode = 0;
mostCurrent._btndon = new ButtonWrapper();
return "";
}
public static String _jobdone(httpjob _job) throws Exception{
String _json = "";
int _status = 0;
// The progress dialog is hidden first, whether the job succeeded or failed.
Common.ProgressDialogHide();
if (_job._success) { 
Common.LogImpl("263373315",_job._getstring().trim(),0);
// The decoded response is parsed as a number below. A non-numeric body makes parseDouble throw.
_json = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// Returns the index of the job name in the list: insertquiz gives 0 and updatequiz gives 1. Any
// other name returns -1 and matches no case.
switch (BA.switchObjectToInt(_job._jobname,"insertquiz","updatequiz")) {
case 0: {
_status = (int)(Double.parseDouble(_json));
// Status 1 reports success, status 2 shows a failure toast, and any other status is silently
// ignored.
if (_status==1) { 
Common.Msgbox(BA.ObjectToCharSequence("\u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0648 \u062f\u0631\u062c \u0633\u0648\u0627\u0644 \u0628\u0631\u0627\u06cc \u0622\u0632\u0645\u0648\u0646 \u0633\u0648\u0627\u0644 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f "),BA.ObjectToCharSequence("\u0622\u0632\u0645\u0648\u0646 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f"),mostCurrent.activityBA);
// Queues lblup_Click on the quizteacher module, then closes this activity.
Common.CallSubDelayed(processBA,mostCurrent._quizteacher.getObject(),"lblup_Click");
mostCurrent._activity.Finish();
 }else if(_status==2) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u0622\u0632\u0645\u0648\u0646 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f",true);
 };
 break; }
case 1: {
_status = (int)(Double.parseDouble(_json));
if (_status==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0622\u0632\u0645\u0648\u0646 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0634\u062f",true);
Common.CallSubDelayed(processBA,mostCurrent._quizteacher.getObject(),"lblup_Click");
mostCurrent._activity.Finish();
 }else if(_status==2) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0622\u0632\u0645\u0648\u0646 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f",true);
 };
 break; }
}
;
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u060c \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
public static int _gregoriantojalali(int _dayofyear,int _year) throws Exception{
// days counted from the start of a Persian four-year cycle
int _days = (int) (_dayofyear+(_year-1)*365.25)-226899;
// For example, day 1 of 2024 gives int(1 + 2023 × 365.25) - 226899 = 512002. That is cycle 350,
// with 652 days into the cycle.
int _cycle = (int) (_days/1461.0);
int _dayincycle = _days%1461;
int _jalaliyear = 0;
// Days 0 to 365 fall in year 1 of the cycle, 366 to 730 in year 2, 731 to 1096 in year 3 and the
// rest in year 4. Each later year subtracts the days before it.
if (_dayincycle<366) { 
_jalaliyear = _cycle*4+1;
 }else if(_dayincycle>365 && _dayincycle<731) { 
_dayincycle -= 365;
_jalaliyear = _cycle*4+2;
 }else if(_dayincycle>730 && _dayincycle<1097) { 
_dayincycle -= 730;
_jalaliyear = _cycle*4+3;
 }else if(_dayincycle>1096) { 
_dayincycle -= 1096;
_jalaliyear = _cycle*4+4;
 }else {
_dayincycle = 0;
 };
// In the example, 652 falls in year 2, which leaves day 287 of year 350 × 4 + 2 = 1402. That day
// is then packed as 14021011.
return _dayofyeartodate(_dayincycle,_jalaliyear);
}
public static String _monthdown_click() throws Exception{
int _month = _persianmonth;
if (_month==1) { 
_persianmonth = 12;
// Get(11) reads the twelfth entry. _monthnames is filled only by _formatdatefromint or
// _formatpickerdate, so one of those must run first.
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(12-1)));
// the last month has 30 days in a leap year and 29 otherwise
if (Double.parseDouble(mostCurrent._lyear.getText())%4.0==3.0) { 
if (Double.parseDouble(mostCurrent._lday.getText())>30.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(30)));
 };
 }else if(Double.parseDouble(mostCurrent._lday.getText())>29.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(29)));
 };
 }else {
// Other months step down by one and take their label from the list. The day is left unchanged
// here.
_persianmonth = _month-1;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_persianmonth-1)));
 };
return "";
}
public static String _monthup_click() throws Exception{
int _month = _persianmonth;
if (_month==12) { 
_persianmonth = 1;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(1-1)));
 }else {
_persianmonth = _month+1;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_persianmonth-1)));
// Entering months 7 to 11 clamps a day of 31 to 30.
if (_persianmonth>6 && _persianmonth<12 && Double.parseDouble(mostCurrent._lday.getText())>30.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(30)));
 };
// Moving up into month 12 clamps a day above 29 to 29 unless the year % 4 is 3.
if (_persianmonth==12 && Double.parseDouble(mostCurrent._lyear.getText())%4.0!=3.0 && Double.parseDouble(mostCurrent._lday.getText())>29.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(29)));
 };
 };
// Removes a ".0" suffix that a number-to-text conversion could leave in the day label.
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
public static String  _p_oncancel() throws Exception{
Common.LogImpl("263242241","cancel",0);
return "";
}
public static String  _p_ondateset(int _day,int _month,int _year) throws Exception{
Common.LogImpl("263176705",BA.NumberToString(_day)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_year),0);
// Writes the date in day/month/year order, unlike the year/month/day form used by the formatting
// subs.
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(BA.NumberToString(_day)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_year)));
return "";
}
public static String  _p_ondismiss() throws Exception{
Common.LogImpl("263307777","dismiss",0);
return "";
}
public static String _process_globals() throws Exception{
// Runs once per process. These statics are not reset when the activity is recreated.
_selectedgdid = 0;
_update = 0;
_selectedquizid = 0;
_filedir = "";
_saveddate = "";
_savedtime = "";
_savedstart = "";
_savedend = "";
_quizname = "";
_filelink = "";
_filepicker = new Hitex_Material_FilePicker();
return "";
}
public static String _setquiz2_complete(String _fileurl) throws Exception{
httpjob _newjob = null;
String _stringdata = "";
// A new job per call, named insertquiz, so _jobdone reports it as an insert. The form values are
// read through mostCurrent, so the activity must still be current.
_newjob = new httpjob();
_newjob._initialize(processBA,"insertquiz",setquiz.getObject());
_stringdata = "gdid="+BA.NumberToString(_selectedgdid)+"&quizname="+URLEncoder.encode(mostCurrent._txtname.getText(),"UTF-8")+"&quiztime="+mostCurrent._txttime.getText()+"&enddate="+_enddate+"&timestart="+mostCurrent._txtstart.getText()+"&timeend="+mostCurrent._txtend.getText()+"&action=insertquiz&file="+_fileurl;
_newjob._poststring(mostCurrent._info._requrl+"setquiz.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_stringdata));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),false);
return "";
}
public static String _formatdatefromint(int _date) throws Exception{
int _monthnumber = 0;
int _yearnumber = 0;
String _fulldate = "";
mostCurrent._monthnames.Initialize();
mostCurrent._monthnames.AddAll(Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
// the date is packed as yyyymmdd
_persianday = _date%100;
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(_persianday)));
// 14020407 / 100.0 = 140204.07, and % 100 gives 4.07, which is truncated to month 4. The year is
// 14020407 / 10000.0 truncated to 1402.
_monthnumber = (int) (_date/100.0%100.0);
_persianmonth = _monthnumber;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_monthnumber-1)));
_yearnumber = (int) (_date/10000.0);
_persianyear = _yearnumber;
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Integer.valueOf(_yearnumber)));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
_fulldate = mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_fulldate));
// Also closes the picker panel after the chosen date is written into _lbldate.
mostCurrent._panel1.RemoveView();
return _fulldate;
}
public static String _formatpickerdate(int _date) throws Exception{
int _monthnumber = 0;
int _yearnumber = 0;
mostCurrent._monthnames.Initialize();
mostCurrent._monthnames.AddAll(Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
// The same unpacking as _formatdatefromint, but only the stepper labels are set. _lbldate and the
// panel are left untouched.
_persianday = _date%100;
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(_persianday)));
_monthnumber = (int) (_date/100.0%100.0);
_persianmonth = _monthnumber;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_monthnumber-1)));
_yearnumber = (int) (_date/10000.0);
_persianyear = _yearnumber;
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Integer.valueOf(_yearnumber)));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
}
public static String _showweekday(int _day) throws Exception{
String _name;
// For example, day 6 gives remainder 0 and the first name. A day below -1 gives a negative
// remainder, which picks the empty default.
switch ((_day+1)%7) {
case 0:
_name = "\u0634\u0646\u0628\u0647";
break;
case 1:
_name = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
break;
case 2:
_name = "\u062f\u0648\u0634\u0646\u0628\u0647";
break;
case 3:
_name = "\u0633\u0647 \u0634\u0646\u0628\u0647";
break;
case 4:
_name = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
break;
case 5:
_name = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
break;
case 6:
_name = "\u062c\u0645\u0639\u0647";
break;
default:
_name = "";
break;
}
mostCurrent._info._showtoast(mostCurrent.activityBA,_name,false);
return "";
}
public static String _upquiz_complete(String _fileurl) throws Exception{
httpjob _newjob = null;
String _stringdata = "";
_newjob = new httpjob();
// Mirrors _setquiz2_complete for updates. It adds quizid, and its job name routes the reply to
// case 1 in _jobdone.
_newjob._initialize(processBA,"updatequiz",setquiz.getObject());
_stringdata = "gdid="+BA.NumberToString(_selectedgdid)+"&quizid="+BA.NumberToString(_selectedquizid)+"&quizname="+URLEncoder.encode(mostCurrent._txtname.getText(),"UTF-8")+"&quiztime="+mostCurrent._txttime.getText()+"&enddate="+_enddate+"&timestart="+mostCurrent._txtstart.getText()+"&timeend="+mostCurrent._txtend.getText()+"&action=updatequiz&file="+_fileurl;
_newjob._poststring(mostCurrent._info._requrl+"setquiz.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_stringdata));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),false);
return "";
}
public static String _yeardown_click() throws Exception{
// The year steps through a double, so 1403 becomes "1402.0" until the replace below strips the
// suffix.
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.valueOf(Double.parseDouble(mostCurrent._lyear.getText())-1.0)));
// For example, leaving 1403 (1403 % 4 is 3) for 1402 while in month 12 on day 30 clamps the day to
// 29.
if (_persianmonth==12 && (Double.parseDouble(mostCurrent._lyear.getText())+1.0)%4.0==3.0 && mostCurrent._lday.getText().equals(BA.NumberToString(30))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(29)));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
public static String _yearup_click() throws Exception{
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.valueOf(Double.parseDouble(mostCurrent._lyear.getText())+1.0)));
// Checks the year being left. Moving from 1403 to 1404 in month 12 on day 30 clamps the day to 29.
if (_persianmonth==12 && (Double.parseDouble(mostCurrent._lyear.getText())-1.0)%4.0==3.0 && mostCurrent._lday.getText().equals(BA.NumberToString(30))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(29)));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
public static int _dayofyeartodate(int _day,int _year) throws Exception{
// converts a day of the Persian year to the packed yyyymmdd form
int _month = 0;
// Months 1 to 6 have 31 days, months 7 to 11 have 30, and any day above 336 falls in month 12. For
// example, day 287 is month 10, day 11.
if (_day<32) { 
_month = 1;
 }else if(_day<63 && _day>31) { 
_month = 2;
_day -= 31;
 }else if(_day<94 && _day>62) { 
_month = 3;
_day -= 62;
 }else if(_day<125 && _day>93) { 
_month = 4;
_day -= 93;
 }else if(_day<156 && _day>124) { 
_month = 5;
_day -= 124;
 }else if(_day<187 && _day>155) { 
_month = 6;
_day -= 155;
 }else if(_day<217 && _day>186) { 
_month = 7;
_day -= 186;
 }else if(_day<247 && _day>216) { 
_month = 8;
_day -= 216;
 }else if(_day<277 && _day>246) { 
_month = 9;
_day -= 246;
 }else if(_day<307 && _day>276) { 
_month = 10;
_day -= 276;
 }else if(_day<337 && _day>306) { 
_month = 11;
_day -= 306;
 }else if(_day>336) { 
_month = 12;
_day -= 336;
 }else {
// This branch cannot be reached for any integer day. Day 0 or below lands in month 1 with that day
// unchanged.
_day = 0;
 };
// Packs the result as yyyymmdd. For example, year 1402, month 10, day 11 gives 14021011.
return _year*10000+_month*100+_day;
}
}
