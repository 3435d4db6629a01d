/*
 * Shows one subject's grades, read from a cursor held by activitygrades1. At the top of a vertical
 * scroll view it draws a bar chart of average grades per month, and below that a header row and
 * one panel per grade with its date, category, score and comment. The Android lifecycle methods
 * forward to a process-wide BA object, which raises the named event subs (activity_create,
 * activity_resume, activity_pause, key and menu events). The layout is built only after
 * WaitForLayout sees the root view measured. _activity_create calls _drawchartdata first; the two
 * share the static _top (the y position for the next view) and _hasdatachart (whether any bar was
 * drawn).
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activitylessondetails1 extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. The static event subs reach every view through it. It is
	 * set in onCreate and onResume, and onPause clears it unless dontPause is set.
	 */
	public static activitylessondetails1 mostCurrent;
	/**
	 * Set once WaitForLayout has handed over to afterFirstLayout. onCreate clears it, so each new
	 * instance waits for its own measured layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed as that
	 * event's first-time argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and created by the first onCreate only, so later instances reuse it. Every
	 * hook, sub lookup and event in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs. onResume relies on that to tell a first create,
	 * where afterFirstLayout raises resume itself, from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so a paused instance can still be collected. onCreate finishes the instance it
     * points to if that instance is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
/**
 * Y position in pixels inside the scroll panel where the next row is placed. _globals resets it to
 * 0, and so does _drawchartdata when no bar was added.
 */
public static int _top = 0;
/**
 * Set to 1 by _drawchartdata once any month gets a bar, otherwise it stays 0. _activity_create
 * uses it to decide whether rows start below the chart.
 */
public static int _hasdatachart = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _pnlbars = null;
public SQL.CursorWrapper _cursorprimary = null;
public SQL.CursorWrapper _cursorsecondary = null;
public ScrollViewWrapper _scrollv = null;
public HorizontalScrollViewWrapper _hscroll = null;
public LabelWrapper _lblactionbar = null;
public PanelWrapper _pnlactionbar = null;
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

public static Class<?> getObject() {
		return activitylessondetails1.class;
	}
    /**
     * Null means not looked up yet. The first key event checks once whether the sub exists and
     * caches the answer for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any sub is asked.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is reported as consumed at once and handled on a later
            // handler turn. The activity_keypress result then decides in run() whether to finish
            // the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and Back on older API levels, are handled inline. The framework
                // default runs only when the sub returns false for a key that isn't Back.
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
			// A null result, from a sub that returns nothing, counts as handled just like true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
        // Pauses that arrive before afterFirstLayout created _activity are ignored, and so are
        // pauses of an instance that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (activitylessondetails1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (activitylessondetails1) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process paused and drops mostCurrent. With dontPause the
        // event fires but the instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance left unfinished is remembered, so the next onCreate can finish it if it is
        // still around.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        // Drops the reference so a destroyed instance is never finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised on a later handler turn, after onResume has returned, and only if
        	// this instance is still current by then.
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
		public void run() {
            activitylessondetails1 current = mostCurrent;
			// Skips the event if the activity paused or another instance took over between posting
			// and running.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitylessondetails1) Resume **");
		    // Checked again after marking the process unpaused, since mostCurrent is static and
		    // can change between these steps.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook then gets only the two codes, without the
		// Intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub (_globals below), which creates fresh view wrappers and resets
		// _top and _hasdatachart for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the event gets the permission name and a granted
        // flag. The loop assumes both arrays have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

@Override
public void addMenuItem(B4AMenuItem item) {
	// The list is created on the first add. Until then onCreateOptionsMenu returns false, and no
	// menu is shown.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled through reflection, and only when a home-click sub
            // exists. Any reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu entirely, and the stored items are not added.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged for the
				        // bar appear there when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul. The listener then raises it with a
            // "_click" suffix, using the item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is the one routed to activity_actionbarhomeclick. Items added in onCreateOptionsMenu
    // use their own click listeners, so everything else goes to super.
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
    // Always returns true, so the menu is shown whatever the hook does with it.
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
       // The event is raised only if the sub exists, which avoids a lookup failure for activities
       // that don't handle focus changes.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised from the UI thread with the item title as the sender. Returning true stops
			// Android from handling the click further.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the key was consumed: when the sub returned true or nothing, or when
		 * it returned false for Back and the activity was finished.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back that the sub declined closes this activity instead of going to the
				// framework default.
				finish();
                return true;
			}
            return false;
		}
		
    }

	public static void initializeProcessGlobals() {
	try {
                // Process globals belong to the main class. It is found by package name and called
                // through reflection, and any failure is rethrown as an unchecked exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}

@Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the BA objects exist, so WaitForLayout and afterFirstLayout can check that
        // this instance is still the current one.
        mostCurrent = this;
		if (processBA == null) {
			// Created once per process, together with the device scale, which is read from the
			// display density and handed to BALayout for unit conversion.
			processBA = new BA(getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.activitylessondetails1");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// A leftover instance from an earlier pause is finished, so only this instance stays
			// alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activitylessondetails1).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
            // Window features must be requested before setContentView, so this step comes before
            // the layout is attached.
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		if (fullScreen) 
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The shared activity BA is cleared until afterFirstLayout creates this instance's own.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if an earlier run already finished, or if the activity paused and cleared
			// mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the root hasn't been measured yet, so the check repeats every 5
			// ms until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the root's layout params before any views are created.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA is bound to this instance's layout. Every view wrapper created later
		// uses it as its context.
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.activitylessondetails1");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets ViewWrapper.lastId before this instance creates any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the CREATE event hands the new objects to the runtime, and then _activity
        // is reinitialized against activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.activitylessondetails1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come before activity globals, and both come before activity_create,
        // which reads the fields they set.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activitylessondetails1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitylessondetails1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection so the menu is rebuilt now that activity_create may
				// have added items.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

/**
 * Builds the whole screen once per create. It loads the layout, styles the action bar, lets
 * _drawchartdata place the chart, then adds a 50 dip header and one panel per cursor row whose
 * darsname equals activitygrades1._currenttitle, stacking each one at _top and moving _top down.
 * It reads the cursor, the title and the Persian date converter from activitygrades1, colours from
 * info, and a typeface from constantresource, so all of them must be set up before this runs.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// Initialized before LoadLayout. _drawchartdata later adds the view to the scroll panel and sets
// its inner width to 500 dip.
mostCurrent._hscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),"horizontalScrollView");
// The Grades layout is expected to provide _lblactionbar, _pnlactionbar and _scrollv, since they
// are styled right after it loads.
mostCurrent._activity.LoadLayout("Grades",mostCurrent.activityBA);
mostCurrent._lblactionbar.setText(BA.ObjectToCharSequence("نمره ها"));
mostCurrent._lblactionbar.setTextSize((float) (16));
mostCurrent._pnlactionbar.setColor(mostCurrent._info._col);
mostCurrent._lblactionbar.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
mostCurrent._scrollv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Must run before the rows are added, because it adds the chart at the top of the scroll panel and
// sets _hasdatachart and _top.
_drawchartdata();
if (_hasdatachart==1) { 
// Rows start 2% of the activity height below the chart. On an activity 1000 px tall, a chart at 0
// with a height of 600 px gives a _top of 620.
_top = (int) (mostCurrent._hscroll.getTop()+mostCurrent._hscroll.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
PanelWrapper _pheader = new PanelWrapper();
_pheader.Initialize(mostCurrent.activityBA,"");
_pheader.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The header is 99% of the width and 50 dip high, and _top then moves past it so the underline
// sits directly below.
mostCurrent._scrollv.getPanel().AddView((android.view.View)(_pheader.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_top = (int) (_top+_pheader.getHeight());
PanelWrapper _punder = new PanelWrapper();
_punder.Initialize(mostCurrent.activityBA,"");
_punder.setColor(mostCurrent._info._col);
// A 2 dip strip in the accent panel colour spans the full scroll width under the header.
mostCurrent._scrollv.getPanel().AddView((android.view.View)(_punder.getObject()),(int) (0),_top,mostCurrent._scrollv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_top = (int) (_top+_punder.getHeight());
LabelWrapper _lblscore = new LabelWrapper();
_lblscore.Initialize(mostCurrent.activityBA,"");
_lblscore.setText(BA.ObjectToCharSequence("نمره"));
_lblscore.setTextColor(mostCurrent._info._accent);
_lblscore.setTextSize((float) (14));
_lblscore.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblscore.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
LabelWrapper _lbllesson = new LabelWrapper();
_lbllesson.Initialize(mostCurrent.activityBA,"");
_lbllesson.setText(BA.ObjectToCharSequence("دسته"));
_lbllesson.setTextColor(mostCurrent._info._accent);
_lbllesson.setTextSize((float) (14));
_lbllesson.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbllesson.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
LabelWrapper _lbldate = new LabelWrapper();
_lbldate.Initialize(mostCurrent.activityBA,"");
_lbldate.setText(BA.ObjectToCharSequence("تاریخ"));
_lbldate.setTextColor(mostCurrent._info._accent);
_lbldate.setTextSize((float) (14));
_lbldate.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbldate.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
// Three header columns of 33% each, from left to right: date, category and score. Each sits 1% of
// the height below the header top and is 2% of the height shorter than the header.
_pheader.AddView((android.view.View)(_lbldate.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pheader.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_pheader.AddView((android.view.View)(_lbllesson.getObject()),_lbldate.getLeft()+_lbldate.getWidth(),_lbldate.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pheader.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_pheader.AddView((android.view.View)(_lblscore.getObject()),_lbllesson.getLeft()+_lbllesson.getWidth(),_lbldate.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_pheader.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.LogImpl("226148933"," initilize:"+BA.ObjectToString(mostCurrent._activitygrades1._taskcursor.IsInitialized()),0);
PanelWrapper _panelresult = null;
// The bound is rowCount minus 1, so an empty cursor gives -1 and no row is added.
final int limit = (int) (mostCurrent._activitygrades1._taskcursor.getRowCount()-1);
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._activitygrades1._taskcursor.setPosition(_i);
// Only rows for the current subject title are shown. All other rows are passed over without adding
// any view.
if (mostCurrent._activitygrades1._currenttitle.equals(mostCurrent._activitygrades1._taskcursor.GetString("darsname"))) { 
_panelresult = new PanelWrapper();
_panelresult.Initialize(mostCurrent.activityBA,"");
_panelresult.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
LabelWrapper _lblnum = new LabelWrapper();
_lblnum.Initialize(mostCurrent.activityBA,"");
int _cgid = mostCurrent._activitygrades1._taskcursor.GetInt("cgid");
// grade colour: green above the upper bound, orange in the middle band, red below; bounds depend on the grading mode and on cgid
if (mostCurrent._info._gradingtype==2) { 
// For example, in numeric mode with a cgid of 5, a grade of 15 falls in the 10 to 16 band and
// turns orange, while 9.5 turns red.
if (_cgid<12) { 
if (mostCurrent._activitygrades1._taskcursor.GetDouble("noma")>14.0) { 
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (62),(int) (160),(int) (29)));
 }else if(mostCurrent._activitygrades1._taskcursor.GetDouble("noma")>=7.5 && mostCurrent._activitygrades1._taskcursor.GetDouble("noma")<=14.0){ 
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (164),(int) (35)));
 }else {
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }else {
if (mostCurrent._activitygrades1._taskcursor.GetDouble("noma")>70) { 
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (62),(int) (160),(int) (29)));
 }else if(mostCurrent._activitygrades1._taskcursor.GetDouble("noma")>40 && mostCurrent._activitygrades1._taskcursor.GetDouble("noma")<=70){ 
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (164),(int) (35)));
 }else {
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
 }else if (_cgid<12) { 
if (mostCurrent._activitygrades1._taskcursor.GetDouble("noma")>16.0) { 
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (62),(int) (160),(int) (29)));
 }else if(mostCurrent._activitygrades1._taskcursor.GetDouble("noma")>=10.0 && mostCurrent._activitygrades1._taskcursor.GetDouble("noma")<=16.0){ 
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (164),(int) (35)));
 }else {
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }else {
if (mostCurrent._activitygrades1._taskcursor.GetDouble("noma")>70) { 
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (62),(int) (160),(int) (29)));
 }else if(mostCurrent._activitygrades1._taskcursor.GetDouble("noma")>40 && mostCurrent._activitygrades1._taskcursor.GetDouble("noma")<=70){ 
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (164),(int) (35)));
 }else {
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
// The score text is 3 larger than the label's default size, so it stands out from the other
// columns.
_lblnum.setTextSize((float) (_lblnum.getTextSize()+3));
if (mostCurrent._info._gradingtype==2) { 
// descriptive mode: the stored grade 20/15/10/5 is shown as text
String _noma = mostCurrent._activitygrades1._taskcursor.GetString("noma");
// The stored grade is compared as text with "20", "15", "10" and "5". If the value matches none of
// them, the label text is not set.
if (_noma.equals(BA.NumberToString(20))) {
_lblnum.setText(BA.ObjectToCharSequence("خیلی خوب"));
 }else if (_noma.equals(BA.NumberToString(15))) {
_lblnum.setText(BA.ObjectToCharSequence("خوب"));
 }else if (_noma.equals(BA.NumberToString(10))) {
_lblnum.setText(BA.ObjectToCharSequence("قابل قبول"));
 }else if (_noma.equals(BA.NumberToString(5))) {
_lblnum.setText(BA.ObjectToCharSequence("نیاز به تلاش بیشتر"));
 };
 }else {
// In numeric mode the stored grade string is shown as is.
_lblnum.setText(BA.ObjectToCharSequence(mostCurrent._activitygrades1._taskcursor.GetString("noma")));
 };
_lblnum.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The date and score labels use a bold typeface loaded from assets, while the other labels use the
// shared constantresource typeface.
_lblnum.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("b koodak bold.ttf"));
_lbllesson = new LabelWrapper();
_lbllesson.Initialize(mostCurrent.activityBA,"");
_lbllesson.setTextColor(0xff2e2e2e);
_lbllesson.setText(BA.ObjectToCharSequence(mostCurrent._activitygrades1._taskcursor.GetString("cgname")));
_lbllesson.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbllesson.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
LabelWrapper _lblnazar = new LabelWrapper();
_lblnazar.Initialize(mostCurrent.activityBA,"");
_lblnazar.setTextColor(0xff2e2e2e);
_lblnazar.setText(BA.ObjectToCharSequence(mostCurrent._activitygrades1._taskcursor.GetString("nazar")));
_lblnazar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lblnazar.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
LabelWrapper _lblday = new LabelWrapper();
_lblday.Initialize(mostCurrent.activityBA,"");
_lblday.setText(BA.ObjectToCharSequence(mostCurrent._activitygrades1._taskcursor.GetString("date")));
_lblday.setTextColor(0xff2e2e2e);
_lblday.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblday.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("b koodak bold.ttf"));
// The stored date is sliced as year at characters 0–3, month at 5–6 and day from 8 to the end, so
// it needs a four-digit year and two-digit month with one separator character after each. The
// Gregorian date is then replaced by the Persian date from activitygrades1._pdate.
_lblday.setText(BA.ObjectToCharSequence(mostCurrent._activitygrades1._pdate.GregorianToPersian((int) (Double.parseDouble(_lblday.getText().substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_lblday.getText().substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_lblday.getText().substring((int) (8)))))));
// Columns run from left to right: date at 1% (25% wide), category at 26% (45% wide) and score at
// 71% (24% wide). The comment sits at 4% with 86% width, 20 dip below the date row.
_panelresult.AddView((android.view.View)(_lblday.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_pheader.getHeight());
_panelresult.AddView((android.view.View)(_lbllesson.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),_lblday.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_lblday.getHeight());
_panelresult.AddView((android.view.View)(_lblnum.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (71),mostCurrent.activityBA),_lblday.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),_lblday.getHeight());
_panelresult.AddView((android.view.View)(_lblnazar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_lblday.getTop()+_lblday.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_lblday.getHeight());
// The comment label grows to its measured multiline text height plus 1% of the screen height,
// which sets how tall the row panel is.
_lblnazar.setHeight((int) (new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lblnazar.getObject()),BA.ObjectToCharSequence(_lblnazar.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// Only the last cursor row is added without a divider. Every other matched row gets a 1 dip line
// in the panel colour below it.
if (_i==mostCurrent._activitygrades1._taskcursor.getRowCount()-1) { 
// The row is 80 dip plus the comment height, and the scroll panel grows to the new _top so the row
// can be scrolled into view.
mostCurrent._scrollv.getPanel().AddView((android.view.View)(_panelresult.getObject()),(int) (0),_top,_pheader.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))+_lblnazar.getHeight());
_top = (int) (_top+_panelresult.getHeight());
mostCurrent._scrollv.getPanel().setHeight(_top);
 }else {
PanelWrapper _znazar = new PanelWrapper();
_znazar.Initialize(mostCurrent.activityBA,"");
_znazar.setColor(mostCurrent._info._col);
// The panel is added first and _top moved past it, so the divider lands directly under it.
mostCurrent._scrollv.getPanel().AddView((android.view.View)(_panelresult.getObject()),(int) (0),_top,_pheader.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))+_lblnazar.getHeight());
_top = (int) (_top+_panelresult.getHeight());
mostCurrent._scrollv.getPanel().AddView((android.view.View)(_znazar.getObject()),(int) (0),_top,mostCurrent._scrollv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_top = (int) (_top+_znazar.getHeight());
mostCurrent._scrollv.getPanel().setHeight(_top);
 };
 }
};
if (_panelresult != null) {
// After the loop, the scroll height is reset to the bottom of the last matched row plus a 15 dip
// margin.
mostCurrent._scrollv.getPanel().setHeight((int) (_panelresult.getTop()+_panelresult.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
 };
return "";
}
/**
 * Adds the horizontal chart view to the top of the scroll panel, 60% of the screen high, with an
 * inner width of 500 dip. It sums and counts the grades of matching rows with a cgid below 12,
 * grouped by Persian month number. On the last cursor row it adds one bar per month with a
 * positive sum, in the order months 6 to 12 and then 1 to 3, and sets _hasdatachart. If any bar
 * exists, it draws the chart on the horizontal panel with a scale of 0 to 5 in descriptive mode or
 * 0 to 20 otherwise. Without bars it leaves the chart empty and resets _top to 0.
 */
public static String  _drawchartdata() throws Exception{
double _sum7 = 0;
double _sum6 = 0;
double _sum8 = 0;
double _sum9 = 0;
double _sum10 = 0;
double _sum11 = 0;
double _sum12 = 0;
double _sum1 = 0;
double _sum2 = 0;
double _sum3 = 0;
int _count7 = 0;
int _count6 = 0;
int _count8 = 0;
int _count9 = 0;
int _count10 = 0;
int _count11 = 0;
int _count12 = 0;
int _count1 = 0;
int _count2 = 0;
int _count3 = 0;
mostCurrent._pnlbars.Initialize(mostCurrent.activityBA,"pnlBars");
mostCurrent._scrollv.getPanel().AddView((android.view.View)(mostCurrent._hscroll.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
// The inner panel height is set to match the scroll view, and its width is fixed at 500 dip so the
// bars can scroll sideways.
mostCurrent._hscroll.getPanel().setHeight(mostCurrent._hscroll.getHeight());
mostCurrent._hscroll.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
charts._bardata _bardata = new charts._bardata();
_bardata.Initialize();
_bardata.Target = mostCurrent._hscroll.getPanel();
_bardata.BarsWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18));
_bardata.Stacked = anywheresoftware.b4a.keywords.Common.False;
// Bars are not stacked, are 18 dip wide, and use the info accent colour on the horizontal panel.
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,mostCurrent._info._accent);
ManamPersianDate _date = new ManamPersianDate();
// grades are summed per Persian month of their date
final int limit = (int) (mostCurrent._activitygrades1._taskcursor.getRowCount()-1);
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._activitygrades1._taskcursor.setPosition(_i);
if (mostCurrent._activitygrades1._taskcursor.GetString("darsname").equals(mostCurrent._activitygrades1._currenttitle)) { 
// Only categories with a cgid below 12 feed the chart, even though every matching row is listed in
// the panel rows.
if (mostCurrent._activitygrades1._taskcursor.GetInt("cgid")<12) { 
String _value = mostCurrent._activitygrades1._taskcursor.GetString("date");
_date.GregorianToPersian((int) (Double.parseDouble(_value.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_value.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_value.substring((int) (8)))));
String _ps = new PersianDate().getDate((int) (Double.parseDouble(_value.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_value.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_value.substring((int) (8)))),"/");
anywheresoftware.b4a.keywords.Common.LogImpl("226345546",_ps,0);
int _pp;
try {
// The month is read from characters 5–6 of the Persian date string. When the month has one digit
// and a separator follows it, that parse throws, and only character 5 is read instead.
_pp = (int) (Double.parseDouble(_ps.substring((int) (5),(int) (7))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_pp = (int) (Double.parseDouble(_ps.substring((int) (5),(int) (6))));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("226345553",_ps,0);
// Only months 1–3 and 6–12 are collected. A row in month 4 or 5 is counted in no sum and gets no
// bar.
if (_pp==7) { 
_sum7 = _sum7+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count7 = (int) (_count7+1);
 }else if(_pp==6) { 
_sum6 = _sum6+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count6 = (int) (_count6+1);
 }else if(_pp==8) { 
_sum8 = _sum8+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count8 = (int) (_count8+1);
 }else if(_pp==9) { 
_sum9 = _sum9+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count9 = (int) (_count9+1);
 }else if(_pp==10) { 
_sum10 = _sum10+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count10 = (int) (_count10+1);
 }else if(_pp==11) { 
_sum11 = _sum11+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count11 = (int) (_count11+1);
 }else if(_pp==12) { 
_sum12 = _sum12+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count12 = (int) (_count12+1);
 }else if(_pp==1) { 
_sum1 = _sum1+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count1 = (int) (_count1+1);
 }else if(_pp==2) { 
_sum2 = _sum2+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count2 = (int) (_count2+1);
 }else if(_pp==3) { 
_sum3 = _sum3+mostCurrent._activitygrades1._taskcursor.GetDouble("noma");
_count3 = (int) (_count3+1);
 };
 };
 };
// on the last row, one bar is added for every month that has grades
if (_i==mostCurrent._activitygrades1._taskcursor.getRowCount()-1) { 
if (_sum6>0) { 
if (mostCurrent._info._gradingtype==2) { 
// In descriptive mode a bar shows the average as a point from 1 to 4 with a text label. For
// example, grades of 20 and 15 average 17.5, which gives a point of 4 and the top label.
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"شهریور",new double[]{_gradepoint((double)(_sum6/(double)_count6))},_gradelable((double)(_sum6/(double)_count6)));
 }else {
// In numeric mode the bar is the raw average, labelled after rounding to two places. For example,
// 16, 16 and 17 average 16.333…, labelled 16.33.
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"شهریور",new double[]{(double) (_sum6/(double)_count6)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum6/(double)_count6),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum7>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"مهر",new double[]{_gradepoint((double)(_sum7/(double)_count7))},_gradelable((double)(_sum7/(double)_count7)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"مهر",new double[]{(double) (_sum7/(double)_count7)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum7/(double)_count7),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum8>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"آبان",new double[]{_gradepoint((double)(_sum8/(double)_count8))},_gradelable((double)(_sum8/(double)_count8)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"آبان",new double[]{(double) (_sum8/(double)_count8)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum8/(double)_count8),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum9>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"آذر",new double[]{_gradepoint((double)(_sum9/(double)_count9))},_gradelable((double)(_sum9/(double)_count9)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"آذر",new double[]{(double) (_sum9/(double)_count9)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum9/(double)_count9),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum10>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"دی",new double[]{_gradepoint((double)(_sum10/(double)_count10))},_gradelable((double)(_sum10/(double)_count10)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"دی",new double[]{(double) (_sum10/(double)_count10)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum10/(double)_count10),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum11>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"بهمن",new double[]{_gradepoint((double)(_sum11/(double)_count11))},_gradelable((double)(_sum11/(double)_count11)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"بهمن",new double[]{(double) (_sum11/(double)_count11)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum11/(double)_count11),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum12>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"اسفند",new double[]{_gradepoint((double)(_sum12/(double)_count12))},_gradelable((double)(_sum12/(double)_count12)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"اسفند",new double[]{(double) (_sum12/(double)_count12)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum12/(double)_count12),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum1>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"فروردین",new double[]{_gradepoint((double)(_sum1/(double)_count1))},_gradelable((double)(_sum1/(double)_count1)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"فروردین",new double[]{(double) (_sum1/(double)_count1)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum1/(double)_count1),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum2>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"اردیبهشت",new double[]{_gradepoint((double)(_sum2/(double)_count2))},_gradelable((double)(_sum2/(double)_count2)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"اردیبهشت",new double[]{(double) (_sum2/(double)_count2)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum2/(double)_count2),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
if (_sum3>0) { 
if (mostCurrent._info._gradingtype==2) { 
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"خرداد",new double[]{_gradepoint((double)(_sum3/(double)_count3))},_gradelable((double)(_sum3/(double)_count3)));
 }else {
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,"خرداد",new double[]{(double) (_sum3/(double)_count3)},BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_sum3/(double)_count3),(int) (2))));
 };
_hasdatachart = (int) (1);
 };
 }
};
// The y axis starts at 0 and steps by 1, and its top is set to 5 or 20 to match the range of the
// bar values.
if (_hasdatachart==1) { 
charts._graph _graph = new charts._graph();
_graph.Initialize();
_graph.Title = "معدل درس "+mostCurrent._activitygrades1._currenttitle+" در ماه";
_graph.YStart = (float) (0);
if (mostCurrent._info._gradingtype==2) { 
_graph.YEnd = (float) (5);
 }else {
_graph.YEnd = (float) (20);
 };
_graph.YInterval = (float) (1);
_graph.AxisColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (134),(int) (134),(int) (134));
mostCurrent._charts._drawbarschart(mostCurrent.activityBA,_graph,_bardata,anywheresoftware.b4a.keywords.Common.Colors.White,_bardata.Target);
 }else {
// Without any bars, rows start at the top of the scroll panel.
_top = (int) (0);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs from initializeGlobals before activity_create. It gives this instance new wrapper objects
 * and clears _top and _hasdatachart left over from an earlier instance, since both are static.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlbars = new PanelWrapper();
_top = (int) (0);
mostCurrent._cursorprimary = new SQL.CursorWrapper();
mostCurrent._cursorsecondary = new SQL.CursorWrapper();
mostCurrent._scrollv = new ScrollViewWrapper();
mostCurrent._hscroll = new HorizontalScrollViewWrapper();
mostCurrent._lblactionbar = new LabelWrapper();
_hasdatachart = (int) (0);
mostCurrent._pnlactionbar = new PanelWrapper();
return "";
}
/**
 * Maps an average on the 0–20 scale to one of four text bands, with lower bounds of 17.5, 12.5 and
 * 7.5 (each inclusive). For example, 12.5 gives the second band and 12.49 the third. A NaN input
 * fails every comparison and returns the empty string.
 */
public static String  _gradelable(double _number) throws Exception{
if (_number>=17.5) { 
if (true) return "خیلی خوب";
 }else if(_number>=12.5 && _number<17.5){ 
if (true) return "خوب";
 }else if(_number>=7.5 && _number<12.5){ 
if (true) return "قابل قبول";
 }else if(_number<7.5){ 
if (true) return "نیاز به تلاش بیشتر";
 };
if (true) return "";
return "";
}
/**
 * Uses the same bands as _gradelable but returns 4, 3, 2 or 1, so an average of 17.5 or more plots
 * as 4 on the 0–5 axis. A NaN input fails every comparison and returns 0.
 */
public static double  _gradepoint(double _number) throws Exception{
if (_number>=17.5) { 
if (true) return 4;
 }else if(_number>=12.5 && _number<17.5){ 
if (true) return 3;
 }else if(_number>=7.5 && _number<12.5){ 
if (true) return 2;
 }else if(_number<7.5){ 
if (true) return 1;
 };
if (true) return 0;
return 0;
}
}
