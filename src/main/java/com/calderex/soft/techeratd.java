/*
 * Runs an Android screen on the B4A runtime where the user picks a group from the local gd table,
 * then one of that group's dated sessions, and then views, changes, saves or deletes a status mark
 * for each student in it. The lifecycle callbacks forward to processBA. After the first layout
 * pass, the runtime raises activity_create, which runs ResumableSub_Activity_Create: it fills the
 * gd table from the server when the table is empty and draws one panel per group. Clicking a group
 * loads a second layout and posts requests whose replies _jobdone routes by job name into the
 * session spinner and the student rows. Each row keeps its state in its panel tag as
 * "<sid>-<status>"; the checkbox handlers write that tag and _btnsabt_click reads it. Static
 * fields such as mostCurrent, _selectedgdid and _selectedcaseid carry the current instance and the
 * user's choices between these steps.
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
import android.view.ViewGroup;
import android.widget.CheckBox;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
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

/**
 * Implements B4AActivity so the runtime can add menu items. The event subs are static and reach
 * views through mostCurrent, so they always act on whichever instance is current.
 */
public class techeratd extends Activity implements B4AActivity {
    /**
     * Process-wide database handle. _process_globals creates it unopened, and activity create
     * opens it on syma2.db in the internal directory the first time it finds it uninitialized.
     */
    public static SQL _database;
    /**
     * Cursor over the gd table, replaced whenever the group list is rebuilt; the old cursor is
     * closed first, so only one is open at a time.
     */
    public static SQL.CursorWrapper _gdcursor;
    /**
     * Group id read from the tag of the clicked group panel; every session request and the setatd
     * launch use it. Zero means no group has been picked.
     */
    public static int _selectedgdid;
    public static SQL.CursorWrapper _pagecursor;
    /**
     * Y offset, in pixels, where the next student row goes on _scrl's inner panel; reset to 0
     * whenever those rows are removed.
     */
    public static int _rowtop;
    public static String _statustext = "";
    /**
     * Y offset for the next group panel on _scrl1_gdpage; reset to 0 by _spnclass_itemclick before
     * a rebuild, and by _globals before activity create.
     */
    public static int _gdrowtop;
    /**
     * Session id picked in _spn. _btnsabt_click sends nothing while this or _selectedgdid is 0.
     */
    public static int _selectedcaseid;
    /**
     * Set by WaitForLayout once the root view is measured; onCreate clears it so each new instance
     * waits for its own layout pass.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    static boolean isFirst = true;
    /**
     * Instance that the event subs and runnables act on; set in onCreate and onResume, cleared in
     * onPause unless dontPause is set.
     */
    public static techeratd mostCurrent;
    /**
     * Paused instance that was not finishing; a later onCreate finishes it so two copies of this
     * screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Runtime context shared by every instance; built once per process in onCreate, and every
     * lifecycle hook and event passes through it.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    /**
     * Per-instance runtime context created in afterFirstLayout; null before that, which is how
     * onResume tells the first resume from later ones.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Menu entries collected through addMenuItem, in order of addition; null until the first one
     * is added.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of looking up the activity_keypress sub, so the lookup runs only on the first
     * key press; null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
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
     * Parsed student entries of the open session, replaced on each atd reply.
     */
    public List _atdlist = null;
    public LabelWrapper _lbldars = null;
    public LabelWrapper _lblday = null;
    public LabelWrapper _lblstatus = null;
    public PanelWrapper _pnlatd = null;
    public List _gdpanellist = null;
    public LabelWrapper _label3 = null;
    public PanelWrapper _pnlgdpage = null;
    public ScrollViewWrapper _scrl1_gdpage = null;
    public SpinnerWrapper _spnclass = null;
    public List _classlist = null;
    /**
     * After each LoadLayout of gdpanel, this and the two label fields below point at the panel
     * just loaded. Its tag holds the gdid that _gdpanel_click reads.
     */
    public PanelWrapper _gdpanel = null;
    public LabelWrapper _lblclassname_gdpanel = null;
    public LabelWrapper _lblname_gdpanel = null;
    /**
     * Class entries from the classlist reply; _spnclass entry n maps to index n - 1 here.
     */
    public List _classnames = null;
    /**
     * Sessions of the selected group, in reply order; _spn entry n maps to index n - 1 here.
     */
    public List _atdcaselist = null;
    /**
     * _chbstatus, _chbtakhir, _lblname and _pnlpatd point at the views of the row last loaded from
     * atdperson, so the checkbox handlers reach other rows through Sender and the parent panel
     * instead.
     */
    public CompoundButtonWrapper.CheckBoxWrapper _chbstatus = null;
    public LabelWrapper _lblname = null;
    public PanelWrapper _pnlpatd = null;
    public ButtonWrapper _btnsabt = null;
    public ButtonWrapper _btndel = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chbtakhir = null;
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
    public uploadservice _uploadservice = null;
    public viewweb _viewweb = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its hook subs and sets
        // the device scale used for layout units.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.techeratd"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // Any later instance finishes the previously paused one, unless that is this same
            // object.
            WeakReference<Activity> previousOne = techeratd.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (techeratd).");
                    activity.finish();
                }
            }
        }
        // The runtime treats the activity as paused until afterFirstLayout or a ResumeMessage
        // clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Stays cleared until afterFirstLayout stores this instance's activity context.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // When startFromActivity returns true, the layout wait starts here with a first check 5 ms
        // later; otherwise this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Runs once per instance, after the root view has a width: it creates the activity context,
     * raises the create and resume events, then rebuilds the options menu.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.techeratd");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime also gets a SHELL event, only on the process's first creation,
        // and a CREATE event carrying this instance's contexts.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.techeratd", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals are reset before activity_create, so the view wrappers are fresh and _rowtop,
        // _gdrowtop and the selected ids are 0 on each creation.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (techeratd) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after the event, so activity_create receives true exactly once per process.
        isFirst = false;
        // If mostCurrent changed while activity_create ran, resume is skipped for this instance.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (techeratd) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items added during activity_create appear only after the menu is rebuilt.
        // invalidateOptionsMenu exists from API 11, so it is called by reflection and any failure
        // is only printed.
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
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; it is reached by reflection, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // With no items, false is returned and no menu is shown.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item on the
                        // action bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the runtime's locale, so a click raises
            // "<name>_click" in lower case.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button that onCreateOptionsMenu enables.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the hook does.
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a matching sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class object passed to each httpjob's _initialize and to StartActivity calls that target
     * this screen.
     */
    public static Class<?> getObject() {
        return techeratd.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks are asked first; a true result consumes the key.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // 4 is KeyEvent.KEYCODE_BACK. On API 18 and later the back key is consumed at once,
            // and activity_keypress runs later from a posted runnable, which finishes the activity
            // if the sub returns false.
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys raise the event immediately; only an explicit false falls through to the
            // default handling.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result counts as consumed, the same as true.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null if afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null) {
            return;
        }
        // A stale instance that is paused after a newer one took over raises no events.
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (techeratd) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (techeratd) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Only a real pause marks the runtime paused and clears mostCurrent; with dontPause the
        // instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Kept so the next onCreate can finish this instance.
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises the resume
        // instead, so only later resumes post a ResumeMessage.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The hook receives only the request and result codes; the intent goes to processBA alone.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals sub, _globals, which recreates every view wrapper and resets the
        // per-screen state.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with a flag that is true when
        // the grant result at the same index is 0 (PackageManager.PERMISSION_GRANTED). The two
        // arrays are read in step, so they must have the same length.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up <package>.main by reflection and calls its static initializeProcessGlobals.
            // Any failure, including a missing class, becomes a RuntimeException that stops
            // creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the resumable create sequence. The call returns at the first wait, and the rest
     * continues when the awaited job finishes.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
    }

    public static String _activity_resume() throws Exception {
        // _spn is bound only after _gdpanel_click loads the tatd layout; on the group list screen
        // this returns without sending a request.
        if (!mostCurrent._spn.IsInitialized()) {
            return "";
        }
        // Goes back to the placeholder entry, then fetches the session list of _selectedgdid
        // again, for example after returning from setatd. The atdgd reply in _jobdone rebuilds the
        // spinner.
        mostCurrent._spn.setSelectedIndex(0);
        httpjob _j = new httpjob();
        _j._initialize(processBA, "atdgd", getObject());
        String _at = "id=" + BA.NumberToString(info._sessionid) + "&school=" + BA.NumberToString(info._schoolidyar)
                + "&gdid=" + BA.NumberToString(_selectedgdid) + "&action=getatd";
        // The query string passes through _encoderequest before posting, and _jobdone runs the
        // reply through _decoderesponse.
        _j._poststring(info._requrl + "manageschool.php", info._encoderequest(mostCurrent.activityBA, _at));
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                false);
        return "";
    }

    public static String _btndel_click() throws Exception {
        // Modal confirmation; the request is sent only when the positive button is chosen.
        int _response = Common.Msgbox2(BA.ObjectToCharSequence("\u062d\u0636\u0648\u0631 \u0648 \u063a\u06cc\u0627\u0628 \u062d\u0630\u0641 \u0634\u0648\u062f\u061f"),
                BA.ObjectToCharSequence("\u062d\u0630\u0641"), "\u0628\u0644\u0647", "", "\u062e\u06cc\u0631",
                (Bitmap) Common.Null, mostCurrent.activityBA);
        // -1 is DialogResponse.POSITIVE
        if (_response == -1) {
            httpjob _j = new httpjob();
            _j._initialize(processBA, "delatd", getObject());
            // Deletes session _selectedcaseid. The delatd reply shows the server text and reloads
            // the group's session list.
            String _at = "id=" + BA.NumberToString(_selectedcaseid) + "&action=delatd";
            Common.LogImpl("268878345", _at, 0);
            _j._poststring(info._requrl + "manageschool.php", info._encoderequest(mostCurrent.activityBA, _at));
        }
        return "";
    }

    public static String _btnsabt_click() throws Exception {
        // Both a group and a session must be chosen; otherwise nothing is sent and only a toast
        // appears.
        if (_selectedcaseid > 0 && _selectedgdid > 0) {
            List _data = new List();
            _data.Initialize();
            // GetAllViewsRecursive also visits the labels and checkboxes inside each row, not only
            // the row panels. Only views whose tag has a '-' after its first character are read, so every
            // row panel must carry its "<sid>-<status>" tag before saving.
            BA.IterableList views = mostCurrent._scrl.getPanel().GetAllViewsRecursive();
            int viewCount = views.getSize();
            for (int i = 0; i < viewCount; i++) {
                String _tag = BA.ObjectToString(((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(i))).getTag());
                // row panels are tagged "<sid>-<status>"
                if (_tag.lastIndexOf("-") > 0) {
                    Common.LogImpl("268681737", _tag, 0);
                    // Example: tag "57-3" gives status 3 and sid 57. Splitting at the last '-'
                    // leaves any earlier '-' in the sid part.
                    int _status = (int) Double.parseDouble(_tag.substring(_tag.lastIndexOf("-") + 1));
                    int _sid = (int) Double.parseDouble(_tag.substring(0, _tag.lastIndexOf("-")));
                    Map _m = new Map();
                    _m.Initialize();
                    _m.Put("sid", _sid);
                    _m.Put("status", _status);
                    _data.Add(_m.getObject());
                }
            }
            // The rows become a JSON array of objects with sid and status, sent with the group and
            // session ids. The upatd reply shows the server text and reloads the session.
            JSONParser.JSONGenerator _gen = new JSONParser.JSONGenerator();
            _gen.Initialize2(_data);
            httpjob _j = new httpjob();
            _j._initialize(processBA, "upatd", getObject());
            String _link = "json=" + _gen.ToString() + "&gdid=" + BA.NumberToString(_selectedgdid) + "&id="
                    + BA.NumberToString(_selectedcaseid) + "&action=upatd1";
            Common.LogImpl("268681776", _link, 0);
            _j._poststring(info._requrl + "manageschool.php", info._encoderequest(mostCurrent.activityBA, _link));
            Common.ProgressDialogShow2(mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                    false);
        } else {
            info._showtoast(mostCurrent.activityBA,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc", false);
        }
        return "";
    }

    /**
     * Handles presence changes for any row. Sender gives the box that changed, its parent is that
     * row's panel, and only the part after the last '-' of the tag is rewritten. Example: "57-2"
     * checked becomes "57-1", and unchecked becomes "57-2".
     */
    public static String _chbstatus_checkedchange(boolean _checked) throws Exception {
        try {
            CompoundButtonWrapper.CheckBoxWrapper _cb = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
                    (CheckBox) Common.Sender(mostCurrent.activityBA));
            PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _cb.getParent());
            String _rawtag = BA.ObjectToString(_p.getTag());
            // A tag with no '-' makes substring throw; the catch below logs it and leaves the row
            // unchanged.
            String _basetag = _rawtag.substring(0, _rawtag.lastIndexOf("-"));
            if (_checked) {
                _p.setTag(_basetag + "-1");
                _cb.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
                _p.setColor(-16742144);
            } else {
                _p.setTag(_basetag + "-2");
                _cb.setText(BA.ObjectToCharSequence("\u063a\u0627\u06cc\u0628"));
                _p.setColor(-4776932);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("268747288", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Toggles the late mark for the row holding the sender. Checked writes suffix 3 and hides the
     * presence box. Unchecked writes suffix 1, shows the presence box and checks it, so clearing a
     * late mark always returns the row to status 1, not to its earlier status.
     */
    public static String _chbtakhir_checkedchange(boolean _checked) throws Exception {
        try {
            CompoundButtonWrapper.CheckBoxWrapper _cb = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
                    (CheckBox) Common.Sender(mostCurrent.activityBA));
            PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _cb.getParent());
            String _rawtag = BA.ObjectToString(_p.getTag());
            // the presence checkbox is the second view in the row panel
            CompoundButtonWrapper.CheckBoxWrapper _chbstatus = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
                    (CheckBox) _p.GetView(1).getObject());
            String _basetag = _rawtag.substring(0, _rawtag.lastIndexOf("-"));
            if (_checked) {
                _p.setTag(_basetag + "-3");
                _cb.setText(BA.ObjectToCharSequence("\u062a\u0627\u062e\u06cc\u0631"));
                _p.setColor(-867555);
                _chbstatus.setVisible(false);
            } else {
                _p.setTag(_basetag + "-1");
                _chbstatus.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
                _p.setColor(-16742144);
                _chbstatus.setVisible(true);
                // If the presence box was unchecked, this change can also run
                // _chbstatus_checkedchange, which writes the same -1 suffix.
                _chbstatus.setChecked(true);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("269009435", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Sets the shared DateTime format to yyyy-MM-dd before parsing, which also changes it for
     * later DateTime calls elsewhere. GetDayOfWeek returns 1 for Sunday up to 7 for Saturday; each
     * value maps to a fixed label, and any other value gives an empty string.
     */
    public static String _getpersiandayname(String _date) throws Exception {
        DateTime.setDateFormat("yyyy-MM-dd");
        String _dayname;
        // A date in another shape makes DateParse throw. In _jobdone the whole spinner fill sits
        // inside one try, so such an entry stops the remaining sessions from being listed.
        switch (DateTime.GetDayOfWeek(DateTime.DateParse(_date))) {
            case 1:
                _dayname = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
                break;
            case 2:
                _dayname = "\u062f\u0648\u0634\u0646\u0628\u0647";
                break;
            case 3:
                _dayname = "\u0633\u0647 \u0634\u0646\u0628\u0647";
                break;
            case 4:
                _dayname = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
                break;
            case 5:
                _dayname = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
                break;
            case 6:
                _dayname = "\u062c\u0645\u0639\u0647";
                break;
            case 7:
                _dayname = "\u0634\u0646\u0628\u0647";
                break;
            default:
                _dayname = "";
                break;
        }
        return _dayname;
    }

    /**
     * The panel's tag, set from gdid when the group list was drawn, becomes _selectedgdid.
     */
    public static String _gdpanel_click() throws Exception {
        _selectedgdid = (int) BA.ObjectToNumber(((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) Common.Sender(mostCurrent.activityBA))).getTag());
        // Without a connection the group list stays on screen and only a toast appears.
        if (info._checkinternet(mostCurrent.activityBA)) {
            // The tatd layout is loaded on top and binds _spn, _scrl, _btndel and the other views
            // used here; removing _pnlgdpage afterwards leaves only the session screen.
            mostCurrent._activity.LoadLayout("tatd", mostCurrent.activityBA);
            mostCurrent._label2.setTypeface(TypefaceWrapper.getMATERIALICONS());
            mostCurrent._label2.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59491))));
            mostCurrent._label2.setTextSize(24.0F);
            mostCurrent._spn.setTextColor(info._text);
            mostCurrent._spn.setDropdownBackgroundColor(-1);
            mostCurrent._spn.setDropdownTextColor(info._col);
            mostCurrent._label1.setColor(info._col);
            mostCurrent._btndel.setBackground(info._createcolor1(mostCurrent.activityBA, -65536, 5, 0, 0).getObject());
            mostCurrent._btndel.setTextSize(14.0F);
            mostCurrent._btndel.setTypeface(constantresource._asset_typeface1.getObject());
            mostCurrent._spn.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
            mostCurrent._spn.setWidth(Common.PerXToCurrent(96.0F, mostCurrent.activityBA));
            // Placeholder at position 0. The session entries from the atdgd reply follow it, which
            // is why _spn_itemclick subtracts one.
            mostCurrent._spn.Add("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0627\u0631\u06cc\u062e \u0648 \u0633\u0627\u0639\u062a");
            mostCurrent._pnlgdpage.RemoveView();
            httpjob _j = new httpjob();
            _j._initialize(processBA, "atdgd", getObject());
            String _at = "id=" + BA.NumberToString(info._sessionid) + "&school=" + BA.NumberToString(info._schoolidyar)
                    + "&gdid=" + BA.NumberToString(_selectedgdid) + "&action=getatd";
            _j._poststring(info._requrl + "manageschool.php", info._encoderequest(mostCurrent.activityBA, _at));
            Common.ProgressDialogShow2(mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                    false);
        } else {
            info._showtoast(mostCurrent.activityBA,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",
                    true);
        }
        return "";
    }

    /**
     * Refreshes the gd table from teacher.php without redrawing the group panels.
     */
    public static void _gettecherdg() throws Exception {
        new ResumableSub_gettecherdg(null).resume(processBA, null);
    }

    /**
     * Raised before activity_create on every creation. It gives each view field a fresh, unbound
     * wrapper for the next LoadLayout to bind, and resets the static ids and offsets, so
     * selections made in an earlier instance are dropped.
     */
    public static String _globals() throws Exception {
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
        mostCurrent._atdlist = new List();
        _rowtop = 0;
        mostCurrent._lbldars = new LabelWrapper();
        mostCurrent._lblday = new LabelWrapper();
        mostCurrent._lblstatus = new LabelWrapper();
        mostCurrent._pnlatd = new PanelWrapper();
        mostCurrent._gdpanellist = new List();
        _selectedgdid = 0;
        _statustext = "";
        mostCurrent._label3 = new LabelWrapper();
        mostCurrent._pnlgdpage = new PanelWrapper();
        mostCurrent._scrl1_gdpage = new ScrollViewWrapper();
        mostCurrent._spnclass = new SpinnerWrapper();
        mostCurrent._classlist = new List();
        mostCurrent._gdpanel = new PanelWrapper();
        mostCurrent._lblclassname_gdpanel = new LabelWrapper();
        mostCurrent._lblname_gdpanel = new LabelWrapper();
        mostCurrent._classnames = new List();
        _gdrowtop = 0;
        mostCurrent._atdcaselist = new List();
        _selectedcaseid = 0;
        mostCurrent._chbstatus = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._lblname = new LabelWrapper();
        mostCurrent._pnlpatd = new PanelWrapper();
        mostCurrent._btnsabt = new ButtonWrapper();
        mostCurrent._btndel = new ButtonWrapper();
        mostCurrent._chbtakhir = new CompoundButtonWrapper.CheckBoxWrapper();
        return "";
    }

    public static String _imgadd_click() throws Exception {
        // The group id reaches setatd through its static field, so it must be set before
        // StartActivity. When this screen resumes, _activity_resume reloads the sessions.
        setatd.gdId = _selectedgdid;
        Common.StartActivity(processBA, setatd.getObject());
        return "";
    }

    /**
     * Splits the date by fixed positions, not by DateTime parsing: characters 0-3 are the year,
     * 5-6 the month and 8 onward the day, so the input needs a four-digit year and a two-digit
     * month. The three numbers go to PersianDate.getDate with "/" as separator.
     */
    public static String _formatpersiandate(String _date) throws Exception {
        PersianDate _pd = new PersianDate();
        DateTime.setDateFormat("yyyy-MM-dd");
        return _pd.getDate((int) Double.parseDouble(_date.substring(0, 4)), (int) Double.parseDouble(_date.substring(5, 7)),
                (int) Double.parseDouble(_date.substring(8)), "/");
    }

    /**
     * Single reply handler for the named jobs posted in this file. It hides the progress dialog,
     * decodes the body and branches on the job name: "atd" is 0, "classlist" 1, "atdgd" 2, "upatd"
     * 3 and "delatd" 4. Any other name, including the empty name the resumables use, matches no
     * branch.
     */
    public static String _jobdone(httpjob _j) throws Exception {
        Common.ProgressDialogHide();
        // A failed job of any name only shows a fixed message box; no list or view is changed.
        if (_j._success) {
            String _raw = _j._getstring().trim();
            Common.LogImpl("268354051", _raw, 0);
            String _res = info._decoderesponse(mostCurrent.activityBA, _j._getstring().trim());
            switch (BA.switchObjectToInt(_j._jobname, "atd", "classlist", "atdgd", "upatd", "delatd")) {
                case 0: {
                    // Old rows are removed only when the previous session had entries, and the
                    // scroll position returns to the top.
                    if (mostCurrent._atdlist.getSize() > 0) {
                        mostCurrent._atdlist.Clear();
                        mostCurrent._scrl.getPanel().RemoveAllViews();
                        mostCurrent._scrl.setScrollPosition(0);
                        _rowtop = 0;
                    }
                    Common.LogImpl("268354064", "Back from Job:" + _j._jobname, 0);
                    Common.LogImpl("268354065", "Response from server: " + _res, 0);
                    JSONParser _parser = new JSONParser();
                    _parser.Initialize(_res);
                    // Unlike the other branches, this parse is not wrapped in a try.
                    mostCurrent._atdlist = _parser.NextArray();
                    if (mostCurrent._atdlist.getSize() == 0) {
                        info._showtoast(mostCurrent.activityBA,
                                "\u062d\u0636\u0648\u0631 \u0648 \u063a\u06cc\u0627\u0628\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",
                                true);
                    } else {
                        int last = mostCurrent._atdlist.getSize() - 1;
                        for (int i = 0; i <= last; i++) {
                            Map _m1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) mostCurrent._atdlist.Get(i));
                            // Each row is a new panel loaded with atdperson. LoadLayout rebinds
                            // _chbstatus, _chbtakhir, _lblname and _pnlpatd to this row's views,
                            // so the lines below style only the new row.
                            PanelWrapper _p = new PanelWrapper();
                            _p.Initialize(mostCurrent.activityBA, "p");
                            _p.LoadLayout("atdperson", mostCurrent.activityBA);
                            // A status other than 1, 2 or 3 sets no tag, so _btnsabt_click skips
                            // that row when saving.
                            int _status = (int) BA.ObjectToNumber(_m1.Get("status"));
                            // 1 = present, 2 = absent, 3 = late
                            if (_status == 1) {
                                mostCurrent._chbstatus.setText(BA.ObjectToCharSequence("\u062d\u0627\u0636\u0631"));
                                mostCurrent._chbstatus.setChecked(true);
                                mostCurrent._pnlpatd.setColor(-16742144);
                                mostCurrent._pnlpatd.setTag(BA.ObjectToString(_m1.Get("sid")) + "-1");
                            } else if (_status == 2) {
                                mostCurrent._chbstatus.setText(BA.ObjectToCharSequence("\u063a\u0627\u06cc\u0628"));
                                mostCurrent._chbstatus.setChecked(false);
                                mostCurrent._pnlpatd.setColor(-4776932);
                                mostCurrent._pnlpatd.setTag(BA.ObjectToString(_m1.Get("sid")) + "-2");
                            } else if (_status == 3) {
                                mostCurrent._chbtakhir.setText(BA.ObjectToCharSequence("\u062a\u0627\u062e\u06cc\u0631"));
                                mostCurrent._chbstatus.setVisible(false);
                                mostCurrent._chbtakhir.setChecked(true);
                                mostCurrent._pnlpatd.setColor(-867555);
                                mostCurrent._pnlpatd.setTag(BA.ObjectToString(_m1.Get("sid")) + "-3");
                            }
                            mostCurrent._lblname.setTypeface(constantresource._asset_typeface1.getObject());
                            mostCurrent._lblname.setTextColor(-1);
                            mostCurrent._chbstatus.setTypeface(constantresource._asset_typeface1.getObject());
                            mostCurrent._chbstatus.setTextColor(-1);
                            mostCurrent._chbstatus.setGravity(17);
                            // The label shows fname and lname on one line, and faname after a
                            // fixed caption on a second line.
                            mostCurrent._lblname.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m1.Get("fname"))
                                    + " " + BA.ObjectToString(_m1.Get("lname"))
                                    + "\n \u0646\u0627\u0645 \u067e\u062f\u0631 : " + BA.ObjectToString(_m1.Get("faname"))));
                            StringUtils _su = new StringUtils();
                            // The label height is measured for its multi-line text, the checkbox
                            // is given the same height, and the row panel is sized to end at the
                            // checkbox's bottom.
                            mostCurrent._lblname.setHeight(_su.MeasureMultilineTextHeight(mostCurrent._lblname.getObject(),
                                    BA.ObjectToCharSequence(mostCurrent._lblname.getText())));
                            mostCurrent._chbstatus.setHeight(mostCurrent._lblname.getHeight());
                            mostCurrent._pnlpatd.setHeight(mostCurrent._chbstatus.getTop()
                                    + mostCurrent._chbstatus.getHeight());
                            // Rows stack by _rowtop. Example: a 120 px row panel and a 2%y gap of
                            // 30 px put the next row at 150 px. The inner panel height follows
                            // _rowtop so the view can scroll to the last row.
                            mostCurrent._scrl.getPanel().AddView(_p.getObject(), 0, _rowtop,
                                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                            _rowtop = _rowtop + mostCurrent._pnlpatd.getHeight()
                                    + Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
                            mostCurrent._scrl.getPanel().setHeight(_rowtop);
                        }
                    }
                    break;
                }
                case 1: {
                    Common.LogImpl("268354131", "Back from Job:" + _j._jobname, 0);
                    Common.LogImpl("268354132", "Response from server: " + _res, 0);
                    JSONParser _parser = new JSONParser();
                    _parser.Initialize(_res);
                    // If parsing fails, _classnames keeps the empty list set in activity create
                    // and no classes are added.
                    try {
                        mostCurrent._classnames = _parser.NextArray();
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        Common.LogImpl("268354139", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                    }
                    if (mostCurrent._classnames.getSize() != 0) {
                        int last = mostCurrent._classnames.getSize() - 1;
                        for (int i = 0; i <= last; i++) {
                            Map _m1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) mostCurrent._classnames.Get(i));
                            // Entries follow the first entry added in activity create, which keeps
                            // the offset of one that _spnclass_itemclick relies on.
                            mostCurrent._spnclass.Add(BA.ObjectToString(_m1.Get("classname")));
                        }
                    }
                    break;
                }
                case 2: {
                    // The student rows are cleared and the spinner is reset to its placeholder
                    // only when an earlier list exists; on the first reply after _gdpanel_click
                    // the spinner already holds just the placeholder.
                    if (mostCurrent._atdcaselist.getSize() > 0) {
                        mostCurrent._atdcaselist.Clear();
                        mostCurrent._scrl.getPanel().RemoveAllViews();
                        _rowtop = 0;
                        mostCurrent._spn.Clear();
                        mostCurrent._spn.Add("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0627\u0631\u06cc\u062e \u0648 \u0633\u0627\u0639\u062a");
                    }
                    Common.LogImpl("268354193", "Back from Job:" + _j._jobname, 0);
                    Common.LogImpl("268354194", "Response from server: " + _res, 0);
                    JSONParser _parser = new JSONParser();
                    _parser.Initialize(_res);
                    // On a parse error the earlier list, possibly just cleared, stays in
                    // _atdcaselist.
                    try {
                        mostCurrent._atdcaselist = _parser.NextArray();
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        Common.LogImpl("268354201", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                    }
                    try {
                        if (mostCurrent._atdcaselist.getSize() != 0) {
                            int last = mostCurrent._atdcaselist.getSize() - 1;
                            for (int i = 0; i <= last; i++) {
                                Map _m1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) mostCurrent._atdcaselist.Get(i));
                                // The entry text is the weekday name, the converted date and the
                                // time1 value, joined with a fixed caption.
                                String _itemtext = _getpersiandayname(BA.ObjectToString(_m1.Get("date1")))
                                        + " "
                                        + _formatpersiandate(BA.ObjectToString(_m1.Get("date1")))
                                        + " \u0633\u0627\u0639\u062a: " + BA.ObjectToString(_m1.Get("time1"));
                                mostCurrent._spn.Add(_itemtext);
                            }
                        }
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        Common.LogImpl("268354222", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                    }
                    break;
                }
                case 3: {
                    // After a save the server text is shown and the same session is fetched again,
                    // so the rows reflect what was stored.
                    Common.Msgbox(BA.ObjectToCharSequence(_res),
                            BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc"),
                            mostCurrent.activityBA);
                    _loadcasedetails();
                    break;
                }
                case 4: {
                    Common.Msgbox(BA.ObjectToCharSequence(_res), BA.ObjectToCharSequence("\u062d\u0630\u0641"),
                            mostCurrent.activityBA);
                    // After a delete the student rows are cleared and the group's session list is
                    // fetched again, with the progress dialog shown.
                    mostCurrent._scrl.getPanel().RemoveAllViews();
                    _rowtop = 0;
                    httpjob _j1 = new httpjob();
                    _j1._initialize(processBA, "atdgd", getObject());
                    String _at = "id=" + BA.NumberToString(info._sessionid) + "&school="
                            + BA.NumberToString(info._schoolidyar) + "&gdid=" + BA.NumberToString(_selectedgdid)
                            + "&action=getatd";
                    _j1._poststring(info._requrl + "manageschool.php",
                            info._encoderequest(mostCurrent.activityBA, _at));
                    Common.ProgressDialogShow2(mostCurrent.activityBA,
                            BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                            false);
                    break;
                }
            }
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),
                    BA.ObjectToCharSequence("\u062e\u0637\u0627"), mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Runs once per process. The database and cursors are only created here; activity create opens
     * the database.
     */
    public static String _process_globals() throws Exception {
        _database = new SQL();
        _selectedgdid = 0;
        _gdcursor = new SQL.CursorWrapper();
        _pagecursor = new SQL.CursorWrapper();
        return "";
    }

    public static String _spn_itemclick(int _position, Object _value) throws Exception {
        // position 0 is the placeholder entry
        if (_position > 0) {
            // Example: position 3 reads entry 2 of _atdcaselist; its id becomes _selectedcaseid,
            // and that session's students are requested as an atd job.
            _selectedcaseid = (int) BA.ObjectToNumber(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (java.util.Map) mostCurrent._atdcaselist.Get(_position - 1))).Get("id"));
            httpjob _j = new httpjob();
            _j._initialize(processBA, "atd", getObject());
            String _requestatd = "id=" + BA.NumberToString(info._sessionid) + "&school="
                    + BA.NumberToString(info._schoolidyar) + "&id=" + BA.NumberToString(_selectedcaseid)
                    + "&action=getatdcase";
            _j._poststring(info._requrl + "manageschool.php",
                    info._encoderequest(mostCurrent.activityBA, _requestatd));
            Common.ProgressDialogShow2(mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                    false);
        }
        return "";
    }

    public static String _spnclass_itemclick(int _position, Object _value) throws Exception {
        try {
            // Spinner entries are offset by one from _classnames because of the entry added first
            // in activity create.
            // Position 0 lists the groups of every class.
            String _query = "SELECT * FROM gd";
            // Example: position 2 uses entry 1 of _classnames and filters the gd rows by its
            // classid.
            if (_position > 0) {
                int _classid = (int) BA.ObjectToNumber(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (java.util.Map) mostCurrent._classnames.Get(_position - 1))).Get("classid"));
                _query = "SELECT * FROM gd where classid=" + BA.NumberToString(_classid);
            }
            // The previous cursor is closed before it is replaced.
            if (_gdcursor.IsInitialized()) {
                _gdcursor.Close();
            }
            _gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database.ExecQuery(_query));
            // The panel is emptied and its height set to zero before redrawing, and the offset
            // starts again at 0.
            _gdrowtop = 0;
            mostCurrent._scrl1_gdpage.getPanel().RemoveAllViews();
            mostCurrent._scrl1_gdpage.getPanel().setHeight(0);
            int last = _gdcursor.getRowCount() - 1;
            for (int i = 0; i <= last; i++) {
                _gdcursor.setPosition(i);
                PanelWrapper _panel = new PanelWrapper();
                _panel.Initialize(mostCurrent.activityBA, "");
                _panel.LoadLayout("gdpanel", mostCurrent.activityBA);
                // Builds each panel the same way activity create does; each panel's tag gets its
                // gdid for _gdpanel_click.
                int _gdid = _gdcursor.GetInt("gdid");
                String _darsname = _gdcursor.GetString("darsname");
                String _classname = _gdcursor.GetString("classname");
                mostCurrent._gdpanel.setBackground(info._createcolor1(mostCurrent.activityBA, -1, 10,
                        Common.DipToCurrent(1), info._col).getObject());
                mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
                mostCurrent._gdpanel.setTag(_gdid);
                mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
                mostCurrent._scrl1_gdpage.getPanel().AddView(_panel.getObject(), 0, _gdrowtop,
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                        Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                // Example: a 90 px panel plus 5 dip places the next panel 90 px + 5 dip lower.
                _gdrowtop = _gdrowtop + mostCurrent._gdpanel.getHeight() + Common.DipToCurrent(5);
                mostCurrent._scrl1_gdpage.getPanel().setHeight(_gdrowtop);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("268288546", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Requests the students of _selectedcaseid again without touching the spinner; called after a
     * save.
     */
    public static String _loadcasedetails() throws Exception {
        httpjob _j = new httpjob();
        _j._initialize(processBA, "atd", getObject());
        String _requestatd = "id=" + BA.NumberToString(info._sessionid) + "&school=" + BA.NumberToString(info._schoolidyar)
                + "&id=" + BA.NumberToString(_selectedcaseid) + "&action=getatdcase";
        _j._poststring(info._requrl + "manageschool.php",
                info._encoderequest(mostCurrent.activityBA, _requestatd));
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                false);
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _pnlpatd_click() throws Exception {
        return "";
    }

    /**
     * A coroutine written as a state machine. resume runs first with state 0 and again with the
     * finished job when the wait ends. Each case sets the next state before acting, and -1 ends
     * it.
     */
    public static class ResumableSub_gettecherdg extends BA.ResumableSub {
        /**
         * Bounds for the insert loop: step 1 and limit size - 1, so an empty reply never enters
         * it.
         */
        int limit21;
        int step21;
        httpjob _j = null;
        String _gd = "";
        String _jobstring = "";
        String _res = "";
        JSONParser _parser = null;
        List _listofpersons3 = null;
        int _i = 0;
        Map _person = null;
        techeratd parent;

        public ResumableSub_gettecherdg(techeratd parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    // Posts a getgd1 request with the session id as teacherid to teacher.php,
                    // waits for jobdone and returns.
                    case 0:
                        state = 1;
                        _j = new httpjob();
                        _j._initialize(techeratd.processBA, "", techeratd.getObject());
                        _gd = "";
                        _gd = "teacherid=" + BA.NumberToString(info._sessionid) + "&action=getgd1";
                        _j._poststring(info._requrl + "teacher.php",
                                info._encoderequest(techeratd.mostCurrent.activityBA, _gd));
                        Common.WaitFor("jobdone", techeratd.processBA, this, _j);
                        // Replaces the state set above, so the resumed call lands in 15, which
                        // stores the job from result[0] and moves to 1.
                        state = 15;
                        return;
                    case 1:
                        state = 14;
                        // A failed job skips straight to cleanup in state 14.
                        if (_j._success) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _jobstring = info._decoderesponse(techeratd.mostCurrent.activityBA, _j._getstring().trim());
                        _res = "";
                        _res = _jobstring;
                        Common.LogImpl("269074957", "Back from Job:" + _j._jobname, 0);
                        Common.LogImpl("269074958", "Response from server: " + _res, 0);
                        _parser = new JSONParser();
                        _parser.Initialize(_res);
                        _listofpersons3 = new List();
                        _listofpersons3 = _parser.NextArray();
                        continue;
                    case 4:
                        state = 13;
                        // An empty array keeps the current gd rows and shows a toast; a non-empty
                        // one first clears the table.
                        if (_listofpersons3.getSize() == 0) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 13;
                        info._showtoast(techeratd.mostCurrent.activityBA,
                                "\u06af\u0631\u0648\u0647 \u062f\u0631\u0633\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                                true);
                        continue;
                    case 8:
                        state = 9;
                        // Old rows are deleted only once a non-empty reply is in hand, so a failed
                        // or empty reply leaves the cached groups in place.
                        techeratd._database.ExecNonQuery("DELETE FROM gd ");
                        continue;
                    case 9:
                        state = 12;
                        step21 = 1;
                        limit21 = _listofpersons3.getSize() - 1;
                        _i = 0;
                        state = 16;
                        continue;
                    case 11:
                        state = 17;
                        _person = new Map();
                        _person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _listofpersons3.Get(_i));
                        // Nine values in column order; an INSERT without a column list needs the
                        // gd table to have exactly these nine columns.
                        techeratd._database.ExecNonQuery2("INSERT INTO gd VALUES(?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{_person.Get("gdid"), _person.Get("teacherid"),
                                _person.Get("teacherfname"), _person.Get("teacherlname"), _person.Get("darsid"),
                                _person.Get("darsname"), _person.Get("unit"), _person.Get("classid"),
                                _person.Get("classname")}));
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = -1;
                        // Cleanup runs on success and failure alike: the dialog is hidden and the
                        // job released.
                        Common.ProgressDialogHide();
                        _j._release();
                        continue;
                    case 15:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 16:
                        state = 12;
                        // Loop test. With 3 persons the limit is 2, so the body in 11 runs for _i
                        // = 0, 1 and 2, and 17 advances _i.
                        if (step21 > 0 && _i <= limit21 || step21 < 0 && _i >= limit21) {
                            state = 11;
                        }
                        continue;
                    case 17:
                        state = 16;
                        _i = _i + 0 + step21;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * The create sequence as a state machine: it loads gdpage, opens the database, and fetches
     * groups from the server only when the gd table is empty. It then draws one panel per gd row
     * and starts the class list request.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        int limit35;
        int limit47;
        int step35;
        int step47;
        httpjob _j = null;
        String _go = "";
        String _jobstring = "";
        String _res = "";
        JSONParser _parser = null;
        List _listofpersons3 = null;
        int _i = 0;
        Map _person = null;
        PanelWrapper _panel = null;
        String _classname = "";
        String _darsname = "";
        int _gd = 0;
        httpjob _http177 = null;
        techeratd parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(techeratd parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        techeratd.mostCurrent._activity.LoadLayout("gdpage", techeratd.mostCurrent.activityBA);
                        // Initialized here so the size checks in _jobdone and the lookup in
                        // _spn_itemclick have a list to read.
                        techeratd.mostCurrent._atdcaselist.Initialize();
                        continue;
                    case 1:
                        state = 4;
                        // The process-wide database is opened only once, and later creations reuse
                        // it. The true flag creates the file if it is missing.
                        if (!techeratd._database.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        techeratd._database.Initialize(File.getDirInternal(), "syma2.db", true);
                        continue;
                    case 4:
                        state = 5;
                        techeratd.mostCurrent._atdlist.Initialize();
                        if (techeratd._gdcursor.IsInitialized()) {
                            techeratd._gdcursor.Close();
                        }
                        // This cursor drives both the emptiness test and the drawing loop.
                        techeratd._gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                techeratd._database.ExecQuery("SELECT * FROM gd"));
                        continue;
                    case 5:
                        state = 28;
                        // no cached groups yet: fetch them from the server
                        if (techeratd._gdcursor.getRowCount() < 1) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        Common.ProgressDialogShow(techeratd.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."));
                        _j = new httpjob();
                        _j._initialize(techeratd.processBA, "", techeratd.getObject());
                        _go = "";
                        continue;
                    case 8:
                        state = 13;
                        // User type 2 sends the session id as teacherid to teacher.php; any other
                        // type sends the school id to manageschool.php.
                        if (info._usertype == 2) {
                            state = 10;
                        } else {
                            state = 12;
                        }
                        continue;
                    case 10:
                        state = 13;
                        _go = "teacherid=" + BA.NumberToString(info._sessionid) + "&action=getgd1";
                        _j._poststring(info._requrl + "teacher.php",
                                info._encoderequest(techeratd.mostCurrent.activityBA, _go));
                        continue;
                    case 12:
                        state = 13;
                        _go = "schoolid=" + BA.NumberToString(info._schoolidyar) + "&action=getgd1";
                        _j._poststring(info._requrl + "manageschool.php",
                                info._encoderequest(techeratd.mostCurrent.activityBA, _go));
                        continue;
                    case 13:
                        state = 14;
                        // Waits for the job. On resume, state 38 takes the job from result[0]
                        // before 14 checks success.
                        Common.WaitFor("jobdone", techeratd.processBA, this, _j);
                        state = 38;
                        return;
                    case 14:
                        state = 27;
                        if (_j._success) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        _jobstring = info._decoderesponse(techeratd.mostCurrent.activityBA, _j._getstring().trim());
                        _res = "";
                        _res = _jobstring;
                        Common.LogImpl("268026398", "Back from Job:" + _j._jobname, 0);
                        Common.LogImpl("268026399", "Response from server: " + _res, 0);
                        _parser = new JSONParser();
                        _parser.Initialize(_res);
                        _listofpersons3 = new List();
                        _listofpersons3 = _parser.NextArray();
                        continue;
                    case 17:
                        state = 26;
                        // An empty reply shows a toast and keeps the table; a non-empty one clears
                        // and refills it.
                        if (_listofpersons3.getSize() == 0) {
                            state = 19;
                        } else {
                            state = 21;
                        }
                        continue;
                    case 19:
                        state = 26;
                        info._showtoast(techeratd.mostCurrent.activityBA,
                                "\u06af\u0631\u0648\u0647 \u062f\u0631\u0633\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                                true);
                        continue;
                    case 21:
                        state = 22;
                        // Cleared only after a non-empty reply.
                        techeratd._database.ExecNonQuery("DELETE FROM gd ");
                        continue;
                    case 22:
                        state = 25;
                        step35 = 1;
                        limit35 = _listofpersons3.getSize() - 1;
                        _i = 0;
                        state = 39;
                        continue;
                    case 24:
                        state = 40;
                        _person = new Map();
                        _person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _listofpersons3.Get(_i));
                        techeratd._database.ExecNonQuery2("INSERT INTO gd VALUES(?,?,?,?,?,?,?,?,?)",
                                Common.ArrayToList(new Object[]{_person.Get("gdid"), _person.Get("teacherid"),
                                _person.Get("teacherfname"), _person.Get("teacherlname"), _person.Get("darsid"),
                                _person.Get("darsname"), _person.Get("unit"), _person.Get("classid"),
                                _person.Get("classname")}));
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 27;
                        continue;
                    case 27:
                        state = 28;
                        // Also reached on failure: the dialog is closed, the job released and the
                        // gd cursor reopened, so the drawing loop sees whatever rows were just
                        // inserted, or none.
                        Common.ProgressDialogHide();
                        _j._release();
                        techeratd._gdcursor.Close();
                        techeratd._gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                techeratd._database.ExecQuery("SELECT * FROM gd"));
                        continue;
                    case 28:
                        state = 31;
                        step47 = 1;
                        // Drawing loop over every gd row; for example, 4 rows give _i from 0 to 3.
                        // With no rows only the height is set.
                        limit47 = techeratd._gdcursor.getRowCount() - 1;
                        _i = 0;
                        state = 41;
                        continue;
                    case 30:
                        state = 42;
                        techeratd.mostCurrent._classlist.Initialize();
                        techeratd._gdcursor.setPosition(_i);
                        _panel = new PanelWrapper();
                        _panel.Initialize(techeratd.mostCurrent.activityBA, "");
                        _panel.LoadLayout("gdpanel", techeratd.mostCurrent.activityBA);
                        _classname = "";
                        _darsname = "";
                        _gd = 0;
                        // The panel's tag gets the row's gdid, which _gdpanel_click reads back.
                        // LoadLayout has just rebound _gdpanel and its labels to this panel.
                        _gd = techeratd._gdcursor.GetInt("gdid");
                        _darsname = techeratd._gdcursor.GetString("darsname");
                        _classname = techeratd._gdcursor.GetString("classname");
                        techeratd.mostCurrent._gdpanel.setBackground(info._createcolor1(techeratd.mostCurrent.activityBA,
                                -1, 10, Common.DipToCurrent(1), info._col).getObject());
                        techeratd.mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
                        techeratd.mostCurrent._gdpanel.setTag(_gd);
                        techeratd.mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
                        techeratd.mostCurrent._scrl1_gdpage.getPanel().AddView(_panel.getObject(), 0,
                                techeratd._gdrowtop,
                                Common.PerXToCurrent(100.0F, techeratd.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, techeratd.mostCurrent.activityBA));
                        // _gdrowtop starts at 0 here because _globals ran before activity create.
                        techeratd._gdrowtop = techeratd._gdrowtop + techeratd.mostCurrent._gdpanel.getHeight()
                                + Common.DipToCurrent(5);
                        techeratd.mostCurrent._scrl1_gdpage.getPanel().setHeight(techeratd._gdrowtop);
                        continue;
                    case 31:
                        state = 32;
                        techeratd.mostCurrent._scrl1_gdpage.getPanel().setHeight(techeratd._gdrowtop);
                        continue;
                    case 32:
                        state = 37;
                        // The class filter spinner is made visible only for user types above 1.
                        if (info._usertype > 1) {
                            state = 34;
                        }
                        continue;
                    case 34:
                        state = 37;
                        techeratd.mostCurrent._spnclass.setVisible(true);
                        continue;
                    case 37:
                        state = -1;
                        techeratd.mostCurrent._spnclass.setDropdownBackgroundColor(-1);
                        techeratd.mostCurrent._spnclass.setDropdownTextColor(info._col);
                        techeratd.mostCurrent._spnclass.setTextColor(info._text);
                        // The first entry is the unfiltered choice at position 0 in
                        // _spnclass_itemclick; the classlist reply appends the class names after
                        // it.
                        techeratd.mostCurrent._spnclass.Add("\u0647\u0645\u0647 \u06a9\u0644\u0627\u0633 \u0647\u0627");
                        techeratd.mostCurrent._classnames.Initialize();
                        // The class list uses the named job classlist, so _jobdone handles its
                        // reply instead of this sequence, which ends after posting.
                        _http177 = new httpjob();
                        _http177._initialize(techeratd.processBA, "classlist", techeratd.getObject());
                        _go = "";
                        _go = "school=" + BA.NumberToString(info._schoolidyar) + "&action=classlist";
                        _http177._poststring(info._requrl + "manageschool.php",
                                info._encoderequest(techeratd.mostCurrent.activityBA, _go));
                        Common.ProgressDialogShow2(techeratd.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."),
                                false);
                        continue;
                    case 38:
                        state = 14;
                        _j = (httpjob) result[0];
                        continue;
                    case 39:
                        state = 25;
                        if (step35 > 0 && _i <= limit35 || step35 < 0 && _i >= limit35) {
                            state = 24;
                        }
                        continue;
                    case 40:
                        state = 39;
                        _i = _i + 0 + step35;
                        continue;
                    case 41:
                        state = 31;
                        if (step47 > 0 && _i <= limit47 || step47 < 0 && _i >= limit47) {
                            state = 30;
                        }
                        continue;
                    case 42:
                        state = 41;
                        _i = _i + 0 + step47;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Raises activity_resume on the main thread after a later onResume, holding the activity only
     * weakly.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            techeratd mostCurrent = techeratd.mostCurrent;
            // Does nothing if another instance, or none, became current after the post.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                techeratd.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (techeratd) Resume **");
                if (mostCurrent != techeratd.mostCurrent) {
                    return;
                }
                techeratd.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress for one key. As a Runnable it serves the delayed back key, storing
     * the code in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) techeratd.processBA.raiseEvent2(techeratd.this._activity, false, "activity_keypress",
                    false, keyCode);
            // Only an explicit false lets the key through: back then finishes the activity and is
            // consumed, and other keys return false for default handling. A null or true result
            // consumes the key.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    techeratd.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * One listener per menu item. The item's title is passed as the sender, and the raised event
     * is <eventName>_click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            techeratd.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then fixes the layout params to
     * the measured size and calls afterFirstLayout once. It stops if the flag is already set or no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (techeratd.afterFirstLayout) {
                return;
            }
            if (techeratd.mostCurrent == null) {
                return;
            }
            if (techeratd.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Sets the root's layout params to the measured pixel size before any layout file is
            // loaded.
            techeratd.mostCurrent.layout.getLayoutParams().height = techeratd.mostCurrent.layout.getHeight();
            techeratd.mostCurrent.layout.getLayoutParams().width = techeratd.mostCurrent.layout.getWidth();
            techeratd.afterFirstLayout = true;
            techeratd.mostCurrent.afterFirstLayout();
        }
    }
}
