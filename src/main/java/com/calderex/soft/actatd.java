/*
 * Shows a scrolling list of attendance records fetched from a server, one card per record, with a
 * spinner that filters by course and a picked date that filters by day. Once the first layout is
 * measured, the lifecycle code builds the BA contexts and raises "globals" and then
 * "activity_create". _activity_create fills the spinner from the local gd table and posts an "atd"
 * HTTP job; _jobdone parses the reply into _attendancerows and draws the cards. _spn_itemclick and
 * _afterdatepicker later redraw from that same cached list without contacting the server, and all
 * of them share _topoffset as the running vertical position. Spinner entry p must always match
 * _courserows entry p-1.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields live for the whole process and are shared by every instance. Instance fields are
 * recreated by _globals each time an instance is created.
 */
public class actatd extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * event sub below reaches views and lists only through this reference.
	 */
	public static actatd mostCurrent;
	/**
	 * Weak handle to an instance that paused without finishing. The next onCreate finishes it if
	 * it is still alive and is not the new instance.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Becomes true once WaitForLayout sees a non-zero width. It is reset in every onCreate, so
     * each new instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create in this process has been raised, and passed to it as
     * the first-time flag.
     */
    static boolean isFirst = true;
    
/**
 * Created by the first onCreate in the process and reused afterwards. All events and hooks go
 * through it.
 */
public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    private static boolean processGlobalsRun;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA and loads the sub table. Later
		// instances instead finish a previous instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.actatd");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
				
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actatd).");
				p.finish();
			}
		}
        // The activity counts as paused from here until afterFirstLayout clears the flag and
        // raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the process's link to any older activity BA. A new one is set in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new instance's WaitForLayout does not return early on a flag left over from
		// an earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, polling starts after 5 ms. Otherwise wl is only
        // handed to that call and this method posts nothing.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width. It then pins the measured size
	 * and runs afterFirstLayout exactly once. It does nothing if layout is already done or there
	 * is no current instance.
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
			// Copies the measured height and width into the layout params, so later layout passes
			// use these fixed pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create sequence in a fixed order: activity BA, shell events, process globals,
	 * instance globals, activity_create, then resume.
	 */
	private void afterFirstLayout() {
        // A poll that fires for an instance that has already been replaced does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.actatd");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell-mode runtime check. In that mode, SHELL is raised for the first instance only and
        // CREATE for every instance, and the activity wrapper is then reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.actatd", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then this instance's globals, must both be in place before
        // activity_create reads _database, _gdcursor and the view fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actatd) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared right after the create event. If another instance became current
		// during that event, this one skips its resume.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actatd) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later, invalidateOptionsMenu is called by reflection so menu items added
        // during create get built. Any failure is only printed.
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
		// The list is created lazily. Items keep insertion order, which becomes their order in the
		// menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
			// The action bar home button is enabled only when an activity_actionbarhomeclick sub
			// exists. Reflection errors are printed and ignored.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, this returns false and no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar get setShowAsAction, and only on SDK 11 and
                    // later.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with BA.cul, so a click raises "<name>_click" in
            // lowercase.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This single item id is routed to activity_actionbarhomeclick and consumed. Every other item
    // goes to the default handler.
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
       // The event is raised only when a matching sub exists, passing the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Turns a menu click into the item's "<event>_click" event, with the item title as the sender.
	 * The click is always reported as handled.
	 */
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
		return actatd.class;
	}
	/**
	 * Caches whether the key subs exist. Each stays null until the first key event, then keeps
	 * that answer for the instance's lifetime.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and later, Back is consumed at once and the keypress event runs later on
            // the handler. Other keys run synchronously and fall through to the default handling
            // when the sub does not consume them.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
    /**
     * Raises activity_keypress either directly or later through the handler. The sub's result
     * decides whether the key is consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as consumed. False on Back finishes the activity. False
            // on any other key returns false, so onKeyDown passes the key to super.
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
		// Same rule as keypress: a null or true result from activity_keyup consumes the key,
		// otherwise super handles it.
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
		// Stores the new intent so later getIntent calls see it rather than the one that first
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has built _activity, or for an instance that is no longer
        // current, only super.onPause runs.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actatd) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actatd) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. Static
        // subs must not run against this instance after this point.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A weak reference is kept only when the activity is not finishing, so that the next
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, there is no earlier instance left for a later onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs after the rest of
        	// onResume and the hook.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the handler only if the instance it was made for is still
     * mostCurrent. That is checked both before and after the pause flag is cleared.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            final actatd mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actatd) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first. The hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
/**
 * Raises "globals", which runs _globals and recreates this instance's view wrappers and lists.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	
}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per permission. A grant result of 0 is passed as
		// true and anything else as false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Calls main's initializeProcessGlobals by reflection. Any failure, including a missing class or
 * method, is rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public Common __c = null;
/**
 * Cursor over every row of the gd table. It lives for the process; _activity_create closes it and
 * replaces it on each create.
 */
public static SQL.CursorWrapper _gdcursor = null;
public static SQL.CursorWrapper _cursorcache = null;
/**
 * Opened on syma2.db in the internal directory the first time _activity_create runs in the
 * process, and reused afterwards.
 */
public static SQL _database = null;
/**
 * gdid of the course last chosen in the spinner. It stays 0 until a course entry other than the
 * first is picked.
 */
public static int _selectedgdid = 0;
/**
 * Last picked date converted to a zero-padded "yyyy/MM/dd" string. It is compared against each
 * row's date1 with "-" replaced by "/".
 */
public static String _todaydate = "";
public ButtonWrapper _btndate = null;
public ImageViewWrapper _imgadd = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _lblcause = null;
public LabelWrapper _lbldate = null;
public PanelWrapper _pnl = null;
public ScrollViewWrapper _scrl = null;
public SpinnerWrapper _spn = null;
public PanelWrapper _top = null;
/**
 * Rows from the last "atd" reply. Each is a map read for the keys date1, time1, darsname, status
 * and gdid, and every filter redraws from this list.
 */
public List _attendancerows = null;
/**
 * Y position, in pixels, where the next card goes. Every path that clears the scroll panel resets
 * it to 0.
 */
public static int _topoffset = 0;
/**
 * _lbldars, _lblday, _lblstatus and _pnlatd are filled right after each "pnlatd" load, on the
 * expectation that they point at the views of the card just loaded.
 */
public LabelWrapper _lbldars = null;
public LabelWrapper _lblday = null;
public LabelWrapper _lblstatus = null;
public PanelWrapper _pnlatd = null;
/**
 * One map per gd row, in the same order as spinner entries 1, 2, and so on.
 */
public List _courserows = null;
public ButtonWrapper _btnsabt = null;
/**
 * Module references. This class uses _info, _constantresource and _datepicker from them.
 */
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
/**
 * Handles HTTP job replies. Only the job named "atd" is handled, and it replaces _attendancerows
 * and redraws every card. A failed job leaves the list and the cards as they were.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _sh = "";
JSONParser _jp = null;
int _a = 0;
Map _m = null;
PersianDate _ps = null;
String _pdate = "";
String _dayname = "";
PanelWrapper _p1 = null;
int _status1 = 0;
// The progress dialog shown in _activity_create is hidden first, so it closes on success and on
// failure.
Common.ProgressDialogHide();
if (_job._success) { 
Common.LogImpl("225362435",_job._getstring().trim(),0);
// The raw reply is trimmed and passed through _info._decoderesponse before it is parsed as JSON.
_sh = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// switchObjectToInt maps "atd" to 0. Any other job name matches no case and changes nothing.
switch (BA.switchObjectToInt(_job._jobname,"atd")) {
case 0: {
// A repeated reply first drops the old rows and cards, so cards are not stacked twice.
if (mostCurrent._attendancerows.getSize()>0) { 
mostCurrent._attendancerows.Clear();
mostCurrent._scrl.getPanel().RemoveAllViews();
_topoffset = 0;
 };
Common.LogImpl("225362447","Back from Job:"+_job._jobname,0);
Common.LogImpl("225362448","Response from server: "+_sh,0);
_jp = new JSONParser();
_jp.Initialize(_sh);
// The decoded reply must be a top-level JSON array whose elements are objects. Each element
// becomes one card.
mostCurrent._attendancerows = _jp.NextArray();
// An empty array shows a toast and leaves the scroll panel empty.
if (mostCurrent._attendancerows.getSize()==0) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062d\u0636\u0648\u0631 \u0648 \u063a\u06cc\u0627\u0628\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",true);
 }else {
{
final int step29 = 1;
// The limit is size-1, so a list of 3 rows runs _a through 0, 1 and 2.
final int limit29 = (int) (mostCurrent._attendancerows.getSize()-1);
for (_a = (int) (0) ; (step29 > 0 && _a <= limit29) || (step29 < 0 && _a >= limit29); _a = ((int)(0 + _a + step29))  ) {
_m = new Map();
_m.setObject((java.util.Map)(mostCurrent._attendancerows.Get(_a)));
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"p");
// Each card gets a fresh panel, and the label fields are then set on the layout just loaded.
_p1.LoadLayout("pnlatd",mostCurrent.activityBA);
_pdate = BA.ObjectToString(_m.Get((Object)("date1")));
_ps = new PersianDate();
_dayname = "";
// The global date format must be "yyyy-MM-dd" before DateParse, so date1 is expected in that form,
// for example "2023-03-21".
DateTime.setDateFormat("yyyy-MM-dd");
// DateTime day-of-week values 1 to 7 each pick a fixed label. Any other value leaves the day name
// empty.
switch (DateTime.GetDayOfWeek(DateTime.DateParse(_pdate))) {
case 1: {
_dayname = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
 break; }
case 2: {
_dayname = "\u062f\u0648\u0634\u0646\u0628\u0647";
 break; }
case 3: {
_dayname = "\u0633\u0647 \u0634\u0646\u0628\u0647";
 break; }
case 4: {
_dayname = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
 break; }
case 5: {
_dayname = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
 break; }
case 6: {
_dayname = "\u062c\u0645\u0639\u0647";
 break; }
case 7: {
_dayname = "\u0634\u0646\u0628\u0647";
 break; }
default: {
_dayname = "";
 break; }
}
;
// The Y-M-D parts are cut at fixed offsets. "2023-03-21" gives 2023, 3 and 21, which go to
// _ps.getDate with a "/" separator, followed by the time1 text.
mostCurrent._lblday.setText(BA.ObjectToCharSequence(_dayname+" "+_ps.getDate((int) (Double.parseDouble(_pdate.substring(0,4))),(int) (Double.parseDouble(_pdate.substring(5,7))),(int) (Double.parseDouble(_pdate.substring(8))),"/")+" \u0633\u0627\u0639\u062a : "+BA.ObjectToString(_m.Get((Object)("time1")))));
mostCurrent._lbldars.setText(BA.ObjectToCharSequence(_m.Get((Object)("darsname"))));
_status1 = (int)(BA.ObjectToNumber(_m.Get((Object)("status"))));
// Status 1, 2 and 3 each set a fixed text and a rounded background made with _createcolor1. Any
// other value leaves the label as the layout defined it.
if (_status1==1) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-16742144,5,0,0)).getObject());
 }else if(_status1==2) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u063a\u0627\u06cc\u0628"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-4776932,5,0,0)).getObject());
 }else if(_status1==3) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0627\u062e\u06cc\u0631"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-867555,5,0,0)).getObject());
 };
mostCurrent._lblday.setTextColor(mostCurrent._info._dx);
mostCurrent._lblday.setTextSize((float) (14));
mostCurrent._lblday.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldars.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldars.setTextColor(mostCurrent._info._dx);
mostCurrent._lbldars.setTextSize((float) (14));
mostCurrent._lblstatus.setTextColor(Colors.White);
mostCurrent._lblstatus.setTextSize((float) (14));
mostCurrent._lblstatus.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._pnlatd.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.White,10,0,0)).getObject());
// Each card is added at the current offset, with width 100%x and height 100%y.
mostCurrent._scrl.getPanel().AddView(_p1.getObject(),0,_topoffset,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The stride uses _pnlatd's height plus 2%y, not the added height. With a 300 px card and 2%y of
// 40 px, cards land at 0, 340 and 680.
_topoffset = (int) (_topoffset+mostCurrent._pnlatd.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// The inner panel grows to the running offset, so the scroll view can reach the last card.
mostCurrent._scrl.getPanel().setHeight(_topoffset);
 }
};
 }
;
 break; }
}
;
 }else {
// A failed job shows a message box with fixed text instead of any cards.
Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Builds the screen, fills the course spinner from the local gd table, and posts the "atd"
 * request. Drawing waits for _jobdone.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _s = 0;
Map _mcourse = null;
int _gdid = 0;
String _darsname = "";
String _classname = "";
httpjob _job = null;
String _url = "";
// The "atd" layout must contain views named like the fields styled below, including the spinner
// and scroll view used later.
mostCurrent._activity.LoadLayout("atd",mostCurrent.activityBA);
mostCurrent._label1.setColor(mostCurrent._info._col);
mostCurrent._btndate.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,5,0,0)).getObject());
mostCurrent._lbldate.setTextColor(mostCurrent._info._dx);
mostCurrent._spn.setDropdownBackgroundColor(Colors.White);
mostCurrent._spn.setDropdownTextColor(mostCurrent._info._col);
mostCurrent._spn.setTextColor(mostCurrent._info._dx);
// The database is opened at most once per process. The create flag is true, so a missing file is
// created rather than failing.
if (!_database.IsInitialized()) { 
_database.Initialize(File.getDirInternal(),"syma2.db",true);
 };
// Both lists start empty on every create, before the spinner fill and before the reply arrives.
mostCurrent._courserows.Initialize();
mostCurrent._attendancerows.Initialize();
// The cursor from an earlier create is closed before it is replaced with a new query over the
// whole gd table.
if (_gdcursor.IsInitialized()) { 
_gdcursor.Close();
 };
_gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM gd"));
// The fixed first entry stands for all courses. _spn_itemclick treats position 0 as "show every
// row".
mostCurrent._spn.Add("\u0647\u0645\u0647 \u062f\u0631\u0648\u0633");
{
final int step16 = 1;
final int limit16 = (int) ( _gdcursor.getRowCount()-1);
for (_s = (int) (0) ; (step16 > 0 && _s <= limit16) || (step16 < 0 && _s >= limit16); _s = ((int)(0 + _s + step16))  ) {
// Each gd row adds one map to _courserows and one spinner entry, in the same order, which keeps
// spinner position p matched to _courserows index p-1.
_gdcursor.setPosition(_s);
_mcourse = new Map();
_mcourse.Initialize();
_gdid = _gdcursor.GetInt("gdid");
_darsname = _gdcursor.GetString("darsname");
_classname = _gdcursor.GetString("classname");
_mcourse.Put((Object)("gdid"),(Object)(_gdid));
_mcourse.Put((Object)("darsname"),(Object)(_darsname));
_mcourse.Put((Object)("classname"),(Object)(_classname));
mostCurrent._courserows.Add((Object)(_mcourse.getObject()));
mostCurrent._spn.Add(_darsname);
 }
};
_job = new httpjob();
// The job is named "atd" and targets this module, so its reply reaches _jobdone's case 0.
_job._initialize(processBA,"atd",actatd.getObject());
_url = mostCurrent._info._requrl+"manageschool.php";
// Posts to _requrl + "manageschool.php". The session id, school id and action "getatdsid" are
// joined as a query string and encoded by _info._encoderequest.
_job._poststring(_url,mostCurrent._info._encoderequest(mostCurrent.activityBA,"id="+BA.NumberToString(mostCurrent._info._sessionid)+"&school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=getatdsid"));
// The dialog cannot be cancelled by the user. It stays up until _jobdone hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),false);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Redraws only the rows whose date matches the picked date. Element 0 of the argument is read as
 * "y/m/d" text.
 */
public static String  _afterdatepicker(String[] _selecteddate) throws Exception{
PanelWrapper _p1 = null;
Map _m = null;
int _a = 0;
String _mapdate = "";
PersianDate _ps = null;
String _pdate = "";
String _dayname = "";
int _status1 = 0;
mostCurrent._scrl.getPanel().RemoveAllViews();
_topoffset = 0;
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_selecteddate[0]));
// Parts are cut at the first and last "/". "1402/1/1" gives 1402, 1 and 1, and each part is parsed
// as a double and then truncated to int.
final String _piclsdate = _selecteddate[0];
Common.LogImpl("225296901",_piclsdate,0);
// The conversion yields zero-padded "yyyy/MM/dd", for example "2023/03/21", matching date1 once
// its dashes are replaced.
_todaydate = _togregoriandate((int) (Double.parseDouble(_piclsdate.substring(0,_piclsdate.indexOf("/")))),(int) (Double.parseDouble(_piclsdate.substring(_piclsdate.indexOf("/")+1,_piclsdate.lastIndexOf("/")))),(int) (Double.parseDouble(_piclsdate.substring(_piclsdate.lastIndexOf("/")+1))));
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._attendancerows.getSize()-1);
for (_a = (int) (0) ; (step17 > 0 && _a <= limit17) || (step17 < 0 && _a >= limit17); _a = ((int)(0 + _a + step17))  ) {
_m = new Map();
_m.setObject((java.util.Map)(mostCurrent._attendancerows.Get(_a)));
// The spinner is set back to its first entry inside the loop, so this happens only when there is
// at least one row.
mostCurrent._spn.setSelectedIndex(0);
_mapdate = BA.ObjectToString(_m.Get((Object)("date1"))).replace("-","/");
Common.LogImpl("225296910",_todaydate,0);
Common.LogImpl("225296911",_mapdate,0);
// Only exact string equality is tested, so a date1 that is not zero-padded would never match.
if (_mapdate.equals(_todaydate)) { 
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"p");
_p1.LoadLayout("pnlatd",mostCurrent.activityBA);
_pdate = BA.ObjectToString(_m.Get((Object)("date1")));
_ps = new PersianDate();
_dayname = "";
DateTime.setDateFormat("yyyy-MM-dd");
switch (DateTime.GetDayOfWeek(DateTime.DateParse(_pdate))) {
case 1: {
_dayname = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
 break; }
case 2: {
_dayname = "\u062f\u0648\u0634\u0646\u0628\u0647";
 break; }
case 3: {
_dayname = "\u0633\u0647 \u0634\u0646\u0628\u0647";
 break; }
case 4: {
_dayname = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
 break; }
case 5: {
_dayname = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
 break; }
case 6: {
_dayname = "\u062c\u0645\u0639\u0647";
 break; }
case 7: {
_dayname = "\u0634\u0646\u0628\u0647";
 break; }
default: {
_dayname = "";
 break; }
}
;
mostCurrent._lblday.setText(BA.ObjectToCharSequence(_dayname+" "+_ps.getDate((int) (Double.parseDouble(_pdate.substring(0,4))),(int) (Double.parseDouble(_pdate.substring(5,7))),(int) (Double.parseDouble(_pdate.substring(8))),"/")+" \u0633\u0627\u0639\u062a : "+BA.ObjectToString(_m.Get((Object)("time1")))));
mostCurrent._lbldars.setText(BA.ObjectToCharSequence(_m.Get((Object)("darsname"))));
_status1 = (int)(BA.ObjectToNumber(_m.Get((Object)("status"))));
if (_status1==1) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-16742144,5,0,0)).getObject());
 }else if(_status1==2) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u063a\u0627\u06cc\u0628"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-4776932,5,0,0)).getObject());
 }else if(_status1==3) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0627\u062e\u06cc\u0631"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-867555,5,0,0)).getObject());
 };
mostCurrent._lblday.setTextColor(mostCurrent._info._dx);
mostCurrent._lblday.setTextSize((float) (14));
mostCurrent._lblday.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldars.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldars.setTextColor(mostCurrent._info._dx);
mostCurrent._lbldars.setTextSize((float) (14));
mostCurrent._lblstatus.setTextColor(Colors.White);
mostCurrent._lblstatus.setTextSize((float) (14));
mostCurrent._lblstatus.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._pnlatd.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.White,10,0,0)).getObject());
mostCurrent._scrl.getPanel().AddView(_p1.getObject(),0,_topoffset,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_topoffset = (int) (_topoffset+mostCurrent._pnlatd.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._scrl.getPanel().setHeight(_topoffset);
 };
 }
};
return "";
}
/**
 * Sets _info._hinttext to "actatd" before opening the date picker activity.
 */
public static String  _btndate_click() throws Exception{
mostCurrent._info._hinttext = "actatd";
Common.StartActivity(processBA,(Object)(mostCurrent._datepicker.getObject()));
return "";
}
/**
 * Recreates this instance's view wrappers and both lists, and zeroes the shared offset, selected
 * gdid and picked date. These are the objects that LoadLayout and the list Initialize calls in
 * _activity_create then work on.
 */
public static String  _globals() throws Exception{
mostCurrent._btndate = new ButtonWrapper();
mostCurrent._imgadd = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._lblcause = new LabelWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._pnl = new PanelWrapper();
mostCurrent._scrl = new ScrollViewWrapper();
mostCurrent._spn = new SpinnerWrapper();
mostCurrent._top = new PanelWrapper();
mostCurrent._attendancerows = new List();
_topoffset = 0;
mostCurrent._lbldars = new LabelWrapper();
mostCurrent._lblday = new LabelWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._pnlatd = new PanelWrapper();
mostCurrent._courserows = new List();
_selectedgdid = 0;
_todaydate = "";
mostCurrent._btnsabt = new ButtonWrapper();
return "";
}
public static String  _pnlatd_click() throws Exception{
return "";
}
/**
 * Runs once per process. The wrappers are created uninitialized; _activity_create opens the
 * database and replaces the cursor.
 */
public static String  _process_globals() throws Exception{
_database = new SQL();
_selectedgdid = 0;
_gdcursor = new SQL.CursorWrapper();
_cursorcache = new SQL.CursorWrapper();
return "";
}
/**
 * Redraws the cards for the chosen spinner entry. Position 0 shows every row, and any other
 * position shows only rows of that course.
 */
public static String  _spn_itemclick(int _position,Object _value) throws Exception{
Map _m = null;
int _a = 0;
Map _sm = null;
PanelWrapper _p1 = null;
String _pdate = "";
PersianDate _ps = null;
String _dayname = "";
int _status1 = 0;
// The date label is blanked, so the date filter no longer applies once a course is picked.
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(""));
mostCurrent._scrl.getPanel().RemoveAllViews();
_topoffset = 0;
// Scrolls back to the top, because the panel is rebuilt from offset 0.
mostCurrent._scrl.setScrollPosition(0);
if (_position==0) { 
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._attendancerows.getSize()-1);
for (_a = (int) (0) ; (step16 > 0 && _a <= limit16) || (step16 < 0 && _a >= limit16); _a = ((int)(0 + _a + step16))  ) {
_m = new Map();
_m.setObject((java.util.Map)(mostCurrent._attendancerows.Get(_a)));
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"p");
_p1.LoadLayout("pnlatd",mostCurrent.activityBA);
_pdate = BA.ObjectToString(_m.Get((Object)("date1")));
_ps = new PersianDate();
_dayname = "";
DateTime.setDateFormat("yyyy-MM-dd");
switch (DateTime.GetDayOfWeek(DateTime.DateParse(_pdate))) {
case 1: {
_dayname = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
 break; }
case 2: {
_dayname = "\u062f\u0648\u0634\u0646\u0628\u0647";
 break; }
case 3: {
_dayname = "\u0633\u0647 \u0634\u0646\u0628\u0647";
 break; }
case 4: {
_dayname = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
 break; }
case 5: {
_dayname = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
 break; }
case 6: {
_dayname = "\u062c\u0645\u0639\u0647";
 break; }
case 7: {
_dayname = "\u0634\u0646\u0628\u0647";
 break; }
default: {
_dayname = "";
 break; }
}
;
// In the show-all branch the day label gets a fixed prefix and tab separators, unlike the other
// two drawing paths.
mostCurrent._lblday.setText(BA.ObjectToCharSequence("\u0631\u0648\u0632 : "+_dayname+"\t"+_ps.getDate((int) (Double.parseDouble(_pdate.substring(0,4))),(int) (Double.parseDouble(_pdate.substring(5,7))),(int) (Double.parseDouble(_pdate.substring(8))),"/")+"\t\t\u0633\u0627\u0639\u062a : "+BA.ObjectToString(_m.Get((Object)("time1")))));
mostCurrent._lbldars.setText(BA.ObjectToCharSequence(_m.Get((Object)("darsname"))));
_status1 = (int)(BA.ObjectToNumber(_m.Get((Object)("status"))));
if (_status1==1) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-16742144,5,0,0)).getObject());
 }else if(_status1==2) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u063a\u0627\u06cc\u0628"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-4776932,5,0,0)).getObject());
 }else if(_status1==3) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0627\u062e\u06cc\u0631"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-867555,5,0,0)).getObject());
 };
mostCurrent._lblday.setTextColor(mostCurrent._info._dx);
mostCurrent._lblday.setTextSize((float) (14));
mostCurrent._lblday.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldars.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldars.setTextColor(mostCurrent._info._dx);
mostCurrent._lbldars.setTextSize((float) (14));
mostCurrent._lblstatus.setTextColor(Colors.White);
mostCurrent._lblstatus.setTextSize((float) (14));
mostCurrent._lblstatus.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._pnlatd.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.White,10,0,0)).getObject());
mostCurrent._scrl.getPanel().AddView(_p1.getObject(),0,_topoffset,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_topoffset = (int) (_topoffset+mostCurrent._pnlatd.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._scrl.getPanel().setHeight(_topoffset);
 }
};
 }else {
_sm = new Map();
// Position p reads _courserows at p-1, so position 3 reads index 2, the third gd row.
_sm.setObject((java.util.Map)(mostCurrent._courserows.Get((int) ((_position-1)))));
_selectedgdid = (int)(BA.ObjectToNumber(_sm.Get((Object)("gdid"))));
{
final int step39 = 1;
final int limit39 = (int) (mostCurrent._attendancerows.getSize()-1);
for (_a = (int) (0) ; (step39 > 0 && _a <= limit39) || (step39 < 0 && _a >= limit39); _a = ((int)(0 + _a + step39))  ) {
_m = new Map();
_m.setObject((java.util.Map)(mostCurrent._attendancerows.Get(_a)));
// Rows are matched on numeric gdid, so a gdid sent as the string "5" still equals 5.
if ((int)(BA.ObjectToNumber(_m.Get((Object)("gdid"))))==_selectedgdid) { 
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"p");
_p1.LoadLayout("pnlatd",mostCurrent.activityBA);
_pdate = BA.ObjectToString(_m.Get((Object)("date1")));
_ps = new PersianDate();
_dayname = "";
DateTime.setDateFormat("yyyy-MM-dd");
switch (DateTime.GetDayOfWeek(DateTime.DateParse(_pdate))) {
case 1: {
_dayname = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
 break; }
case 2: {
_dayname = "\u062f\u0648\u0634\u0646\u0628\u0647";
 break; }
case 3: {
_dayname = "\u0633\u0647 \u0634\u0646\u0628\u0647";
 break; }
case 4: {
_dayname = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
 break; }
case 5: {
_dayname = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
 break; }
case 6: {
_dayname = "\u062c\u0645\u0639\u0647";
 break; }
case 7: {
_dayname = "\u0634\u0646\u0628\u0647";
 break; }
default: {
_dayname = "";
 break; }
}
;
mostCurrent._lblday.setText(BA.ObjectToCharSequence(_dayname+" "+_ps.getDate((int) (Double.parseDouble(_pdate.substring(0,4))),(int) (Double.parseDouble(_pdate.substring(5,7))),(int) (Double.parseDouble(_pdate.substring(8))),"/")+" \u0633\u0627\u0639\u062a : "+BA.ObjectToString(_m.Get((Object)("time1")))));
mostCurrent._lbldars.setText(BA.ObjectToCharSequence(_m.Get((Object)("darsname"))));
_status1 = (int)(BA.ObjectToNumber(_m.Get((Object)("status"))));
if (_status1==1) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-16742144,5,0,0)).getObject());
 }else if(_status1==2) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u063a\u0627\u06cc\u0628"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-4776932,5,0,0)).getObject());
 }else if(_status1==3) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0627\u062e\u06cc\u0631"));
mostCurrent._lblstatus.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,-867555,5,0,0)).getObject());
 };
mostCurrent._lblday.setTextColor(mostCurrent._info._dx);
mostCurrent._lblday.setTextSize((float) (14));
mostCurrent._lblday.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldars.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._lbldars.setTextColor(mostCurrent._info._dx);
mostCurrent._lbldars.setTextSize((float) (14));
mostCurrent._lblstatus.setTextColor(Colors.White);
mostCurrent._lblstatus.setTextSize((float) (14));
mostCurrent._lblstatus.setTypeface(mostCurrent._constantresource._asset_typeface1.getObject());
mostCurrent._pnlatd.setBackground((mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.White,10,0,0)).getObject());
mostCurrent._scrl.getPanel().AddView(_p1.getObject(),0,_topoffset,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_topoffset = (int) (_topoffset+mostCurrent._pnlatd.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._scrl.getPanel().setHeight(_topoffset);
 };
 }
};
 };
return "";
}
// Converts a Persian (Jalali) year/month/day to a "yyyy/MM/dd" Gregorian string.
public static String  _togregoriandate(int _y,int _m,int _d) throws Exception{
List _fdays = null;
List _gefdays = null;
int _lyear = 0;
int _fyear = 0;
int _a = 0;
int _lmonth = 0;
int _lday = 0;
String _smonth = "";
String _sday = "";
// Cumulative day counts per source month. Index m-2 gives the days before month m, so m = 7 adds
// 186 to the day.
_gefdays = new List();
_gefdays.Initialize();
_gefdays.AddAll(Common.ArrayToList(new String[]{"31","62","93","124","155","186","216","246","276","306","336","365"}));
_fdays = new List();
_fdays.Initialize();
// Gregorian month lengths from January. February is patched to 29 below when the target year is
// leap.
_fdays.AddAll(Common.ArrayToList(new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"}));
if (_m>1) { 
_d = (int) (_d+(BA.ObjectToNumber(_gefdays.Get((int) (_m-2)))));
 };
// The year is offset by 621, and the day-of-year is offset by 79 into that Gregorian year.
_lyear = (int) (_y+621);
_fyear = (int) (_d+79);
// If the count passes the end of the year (366 when _isleapyear returns 1, otherwise 365), it
// wraps into the next year.
if (mostCurrent._info._isleapyear(mostCurrent.activityBA,_lyear)==1) { 
if (_fyear>366) { 
_fyear = (int) (_fyear-366);
_lyear = (int) (_lyear+1);
 };
 }else {
if (_fyear>365) { 
_fyear = (int) (_fyear-365);
_lyear = (int) (_lyear+1);
 };
 };
if (mostCurrent._info._isleapyear(mostCurrent.activityBA,_lyear)==1) { 
_fdays.Set((int) (1),(Object)(29));
 };
_a = (int) (0);
// Whole months are subtracted until the remainder fits the current month. For m = 7 and d = 10,
// the count 275 goes through eight months down to 32, then to 2 after September, giving month 10,
// day 2.
while (_fyear>BA.ObjectToNumber(_fdays.Get(_a))) {
_fyear = (int) (_fyear-BA.ObjectToNumber(_fdays.Get(_a)));
_a = (int) (_a+1);
 }
;
// For y = 1402, m = 1, d = 1 in a year _isleapyear does not mark as leap, the count is 80.
// Subtracting 31 and then 28 leaves 21 in month 3, giving "2023/03/21".
_lmonth = (int) (_a+1);
_lday = _fyear;
Common.LogImpl("225493544",BA.NumberToString(_lyear),0);
Common.LogImpl("225493545",BA.NumberToString(_lmonth),0);
Common.LogImpl("225493546",BA.NumberToString(_lday),0);
BA.NumberToString(_lyear);
_smonth = BA.NumberToString(_lmonth);
_sday = BA.NumberToString(_lday);
// Single-digit months and days get a leading zero, so the result lines up with "yyyy/MM/dd"
// strings.
if (_smonth.length()==1) { 
_smonth = "0"+BA.NumberToString(_lmonth);
 };
if (_sday.length()==1) { 
_sday = "0"+BA.NumberToString(_lday);
 };
return BA.NumberToString(_lyear)+"/"+_smonth+"/"+_sday;
}
}
