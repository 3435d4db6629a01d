/*
 * Shows grades stored in the local SQLite database "syma2.db": a monthly bar chart in a horizontal
 * scroll view, one card per lesson with its average and a status band, a report label filled from
 * the server, and one row per recorded grade. The Activity subclass and its nested runnables drive
 * the lifecycle: onCreate waits for the first layout pass, then afterFirstLayout raises the
 * "globals", "activity_create" and "activity_resume" events through processBA, which reach the
 * underscore methods below. _activity_create opens the database, runs three queries, starts the
 * "logsn" HTTP job and calls _barsinstall, then lays out views top to bottom using the shared _top
 * offset; _jobdone later fills _resultlabel. Static fields such as _index, _total, _lessoncount,
 * _top and _hasshart are shared between these methods, so this call order matters.
 */
package com.calderex.soft;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activitygrades1 extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. The static event methods use it to reach the views and
	 * activityBA.
	 */
	public static activitygrades1 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. It is reset in every
	 * onCreate, so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first "activity_create" event in this process has been raised. It is passed
	 * as the firsttime flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances; every event and
	 * hook goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and leave one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises "activity_pause" but keeps the process marked as active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared database handle. It is opened lazily in _activity_create and closed in _activity_pause.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Distinct lesson names that have at least one row in grade; one card is built per row.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _lessoncursor = null;
/**
 * Set from the tag of the pressed details button before activitylessondetails1 is started; it is
 * public and static so other code can read it.
 */
public static String _currenttitle = "";
/**
 * Join of grade and gd rows, read three times: by _barsinstall for the monthly chart, by the
 * averaging loop, and by the per-grade rows.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _taskcursor = null;
public static com.b4a.manamsoftware.PersianDate.ManamPersianDate _pdate = null;
/**
 * Left offset of the cards and the header: 5dip once a chart is drawn, otherwise 0.
 */
public static int _spacing = 0;
/**
 * Running sum for the lesson being averaged; reset to 0 after each lesson's map is stored.
 */
public static double _total = 0;
/**
 * Loop counter shared by _barsinstall and the loops in _activity_create. Each loop resets it
 * before use, so these loops must not overlap.
 */
public static int _index = 0;
/**
 * Count of grades summed into _total for the current lesson; reset together with _total.
 */
public static int _lessoncount = 0;
/**
 * Set to 1 by _addmonthbar when any month bar is added. It decides whether the chart is drawn and
 * whether the cards are pushed below it.
 */
public static int _hasshart = 0;
public static String _datetext = "";
public static int _month = 0;
/**
 * Running vertical position in the scroll panel; each block adds its own height so the next block
 * starts below it.
 */
public static int _top = 0;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _gradecursor = null;
/**
 * Maps with keys "lesson" and "average", one per lesson. The averaging loop fills it and the card
 * loop reads it.
 */
public anywheresoftware.b4a.objects.collections.List _gradelist = null;
public anywheresoftware.b4a.objects.PanelWrapper _gradepanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _viewlesson = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllesson = null;
public anywheresoftware.b4a.objects.ButtonWrapper _viewdetails = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscroll = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblactionbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
/**
 * Added at 200dip height in _activity_create; _jobdone sets its text and measured height when the
 * report arrives.
 */
public anywheresoftware.b4a.objects.LabelWrapper _resultlabel = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.scond _scond = null;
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
public com.calderex.soft.setgrade _setgrade = null;
public com.calderex.soft.quizrun _quizrun = null;
public com.calderex.soft.quizteacher _quizteacher = null;
public com.calderex.soft.sendinfo _sendinfo = null;
public com.calderex.soft.setatd _setatd = null;
public com.calderex.soft.setbookstudy _setbookstudy = null;
public com.calderex.soft.setchannelinfo _setchannelinfo = null;
public com.calderex.soft.setdc _setdc = null;
public com.calderex.soft.uploadservice _uploadservice = null;
public com.calderex.soft.sethomework _sethomework = null;
public com.calderex.soft.setnews _setnews = null;
public com.calderex.soft.setquestion _setquestion = null;
public com.calderex.soft.setquiz _setquiz = null;
public com.calderex.soft.studentquiz _studentquiz = null;
public com.calderex.soft.teacherbookstudy _teacherbookstudy = null;
public com.calderex.soft.techeratd _techeratd = null;
public com.calderex.soft.viewweb _viewweb = null;

    /**
     * Sets up the process BA once, finishes any older paused instance and installs an empty
     * BALayout. The real content is built later in afterFirstLayout, once the layout has a
     * measured size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is null only for the first instance in the process; later instances reuse it
        // and instead finish the remembered previous one.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.activitygrades1");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activitygrades1).");
                p.finish();
            }
        }
        // The process counts as paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the shared activity BA so nothing reaches the previous instance's context while
        // this one is being built.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted after 5 ms; the same
        // runnable is also handed to the starter helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the layout has a width. It then copies the measured size into the
     * layout params and runs afterFirstLayout once per onCreate.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the first layout pass has not happened yet.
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
     * Builds the activity BA and wrapper, runs the process and activity globals, then raises
     * "activity_create" and "activity_resume". It returns early if another instance became current
     * while waiting. It checks again after create, because the create handler may have left this
     * instance no longer mostCurrent.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.activitygrades1");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The extra SHELL and CREATE events are raised only when the runtime reports shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.activitygrades1", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activitygrades1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitygrades1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, only on API 11 and later, so the menu is
        // rebuilt from menuItems; failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Delegates to main.initializeProcessGlobals by reflection, using the application package name.
 * Any failure is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Collects menu items until onCreateOptionsMenu turns them into Android menu entries; the list is
 * created on first use.
 */
@Override public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
/**
 * Enables the action bar home button when an activity_actionbarhomeclick handler exists and lets
 * an "oncreateoptionsmenu" hook take over. Otherwise it adds each collected item with its icon and
 * a click listener. It returns false, so no menu appears, when no items were added.
 */
@Override public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
                    if (bmi.addToBar) {
				        // With addToBar set, setShowAsAction is called with 1 by reflection, and
				        // only on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul; the listener then raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
      // The item with id 16908332 raises activity_actionbarhomeclick; every other id gets the
      // default handling.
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
/**
 * Focus changes are forwarded only when a handler exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises the item's click event from the UI thread, with the item title as the sender, and always
 * reports the click as handled.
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
     * Returns the class used as the event target, as the "logsn" httpjob does in _activity_create.
     */
    public static Class<?> getObject() {
		return activitygrades1.class;
	}
    /**
     * Cached subExists results for the key handlers, looked up on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Gives a hook the first chance, then routes keys to activity_keypress if that handler exists.
	 * On API 18 and later the back key is consumed now and handled on a later handler turn. Other
	 * keys are handled at once and fall through to the default when not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
         * A null or true result from activity_keypress consumes the key. A false result finishes
         * the activity on the back key and lets default handling run for other keys.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	/**
	 * Same pattern for activity_keyup, with no delayed path: a null or true result consumes the
	 * key.
	 */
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
		// setIntent makes getIntent return the newest intent for later code.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Does nothing before the first create has finished (_activity is null) or for an instance
     * that is no longer current. Otherwise it dismisses message boxes and raises activity_pause
     * with whether the activity is finishing. Unless dontPause is set, it also marks the process
     * paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activitygrades1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activitygrades1) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a newer instance's
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * On later resumes the resume event is posted instead of raised directly, so it runs after the
     * current lifecycle call returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly so a queued message keeps nothing alive. run raises
      * activity_resume only if the same instance is still mostCurrent, checked before and after
      * marking the process active.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
        public void run() {
            activitygrades1 current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitygrades1) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
        }
     }
/**
 * Results go to processBA first; the hook then gets the request and result codes without the data
 * intent.
 */
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Raises one activity_permissionresult per permission, with its name and whether its grant result
 * equals 0. grantResults must be at least as long as permissions.
 */
public void onRequestPermissionsResult(int requestCode,
	String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
		
}

/**
 * Builds the whole screen on each create. When the grade table is empty it shows the message
 * layout and a toast. Otherwise it loads the "Grades" layout, starts the report request and draws
 * the chart. It then adds the lesson cards, the report label, the table header and the grade rows,
 * one below another.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// Opens the database only if it is not already open; the true flag lets it be created in the
// internal directory when absent.
if (!_sql.IsInitialized()) {
	_sql.Initialize(File.getDirInternal(), "syma2.db", true);
}
// The cursors are process globals, so any left by an earlier instance are closed before new
// queries replace them.
if (_taskcursor.IsInitialized()) {
	_taskcursor.Close();
}
if (_lessoncursor.IsInitialized()) {
	_lessoncursor.Close();
}
// Each grade row paired with its gd row through gdid1 = gdid, providing the darsname, cgid,
// cgname, nazar, noma and date columns read below.
_taskcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM grade,gd where grade.gdid1=gd.gdid"));
// Used only for its row count and closed straight away.
mostCurrent._gradecursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT noma FROM grade"));
_lessoncursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT DISTINCT darsname FROM gd where gdid in(SELECT gdid1 from grade)"));
int _gradecount = mostCurrent._gradecursor.getRowCount();
mostCurrent._gradecursor.Close();
// A zero count skips to the branch at the end that shows the empty-state layout.
if (_gradecount != 0) {
	// The horizontal scroll view is created in code with the event name horizontalScrollView. The
	// layout loaded next provides the views used below, such as _scrollv, _pnlactionbar and
	// _lblactionbar.
	mostCurrent._hscroll.Initialize(mostCurrent.activityBA, Common.DipToCurrent(100), "horizontalScrollView");
	mostCurrent._activity.LoadLayout("Grades", mostCurrent.activityBA);
	mostCurrent._pnlactionbar.setColor(info._col);
	mostCurrent._lblactionbar.setText(BA.ObjectToCharSequence("\u0646\u0645\u0631\u0647 \u0647\u0627"));
	mostCurrent._lblactionbar.setTextSize(16.0F);
	mostCurrent._lblactionbar.setTypeface(constantresource._asset_typeface1.getObject());
	mostCurrent._scrollv.setColor(Colors.White);
	mostCurrent._gradelist.Initialize();
	mostCurrent._gradepanel.Initialize(mostCurrent.activityBA, "pnlBars");
	mostCurrent._viewlesson.Initialize(mostCurrent.activityBA, "viewLesson");

	// Ask the server for the class report of the last 30 days
	long _now = DateTime.getNow();
	dateutils._period _pr = new dateutils._period();
	_pr.Days = -30;
	long _start = dateutils._addperiod(mostCurrent.activityBA, _now, _pr);
	// setDateFormat changes the process-wide DateTime format, so later DateTime.Date calls
	// anywhere in the app produce yyyy-MM-dd text.
	DateTime.setDateFormat("yyyy-MM-dd");
	String _d1 = DateTime.Date(_start);
	String _d2 = DateTime.Date(_now);
	httpjob _httpjob1 = new httpjob();
	// _jobdone switches on the job name "logsn"; the result comes back to this class through
	// getObject().
	_httpjob1._initialize(processBA, "logsn", getObject());
	// The window runs from 30 days before now to now, both as yyyy-MM-dd text; the class id comes
	// from info._classid.
	String _postdata = "classid=" + BA.NumberToString(info._classid) + "&sdate=" + _d1 + "&edate=" + _d2 + "&ty=1&action=newlogclass2";
	String _url = info._requrl + "manageschool.php";
	// The form body goes through info._encoderequest; _jobdone reverses it with info._decoderesponse
	// before parsing.
	_httpjob1._download2(_url, info._encoderequest(mostCurrent.activityBA, _postdata));
	// _barsinstall must run before the cards, because it sets _hasshart, which decides where the
	// cards start.
	_barsinstall();

	// Average of every lesson over the regular grade categories
	final int _lessonlimit = _lessoncursor.getRowCount() - 1;
	// For each distinct lesson the whole task cursor is scanned, and only rows with cgid below 12
	// enter the average. Example: rows of 18 and 16 with cgid 3, plus 80 with cgid 12, give (18 +
	// 16) / 2 = 17.
	for (int _i = 0; _i <= _lessonlimit; _i++) {
		_lessoncursor.setPosition(_i);
		String _lessonname = _lessoncursor.GetString("darsname");
		final int _tasklimit = _taskcursor.getRowCount() - 1;
		for (_index = 0; _index <= _tasklimit; _index++) {
			_taskcursor.setPosition(_index);
			if (_lessonname.compareTo(_taskcursor.GetString("darsname")) == 0 && _taskcursor.GetInt("cgid") < 12) {
				_total = _taskcursor.GetDouble("noma") + _total;
				_lessoncount++;
			}
			// The map is stored on the last task row, so each lesson yields one entry when the
			// task cursor has rows. If none of the lesson's rows had cgid below 12, the average is
			// 0 / 0. For doubles that is NaN, which later falls into the blank white status.
			if (_index == _taskcursor.getRowCount() - 1) {
				Map _map = new Map();
				_map.Initialize();
				_map.Put("lesson", _lessonname);
				_map.Put("average", _total / _lessoncount);
				mostCurrent._gradelist.Add(_map.getObject());
				_total = 0.0;
				_lessoncount = 0;
			}
		}
	}
	// With a chart drawn, cards start 15dip below the horizontal scroll view and are inset 5dip.
	// Otherwise _top and _spacing keep the 0 values set by _globals.
	if (_hasshart == 1) {
		_top = mostCurrent._hscroll.getTop() + mostCurrent._hscroll.getHeight() + Common.DipToCurrent(15);
		_spacing = Common.DipToCurrent(5);
	}

	final int _gradelimit = mostCurrent._gradelist.getSize() - 1;
	PanelWrapper _c = null;
	// One 48dip white card per lesson, 2dip apart, with 15dip after the last one.
	for (_index = 0; _index <= _gradelimit; _index++) {
		new Map().Initialize();
		_c = new PanelWrapper();
		_c.Initialize(mostCurrent.activityBA, "");
		_c.setColor(Colors.White);
		mostCurrent._scrollv.getPanel().AddView(_c.getObject(), _spacing, _top, Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(48));
		if (_index == mostCurrent._gradelist.getSize() - 1) {
			_top = _top + _c.getHeight() + Common.DipToCurrent(15);
		} else {
			_top = _top + _c.getHeight() + Common.DipToCurrent(2);
		}
		mostCurrent._lbllesson = new LabelWrapper();
		mostCurrent._lbllesson.Initialize(mostCurrent.activityBA, "");
		mostCurrent._lbllesson.setColor(Colors.White);
		mostCurrent._lbllesson.setTextColor(Colors.Black);
		Map _map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._gradelist.Get(_index));
		mostCurrent._lbllesson.setText(BA.ObjectToCharSequence(_map.Get("lesson")));
		mostCurrent._lbllesson.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
		mostCurrent._lbllesson.setGravity(Gravity.CENTER);
		LabelWrapper _lblstatus = new LabelWrapper();
		_lblstatus.Initialize(mostCurrent.activityBA, "");
		_lblstatus.setTextColor(Colors.Black);
		_lblstatus.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));

		// Status text and colour of the lesson average
		double _average = BA.ObjectToNumber(_map.Get("average"));
		String _statustext;
		int _statuscolor;
		// Grading type 2 uses bands at 17.5, 12.5 and 7.5; other types use 17, 14 and 10. Example:
		// an average of 15.2 under another type falls in the 14 to 17 band and gets RGB(255, 215,
		// 0). Values above 20, below 0 or NaN get blank text and white.
		if (info._gradingtype == 2) {
			if (_average >= 17.5 && _average <= 20.0) {
				_statustext = "\u062e\u06cc\u0644\u06cc \u062e\u0648\u0628";
				_statuscolor = Colors.RGB(57, 181, 74);
			} else if (_average >= 12.5 && _average < 17.5) {
				_statustext = "\u062e\u0648\u0628";
				_statuscolor = Colors.RGB(255, 215, 0);
			} else if (_average >= 7.5 && _average < 12.5) {
				_statustext = "\u0642\u0627\u0628\u0644 \u0642\u0628\u0648\u0644";
				_statuscolor = Colors.RGB(206, 5, 17);
			} else if (_average >= 0.0 && _average < 7.5) {
				_statustext = "\u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0644\u0627\u0634 \u0628\u06cc\u0634\u062a\u0631";
				_statuscolor = Colors.RGB(255, 0, 0);
			} else {
				_statustext = " ";
				_statuscolor = Colors.RGB(255, 255, 255);
			}
		} else if (_average >= 17.0 && _average <= 20.0) {
			_statustext = "\u062e\u0648\u0628";
			_statuscolor = Colors.RGB(57, 181, 74);
		} else if (_average >= 14.0 && _average < 17.0) {
			_statustext = "\u0645\u062a\u0648\u0633\u0637";
			_statuscolor = Colors.RGB(255, 215, 0);
		} else if (_average >= 10.0 && _average < 14.0) {
			_statustext = "\u0636\u0639\u06cc\u0641";
			_statuscolor = Colors.RGB(206, 5, 17);
		} else if (_average >= 0.0 && _average < 10.0) {
			_statustext = "\u0628\u0633\u06cc\u0627\u0631 \u0636\u0639\u06cc\u0641";
			_statuscolor = Colors.RGB(255, 0, 0);
		} else {
			_statustext = " ";
			_statuscolor = Colors.RGB(255, 255, 255);
		}
		_lblstatus.setText(BA.ObjectToCharSequence(_statustext));
		PanelWrapper _statuspanel = new PanelWrapper();
		_statuspanel.Initialize(mostCurrent.activityBA, "");
		_statuspanel.setBackground(info._createcolor1(mostCurrent.activityBA, _statuscolor, 180, 0, 0).getObject());
		_lblstatus.setGravity(Gravity.CENTER);

		// _viewdetails is reinitialized on every pass, so each card gets its own button and the
		// field ends up pointing at the last one.
		mostCurrent._viewdetails.Initialize(mostCurrent.activityBA, "viewDetails");
		mostCurrent._viewdetails.setTextColor(Colors.White);
		mostCurrent._viewdetails.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0647\u062f\u0647 \u062c\u0632\u0626\u06cc\u0627\u062a"));
		mostCurrent._viewdetails.setTextSize(10.0F);
		mostCurrent._viewdetails.setBackground(info._createcolor1(mostCurrent.activityBA, info._col, 5, 0, 0).getObject());
		mostCurrent._viewdetails.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
		// The tag carries the lesson name, which _viewdetails_click reads back.
		mostCurrent._viewdetails.setTag(mostCurrent._lbllesson.getText());
		mostCurrent._viewdetails.setGravity(Gravity.CENTER);
		// Each view's left is the previous view's left plus its width, so the order of these
		// AddView calls matters. Example at 360 pixels wide and density 1: the button is about 119
		// wide at left 5. The status label starts near 129 and is 40 narrower. The colour bar
		// starts about 10 further and is 20 wide. The lesson label starts 8 after that and is 20
		// wider than the status label.
		_c.AddView(mostCurrent._viewdetails.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(6),
				Common.PerXToCurrent(33.0F, mostCurrent.activityBA), _c.getHeight() - Common.DipToCurrent(12));
		_c.AddView(_lblstatus.getObject(),
				mostCurrent._viewdetails.getLeft() + mostCurrent._viewdetails.getWidth() + Common.DipToCurrent(5),
				mostCurrent._viewdetails.getTop(), mostCurrent._viewdetails.getWidth() - Common.DipToCurrent(40),
				mostCurrent._viewdetails.getHeight());
		// The colour bar is 8dip shorter than the button at both top and bottom.
		_c.AddView(_statuspanel.getObject(), _lblstatus.getLeft() + _lblstatus.getWidth() + Common.DipToCurrent(10),
				mostCurrent._viewdetails.getTop() + Common.DipToCurrent(8), Common.DipToCurrent(20),
				mostCurrent._viewdetails.getHeight() - Common.DipToCurrent(16));
		_c.AddView(mostCurrent._lbllesson.getObject(), _statuspanel.getLeft() + _statuspanel.getWidth() + Common.DipToCurrent(8),
				mostCurrent._viewdetails.getTop(), _lblstatus.getWidth() + Common.DipToCurrent(20),
				mostCurrent._viewdetails.getHeight());
	}

	// Label filled in by the server report (JobDone)
	mostCurrent._resultlabel.Initialize(mostCurrent.activityBA, "");
	mostCurrent._resultlabel.setText(BA.ObjectToCharSequence(""));
	mostCurrent._resultlabel.setTextColor(info._col);
	mostCurrent._resultlabel.setTextSize(16.0F);
	mostCurrent._resultlabel.setGravity(Gravity.RIGHT);
	mostCurrent._resultlabel.setTypeface(constantresource._asset_typeface1.getObject());
	// The label is given 200dip here and _top moves by that amount. _jobdone later sets its height
	// to the measured report text; views placed below keep the positions computed here.
	mostCurrent._scrollv.getPanel().AddView(mostCurrent._resultlabel.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA), _top,
			Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(200));
	_top += mostCurrent._resultlabel.getHeight();

	LabelWrapper _lbltitle = new LabelWrapper();
	_lbltitle.Initialize(mostCurrent.activityBA, "");
	_lbltitle.setText(BA.ObjectToCharSequence("\u0646\u0645\u0631\u0627\u062a \u062f\u0631\u0648\u0633"));
	_lbltitle.setTextColor(info._col);
	_lbltitle.setTextSize(16.0F);
	_lbltitle.setGravity(Gravity.CENTER);
	_lbltitle.setTypeface(constantresource._asset_typeface1.getObject());
	// The title spans the full scroll view width and is 30dip tall.
	mostCurrent._scrollv.getPanel().AddView(_lbltitle.getObject(), 0, _top, mostCurrent._scrollv.getWidth(), Common.DipToCurrent(30));
	_top += _lbltitle.getHeight();

	PanelWrapper _header = new PanelWrapper();
	_header.Initialize(mostCurrent.activityBA, "");
	_header.setColor(Colors.White);
	// The header takes the cards' left and width; every grade row copies them from _c, the last card added.
	mostCurrent._scrollv.getPanel().AddView(_header.getObject(), _spacing, _top, Common.PerXToCurrent(99.0F, mostCurrent.activityBA),
			Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
	_top += _header.getHeight();

	PanelWrapper _line = new PanelWrapper();
	_line.Initialize(mostCurrent.activityBA, "");
	_line.setColor(info._col);
	mostCurrent._scrollv.getPanel().AddView(_line.getObject(), 0, _top, mostCurrent._scrollv.getWidth(), Common.DipToCurrent(2));
	_top += _line.getHeight();

	LabelWrapper _lbllessonhead = new LabelWrapper();
	_lbllessonhead.Initialize(mostCurrent.activityBA, "");
	_lbllessonhead.setText(BA.ObjectToCharSequence("\u062f\u0631\u0633"));
	_lbllessonhead.setTextColor(info._accent);
	_lbllessonhead.setTextSize(14.0F);
	_lbllessonhead.setGravity(Gravity.RIGHT);
	_lbllessonhead.setTypeface(constantresource._asset_typeface1.getObject());
	LabelWrapper _lblgradehead = new LabelWrapper();
	_lblgradehead.Initialize(mostCurrent.activityBA, "");
	_lblgradehead.setText(BA.ObjectToCharSequence("\u0646\u0645\u0631\u0647"));
	_lblgradehead.setTextColor(info._accent);
	_lblgradehead.setTextSize(14.0F);
	_lblgradehead.setGravity(Gravity.RIGHT);
	_lblgradehead.setTypeface(constantresource._asset_typeface1.getObject());
	LabelWrapper _lblcategoryhead = new LabelWrapper();
	_lblcategoryhead.Initialize(mostCurrent.activityBA, "");
	_lblcategoryhead.setText(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0647"));
	_lblcategoryhead.setTextColor(info._accent);
	_lblcategoryhead.setTextSize(14.0F);
	_lblcategoryhead.setGravity(Gravity.LEFT);
	_lblcategoryhead.setTypeface(constantresource._asset_typeface1.getObject());
	LabelWrapper _lbldatehead = new LabelWrapper();
	_lbldatehead.Initialize(mostCurrent.activityBA, "");
	_lbldatehead.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e"));
	_lbldatehead.setTextColor(info._accent);
	_lbldatehead.setTextSize(14.0F);
	_lbldatehead.setGravity(Gravity.LEFT);
	_lbldatehead.setTypeface(constantresource._asset_typeface1.getObject());
	// The category and date heads share the left third of the header, with the date head 10%x
	// narrower. The grade and lesson heads sit at 85%x and are 10%x wide. The rows below copy
	// these heads' left and width, so the header must be laid out first.
	_header.AddView(_lblcategoryhead.getObject(), 0, 0, (int) (_header.getWidth() / 3.0),
			Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
	int _datetop = _lblcategoryhead.getTop() + _lblcategoryhead.getHeight();
	_header.AddView(_lbldatehead.getObject(), 0, _datetop,
			(int) (_header.getWidth() / 3.0 - Common.PerXToCurrent(10.0F, mostCurrent.activityBA)),
			Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
	_header.AddView(_lblgradehead.getObject(), Common.PerXToCurrent(85.0F, mostCurrent.activityBA),
			_lbldatehead.getTop(), Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
			Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
	_header.AddView(_lbllessonhead.getObject(), Common.PerXToCurrent(85.0F, mostCurrent.activityBA),
			_lblcategoryhead.getTop(), Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
			Common.PerYToCurrent(5.0F, mostCurrent.activityBA));

	// One row per recorded grade
	final int _rowlimit = _taskcursor.getRowCount() - 1;
	// One row per task cursor row, including the categories 12 and above that the averages left
	// out.
	for (_index = 0; _index <= _rowlimit; _index++) {
		_taskcursor.setPosition(_index);
		new Map().Initialize();
		PanelWrapper _row = new PanelWrapper();
		_row.Initialize(mostCurrent.activityBA, "");
		_row.setColor(Colors.White);
		LabelWrapper _lblname = new LabelWrapper();
		_lblname.Initialize(mostCurrent.activityBA, "");
		_lblname.setTextColor(-13750738);
		_lblname.setText(BA.ObjectToCharSequence(_taskcursor.GetString("darsname")));
		_lblname.setGravity(Gravity.RIGHT);
		_lblname.setTypeface(constantresource._asset_typeface1.getObject());
		LabelWrapper _lblcategory = new LabelWrapper();
		_lblcategory.Initialize(mostCurrent.activityBA, "");
		_lblcategory.setTextColor(-13750738);
		_lblcategory.setText(BA.ObjectToCharSequence(_taskcursor.GetString("cgname")));
		_lblcategory.setGravity(Gravity.LEFT);
		_lblcategory.setTypeface(constantresource._asset_typeface1.getObject());
		LabelWrapper _lblnote = new LabelWrapper();
		_lblnote.Initialize(mostCurrent.activityBA, "");
		_lblnote.setTextColor(-13750738);
		_lblnote.setText(BA.ObjectToCharSequence(_taskcursor.GetString("nazar")));
		_lblnote.setGravity(Gravity.RIGHT);
		_lblnote.setTypeface(constantresource._asset_typeface1.getObject());
		LabelWrapper _lblgrade = new LabelWrapper();
		_lblgrade.Initialize(mostCurrent.activityBA, "");
		int _cgid = _taskcursor.GetInt("cgid");
		// Categories below 12 use thresholds of 14 and 7.5 under type 2, or 16 and 10 otherwise;
		// categories 12 and above use 70 and 40 under both. Example: a noma of 75 in category 12
		// is above 70 and turns RGB(62, 160, 29). A noma of 12 in category 3 under another type
		// lies between 10 and 16 and turns RGB(234, 164, 35).
		if (info._gradingtype == 2) {
			if (_cgid < 12) {
				if (_taskcursor.GetDouble("noma") > 14.0) {
					_lblgrade.setTextColor(Colors.RGB(62, 160, 29));
				} else if (_taskcursor.GetDouble("noma") >= 7.5 && _taskcursor.GetDouble("noma") <= 14.0) {
					_lblgrade.setTextColor(Colors.RGB(234, 164, 35));
				} else {
					_lblgrade.setTextColor(Colors.Red);
				}
			} else if (_taskcursor.GetDouble("noma") > 70.0) {
				_lblgrade.setTextColor(Colors.RGB(62, 160, 29));
			} else if (_taskcursor.GetDouble("noma") > 40.0 && _taskcursor.GetDouble("noma") <= 70.0) {
				_lblgrade.setTextColor(Colors.RGB(234, 164, 35));
			} else {
				_lblgrade.setTextColor(Colors.Red);
			}
		} else if (_cgid < 12) {
			if (_taskcursor.GetDouble("noma") > 16.0) {
				_lblgrade.setTextColor(Colors.RGB(62, 160, 29));
			} else if (_taskcursor.GetDouble("noma") >= 10.0 && _taskcursor.GetDouble("noma") <= 16.0) {
				_lblgrade.setTextColor(Colors.RGB(234, 164, 35));
			} else {
				_lblgrade.setTextColor(Colors.Red);
			}
		} else if (_taskcursor.GetDouble("noma") > 70.0) {
			_lblgrade.setTextColor(Colors.RGB(62, 160, 29));
		} else if (_taskcursor.GetDouble("noma") > 40.0 && _taskcursor.GetDouble("noma") <= 70.0) {
			_lblgrade.setTextColor(Colors.RGB(234, 164, 35));
		} else {
			_lblgrade.setTextColor(Colors.Red);
		}
		// The text size is raised by 3 above the label's default.
		_lblgrade.setTextSize(_lblgrade.getTextSize() + 3.0F);
		// Under type 2 the stored text is matched against 20, 15, 10 and 5 and replaced by a fixed
		// word; any other value leaves the label without text. Other types show the stored value
		// as it is.
		if (info._gradingtype == 2) {
			String _noma = _taskcursor.GetString("noma");
			if (_noma.equals(BA.NumberToString(20))) {
				_lblgrade.setText(BA.ObjectToCharSequence("\u062e\u06cc\u0644\u06cc \u062e\u0648\u0628"));
			} else if (_noma.equals(BA.NumberToString(15))) {
				_lblgrade.setText(BA.ObjectToCharSequence("\u062e\u0648\u0628"));
			} else if (_noma.equals(BA.NumberToString(10))) {
				_lblgrade.setText(BA.ObjectToCharSequence("\u0642\u0627\u0628\u0644 \u0642\u0628\u0648\u0644"));
			} else if (_noma.equals(BA.NumberToString(5))) {
				_lblgrade.setText(BA.ObjectToCharSequence("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0644\u0627\u0634 \u0628\u06cc\u0634\u062a\u0631"));
			}
		} else {
			_lblgrade.setText(BA.ObjectToCharSequence(_taskcursor.GetString("noma")));
		}
		_lblgrade.setGravity(Gravity.RIGHT);
		_lblgrade.setTypeface(TypefaceWrapper.LoadFromAssets("b koodak bold.ttf"));
		LabelWrapper _lbldate = new LabelWrapper();
		_lbldate.Initialize(mostCurrent.activityBA, "");
		String _date = _taskcursor.GetString("date");
		// The date text is read as year at characters 0-3, month at 5-6 and day at 8-9, so it
		// needs at least 10 characters in that layout. Each part is parsed with Double.parseDouble
		// and then truncated to int, and PersianDate.getDate joins its result with "/".
		_lbldate.setText(BA.ObjectToCharSequence(new PersianDate().getDate((int) Double.parseDouble(_date.substring(0, 4)),
				(int) Double.parseDouble(_date.substring(5, 7)), (int) Double.parseDouble(_date.substring(8, 10)), "/")));
		_lbldate.setTextColor(-13750738);
		_lbldate.setGravity(Gravity.LEFT);
		_lbldate.setTypeface(TypefaceWrapper.LoadFromAssets("b koodak bold.ttf"));
		_row.AddView(_lblcategory.getObject(), _lblcategoryhead.getLeft(), 0, _lblcategoryhead.getWidth() + Common.DipToCurrent(6),
				Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
		_row.AddView(_lbldate.getObject(), _lbldatehead.getLeft(), _lblcategory.getTop() + _lblcategory.getHeight(),
				_lbldatehead.getWidth(), Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
		// The name and grade sit on the right at 50%x and are 43%x wide; the grade is placed 1.1%y
		// above the date row's top.
		_row.AddView(_lblname.getObject(), Common.PerXToCurrent(50.0F, mostCurrent.activityBA), _lblcategory.getTop(),
				Common.PerXToCurrent(43.0F, mostCurrent.activityBA), _lblcategory.getHeight());
		_row.AddView(_lblgrade.getObject(), Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
				_lbldate.getTop() - Common.PerYToCurrent(1.1F, mostCurrent.activityBA),
				Common.PerXToCurrent(43.0F, mostCurrent.activityBA), _lbldate.getHeight());
		// The note is added with height 0 and then sized to its measured multi-line text plus 1%y,
		// so a long note makes the row taller.
		_row.AddView(_lblnote.getObject(), _lblcategory.getLeft(), _lblgrade.getTop() + _lblgrade.getHeight(),
				Common.PerXToCurrent(92.0F, mostCurrent.activityBA), 0);
		_lblnote.setHeight(new StringUtils().MeasureMultilineTextHeight(_lblnote.getObject(), BA.ObjectToCharSequence(_lblnote.getText()))
				+ Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
		// Rows take their left and width from _c, the last lesson card; their height is 80dip plus
		// the note height.
		mostCurrent._scrollv.getPanel().AddView(_row.getObject(), _c.getLeft(), _top, _c.getWidth(),
				Common.DipToCurrent(80) + _lblnote.getHeight());
		// After each row the scroll panel height is set to _top so the scroll view can reach the
		// content. Rows are separated by 1dip dividers, and the last row gets 5dip of space
		// instead.
		if (_index == _taskcursor.getRowCount() - 1) {
			_top = _top + _row.getHeight() + Common.DipToCurrent(5);
			mostCurrent._scrollv.getPanel().setHeight(_top);
		} else {
			_top += _row.getHeight();
			PanelWrapper _divider = new PanelWrapper();
			_divider.Initialize(mostCurrent.activityBA, "");
			_divider.setColor(info._col);
			mostCurrent._scrollv.getPanel().AddView(_divider.getObject(), 0, _top, mostCurrent._scrollv.getWidth(), Common.DipToCurrent(1));
			_top += _divider.getHeight();
			mostCurrent._scrollv.getPanel().setHeight(_top);
		}
	}
	// info._resetfontscale receives the whole activity view, wrapped as a panel, after every view
	// exists.
	info._resetfontscale(mostCurrent.activityBA, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
	return "";
}
// Empty-state branch: with no grade rows, only the message layout and a toast are shown and no
// request is sent.
mostCurrent._activity.LoadLayout("layshowMessage", mostCurrent.activityBA);
info._showtoast(mostCurrent.activityBA, "\u0647\u0646\u0648\u0632 \u0647\u06cc\u0686 \u0646\u0645\u0631\u0647 \u0627\u06cc\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.", true);
return "";
}
/**
 * Places the horizontal scroll view at the top of the scroll panel, full width and 60%y tall, with
 * a 500dip-wide inner panel as the chart target. It then averages noma per month over rows with
 * cgid below 12. Months 6 to 12 and 1 to 3 each keep a sum and a count; months 4 and 5 match no
 * branch and are not charted. The chart is drawn only if _addmonthbar added at least one bar.
 */
public static String  _barsinstall() throws Exception{
_index = 0;
mostCurrent._scrollv.getPanel().AddView(mostCurrent._hscroll.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(60.0F, mostCurrent.activityBA));
// The inner panel height matches the outer view, so the content scrolls only sideways across the
// 500dip width.
mostCurrent._hscroll.getPanel().setHeight(mostCurrent._hscroll.getHeight());
mostCurrent._hscroll.getPanel().setWidth(Common.DipToCurrent(500));
charts._bardata _b = new charts._bardata();
_b.Initialize();
_b.Target = mostCurrent._hscroll.getPanel();
_b.BarsWidth = Common.DipToCurrent(18);
_b.Stacked = false;
charts._addbarcolor(mostCurrent.activityBA, _b, info._accent);
double _shahrivarsum = 0.0, _mehrsum = 0.0, _abansum = 0.0, _azarsum = 0.0, _deysum = 0.0;
double _bahmansum = 0.0, _esfandsum = 0.0, _farvardinsum = 0.0, _ordibeheshtsum = 0.0, _khordadsum = 0.0;
int _shahrivarcount = 0, _mehrcount = 0, _abancount = 0, _azarcount = 0, _deycount = 0;
int _bahmancount = 0, _esfandcount = 0, _farvardincount = 0, _ordibeheshtcount = 0, _khordadcount = 0;
final int _limit = _taskcursor.getRowCount() - 1;
for (_index = 0; _index <= _limit; _index++) {
	_taskcursor.setPosition(_index);
	if (_taskcursor.GetInt("cgid") < 12) {
		String _date = _taskcursor.GetString("date");
		Common.LogImpl("217104979", _date, 0);
		_taskcursor.GetInt("unit");
		// Unlike the grade rows, the day here is everything from character 8 onward.
		_datetext = new PersianDate().getDate((int) Double.parseDouble(_date.substring(0, 4)),
				(int) Double.parseDouble(_date.substring(5, 7)), (int) Double.parseDouble(_date.substring(8)), "/");
		Common.LogImpl("217104983", _datetext, 0);
		// The month is read from characters 5-6 of the converted text. When that fails to parse,
		// for example with text shaped like yyyy/m/dd, only character 5 is used.
		try {
			_month = (int) Double.parseDouble(_datetext.substring(5, 7));
		} catch (Exception e) {
			// setLastException records the parse failure; an exception from the fallback parse is
			// not caught here.
			processBA.setLastException(e);
			_month = (int) Double.parseDouble(_datetext.substring(5, 6));
		}
		Common.LogImpl("217104991", BA.NumberToString(_month), 0);
		// Example: three rows in month 7 with noma 18, 15 and 12 give a month-7 average of 45 / 3
		// = 15.
		if (_month == 7) {
			_mehrsum += _taskcursor.GetDouble("noma");
			_mehrcount++;
		} else if (_month == 6) {
			_shahrivarsum += _taskcursor.GetDouble("noma");
			_shahrivarcount++;
		} else if (_month == 8) {
			_abansum += _taskcursor.GetDouble("noma");
			_abancount++;
		} else if (_month == 9) {
			_azarsum = _taskcursor.GetDouble("noma") + _azarsum;
			_azarcount++;
		} else if (_month == 10) {
			_deysum = _taskcursor.GetDouble("noma") + _deysum;
			_deycount++;
		} else if (_month == 11) {
			_bahmansum = _taskcursor.GetDouble("noma") + _bahmansum;
			_bahmancount++;
		} else if (_month == 12) {
			_esfandsum = _taskcursor.GetDouble("noma") + _esfandsum;
			_esfandcount++;
		} else if (_month == 1) {
			_farvardinsum = _taskcursor.GetDouble("noma") + _farvardinsum;
			_farvardincount++;
		} else if (_month == 2) {
			_ordibeheshtsum = _taskcursor.GetDouble("noma") + _ordibeheshtsum;
			_ordibeheshtcount++;
		} else if (_month == 3) {
			_khordadsum = _taskcursor.GetDouble("noma") + _khordadsum;
			_khordadcount++;
		}
	}
		// After the last row, add one bar per month that has grades
		if (_index == _taskcursor.getRowCount() - 1) {
			// Bars go in the fixed month order 6, 7, 8, 9, 10, 11, 12, 1, 2, 3, whatever the row
			// order; months with a count of 0 are skipped.
			if (_shahrivarcount > 0) {
				double _avg = _shahrivarsum / _shahrivarcount;
				Common.LogImpl("217105052", BA.NumberToString(_avg), 0);
				_addmonthbar(_b, "\u0634\u0647\u0631\u06cc\u0648\u0631", _avg);
			}
			if (_mehrcount > 0) {
				double _avg = _mehrsum / _mehrcount;
				Common.LogImpl("217105069", BA.NumberToString(_avg), 0);
				_addmonthbar(_b, "\u0645\u0647\u0631", _avg);
			}
			if (_abancount > 0) {
				_addmonthbar(_b, "\u0622\u0628\u0627\u0646", _abansum / _abancount);
			}
			if (_azarcount > 0) {
				_addmonthbar(_b, "\u0622\u0630\u0631", _azarsum / _azarcount);
			}
			if (_deycount > 0) {
				_addmonthbar(_b, "\u062f\u06cc", _deysum / _deycount);
			}
			if (_bahmancount > 0) {
				_addmonthbar(_b, "\u0628\u0647\u0645\u0646", _bahmansum / _bahmancount);
			}
			if (_esfandcount > 0) {
				_addmonthbar(_b, "\u0627\u0633\u0641\u0646\u062f", _esfandsum / _esfandcount);
			}
			if (_farvardincount > 0) {
				_addmonthbar(_b, "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", _farvardinsum / _farvardincount);
			}
			if (_ordibeheshtcount > 0) {
				_addmonthbar(_b, "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", _ordibeheshtsum / _ordibeheshtcount);
			}
			if (_khordadcount > 0) {
				_addmonthbar(_b, "\u062e\u0631\u062f\u0627\u062f", _khordadsum / _khordadcount);
			}
		}
}
// The chart is drawn only when at least one bar was added. Type 2 uses a 0 to 5 axis, which fits
// the 1 to 4 values from _gradepoint; other types use 0 to 20.
if (_hasshart == 1) {
	charts._graph _mset = new charts._graph();
	_mset.Initialize();
	_mset.Title = "\u0646\u0645\u0648\u062f\u0627\u0631 \u0645\u0639\u062f\u0644 \u0646\u0645\u0631\u0627\u062a \u0647\u0645\u0647 \u062f\u0631\u0648\u0633 \u062f\u0631 \u0645\u0627\u0647";
	_mset.YStart = 0.0F;
	if (info._gradingtype == 2) {
		_mset.YEnd = 5.0F;
	} else {
		_mset.YEnd = 20.0F;
	}
	_mset.YInterval = 1.0F;
	_mset.AxisColor = Colors.RGB(134, 134, 134);
	charts._drawbarschart(mostCurrent.activityBA, _mset, _b, Colors.White, _b.Target);
}
return "";
}
/**
 * Adds a bar only for a positive average and then sets _hasshart. Under type 2 the bar height is
 * _gradepoint and the label is _gradelabel, so 15 gives 3.0. Otherwise the bar is the raw average
 * with a label rounded to 2 decimals, so 13.456 shows 13.46.
 */
private static void _addmonthbar(charts._bardata _b, String _monthname, double _avg) throws Exception{
if (_avg > 0.0) {
	if (info._gradingtype == 2) {
		charts._addbarpoint(mostCurrent.activityBA, _b, _monthname, new double[]{_gradepoint(_avg)}, _gradelabel(_avg));
	} else {
		charts._addbarpoint(mostCurrent.activityBA, _b, _monthname, new double[]{_avg}, BA.NumberToString(Common.Round2(_avg, 2)));
	}
	_hasshart = 1;
}
}
/**
 * Closes the shared database on every pause, whether or not the activity is finishing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_sql.Close();
return "";
}
/**
 * Runs through the "globals" event on each create, before activity_create. It gives every
 * per-activity view a fresh uninitialized wrapper and resets the counters and _top, so a recreated
 * activity lays out from 0.
 */
public static String  _globals() throws Exception{
mostCurrent._gradecursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_month = 0;
_datetext = "";
_total = 0.0;
_lessoncount = 0;
mostCurrent._gradelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._gradepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_index = 0;
_top = 0;
mostCurrent._viewlesson = new anywheresoftware.b4a.objects.LabelWrapper();
_spacing = 0;
_datetext = "";
mostCurrent._scrollv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbllesson = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._viewdetails = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._hscroll = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._lblactionbar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_hasshart = 0;
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._resultlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Hides any progress dialog. On success it decodes the body with info._decoderesponse and, for the
 * "logsn" job, parses it as a JSON array of maps with fname, lname, id and avg1. A non-empty array
 * fills _resultlabel with the rank, the matched average and the first three names, then resizes
 * the label. An empty array leaves the label blank; a failed job shows a message box.
 */
public static String  _jobdone(httpjob _job) throws Exception{
Common.ProgressDialogHide();
if (_job._success) {
	Common.LogImpl("217367043", _job._getstring().trim(), 0);
	String _all = info._decoderesponse(mostCurrent.activityBA, _job._getstring().trim());
	// switchObjectToInt returns 0 only when the job name equals "logsn"; any other job is ignored.
	if (BA.switchObjectToInt(_job._jobname, "logsn") == 0) {
		Common.LogImpl("217367055", "Back from Job:" + _job._jobname, 0);
		Common.LogImpl("217367056", "Response from server: " + _all, 0);
		JSONParser _parser = new JSONParser();
		_parser.Initialize(_all);
		new List();
		List _row = _parser.NextArray();
		if (_row.getSize() != 0) {
			String _namorat = BA.NumberToString(0);
			final int _limit = _row.getSize() - 1;
			String _topp = "\ud83e\udd47\ud83e\udd48\ud83e\udd49 \u0633\u0647 \u0646\u0641\u0631 \u0628\u0631\u062a\u0631 \u06a9\u0644\u0627\u0633 : ";
			int _rank = 0;
			for (int _i = 0; _i <= _limit; _i++) {
				new Map();
				Map _map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _row.Get(_i));
				// Only the first three entries are named, in the order the server sent them.
				if (_i == 0 || _i == 1 || _i == 2) {
					_topp = _topp + "\n" + BA.ObjectToString(_map.Get("fname")) + " " + BA.ObjectToString(_map.Get("lname"));
				}
				int _id = (int) BA.ObjectToNumber(_map.Get("id"));
				// The rank is the 1-based position of the entry whose id equals info._sessionid; it
				// stays 0 when the user is not in the list. An avg1 that is the text "null" shows
				// as empty; any other value is formatted with at most 2 decimals.
				if (_id == info._sessionid) {
					_rank = _i + 1;
					String _avg = BA.ObjectToString(_map.Get("avg1"));
					_namorat = _avg.equals("null") ? "" : Common.NumberFormat(Double.parseDouble(_avg), 0, 2);
				}
			}
			mostCurrent._resultlabel.setText(BA.ObjectToCharSequence("\ud83d\udcc3 \u06a9\u0627\u0631\u0646\u0627\u0645\u0647 1 \u0645\u0627\u0647  \u06af\u0630\u0634\u062a\u0647 \ud83d\udcc3\n\ud83c\udfc5 \u0631\u062a\u0628\u0647 \u0634\u0645\u0627 \u062f\u0631 \u06a9\u0644\u0627\u0633 : "
					+ BA.NumberToString(_rank) + "\n\ud83d\udcd6 \u0645\u0639\u062f\u0644 \u06a9\u0644 : " + _namorat
					+ "\n" + _topp));
			StringUtils _sutils = new StringUtils();
			LabelWrapper _label = mostCurrent._resultlabel;
			// The label height becomes the measured height of the final text.
			_label.setHeight(_sutils.MeasureMultilineTextHeight(_label.getObject(), BA.ObjectToCharSequence(mostCurrent._resultlabel.getText())));
		}
	}
} else {
	Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),
			BA.ObjectToCharSequence("\u062e\u0637\u0627"), mostCurrent.activityBA);
}
return "";
}
/**
 * Creates the process-wide wrappers once per process. The database and cursors start uninitialized
 * and are opened in _activity_create.
 */
public static String  _process_globals() throws Exception{
_currenttitle = "";
_sql = new anywheresoftware.b4a.sql.SQL();
_lessoncursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_taskcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pdate = new ManamPersianDate();
return "";
}
/**
 * The Sender is the details button that was pressed. Its tag, set to the lesson name when the card
 * was built, is saved in _currenttitle before activitylessondetails1 starts.
 */
public static String  _viewdetails_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_currenttitle = BA.ObjectToString(_btn.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA, activitylessondetails1.getObject());
return "";
}
/**
 * Empty handler: the screen is rebuilt on create, so resume needs no work here.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Maps an average to one of four fixed words, using the same 17.5, 12.5 and 7.5 bands as
 * _gradepoint. Averages above 20 still get the top word. The final empty return is reached only
 * for NaN, which fails every comparison.
 */
public static String  _gradelabel(double _avg) throws Exception{
if (_avg>=17.5) { 
return "\u062e\u06cc\u0644\u06cc \u062e\u0648\u0628";
 }else if(_avg>=12.5 && _avg<17.5) { 
return "\u062e\u0648\u0628";
 }else if(_avg>=7.5 && _avg<12.5) { 
return "\u0642\u0627\u0628\u0644 \u0642\u0628\u0648\u0644";
 }else if(_avg<7.5) { 
return "\u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0644\u0627\u0634 \u0628\u06cc\u0634\u062a\u0631";
 }
return "";
}
/**
 * Turns an average into 4, 3, 2 or 1 for the bands at 17.5, 12.5 and 7.5; for example, 12.5 gives
 * 3.0 and 12.49 gives 2.0. Only NaN reaches the 0.0 return.
 */
public static double  _gradepoint(double _avg) throws Exception{
if (_avg>=17.5) { 
return 4.0;
 }else if(_avg>=12.5 && _avg<17.5) { 
return 3.0;
 }else if(_avg>=7.5 && _avg<12.5) { 
return 2.0;
 }else if(_avg<7.5) { 
return 1.0;
 }
return 0.0;
}
}
