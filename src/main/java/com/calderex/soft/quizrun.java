/*
 * Runs one timed multiple-choice quiz screen on Android. It reads the questions from a local
 * SQLite database and shows one question with four options at a time. It keeps running counts of
 * correct and wrong answers and sends a score to a server. The Activity subclass passes lifecycle,
 * key, menu and permission callbacks into the BA event runtime, which calls the static underscore
 * methods such as _activity_create, the click handlers and _jobdone. All quiz state lives in
 * static fields reached through mostCurrent, and _globals resets it before _activity_create on
 * every creation. A circle timer counts down the quiz time, and quizstart.txt in the internal
 * directory records when each quiz attempt began, so reopening the screen either resumes the same
 * attempt or expires it.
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
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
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
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.scond;

import de.torviro.CircleTimerViewWrapper;
import de.torviro.MaterialDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class quizrun extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Every static quiz method reaches its views through it, so those
	 * methods need it to be non-null when they run.
	 */
	public static quizrun mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width and handed off to afterFirstLayout(). It is
	 * reset in each onCreate, so every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed on as the
	 * firsttime argument of _activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by every later instance. It dispatches
	 * events by name and holds this activity's paused flag.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so that only one quizrun stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists. It stays null until the first key press
     * asks processBA.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public SQL _database = null;
    public SQL.CursorWrapper _allquizzes = null;
    public SQL.CursorWrapper _quizbyid = null;
    public LabelWrapper _label1_quiz = null;
    public LabelWrapper _label2_quiz = null;
    public ButtonWrapper _btn1_quiz = null;
    /**
     * Read from the quizview row of the current quiz in _activity_create. It is sent with every
     * result and every saved result.
     */
    public static int _gdid = 0;
    /**
     * Process global. _process_globals sets it to zero once, and _globals does not touch it, so
     * whatever value it holds survives recreation of this screen and selects the quiz row, the
     * start entry and the result.
     */
    public static int _quizid = 0;
    public static int _unansweredcount = 0;
    /**
     * Row count of the quiz/quizview join. Valid question indices run from 0 to _totalcount-1.
     */
    public static int _totalcount = 0;
    /**
     * Quiz length in minutes, read from quizview. The date branch of _jobdone compares it with the
     * whole minutes elapsed since the saved start.
     */
    public static int _quiztime = 0;
    /**
     * Set in _globals. Timer radian values are built as whole multiples of this step: _quiztime*60
     * steps plus one at the start.
     */
    public static float _radianstep = 0f;
    public static int _elapsedminutes = 0;
    public static int _elapsedseconds = 0;
    public LabelWrapper _lbl_p1 = null;
    public LabelWrapper _lbl_p2 = null;
    public LabelWrapper _lbl_p3 = null;
    public LabelWrapper _lbl_p4 = null;
    public static int _unansweredcount2 = 0;
    public SQL.CursorWrapper _questioncursor = null;
    public ButtonWrapper _button1 = null;
    public ButtonWrapper _btn2_quiz = null;
    public ButtonWrapper _btn3_quiz = null;
    public LabelWrapper _lblt = null;
    public LabelWrapper _lblup = null;
    public PanelWrapper _pnlscroll = null;
    public PanelWrapper _pnlt = null;
    public httpjob _httpjob = null;
    /**
     * Stays 0 until _loadquestion first adds the timer and its overlay to the scroll panel. It is
     * then 1, so later calls only move those two views.
     */
    public static int _viewattached = 0;
    public SQL _db2 = null;
    public ScrollViewWrapper _scroll = null;
    public StringUtils _stringutils = null;
    /**
     * The score, rounded to two decimals in _calculateresult. It is sent to the server or, after a
     * failed send, saved to syma.db.
     */
    public static double _percent = 0;
    public static float _currentradian = 0f;
    /**
     * The click handlers keep this equal to the number of indices whose _resultstates value is 2;
     * _truecount does the same for the value 1.
     */
    public static int _falsecount = 0;
    public static int _truecount = 0;
    public PanelWrapper _panel1 = null;
    public CircleTimerViewWrapper _circletimer = null;
    public ButtonWrapper _btnfile = null;
    public PanelWrapper _linepanel = null;
    public main _main = null;
    public splash _splash = null;
    public starter _starter = null;
    public login _login = null;
    public info _info = null;
    public dateutils _dateutils = null;
    public scond _scond = null;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before anything else so that the checks in WaitForLayout and afterFirstLayout see
        // this instance.
        mostCurrent = this;
        // The first instance in the process builds the shared BA and loads its event subs. A later
        // instance reuses it and instead finishes any older instance that paused without
        // finishing.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.quizrun"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = quizrun.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (quizrun).");
                    activity.finish();
                }
            }
        }
        // The runtime is marked paused until afterFirstLayout clears the flag, because no views
        // exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        getWindow().requestFeature(1);
        // Drops the link to any earlier activity BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The same WaitForLayout runnable is handed to the starter helper. When the call returns
        // true it is also posted here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one between the post and the run, and then this
        // instance builds nothing.
        if (this != mostCurrent) {
            return;
        }
        // The activity-level BA wraps this instance's root layout and links back to the shared
        // processBA.
        activityBA = new BA(this, layout, quizrun.processBA, "com.calderex.soft", "com.calderex.soft.quizrun");
        quizrun.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart at zero for each newly loaded layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity before the normal create events
        // are raised.
        if (BA.isShellModeRuntimeCheck(quizrun.processBA)) {
            if (isFirst) {
                quizrun.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = quizrun.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.quizrun", processBA, activityBA, _activity,
                    Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first and per-screen globals second, so every counter and view
        // wrapper is fresh before activity_create uses it.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder().append("** Activity (quizrun) Create ").append(isFirst ? "(first time)" : "")
                .append(" **").toString());
        quizrun.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create runs quiz code that can bring another instance to the front. If
        // mostCurrent changed meanwhile, the resume step is skipped.
        if (this != mostCurrent) {
            return;
        }
        quizrun.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (quizrun) Resume **");
        quizrun.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection to rebuild
        // the menu with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are collected here and become real menu entries only in onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // Reflection keeps this call from failing on API levels without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            // With no added items, false is returned and no menu is shown.
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem item1 = menu.add(item.title);
            if (item.drawable != null) {
                item1.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // Action flag 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each click raises an event named after the item's lowercased event name with
            // "_click" appended.
            item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action-bar home button.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
        }
    }

    /**
     * Passed as the target class when the http jobs in this screen are initialized.
     */
    public static Class<?> getObject() {
        return quizrun.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // Hooks run first. After them the activity_keypress handler gets the key, but only when
        // such a handler exists.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Key code 4 is KEYCODE_BACK. From API 18 the back key is posted to the handler
            // instead of raised inline, and true is returned at once, so HandleKeyDelayed later
            // decides whether to finish.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are raised inline, and true means the handler consumed the key.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{i, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result counts as consumed, the same as true.
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyUp(i, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets later getIntent calls see it instead of the launching
        // intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run, so there is nothing to pause yet.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (quizrun) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (quizrun) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // The handler receives whether the activity is finishing, which is the same flag the
            // log line above reports.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused but unfinished instance is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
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
        // When activityBA already exists, activity_resume is posted through ResumeMessage. Before
        // the first layout, afterFirstLayout raises it itself.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        // processBA gets the full result, while the hook receives only the request and result
        // codes.
        processBA.onActivityResult(i, i1, intent);
        processBA.runHook("onactivityresult", this, new Object[]{i, i1});
    }

    private static void initializeGlobals() {
        // The per-screen _globals sub is raised by name through the runtime.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
        // One activity_permissionresult event is raised per permission. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the boolean is true for a granted permission.
        for (int i1 = 0; i1 < ss.length; i1++) {
            Object[] os = {ss[i1], is[i1] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
        }
    }

public static void initializeProcessGlobals() {
             try {
                // main's initializeProcessGlobals is called by reflection. Any failure is rethrown
                // unchecked, which aborts afterFirstLayout.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    /**
     * One slot per question index: 0 means not answered, 1 correct and 2 wrong.
     */
    public static int[]  _resultstates;
    /**
     * The option number from 1 to 4 picked for each index, or 0 when none was picked. The previous
     * and next buttons use it to re-highlight the chosen option.
     */
    public static int[]  _chosenanswers;
    /**
     * Index of the question on screen. It is a row position in the ordered cursor that
     * _loadquestion opens, and _globals resets it to 0.
     */
    public static int _currentindex = 0;

public static String  _activity_create(boolean _firsttime) throws Exception{
Common.ProgressDialogHide();
// The outer "scroll" layout holds the title label. The "quiz" layout is then loaded into the
// scroll view's inner panel so that long questions can scroll.
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
mostCurrent._lblt.setColor(mostCurrent._info._col);
mostCurrent._lblt.setTextColor(Colors.White);
mostCurrent._lblt.setTextSize((float) (16));
// The title text comes from studentquiz's _quizname.
mostCurrent._lblt.setText(BA.ObjectToCharSequence(mostCurrent._studentquiz._quizname));
mostCurrent._lblup.setVisible(false);
mostCurrent._scroll.getPanel().LoadLayout("quiz",mostCurrent.activityBA);
mostCurrent._label1_quiz.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.White,(int) (5),Common.DipToCurrent((int) (4)),mostCurrent._info._col).getObject());
mostCurrent._lbl_p1.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (5),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._lbl_p2.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (5),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._lbl_p3.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (5),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._lbl_p4.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (5),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._btn1_quiz.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btn2_quiz.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btn3_quiz.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
// The SQL object is new from _globals, so this opens syma2.db in the internal directory; the true
// flag creates the file if it is missing.
if (!mostCurrent._database.IsInitialized()) { 
mostCurrent._database.Initialize(File.getDirInternal(),"syma2.db",true);
 };
// Only the row count is needed here, so the cursor is closed straight away.
mostCurrent._allquizzes = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._database.ExecQuery("SELECT * FROM quiz,quizview WHERE quiz.quizid=quizview.quizid "));
_totalcount = mostCurrent._allquizzes.getRowCount();
mostCurrent._allquizzes.Close();
// Both arrays get at least 50 slots, more when there are more questions, so every index from 0 to
// _totalcount-1 fits. For example, 30 questions give 50 slots and 72 questions give 72.
_resultstates = new int[(int) (Math.max(50,_totalcount))];
_chosenanswers = new int[(int) (Math.max(50,_totalcount))];
// Quiz time and gdid come from the quizview row for _quizid. setPosition(0) needs that row to
// exist.
mostCurrent._quizbyid = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._database.ExecQuery2("SELECT * FROM quizview WHERE  quizid=? ",new String[]{BA.NumberToString(_quizid)}));
mostCurrent._quizbyid.setPosition((int) (0));
_quiztime = mostCurrent._quizbyid.GetInt("quiztime");
_gdid = mostCurrent._quizbyid.GetInt("gdid");
mostCurrent._quizbyid.Close();
// The event prefix "circle" routes timer events to _circle_ontimerstart, _circle_ontimertick and
// _circle_ontimerstop.
mostCurrent._circletimer.Initialize(processBA,"circle");
// Example: _quiztime 10 gives 10*60+1 = 601 steps, about 1.0489 radians. The "date" reply may
// later replace this value with the time left.
mostCurrent._circletimer.setRadian((float) (_quiztime*60*_radianstep+_radianstep));
mostCurrent._circletimer.setCircleButtonColor(mostCurrent._info._accent);
mostCurrent._circletimer.setLineColor(mostCurrent._info._accent);
mostCurrent._circletimer.setLineLength(Common.DipToCurrent((int) (5)));
mostCurrent._circletimer.setLineWidth(Common.DipToCurrent((int) (2)));
mostCurrent._circletimer.setNumberColor(mostCurrent._info._col);
mostCurrent._circletimer.setTimerNumberColor(mostCurrent._info._accent);
mostCurrent._circletimer.setTimerNumberSize((float) (55));
mostCurrent._circletimer.setTimerText("");
mostCurrent._circletimer.setCircleColor(Colors.Transparent);
mostCurrent._circletimer.setCircleStrokeWidth(Common.DipToCurrent((int) (2)));
// The timer is disabled before it starts, and _circle_ontimerstart disables it again once it runs.
mostCurrent._circletimer.setEnabled(false);
mostCurrent._circletimer.startTimer();
// Ask the server for its current time
httpjob _datejob = new httpjob();
// The job names "date" and "getquiz" pick their branches in _jobdone. Both requests are in flight
// while the first question is shown.
_datejob._initialize(processBA,"date",quizrun.getObject());
_datejob._download(mostCurrent._info._requrl+"date.php");
httpjob _quizjob = new httpjob();
_quizjob._initialize(processBA,"getquiz",quizrun.getObject());
// The request body carries the quiz id, the school id and the action name, encoded by _info before
// posting.
_quizjob._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,"id="+BA.NumberToString(_quizid)+"&school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=getquizsid"));
// Event prefix "l" routes to _l_click and _l_touch. Alpha 0 makes the panel invisible, and
// _loadquestion lays it over the same square as the timer.
mostCurrent._linepanel.Initialize(mostCurrent.activityBA,"l");
mostCurrent._linepanel.setColor(Colors.ARGB((int) (0),(int) (255),(int) (0),(int) (0)));
// Shows the question at _currentindex, which _globals set to 0.
_loadquestion();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _result = 0;
// Back asks for confirmation in a dialog with a positive and a negative button.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_result = Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0622\u0632\u0645\u0648\u0646 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f(\u062f\u0631 \u0635\u0648\u0631\u062a \u062e\u0627\u0631\u062c \u0634\u062f\u0646 \u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u0634\u0645\u0627 \u0645\u062a\u0648\u0642\u0641 \u0646\u062e\u0648\u0627\u0647\u062f \u0634\u062f)"),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u0622\u0632\u0645\u0648\u0646"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap) Common.Null,mostCurrent.activityBA);
// Any answer other than positive, including dismissing the dialog, returns true, so the key is
// consumed and the quiz stays open.
if (_result!=DialogResponse.POSITIVE) {
return true;
}
// Leaving stops the timer but does not call _removequizstart. The start entry therefore remains in
// quizstart.txt, and the next run of this quiz resumes or expires against it.
_stoptimer();
mostCurrent._activity.Finish();
 };
// For the back key, returning false also makes HandleKeyDelayed.runDirectly call finish().
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// If the timer already reads radian 0 when the screen comes back, the quiz is scored and sent the
// same way as when the stop event fires.
if (mostCurrent._circletimer.getRadian()==0) { 
_stoptimer();
_calculateresult();
 };
return "";
}
public static String  _btn1_quiz_click() throws Exception{
// The event prefix "MD" routes the positive button to _md_onpositive, which scores and sends the
// quiz. No other button has a handler here.
MaterialDialogBuilder _md = new MaterialDialogBuilder();
_md.Initialize(mostCurrent.activityBA,"MD");
_md.buttonRippleColor(Colors.LightGray).content(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0622\u0632\u0645\u0648\u0646 \u0631\u0627 \u062a\u0645\u0627\u0645 \u06a9\u0646\u06cc\u062f\u061f")).contentColor(mostCurrent._info._accent).neutralColor(Colors.Red).neutralText(BA.ObjectToCharSequence("\u062e\u06cc\u0631")).positiveColor(-16743168).positiveText(BA.ObjectToCharSequence("\u0628\u0644\u0647")).title(BA.ObjectToCharSequence("\u067e\u0627\u06cc\u0627\u0646 \u0622\u0632\u0645\u0648\u0646")).titleColor(mostCurrent._info._col).typeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"),TypefaceWrapper.LoadFromAssets("iransansmobile.ttf")).show();
return "";
}
public static String  _btn2_quiz_click() throws Exception{
// Index 0 has no previous question, so a toast is shown instead and nothing moves.
if (_currentindex<1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0633\u0648\u0627\u0644\u06cc \u0642\u0628\u0644 \u0627\u0632 \u0627\u06cc\u0646 \u0633\u0648\u0627\u0644 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",true);
 }else {
_currentindex = (int) (_currentindex-1);
_loadquestion();
// All four options are cleared, then the option stored in _chosenanswers for the new index is
// marked yellow. A stored 0 leaves every option clear.
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
if (_chosenanswers[_currentindex]==1) { 
mostCurrent._lbl_p1.setColor(Colors.Yellow);
 };
if (_chosenanswers[_currentindex]==2) { 
mostCurrent._lbl_p2.setColor(Colors.Yellow);
 };
if (_chosenanswers[_currentindex]==3) { 
mostCurrent._lbl_p3.setColor(Colors.Yellow);
 };
if (_chosenanswers[_currentindex]==4) { 
mostCurrent._lbl_p4.setColor(Colors.Yellow);
 };
 };
return "";
}
public static String  _btn3_quiz_click() throws Exception{
// Moving on stops at the last index, _totalcount-1. With 5 questions, pressing at index 4 only
// shows the toast.
if (_currentindex<(_totalcount-1)) { 
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
// The options are cleared before the index moves, then re-marked from _chosenanswers once the new
// question is loaded.
_currentindex = (int) (_currentindex+1);
_loadquestion();
if (_chosenanswers[_currentindex]==1) { 
mostCurrent._lbl_p1.setColor(Colors.Yellow);
 };
if (_chosenanswers[_currentindex]==2) { 
mostCurrent._lbl_p2.setColor(Colors.Yellow);
 };
if (_chosenanswers[_currentindex]==3) { 
mostCurrent._lbl_p3.setColor(Colors.Yellow);
 };
if (_chosenanswers[_currentindex]==4) { 
mostCurrent._lbl_p4.setColor(Colors.Yellow);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0633\u0648\u0627\u0644\u0627\u062a \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f",true);
 };
return "";
}
public static String  _button1_click() throws Exception{
return "";
}
public static String  _btnfile_click() throws Exception{
ButtonWrapper _s = null;
Phone.PhoneIntents _p = null;
_s = new ButtonWrapper();
// The sender is the file button, whose tag holds the address stored by the "getquiz" branch of
// _jobdone.
_s = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
Common.Msgbox(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u06af\u0631\u0627\u0645\u06cc \u060c \u0644\u0637\u0641\u0627 \u067e\u0633 \u0627\u0632 \u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644 \u0648 \u0645\u0634\u0627\u0647\u062f\u0647 \u0633\u0648\u0627\u0644\u0627\u062a \u060c \u067e\u0627\u0633\u062e \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u0628\u0631\u06af\u0647 \u0627\u06cc \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u06a9\u0631\u062f\u0647 \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646\u06cc\u062f \u0648 \u0648\u0627\u0631\u062f \u0622\u0632\u0645\u0648\u0646 \u0634\u0648\u06cc\u062f \u0648 \u067e\u0627\u0633\u062e \u0647\u0627\u06cc \u0635\u062d\u06cc\u062d \u0631\u0627 \u062d\u062a\u0645\u0627 \u0639\u0644\u0627\u0645\u062a \u0632\u062f\u0647 \u0648 \u06af\u0632\u06cc\u0646\u0647 \u0627\u062a\u0645\u0627\u0645 \u0622\u0632\u0645\u0648\u0646 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644"),mostCurrent.activityBA);
_p = new Phone.PhoneIntents();
// After the message box, that address is opened with a browser intent.
Common.StartActivity(processBA,(Object)(_p.OpenBrowser(BA.ObjectToString(_s.getTag()))));
return "";
}
public static String  _calculateresult() throws Exception{
// The timer is stopped here even when the caller already stopped it.
_stoptimer();
// A wrong answer takes off a third of a correct one
double _score = (_truecount-_falsecount/3.0)/(double)_totalcount*100.0;
// Example: 12 correct, 6 wrong and 20 questions give (12 - 6/3.0)/20*100 = 50.0 and 20-18 = 2
// unanswered. Another case: 7 correct, 2 wrong and 9 questions give 70.370..., which is rounded
// below to 70.37. The 3.0 keeps the division in floating point, so one wrong answer subtracts
// 0.333. With no answers and _totalcount 0 the result is 0.0/0.0, which is NaN.
_percent = _score;
_unansweredcount = _totalcount-(_truecount+_falsecount);
_percent = Common.Round2(_score,2);
// The result is sent only when _info reports a connection. Otherwise the retry-or-save dialog is
// shown.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
_sendresult();
 }else {
_shownetworkerror();
 };
return "";
}
public static String  _circle_ontimerpause() throws Exception{
return "";
}
public static String  _circle_ontimerstart() throws Exception{
mostCurrent._circletimer.setEnabled(false);
return "";
}
public static String  _circle_ontimerstop() throws Exception{
// The timer running out ends the quiz the same way as confirming the finish dialog.
_stoptimer();
_calculateresult();
return "";
}
public static String  _circle_ontimertick(float _radian) throws Exception{
int _minutes = 0;
_minutes = (int) (Common.Abs(_radian/(double)_radianstep));
Common.Abs(_minutes-(int) Common.Abs(_minutes/(double)60)*60);
// Keeps the most recent radian reported by the timer.
_currentradian = _radian;
return "";
}
public static String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
return "";
}
public static String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
return "";
}
public static String  _lbl_p1_click() throws Exception{
boolean _test = false;
// Only the tapped option stays highlighted.
mostCurrent._lbl_p1.setColor(Colors.Yellow);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
_test = false;
// The choice is stored before scoring so that navigation can re-highlight it later.
_chosenanswers[_currentindex] = (int) (1);
// The earlier result of this question, read before it is overwritten below
int _previous = _resultstates[_currentindex];
// Changing an answer that was scored correct: the correct count is taken back and the new choice
// is scored, and the index does not move on a change. Example: with 5 correct, switching this
// question to a wrong option makes true 4, adds 1 to false and stores state 2.
if (_previous==1) { 
_truecount = (int) (_truecount-1);
// The tag holds the correct option number as set by _loadquestion from ptrue. Comparing it with
// the boxed 1 matches only when option 1 is correct.
if (mostCurrent._label1_quiz.getTag().equals((Object)(1))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
_test = true;
 };
// Changing an answer that was scored wrong: the wrong count is taken back first, then the new
// choice is scored.
if (_previous==2) { 
_falsecount = (int) (_falsecount-1);
if (mostCurrent._label1_quiz.getTag().equals((Object)(1))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
_test = true;
 };
// First answer to this question: it is scored, then the index moves on unless this was the last
// question, which stays on screen after it is answered.
if (_test==false) { 
if (mostCurrent._label1_quiz.getTag().equals((Object)(1))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
if (_currentindex<(_totalcount-1)) { 
_currentindex = (int) (_currentindex+1);
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
 };
 };
// Reloads the question at the index, which may have advanced. After an advance the new question
// shows no highlight, because the colours were cleared above.
_loadquestion();
return "";
}
/**
 * Same three-way scoring as _lbl_p1_click, for option 2. Only the option number and the
 * highlighted label differ.
 */
public static String  _lbl_p2_click() throws Exception{
boolean _test = false;
mostCurrent._lbl_p2.setColor(Colors.Yellow);
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
_chosenanswers[_currentindex] = (int) (2);
_test = false;
int _previous = _resultstates[_currentindex];
if (_previous==1) { 
_truecount = (int) (_truecount-1);
if (mostCurrent._label1_quiz.getTag().equals((Object)(2))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
_test = true;
 };
if (_previous==2) { 
_falsecount = (int) (_falsecount-1);
if (mostCurrent._label1_quiz.getTag().equals((Object)(2))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
_test = true;
 };
if (_test==false) { 
if (mostCurrent._label1_quiz.getTag().equals((Object)(2))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
if (_currentindex<(_totalcount-1)) { 
_currentindex = (int) (_currentindex+1);
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
 };
 };
_loadquestion();
return "";
}
/**
 * Same three-way scoring as _lbl_p1_click, for option 3.
 */
public static String  _lbl_p3_click() throws Exception{
boolean _test = false;
mostCurrent._lbl_p3.setColor(Colors.Yellow);
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
_chosenanswers[_currentindex] = (int) (3);
_test = false;
int _previous = _resultstates[_currentindex];
if (_previous==1) { 
_truecount = (int) (_truecount-1);
if (mostCurrent._label1_quiz.getTag().equals((Object)(3))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
_test = true;
 };
if (_previous==2) { 
_falsecount = (int) (_falsecount-1);
if (mostCurrent._label1_quiz.getTag().equals((Object)(3))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
_test = true;
 };
if (_test==false) { 
if (mostCurrent._label1_quiz.getTag().equals((Object)(3))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
if (_currentindex<(_totalcount-1)) { 
_currentindex = (int) (_currentindex+1);
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
 };
 };
_loadquestion();
return "";
}
/**
 * Same three-way scoring as _lbl_p1_click, for option 4.
 */
public static String  _lbl_p4_click() throws Exception{
boolean _test = false;
mostCurrent._lbl_p4.setColor(Colors.Yellow);
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
_chosenanswers[_currentindex] = (int) (4);
_test = false;
int _previous = _resultstates[_currentindex];
if (_previous==1) { 
_truecount = (int) (_truecount-1);
if (mostCurrent._label1_quiz.getTag().equals((Object)(4))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
_test = true;
 };
if (_previous==2) { 
_falsecount = (int) (_falsecount-1);
if (mostCurrent._label1_quiz.getTag().equals((Object)(4))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
_test = true;
 };
if (_test==false) { 
if (mostCurrent._label1_quiz.getTag().equals((Object)(4))) { 
_truecount = (int) (_truecount+1);
_resultstates[_currentindex] = (int) (1);
 }else {
_falsecount = (int) (_falsecount+1);
_resultstates[_currentindex] = (int) (2);
 };
if (_currentindex<(_totalcount-1)) { 
_currentindex = (int) (_currentindex+1);
mostCurrent._lbl_p1.setColor(Colors.Transparent);
mostCurrent._lbl_p2.setColor(Colors.Transparent);
mostCurrent._lbl_p3.setColor(Colors.Transparent);
mostCurrent._lbl_p4.setColor(Colors.Transparent);
 };
 };
_loadquestion();
return "";
}
public static String  _loadquestion() throws Exception{
// Indices outside 0 to _totalcount-1 only show a toast.
if (_currentindex<_totalcount && _currentindex>-1) { 
// The join is queried again on every call and ordered by quiz.qid, so a given index picks the same
// question each time. Its row count matches the count taken in _activity_create.
mostCurrent._questioncursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._database.ExecQuery("SELECT * FROM quiz,quizview WHERE quiz.quizid=quizview.quizid order by quiz.qid "));
mostCurrent._questioncursor.setPosition(_currentindex);
mostCurrent._label1_quiz.setText(BA.ObjectToCharSequence("  "+mostCurrent._questioncursor.GetString("question")));
// The correct option number is kept in the question label's tag for the four click handlers.
mostCurrent._label1_quiz.setTag((Object)(mostCurrent._questioncursor.GetInt("ptrue")));
mostCurrent._lbl_p1.setText(BA.ObjectToCharSequence("  "+mostCurrent._questioncursor.GetString("p1")));
mostCurrent._lbl_p2.setText(BA.ObjectToCharSequence("  "+mostCurrent._questioncursor.GetString("p2")));
mostCurrent._lbl_p3.setText(BA.ObjectToCharSequence("  "+mostCurrent._questioncursor.GetString("p3")));
mostCurrent._lbl_p4.setText(BA.ObjectToCharSequence("  "+mostCurrent._questioncursor.GetString("p4")));
// The labels are stacked top to bottom. Each height is the measured text height plus a margin: 4%
// of the activity height for the question and 3% for each option. Each option starts 1% below the
// bottom of the view above it. Example with a 1000 px tall activity: a question at top 20 with 60
// px of text gets height 100, so option 1 starts at 20+100+10 = 130.
mostCurrent._label1_quiz.setHeight((int) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._label1_quiz.getObject()),BA.ObjectToCharSequence(mostCurrent._label1_quiz.getText()))+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._lbl_p1.setTop((int) (mostCurrent._label1_quiz.getTop()+mostCurrent._label1_quiz.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbl_p1.setHeight((int) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl_p1.getObject()),BA.ObjectToCharSequence(mostCurrent._lbl_p1.getText()))+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._lbl_p2.setTop((int) (mostCurrent._lbl_p1.getTop()+mostCurrent._lbl_p1.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbl_p2.setHeight((int) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl_p2.getObject()),BA.ObjectToCharSequence(mostCurrent._lbl_p2.getText()))+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._lbl_p3.setTop((int) (mostCurrent._lbl_p2.getTop()+mostCurrent._lbl_p2.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbl_p3.setHeight((int) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl_p3.getObject()),BA.ObjectToCharSequence(mostCurrent._lbl_p3.getText()))+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._lbl_p4.setTop((int) (mostCurrent._lbl_p3.getTop()+mostCurrent._lbl_p3.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbl_p4.setHeight((int) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl_p4.getObject()),BA.ObjectToCharSequence(mostCurrent._lbl_p4.getText()))+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// panel1 sits 3% below the fourth option, and the timer goes right under panel1.
mostCurrent._panel1.setTop((int) (mostCurrent._lbl_p4.getTop()+mostCurrent._lbl_p4.getHeight()+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// The timer and its overlay panel are added to the scroll panel only once
if (mostCurrent._circletimer.IsInitialized() && _viewattached==1) { 
// After the first call, only the positions of the timer and overlay follow the new question
// height.
mostCurrent._circletimer.setTop((int) (mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight()));
mostCurrent._linepanel.setTop((int) (mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight()));
 }else {
// The timer square starts at 25% of the width and is 50% of the width on both sides, which centres
// it horizontally. The overlay gets the same bounds.
mostCurrent._scroll.getPanel().AddView((View)(mostCurrent._circletimer.getObject()),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._scroll.getPanel().AddView((View)(mostCurrent._linepanel.getObject()),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
_viewattached = (int) (1);
 };
// The scroll content ends 2% below the timer so that the whole timer can be scrolled into view.
mostCurrent._scroll.getPanel().setHeight((int) (mostCurrent._circletimer.getTop()+mostCurrent._circletimer.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0633\u0648\u0627\u0644\u0627\u062a \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a",true);
 };
// The cursor opened above is closed on every call.
if (mostCurrent._questioncursor.IsInitialized()) { 
mostCurrent._questioncursor.Close();
 };
return "";
}
public static String  _md_onpositive(String _button) throws Exception{
_calculateresult();
return "";
}
/**
 * Runs once per process. It only zeroes _quizid.
 */
public static String  _process_globals() throws Exception{
_quizid = 0;
return "";
}
/**
 * Runs before every activity_create and resets all per-screen state. The arrays get 50 slots here
 * and are sized again in _activity_create once the question count is known.
 */
public static String  _globals() throws Exception{
mostCurrent._database = new SQL();
mostCurrent._allquizzes = new SQL.CursorWrapper();
mostCurrent._quizbyid = new SQL.CursorWrapper();
_totalcount = 0;
_currentindex = 0;
_quiztime = 0;
_truecount = 0;
_falsecount = 0;
_elapsedminutes = 0;
_elapsedseconds = 0;
mostCurrent._label1_quiz = new LabelWrapper();
mostCurrent._label2_quiz = new LabelWrapper();
mostCurrent._btn1_quiz = new ButtonWrapper();
_resultstates = new int[(int) (50)];
_chosenanswers = new int[(int) (50)];
_unansweredcount2 = 0;
mostCurrent._lbl_p1 = new LabelWrapper();
mostCurrent._lbl_p2 = new LabelWrapper();
mostCurrent._lbl_p3 = new LabelWrapper();
mostCurrent._lbl_p4 = new LabelWrapper();
mostCurrent._questioncursor = new SQL.CursorWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._btn2_quiz = new ButtonWrapper();
mostCurrent._btn3_quiz = new ButtonWrapper();
mostCurrent._httpjob = new httpjob();
_gdid = 0;
mostCurrent._db2 = new SQL();
_percent = 0.0;
_unansweredcount = 0;
mostCurrent._lblt = new LabelWrapper();
mostCurrent._lblup = new LabelWrapper();
mostCurrent._pnlscroll = new PanelWrapper();
mostCurrent._pnlt = new PanelWrapper();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._stringutils = new StringUtils();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._circletimer = new CircleTimerViewWrapper();
_currentradian = 0.0F;
_radianstep = 0.0017453292F;
mostCurrent._btnfile = new ButtonWrapper();
_viewattached = 0;
mostCurrent._linepanel = new PanelWrapper();
return "";
}
public static String  _setlabelfont(LabelWrapper _l) throws Exception{
// The label gets the font from the app's assets, then changefontbylabelsize fits its text size to
// the label.
_l.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
mostCurrent._changefontbylabelsize._fitestextsize(mostCurrent.activityBA,_l);
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) { 
// The raw reply is logged. The branches below read _decrypted, which is the same reply after _info
// decodes it.
String _list = _job._getstring().trim();
int _n = 0;
Common.LogImpl("249807363",_list,0);
String _decrypted = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// Names map to cases in the order given: "date" 0, "resultquiznot" 1, "resultquiz" 2 and "getquiz"
// 3. Any other name matches no case.
switch (BA.switchObjectToInt(_job._jobname,"date","resultquiznot","resultquiz","getquiz")) {
case 0: {
// Throws on a malformed server time
_decrypted.substring((int) (0),(int) (10));
Double.parseDouble(_decrypted.substring((int) (10),(int) (13)));
Common.LogImpl("249807376",_decrypted,0);
// quizstart.txt holds a list of maps with quizid, time and start, one for each started attempt. A
// match on _quizid decides whether the attempt resumes or expires.
if (File.Exists(File.getDirInternal(),"quizstart.txt")) { 
List _r = new List();
_r.Initialize();
// If reading fails, _r stays an empty list and a new start is saved below.
try {
RandomAccessFile _out = new RandomAccessFile();
_out.Initialize(File.getDirInternal(),"quizstart.txt",false);
_r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _out.ReadObject((long) (0)));
_out.Close();
 } 
       catch (Exception e173) {
			processBA.setLastException(e173);
Common.LogImpl("249807393",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// Becomes true once an entry for this quiz is found, even if handling that entry throws, so a
// second start entry is not added for the same quiz.
boolean _started = false;
final int limit173 = (int) (_r.getSize()-1);
for (int _i = 0;_i <= limit173 ;_i++ ) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _r.Get(_i));
boolean _matched = false;
try {
Common.LogImpl("249807400",BA.ObjectToString(_m),0);
String _id = BA.ObjectToString(_m.Get((Object)("quizid")));
Common.LogImpl("249807403",_id,0);
// The entry's quizid is compared as text with _quizid, and entries for other quizzes are skipped.
if (!_id.equals(BA.NumberToString(_quizid))) {
continue;
}
_matched = true;
String _limit = BA.NumberToString(_quiztime);
String _start = BA.ObjectToString(_m.Get((Object)("start")));
Common.LogImpl("249807408",_decrypted.substring((int) (10)),0);
Common.LogImpl("249807409",_start.substring((int) (10)),0);
// Whole minutes between the saved start and the server time, using the text after the first ten
// characters of each.
String _min = _minutesbetween(_start.substring((int) (10)),_decrypted.substring((int) (10)));
Common.LogImpl("249807411",BA.NumberToString(Double.parseDouble(_min)-1.0),0);
// Expired when the elapsed minutes minus one exceed the limit. With a limit of 20, 22 minutes
// gives 21 > 20 and a zero result is reported, while 21 minutes gives 20 and the attempt resumes.
if (Double.parseDouble(_min)-1.0>Double.parseDouble(_limit)) { 
// The allowed time has run out: report a zero result
mostCurrent._httpjob._initialize(processBA,"resultquiznot",quizrun.getObject());
// All counts and the percent are sent as zero, and the reply comes back under the name
// "resultquiznot".
String _payload = "quizid="+BA.NumberToString(_quizid)+"&gdid="+BA.NumberToString(_gdid)+"&sid="+BA.NumberToString(mostCurrent._info._sessionid)+"&ptrue=0&pfalse=0&non=0&percent=0";
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"quiz2.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_payload));
_started = true;
continue;
 };
// Resume the timer with the minutes left
mostCurrent._circletimer.setRadian((float) ((_quiztime-Double.parseDouble(_min)+1.0)*60.0*_radianstep+_radianstep));
// Example for the radian set above: a limit of 20 with 5 minutes elapsed gives (20-5+1)*60+1 = 961
// steps, and 21 minutes elapsed gives 0*60+1 = 1 step.
_started = true;
 } 
       catch (Exception e202) {
if (_matched) {
_started = true;
}
			processBA.setLastException(e202);
Common.LogImpl("249807427",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 }
// No entry exists for this quiz, or the file was unreadable, so the server time is saved as this
// attempt's start.
if (!_started) { 
_savestarttime(_decrypted);
 };
 }else {
// The file does not exist yet, so this is the first start recorded on the device.
_savestarttime(_decrypted);
 };
break; }
case 1: {
// The zero-result reply is not examined. The timer stops and the start entry is removed, so
// reopening the quiz starts a new attempt; then a message is shown and the screen closes.
_stoptimer();
_removequizstart();
Common.Msgbox(BA.ObjectToCharSequence("\u0645\u062f\u062a \u0634\u0631\u06a9\u062a \u062f\u0631 \u0622\u0632\u0645\u0648\u0646 \u0628\u0647 \u0627\u062a\u0645\u0627\u0645 \u0631\u0633\u06cc\u062f \u0648 \u062f\u0631\u0635\u062f 0 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f"),BA.ObjectToCharSequence("\u0627\u062a\u0645\u0627\u0645 \u0645\u062f\u062a \u0634\u0631\u06a9\u062a \u062f\u0631 \u0622\u0632\u0645\u0648\u0646"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
break; }
case 2: {
Common.ProgressDialogHide();
_stoptimer();
// A non-numeric reply throws from parseDouble. A reply of 1 means accepted: the start entry is
// removed, two message boxes are shown (the second lists the correct, wrong and unanswered counts)
// and the screen closes. A reply of 2 shows the network error dialog, and any other value leaves
// the screen open with the timer stopped.
int _response = (int) (Double.parseDouble(_decrypted));
if (_response==1) { 
_removequizstart();
Common.Msgbox(BA.ObjectToCharSequence("\u067e\u0627\u0633\u062e \u0622\u0632\u0645\u0648\u0646 \u062b\u0628\u062a \u0634\u062f"),BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0645\u0648\u0641\u0642"),mostCurrent.activityBA);
Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u0632\u0645\u0648\u0646 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\n\u062a\u0639\u062f\u0627\u062f \u067e\u0627\u0633\u062e \u0635\u062d\u06cc\u062d : "+BA.NumberToString(_truecount)+"\n\u062a\u0639\u062f\u0627\u062f \u067e\u0627\u0633\u062e \u063a\u0644\u0637 : "+BA.NumberToString(_falsecount)+"\n\u062a\u0639\u062f\u0627\u062f \u067e\u0627\u0633\u062e \u0646\u0632\u062f\u0647 : "+BA.NumberToString(_unansweredcount)),BA.ObjectToCharSequence("\u0646\u062a\u0627\u06cc\u062c \u0622\u0632\u0645\u0648\u0646"),"","\u0628\u0627\u0632\u06af\u0634\u062a","",(Bitmap) Common.Null,mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else if (_response==2) {
_shownetworkerror();
 };
break; }
case 3: {
Common.LogImpl("249807475","Back from Job:"+_job._jobname,0);
Common.LogImpl("249807476","Response from server: "+_decrypted,0);
// The reply is a JSON array of objects. Each object whose "file" value is longer than 4 characters
// shows the file button, with that value as its tag, and shows a message. With several such
// objects the tag ends up holding the last value; an empty array does nothing.
JSONParser _parser = new JSONParser();
_parser.Initialize(_decrypted);
List _l = _parser.NextArray();
if (_l.getSize()!=0) { 
final int limit200 = (int) (_l.getSize()-1);
for (;_n <= limit200 ;_n++ ) {
String _f = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _l.Get(_n))).Get((Object)("file")));
if (_f.length()>4) { 
mostCurrent._btnfile.setVisible(true);
mostCurrent._btnfile.setTag((Object)(_f));
Common.Msgbox(BA.ObjectToCharSequence("\u0628\u0647 \u0647\u0645\u0631\u0627\u0647 \u0627\u06cc\u0646 \u0622\u0632\u0645\u0648\u0646 \u06cc\u06a9 \u0641\u0627\u06cc\u0644 \u0647\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u0628\u0627 \u06af\u0632\u06cc\u0646\u0647 \u062f\u0627\u0646\u0644\u0648\u062f\u060c \u0627\u0628\u062a\u062f\u0627 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0646\u06cc\u062f \u0648\u0633\u067e\u0633 \u067e\u0627\u0633\u062e \u0647\u0627\u06cc \u062f\u0631\u0633\u062a \u0631\u0627 \u062f\u0631 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.\u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u0634\u0645\u0627 \u0627\u0632 \u0627\u0644\u0627\u0646 \u0634\u0631\u0648\u0639 \u0634\u062f\u0647 \u0627\u0633\u062a \u067e\u0633 \u062a\u0648\u062c\u0647 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u0642\u0628\u0644 \u0627\u0632 \u0627\u062a\u0645\u0627\u0645 \u0632\u0645\u0627\u0646\u060c \u067e\u0627\u0633\u062e \u0647\u0627 \u0631\u0627 \u062f\u0631 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u0622\u0632\u0645\u0648\u0646 \u062f\u0627\u0631\u0627\u06cc \u0641\u0627\u06cc\u0644 \u0627\u0633\u062a"),mostCurrent.activityBA);
 };
 }
 };
break; }
}
;
 }else {
Common.ProgressDialogHide();
// A failed "resultquiz" gets the retry-or-save dialog. Any other failed job gets one message box,
// and the screen stays open.
if (_job._jobname.equals("resultquiz")) { 
_shownetworkerror();
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u0646\u062a\u06cc\u062c\u0647 \u0622\u0632\u0645\u0648\u0646 \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
 };
return "";
}
public static String  _l_click() throws Exception{
return "";
}
public static String  _l_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _minutesbetween(String _t1,String _t2) throws Exception{
// Both texts are parsed with DateTime.TimeParse, and the difference in milliseconds is divided by
// 60000 and floored. Example: two times 450000 ms apart give 7.5, which is floored to 7. The
// result is returned as text, and callers parse it with Double.parseDouble.
long _from = DateTime.TimeParse(_t1);
double _diff = DateTime.TimeParse(_t2)-_from;
return BA.NumberToString(Common.Floor(_diff/60000.0));
}
/**
 * Rewrites quizstart.txt without this quiz's entry. A missing or unreadable file throws inside the
 * outer try, which logs the error and leaves the file as it was.
 */
public static String  _removequizstart() throws Exception{
new List().Initialize();
try {
RandomAccessFile _out = new RandomAccessFile();
_out.Initialize(File.getDirInternal(),"quizstart.txt",false);
List _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _out.ReadObject((long) (0)));
_out.Close();
Common.LogImpl("250593800",BA.NumberToString(_l.getSize()),0);
final int limit5 = (int) (_l.getSize()-1);
int _p = (int) (-1);
for (int _n = 0;_n <= limit5 ;_n++ ) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _l.Get(_n));
try {
Common.LogImpl("250593806",BA.ObjectToString(_m),0);
String _tempjobid = BA.ObjectToString(_m.Get((Object)("quizid")));
Common.LogImpl("250593809",_tempjobid,0);
// _p is overwritten on each match, so it ends at the last matching index and only that one entry
// is removed.
if (_tempjobid.equals(BA.NumberToString(_quizid))) { 
_p = _n;
 }
;
 } 
       catch (Exception e20) {
			// An entry that cannot be read is skipped, and the loop goes on.
			processBA.setLastException(e20); };
 }
if (_p>-1) { 
_l.RemoveAt(_p);
 };
// The file is deleted before the rewrite, so no bytes from the longer old list remain after the
// new list, which is written from position 0.
File.Delete(File.getDirInternal(),"quizstart.txt");
RandomAccessFile _writer = new RandomAccessFile();
_writer.Initialize(File.getDirInternal(),"quizstart.txt",false);
_writer.WriteObject((Object)(_l.getObject()),true,(long) (0));
_writer.Close();
 } 
       catch (Exception e35) {
			processBA.setLastException(e35);
Common.LogImpl("250593830",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts a resumable sub. It stops and removes the timer at once, then after a 300 ms sleep it
 * processes pending messages once. Several paths call this more than once before the screen
 * closes.
 */
public static void  _stoptimer() throws Exception{
ResumableSub_stoptimer rsub = new ResumableSub_stoptimer(null);
rsub.resume(processBA, null);
}
/**
 * The state field drives resume: 0 on the first call, 1 after the sleep, -1 when done.
 */
public static class ResumableSub_stoptimer extends BA.ResumableSub {
public ResumableSub_stoptimer(quizrun parent) {
this.parent = parent;
}
quizrun parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    // On the first call the state is 0 and the loop is left at once. After the sleep, resume runs
    // with state 1, calls DoEvents once, and then returns on -1.
    while (true) {
        int state = this.state;
        if (state == -1) {
            return;
        }
        if (state == 0) {
            break;
        }
        if (state != 1) {
            continue;
        }
        this.state = -1;
        Common.DoEvents();
    }
    this.state = -1;
    // The timer is paused, redrawn and removed from the scroll panel. _viewattached stays 1.
    quizrun.mostCurrent._circletimer.pauseTimer();
    quizrun.mostCurrent._circletimer.Invalidate();
    quizrun.mostCurrent._circletimer.RemoveView();
    // Sleep schedules this object's resume after 300 ms. State 1 is set afterwards so that the
    // scheduled call takes the DoEvents path.
    Common.Sleep(quizrun.mostCurrent.activityBA, this, 300);
    this.state = 1;
    }
}
/**
 * Appends an entry with _quizid, _quiztime and the given server time text as start to the list
 * stored in quizstart.txt.
 */
public static String  _savestarttime(String _initial) throws Exception{
List _l = null;
Map _m = null;
RandomAccessFile _out = null;
List _t = null;
_l = new List();
_l.Initialize();
// Seed the file with a placeholder entry the first time
if (!File.Exists(File.getDirInternal(),"quizstart.txt")) { 
_m = new Map();
_m.Initialize();
_m.Put((Object)("quizid"),(Object)("1"));
_m.Put((Object)("time"),(Object)("1"));
_m.Put((Object)("start"),(Object)("1"));
_l.Add((Object)(_m.getObject()));
_out = new RandomAccessFile();
_out.Initialize(File.getDirInternal(),"quizstart.txt",false);
_out.WriteObject((Object)(_l.getObject()),true,(long) (0));
_out.Close();
 };
_t = new List();
_t.Initialize();
// If reading fails, _t stays empty and the file is rewritten with only the new entry.
try {
_out = new RandomAccessFile();
_out.Initialize(File.getDirInternal(),"quizstart.txt",false);
_t = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _out.ReadObject((long) (0)));
_out.Close();
 } 
       catch (Exception e25) {
			processBA.setLastException(e25); };
_m = new Map();
_m.Initialize();
_m.Put((Object)("quizid"),(Object)(_quizid));
_m.Put((Object)("time"),(Object)(_quiztime));
_m.Put((Object)("start"),(Object)(_initial));
_t.Add((Object)(_m.getObject()));
// Deleted first for the same reason as in _removequizstart: the new list is written from position
// 0.
File.Delete(File.getDirInternal(),"quizstart.txt");
_out = new RandomAccessFile();
_out.Initialize(File.getDirInternal(),"quizstart.txt",false);
_out.WriteObject((Object)(_t.getObject()),true,(long) (0));
_out.Close();
return "";
}
public static String  _sendresult() throws Exception{
httpjob _resultjob = new httpjob();
_resultjob._initialize(processBA,"resultquiz",quizrun.getObject());
// The counts, percent, quiz id, gdid and session id are posted under the job name "resultquiz".
_resultjob._poststring(mostCurrent._info._requrl+"quiz2.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,"quizid="+BA.NumberToString(_quizid)+"&gdid="+BA.NumberToString(_gdid)+"&sid="+BA.NumberToString(mostCurrent._info._sessionid)+"&ptrue="+BA.NumberToString(_truecount)+"&pfalse="+BA.NumberToString(_falsecount)+"&non="+BA.NumberToString(_unansweredcount)+"&percent="+BA.NumberToString(_percent)));
// The progress dialog stays up until _jobdone hides it, on success or on failure.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0646\u062a\u06cc\u062c\u0647 \u0622\u0632\u0645\u0648\u0646"));
return "";
}
public static String  _shownetworkerror() throws Exception{
int _i = 0;
// The dialog has a positive and a negative button and no cancel text. Dismissing it some other way
// does nothing, and the screen stays open with the timer stopped.
_i = Common.Msgbox2(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u060c \u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0648 \u062f\u0631 \u0635\u0648\u0631\u062a \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u0627\u0632 \u0627\u062a\u0635\u0627\u0644 \u06af\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f "),BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u0646\u062a\u0627\u06cc\u062c"),"\u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647 \u0646\u062a\u0627\u06cc\u062c","","\u0627\u0646\u0635\u0631\u0627\u0641",(Bitmap) Common.Null,mostCurrent.activityBA);
if (_i==DialogResponse.POSITIVE) {
// A retry without a connection shows this same dialog again.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
_sendresult();
 }else {
_shownetworkerror();
 };
 }else if (_i==DialogResponse.NEGATIVE) {
// The start entry is removed so that reopening the quiz neither resumes nor expires this attempt.
_removequizstart();
// kept in syma.db resultquiz; sendinfo sends it when the connection returns
mostCurrent._db2.Initialize(File.getDirInternal(),"syma.db",true);
// The seven values are quizid, gdid, session id, correct, wrong, unanswered and percent, in that
// order.
mostCurrent._db2.ExecNonQuery2("INSERT INTO resultquiz VALUES(?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{_quizid,_gdid,mostCurrent._info._sessionid,_truecount,_falsecount,_unansweredcount,_percent}));
mostCurrent._db2.Close();
// The sendinfo service is started after the row is written.
Common.StartService(processBA,(Object)(mostCurrent._sendinfo.getObject()));
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0646\u062a\u0627\u06cc\u062c \u0622\u0632\u0645\u0648\u0646 \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f",true);
mostCurrent._activity.Finish();
 };
return "";
}

    /**
     * Posted from onResume. It raises activity_resume only if the instance that posted it is still
     * mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            quizrun mostCurrent = quizrun.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                quizrun.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (quizrun) Resume **");
                if (mostCurrent != quizrun.mostCurrent) {
                    return;
                }
                quizrun.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress. run() is the posted path used for back on API 18 and later, and
     * runDirectly is the inline path for other keys.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int i) {
            Boolean b = (Boolean) quizrun.processBA.raiseEvent2(quizrun.this._activity, false, "activity_keypress",
                    false, i);
            // Only an explicit false lets the key through. For key code 4, back, that finishes the
            // activity and still reports the key as handled.
            if (b != null && !b) {
                if (i == 4) {
                    quizrun.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the sender of the click event.
            quizrun.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Re-posts itself every 5 ms until the root layout has a non-zero width. It then copies the
     * measured size into the layout params and calls afterFirstLayout once. It stops early if that
     * already happened or if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (quizrun.afterFirstLayout) {
                return;
            }
            if (quizrun.mostCurrent == null) {
                return;
            }
            if (quizrun.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            quizrun.mostCurrent.layout.getLayoutParams().height = quizrun.mostCurrent.layout.getHeight();
            quizrun.mostCurrent.layout.getLayoutParams().width = quizrun.mostCurrent.layout.getWidth();
            quizrun.afterFirstLayout = true;
            quizrun.mostCurrent.afterFirstLayout();
        }
    }
}
