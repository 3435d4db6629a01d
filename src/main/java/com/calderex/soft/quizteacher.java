/*
 * Runs the teacher's quiz screen in a B4A Android app. It lists lesson groups from the local
 * SQLite table gd, filters them by a class spinner that a server request fills, and on a tap
 * fetches that group's quizzes and shows each with delete, edit, question and result buttons. The
 * lifecycle methods at the top build the process and activity BA contexts, wait for the first
 * layout, then raise activity_create and activity_resume, which reach the static handlers below.
 * Every HTTP reply comes back through _jobdone, which branches on the job name. Static fields such
 * as panelState, the running top offsets, selectedGdId and itemStates carry state from one handler
 * to the next.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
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

public class quizteacher extends Activity implements B4AActivity{
	/**
	 * The live instance. The static event handlers reach every view and list through it. onCreate
	 * and onResume set it, and onPause clears it unless dontPause is set.
	 */
	public static quizteacher mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out root view. onCreate resets it, so each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide context, built by the first onCreate that finds it null and reused by later
	 * instances.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists. It stays null until the first key press, so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;
    public Common __c = null;
    /**
     * The view fields that follow are filled by LoadLayout. The handlers rely on them pointing at
     * the views of the layout loaded most recently, which is why each row is styled right after
     * its own LoadLayout call.
     */
    public PanelWrapper _gdpanel = null;
    public LabelWrapper _lblname_gdpanel = null;
    public LabelWrapper _label1 = null;
    public ScrollViewWrapper _scrl1_gdpage = null;
    /**
     * Cursor over the gd rows now listed. _gdpanel_click scans it to find a lesson name, and the
     * spinner handler closes it and replaces it.
     */
    public SQL.CursorWrapper gdCursor = null;
    public LabelWrapper _lblclassname_gdpanel = null;
    /**
     * Running y offset where the next lesson-group row goes in the gd scroll panel; its final
     * value becomes the panel height.
     */
    public static int _top;
    /**
     * Running y offsets for the quiz list, the question overlay and the result overlay. Each grows
     * by one row height plus a gap per item.
     */
    public static int quizTop;
    public static int questionTop;
    public static int resultTop;
    /**
     * gdid of the lesson group tapped last. Quiz list refreshes and the new-quiz and question
     * screens use it.
     */
    public static int selectedGdId;
    /**
     * Quiz whose questions were requested last. _update requests it again.
     */
    public static int selectedQuizId;
    public ButtonWrapper _btnnewquiz = null;
    /**
     * HTTP jobs that are re-initialized for each request of their kind rather than created anew.
     */
    public httpjob quizingdJob = null;
    public httpjob questionJob = null;
    public httpjob resultJob = null;
    public ButtonWrapper _btnedit = null;
    public ButtonWrapper _btnquestion = null;
    public LabelWrapper _lblenddate = null;
    public LabelWrapper _lblnamequiz = null;
    public PanelWrapper _pnlquizingd = null;
    public ScrollViewWrapper _scrl_quizingd = null;
    /**
     * Parsed quizingd reply: one map per quiz. _btnedit_click searches it by quizid.
     */
    public List quizList = null;
    public List questionList = null;
    public List resultList = null;
    public ButtonWrapper _editquestin = null;
    public LabelWrapper _lblstatus = null;
    public ScrollViewWrapper _scroll = null;
    public LabelWrapper _lblp1 = null;
    public LabelWrapper _lblp2 = null;
    public LabelWrapper _lblp3 = null;
    public LabelWrapper _lblp4 = null;
    public LabelWrapper _lblquestionedit = null;
    public PanelWrapper _pnlquestionedit = null;
    public PanelWrapper _pnlscroll = null;
    /**
     * 2 while the question or result overlay (the scroll layout) is shown, 1 otherwise. The back
     * key uses it to decide between closing the overlay and leaving the screen.
     */
    public static int panelState;
    public ButtonWrapper _btnresult = null;
    public LabelWrapper _lblfa_resultquiz = null;
    public LabelWrapper _lblfalse_resultquiz = null;
    public LabelWrapper _lblname_resultquiz = null;
    public LabelWrapper _lblnon_resultquiz = null;
    public LabelWrapper _lblpercent_resultquiz = null;
    public LabelWrapper _lbltrue_resultquiz = null;
    public PanelWrapper _pnl_resultquiz = null;
    public ButtonWrapper _btnedite = null;
    public ButtonWrapper _btn_edit = null;
    public PanelWrapper _pnl_quizanim = null;
    public LabelWrapper _lblt = null;
    public PanelWrapper _pnlt = null;
    /**
     * Name of the selected lesson, appended to the quiz list title.
     */
    public static String selectedLessonName = "";
    public LabelWrapper _lblup = null;
    public ButtonWrapper _btndel = null;
    public SpinnerWrapper _spnclass = null;
    /**
     * Classes from the classlist reply. Spinner position p maps to index p-1 here, because
     * position 0 is the all-classes entry.
     */
    public List classList = null;
    /**
     * Expand state per quiz row, indexed by the row position kept in each _btn_edit tag: 0 means
     * the action buttons are collapsed, 1 means they are shown.
     */
    public static int[] itemStates;
    public LabelWrapper _lbl1 = null;
    public LabelWrapper _lbl2 = null;
    public LabelWrapper _lbl3 = null;
    public LabelWrapper _lbl4 = null;
    /**
     * 1 makes a getquestion reply clear the scroll panel that is already loaded. 0 makes it load
     * the scroll layout fresh.
     */
    public static int updateMode;
    public LabelWrapper _lbldelres = null;
    /**
     * quizid whose results are on screen, kept so that deleting one student's result can request
     * the list again.
     */
    public static int resultQuizId;
    /**
     * Shared SQLite handle. _process_globals creates it and _activity_create opens it the first
     * time it is needed.
     */
    public static SQL database;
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
 * Returns the class object that serves as the event target for HTTP jobs and as the argument to
 * StartActivity.
 */
public static Class<?> getObject() {
		return quizteacher.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Builds the process context on first use, finishes a stale instance, installs an empty
		// BALayout and starts polling for its first layout. Views are not created here.
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.quizteacher");
            // Indexes this class's event subs so that later subExists and raiseEvent calls can
            // find them by name.
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A previous instance may still be alive after a pause without finishing; this one
			// replaces it.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (quizteacher).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage marks it resumed,
        // so events that arrive early are not delivered as if it were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android accepts requestFeature only before content is set, so this must come before
		// setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Clears the activity context link until afterFirstLayout makes a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true the layout poll starts here after 5 ms. Otherwise wl
        // has been handed to the helper, which receives it as an argument.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and calls afterFirstLayout once, because later runs return early on the flag.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may have paused and cleared mostCurrent while the poll was waiting.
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
        // Ignores a layout callback for an instance that is no longer current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.quizteacher");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter, so ids given to views created by this instance begin again
        // from zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			// In shell mode the instance is handed to the running shell before the normal create
			// path.
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.quizteacher", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are initialized before this module's globals, and both before
        // activity_create, so _globals has reset the offsets and lists by the time the handler
        // runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (quizteacher) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to another instance taking over. In that case this one raises
		// no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (quizteacher) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Reflection reaches invalidateOptionsMenu on API 11 and later, so menu items
				// added during create appear in the action bar.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items before the options menu exists; onCreateOptionsMenu turns them into real
	 * entries.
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
            // When an actionbarhomeclick sub exists, the home button is enabled by reflection so
            // that taps reach onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        // A hook that returns true has built the menu itself, and the default items are skipped.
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
				        // The value 1 is SHOW_AS_ACTION_IF_ROOM, so the item sits in the action
				        // bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // A click raises "<eventname>_click" with the name lower-cased, matching the
            // lower-case sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is consumed here and turned into the actionbarhomeclick event.
    if (item.getItemId() == android.R.id.home) {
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
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any B4A handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is posted to the handler and consumed at once
			// instead of running inside onKeyDown.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run inline. A true result stops them reaching the default handling.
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
		 * Raises activity_keypress. A null or true result consumes the key. A false result for
		 * back finishes the activity. Any other false result lets Android handle the key.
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
			// As with key down, a missing or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout ran has no B4A activity to notify.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box, so no modal dialog stays attached to a pausing window.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (quizteacher) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (quizteacher) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that will come back is remembered, so the next onCreate can finish it.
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
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first creation activityBA is still null and afterFirstLayout raises resume
        // itself, so only later resumes post a ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume from the message queue, but only when the instance it was made for
     * is still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // A different instance may have become current between posting and running.
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (quizteacher) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Forwards the result to any B4A object waiting on this request code before running hooks.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and resets every module-level view wrapper
		// and list.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is reported separately, with granted meaning a result of 0,
        // PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	public static void initializeProcessGlobals() {
		try {
			// Module process globals are set up through the main class by reflection. Any failure
			// is rethrown unchecked and aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Builds the lesson-group list from the local gd table, then asks the server for the class list.
 * The spinner gets its classes later, when that reply reaches _jobdone case 5.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _panel1 = null;
httpjob _jobe = null;
String _params = "";
mostCurrent._activity.LoadLayout("gdpage",mostCurrent.activityBA);
if (!database.IsInitialized()) { 
// The database file lives in the app's internal directory and is created if it is absent.
database.Initialize(File.getDirInternal(),"syma2.db",true);
 };
mostCurrent.gdCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT * FROM gd"));
// One gdpanel row per lesson group, stacked in the scroll view
for (int i = 0; i <= mostCurrent.gdCursor.getRowCount()-1; i++) {
mostCurrent.gdCursor.setPosition(i);
_panel1 = new PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"");
// LoadLayout points the _gdpanel fields at this row's views, so the lines below style the new row
// and not an earlier one.
_panel1.LoadLayout("gdpanel",mostCurrent.activityBA);
int _gdid = mostCurrent.gdCursor.GetInt("gdid");
String _darsname = mostCurrent.gdCursor.GetString("darsname");
String _classname = mostCurrent.gdCursor.GetString("classname");
mostCurrent._gdpanel.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.White,10,Common.DipToCurrent(1),info._col).getObject());
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
// The gdid stored in the tag is read back by _gdpanel_click.
mostCurrent._gdpanel.setTag(_gdid);
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
// Each row gets a full-screen box, but the next top uses the designed _gdpanel height. For
// example, a 80 px panel plus 5 dip (10 px at density 2) puts the next row 90 px lower.
mostCurrent._scrl1_gdpage.getPanel().AddView((View)(_panel1.getObject()),0,_top,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_top = _top+mostCurrent._gdpanel.getHeight()+Common.DipToCurrent(5);
 }
// The final offset sizes the scroll content so that every row can be reached.
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
// The spinner is shown only when _usertype is above 1; otherwise the layout's own visibility
// stands.
if (info._usertype>1) { 
mostCurrent._spnclass.setVisible(true);
 };
mostCurrent._spnclass.setDropdownBackgroundColor(Colors.White);
mostCurrent._spnclass.setDropdownTextColor(info._col);
mostCurrent._spnclass.setTextColor(info._dx);
// This entry is added first, so it takes position 0, and each class sits one position after its
// classList index.
mostCurrent._spnclass.Add("همه کلاس ها");
mostCurrent.classList.Initialize();
_jobe = new httpjob();
_jobe._initialize(processBA,"classlist",getObject());
_params = "school="+BA.NumberToString(info._schoolidyar)+"&action=classlist";
// The class list for the user's school is requested. The reply arrives in _jobdone as job
// "classlist".
_jobe._poststring(info._requrl+"manageschool.php",info._encoderequest(mostCurrent.activityBA,_params));
// The dialog cannot be cancelled. _jobdone hides it on success and on failure alike.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید ..."),false);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Handles the back key only. Any other key returns false and gets the default handling.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// Back from the question/result overlay returns to the quiz list
if (panelState==2) { 
// Removes the overlay panel loaded from the scroll layout and leaves the quiz list below it
// visible.
mostCurrent._pnlscroll.RemoveView();
panelState = 1;
// Resets both offsets to 1%y and empties the lists, so the next fill of either overlay starts at
// the top.
questionTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
resultTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
if (mostCurrent.questionList.IsInitialized()) { 
mostCurrent.questionList.Clear();
 };
if (mostCurrent.resultList.IsInitialized()) { 
mostCurrent.resultList.Clear();
 };
// Returning true consumes back, so the screen stays open.
return true;
 }
// Back with no overlay closes the screen.
mostCurrent._activity.Finish();
 };
return false;
}
public static void  _btn_edit_click() throws Exception{
// A resumable sub is used because the collapse path waits 500 ms for the animation before hiding
// buttons.
ResumableSub_btn_edit_Click rsub = new ResumableSub_btn_edit_Click(null);
rsub.resume(processBA, null);
}
// Toggles a quiz panel's action buttons between collapsed (itemStates 0) and expanded (itemStates 1).
public static class ResumableSub_btn_edit_Click extends BA.ResumableSub {
public ResumableSub_btn_edit_Click(quizteacher parent) {
this.parent = parent;
}
quizteacher parent;
/**
 * The sub's locals live as fields, so their values survive the pause in Sleep.
 */
ButtonWrapper _btt = null;
PanelWrapper _ptt = null;
int _x = 0;
ButtonWrapper _qued = null;
ButtonWrapper _qu = null;
ButtonWrapper _exed = null;
ButtonWrapper _res = null;
ButtonWrapper _del = null;
ButtonWrapper _edit = null;
ConcreteViewWrapper _v = null;
ButtonWrapper _b = null;
/**
 * Iterator state for the two view loops: one for the expand pass, one for the collapse pass.
 */
BA.IterableList group14;
int index14;
int groupLen14;
BA.IterableList group53;
int index53;
int groupLen53;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine: each case sets the next state and loops. Errors thrown in states run with
    // catchState 55 go to state 55 for logging and do not reach the caller.
    while (true) {
        try {

switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 56;
this.catchState = 55;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 55;
_btt = new ButtonWrapper();
// The tapped button and its parent panel, one quiz row whose descendant buttons are rearranged.
_btt = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(quizteacher.mostCurrent.activityBA)));
_ptt = new PanelWrapper();
_ptt = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_btt.getParent()));
break;

case 4:
this.state = 53;
// The tag is the row index set in _jobdone, so itemStates holds this row's state. 0 leads to the
// expand pass at 6, 1 to the collapse pass at 30.
if (quizteacher.itemStates[(int) (BA.ObjectToNumber(_btt.getTag()))]==0) { 
this.state = 6;
}else {
this.state = 30;
}
break;

case 6:
this.state = 7;
// _x is 1% of the row width. A 1000 px row gives _x 10, each button 250 px wide and 20 px margins.
_x = (int) (_ptt.getWidth()/100.0);
// Empty wrappers stand in until the loop meets each named button in the view order.
_qued = new ButtonWrapper();
_qu = new ButtonWrapper();
_exed = new ButtonWrapper();
_res = new ButtonWrapper();
_del = new ButtonWrapper();
_edit = new ButtonWrapper();
break;

case 7:
this.state = 28;
_v = new ConcreteViewWrapper();
// Every descendant view is visited, and buttons are told apart only by their caption text.
group14 = _ptt.GetAllViewsRecursive();
index14 = 0;
groupLen14 = group14.getSize();
this.state = 57;
break;

case 57:
this.state = 28;
if (index14 < groupLen14) {
this.state = 9;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group14.Get(index14)));}
break;

case 58:
this.state = 57;
index14++;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 27;
if ((_v.getObjectOrNull() instanceof Button)) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v.getObject()));
break;

case 13:
this.state = 26;
// Captions map to indexes 0 to 5 in this order: delete, edit, insert question, edit quiz, results,
// edit question. Renaming a button in the layout breaks the match.
switch (BA.switchObjectToInt(_b.getText(),"حذف","ویرایش","درج سوال","ویرایش آزمون","نتایج","ویرایش سوال")) {
case 0: {
this.state = 15;
continue;
}
case 1: {
this.state = 17;
continue;
}
case 2: {
this.state = 19;
continue;
}
case 3: {
this.state = 21;
continue;
}
case 4: {
this.state = 23;
continue;
}
case 5: {
this.state = 25;
continue;
}
}
break;

case 15:
this.state = 26;
_del = _b;
break;

case 17:
this.state = 26;
_edit = _b;
// Edit is raised above the others, so the buttons that slide out start hidden behind it.
_edit.BringToFront();
break;

case 19:
this.state = 26;
_qu = _b;
_qu.setVisible(true);
// Placed one gap to the right of edit-question on the delete row. With _x 10 and edit-question at
// left 20, width 250, this button goes to left 290 with width 250.
_qu.SetLayoutAnimated(500,_qued.getLeft()+_qued.getWidth()+_x*2,_del.getTop(),_x*25,_del.getHeight());
break;

case 21:
this.state = 26;
_exed = _b;
_exed.setVisible(true);
// Placed to the right of the results button on the edit button's row.
_exed.SetLayoutAnimated(500,_res.getLeft()+_res.getWidth()+_x*2,_edit.getTop(),_x*25,_edit.getHeight());
break;

case 23:
this.state = 26;
_res = _b;
_res.setVisible(true);
// Results is placed at the left margin, 2% of the width, on the edit button's row.
_res.SetLayoutAnimated(500,_x*2,_edit.getTop(),_x*25,_edit.getHeight());
break;

case 25:
this.state = 26;
_qued = _b;
_qued.setVisible(true);
// Edit-question is placed at the left margin on the delete button's row.
_qued.SetLayoutAnimated(500,_x*2,_del.getTop(),_x*25,_del.getHeight());
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 58;
break;

case 28:
this.state = 53;
// The edit button now reads "cancel". The collapse pass matches this caption at index 1 of its own
// list, which is why the two lists differ.
_edit.setText(BA.ObjectToCharSequence("لغو"));
_edit.SendToBack();
// The row is recorded as expanded, so the next tap runs the collapse pass.
quizteacher.itemStates[(int) (BA.ObjectToNumber(_btt.getTag()))] = 1;
break;

case 30:
this.state = 31;
_x = (int) (_ptt.getWidth()/100.0);
_qued = new ButtonWrapper();
_qu = new ButtonWrapper();
_exed = new ButtonWrapper();
_res = new ButtonWrapper();
_del = new ButtonWrapper();
_edit = new ButtonWrapper();
break;

case 31:
this.state = 52;
_v = new ConcreteViewWrapper();
group53 = _ptt.GetAllViewsRecursive();
index53 = 0;
groupLen53 = group53.getSize();
this.state = 59;
break;

case 59:
this.state = 52;
if (index53 < groupLen53) {
this.state = 33;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group53.Get(index53)));}
break;

case 60:
this.state = 59;
index53++;
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 51;
if ((_v.getObjectOrNull() instanceof Button)) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v.getObject()));
break;

case 37:
this.state = 50;
// The list is the same as the expand pass except that index 1 is the "cancel" caption set on
// expand.
switch (BA.switchObjectToInt(_b.getText(),"حذف","لغو","درج سوال","ویرایش آزمون","نتایج","ویرایش سوال")) {
case 0: {
this.state = 39;
continue;
}
case 1: {
this.state = 41;
continue;
}
case 2: {
this.state = 43;
continue;
}
case 3: {
this.state = 45;
continue;
}
case 4: {
this.state = 47;
continue;
}
case 5: {
this.state = 49;
continue;
}
}
break;

case 39:
this.state = 50;
_del = _b;
break;

case 41:
this.state = 50;
_edit = _b;
_edit.BringToFront();
break;

case 43:
this.state = 50;
_qu = _b;
// Each button slides back onto the edit button's rectangle, where edit, brought to the front,
// covers it.
_qu.SetLayoutAnimated(500,_edit.getLeft(),_edit.getTop(),_edit.getWidth(),_edit.getHeight());
break;

case 45:
this.state = 50;
_exed = _b;
_exed.SetLayoutAnimated(500,_edit.getLeft(),_edit.getTop(),_edit.getWidth(),_edit.getHeight());
break;

case 47:
this.state = 50;
_res = _b;
_res.SetLayoutAnimated(500,_edit.getLeft(),_edit.getTop(),_edit.getWidth(),_edit.getHeight());
break;

case 49:
this.state = 50;
_qued = _b;
_qued.SetLayoutAnimated(500,_edit.getLeft(),_edit.getTop(),_edit.getWidth(),_edit.getHeight());
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 60;
break;

case 52:
this.state = 53;
// Let the collapse animation finish before hiding the buttons
Common.Sleep(quizteacher.mostCurrent.activityBA,this,500);
// Resumes at state 61 after the sleep.
this.state = 61;
return;
case 61:
this.state = 53;
_qu.setVisible(false);
_exed.setVisible(false);
_res.setVisible(false);
_qued.setVisible(false);
// The caption goes back to edit, ready for the next expand pass.
_edit.setText(BA.ObjectToCharSequence("ویرایش"));
_edit.SendToBack();
// The row is recorded as collapsed.
quizteacher.itemStates[(int) (BA.ObjectToNumber(_btt.getTag()))] = 0;
break;

case 53:
this.state = 56;
break;

case 55:
this.state = 56;
this.catchState = 0;
// The error is logged and dropped, and the sub ends at state 56.
Common.LogImpl("251970135",BA.ObjectToString(Common.LastException(quizteacher.mostCurrent.activityBA)),0);
break;

case 56:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        }
        catch (Exception e) {
            // Without a catch state the exception goes to the caller. Otherwise the machine jumps
            // to the handler state and keeps looping.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            quizteacher.processBA.setLastException(e);
        }
    }
}
}
/**
 * Asks for confirmation and, if the device is online, sends delquiz for the quizid in the button's
 * tag. _jobdone case 3 then reports the outcome and reloads the list.
 */
public static String  _btndel_click() throws Exception{
ButtonWrapper _b = null;
int _r = 0;
httpjob _job = null;
String _params = "";
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// Msgbox2 blocks until the user picks an option. Only the positive button continues.
_r = Common.Msgbox2(BA.ObjectToCharSequence("آیا مایل هستید این آزمون را پاک کنید"),BA.ObjectToCharSequence("پاک کردن"),"بله","","خیر",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_r==DialogResponse.POSITIVE) { 
if (info._checkinternet(mostCurrent.activityBA)) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),false);
_job = new httpjob();
_job._initialize(processBA,"delquiz",getObject());
_params = "quizid="+BA.ObjectToString(_b.getTag())+"&action=delquiz";
_job._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_params));
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
 };
return "";
}
/**
 * Opens setquiz in update mode, filled from the quizList entry whose quizid equals the tag. When
 * no entry matches, the saved fields are left as they were.
 */
public static String  _btnedit_click() throws Exception{
ButtonWrapper _b = null;
int _i = 0;
Map _quiz = null;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
setquiz._update = 1;
setquiz._selectedquizid = (int) (BA.ObjectToNumber(_b.getTag()));
setquiz._selectedgdid = selectedGdId;
for (_i = 0; _i <= mostCurrent.quizList.getSize()-1; _i++) {
_quiz = new Map();
_quiz = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.quizList.Get(_i)));
// Tag and map values are compared as numbers, so a quizid parsed as a double still matches.
if ((int)(BA.ObjectToNumber(_quiz.Get("quizid")))==BA.ObjectToNumber(_b.getTag())) { 
setquiz._savedtime = BA.ObjectToString(_quiz.Get("quiztime"));
setquiz._saveddate = BA.ObjectToString(_quiz.Get("enddate"));
setquiz._savedstart = BA.ObjectToString(_quiz.Get("timestart"));
setquiz._savedend = BA.ObjectToString(_quiz.Get("timeend"));
setquiz._quizname = BA.ObjectToString(_quiz.Get("quizname"));
setquiz._filelink = BA.ObjectToString(_quiz.Get("file"));
 };
 }
Common.StartActivity(processBA,(Object)(setquiz.getObject()));
return "";
}
public static String  _btnnewquiz_click() throws Exception{
// update 0 makes setquiz create a new quiz in the selected group.
setquiz._update = 0;
Common.StartActivity(processBA,(Object)(setquiz.getObject()));
setquiz._selectedgdid = selectedGdId;
return "";
}
/**
 * Opens setquestion for the quiz in the tag and the current lesson group.
 */
public static String  _btnquestion_click() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
Common.StartActivity(processBA,(Object)(setquestion.getObject()));
setquestion.quizId = (int) (BA.ObjectToNumber(_b.getTag()));
setquestion.groupId = selectedGdId;
return "";
}
public static String  _btnresult_click() throws Exception{
ButtonWrapper _b = null;
String _params = "";
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// Remembered so that _jobdone case 4 can reload this quiz's results after one is deleted.
resultQuizId = (int) (BA.ObjectToNumber(_b.getTag()));
if (info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent.resultJob._initialize(processBA,"getresultquiz",getObject());
_params = "quizid="+BA.ObjectToString(_b.getTag())+"&action=getresultquiz";
mostCurrent.resultJob._poststring(info._requrl+"setquiz.php",info._encoderequest(mostCurrent.activityBA,_params));
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
return "";
}
/**
 * Requests the questions of the tapped quiz. The reply goes to _jobdone case 1, which builds the
 * question overlay.
 */
public static String  _editquestin_click() throws Exception{
ButtonWrapper _b = null;
String _params = "";
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
selectedQuizId = (int) (BA.ObjectToNumber(_b.getTag()));
// 0 makes the reply load the scroll layout fresh instead of clearing one that is already open.
updateMode = 0;
if (info._checkinternet(mostCurrent.activityBA)) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),false);
mostCurrent.questionJob._initialize(processBA,"getquestion",getObject());
_params = "quizid="+BA.NumberToString(selectedQuizId)+"&action=getquestion";
mostCurrent.questionJob._poststring(info._requrl+"setquiz.php",info._encoderequest(mostCurrent.activityBA,_params));
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
return "";
}
public static String  _gdpanel_click() throws Exception{
PanelWrapper _p = null;
String _params = "";
_p = new PanelWrapper();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
// The panel's tag is the gdid set when the row was built.
selectedGdId = (int) (BA.ObjectToNumber(_p.getTag()));
// The lesson name is found by scanning the cursor for the matching gdid. The last match wins, and
// the cursor is left at its final row.
for (int i = 0; i <= mostCurrent.gdCursor.getRowCount()-1; i++) {
mostCurrent.gdCursor.setPosition(i);
if (mostCurrent.gdCursor.GetInt("gdid")==BA.ObjectToNumber(_p.getTag())) { 
selectedLessonName = mostCurrent.gdCursor.GetString("darsname");
 };
 }
if (info._checkinternet(mostCurrent.activityBA)) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),false);
// The shared quizingdJob is reused. The reply builds the quiz list in _jobdone case 0.
mostCurrent.quizingdJob._initialize(processBA,"quizingd",getObject());
_params = "gdid="+BA.NumberToString(selectedGdId)+"&action=quizingd";
mostCurrent.quizingdJob._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_params));
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
return "";
}
/**
 * Runs before each activity_create and resets views, lists and offsets, so a new instance does not
 * inherit row positions from an earlier one.
 */
public static String  _globals() throws Exception{
mostCurrent._gdpanel = new PanelWrapper();
mostCurrent._lblname_gdpanel = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._scrl1_gdpage = new ScrollViewWrapper();
mostCurrent.gdCursor = new SQL.CursorWrapper();
mostCurrent._lblclassname_gdpanel = new LabelWrapper();
_top = 0;
quizTop = 0;
questionTop = 0;
// resultTop starts at 1%y like the later resets, while quizTop and questionTop start at 0 and are
// set before use.
resultTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
selectedGdId = 0;
mostCurrent._btnnewquiz = new ButtonWrapper();
mostCurrent.quizingdJob = new httpjob();
mostCurrent.questionJob = new httpjob();
mostCurrent.resultJob = new httpjob();
mostCurrent._btnedit = new ButtonWrapper();
mostCurrent._btnquestion = new ButtonWrapper();
mostCurrent._lblenddate = new LabelWrapper();
mostCurrent._lblnamequiz = new LabelWrapper();
mostCurrent._pnlquizingd = new PanelWrapper();
mostCurrent._scrl_quizingd = new ScrollViewWrapper();
mostCurrent.quizList = new List();
mostCurrent.questionList = new List();
mostCurrent.resultList = new List();
mostCurrent._editquestin = new ButtonWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._lblp1 = new LabelWrapper();
mostCurrent._lblp2 = new LabelWrapper();
mostCurrent._lblp3 = new LabelWrapper();
mostCurrent._lblp4 = new LabelWrapper();
mostCurrent._lblquestionedit = new LabelWrapper();
mostCurrent._pnlquestionedit = new PanelWrapper();
mostCurrent._pnlscroll = new PanelWrapper();
panelState = 1;
mostCurrent._btnresult = new ButtonWrapper();
mostCurrent._lblfa_resultquiz = new LabelWrapper();
mostCurrent._lblfalse_resultquiz = new LabelWrapper();
mostCurrent._lblname_resultquiz = new LabelWrapper();
mostCurrent._lblnon_resultquiz = new LabelWrapper();
mostCurrent._lblpercent_resultquiz = new LabelWrapper();
mostCurrent._lbltrue_resultquiz = new LabelWrapper();
mostCurrent._pnl_resultquiz = new PanelWrapper();
mostCurrent._btnedite = new ButtonWrapper();
mostCurrent._btn_edit = new ButtonWrapper();
mostCurrent._pnl_quizanim = new PanelWrapper();
// title label of the quizingd layout
mostCurrent._lblt = new LabelWrapper();
mostCurrent._pnlt = new PanelWrapper();
selectedLessonName = "";
mostCurrent._lblup = new LabelWrapper();
mostCurrent._btndel = new ButtonWrapper();
mostCurrent._spnclass = new SpinnerWrapper();
mostCurrent.classList = new List();
// Empty until a non-empty quiz list arrives.
itemStates = new int[0];
mostCurrent._lbl1 = new LabelWrapper();
mostCurrent._lbl2 = new LabelWrapper();
mostCurrent._lbl3 = new LabelWrapper();
mostCurrent._lbl4 = new LabelWrapper();
updateMode = 0;
mostCurrent._lbldelres = new LabelWrapper();
resultQuizId = 0;
return "";
}
/**
 * Handles every HTTP reply on this screen: it hides the progress dialog, decodes the body and
 * branches on the job name. A failed job shows an error message box.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _response = "";
JSONParser _parser1 = null;
Map _parser = null;
Map _question = null;
Map _result = null;
PanelWrapper _resultp = null;
PanelWrapper _panel1 = null;
int _i = 0;
PanelWrapper _panel2 = null;
PersianDate _pd = null;
String _enddate = "";
String _date = "";
Map _class = null;
String _params = "";
Common.ProgressDialogHide();
if (_job._success) { 
// The raw body is logged before decoding, and the decoded text is what the branches parse.
_response = _job._getstring().trim();
Common.LogImpl("251314691",_response,0);
_response = info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// Branch indexes 0 to 5 follow this name order: quizingd, getquestion, getresultquiz, delquiz,
// delresquiz, classlist.
switch (BA.switchObjectToInt(_job._jobname,"quizingd","getquestion","getresultquiz","delquiz","delresquiz","classlist")) {
case 0: {
// The quiz list layout is loaded on top of the activity's current views, so each refresh adds a
// new copy rather than replacing the old one.
mostCurrent._activity.LoadLayout("quizingd",mostCurrent.activityBA);
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr(59491)));
mostCurrent._lblup.setTextSize(24.0F);
mostCurrent._pnlt.setColor(info._col);
quizTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
// The lesson name is appended to the title text that comes from the layout.
mostCurrent._lblt.setText(BA.ObjectToCharSequence(mostCurrent._lblt.getText()+" آزمون های درس "+selectedLessonName));
Common.LogImpl("251314708","Back from Job:"+_job._jobname,0);
Common.LogImpl("251314709","Response from server: "+_response,0);
_parser1 = new JSONParser();
_parser1.Initialize(_response);
// The reply is a JSON array with one map per quiz. An empty array only shows a toast and leaves
// itemStates unchanged.
mostCurrent.quizList = _parser1.NextArray();
if (mostCurrent.quizList.getSize()==0) { 
info._showtoast(mostCurrent.activityBA,"آزمونی وجود ندارد",true);
 }else {
// One state per quiz, all 0, so every row starts collapsed.
int[] _states = new int[mostCurrent.quizList.getSize()];
for (_i = 0; _i <= mostCurrent.quizList.getSize()-1; _i++) {
_parser = new Map();
_parser = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.quizList.Get(_i)));
_panel2 = new PanelWrapper();
_panel2.Initialize(mostCurrent.activityBA,"");
// After this LoadLayout the quiz row fields point at the new row's views, so the styling and tags
// below apply to it.
_panel2.LoadLayout("quizingdpanel",mostCurrent.activityBA);
mostCurrent._pnlquizingd.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.White,10,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lblnamequiz.setBackground(info._createcolor1(mostCurrent.activityBA,info._hint,5,0,0).getObject());
mostCurrent._lblenddate.setBackground(info._createcolor1(mostCurrent.activityBA,info._hint,5,0,0).getObject());
mostCurrent._btndel.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.Red,5,0,0).getObject());
mostCurrent._btn_edit.setBackground(info._createcolor1(mostCurrent.activityBA,info._col,5,0,0).getObject());
mostCurrent._editquestin.setBackground(info._createcolor1(mostCurrent.activityBA,info._col,5,0,0).getObject());
mostCurrent._btnquestion.setBackground(info._createcolor1(mostCurrent.activityBA,info._col,5,0,0).getObject());
mostCurrent._btnresult.setBackground(info._createcolor1(mostCurrent.activityBA,info._col,5,0,0).getObject());
mostCurrent._btnedit.setBackground(info._createcolor1(mostCurrent.activityBA,info._col,5,0,0).getObject());
mostCurrent._lblnamequiz.setText(BA.ObjectToCharSequence("نام آزمون: "+BA.ObjectToString(_parser.Get("quizname"))));
_pd = new PersianDate();
// enddate is yyyy-MM-dd
_enddate = BA.ObjectToString(_parser.Get("enddate"));
// Year, month and day are taken by character position, 0 to 4, 5 to 7 and 8 to the end, parsed as
// numbers and passed to PersianDate.getDate with "/" as the separator.
_date = _pd.getDate((int) (Double.parseDouble(_enddate.substring(0,4))),(int) (Double.parseDouble(_enddate.substring(5,7))),(int) (Double.parseDouble(_enddate.substring(8))),"/");
mostCurrent._lblenddate.setText(BA.ObjectToCharSequence("تاریخ آزمون: \n"+_date));
// _btn_edit keeps the row index for itemStates, while the other buttons keep the quizid the server
// expects.
mostCurrent._btn_edit.setTag(_i);
mostCurrent._btndel.setTag(_parser.Get("quizid"));
mostCurrent._editquestin.setTag(_parser.Get("quizid"));
mostCurrent._btnedit.setTag(_parser.Get("quizid"));
mostCurrent._btnresult.setTag(_parser.Get("quizid"));
mostCurrent._btnquestion.setTag(_parser.Get("quizid"));
_states[_i] = 0;
mostCurrent._scrl_quizingd.getPanel().AddView((View)(_panel2.getObject()),0,quizTop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// Rows are spaced by their designed panel height plus 1%y.
quizTop = quizTop+mostCurrent._pnlquizingd.getHeight()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
 }
// A further 2%y below the last row leaves space at the end of the scroll.
mostCurrent._scrl_quizingd.getPanel().setHeight(quizTop+Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
// Set only when rows were built, after the array is fully filled.
itemStates = _states;
 };
 break; }
case 1: {
Common.LogImpl("251314771","Back from Job:"+_job._jobname,0);
Common.LogImpl("251314772","Response from server: "+_response,0);
_parser1 = new JSONParser();
_parser1.Initialize(_response);
// An empty question list shows a toast and leaves panelState and the current screen as they are.
mostCurrent.questionList = _parser1.NextArray();
if (mostCurrent.questionList.getSize()==0) { 
info._showtoast(mostCurrent.activityBA,"سوالی برای این آزمون ثبت نشده است",true);
 }else {
questionTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
// When refreshing, the scroll layout is already loaded
if (updateMode==1) { 
mostCurrent._scroll.getPanel().RemoveAllViews();
 }else {
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
 };
mostCurrent._pnlt.setColor(info._col);
mostCurrent._lblt.setText(BA.ObjectToCharSequence("ویرایش سوال"));
// Marks the overlay as open, so back removes it rather than closing the screen.
panelState = 2;
for (_i = 0; _i <= mostCurrent.questionList.getSize()-1; _i++) {
_question = new Map();
_question = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.questionList.Get(_i)));
_panel1 = new PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"");
_panel1.LoadLayout("editquestion",mostCurrent.activityBA);
mostCurrent._pnlquestionedit.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.White,10,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lblquestionedit.setTextColor(info._dx);
mostCurrent._lblquestionedit.setText(BA.ObjectToCharSequence(_question.Get("question")));
mostCurrent._pnlquestionedit.setTag(_question.Get("qid"));
mostCurrent._lblp1.setText(BA.ObjectToCharSequence(_question.Get("p1")));
mostCurrent._lblp2.setText(BA.ObjectToCharSequence(_question.Get("p2")));
mostCurrent._lblp3.setText(BA.ObjectToCharSequence(_question.Get("p3")));
mostCurrent._lblp4.setText(BA.ObjectToCharSequence(_question.Get("p4")));
StringUtils _su = new StringUtils();
// The question label grows to the measured height of its wrapped text, and the option labels below
// move with it.
mostCurrent._lblquestionedit.setHeight(_su.MeasureMultilineTextHeight((TextView)(mostCurrent._lblquestionedit.getObject()),BA.ObjectToCharSequence(mostCurrent._lblquestionedit.getText())));
// Options sit in two rows: p1 and p2 side by side just under the question, then p3 and p4 side by
// side 2%y below the first row.
mostCurrent._lblp1.setTop(mostCurrent._lblquestionedit.getTop()+mostCurrent._lblquestionedit.getHeight());
mostCurrent._lblp2.setTop(mostCurrent._lblp1.getTop());
mostCurrent._lblp3.setTop(mostCurrent._lblp1.getTop()+mostCurrent._lblp1.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._lblp4.setTop(mostCurrent._lblp3.getTop());
// Each marker label is set a little above the centre of its option. With option top 100, option
// height 60 and marker height 30, top = 100 + 30 - 20 = 110.
mostCurrent._lbl1.setTop((int) (mostCurrent._lblp1.getTop()+mostCurrent._lblp1.getHeight()/(double)2-mostCurrent._lbl1.getHeight()/1.5));
mostCurrent._lbl2.setTop((int) (mostCurrent._lblp2.getTop()+mostCurrent._lblp2.getHeight()/(double)2-mostCurrent._lbl2.getHeight()/1.5));
mostCurrent._lbl3.setTop((int) (mostCurrent._lblp3.getTop()+mostCurrent._lblp3.getHeight()/(double)2-mostCurrent._lbl3.getHeight()/1.5));
mostCurrent._lbl4.setTop((int) (mostCurrent._lblp4.getTop()+mostCurrent._lblp4.getHeight()/(double)2-mostCurrent._lbl4.getHeight()/1.5));
// The card ends 1%y below the second option row.
mostCurrent._pnlquestionedit.setHeight(mostCurrent._lblp3.getTop()+mostCurrent._lblp3.getHeight()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._scroll.getPanel().AddView((View)(_panel1.getObject()),0,questionTop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
questionTop = questionTop+mostCurrent._pnlquestionedit.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
 }
// The scroll content is sized to the last question's bottom plus its gap.
mostCurrent._scroll.getPanel().setHeight(questionTop);
 };
 break; }
case 2: {
Common.LogImpl("251314833","Back from Job:"+_job._jobname,0);
Common.LogImpl("251314834","Response from server: "+_response,0);
_parser1 = new JSONParser();
_parser1.Initialize(_response);
mostCurrent.resultList = _parser1.NextArray();
if (mostCurrent.resultList.getSize()==0) { 
info._showtoast(mostCurrent.activityBA,"نتیجه ای برای این آزمون ثبت نشده است",true);
 }else {
// The results path loads the scroll layout every time and does not check updateMode.
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
mostCurrent._pnlt.setColor(info._col);
mostCurrent._lblt.setText(BA.ObjectToCharSequence("نتایج"));
panelState = 2;
for (_i = 0; _i <= mostCurrent.resultList.getSize()-1; _i++) {
_result = new Map();
_result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.resultList.Get(_i)));
_resultp = new PanelWrapper();
_resultp.Initialize(mostCurrent.activityBA,"");
_resultp.LoadLayout("resultquizpanel",mostCurrent.activityBA);
mostCurrent._pnl_resultquiz.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.White,10,Common.DipToCurrent(2),info._col).getObject());
// Percentage label tinted by score band
try {
// Bands: above 70, above 40 up to 70, and 40 or less each get their own tinted background.
if (BA.ObjectToNumber(_result.Get("percent"))>70) { 
mostCurrent._lblpercent_resultquiz.setBackground(info._createcolor1(mostCurrent.activityBA,536905984,5,0,0).getObject());
 }else if(BA.ObjectToNumber(_result.Get("percent"))>40 && BA.ObjectToNumber(_result.Get("percent"))<=70) { 
mostCurrent._lblpercent_resultquiz.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.ARGB(32,255,215,0),5,0,0).getObject());
 }else {
mostCurrent._lblpercent_resultquiz.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.ARGB(32,255,0,0),5,0,0).getObject());
 };
 } 
       catch (Exception e178) {
			processBA.setLastException(e178);
Common.LogImpl("251314866",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._lbltrue_resultquiz.setBackground(info._createcolor1(mostCurrent.activityBA,536905984,5,0,0).getObject());
mostCurrent._lblfalse_resultquiz.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.ARGB(32,255,0,0),5,0,0).getObject());
mostCurrent._lblnon_resultquiz.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.ARGB(32,255,215,0),5,0,0).getObject());
// The rqid tag is what _lbldelres_click sends when this student's result is deleted.
mostCurrent._lbldelres.setTag(_result.Get("rqid"));
mostCurrent._lblname_resultquiz.setText(BA.ObjectToCharSequence("نام : "+BA.ObjectToString(_result.Get("fname"))+" "+BA.ObjectToString(_result.Get("lname"))));
mostCurrent._lblfa_resultquiz.setText(BA.ObjectToCharSequence(" نام پدر : "+BA.ObjectToString(_result.Get("faname"))));
mostCurrent._lblpercent_resultquiz.setText(BA.ObjectToCharSequence("درصد : "+BA.ObjectToString(_result.Get("percent"))));
mostCurrent._lblnon_resultquiz.setText(BA.ObjectToCharSequence("نزده : "+BA.ObjectToString(_result.Get("non"))));
mostCurrent._lbltrue_resultquiz.setText(BA.ObjectToCharSequence("درست : "+BA.ObjectToString(_result.Get("ptrue"))));
mostCurrent._lblfalse_resultquiz.setText(BA.ObjectToCharSequence("غلط : "+BA.ObjectToString(_result.Get("pfalse"))));
mostCurrent._scroll.getPanel().AddView((View)(_resultp.getObject()),0,resultTop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
resultTop = resultTop+mostCurrent._pnl_resultquiz.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
// The height is updated after each card, so the content already fits if a later row throws.
mostCurrent._scroll.getPanel().setHeight(resultTop);
 }
// Shown once, after every result card has been added.
Common.Msgbox(BA.ObjectToCharSequence("\u062f\u0631\u0635\u062f \u0647\u0627\u06cc \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632\u0627\u0646 \u0628\u0627 \u0646\u0645\u0631\u0647 \u0645\u0646\u0641\u06cc \u0645\u062d\u0627\u0633\u0628\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a \u060c \u0627\u06af\u0631 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0628\u0647 \u0635\u0648\u0631\u062a \u0646\u0645\u0631\u0647 \u0627\u06cc \u06cc\u0627 \u0628\u062f\u0648\u0646 \u0646\u0645\u0631\u0647 \u0645\u0646\u0641\u06cc \u0646\u0645\u0631\u0647 \u062f\u0647\u06cc\u062f \u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u062a\u0639\u062f\u0627\u062f \u0635\u062d\u06cc\u062d \u0648... \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0646\u0645\u0631\u0647 \u062f\u0644\u062e\u0648\u0627\u0647 \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f.\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0646\u0645\u0631\u0627\u062a \u0628\u0647 \u0633\u0627\u0645\u0627\u0646\u0647 \u0646\u0645\u0631\u0627\u062a \u0645\u0631\u0627\u062c\u0639\u0647 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("درصد های دانش آموزان"),mostCurrent.activityBA);
 };
 break; }
case 3: {
// The server answers 1 on success. Any other number shows a failure toast. A reply that is not
// numeric throws from parseDouble.
if ((int)(Double.parseDouble(_response))==1) { 
info._showtoast(mostCurrent.activityBA,"حذف شد",true);
// Reuses the refresh handler, which requests the quiz list of selectedGdId again.
_lblup_click();
 }else {
info._showtoast(mostCurrent.activityBA,"مشکلی در حذف وجود دارد",true);
 };
 break; }
case 4: {
if ((int)(Double.parseDouble(_response))==1) { 
info._showtoast(mostCurrent.activityBA,"نتیجه آزمون دانش آموز حذف شد",true);
// Closes the results overlay and resets it like the back key does, then requests the same quiz's
// results again, which rebuilds the overlay.
mostCurrent._pnlscroll.RemoveView();
panelState = 1;
questionTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
resultTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
if (mostCurrent.questionList.IsInitialized()) { 
mostCurrent.questionList.Clear();
 };
if (mostCurrent.resultList.IsInitialized()) { 
mostCurrent.resultList.Clear();
 };
// Reload the result list of the same quiz
mostCurrent.resultJob._initialize(processBA,"getresultquiz",getObject());
_params = "quizid="+BA.NumberToString(resultQuizId)+"&action=getresultquiz";
mostCurrent.resultJob._poststring(info._requrl+"setquiz.php",info._encoderequest(mostCurrent.activityBA,_params));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
 }else {
info._showtoast(mostCurrent.activityBA,"مشکلی در حذف وجود دارد بعدا تلاش کنید",true);
 };
 break; }
case 5: {
Common.LogImpl("251314937","Back from Job:"+_job._jobname,0);
Common.LogImpl("251314938","Response from server: "+_response,0);
_parser1 = new JSONParser();
_parser1.Initialize(_response);
mostCurrent.classList = _parser1.NextArray();
if (mostCurrent.classList.getSize()!=0) { 
// Class names are added after the all-classes entry in classList order, which keeps spinner
// position minus one equal to the classList index.
for (_i = 0; _i <= mostCurrent.classList.getSize()-1; _i++) {
_class = new Map();
_class = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.classList.Get(_i)));
mostCurrent._spnclass.Add(BA.ObjectToString(_class.Get("classname")));
 }
 };
 break; }
}
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Confirms and then sends delresquiz for the rqid in the tapped label's tag. The reply goes to
 * _jobdone case 4. This path does not check connectivity first.
 */
public static String  _lbldelres_click() throws Exception{
LabelWrapper _lbl = null;
int _r = 0;
httpjob _jobx = null;
String _params = "";
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_r = Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06af\u0631 \u0646\u062a\u06cc\u062c\u0647 \u062d\u0630\u0641 \u0634\u0648\u062f \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632 \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u0645 \u0646\u0634\u062f\u0646 \u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u0645\u062c\u062f\u062f\u0627 \u062f\u0631 \u0622\u0632\u0645\u0648\u0646 \u0634\u0631\u06a9\u062a \u06a9\u0646\u062f .\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0646\u062a\u06cc\u062c\u0647 \u0627\u06cc\u0646 \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632 \u062d\u0630\u0641 \u0634\u0648\u062f"),BA.ObjectToCharSequence("حذف نتیجه آزمون"),"بله","","خیر",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_r==DialogResponse.POSITIVE) { 
_jobx = new httpjob();
_jobx._initialize(processBA,"delresquiz",getObject());
_params = "id="+BA.ObjectToString(_lbl.getTag())+"&action=delresquiz";
_jobx._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_params));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید ..."));
 };
return "";
}
/**
 * Requests the quiz list of the current lesson group again. Its reply, handled in _jobdone case 0,
 * reloads the quiz list layout.
 */
public static String  _lblup_click() throws Exception{
httpjob _jobe = null;
String _params = "";
// Resets both overlay offsets, so the next question or result overlay starts at the top.
questionTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
resultTop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
if (info._checkinternet(mostCurrent.activityBA)) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),false);
_jobe = new httpjob();
_jobe._initialize(processBA,"quizingd",getObject());
_params = "gdid="+BA.NumberToString(selectedGdId)+"&action=quizingd";
_jobe._poststring(info._requrl+"teacher.php",info._encoderequest(mostCurrent.activityBA,_params));
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
return "";
}
/**
 * Opens setquestion in update mode, filled from the questionList entry whose qid equals the tapped
 * card's tag.
 */
public static String  _pnlquestionedit_click() throws Exception{
PanelWrapper _p = null;
int _i = 0;
Map _question = null;
_p = new PanelWrapper();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
Common.StartActivity(processBA,(Object)(setquestion.getObject()));
setquestion._update = 1;
for (_i = 0; _i <= mostCurrent.questionList.getSize()-1; _i++) {
_question = new Map();
_question = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.questionList.Get(_i)));
if ((int)(BA.ObjectToNumber(_question.Get("qid")))==BA.ObjectToNumber(_p.getTag())) { 
setquestion.questionText = BA.ObjectToString(_question.Get("question"));
setquestion.option1Text = BA.ObjectToString(_question.Get("p1"));
setquestion.option2Text = BA.ObjectToString(_question.Get("p2"));
setquestion.option3Text = BA.ObjectToString(_question.Get("p3"));
setquestion.option4Text = BA.ObjectToString(_question.Get("p4"));
setquestion.questionId = (int) (BA.ObjectToNumber(_question.Get("qid")));
// ptrue is passed as the correct option number for that question.
setquestion.savedCorrectOption = (int) (BA.ObjectToNumber(_question.Get("ptrue")));
 };
 }
return "";
}
/**
 * Runs once per process. The SQL object starts unopened, and _activity_create opens it.
 */
public static String  _process_globals() throws Exception{
database = new SQL();
selectedQuizId = 0;
return "";
}
/**
 * Rebuilds the lesson-group list for the chosen spinner entry from the local gd table. Any error
 * is logged and the handler returns normally.
 */
public static String  _spnclass_itemclick(int _position,Object _value) throws Exception{
Map _class = null;
PanelWrapper _p = null;
try {
// Spinner item 0 is "all classes", so class entries are shifted by one
_class = new Map();
// Selecting item 0 lists the groups of every class.
String _query = "SELECT * FROM gd";
if (_position > 0) {
// Position 3, for example, reads classList index 2, because position 0 is all classes.
_class = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.classList.Get(_position-1)));
int _classid = (int) (BA.ObjectToNumber(_class.Get("classid")));
_query = "SELECT * FROM gd where classid="+BA.NumberToString(_classid);
}
// The old cursor is closed before being replaced. _gdpanel_click reads the new one afterwards.
mostCurrent.gdCursor.Close();
mostCurrent.gdCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery(_query));
// Resets the offset and clears the panel, so the filtered rows start at the top.
_top = 0;
mostCurrent._scrl1_gdpage.getPanel().RemoveAllViews();
mostCurrent._scrl1_gdpage.getPanel().setHeight(0);
for (int i = 0; i <= mostCurrent.gdCursor.getRowCount()-1; i++) {
mostCurrent.gdCursor.setPosition(i);
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.LoadLayout("gdpanel",mostCurrent.activityBA);
int _gdid = mostCurrent.gdCursor.GetInt("gdid");
String _darsname = mostCurrent.gdCursor.GetString("darsname");
String _classname = mostCurrent.gdCursor.GetString("classname");
mostCurrent._gdpanel.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.White,10,Common.DipToCurrent(1),info._col).getObject());
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
mostCurrent._gdpanel.setTag(_gdid);
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
// Rows are laid out as in _activity_create: each row's designed height plus 5 dip below the one
// before.
mostCurrent._scrl1_gdpage.getPanel().AddView((View)(_p.getObject()),0,_top,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_top = _top+mostCurrent._gdpanel.getHeight()+Common.DipToCurrent(5);
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
 }
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
Common.LogImpl("252166690",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Requests the questions of selectedQuizId again. updateMode 1 makes the reply clear the open
 * scroll panel instead of loading another scroll layout.
 */
public static String  _update() throws Exception{
String _params = "";
updateMode = 1;
if (info._checkinternet(mostCurrent.activityBA)) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),false);
mostCurrent.questionJob._initialize(processBA,"getquestion",getObject());
_params = "quizid="+BA.NumberToString(selectedQuizId)+"&action=getquestion";
mostCurrent.questionJob._poststring(info._requrl+"setquiz.php",info._encoderequest(mostCurrent.activityBA,_params));
 }else {
info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
return "";
}
/**
 * Nothing is saved on pause. The static fields keep the selection and offsets while the process
 * lives.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Click subs tied to layout views that need no action; they return at once.
 */
public static String  _classname_gdpanel_click() throws Exception{
return "";
}
public static String  _lblstatus_click() throws Exception{
return "";
}
public static String  _pnlquizingd_click() throws Exception{
return "";
}
}
