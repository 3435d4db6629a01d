/*
 * Runs the dashboard screen of the app on the B4A runtime: when created it loads the "dashboard"
 * layout, builds a right-hand sliding menu and a two-column grid of tile panels, then asks for the
 * two storage permissions one at a time. The Android lifecycle callbacks forward to a process-wide
 * BA (processBA), which dispatches events to the static underscore methods by lowercase name, such
 * as activity_create, pnldash1_click or timer1_tick. The static mostCurrent points at the live
 * instance, and every static handler reaches its views through it, so those handlers need a
 * current instance. Tile clicks start other activities or ask the starter service to fetch data.
 * Without internet, some tiles load a retry layout and record in pendingAction which request the
 * retry button repeats.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.scond;

import com.devil.app.ResizePicture;
import com.maximussoft.circularimageview.CircularImageViewWrapper;

import de.amberhome.navdrawer.NavigationDrawer;
import de.torviro.MaterialDialogBuilder;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Activity half of the screen; the static methods further down are the event subs that
 * processBA calls by name, and the nested classes carry lifecycle work onto the main handler.
 */
public class student extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true; handlers that
	 * dereference it while it is null throw a NullPointerException.
	 */
	public static student mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout, so afterFirstLayout runs once per
	 * created instance even though polling may be posted many times.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create; it stays true until the first create in this process
	 * has been raised, then stays false for later instances.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it still exists, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Created by the first onCreate in the process and kept across instances; every event in this
     * class is raised through it.
     */
    public static BA processBA;
    /**
     * Lazy cache of whether an activity_keypress sub exists: null means not looked up yet, and
     * after the first key press the lookup is not repeated.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
     /**
      * Created in _process_globals and re-initialized with the "cc" prefix on each picture
      * request, so the chooser result arrives in _cc_result.
      */
     public static Phone.ContentChooser contentChooser;
public Common __c = null;
public TabHostWrapper _tabhost1 = null;
public httpjob httpJob = null;
/**
 * Process-wide handle to syma.db; the logout handlers open it on first use and reuse it
 * afterwards.
 */
public static SQL database;
public SQL syma2Db = null;
public SQL.CursorWrapper gdCursor = null;
public SQL.CursorWrapper cursorCache = null;
public static int quizId = 0;
/**
 * Retry code for the check-internet button: 1 repeats the grade request, 2 repeats the quiz
 * request, and 0 (set by _globals) does nothing.
 */
public static int pendingAction = 0;
public LabelWrapper _lbl1_quizview = null;
public LabelWrapper _lbl2_quizview = null;
public LabelWrapper _lbl3_quizveiw = null;
public PanelWrapper _pnl_quizview = null;
public ScrollViewWrapper _scr1_studentpage = null;
public ScrollViewWrapper _scr1_mypage = null;
public static int _top = 0;
public LabelWrapper _lbl2_dashboard = null;
public AnimationPlusWrapper animationPlus = null;
public PanelWrapper _pnl2_dashboard = null;
public PanelWrapper _pnl3_dashboard = null;
public PanelWrapper _pnl1_dashboard = null;
public PanelWrapper _pnl4_dashboard = null;
public NavigationDrawer navDrawer = null;
public PanelWrapper topPanel = null;
public PanelWrapper _pnl1_menuetop = null;
public static int unusedCounterA = 0;
public static int unusedCounterB = 0;
public CircularImageViewWrapper profileImage = null;
public BitmapDrawable profileDrawable = null;
public LabelWrapper _lbl1 = null;
public Timer timer1 = null;
public LabelWrapper _label1 = null;
public ButtonWrapper _button1 = null;
public ImageViewWrapper _img5_dashboard = null;
public ButtonWrapper _button2 = null;
public ImageViewWrapper _img1_dashboard = null;
public ImageViewWrapper _img2_dashboard = null;
public ImageViewWrapper _img3_dashboard = null;
public ImageViewWrapper _img4_dashboard = null;
public ImageViewWrapper _img6_dashboard = null;
public ImageViewWrapper _img7_dashboard = null;
public ImageViewWrapper _img8_dashboard = null;
public ImageViewWrapper _img9_dashboard = null;
public LabelWrapper _lbl1_dashboard = null;
public static int unusedCounterC = 0;
public httpjob httpJob2 = null;
public ButtonWrapper _btnUnused = null;
public SQL.CursorWrapper cursorUnused = null;
public httpjob httpJob3 = null;
public ImageViewWrapper _img_grade = null;
public ButtonWrapper _btn1_dashboard = null;
public ImageViewWrapper _img_chat = null;
public ImageViewWrapper _img_homework = null;
public ImageViewWrapper _img_iclass = null;
public ImageViewWrapper _img_quiz = null;
public ImageViewWrapper _imgnews_dashboard = null;
public LabelWrapper _lbl_chat = null;
public LabelWrapper _lbl_grade = null;
public LabelWrapper _lbl_homework = null;
public LabelWrapper _lbl_iclass = null;
public LabelWrapper _lbl_quiz = null;
public LabelWrapper _lbl10_dashboard = null;
public LabelWrapper _lbl11_dashboard = null;
public LabelWrapper _lbl3_dashboard = null;
public LabelWrapper _lbl5_dashboard = null;
public ButtonWrapper _btncheck = null;
public PanelWrapper _pnlcheckinternet = null;
public ImageViewWrapper menuImage = null;
public LabelWrapper menuLabel1 = null;
public LabelWrapper menuLabel2 = null;
public LabelWrapper menuLabel3 = null;
public LabelWrapper _label7 = null;
public LabelWrapper menuLabel4 = null;
public LabelWrapper menuLabel5 = null;
public LabelWrapper menuLabel6 = null;
public LabelWrapper menuLabel7 = null;
public LabelWrapper menuLabel8 = null;
public LabelWrapper _lblnamemenu = null;
public LabelWrapper menuLabel9 = null;
public LabelWrapper menuLabel10 = null;
public LabelWrapper _lbltypemenu = null;
public LabelWrapper menuLabel11 = null;
public PanelWrapper _pnlmenu = null;
public PanelWrapper _pnltopmenu = null;
public PanelWrapper _pnlpic = null;
public ListViewWrapper _listmenu = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper menuPanel1 = null;
public PanelWrapper menuPanel2 = null;
public PanelWrapper menuPanel3 = null;
public PanelWrapper menuPanel4 = null;
public PanelWrapper menuPanel5 = null;
public PanelWrapper menuPanel6 = null;
public PanelWrapper menuPanel7 = null;
public PanelWrapper menuPanel8 = null;
public PanelWrapper menuPanel9 = null;
public PanelWrapper menuPanel10 = null;
public PanelWrapper menuPanel11 = null;
public SlidingMenuWrapper slidingMenu = null;
public MaterialDialogBuilder materialDialog = null;
public RuntimePermissions permissions = null;
public dateutils _dateutils = null;
public scond _scond = null;
public main _main = null;
public splash _splash = null;
public starter _starter = null;
public login _login = null;
public info _info = null;
public school _school = null;
public teacher _teacher = null;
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
 * Calls main.initializeProcessGlobals by reflection, with the class name built from the package
 * name, so the app's main class must be that package plus ".main"; any reflection failure is
 * rethrown unchecked and stops startup instead of going on with missing globals.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Class literal used as the target object for this screen, for example when httpJob3 is
 * initialized in _cc_result.
 */
public static Class<?> getObject() {
		return student.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the event subs of this
		// class into it and sets the device scale used for layout sizes; later instances reuse all
		// three.
		if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.student");
            
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (student).");
				p.finish();
			}
		}
        // Events stay in the paused state until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a constant false, so the title bar is removed here; requestFeature has
		// to come before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the previous instance's activityBA from the shared state; afterFirstLayout
        // registers the new one once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is handed to StarterHelper, and only when startFromActivity returns true
        // is it also posted here to start polling after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then runs afterFirstLayout;
	 * polling stops quietly if layout already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root layout params to the measured pixel size before any views are loaded
			// into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and raises the startup events in a fixed order: process globals,
	 * then the globals sub (fresh view wrappers), then activity_create with the first-time flag,
	 * then activity_resume. It returns at once if a newer instance has become current while
	 * polling was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.student");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids at 0 for the views this instance will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new instance, with SHELL raised only for the
        // first create, and the activity wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.student", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (student) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity and call Finish, for example when
		// school._pendingcount is 5; checking again here skips the resume if another instance took
		// over meanwhile.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (student) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that items added
        // during activity_create appear; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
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
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The argument 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked
				        // addToBar go into the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection; other
        // items go to the framework.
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
       // The event is raised only when the sub exists, so this screen gets no focus events unless
       // such a sub is present.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Raising "globals" runs _globals on the current instance, giving it fresh, uninitialized view
     * and helper wrappers before activity_create.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }


@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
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
    /**
     * Turns the result of activity_keypress into the key handling: null or true consumes the key;
     * false on Back finishes the activity; false on any other key returns false so the system
     * handles it. Example: _activity_keypress returns false for volume up, so onKeyDown falls
     * through to super.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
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
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (student) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (student) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne keeps a later onCreate from trying to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { 
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep it alive, and drops the resume
     * if a different instance became current before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (student) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}
/**
 * Starts the resumable create sequence with no parent; the sequence reaches the views through
 * mostCurrent.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * State machine behind activity_create: each case sets the next state, and a return inside a case
 * suspends it until resume is called again. Path: 0 sets up the screen, 1 checks
 * school._pendingcount, 4 builds the permission list, 12 tests the loop index, 6 requests one
 * permission and waits, 14 stores the answer, 7 tests it, 10 and 13 advance, and 11 ends with -1.
 * Example: both granted runs 4, 12, 6, 14, 7, 10, 13 twice, then 12 and 11.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(student parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
student parent;
boolean _firsttime;
/**
 * Locals of the sequence live in fields because each resume is a new method call.
 */
String _permission = "";
boolean _result = false;
Object[] group17;
int index17;
int groupLen17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Hides a progress dialog that may still be showing, such as the one _getgrade or _getquizview
// opens.
Common.ProgressDialogHide();
// Loading the layout assigns its views to the matching fields, so it has to come before the lines
// below that color _lbl1_dashboard and _scrollview1.
mostCurrent._activity.LoadLayout("dashboard",mostCurrent.activityBA);
mostCurrent._info._resetfontscale(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
mostCurrent._lbl1_dashboard.setColor(mostCurrent._info._col);
mostCurrent._scrollview1.setColor(Colors.White);
mostCurrent._scrollview1.getPanel().setColor(Colors.White);
// Builds the sliding menu and the tile grid inside _scrollview1, which the layout has just
// supplied.
_menucreate();
// timer1 raises timer1_tick every 500 ms while it is enabled.
mostCurrent.timer1.Initialize(processBA,"timer1",(long) (500));
Common.LogImpl("211468813",mostCurrent._info._requrl,0);
// The icon font is set before the text so the character is drawn as an icon; tapping this label
// toggles the sliding menu.
mostCurrent._lbl2_dashboard.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lbl2_dashboard.setText(BA.ObjectToCharSequence(Common.Chr(59646)));
mostCurrent._lbl2_dashboard.setTextSize((float) (30));
break;

case 1:
this.state = 4;
// When school._pendingcount equals 5 the payment screen opens and this one finishes; both paths
// continue at state 4.
if (mostCurrent._school._pendingcount==5) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.StartActivity(processBA,(Object)(mostCurrent._pgpay.getObject()));
mostCurrent._activity.Finish();
break;

case 4:
this.state = 11;
// Two permissions, each requested and awaited in turn by the states that follow.
group17 = new Object[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
index17 = 0;
groupLen17 = group17.length;
this.state = 12;
break;

case 6:
this.state = 7;
// CheckAndRequest answers through activity_permissionresult; WaitFor registers this sequence and
// the return frees the UI thread until the event arrives and resume enters state 14.
mostCurrent.permissions.CheckAndRequest(processBA,_permission);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 14;
return;

case 7:
this.state = 10;
// A refused permission shows a toast, finishes the activity and returns without ending the loop,
// so the remaining permission is not requested.
if (!_result) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0628\u0631\u0627\u06cc \u0627\u062c\u0631\u0627\u06cc \u062f\u0631\u0633\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0627\u0633\u062a",true);
mostCurrent._activity.Finish();
return;

case 10:
this.state = 13;
break;

case 11:
this.state = -1;
break;

case 12:
this.state = 11;
if (index17 < groupLen17) {
this.state = 6;
_permission = BA.ObjectToString(group17[index17]);}
break;

case 13:
this.state = 12;
index17++;
break;

case 14:
this.state = 7;
// The result array carries the permission name and the granted flag in the order
// onRequestPermissionsResult put them.
_permission = (String) result[0];
_result = (Boolean) result[1];
break;
        }
    }
}
}
/**
 * Back closes an open sliding menu, otherwise finishes the screen, and returns true in both cases
 * so HandleKeyDelayed does not finish again; other keys return false and go to the system.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent.slidingMenu.getVisible()) { 
mostCurrent.slidingMenu.HideMenus();
 }else {
mostCurrent._activity.Finish();
 };
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Retry button of the check-internet layout: with a connection it repeats the request chosen by
 * pendingAction (2 quiz, 1 grades, 0 none), otherwise it shows a connection-error toast.
 * pendingAction is left as it is, so a second tap repeats the same request.
 */
public static String  _btncheck_click() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
if (pendingAction==2) { 
_getquizview();
 };
if (pendingAction==1) { 
_getgrade();
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
 };
return "";
}
public static String  _btnpic_click() throws Exception{
contentChooser.Initialize("cc");
contentChooser.Show(processBA,"*/*","\u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0627\u06cc\u0644");
return "";
}
public static String  _button1_click() throws Exception{
mostCurrent._info._showtoast(mostCurrent.activityBA,"SA",true);
return "";
}
public static String  _button2_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._activitygrades1.getObject()));
mostCurrent._info._showtoast(mostCurrent.activityBA,"ok",true);
return "";
}
/**
 * Returns at once on a cancelled choice. Otherwise it scales the chosen file to 100 by 100 into
 * the internal directory as "1" with "jpg", then uploads internal "1.jpg" to update.php with
 * schoolid 1000 under the job name "setpic" and this class as target; the toasts only mark
 * progress.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
if (!_success) { 
return "";};
_getrealpathfromuri(_filename);
ResizePicture _resizer = new ResizePicture();
_resizer.resize(_dir,_filename,100,100,File.getDirInternal(),"1","jpg","yes");
mostCurrent._info._showtoast(mostCurrent.activityBA,"rrr",false);
mostCurrent.httpJob3._initialize(processBA,"setpic",getObject());
mostCurrent.httpJob3._postfile(mostCurrent._info._requrl+"update.php?schoolid=1000",File.getDirInternal(),"1.jpg");
mostCurrent._info._showtoast(mostCurrent.activityBA,"ff",true);
return "";
}
/**
 * Calls Activity.finishAffinity through JavaObject, which finishes this activity and the ones
 * below it in the same task with the same affinity.
 */
public static String  _finishaffinityapp() throws Exception{
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("finishAffinity",(Object[])(Common.Null));
return "";
}
/**
 * CallSubDelayed queues the starter's getgrade instead of running it inside this click, and the
 * progress dialog shows right away while the request is pending.
 */
public static String  _getgrade() throws Exception{
Common.CallSubDelayed(processBA,(Object)(mostCurrent._starter.getObject()),"getgrade");
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
/**
 * Turns a chosen file reference into a filesystem path. An input starting with "/" is returned
 * unchanged. A media-documents URI is split after the encoded colon "%3A" and that id is looked up
 * among external images; other content URIs are queried directly. Example:
 * ".../document/image%3A42" queries _id = "42" and returns the "_data" column of the first row.
 * Any failure closes the cursor if open, shows a toast and returns "".
 */
public static String  _getrealpathfromuri(String _filepath) throws Exception{
try {
if (_filepath.startsWith("/")) { 
return _filepath;};
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
String[] _projection = new String[]{"_data"};
ContentResolverWrapper _cr = new ContentResolverWrapper();
_cr.Initialize("");
if (_filepath.startsWith("content://com.android.providers.media.documents")) { 
String _id = _filepath.substring(_filepath.indexOf("%3A")+3);
_uri.Parse("content://media/external/images/media");
mostCurrent.cursorCache = _cr.Query(_uri,_projection,"_id = ?",new String[]{_id},"");
 }else {
_uri.Parse(_filepath);
mostCurrent.cursorCache = _cr.Query(_uri,_projection,"",(String[])(Common.Null),"");
 };
mostCurrent.cursorCache.setPosition(0);
String _path = mostCurrent.cursorCache.GetString("_data");
mostCurrent.cursorCache.Close();
return _path;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
if (mostCurrent.cursorCache.IsInitialized()) { 
mostCurrent.cursorCache.Close();};
mostCurrent._info._showtoast(mostCurrent.activityBA,"jjj",true);
return "";
 }
}
public static String  _getquizview() throws Exception{
Common.CallSubDelayed(processBA,(Object)(mostCurrent._starter.getObject()),"getquizview");
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
/**
 * Raised before every activity_create, so each new instance starts with fresh, uninitialized
 * wrappers; it also resets the static quizId, _top, pendingAction and the other counters, so a
 * pending retry does not carry over to a new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._tabhost1 = new TabHostWrapper();
mostCurrent.httpJob = new httpjob();
mostCurrent.syma2Db = new SQL();
mostCurrent.gdCursor = new SQL.CursorWrapper();
mostCurrent.cursorUnused = new SQL.CursorWrapper();
quizId = 0;
_top = 0;
mostCurrent._lbl1_quizview = new LabelWrapper();
mostCurrent._lbl2_quizview = new LabelWrapper();
mostCurrent._lbl3_quizveiw = new LabelWrapper();
mostCurrent._pnl_quizview = new PanelWrapper();
mostCurrent._scr1_studentpage = new ScrollViewWrapper();
mostCurrent._scr1_mypage = new ScrollViewWrapper();
mostCurrent._lbl2_dashboard = new LabelWrapper();
mostCurrent.animationPlus = new AnimationPlusWrapper();
mostCurrent._pnl2_dashboard = new PanelWrapper();
mostCurrent._pnl3_dashboard = new PanelWrapper();
mostCurrent._pnl1_dashboard = new PanelWrapper();
mostCurrent._pnl4_dashboard = new PanelWrapper();
mostCurrent.navDrawer = new NavigationDrawer();
mostCurrent.topPanel = new PanelWrapper();
mostCurrent._pnl1_menuetop = new PanelWrapper();
unusedCounterA = 0;
unusedCounterB = 0;
mostCurrent.profileImage = new CircularImageViewWrapper();
mostCurrent.profileDrawable = new BitmapDrawable();
mostCurrent._lbl1 = new LabelWrapper();
mostCurrent.timer1 = new Timer();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._img5_dashboard = new ImageViewWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._img1_dashboard = new ImageViewWrapper();
mostCurrent._img2_dashboard = new ImageViewWrapper();
mostCurrent._img3_dashboard = new ImageViewWrapper();
mostCurrent._img4_dashboard = new ImageViewWrapper();
mostCurrent._img6_dashboard = new ImageViewWrapper();
mostCurrent._img7_dashboard = new ImageViewWrapper();
mostCurrent._img8_dashboard = new ImageViewWrapper();
mostCurrent._img9_dashboard = new ImageViewWrapper();
mostCurrent._lbl1_dashboard = new LabelWrapper();
unusedCounterC = 0;
mostCurrent.httpJob2 = new httpjob();
mostCurrent._btnUnused = new ButtonWrapper();
mostCurrent.cursorCache = new SQL.CursorWrapper();
mostCurrent.httpJob3 = new httpjob();
mostCurrent._img_grade = new ImageViewWrapper();
mostCurrent._btn1_dashboard = new ButtonWrapper();
mostCurrent._img_chat = new ImageViewWrapper();
mostCurrent._img_homework = new ImageViewWrapper();
mostCurrent._img_iclass = new ImageViewWrapper();
mostCurrent._img_quiz = new ImageViewWrapper();
mostCurrent._imgnews_dashboard = new ImageViewWrapper();
mostCurrent._lbl_chat = new LabelWrapper();
mostCurrent._lbl_grade = new LabelWrapper();
mostCurrent._lbl_homework = new LabelWrapper();
mostCurrent._lbl_iclass = new LabelWrapper();
mostCurrent._lbl_quiz = new LabelWrapper();
mostCurrent._lbl10_dashboard = new LabelWrapper();
mostCurrent._lbl11_dashboard = new LabelWrapper();
mostCurrent._lbl3_dashboard = new LabelWrapper();
mostCurrent._lbl5_dashboard = new LabelWrapper();
mostCurrent._btncheck = new ButtonWrapper();
mostCurrent._pnlcheckinternet = new PanelWrapper();
pendingAction = 0;
mostCurrent.menuImage = new ImageViewWrapper();
mostCurrent.menuLabel1 = new LabelWrapper();
mostCurrent.menuLabel2 = new LabelWrapper();
mostCurrent.menuLabel3 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent.menuLabel4 = new LabelWrapper();
mostCurrent.menuLabel5 = new LabelWrapper();
mostCurrent.menuLabel6 = new LabelWrapper();
mostCurrent.menuLabel7 = new LabelWrapper();
mostCurrent.menuLabel8 = new LabelWrapper();
mostCurrent._lblnamemenu = new LabelWrapper();
mostCurrent.menuLabel9 = new LabelWrapper();
mostCurrent.menuLabel10 = new LabelWrapper();
mostCurrent._lbltypemenu = new LabelWrapper();
mostCurrent.menuLabel11 = new LabelWrapper();
mostCurrent._pnlmenu = new PanelWrapper();
mostCurrent._pnltopmenu = new PanelWrapper();
mostCurrent._pnlpic = new PanelWrapper();
mostCurrent._listmenu = new ListViewWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent.menuPanel1 = new PanelWrapper();
mostCurrent.menuPanel2 = new PanelWrapper();
mostCurrent.menuPanel3 = new PanelWrapper();
mostCurrent.menuPanel4 = new PanelWrapper();
mostCurrent.menuPanel5 = new PanelWrapper();
mostCurrent.menuPanel6 = new PanelWrapper();
mostCurrent.menuPanel7 = new PanelWrapper();
mostCurrent.menuPanel8 = new PanelWrapper();
mostCurrent.menuPanel9 = new PanelWrapper();
mostCurrent.menuPanel10 = new PanelWrapper();
mostCurrent.menuPanel11 = new PanelWrapper();
mostCurrent.slidingMenu = new SlidingMenuWrapper();
mostCurrent.materialDialog = new MaterialDialogBuilder();
mostCurrent.permissions = new RuntimePermissions();
return "";
}
public static String  _img_chat_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._chatpage.getObject()));
return "";
}
/**
 * Same flow as the first dashboard tile: payment screen when school._pendingcount is 5, grade
 * request when online, otherwise retry layout with pendingAction 1.
 */
public static String  _img_grade_click() throws Exception{
if (mostCurrent._school._pendingcount==5) { 
Common.StartActivity(processBA,(Object)(mostCurrent._pgpay.getObject()));
mostCurrent._activity.Finish();
 };
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
_getgrade();
 }else {
pendingAction = 1;
mostCurrent._activity.LoadLayout("checkinternet",mostCurrent.activityBA);
mostCurrent._btncheck.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,5,0,0).getObject());
 };
return "";
}
/**
 * The homework request is queued in the starter service; offline there is only a toast and no
 * retry state.
 */
public static String  _img_homework_click() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._starter.getObject()),"gethomework");
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
 };
return "";
}
/**
 * Only info._usertype 0 opens the class channel with _viewmode 1; any other type gets a toast.
 */
public static String  _img_iclass_click() throws Exception{
if (mostCurrent._info._usertype==0) { 
Common.StartActivity(processBA,(Object)(mostCurrent._classchannel.getObject()));
mostCurrent._classchannel._viewmode = 1;
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0627\u06cc\u0646 \u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a",false);
 };
return "";
}
/**
 * Offline, the retry layout is loaded and pendingAction becomes 2 so the retry button repeats the
 * quiz request.
 */
public static String  _img_quiz_click() throws Exception{
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
_getquizview();
 }else {
mostCurrent._activity.LoadLayout("checkinternet",mostCurrent.activityBA);
mostCurrent._btncheck.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,5,0,0).getObject());
pendingAction = 2;
 };
return "";
}
public static String  _img3_dashboard_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._bookstudy.getObject()));
// bookstudy shows the notebook of info._studentid: here the signed-in student's (a parent's session is the child's)
mostCurrent._info._studentid = mostCurrent._info._sessionid;
return "";
}
public static String  _img5_dashboard_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._activitygrades1.getObject()));
return "";
}
public static String  _img6_dashboard_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._setquiz.getObject()));
return "";
}
public static String  _img7_dashboard_click() throws Exception{
return "";
}
public static String  _img8_dashboard_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._disciplinarycases.getObject()));
return "";
}
/**
 * Opens the news screen and sets its _processcounter to 1.
 */
public static String  _imgnews_dashboard_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._newspage.getObject()));
mostCurrent._newspage._processcounter = 1;
return "";
}
public static String  _label1_click() throws Exception{
mostCurrent._info._showtoast(mostCurrent.activityBA,"salam",true);
return "";
}
/**
 * Toggles the sliding menu built in _menucreate.
 */
public static String  _lbl2_dashboard_click() throws Exception{
if (mostCurrent.slidingMenu.getVisible()) { 
mostCurrent.slidingMenu.HideMenus();
 }else {
mostCurrent.slidingMenu.ShowMenu();
 };
return "";
}
/**
 * Opens syma.db on first use (create flag true), sets every login row with status 1 to 0, then
 * finishes only this activity.
 */
public static String  _lblexit_click() throws Exception{
if (!database.IsInitialized()) { 
database.Initialize(File.getDirInternal(),"syma.db",true);}
;
database.ExecNonQuery("UPDATE login SET status=0 WHERE status=1");
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised for any button of the dialog with the "MD" prefix opened from the menu: it runs the same
 * status update on syma.db, then finishes the task's activities and exits the application.
 */
public static String  _md_onany(String _choice) throws Exception{
if (!database.IsInitialized()) { 
database.Initialize(File.getDirInternal(),"syma.db",true);}
;
database.ExecNonQuery("UPDATE login SET status=0 WHERE status=1");
_finishaffinityapp();
Common.ExitApplication();
return "";
}
/**
 * Item clicks of the sliding-menu list, whose event prefix is PanelMenu; the menu is hidden before
 * the chosen action runs.
 */
public static String  _panelmenu_itemclick(int _position,Object _value) throws Exception{
mostCurrent.slidingMenu.HideMenus();
// switchObjectToInt maps the value 1 to case 0, 6 to case 1, 7 to case 2 and 2 to case 3. Any
// other value, such as a link string, goes to the default case and is opened in the browser.
switch (BA.switchObjectToInt(_value,1,6,7,2)) {
case 0: {
// A new SQL object is never initialized, so the test below always opens syma2.db; every row of gd
// is deleted and the database closed before the school screen opens and this one finishes.
mostCurrent.syma2Db = new SQL();
if (!mostCurrent.syma2Db.IsInitialized()) { 
mostCurrent.syma2Db.Initialize(File.getDirInternal(),"syma2.db",true);}
;
mostCurrent.syma2Db.ExecNonQuery("DELETE FROM gd");
mostCurrent.syma2Db.Close();
Common.StartActivity(processBA,(Object)(mostCurrent._school.getObject()));
mostCurrent._activity.Finish();
 break; }
case 1: {
Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
 break; }
case 2: {
// Builds and shows a material dialog with one negative button; its event prefix "MD" sends the
// button press to _md_onany, which does the logout.
mostCurrent.materialDialog.Initialize(mostCurrent.activityBA,"MD");
Typeface _dialogfont = TypefaceWrapper.LoadFromAssets("iransansmobile.ttf");
mostCurrent.materialDialog.buttonRippleColor(Colors.LightGray).content(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0648\u0631\u0648\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f")).contentColor(mostCurrent._info._accent).negativeColor(mostCurrent._info._accent).negativeText(BA.ObjectToCharSequence("\u0628\u0627\u0634\u0647")).title(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u062f\u0648\u0628\u0627\u0631\u0647")).titleColor(mostCurrent._info._col).typeface(_dialogfont,TypefaceWrapper.LoadFromAssets("iransansmobile.ttf")).show();
 break; }
case 3: {
Common.StartActivity(processBA,(Object)(mostCurrent._offers.getObject()));
 break; }
default: {
// The default case handles the string value of the help item, turning it into a browser intent.
Common.StartActivity(processBA,(Object)(new Phone.PhoneIntents().OpenBrowser(BA.ObjectToString(_value))));
 break; }
}
;
return "";
}
/**
 * Checks school._pendingcount first, then requests grades when online or loads the retry layout
 * with pendingAction 1.
 */
public static String  _pnldash1_click() throws Exception{
if (mostCurrent._school._pendingcount==5) { 
Common.StartActivity(processBA,(Object)(mostCurrent._pgpay.getObject()));
mostCurrent._activity.Finish();
 };
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
_getgrade();
 }else {
pendingAction = 1;
mostCurrent._activity.LoadLayout("checkinternet",mostCurrent.activityBA);
mostCurrent._btncheck.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,5,0,0).getObject());
 };
return "";
}
public static String  _pnldash10_click() throws Exception{
// Opens the browser on info._paymenturl with the session id, school id and user type as query
// parameters. Example: sessionid 12, schoolidyar 3 and usertype 0 give "?id=12&school=3&type=0"
// after the base URL.
Common.StartActivity(processBA,(Object)(new Phone.PhoneIntents().OpenBrowser(mostCurrent._info._paymenturl+"?id="+BA.NumberToString(mostCurrent._info._sessionid)+"&school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&type="+BA.NumberToString(mostCurrent._info._usertype))));
return "";
}
public static String  _pnldash12_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._moshavereh.getObject()));
return "";
}
public static String  _pnldash2_click() throws Exception{
// Homework tile: same behaviour as _img_homework_click.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._starter.getObject()),"gethomework");
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
 };
return "";
}
public static String  _pnldash3_click() throws Exception{
// Quiz tile: same behaviour as _img_quiz_click, including pendingAction 2 when offline.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
_getquizview();
 }else {
mostCurrent._activity.LoadLayout("checkinternet",mostCurrent.activityBA);
mostCurrent._btncheck.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,5,0,0).getObject());
pendingAction = 2;
 };
return "";
}
public static String  _pnldash4_click() throws Exception{
// Unlike _img_iclass_click, this tile opens the class channel for every user type.
Common.StartActivity(processBA,(Object)(mostCurrent._classchannel.getObject()));
mostCurrent._classchannel._viewmode = 1;
return "";
}
public static String  _pnldash5_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._bookstudy.getObject()));
// bookstudy shows the notebook of info._studentid: here the signed-in student's (a parent's session is the child's)
mostCurrent._info._studentid = mostCurrent._info._sessionid;
return "";
}
public static String  _pnldash6_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._chatpage.getObject()));
return "";
}
public static String  _pnldash7_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._disciplinarycases.getObject()));
return "";
}
public static String  _pnldash8_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._newspage.getObject()));
mostCurrent._newspage._processcounter = 1;
return "";
}
public static String  _pnldash9_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actatd.getObject()));
return "";
}
public static String  _pnlmenu_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Runs once per process before the first activity_create; the SQL wrapper is created here but
 * opened only by the handlers that need it.
 */
public static String  _process_globals() throws Exception{
contentChooser = new Phone.ContentChooser();
database = new SQL();
return "";
}
/**
 * Sets the bundled font, then lets changefontbylabelsize fit the text to the label.
 */
public static String  _setlabelfont(LabelWrapper _label) throws Exception{
_label.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
mostCurrent._changefontbylabelsize._fitestextsize(mostCurrent.activityBA,_label);
return "";
}
/**
 * The text "00000" switches the label to icon mode: the fontawesome font shows Chr(_ascicode)
 * centered at size 20. Any other text is shown in the bundled font, vertically centered. In both
 * cases the text turns white and is fitted to the label. Example: ("00000", code) shows one glyph;
 * ("Grades", code) ignores the code.
 */
public static String  _setlabeltextoricon(LabelWrapper _l,String _text,int _ascicode) throws Exception{
if (!_text.equals("00000")) { 
_l.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_l.setText(BA.ObjectToCharSequence(_text));
_l.setGravity(Gravity.CENTER_VERTICAL);
 };
if (_text.equals("00000")) { 
_l.setTypeface(TypefaceWrapper.LoadFromAssets("fontawesome-webfont.ttf"));
_l.setText(BA.ObjectToCharSequence(Common.Chr(_ascicode)));
_l.setTextSize((float) (20));
_l.setGravity(Gravity.CENTER);
 };
_l.setTextColor(Colors.White);
mostCurrent._changefontbylabelsize._fitestextsize(mostCurrent.activityBA,_l);
return "";
}
/**
 * Compares the item value against 1 to 7 one by one: 1 clears gd in syma2.db and goes to the
 * school screen, 2 to 5 show the same toast, 6 opens settings, and 7 resets the login status and
 * exits the application.
 */
public static String  _listmenu_itemclick(int _position,Object _value) throws Exception{
if (_value.equals((Object)(1))) { 
mostCurrent.syma2Db = new SQL();
if (!mostCurrent.syma2Db.IsInitialized()) { 
mostCurrent.syma2Db.Initialize(File.getDirInternal(),"syma2.db",true);}
;
mostCurrent.syma2Db.ExecNonQuery("DELETE FROM gd");
Common.StartActivity(processBA,(Object)(mostCurrent._school.getObject()));
mostCurrent._activity.Finish();
 };
if (_value.equals((Object)(2))) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);};
if (_value.equals((Object)(3))) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);};
if (_value.equals((Object)(4))) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);};
if (_value.equals((Object)(5))) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);};
if (_value.equals((Object)(6))) { 
Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
 };
if (_value.equals((Object)(7))) { 
if (!database.IsInitialized()) { 
database.Initialize(File.getDirInternal(),"syma.db",true);}
;
database.ExecNonQuery("UPDATE login SET status=0 WHERE status=1");
Common.ExitApplication();
 };
return "";
}
/**
 * Sets a ListView divider through reflection: a ColorDrawable of _colorcode with corner radius 0
 * becomes the divider, then setDividerHeight gets the height, passed as a string with the type
 * name "java.lang.int".
 */
public static String  _setlistdivider(ListViewWrapper _listview,int _colorcode,int _divierheight) throws Exception{
Reflection _r = new Reflection();
_r.Target = (Object)(_listview.getObject());
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(_colorcode,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_divierheight),"java.lang.int");
return "";
}
/**
 * Hides _pnl1_dashboard, stops its animation and disables the timer, so each enable gives a single
 * tick.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._pnl1_dashboard.setVisible(false);
mostCurrent.animationPlus.Stop(mostCurrent._pnl1_dashboard.getObject());
mostCurrent.timer1.setEnabled(false);
return "";
}
// Busy-waits for the given number of seconds while still processing UI events.
public static String  _delay(float _seconds) throws Exception{
// End time in milliseconds: 1.5 seconds from a now of 10000 gives 11500, and the loop exits on the
// first check at or after it.
long _end = (long) (DateTime.getNow() + _seconds * 1000.0F);
while (true) {
if (DateTime.getNow() >= _end) {
return "";
}
Common.DoEvents();
}
}
/**
 * Builds the sliding menu and the dashboard tiles; activity_create calls it after the layout is
 * loaded. The menu slides in from the right and leaves 34% of the screen width uncovered, so its
 * content is laid out for the remaining 66%.
 */
public static String  _menucreate() throws Exception{
mostCurrent.slidingMenu.Initialize(mostCurrent.activityBA,"Menu");
int _background = Common.PerXToCurrent((float) (34),mostCurrent.activityBA);
mostCurrent.slidingMenu.setBehindOffset(_background);
mostCurrent.slidingMenu.setMode(SlidingMenuWrapper.RIGHT);
// A new local list, separate from the mostCurrent._listmenu field; its PanelMenu prefix sends item
// clicks to _panelmenu_itemclick.
ListViewWrapper _listmenu = new ListViewWrapper();
ImageViewWrapper _img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"img");
_listmenu.Initialize(mostCurrent.activityBA,"PanelMenu");
mostCurrent.slidingMenu.getMenu().setColor(Colors.White);
_listmenu.getTwoLinesAndBitmap().Label.setGravity(Gravity.RIGHT);
// Each menu row puts the text on the left at 56% of the width and an 8%-wide icon at 57%, in rows
// 8% of the screen height tall.
_listmenu.getTwoLinesAndBitmap().Label.setWidth(Common.PerXToCurrent((float) (56),mostCurrent.activityBA));
_listmenu.getTwoLinesAndBitmap().ImageView.setWidth(Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// The icon height is set from its width, which keeps it square.
_listmenu.getTwoLinesAndBitmap().ImageView.setHeight(_listmenu.getTwoLinesAndBitmap().ImageView.getWidth());
_listmenu.getTwoLinesAndBitmap().ImageView.setLeft(Common.PerXToCurrent((float) (57),mostCurrent.activityBA));
_listmenu.getTwoLinesAndBitmap().ImageView.setTop(Common.DipToCurrent(16));
_listmenu.getTwoLinesAndBitmap().Label.setLeft(0);
_listmenu.getTwoLinesAndBitmap().Label.setTop(Common.DipToCurrent(21));
_listmenu.getTwoLinesAndBitmap().Label.setHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_listmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
_listmenu.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent._info._dx);
_listmenu.getTwoLinesAndBitmap().setItemHeight(Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Divider between menu rows, drawn through info._setdivider with info._accent and a height of 1
// dip.
mostCurrent._info._setdivider(mostCurrent.activityBA,_listmenu,mostCurrent._info._accent,Common.DipToCurrent(1));
_listmenu.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_listmenu.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_img.setBitmap(Common.LoadBitmap(File.getDirAssets(),"profilebackground.jpg").getObject());
_img.setGravity(Gravity.FILL);
// Both branches build the same bordered circular view and differ only in where the bitmap comes
// from.
CircularImageViewWrapper _profileimage;
// A _profilepicture longer than 10 characters is decoded as a Base64 image. Shorter values, the empty
// string included, fall back to the bundled user.png.
if (mostCurrent._info._profilepicture.length()>10) { 
// Profile picture is stored as a Base64 string
File.InputStreamWrapper _in = new File.InputStreamWrapper();
StringUtils _su = new StringUtils();
// The stored string is decoded to bytes, and the bitmap is read from a stream over those bytes.
byte[] _buffer = _su.DecodeBase64(mostCurrent._info._profilepicture);
_in.InitializeFromBytesArray(_buffer,0,_buffer.length);
CanvasWrapper.BitmapWrapper _bitmapimage1 = new CanvasWrapper.BitmapWrapper();
_bitmapimage1.Initialize2(_in.getObject());
_in.Close();
_profileimage = new CircularImageViewWrapper();
BitmapDrawable _drawableobj = new BitmapDrawable();
_drawableobj.Initialize(_bitmapimage1.getObject());
_profileimage.Initialize(processBA,"");
_profileimage.setColor(Colors.Transparent);
_profileimage.setBorderWidth(Common.DipToCurrent(2));
_profileimage.setBorderColor(mostCurrent._info._accent);
_profileimage.SetDrawable(_drawableobj);
 }else {
CanvasWrapper.BitmapWrapper _bitmapimage1 = new CanvasWrapper.BitmapWrapper();
_bitmapimage1.Initialize(File.getDirAssets(),"user.png");
_profileimage = new CircularImageViewWrapper();
BitmapDrawable _drawableobj = new BitmapDrawable();
_drawableobj.Initialize(_bitmapimage1.getObject());
_profileimage.Initialize(processBA,"");
_profileimage.setColor(Colors.Transparent);
_profileimage.setBorderWidth(Common.DipToCurrent(2));
_profileimage.setBorderColor(mostCurrent._info._accent);
_profileimage.SetDrawable(_drawableobj);
 };
// Name and user-type labels are white and centered so they read over the header image.
mostCurrent._lblnamemenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblnamemenu.setGravity(Gravity.CENTER);
mostCurrent._lblnamemenu.setTextColor(Colors.White);
mostCurrent._lblnamemenu.setTextSize((float) (14));
mostCurrent._lblnamemenu.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
mostCurrent._lblnamemenu.setText(BA.ObjectToCharSequence(mostCurrent._info._firstname+" "+mostCurrent._info._lastname));
mostCurrent._lbltypemenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltypemenu.setGravity(Gravity.CENTER);
mostCurrent._lbltypemenu.setTextColor(Colors.White);
mostCurrent._lbltypemenu.setTextSize((float) (12));
mostCurrent._lbltypemenu.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
// info._usertype values 0 to 4 each set their own text; any other value leaves the type label
// empty.
if (mostCurrent._info._usertype==0) { 
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632"));};
if (mostCurrent._info._usertype==1) { 
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u0648\u0627\u0644\u062f\u06cc\u0646"));};
if (mostCurrent._info._usertype==2) { 
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u062f\u0628\u06cc\u0631"));};
if (mostCurrent._info._usertype==3) { 
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u067e\u0631\u0633\u0646\u0644"));};
if (mostCurrent._info._usertype==4) { 
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u0645\u062f\u06cc\u0631"));};
// Each item's value is the tag passed to PanelMenu_ItemClick: 6 opens settings, 7 logs out, and
// the string value is opened in the browser.
// The home page item: the menu handler opens school for the value 1.
_listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc"),BA.ObjectToCharSequence(""),mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"home.png").getObject()))),mostCurrent._info._bg).getObject(),(Object)(1));
// The suggestions box item: the menu handler opens offers for the value 2.
_listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u0627\u062a"),BA.ObjectToCharSequence(""),mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"newsadd.png").getObject()))),mostCurrent._info._bg).getObject(),(Object)(2));
// Settings item; its value 6 selects the setting screen in _panelmenu_itemclick.
_listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"),BA.ObjectToCharSequence(""),mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Setting.png").getObject()))),mostCurrent._info._bg).getObject(),(Object)(6));
// Help item; its value is a string, so _panelmenu_itemclick opens it in the browser.
_listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),BA.ObjectToCharSequence(""),mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Help.png").getObject()))),mostCurrent._info._bg).getObject(),(Object)("https://app-vendor.example/apphelp"));
// Logout item; its value 7 opens the confirmation dialog whose answer ends in _md_onany.
_listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(" \u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628"),BA.ObjectToCharSequence(""),mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Exit.png").getObject()))),mostCurrent._info._bg).getObject(),(Object)(7));
// Undo the user's system font scale on the menu labels
_listmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (_listmenu.getTwoLinesAndBitmap().Label.getTextSize()/(double)mostCurrent._info._a11y.GetUserFontScale()));
// The second line gets the same correction. Example: size 16 with a user scale of 1.25 becomes
// 12.8, and the system's scaling brings it back to about 16 on screen.
_listmenu.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (_listmenu.getTwoLinesAndBitmap().SecondLabel.getTextSize()/(double)mostCurrent._info._a11y.GetUserFontScale()));
// The header image spans the visible 66% menu width and the top 25% of the height; the profile
// picture and the two labels are placed over it, and the list starts right below it.
mostCurrent.slidingMenu.getMenu().AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (34),mostCurrent.activityBA)),Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent.slidingMenu.getMenu().AddView((android.view.View)(_profileimage.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (22),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent.slidingMenu.getMenu().AddView((android.view.View)(mostCurrent._lblnamemenu.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent.slidingMenu.getMenu().AddView((android.view.View)(mostCurrent._lbltypemenu.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent.slidingMenu.getMenu().AddView((android.view.View)(_listmenu.getObject()),(int) (0),Common.PerYToCurrent((float) (25),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (34),mostCurrent.activityBA)),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
ImageViewWrapper _image1 = new ImageViewWrapper();
LabelWrapper _text1 = new LabelWrapper();
LabelWrapper _extralabel = new LabelWrapper();
// Tiles go in rows of two, each 45% wide and 12% tall: the right one at 52% of the width and the
// left one at 3%. Each row's top is the previous top plus the tile height plus a 2% gap. Example
// on a 1000 px tall screen: 30, then 170, then 310.
int _rowtop1 = Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
int _picwidth = Common.PerXToCurrent((float) (12),mostCurrent.activityBA);
// Icons are 12% of the width and 1.12 times as tall, truncated: a width of 86 px gives a height of
// 96.
int _picheight = (int) (_picwidth * 1.12);
int _txtwidth = Common.PerXToCurrent((float) (28),mostCurrent.activityBA);
// The event name decides the click handler: pnldash1 calls _pnldash1_click, the grade request.
mostCurrent.menuPanel1.Initialize(mostCurrent.activityBA,"pnldash1");
_image1.Initialize(mostCurrent.activityBA,"");
_text1.Initialize(mostCurrent.activityBA,"");
_extralabel.Initialize(mostCurrent.activityBA,"");
_image1.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"grade2.png").getObject()))),mostCurrent._info._bg).getObject());
_image1.setGravity(Gravity.FILL);
mostCurrent.menuPanel1.AddView((android.view.View)(_image1.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text1.setText(BA.ObjectToCharSequence("\u0646\u0645\u0631\u0647 \u0647\u0627"));
_text1.setTextColor(Colors.White);
_text1.setTextSize((float) (15));
_text1.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text1.setGravity(Gravity.CENTER_VERTICAL);
// Inside each tile the text spans from the left edge to 28% of the width and the icon sits at 30%,
// both 3% from the top.
mostCurrent.menuPanel1.AddView((android.view.View)(_text1.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel1.setColor(Colors.White);
mostCurrent.menuPanel1.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
_extralabel.setColor(mostCurrent._info._dx);
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel1.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),_rowtop1,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
ImageViewWrapper _image2 = new ImageViewWrapper();
LabelWrapper _text2 = new LabelWrapper();
mostCurrent.menuPanel2.Initialize(mostCurrent.activityBA,"pnldash2");
_image2.Initialize(mostCurrent.activityBA,"");
_text2.Initialize(mostCurrent.activityBA,"");
_image2.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"homework2.png").getObject()))),mostCurrent._info._bg).getObject());
_image2.setGravity(Gravity.FILL);
mostCurrent.menuPanel2.AddView((android.view.View)(_image2.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text2.setText(BA.ObjectToCharSequence("\u062a\u06a9\u0627\u0644\u06cc\u0641 \u0648 \u0622\u0632\u0645\u0648\u0646"));
_text2.setTextColor(Colors.White);
_text2.setTextSize((float) (15));
_text2.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text2.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel2.AddView((android.view.View)(_text2.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel2.setColor(Colors.White);
mostCurrent.menuPanel2.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel2.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_rowtop1,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
// The height read back here is the 12% height just passed to AddView, so each row top is computed
// from the configured size.
int _rowtop2 = _rowtop1+mostCurrent.menuPanel2.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
ImageViewWrapper _image3 = new ImageViewWrapper();
LabelWrapper _text3 = new LabelWrapper();
mostCurrent.menuPanel3.Initialize(mostCurrent.activityBA,"pnldash3");
_image3.Initialize(mostCurrent.activityBA,"");
_text3.Initialize(mostCurrent.activityBA,"");
_image3.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"quiz2.png").getObject()))),mostCurrent._info._bg).getObject());
_image3.setGravity(Gravity.FILL);
mostCurrent.menuPanel3.AddView((android.view.View)(_image3.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text3.setText(BA.ObjectToCharSequence("\u0622\u0632\u0645\u0648\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646"));
_text3.setTextColor(Colors.White);
_text3.setTextSize((float) (15));
_text3.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text3.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel3.AddView((android.view.View)(_text3.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel3.setColor(Colors.White);
mostCurrent.menuPanel3.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel3.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),_rowtop2,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
ImageViewWrapper _image4 = new ImageViewWrapper();
LabelWrapper _text4 = new LabelWrapper();
mostCurrent.menuPanel4.Initialize(mostCurrent.activityBA,"pnldash4");
_image4.Initialize(mostCurrent.activityBA,"");
_text4.Initialize(mostCurrent.activityBA,"");
_image4.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"iclass2.png").getObject()))),mostCurrent._info._bg).getObject());
_image4.setGravity(Gravity.FILL);
mostCurrent.menuPanel4.AddView((android.view.View)(_image4.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text4.setText(BA.ObjectToCharSequence("\u06a9\u0644\u0627\u0633 \u0645\u062c\u0627\u0632\u06cc"));
_text4.setTextColor(Colors.White);
_text4.setTextSize((float) (15));
_text4.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text4.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel4.AddView((android.view.View)(_text4.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel4.setColor(Colors.White);
mostCurrent.menuPanel4.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel4.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_rowtop2,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
int _rowtop3 = _rowtop2+mostCurrent.menuPanel4.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
// The scroll panel's height grows after each row so the scroll range covers the tiles placed so
// far.
mostCurrent._scrollview1.getPanel().setHeight(_rowtop3);
ImageViewWrapper _image9 = new ImageViewWrapper();
LabelWrapper _text9 = new LabelWrapper();
mostCurrent.menuPanel9.Initialize(mostCurrent.activityBA,"pnldash9");
_image9.Initialize(mostCurrent.activityBA,"");
_text9.Initialize(mostCurrent.activityBA,"");
_image9.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icatd2.png").getObject()))),mostCurrent._info._bg).getObject());
_image9.setGravity(Gravity.FILL);
mostCurrent.menuPanel9.AddView((android.view.View)(_image9.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text9.setText(BA.ObjectToCharSequence("\u062d\u0636\u0648\u0631 \u0648 \u063a\u06cc\u0627\u0628"));
_text9.setTextColor(Colors.White);
_text9.setTextSize((float) (15));
_text9.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text9.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel9.AddView((android.view.View)(_text9.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel9.setColor(Colors.White);
mostCurrent.menuPanel9.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
// Row three pairs pnldash9 (attendance screen) on the right with pnldash6 (chat) on the left.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel9.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),_rowtop3,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
ImageViewWrapper _image6 = new ImageViewWrapper();
LabelWrapper _text6 = new LabelWrapper();
mostCurrent.menuPanel6.Initialize(mostCurrent.activityBA,"pnldash6");
_image6.Initialize(mostCurrent.activityBA,"");
_text6.Initialize(mostCurrent.activityBA,"");
_image6.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"chat2.png").getObject()))),mostCurrent._info._bg).getObject());
_image6.setGravity(Gravity.FILL);
mostCurrent.menuPanel6.AddView((android.view.View)(_image6.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text6.setText(BA.ObjectToCharSequence("\u06af\u0641\u062a\u06af\u0648"));
_text6.setTextColor(Colors.White);
_text6.setTextSize((float) (15));
_text6.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text6.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel6.AddView((android.view.View)(_text6.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel6.setColor(Colors.White);
mostCurrent.menuPanel6.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel6.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_rowtop3,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
int _rowtop4 = _rowtop3+mostCurrent.menuPanel6.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(_rowtop4);
ImageViewWrapper _image7 = new ImageViewWrapper();
LabelWrapper _text7 = new LabelWrapper();
mostCurrent.menuPanel7.Initialize(mostCurrent.activityBA,"pnldash7");
_image7.Initialize(mostCurrent.activityBA,"");
_text7.Initialize(mostCurrent.activityBA,"");
_image7.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"diciplinary2.png").getObject()))),mostCurrent._info._bg).getObject());
_image7.setGravity(Gravity.FILL);
mostCurrent.menuPanel7.AddView((android.view.View)(_image7.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text7.setText(BA.ObjectToCharSequence("\u0645\u0648\u0627\u0631\u062f \u0627\u0646\u0636\u0628\u0627\u0637\u06cc"));
_text7.setTextColor(Colors.White);
_text7.setTextSize((float) (15));
_text7.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text7.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel7.AddView((android.view.View)(_text7.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel7.setColor(Colors.White);
mostCurrent.menuPanel7.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
// Row four pairs pnldash7 (disciplinary cases) on the right with pnldash8 (news) on the left.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel7.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),_rowtop4,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
ImageViewWrapper _image8 = new ImageViewWrapper();
LabelWrapper _text8 = new LabelWrapper();
mostCurrent.menuPanel8.Initialize(mostCurrent.activityBA,"pnldash8");
_image8.Initialize(mostCurrent.activityBA,"");
_text8.Initialize(mostCurrent.activityBA,"");
_image8.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"news2.png").getObject()))),mostCurrent._info._bg).getObject());
_image8.setGravity(Gravity.FILL);
mostCurrent.menuPanel8.AddView((android.view.View)(_image8.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text8.setText(BA.ObjectToCharSequence("\u0627\u062e\u0628\u0627\u0631"));
_text8.setTextColor(Colors.White);
_text8.setTextSize((float) (15));
_text8.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text8.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel8.AddView((android.view.View)(_text8.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel8.setColor(Colors.White);
mostCurrent.menuPanel8.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel8.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_rowtop4,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
int _rowtop5 = _rowtop4+mostCurrent.menuPanel8.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(_rowtop5);
ImageViewWrapper _image5 = new ImageViewWrapper();
LabelWrapper _text5 = new LabelWrapper();
mostCurrent.menuPanel5.Initialize(mostCurrent.activityBA,"pnldash5");
_image5.Initialize(mostCurrent.activityBA,"");
_text5.Initialize(mostCurrent.activityBA,"");
_image5.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"bookstudy2.png").getObject()))),mostCurrent._info._bg).getObject());
_image5.setGravity(Gravity.FILL);
mostCurrent.menuPanel5.AddView((android.view.View)(_image5.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text5.setText(BA.ObjectToCharSequence("\u062f\u0641\u062a\u0631\u0686\u0647 \u0645\u0637\u0627\u0644\u0639\u0627\u062a\u06cc"));
_text5.setTextColor(Colors.White);
_text5.setTextSize((float) (15));
_text5.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text5.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel5.AddView((android.view.View)(_text5.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel5.setColor(Colors.White);
mostCurrent.menuPanel5.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel5.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),_rowtop5,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
ImageViewWrapper _image11 = new ImageViewWrapper();
LabelWrapper _text11 = new LabelWrapper();
// menuPanel11 uses the event name pnldash12, so its clicks reach _pnldash12_click.
mostCurrent.menuPanel11.Initialize(mostCurrent.activityBA,"pnldash12");
_image11.Initialize(mostCurrent.activityBA,"");
_text11.Initialize(mostCurrent.activityBA,"");
_image11.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icp.png").getObject()))),mostCurrent._info._bg).getObject());
_image11.setGravity(Gravity.FILL);
mostCurrent.menuPanel11.AddView((android.view.View)(_image11.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text11.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0648\u0631\u0647 \u0647\u0627"));
_text11.setTextColor(Colors.White);
_text11.setTextSize((float) (15));
_text11.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text11.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel11.AddView((android.view.View)(_text11.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel11.setColor(Colors.White);
mostCurrent.menuPanel11.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel11.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_rowtop5,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
int _rowtop6 = _rowtop5+mostCurrent.menuPanel11.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(_rowtop6);
ImageViewWrapper _image10 = new ImageViewWrapper();
LabelWrapper _text10 = new LabelWrapper();
// pnldash10 sits alone in the right column of the last row, and its click opens the payment page
// in the browser.
mostCurrent.menuPanel10.Initialize(mostCurrent.activityBA,"pnldash10");
_image10.Initialize(mostCurrent.activityBA,"");
_text10.Initialize(mostCurrent.activityBA,"");
_image10.setBitmap(mostCurrent._info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icp.png").getObject()))),mostCurrent._info._bg).getObject());
_image10.setGravity(Gravity.FILL);
mostCurrent.menuPanel10.AddView((android.view.View)(_image10.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_picwidth,_picheight);
_text10.setText(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0648 \u062b\u0628\u062a \u0646\u0627\u0645 \u0645\u062f\u0631\u0633\u0647"));
_text10.setTextColor(Colors.White);
_text10.setTextSize((float) (15));
_text10.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_text10.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.menuPanel10.AddView((android.view.View)(_text10.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_txtwidth,_picheight);
mostCurrent.menuPanel10.setColor(Colors.White);
mostCurrent.menuPanel10.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._accent,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent.menuPanel10.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),_rowtop6,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
// The final height ends at the bottom of the last tile, without the 2% gap that the other rows
// add.
int _panelheight = _rowtop6+mostCurrent.menuPanel10.getHeight();
mostCurrent._scrollview1.getPanel().setHeight(_panelheight);
return "";
}
}
