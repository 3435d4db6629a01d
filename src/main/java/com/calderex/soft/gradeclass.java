/*
 * Runs an Android screen that lists the "gd" rows of a local SQLite database as stacked panels. It
 * lets the user pick one, loads that entry's students and grades from a server, and edits or
 * deletes single grades. onCreate builds the process-wide BA and then waits through WaitForLayout
 * until the root layout has a size. afterFirstLayout then creates the per-instance BA, resets
 * fields through the "globals" event and raises activity_create and activity_resume, which reach
 * the underscore-prefixed static methods below. Those methods share state through static fields
 * and mostCurrent. Each HTTP request is tagged with a job name and answered in _jobdone, which
 * picks its branch by that name.
 */
package com.calderex.soft;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.student.PersianDate;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

public class gradeclass extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static event method below reaches its views through it, so they rely
	 * on it being non-null.
	 */
	public static gradeclass mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and run afterFirstLayout. Each
	 * onCreate resets it to false so a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that event as its FirstTime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. Only the first onCreate, when it is still null,
	 * creates it.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout and null before then. onResume uses that null to tell
	 * a first creation apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. Null means the lookup has not run yet, so it
     * runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only true on the first creation in the process. The branch also registers this class's
		// subs and stores the screen density for later dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.gradeclass");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Only a still-referenced instance other than this one is finished, so a new activity
			// never finishes itself here.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gradeclass).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout or a ResumeMessage calls setActivityPaused(false).
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android accepts requestFeature only before content is set, so this must stay ahead
        	// of setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Drops the weak reference to any earlier activity BA, so nothing reaches a stale one
		// before afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. Only when the helper returns true does this method
        // post wl itself, with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the measured size and runs
	 * afterFirstLayout exactly once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops duplicate runs when the runnable was posted more than once.
			if (afterFirstLayout)
				return;
			// If the activity paused and cleared mostCurrent while waiting, polling stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into LayoutParams, so that a layout measured at 1080 by
			// 1920 keeps 1080 by 1920 on later layout passes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. It builds activityBA and publishes it, resets the view id counter, wraps
	 * the activity and handles shell mode. It then initializes main's process globals, then this
	 * class's globals, raises activity_create, and finally unpauses and raises activity_resume.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout, and in that
        // case this stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.gradeclass");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this creation loads.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation, CREATE passes the runtime
        // objects, and the activity wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.gradeclass", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Main's process globals are set up before this class's globals, so _globals and
        // activity_create run with them already in place.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (gradeclass) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create sees FirstTime true exactly once per
		// process.
		isFirst = false;
		// activity_create may lead to another instance becoming current. Resume is then skipped
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gradeclass) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, asks Android to rebuild the options menu so that items added during
        // create appear. Reflection failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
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
                    // Only items flagged addToBar get the setShowAsAction call. It is made through
                    // reflection and only on API 11 and above.
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so an item named "mnuSave" raises
			// "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Presses on this fixed item ID are routed to activity_actionbarhomeclick and consumed,
        // and every other item gets the default handling.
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
	    // The hook's result is ignored, and true is always returned, so the menu is always allowed
	    // to show.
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
       // The event is raised only when the sub exists, so an activity without it pays for a single
       // lookup per focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Holds the already-lowercased event name. Each click raises "<name>_click" with the item
	 * title as sender and reports the click as consumed.
	 */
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
    /**
     * Class used as the event target when jobs are initialized and when other screens start this
     * one.
     */
    public static Class<?> getObject() {
		return gradeclass.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
        return super.onKeyDown(keyCode,  event);            
    }
	/**
	 * Raises activity_keypress for one key code. A null or true result counts as handled.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A false result means not handled. For the back key this call finishes the activity
			// and still returns true. For other keys it returns false, so onKeyDown passes the key
			// to super.
			if (res != null && !res) {
				// an unhandled back key still closes the activity
				if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
					finish();
					return true;
				}
				return false;
			}
			return true;
		}
	}
	
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return this newest one.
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gradeclass) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gradeclass) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so that a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance whichever instance is destroyed.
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
     * The weak reference keeps a queued message from holding the activity alive. run acts only if
     * its activity is still the current one, then unpauses the process and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            gradeclass current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (gradeclass) Resume **");
            // mostCurrent is read again just before raising, so a change since the first check
            // skips the event.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result is handed to processBA first. The hook then gets only the request and result
         // codes, not the intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which reaches _globals and resets this instance's fields.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises one activity_permissionresult event per permission. The grant flag is true when the
	 * matching grantResults entry is 0, which Android uses for a granted permission. The code
	 * indexes both arrays by the same i.
	 */
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
		    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
	}
    /**
     * Looks up the app's main class by package name and calls its initializeProcessGlobals through
     * reflection. Any failure is rethrown as a RuntimeException, which ends afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Running y offset used to stack gd panels in the scroll panel. _globals and _spnclass_itemclick
 * reset it to 0.
 */
public static int _top = 0;
public static int _unusedindex = 0;
/**
 * Process-level handle on syma2.db. Its grademo table holds the students from the latest non-empty
 * getstudentname response, and it is emptied when the user backs out of the screen.
 */
public static anywheresoftware.b4a.sql.SQL _grademodb = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrl_gradeclass = null;
/**
 * Per-instance handle on the same syma2.db file, used to read the gd table.
 */
public anywheresoftware.b4a.sql.SQL _database = null;
/**
 * Cursor over the gd rows currently shown. The class filter replaces it, and _gdpanel_click
 * searches it by gdid.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _gdcursor = null;
/**
 * The row-building loops use this and the two gdpanel labels right after each
 * LoadLayout("gdpanel"), treating them as the views of the panel just loaded.
 */
public anywheresoftware.b4a.objects.PanelWrapper _gdpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclassname_gdpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname_gdpanel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrl1_gdpage = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgadd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listgrade = null;
public anywheresoftware.b4a.objects.ListViewWrapper _liststudent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgradeview = null;
/**
 * Used for the getstudentname request. httpjob2 fetches a student's grades and httpjob3 sends
 * updates and deletes.
 */
public httpjob _httpjob = null;
public httpjob _httpjob2 = null;
public httpjob _httpjob3 = null;
/**
 * gdid of the clicked gd panel. It is sent with grade requests and passed on to setgrade and
 * rotbeh_gd.
 */
public static int _selectedgdid = 0;
public anywheresoftware.b4a.objects.collections.List _gradelist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrleditgrade = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnupdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnleditgrade = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtgrade = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnazar = null;
/**
 * Student id from the last student list click, sent as sid by _upp and _lblup_click.
 */
public static int _selectedstudentid = 0;
/**
 * Grade id from the last grade list click, sent as id by update and delete.
 */
public static int _selectedgradeid = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgdpage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblup = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlt = null;
/**
 * 1 while the edit-grade panel is showing and 0 otherwise. The back key handler branches on it.
 */
public static int _panelstate = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btndel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnclass = null;
/**
 * Class maps from the classlist response. Spinner position p above 0 maps to list index p-1,
 * because position 0 is the fixed first entry.
 */
public anywheresoftware.b4a.objects.collections.List _classlist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1_editgradetop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrotbeh = null;
public b4a.example.dateutils _dateutils = null;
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
 * Loads the gd page and opens the database if needed. It builds one panel per gd row and sets up
 * the class spinner, then posts the classlist request (answered in _jobdone) behind a progress
 * dialog. Finally it sizes the scroll panel and opens _grademodb.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _gid = 0;
String _darsname = "";
String _classname = "";
httpjob _job = null;
String _sb = "";
mostCurrent._activity.LoadLayout("gdpage",mostCurrent.activityBA);
if (mostCurrent._database.IsInitialized()==Common.False) { 
mostCurrent._database.Initialize(Common.File.getDirInternal(),"syma2.db",Common.True);
 };
mostCurrent._gdcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._database.ExecQuery("SELECT * FROM gd"));
{
final int step19 = 1;
// The limit is rowCount-1, so an empty gd table gives -1, the loop body never runs and _top stays
// 0.
final int limit19 = (int) (mostCurrent._gdcursor.getRowCount()-1);
for (_i = 0 ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))) {
mostCurrent._gdcursor.setPosition(_i);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.LoadLayout("gdpanel",mostCurrent.activityBA);
_gid = mostCurrent._gdcursor.GetInt("gdid");
_darsname = mostCurrent._gdcursor.GetString("darsname");
_classname = mostCurrent._gdcursor.GetString("classname");
mostCurrent._gdpanel.setBackground((android.graphics.drawable.Drawable)(info._createcolor1(mostCurrent.activityBA,Common.Colors.White,(int) (10),Common.DipToCurrent(1),info._col).getObject()));
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
// The gdid travels in the panel tag so that _gdpanel_click can recover it from the sender.
mostCurrent._gdpanel.setTag((Object)(_gid));
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
// Each panel is placed at x 0 and y _top. _top then advances by the inner panel height plus 5 dip,
// so with a 200 px panel and 5 dip equal to 10 px the rows sit at 0, 210 and 420.
mostCurrent._scrl1_gdpage.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_top = _top+mostCurrent._gdpanel.getHeight()+Common.DipToCurrent((int) (5));
 }
};
// The class filter is only shown when info._usertype is above 1. It is filled either way.
if (info._usertype>1) { 
mostCurrent._spnclass.setVisible(Common.True);
 };
mostCurrent._spnclass.setDropdownBackgroundColor(Common.Colors.White);
mostCurrent._spnclass.setDropdownTextColor(info._col);
mostCurrent._spnclass.setTextColor(info._dx);
// This fixed entry is added before any server class, so server class k lands at spinner position
// k+1.
mostCurrent._spnclass.Add("همه کلاس ها");
mostCurrent._classlist.Initialize();
_job = new httpjob();
_job._initialize(processBA,"classlist",gradeclass.getObject());
// The body is built as school=<id>&action=classlist and passed through info._encoderequest before
// posting to manageschool.php.
_sb = "school="+BA.NumberToString(info._schoolidyar)+"&action=classlist";
_job._poststring(info._requrl+"manageschool.php",info._encoderequest(mostCurrent.activityBA,_sb));
// The false argument keeps the dialog from being cancelled by the user. _jobdone hides it first
// thing.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید ..."),Common.False);
// Gives the inner panel the full stacked height so that the ScrollView can reach every row.
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
if (_grademodb.IsInitialized()==Common.False) { 
_grademodb.Initialize(Common.File.getDirInternal(),"syma2.db",Common.True);
 };
return "";
}
/**
 * For the back key: while the edit panel shows (_panelstate 1), it closes the panel, restores the
 * grade view and returns true to consume the key. Otherwise it finishes the activity, empties
 * grademo and returns false, which HandleKeyDelayed also treats as unhandled. Other keys return
 * false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (_panelstate==1) { 
mostCurrent._panel1.RemoveView();
_panelstate = (int) (0);
mostCurrent._pnlgradeview.setVisible(Common.True);
mostCurrent._lblup.setVisible(Common.True);
mostCurrent._lblup.setTypeface(Common.Typeface.getMATERIALICONS());
// Sets the same icon glyph that _gdpanel_click and _jobdone use for this label.
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
if (true) return Common.True;
 }else {
mostCurrent._activity.Finish();
_grademodb.ExecNonQuery("DELETE FROM grademo");
};
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Clears the grade list on every resume. Any exception is stored as the last exception and logged
 * rather than propagated.
 */
public static String  _activity_resume() throws Exception{
try {
mostCurrent._listgrade.Clear();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("219529732",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Works only when info._checkinternet reports a connection. After a confirming answer, a new
 * httpjob3 named "delgrade" posts the selected grade id, and _jobdone handles the reply.
 */
public static String  _btndel_click() throws Exception{
int _res = 0;
String _sb = "";
if (info._checkinternet(mostCurrent.activityBA)==Common.True) { 
_res = Common.Msgbox2(BA.ObjectToCharSequence("آیا مایل هستید این نمره را پاک کنید"),BA.ObjectToCharSequence("پاک کردن"),"بله","","خیر",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
mostCurrent._httpjob3 = new httpjob();
mostCurrent._httpjob3._initialize(processBA,"delgrade",gradeclass.getObject());
_sb = "action=delgrade&id="+BA.NumberToString(_selectedgradeid);
mostCurrent._httpjob3._poststring(info._requrl+"manageschool.php",info._encoderequest(mostCurrent.activityBA,_sb));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
 };
 };
return "";
}
/**
 * Copies the selection captured by _gdpanel_click into rotbeh_gd before starting it. The strings
 * stay empty unless a gd panel was clicked since _globals ran.
 */
public static String  _btnrotbeh_click() throws Exception{
rotbeh_gd._rotbehgdid = _selectedgdid;
rotbeh_gd._rotbehclassname = _classnameselected;
rotbeh_gd._rotbehclassid = _classidselected;
rotbeh_gd._rotbehdarsname = _darsnameselected;
Common.StartActivity(processBA,(Object)(rotbeh_gd.getObject()));
return "";
}
/**
 * Reuses httpjob3 under the name "updategrade" and posts to teacher.php. nazar is URL-encoded as
 * UTF-8 and the grade text goes in as typed. _jobdone handles the reply.
 */
public static String  _btnupdate_click() throws Exception{
String _sb = "";
if (info._checkinternet(mostCurrent.activityBA)==Common.True) { 
mostCurrent._httpjob3._initialize(processBA,"updategrade",gradeclass.getObject());
_sb = "grade="+mostCurrent._txtgrade.getText()+"&nazar="+URLEncoder.encode(mostCurrent._txtnazar.getText(),"UTF-8")+"&id="+BA.NumberToString(_selectedgradeid)+"&action=updategrade2";
mostCurrent._httpjob3._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_sb));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات لطفا صبر کنید"),Common.False);
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",Common.True);
 };
return "";
}
/**
 * Reads the gdid from the clicked panel's tag. With a connection it loads the grade view, styles
 * both two-line lists and removes the gd page panel. It then finds the matching cursor row to set
 * the title and selection strings and requests the student names. Without a connection it shows a
 * toast, but _selectedgdid has already changed.
 */
public static String  _gdpanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sender = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _il = null;
anywheresoftware.b4a.objects.LabelWrapper _il2 = null;
String _sb = "";
_sender = new anywheresoftware.b4a.objects.PanelWrapper();
_sender = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_selectedgdid = (int)(BA.ObjectToNumber(_sender.getTag()));
if (info._checkinternet(mostCurrent.activityBA)==Common.True) { 
mostCurrent._activity.LoadLayout("gradeview",mostCurrent.activityBA);
mostCurrent._pnlt.setColor(info._col);
mostCurrent._lblup.setTypeface(Common.Typeface.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
_il = new anywheresoftware.b4a.objects.LabelWrapper();
_il = mostCurrent._liststudent.getTwoLinesLayout().Label;
_il2 = new anywheresoftware.b4a.objects.LabelWrapper();
_il2 = mostCurrent._liststudent.getTwoLinesLayout().SecondLabel;
mostCurrent._liststudent.setColor(info._hint);
_il.setGravity(Common.Gravity.CENTER);
_il.setSingleLine(Common.True);
_il.setEllipsize("END");
_il.setTextColor(info._dx);
_il.setTextSize((float) (13));
_il.setTypeface((android.graphics.Typeface)(constantresource._asset_typeface1.getObject()));
_il2.setGravity(Common.Gravity.CENTER);
_il2.setSingleLine(Common.True);
_il2.setEllipsize("END");
_il2.setTextColor(info._dx);
_il2.setTextSize((float) (12));
_il2.setTypeface((android.graphics.Typeface)(constantresource._asset_typeface1.getObject()));
info._setdivider(mostCurrent.activityBA,mostCurrent._liststudent,info._accent,Common.DipToCurrent((int) (1)));
_il = new anywheresoftware.b4a.objects.LabelWrapper();
_il = mostCurrent._listgrade.getTwoLinesLayout().Label;
_il2 = new anywheresoftware.b4a.objects.LabelWrapper();
_il2 = mostCurrent._listgrade.getTwoLinesLayout().SecondLabel;
mostCurrent._listgrade.setColor(info._hint);
_il.setGravity(Common.Gravity.CENTER);
_il.setSingleLine(Common.True);
_il.setEllipsize("END");
_il.setTextColor(info._dx);
_il.setTextSize((float) (14));
_il.setTypeface((android.graphics.Typeface)(constantresource._asset_typeface1.getObject()));
_il2.setGravity(Common.Gravity.CENTER);
_il2.setSingleLine(Common.True);
_il2.setEllipsize("END");
_il2.setTextColor(info._dx);
_il2.setTextSize((float) (13));
_il2.setTypeface((android.graphics.Typeface)(constantresource._asset_typeface1.getObject()));
info._setdivider(mostCurrent.activityBA,mostCurrent._listgrade,info._accent,Common.DipToCurrent((int) (1)));
// Removes the gd list panel from its parent so the newly loaded grade view is the one in use.
mostCurrent._pnlgdpage.RemoveView();
mostCurrent._btnrotbeh.setBackground((android.graphics.drawable.Drawable)(info._createcolor1(mostCurrent.activityBA,info._accent,(int) (10),(int) (0),(int) (0)).getObject()));
{
final int step56 = 1;
final int limit56 = (int) (mostCurrent._gdcursor.getRowCount()-1);
_i = (int) (0) ;
for (;(step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56);_i = ((int)(0 + _i + step56)) ) {
mostCurrent._gdcursor.setPosition(_i);
// Matches the cursor row by gdid, the same value that was stored in the panel tag when the row was
// built.
if (mostCurrent._gdcursor.GetInt("gdid")==BA.ObjectToNumber(_sender.getTag())) { 
// Appends the class name to lblt's current text.
mostCurrent._lblt.setText(BA.ObjectToCharSequence(""+"    "+mostCurrent._lblt.getText()+" کلاس "+mostCurrent._gdcursor.GetString("classname")));
_classnameselected = mostCurrent._gdcursor.GetString("classname");
_classidselected = mostCurrent._gdcursor.GetString("classid");
_darsnameselected = mostCurrent._gdcursor.GetString("darsname");
 };
 }
};
mostCurrent._httpjob._initialize(processBA,"getstudentname",gradeclass.getObject());
_sb = "gdid="+BA.ObjectToString(_sender.getTag())+"&action=getstudentname";
mostCurrent._httpjob._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_sb));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات لطفا صبر کنید"),Common.False);
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",Common.True);
 };
return "";
}
/**
 * Gives every per-instance field a fresh wrapper and sets the statics back to zero or empty. It
 * runs from initializeGlobals before activity_create, so each creation starts with _top at 0 and
 * no selection.
 */
public static String  _globals() throws Exception{
mostCurrent._scrl_gradeclass = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._database = new anywheresoftware.b4a.sql.SQL();
mostCurrent._gdcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._gdpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblclassname_gdpanel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname_gdpanel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrl1_gdpage = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_top = (int) (0);
_unusedindex = (int) (0);
mostCurrent._imgadd = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listgrade = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._liststudent = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pnlgradeview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._httpjob = new httpjob();
mostCurrent._httpjob2 = new httpjob();
mostCurrent._httpjob3 = new httpjob();
_selectedgdid = (int) (0);
mostCurrent._gradelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._scrleditgrade = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btnupdate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnleditgrade = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtgrade = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnazar = new anywheresoftware.b4a.objects.EditTextWrapper();
_selectedstudentid = (int) (0);
_selectedgradeid = (int) (0);
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlgdpage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblup = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlt = new anywheresoftware.b4a.objects.PanelWrapper();
_panelstate = (int) (0);
mostCurrent._btndel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spnclass = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._classlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbl1_editgradetop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnrotbeh = new anywheresoftware.b4a.objects.ButtonWrapper();
_classnameselected = "";
_classidselected = "";
_darsnameselected = "";
return "";
}
/**
 * Starts setgrade, and right after the start request writes the selected gdid into
 * setgrade._gradeidentifer.
 */
public static String  _imgadd_click() throws Exception{
Common.StartActivity(processBA,(Object)(setgrade.getObject()));
setgrade._gradeidentifer = _selectedgdid;
return "";
}
/**
 * Hides the progress dialog before anything else. On success it logs the raw body, decodes it with
 * info._decoderesponse and branches on the job name across the five known names; a name outside
 * that list matches no case. Any failed job shows the same message box.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _mymap2 = null;
int _i = 0;
int _i2 = 0;
int _res2 = 0;
int _res = 0;
String _date = "";
String _rawdate = "";
String _response = "";
PersianDate _pd = null;
anywheresoftware.b4a.objects.LabelWrapper _il = null;
anywheresoftware.b4a.objects.LabelWrapper _il2 = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser2 = null;
Common.ProgressDialogHide();
if (_job._success) { 
Common.LogImpl("219922947",_job._getstring().trim(),(int) (0));
_response = info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
switch (BA.switchObjectToInt(_job._jobname,"getstudentname","getgradestudent","updategrade","delgrade","classlist")) {
case 0: {
Common.LogImpl("219922955","Back from Job:"+_job._jobname,(int) (0));
Common.LogImpl("219922956","Response from server: "+_response,(int) (0));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _parser.NextArray();
// An empty student array only shows a toast, and grademo keeps its earlier rows.
if (_mylist.getSize()==0) { 
info._showtoast(mostCurrent.activityBA,"دانش آموزی در این کلاس نیست لطفا به مدیریت اطلاع دهید",Common.True);
 }else {
// grademo is emptied first, so afterwards it holds exactly this response's students.
_grademodb.ExecNonQuery("delete from grademo");
{
final int step30 = 1;
final int limit30 = (int) (_mylist.getSize()-1);
_i = (int) (0) ;
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30);_i = ((int)(0 + _i + step30)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mylist.Get(_i)));
// Line one shows the first and last name and line two the father's name. The row value is the
// student id, which _liststudent_itemclick receives.
mostCurrent._liststudent.AddTwoLines2(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("fname")))+" "+BA.ObjectToString(_m.Get((Object)("lname")))),BA.ObjectToCharSequence(" نام پدر : "+BA.ObjectToString(_m.Get((Object)("faname")))),_m.Get((Object)("id")));
// Inserts four positional columns in order: id, fname, lname, faname.
_grademodb.ExecNonQuery2("INSERT INTO grademo VALUES(?,?,?,?)",Common.ArrayToList(new Object[]{_m.Get((Object)("id")),_m.Get((Object)("fname")),_m.Get((Object)("lname")),_m.Get((Object)("faname"))}));
 }
};
 };
 break; }
case 1: {
// The grade list is cleared before parsing, so a response with no grades leaves it empty instead
// of stale.
mostCurrent._listgrade.Clear();
Common.LogImpl("219922994","Back from Job:"+_job._jobname,(int) (0));
Common.LogImpl("219922995","Response from server: "+_response,(int) (0));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
// Keeps the parsed maps, because _listgrade_itemclick later looks up the clicked grade in this
// list by id.
mostCurrent._gradelist = _parser.NextArray();
if (mostCurrent._gradelist.getSize()==0) { 
info._showtoast(mostCurrent.activityBA,"نمره ای ثبت نشده است",Common.True);
 }else {
_il = new anywheresoftware.b4a.objects.LabelWrapper();
_il = mostCurrent._listgrade.getTwoLinesLayout().Label;
_il2 = new anywheresoftware.b4a.objects.LabelWrapper();
_il2 = mostCurrent._listgrade.getTwoLinesLayout().SecondLabel;
mostCurrent._listgrade.setColor(info._hint);
_il.setGravity(Common.Gravity.CENTER);
_il.setSingleLine(Common.True);
_il.setEllipsize("END");
_il.setTextColor(info._dx);
_il.setTextSize((float) (14));
_il.setTypeface((android.graphics.Typeface)(constantresource._asset_typeface1.getObject()));
_il2.setGravity(Common.Gravity.CENTER);
_il2.setSingleLine(Common.True);
_il2.setEllipsize("END");
_il2.setTextColor(info._dx);
_il2.setTextSize((float) (13));
_il2.setTypeface((android.graphics.Typeface)(constantresource._asset_typeface1.getObject()));
info._setdivider(mostCurrent.activityBA,mostCurrent._listgrade,info._accent,Common.DipToCurrent((int) (1)));
{
final int step79 = 1;
final int limit79 = (int) (mostCurrent._gradelist.getSize()-1);
_i = (int) (0) ;
for (;(step79 > 0 && _i <= limit79) || (step79 < 0 && _i >= limit79);_i = ((int)(0 + _i + step79)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._gradelist.Get(_i)));
_pd = new PersianDate();
_rawdate = BA.ObjectToString(_m.Get((Object)("date")));
// Reads year, month and day from fixed character positions 0-4, 5-7 and 8-10 of the date text.
// "2020-03-21" gives 2020, 3 and 21, which go to PersianDate.getDate with "/" as separator.
_date = _pd.getDate((int)(Double.parseDouble(_rawdate.substring((int) (0),(int) (4)))),(int)(Double.parseDouble(_rawdate.substring((int) (5),(int) (7)))),(int)(Double.parseDouble(_rawdate.substring((int) (8),(int) (10)))),"/");
// Line one is the grade and the name, line two the converted date and the nazar text. The row
// value is the grade id.
mostCurrent._listgrade.AddTwoLines2(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("noma")))+"        "+BA.ObjectToString(_m.Get((Object)("name")))),BA.ObjectToCharSequence(_date+"     "+BA.ObjectToString(_m.Get((Object)("nazar")))),_m.Get((Object)("id")));
 }
};
 };
 break; }
case 2: {
// The reply is read as a number. 1 closes the edit panel and reloads the grades, 2 shows an error
// toast, and any other value does nothing.
_res = (int)(Double.parseDouble(_response));
if (_res==1) { 
info._showtoast(mostCurrent.activityBA,"نمره ویرایش شد",Common.True);
mostCurrent._panel1.RemoveView();
_panelstate = (int) (0);
mostCurrent._pnlgradeview.setVisible(Common.True);
mostCurrent._lblup.setVisible(Common.True);
mostCurrent._lblup.setTypeface(Common.Typeface.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
// Re-requests the grades for the same student and gd so the list shows the edited value.
_upp();
 }else if(_res==2) { 
info._showtoast(mostCurrent.activityBA,"مشکلی در ویرایش وجود دارد",Common.True);
 };
 break; }
case 3: {
_res2 = (int)(Double.parseDouble(_response));
// Only 1 counts as success. Unlike the update branch, every other value shows the error toast.
if (_res2==1) { 
info._showtoast(mostCurrent.activityBA,"نمره با موفقیت حذف شد",Common.False);
mostCurrent._panel1.RemoveView();
_panelstate = (int) (0);
mostCurrent._pnlgradeview.setVisible(Common.True);
mostCurrent._lblup.setVisible(Common.True);
mostCurrent._lblup.setTypeface(Common.Typeface.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
_upp();
 }else {
info._showtoast(mostCurrent.activityBA,"مشکلی در حذف نمرات وجود دارد",Common.False);
 };
 break; }
case 4: {
Common.LogImpl("219923098","Back from Job:"+_job._jobname,(int) (0));
Common.LogImpl("219923099","Response from server: "+_response,(int) (0));
_parser2 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser2.Initialize(_response);
// Class names are appended after the fixed first spinner entry, in response order, which keeps the
// p-1 index mapping in _spnclass_itemclick correct.
mostCurrent._classlist = _parser2.NextArray();
if (mostCurrent._classlist.getSize()!=0) { 
{
final int step118 = 1;
final int limit118 = (int) (mostCurrent._classlist.getSize()-1);
_i2 = (int) (0) ;
for (;(step118 > 0 && _i2 <= limit118) || (step118 < 0 && _i2 >= limit118);_i2 = ((int)(0 + _i2 + step118)) ) {
_mymap2 = new anywheresoftware.b4a.objects.collections.Map();
_mymap2 = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._classlist.Get(_i2)));
mostCurrent._spnclass.Add(BA.ObjectToString(_mymap2.Get((Object)("classname"))));
 }
};
 };
 break; }
}
;
 }else {
Common.Msgbox(BA.ObjectToCharSequence("اینترنت شما متصل نیست"+Common.CRLF),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Sends the same grade request as _upp for the current student and gd, first clearing _gradelist
 * if it is initialized.
 */
public static String  _lblup_click() throws Exception{
String _sb = "";
if (info._checkinternet(mostCurrent.activityBA)==Common.True) { 
if (mostCurrent._gradelist.IsInitialized()==Common.True) { 
mostCurrent._gradelist.Clear();
 };
mostCurrent._httpjob2._initialize(processBA,"getgradestudent",gradeclass.getObject());
_sb = "sid="+BA.NumberToString(_selectedstudentid)+"&gdid="+BA.NumberToString(_selectedgdid)+"&action=getgradestudent";
mostCurrent._httpjob2._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_sb));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات لطفا صبر کنید"),Common.False);
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",Common.True);
 };
return "";
}
/**
 * The clicked row value is the student id. It is stored for later reloads and sent as sid together
 * with the current gdid.
 */
public static String  _liststudent_itemclick(int _position,Object _value) throws Exception{
String _sb2 = "";
_selectedstudentid = (int)(BA.ObjectToNumber(_value));
if (info._checkinternet(mostCurrent.activityBA)==Common.True) { 
if (mostCurrent._gradelist.IsInitialized()==Common.True) { 
mostCurrent._gradelist.Clear();
 };
mostCurrent._httpjob2._initialize(processBA,"getgradestudent",gradeclass.getObject());
_sb2 = "sid="+BA.ObjectToString(_value)+"&gdid="+BA.NumberToString(_selectedgdid)+"&action=getgradestudent";
mostCurrent._httpjob2._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_sb2));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات لطفا صبر کنید"),Common.False);
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",Common.True);
 };
return "";
}
/**
 * Loads and styles the edit panel, sets _panelstate to 1 and hides the grade view. It records the
 * grade id and scans _gradelist for the map with that id to fill the grade, nazar, date and
 * status.
 */
public static String  _listgrade_itemclick(int _position,Object _value) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
PersianDate _pd = null;
String _rawdate = "";
String _date = "";
int _status = 0;
mostCurrent._activity.LoadLayout("editgradepanel",mostCurrent.activityBA);
mostCurrent._lbl1_editgradetop.setColor(info._col);
mostCurrent._btndel.setBackground((android.graphics.drawable.Drawable)(info._createcolor1(mostCurrent.activityBA,Common.Colors.Red,(int) (5),(int) (0),(int) (0)).getObject()));
mostCurrent._btnupdate.setBackground((android.graphics.drawable.Drawable)(info._createcolor1(mostCurrent.activityBA,info._col,(int) (5),(int) (0),(int) (0)).getObject()));
mostCurrent._txtgrade.setBackground((android.graphics.drawable.Drawable)(new anywheresoftware.b4a.phone.Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal)));
mostCurrent._txtnazar.setBackground((android.graphics.drawable.Drawable)(new anywheresoftware.b4a.phone.Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal)));
_panelstate = (int) (1);
mostCurrent._pnlgradeview.setVisible(Common.False);
_selectedgradeid = (int)(BA.ObjectToNumber(_value));
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._gradelist.getSize()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8);_i = ((int)(0 + _i + step8)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._gradelist.Get(_i)));
// Both values come from the same map entry, because the list row's value was stored as
// _m.Get("id"), so equals matches the clicked grade.
if (_m.Get((Object)("id")).equals(_value)) { 
mostCurrent._txtgrade.setText(BA.ObjectToCharSequence(_m.Get((Object)("noma"))));
mostCurrent._txtnazar.setText(BA.ObjectToCharSequence(_m.Get((Object)("nazar"))));
_pd = new PersianDate();
_rawdate = BA.ObjectToString(_m.Get((Object)("date")));
_date = _pd.getDate((int)(Double.parseDouble(_rawdate.substring((int) (0),(int) (4)))),(int)(Double.parseDouble(_rawdate.substring((int) (5),(int) (7)))),(int)(Double.parseDouble(_rawdate.substring((int) (8),(int) (10)))),"/");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_date));
_status = (int)(BA.ObjectToNumber(_m.Get((Object)("status"))));
// Status 0 and status 1 each set their own text and color. Any other status leaves the label as
// the layout loaded it.
if (_status==0) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("تایید نشده"));
mostCurrent._lblstatus.setColor(Common.Colors.Red);
 };
if (_status==1) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("تایید شده"));
mostCurrent._lblstatus.setColor(Common.Colors.Green);
 };
 };
 }
};
return "";
}
/**
 * Set from the matching cursor row in _gdpanel_click and read by _btnrotbeh_click.
 */
public static String _classnameselected = "";
public static String _classidselected = "";
public static String _darsnameselected = "";
/**
 * Creates the process-level SQL wrapper, which _activity_create opens when it is not yet
 * initialized.
 */
public static String  _process_globals() throws Exception{
_grademodb = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Closes the current cursor and reopens it for all gd rows (position 0) or for one class. It then
 * clears the scroll panel and rebuilds the rows from _top 0. Any exception is recorded and its
 * message logged.
 */
public static String  _spnclass_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mymap2 = null;
int _classid = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _gid = 0;
String _darsname = "";
String _classname = "";
try {
_mymap2 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._gdcursor.Close();
if (_position==0) { 
mostCurrent._gdcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._database.ExecQuery("SELECT * FROM gd"));
 }else {
// Spinner position p maps to classlist index p-1, so position 3 reads index 2.
_mymap2 = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._classlist.Get((int) (_position-1))));
_classid = (int)(BA.ObjectToNumber(_mymap2.Get((Object)("classid"))));
// The class id is formatted as a number and joined into the SQL text.
mostCurrent._gdcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._database.ExecQuery("SELECT * FROM gd where classid="+BA.NumberToString(_classid)));
 };
_top = (int) (0);
mostCurrent._scrl1_gdpage.getPanel().RemoveAllViews();
// The height starts at 0 and grows after every added row, so an empty result leaves the scroll
// panel at height 0.
mostCurrent._scrl1_gdpage.getPanel().setHeight((int) (0));
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._gdcursor.getRowCount()-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10);_i = ((int)(0 + _i + step10)) ) {
mostCurrent._gdcursor.setPosition(_i);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.LoadLayout("gdpanel",mostCurrent.activityBA);
_gid = mostCurrent._gdcursor.GetInt("gdid");
_darsname = mostCurrent._gdcursor.GetString("darsname");
_classname = mostCurrent._gdcursor.GetString("classname");
mostCurrent._gdpanel.setBackground((android.graphics.drawable.Drawable)(info._createcolor1(mostCurrent.activityBA,Common.Colors.White,(int) (10),Common.DipToCurrent(1),info._col).getObject()));
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
mostCurrent._gdpanel.setTag((Object)(_gid));
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
mostCurrent._scrl1_gdpage.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_top = _top+mostCurrent._gdpanel.getHeight()+Common.DipToCurrent((int) (5));
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("220381730",Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
return "";
}
/**
 * Reloads the grades for the current student and gd, the same request that _lblup_click sends.
 * _jobdone calls it after a successful update or delete.
 */
public static String  _upp() throws Exception{
String _sb = "";
if (info._checkinternet(mostCurrent.activityBA)==Common.True) { 
if (mostCurrent._gradelist.IsInitialized()==Common.True) { 
mostCurrent._gradelist.Clear();
 };
mostCurrent._httpjob2._initialize(processBA,"getgradestudent",gradeclass.getObject());
_sb = "sid="+BA.NumberToString(_selectedstudentid)+"&gdid="+BA.NumberToString(_selectedgdid)+"&action=getgradestudent";
mostCurrent._httpjob2._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_sb));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات لطفا صبر کنید"),Common.False);
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",Common.True);
 };
return "";
}
/**
 * Sets a ListView divider through reflection: a ColorDrawable in the given color, followed by the
 * given divider height in pixels.
 */
public static String  _setlistdivider(anywheresoftware.b4a.objects.ListViewWrapper _listv,int _clr,int _divheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = (Object)(_listv.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_clr,(int) (0));
_r1.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r1.RunMethod2("setDividerHeight",BA.NumberToString(_divheight),"java.lang.int");
return "";
}
}
