/*
 * An Android activity that shows how much study time was logged today, this week and this month,
 * optionally filtered by one course group picked from a spinner. The lifecycle methods create one
 * shared processBA per process, wait until the view has a size, then build activityBA and raise
 * the globals, activity_create and activity_resume events into the static underscore methods.
 * _activity_create fills the spinner from the local gd table, computes the week and month ranges
 * into static strings, and posts three requests. _jobdone takes each finished httpjob, chooses the
 * label by its job name and writes the returned minutes as text. Static helpers reach the views
 * only through mostCurrent, so they need a live current instance.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class logbookstudy extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground: set by onCreate and onResume, cleared by onPause unless
	 * dontPause is set, and read by every static helper to reach views and _info.
	 */
	public static logbookstudy mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real width and reset by each onCreate, so
	 * afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept afterwards; every event, hook and
	 * pause state of this activity goes through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout; onResume uses that null to skip its resume message while
	 * creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so a later onCreate can finish it and keep
     * only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    public dateutils _dateutils = null;
/**
 * Read but never set here apart from being cleared in _process_globals; _computedaterange expects
 * a four-digit year at 0 to 4 and the month from index 5.
 */
public static String _datenow = "";
/**
 * Created in _process_globals and opened lazily by _activity_create.
 */
public static SQL _database = null;
public main _main = null;
public splash _splash = null;
public starter _starter = null;
public scond _scond = null;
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
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
/**
 * Week bounds written by _setweekfromdate and sent by the week requests as sd and ed.
 */
public static String _weekstart = "";
public static String _weekend = "";
/**
 * Used by _computedaterange to hold the DateTime date format while it switches to yyyy/MM/dd.
 */
public static String _selecteddate = "";
/**
 * Month bounds produced by _toGregorianDate in _computedaterange and sent as sdate and edate.
 */
public static String _monthstart = "";
public static String _monthend = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnllog = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblday = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmonth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblweek = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnlog = null;
/**
 * Group id taken from the spinner text; only the request methods ending in 1 send it as gdid.
 */
public static int _selectedgdid = 0;
/**
 * Copied from _info in _activity_create and sent as sid with every request.
 */
public static int _sessionid = 0;
public com.b4a.manamsoftware.PersianDate.ManamPersianDate _pdate = null;
/**
 * One job per range; the plain and the filtered request for that range share it and re-initialize
 * it with a new job name before each post.
 */
public com.calderex.soft.httpjob _httpweek = null;
public com.calderex.soft.httpjob _httpmonth = null;
public com.calderex.soft.httpjob _httpday = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;

/**
 * Looked up on the first key event and cached, so later keys skip the sub lookup.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public static Class<?> getObject() {
		return logbookstudy.class;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final android.view.KeyEvent event) {
		// A hook that handles the key stops all further processing, including the
		// activity_keypress event.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The back key is deferred through the handler and reported as consumed at once;
			// HandleKeyDelayed later raises activity_keypress and finishes the activity if the
			// handler lets the key through.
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

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as handled, the same as true, so only an explicit false reaches
			// the superclass.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // A pause from an instance that is no longer current is ignored, so it cannot clear the
        // newer instance's state.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (logbookstudy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (logbookstudy) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, (activityBA.activity.isFinishing()));		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }	
        // Only an instance that stays alive is remembered, so a finishing one is never finished
        // twice by onCreate.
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
        	// The resume event is posted rather than raised here, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a destroyed instance alive; run
     * drops the event when the instance is no longer mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            logbookstudy mostCurrent = logbookstudy.mostCurrent;
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (logbookstudy) Resume **");
		    if (mostCurrent == logbookstudy.mostCurrent)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook only receives the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is reported separately, with granted true when its result equals
            // PackageManager.PERMISSION_GRANTED, which is 0.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public void addMenuItem(B4AMenuItem item) {
	// The list is created on the first item, so with no added items it stays null and
	// onCreateOptionsMenu returns false.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when a home-click handler exists;
            // any reflection failure is printed and menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles menu creation replaces the item building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            final android.view.MenuItem mi = menu.add(bmi.title);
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
            // The event name is lowercased with BA.cul, so a click raises the lowercased name plus
            // _click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This single item id is routed to the home-click event; every other item goes to the
    // superclass.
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
       // Focus changes are forwarded only when a handler exists, so no event is raised otherwise.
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
public static void initializeProcessGlobals() {
             // Process globals live in the main class, found by package name through reflection;
             // any failure is rethrown unchecked and stops creation.
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
mostCurrent = this;
		// The first creation in a process builds processBA and records the device density; a later
		// one finishes the remembered earlier instance instead.
		if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.logbookstudy");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (logbookstudy).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView, so the title is removed before the
		// layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // The shared activityBA reference is cleared until afterFirstLayout sets the one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here, after 5 ms, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size and calls afterFirstLayout; the flag and the null check stop it after creation or once
	 * no instance is current.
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
	private void afterFirstLayout() {
        // A stale instance whose layout finished late does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.logbookstudy");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.logbookstudy", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must be set up before activity_create, because _globals creates the http jobs
        // and view wrappers that _activity_create and the load methods use.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (logbookstudy) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (logbookstudy) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menus are rebuilt through reflection so that items added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
		
    /**
     * Runs activity_keypress either directly or from the handler; null or true means handled,
     * false for the back key finishes the activity, and any other false lets the system handle the
     * key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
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
public static String _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
// The layout must load before the view wrappers below are styled.
mostCurrent._activity.LoadLayout("logbookstudy",mostCurrent.activityBA);
_sessionid = mostCurrent._info._sessionid;
mostCurrent._spnlog.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnlog.setDropdownTextColor(mostCurrent._info._col);
mostCurrent._spnlog.setTextColor(mostCurrent._info._accent);
mostCurrent._label1.setTextColor(mostCurrent._info._dx);
mostCurrent._label3.setBackground((android.graphics.drawable.Drawable)(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,(int) (10),(int) (0),(int) (0)).getObject()));
mostCurrent._label4.setBackground((android.graphics.drawable.Drawable)(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,(int) (10),(int) (0),(int) (0)).getObject()));
mostCurrent._label5.setBackground((android.graphics.drawable.Drawable)(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,(int) (10),(int) (0),(int) (0)).getObject()));
// The three result labels get the same background built from a fixed colour, while the three other
// labels use _info._hint.
mostCurrent._lblday.setBackground((android.graphics.drawable.Drawable)(mostCurrent._info._createcolor1(mostCurrent.activityBA,(int) (536905984),(int) (10),(int) (0),(int) (0)).getObject()));
mostCurrent._lblweek.setBackground((android.graphics.drawable.Drawable)(mostCurrent._info._createcolor1(mostCurrent.activityBA,(int) (536905984),(int) (10),(int) (0),(int) (0)).getObject()));
mostCurrent._lblmonth.setBackground((android.graphics.drawable.Drawable)(mostCurrent._info._createcolor1(mostCurrent.activityBA,(int) (536905984),(int) (10),(int) (0),(int) (0)).getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("242008590",_datenow,0);
// The placeholder goes in first so that it sits at position 0, which _spnlog_itemclick skips.
mostCurrent._spnlog.Add("\u0627\u0646\u062a\u062e\u0627\u0628 \u06af\u0631\u0648\u0647 \u062f\u0631\u0633\u06cc");
if (!_database.IsInitialized()) { 
// Opened in the internal folder, and with the last argument true the file is created when it is
// missing.
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma2.db",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database.ExecQuery("SELECT darsname,gdid,classname FROM gd"));
{
final int step14 = 1;
// With an empty gd table the limit is -1, the loop does not run and only the placeholder remains.
final int limit14 = (int) (mostCurrent._c.getRowCount()-1);
_i = (int) (0) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
mostCurrent._c.setPosition(_i);
// Each entry ends with a colon followed by gdid, which lets _spnlog_itemclick read the id back
// from the text after the last colon.
mostCurrent._spnlog.Add(mostCurrent._c.GetString("darsname")+" - \u06a9\u062f \u062f\u0631\u0633:"+mostCurrent._c.GetString("gdid"));
 }
};
mostCurrent._c.Close();
// The dialog is hidden by _jobdone when a response arrives, or by _loaddaylog when there is no
// connection.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
// The ranges must be computed first, because the month and week requests read _monthstart,
// _monthend, _weekstart and _weekend.
_computedaterange();
_loaddaylog();
_loadmonthlog();
_loadweeklog();
// The labels are blanked after the requests are sent; _jobdone fills each one when its answer
// comes in.
mostCurrent._lblday.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblmonth.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblweek.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Without a connection, only a toast is shown and no request is sent. The request fields are
 * joined into a query string before _encoderequest wraps them.
 */
public static String _loaddaylog() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
// The job name getlogday is the key that _jobdone uses to pick lblday.
mostCurrent._httpday._initialize(processBA,"getlogday",logbookstudy.getObject());
// For example, with _sessionid 12 the string ends in action=getlogday&sid=12.
String _request = "datenow="+_datenow+"&action=getlogday&sid="+BA.NumberToString(_sessionid);
mostCurrent._httpday._poststring(mostCurrent._info._requrl+"bookstudy.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_request));
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Same day request limited to _selectedgdid; its job name getlogday1 also lands in lblday, and
 * offline it shows the toast without hiding any dialog.
 */
public static String _loaddaylog1() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent._httpday._initialize(processBA,"getlogday1",logbookstudy.getObject());
String _request = "datenow="+_datenow+"&action=getlogday1&gdid="+BA.NumberToString(_selectedgdid)+"&sid="+BA.NumberToString(_sessionid);
mostCurrent._httpday._poststring(mostCurrent._info._requrl+"bookstudy.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_request));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sends the month range that _computedaterange set; getlogmonth answers go to lblmonth.
 */
public static String _loadmonthlog() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent._httpmonth._initialize(processBA,"getlogmonth",logbookstudy.getObject());
String _request = "sdate="+_monthstart+"&edate="+_monthend+"&action=getlogmonth&sid="+BA.NumberToString(_sessionid);
mostCurrent._httpmonth._poststring(mostCurrent._info._requrl+"bookstudy.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_request));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Month request limited to _selectedgdid, with job name getlogmonth1.
 */
public static String _loadmonthlog1() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent._httpmonth._initialize(processBA,"getlogmonth1",logbookstudy.getObject());
String _request = "sdate="+_monthstart+"&edate="+_monthend+"&action=getlogmonth1&gdid="+BA.NumberToString(_selectedgdid)+"&sid="+BA.NumberToString(_sessionid);
mostCurrent._httpmonth._poststring(mostCurrent._info._requrl+"bookstudy.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_request));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sends the week range from _setweekfromdate; getlogweek answers go to lblweek.
 */
public static String _loadweeklog() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent._httpweek._initialize(processBA,"getlogweek",logbookstudy.getObject());
String _request = "sd="+_weekstart+"&ed="+_weekend+"&action=getlogweek&sid="+BA.NumberToString(_sessionid);
mostCurrent._httpweek._poststring(mostCurrent._info._requrl+"bookstudy.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_request));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Week request limited to _selectedgdid, with job name getlogweek1.
 */
public static String _loadweeklog1() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent._httpweek._initialize(processBA,"getlogweek1",logbookstudy.getObject());
String _request = "sd="+_weekstart+"&ed="+_weekend+"&action=getlogweek1&gdid="+BA.NumberToString(_selectedgdid)+"&sid="+BA.NumberToString(_sessionid);
mostCurrent._httpweek._poststring(mostCurrent._info._requrl+"bookstudy.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_request));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Computes the week range from the weekday of _datenow and the month range by way of the Persian
 * date, using the two date helpers in this class.
 */
public static String _computedaterange() throws Exception{
PersianDate _persiandate = null;
String _dt = "";
String _dt1 = "";
int _month = 0;
// the previous date format is kept before switching to yyyy/MM/dd
_selecteddate = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
// DateParse in the switch and in _setweekfromdate reads _datenow with this format.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_dt = _datenow;
// Day 1 maps to case 0 and day 7 to case 6, so the week starts on day 1; for day 4, case 3 moves
// back 3 days and the week ends 6 days after that.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dt)),1,2,3,4,5,6,7)) {
case 0: {
_setweekfromdate(_dt,(int) (0));
 break; }
case 1: {
_setweekfromdate(_dt,(int) (-1));
 break; }
case 2: {
_setweekfromdate(_dt,(int) (-2));
 break; }
case 3: {
_setweekfromdate(_dt,(int) (-3));
 break; }
case 4: {
_setweekfromdate(_dt,(int) (-4));
 break; }
case 5: {
_setweekfromdate(_dt,(int) (-5));
 break; }
case 6: {
_setweekfromdate(_dt,(int) (-6));
 break; }
}
;
// The saved format is restored only after _setweekfromdate has finished parsing and formatting.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_selecteddate);
_persiandate = new PersianDate();
try {
// Reads a two-digit month at 5 to 7 and the day from 8; for a yyyy/M/dd string the month slice
// holds the slash, parsing throws, and the fallback reads the month at 5 to 6 and the day from 7.
_dt1 = _persiandate.getDate((int) (Double.parseDouble(_datenow.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_datenow.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_datenow.substring((int) (8)))),"/");
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
_dt1 = _persiandate.getDate((int) (Double.parseDouble(_datenow.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_datenow.substring((int) (5),(int) (6)))),(int) (Double.parseDouble(_datenow.substring((int) (7)))),"/");
		};
// The branch is chosen by the Gregorian month in _datenow, but the year and month passed on come
// from the Persian date _dt1; the Gregorian month is read up to its '/', so a one-digit month works
// too. Months 4 to 9 read a one-character month from _dt1 and end on day
// 31; months 10 and up end on day 30.
if ((double)(Double.parseDouble(_datenow.substring((int) (5),_datenow.indexOf("/",(int) (5)))))>3) { 
if ((double)(Double.parseDouble(_datenow.substring((int) (5),_datenow.indexOf("/",(int) (5)))))<10) { 
_month = (int) (Double.parseDouble(_dt1.substring((int) (5),(int) (6))));
_monthstart = _toGregorianDate((int) (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))),_month,(int) (Double.parseDouble("01")));
_monthend = _toGregorianDate((int) (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))),_month,(int) (Double.parseDouble("31")));
 }else {
_month = (int) (Double.parseDouble(_dt1.substring((int) (5),_dt1.indexOf("/",(int) (5)))));
_monthstart = _toGregorianDate((int) (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))),_month,(int) (Double.parseDouble("01")));
_monthend = _toGregorianDate((int) (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))),_month,(int) (Double.parseDouble("30")));
 };
 }else if((double)(Double.parseDouble(_datenow.substring((int) (5),_datenow.indexOf("/",(int) (5)))))==3) { 
_month = (int) (Double.parseDouble(_dt1.substring((int) (5),_dt1.indexOf("/",(int) (5)))));
_monthstart = _toGregorianDate((int) (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))),_month,(int) (Double.parseDouble("01")));
// March holds the end of month 12 (30 days when the year mod 4 is 3, else 29) and the start of month 1 (31 days).
_monthend = _toGregorianDate((int) (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))),_month,(int) (_month==1 ? 31 : (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))%4==3 ? 30 : 29)));
 }else {
// Months below 3 take the month number up to the next slash and end on day 30.
anywheresoftware.b4a.keywords.Common.LogImpl("242401845",_dt1,0);
_month = (int) (Double.parseDouble(_dt1.substring((int) (5),_dt1.indexOf("/",(int) (5)))));
_monthstart = _toGregorianDate((int) (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))),_month,(int) (Double.parseDouble("01")));
_monthend = _toGregorianDate((int) (Double.parseDouble(_dt1.substring((int) (0),(int) (4)))),_month,(int) (Double.parseDouble("30")));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("242401855",_monthstart,0);
anywheresoftware.b4a.keywords.Common.LogImpl("242401856",_monthend,0);
return "";
}
// Collects the Persian/Arabic-Indic digits of s as Latin digits; other characters are dropped.
public static String _extractdigits(String _s) throws Exception{
// The two arrays are parallel: the native digit at index j is replaced by the Latin digit at index
// j.
String[] _nativedigits = new String[10];
String _result = "";
Arrays.fill(_nativedigits,"");
String[] _latindigits = new String[10];
Arrays.fill(_latindigits,"");
_nativedigits[0] = "\u06f0";
_nativedigits[1] = "\u06f1";
_nativedigits[2] = "\u06f2";
_nativedigits[3] = "\u0663";
_nativedigits[4] = "\u0664";
_nativedigits[5] = "\u06f5";
_nativedigits[6] = "\u06f6";
_nativedigits[7] = "\u06f7";
_nativedigits[8] = "\u06f8";
_nativedigits[9] = "\u06f9";
_latindigits[0] = "0";
_latindigits[1] = "1";
_latindigits[2] = "2";
_latindigits[3] = "3";
_latindigits[4] = "4";
_latindigits[5] = "5";
_latindigits[6] = "6";
_latindigits[7] = "7";
_latindigits[8] = "8";
_latindigits[9] = "9";
final int limit = _s.length()-1;
// Every character is compared with all ten native digits; an empty input skips the loop and
// returns "".
for (int _i = 0; _i <= limit; _i++) {
 for (int _j = 0; _j <= 9; _j++) {
  if (_s.substring(_i,_i+1).equals(_nativedigits[_j])) {
anywheresoftware.b4a.keywords.Common.LogImpl("242532894",_s.substring(_i,_i+1)+"     "+_nativedigits[_j]+"   "+_latindigits[_j],0);
_result = _result+_latindigits[_j];
  }
 }
}
return _result;
}
/**
 * Unlike _extractdigits, characters other than native digits are kept, and each of the ten digits
 * is replaced throughout the string.
 */
public static String _convertdigits(String _s) throws Exception{
String _str = "";
_str = _s.replace("\u06f0","0");
_str = _str.replace("\u06f1","1");
_str = _str.replace("\u06f2","2");
_str = _str.replace("\u0663","3");
_str = _str.replace("\u0664","4");
_str = _str.replace("\u06f5","5");
_str = _str.replace("\u06f6","6");
_str = _str.replace("\u06f7","7");
_str = _str.replace("\u06f8","8");
_str = _str.replace("\u06f9","9");
anywheresoftware.b4a.keywords.Common.LogImpl("242598413",_str,0);
return _str;
}
public static String _formatminutes(int _minutes) throws Exception{
int _hours = 0;
// Hours are the quotient truncated by the int cast and minutes the remainder; 135 gives 2 and 15,
// and -75 gives -1 and -15.
_hours = (int) (_minutes/(double)60);
return BA.NumberToString(_hours)+" \u0633\u0627\u0639\u062a \u0648 "+BA.NumberToString(((_minutes-(_hours*60))))+" \u062f\u0642\u06cc\u0642\u0647";
}
public static String _getminutespart(String _s) throws Exception{
int _minutes = 0;
// Returns the number after the last colon; "x:42" gives 42, a string without a colon is parsed
// whole, and a non-numeric tail throws.
_minutes = (int) (Double.parseDouble(_s.substring((int) (_s.lastIndexOf(":")+1),_s.length())));
return BA.NumberToString(_minutes);
}
public static String _globals() throws Exception{
// Runs on every afterFirstLayout before activity_create, giving each instance new view wrappers
// and http jobs and resetting the shared ranges and ids.
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblday = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmonth = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblweek = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnllog = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spnlog = new anywheresoftware.b4a.objects.SpinnerWrapper();
_weekstart = "";
_weekend = "";
_selecteddate = "";
_monthstart = "";
_monthend = "";
mostCurrent._pdate = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
mostCurrent._httpweek = new com.calderex.soft.httpjob();
mostCurrent._httpmonth = new com.calderex.soft.httpjob();
mostCurrent._httpday = new com.calderex.soft.httpjob();
mostCurrent._c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_selectedgdid = 0;
_sessionid = 0;
return "";
}
public static String _jobdone(com.calderex.soft.httpjob _job) throws Exception{
String _str = "";
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
int _iminute = 0;
// The dialog is hidden for every job, successful or not.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
_str = _job._getstring().trim();
anywheresoftware.b4a.keywords.Common.LogImpl("243057155",_str,0);
// The raw body is logged, then read again and passed through _info._decoderesponse before parsing.
_str = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// Week, month and day jobs map to cases 0 to 2 and their filtered versions to 3 to 5; a name
// outside the list gives -1 and nothing happens.
switch (BA.switchObjectToInt(_job._jobname,"getlogweek","getlogmonth","getlogday","getlogweek1","getlogmonth1","getlogday1")) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("243057163","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("243057164","Response from server: "+_str,0);
_ls = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_ls = _parser.NextArray();
// Each case expects a JSON array of objects; an empty array leaves the label as it was.
if (_ls.getSize()!=0) { 
{
final int step63 = 1;
final int limit63 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit63 ;_i = _i + step63 ) {
_m.setObject((java.util.Map)(_ls.Get(_i)));
// A value whose string form is "null" is skipped; with several rows, the last non-null ltime is
// the one shown.
if (!BA.ObjectToString(_m.Get((Object)("ltime"))).equals("null")) { 
_iminute = (int) (BA.ObjectToNumber(_m.Get((Object)("ltime"))));
mostCurrent._lblweek.setText(BA.ObjectToCharSequence(_formatminutes(_iminute)));
 };
 }
};
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("243057193","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("243057194","Response from server: "+_str,0);
_ls = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_ls = _parser.NextArray();
if (_ls.getSize()!=0) { 
{
final int step75 = 1;
final int limit75 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit75 ;_i = _i + step75 ) {
_m.setObject((java.util.Map)(_ls.Get(_i)));
if (!BA.ObjectToString(_m.Get((Object)("ltime"))).equals("null")) { 
_iminute = (int) (BA.ObjectToNumber(_m.Get((Object)("ltime"))));
mostCurrent._lblmonth.setText(BA.ObjectToCharSequence(_formatminutes(_iminute)));
 };
 }
};
 };
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("243057226","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("243057227","Response from server: "+_str,0);
_ls = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_ls = _parser.NextArray();
if (_ls.getSize()!=0) { 
{
final int step87 = 1;
final int limit87 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit87 ;_i = _i + step87 ) {
_m.setObject((java.util.Map)(_ls.Get(_i)));
if (!BA.ObjectToString(_m.Get((Object)("ltime"))).equals("null")) { 
_iminute = (int) (BA.ObjectToNumber(_m.Get((Object)("ltime"))));
mostCurrent._lblday.setText(BA.ObjectToCharSequence(_formatminutes(_iminute)));
 };
 }
};
 };
 break; }
// The filtered week answer writes the same label as the unfiltered one.
case 3: {
anywheresoftware.b4a.keywords.Common.LogImpl("243057259","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("243057260","Response from server: "+_str,0);
_ls = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_ls = _parser.NextArray();
if (_ls.getSize()!=0) { 
{
final int step99 = 1;
final int limit99 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit99 ;_i = _i + step99 ) {
_m.setObject((java.util.Map)(_ls.Get(_i)));
if (!BA.ObjectToString(_m.Get((Object)("ltime"))).equals("null")) { 
_iminute = (int) (BA.ObjectToNumber(_m.Get((Object)("ltime"))));
mostCurrent._lblweek.setText(BA.ObjectToCharSequence(_formatminutes(_iminute)));
 };
 }
};
 };
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.LogImpl("243057290","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("243057291","Response from server: "+_str,0);
_ls = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_ls = _parser.NextArray();
if (_ls.getSize()!=0) { 
{
final int step111 = 1;
final int limit111 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit111 ;_i = _i + step111 ) {
_m.setObject((java.util.Map)(_ls.Get(_i)));
if (!BA.ObjectToString(_m.Get((Object)("ltime"))).equals("null")) { 
_iminute = (int) (BA.ObjectToNumber(_m.Get((Object)("ltime"))));
mostCurrent._lblmonth.setText(BA.ObjectToCharSequence(_formatminutes(_iminute)));
 };
 }
};
 };
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.LogImpl("243057323","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("243057324","Response from server: "+_str,0);
_ls = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_ls = _parser.NextArray();
if (_ls.getSize()!=0) { 
{
final int step123 = 1;
final int limit123 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit123 ;_i = _i + step123 ) {
_m.setObject((java.util.Map)(_ls.Get(_i)));
if (!BA.ObjectToString(_m.Get((Object)("ltime"))).equals("null")) { 
_iminute = (int) (BA.ObjectToNumber(_m.Get((Object)("ltime"))));
mostCurrent._lblday.setText(BA.ObjectToCharSequence(_formatminutes(_iminute)));
 };
 }
};
 };
 break; }
}
;
 }else {
// A failed job shows a message box and changes no label.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
public static String _lbldate_click() throws Exception{
return "";
}
public static String _process_globals() throws Exception{
// Leaves the database object unopened; _activity_create opens it on first use.
_datenow = "";
_database = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String _setweekfromdate(String _sdate,int _diff) throws Exception{
// The start is sdate moved by diff days in the current date format, and the end is 6 days after
// the start; with diff -3 the range runs from 3 days before sdate to 3 days after.
mostCurrent._weekstart = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sdate),(int) (0),(int) (0),_diff));
mostCurrent._weekend = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._weekstart),(int) (0),(int) (0),(int) (6)));
anywheresoftware.b4a.keywords.Common.LogImpl("242467332",mostCurrent._weekstart,0);
anywheresoftware.b4a.keywords.Common.LogImpl("242467333",mostCurrent._weekend,0);
return "";
}
public static String _spnlog_itemclick(int _position,Object _value) throws Exception{
String _s = "";
int _gid = 0;
// position 0 is the placeholder entry
if (_position!=0) { 
_s = BA.ObjectToString(_value);
_gid = (int) (Double.parseDouble(_getminutespart(_s)));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_value));
mostCurrent._lblday.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblmonth.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblweek.setText(BA.ObjectToCharSequence(""));
_selectedgdid = _gid;
// The filtered requests reuse the ranges from the last _computedaterange.
_loaddaylog1();
_loadmonthlog1();
_loadweeklog1();
 };
return "";
}
// Converts a Persian (Jalali) date to a Gregorian "year/month/day" string.
public static String _toGregorianDate(int _year,int _month,int _day) throws Exception{
anywheresoftware.b4a.objects.collections.List _datesum = null;
anywheresoftware.b4a.objects.collections.List _monu = null;
int _gyear = 0;
int _gmonth = 0;
int _i = 0;
_datesum = new anywheresoftware.b4a.objects.collections.List();
_datesum.Initialize();
// Running totals of days at the end of each Persian month: six months of 31, then 30s, up to 365.
_datesum.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"31","62","93","124","155","186","216","246","276","306","336","365"}));
_monu = new anywheresoftware.b4a.objects.collections.List();
_monu.Initialize();
_monu.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"}));
if (_month>1) { 
// Adds the days of all earlier months, for example month 7 adds 186 to the day.
_day = (int) (_day+BA.ObjectToNumber(_datesum.Get((int) (_month-2))));
 };
// Adds 621 years and 79 days, then rolls any overflow past the year's length into the next year,
// when _info._isleapyear reports 1 for a 366-day year.
_gyear = (int) (_year+621);
_day = (int) (_day+79);
if (mostCurrent._info._isleapyear(mostCurrent.activityBA,_gyear)==1) { 
if (_day>366) { 
_gyear = (int) (_gyear+1);
_day = (int) (_day-366);
 };
 }else {
if (_day>365) { 
_gyear = (int) (_gyear+1);
_day = (int) (_day-365);
 };
 };
if (mostCurrent._info._isleapyear(mostCurrent.activityBA,_gyear)==1) { 
// February gets 29 days in a leap Gregorian year before the month walk.
_monu.Set((int) (1),(Object)(29));
 };
_i = (int) (0);
// Subtracts month lengths until the day fits; month 1 day 1 gives 80, which becomes 3/21 in a
// common year and 3/20 in a leap one, and month 7 day 1 gives 266, which becomes 9/23.
while ((_day>BA.ObjectToNumber(_monu.Get(_i)))) {
_day = (int) (_day-BA.ObjectToNumber(_monu.Get(_i)));
_i = (int) (_i+1);
 }
;
_gmonth = (int) (_i+1);
anywheresoftware.b4a.keywords.Common.LogImpl("243188264",BA.NumberToString(_gyear),0);
anywheresoftware.b4a.keywords.Common.LogImpl("243188265",BA.NumberToString(_gmonth),0);
anywheresoftware.b4a.keywords.Common.LogImpl("243188266",BA.NumberToString(_day),0);
return BA.NumberToString(_gyear)+"/"+BA.NumberToString(_gmonth)+"/"+BA.NumberToString(_day);
}
}
