/*
 * Runs a B4A activity screen that creates or edits one disciplinary case: a title, a description,
 * a cause and a date, sent to a server over HTTP. Android lifecycle callbacks forward to the
 * process-wide BA object, which raises the lowercase event subs further down (_activity_create,
 * _btnsabt_click, _jobdone and others) by name. The static _update flag selects the mode: 1 edits
 * the record whose id is _disciplinarycaseid, and any other value inserts a new one for
 * _studentid. _activity_create fills the form and the cause spinner from disciplinarycases._dclist
 * and _causelist. A date comes from the datepicker activity or from the inline picker panel, and
 * _setdate stores it in _selecteddate before the save button posts it.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class setdc extends Activity implements B4AActivity {
    /**
     * The live instance, kept static so the static event subs can reach the views through it.
     * onCreate and onResume set it, and onPause clears it unless dontPause is set, so a sub that
     * runs while the screen is paused sees null.
     */
    public static setdc mostCurrent;
    /**
     * Set false in onCreate and true once WaitForLayout sees a non-zero width, so the create
     * sequence runs only once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * Stays true until the first activity_create of the process has been raised, and is passed as
     * that event's first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Shared by every instance of this screen. It is built once in onCreate and survives
     * recreation, so the table of event subs is loaded only once.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It is null from onCreate until afterFirstLayout runs,
     * and onResume relies on that to tell whether create has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak handle to a paused instance that was not finishing, so a later onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * the process as paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of the sub-existence lookup; null means the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * 1 means edit the existing case _disciplinarycaseid; any other value makes save insert a new
     * case.
     */
    public static int _update = 0;
    public ButtonWrapper _btnaddci = null;
    public ButtonWrapper _btndate = null;
    public ButtonWrapper _btnsabt = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _lbldate = null;
    public PanelWrapper _pnlsetdc = null;
    public SpinnerWrapper _spnci = null;
    public EditTextWrapper _txtdes = null;
    public EditTextWrapper _txttitle = null;
    public static int _studentid = 0;
    /**
     * Holds the date string from _setdate, or the raw stored date in update mode. Save refuses to
     * post unless its length is above 1.
     */
    public static String _selecteddate = "";
    /**
     * Set from the chosen spinner item or from the edited record's "Causeid", and sent as causeid;
     * it stays 0 if neither sets it.
     */
    public static int _causeid = 0;
    public static int _disciplinarycaseid = 0;
    /**
     * A single job serves both save requests. Its name "setdc" routes the reply to case 0 of
     * _jobdone.
     */
    public httpjob _httpjob = null;
    public LabelWrapper _lyear = null;
    public LabelWrapper _lmonth = null;
    public LabelWrapper _lday = null;
    /**
     * Equals 1 while panel1 holds the inline picker; _activity_keypress reads it to close the
     * panel on back.
     */
    public static int _datepickershown = 0;
    /**
     * Picker month in the range 1–12. The day and year are read back from the text of lday and
     * lyear, not from these ints.
     */
    public static int _pickermonth = 0;
    public static int _pickeryear = 0;
    public static int _pickerday = 0;
    /**
     * Month labels indexed by month - 1, filled with "1" through "12" by _setdatefromint and
     * _formatdatefromint.
     */
    public List _monthnames = null;
    /**
     * Today's date encoded as year*10000+month*100+day by _gregoriantopersian; it is set in
     * _globals.
     */
    public static int _todaydate = 0;
    public PanelWrapper _panel1 = null;
    public ButtonWrapper _answer = null;
    public ButtonWrapper _daydown = null;
    public ButtonWrapper _dayup = null;
    public ButtonWrapper _monthdown = null;
    public ButtonWrapper _monthup = null;
    public PanelWrapper _pndp = null;
    public ButtonWrapper _yeardown = null;
    public ButtonWrapper _yearup = null;
    public LabelWrapper _label3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chbsms = null;
    public dateutils _dateutils = null;
    public scond _scond = null;
    public main _main = null;
    public splash _splash = null;
    public starter _starter = null;
    public login _login = null;
    public chat _chat = null;
    public info _info = null;
    public school _school = null;
    public teacher _teacher = null;
    public student _student = null;
    public newspage _newspage = null;
    public setting _setting = null;
    public activitygrades1 _activitygrades1 = null;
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
     * Re-posts itself every 5 ms until the root layout has a width. It then copies the measured
     * size into the layout params and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // A width of 0 means no layout pass has happened yet, so it waits another 5 ms.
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
     * Builds the per-instance BA and activity wrapper, runs both sets of globals, then raises
     * activity_create followed by activity_resume. An instance that is no longer mostCurrent
     * returns at once.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.setdc");
        // Gives the shared process BA a weak reference to the new activity BA.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the CREATE event hands the runtime this instance and both BA objects, and
        // the wrapper is then reinitialized. SHELL is raised only on the first create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.setdc", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must exist before activity_create runs, because it loads the layout into the
        // wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (setdc) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the event, so every later recreation passes false.
        isFirst = false;
        // If another instance became mostCurrent while activity_create ran, this one skips the
        // resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setdc) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection is used because invalidateOptionsMenu exists only from API 11. The call
        // rebuilds the menu from items added during create, and failures are only logged.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items lazily; onCreateOptionsMenu turns them into real menu entries.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a home-click sub exists. The reflective call
            // only logs a failure and does not stop menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // If no items were added, no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in
                        // the action bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul to match the lowercase sub names, and a
            // click raises "<name>_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home button is handled here; other items already have their own
        // click listeners.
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
        // Raised only when the sub exists, which avoids an event call on every focus change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return setdc.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order of handling: a hook first, then activity_keypress if that sub exists, then the
        // platform. On API 18 and later, back is posted to run after this call and is always
        // reported as handled. Other keys reach the platform only when the sub returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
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
     * A null or true result from activity_keypress consumes the key. False on back finishes the
     * activity, and false on any other key leaves the key unhandled. For example, back while the
     * picker panel is open returns true and only closes the panel.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        // Same rule as keypress: a null or true result from activity_keyup consumes the key.
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before layout raises no
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is closed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setdc) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setdc) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // A real pause marks the process paused and clears mostCurrent, so static subs stop
        // touching this instance's views.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not finishing remembers this instance, so a fresh onCreate can finish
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
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mostCurrent is set at once, but the resume event is posted so it runs after the current
        // message. It is posted only if create has already finished.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds a weak reference to the instance and drops the resume if another instance became
     * current, or this one paused, before the message ran.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setdc) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // The BA routes the result to whichever callback is waiting for it; the hook receives only
        // the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult. The flag is true when the
        // result is 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA and loads the sub table. Later
        // creations instead finish any earlier instance that is still alive.
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.setdc");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setdc).");
                // Finishing the earlier instance keeps a single live instance of this screen.
                p.finish();
            }
        }
        // The process stays marked paused until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView, so this line
        // must come first.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the previous activity BA until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when StarterHelper.startFromActivity returns
        // true; the helper receives wl as well.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            // The click raises "<event>_click" with the item title as the sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals by reflection, so process globals are set up
            // through main even when this screen starts first. Any failure is rethrown as a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Loads the "setdc" layout and colours the label and buttons from info._col. In update
        // mode it copies the matching record into the form, then fills the cause spinner.
        mostCurrent._activity.LoadLayout("setdc", mostCurrent.activityBA);
        mostCurrent._label3.setColor(info._col);
        mostCurrent._btndate.setBackground(info._createcolor1(mostCurrent.activityBA, info._col, 5, 0, 0).getObject());
        mostCurrent._btnsabt.setBackground(info._createcolor1(mostCurrent.activityBA, info._col, 5, 0, 0).getObject());
        Phone _p = new Phone();
        mostCurrent._txtdes.setBackground(_p.GetResourceDrawable(android.R.drawable.editbox_background_normal));
        Phone _p1 = new Phone();
        mostCurrent._txttitle.setBackground(_p1.GetResourceDrawable(android.R.drawable.editbox_background_normal));
        if (_update == 1) {
            // Every record is scanned without breaking early, so if several records share the id,
            // the last one wins.
            int _len = disciplinarycases._dclist.getSize() - 1;
            for (int _i = 0; _i <= _len; _i++) {
                Map _m = new Map();
                _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) disciplinarycases._dclist.Get(_i));
                if (_disciplinarycaseid == BA.ObjectToNumber(_m.Get("id"))) {
                    // The raw stored date is kept as the value to send, while the label shows a
                    // formatted version.
                    _selecteddate = BA.ObjectToString(_m.Get("date"));
                    PersianDate _date = new PersianDate();
                    String _s = BA.ObjectToString(_m.Get("date"));
                    // Expects yyyy, mm and dd at characters 0–3, 5–6 and 8–9. For example,
                    // "2021-03-15" yields 2021, 3 and 15, which go to PersianDate.getDate with "/"
                    // as the separator.
                    mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_date.getDate((int) Double.parseDouble(_s.substring(0, 4)),
                            (int) Double.parseDouble(_s.substring(5, 7)),
                            (int) Double.parseDouble(_s.substring(8, 10)), "/")));
                    mostCurrent._txttitle.setText(BA.ObjectToCharSequence(_m.Get("title")));
                    mostCurrent._txtdes.setText(BA.ObjectToCharSequence(_m.Get("des")));
                    // The key is "Causeid" with a capital C, unlike the lowercase keys read above.
                    _causeid = (int) BA.ObjectToNumber(_m.Get("Causeid"));
                }
            }
        }
        // Position 0 holds a fixed placeholder that _spnci_itemclick ignores.
        mostCurrent._spnci.Add("\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u0646\u0648\u0627\u0646");
        mostCurrent._spnci.setDropdownBackgroundColor(info._col);
        mostCurrent._spnci.setDropdownTextColor(Common.Colors.White);
        mostCurrent._spnci.setTextColor(info._dx);
        // The loop walks _causelist from last to first, so causes appear in reverse order after
        // the placeholder, each as "id:name".
        for (int _i = disciplinarycases._causelist.getSize() - 1; _i >= 0; _i--) {
            Map _m = new Map();
            _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) disciplinarycases._causelist.Get(_i));
            mostCurrent._spnci.Add(BA.ObjectToString(_m.Get("id")) + ":" + BA.ObjectToString(_m.Get("name")));
        }
        return "";
    }

    /**
     * Returning false hands back to HandleKeyDelayed, which finishes the activity when the key is
     * back.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        // back closes the inline date picker instead of the activity
        if (_keycode == Common.KeyCodes.KEYCODE_BACK && _datepickershown == 1) {
            mostCurrent._panel1.RemoveView();
            _datepickershown = 0;
            return true;
        }
        return false;
    }

    public static String _afterdatepicker(String[] _date) throws Exception {
        // Expects [label text, year, month, day]. Index 0 is shown as it is, and indexes 1–3 go
        // through _setdate to become _selecteddate.
        mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_date[0]));
        _setdate((int) Double.parseDouble(_date[1]), (int) Double.parseDouble(_date[2]), (int) Double.parseDouble(_date[3]));
        return "";
    }

    public static String _btndate_click() throws Exception {
        Phone _p = new Phone();
        // The SDK version is read but the result is discarded.
        _p.getSdkVersion();
        // Sets info._hinttext to "setdc" before the datepicker activity opens.
        info._hinttext = "setdc";
        Common.StartActivity(processBA, datepicker.getObject());
        return "";
    }

    public static String _btnsabt_click() throws Exception {
        int _sms = 0;
        String _req;
        // With no connection only a toast is shown. Both modes require a non-empty title and
        // description and a _selecteddate longer than one character; otherwise a toast is shown
        // and nothing is posted. The reply arrives in _jobdone.
        if (info._checkinternet(mostCurrent.activityBA)) {
            if (_update == 1) {
                if (!mostCurrent._txttitle.getText().equals("") && !mostCurrent._txtdes.getText().equals("") && _selecteddate.length() > 1) {
                    mostCurrent._httpjob._initialize(processBA, "setdc", getObject());
                    // Update mode sends id, action=updatedc, title, des, dcdate and causeid to
                    // dc.php. Title and description are URL-encoded as UTF-8; the date and cause
                    // are sent as they are.
                    _req = "id=" + BA.NumberToString(_disciplinarycaseid) + "&action=updatedc&title=" + URLEncoder.encode(mostCurrent._txttitle.getText(), "UTF-8")
                            + "&des=" + URLEncoder.encode(mostCurrent._txtdes.getText(), "UTF-8") + "&dcdate=" + _selecteddate
                            + "&causeid=" + BA.NumberToString(_causeid);
                    // The whole form body goes through info._encoderequest before it is posted.
                    // The progress dialog stays up until _jobdone hides it.
                    mostCurrent._httpjob._poststring(info._requrl + "dc.php", info._encoderequest(mostCurrent.activityBA, _req));
                    Common.ProgressDialogShow(mostCurrent.activityBA,
                            BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
                } else {
                    info._showtoast(mostCurrent.activityBA,
                            "\u062f\u0627\u062f\u0647 \u0647\u0627 \u0648 \u062a\u0627\u0631\u06cc\u062e \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f",
                            false);
                }
            } else {
                if (!mostCurrent._txttitle.getText().equals("") && !mostCurrent._txtdes.getText().equals("") && _selecteddate.length() > 1) {
                    // The sms flag is 1 only when the checkbox is ticked, otherwise 0.
                    if (mostCurrent._chbsms.getChecked()) {
                        _sms = 1;
                    }
                    mostCurrent._httpjob._initialize(processBA, "setdc", getObject());
                    // Insert mode sends sid, tid from info._sessionid, action=setdc, title, des,
                    // dcdate, causeid and sms to manageschool.php, for example
                    // "sid=12&tid=5&action=setdc&…&causeid=3&sms=1".
                    _req = "sid=" + BA.NumberToString(_studentid) + "&tid=" + BA.NumberToString(info._sessionid)
                            + "&action=setdc&title=" + URLEncoder.encode(mostCurrent._txttitle.getText(), "UTF-8") + "&des=" + URLEncoder.encode(mostCurrent._txtdes.getText(), "UTF-8")
                            + "&dcdate=" + _selecteddate + "&causeid=" + BA.NumberToString(_causeid)
                            + "&sms=" + BA.NumberToString(_sms);
                    mostCurrent._httpjob._poststring(info._requrl + "manageschool.php", info._encoderequest(mostCurrent.activityBA, _req));
                    Common.ProgressDialogShow(mostCurrent.activityBA,
                            BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
                } else {
                    info._showtoast(mostCurrent.activityBA,
                            "\u062f\u0627\u062f\u0647 \u0647\u0627 \u0648 \u062a\u0627\u0631\u06cc\u062e \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f",
                            false);
                }
            }
        } else {
            info._showtoast(mostCurrent.activityBA,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",
                    false);
        }
        return "";
    }

    public static String _showdatepicker() throws Exception {
        // Loads the datepicker layout into panel1 and adds it over the whole activity at 100% of
        // its width and height. It then sets _datepickershown so that back closes the panel.
        mostCurrent._panel1.Initialize(mostCurrent.activityBA, "panel1");
        mostCurrent._panel1.LoadLayout("datepicker", mostCurrent.activityBA);
        mostCurrent._activity.AddView(mostCurrent._panel1.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        _datepickershown = 1;
        return "";
    }

    public static String _daydown_click() throws Exception {
        // The comparison is on text, so the label must read exactly "1". Labels hold text, so
        // arithmetic goes through doubles, and the replace at the end turns "14.0" back into "14".
        if (mostCurrent._lday.getText().equals(BA.NumberToString(1))) {
            int _month = _pickermonth;
            // Day 1 wraps to a last day chosen from _pickermonth and the year's remainder mod 4:
            // 31 for months 1–6, 30 for 7–11, and 30 or 29 for month 12.
            if (_month < 7) {
                mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
            } else if (_month > 6 && _month < 12) {
                mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
            } else if (_pickermonth == 12) {
                // For example, year 1403 gives 1403 % 4 = 3, so the day becomes 30; year 1402
                // gives 2, so it becomes 29.
                if (Double.parseDouble(mostCurrent._lyear.getText()) % 4.0 == 3.0) {
                    mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
                } else {
                    mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
                }
            }
        } else {
            mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText()) - 1));
        }
        mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0", "")));
        return "";
    }

    public static String _dayup_click() throws Exception {
        // Wraps to 1 after 29 in month 12 when year % 4 is not 3, after 30 in months 7–12, and
        // after 31. For example, 1403, month 12, day "29" fails both tests, so the day becomes
        // "30".
        if (mostCurrent._lday.getText().equals(BA.NumberToString(29)) && _pickermonth == 12
                && Double.parseDouble(mostCurrent._lyear.getText()) % 4.0 != 3.0) {
            mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
        } else if (mostCurrent._lday.getText().equals(BA.NumberToString(30)) && _pickermonth > 6) {
            mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
        } else if (mostCurrent._lday.getText().equals(BA.NumberToString(31))) {
            mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
        } else {
            mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText()) + 1));
        }
        mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0", "")));
        return "";
    }

    public static String _parsespinnerid(String _sid) throws Exception {
        // Parses the text before the last colon, so "7:Late" gives "7". Text with no colon makes
        // substring(0, -1) throw StringIndexOutOfBoundsException.
        return BA.NumberToString((int) Double.parseDouble(_sid.substring(0, _sid.lastIndexOf(":"))));
    }

    public static String _extractspinnername(String _sname) throws Exception {
        // Returns the text after the last colon, so "7:Late" gives "Late". Text with no colon
        // comes back whole.
        return _sname.substring(_sname.lastIndexOf(":") + 1, _sname.length());
    }

    public static String _setdate(int _year, int _month, int _day) throws Exception {
        // Passes the year, month and day to ManamPersianDate.PersianToGregorian and keeps the
        // returned string as the date that save sends.
        _selecteddate = new ManamPersianDate().PersianToGregorian(_year, _month, _day);
        return "";
    }

    /**
     * Runs for each new instance, before activity_create. It recreates the view wrappers and
     * resets the date, cause and picker state, but leaves _update, _studentid and
     * _disciplinarycaseid untouched.
     */
    public static String _globals() throws Exception {
        mostCurrent._btnaddci = new ButtonWrapper();
        mostCurrent._btndate = new ButtonWrapper();
        mostCurrent._btnsabt = new ButtonWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._label2 = new LabelWrapper();
        mostCurrent._lbldate = new LabelWrapper();
        mostCurrent._pnlsetdc = new PanelWrapper();
        mostCurrent._spnci = new SpinnerWrapper();
        mostCurrent._txtdes = new EditTextWrapper();
        mostCurrent._txttitle = new EditTextWrapper();
        _selecteddate = "";
        _causeid = 0;
        mostCurrent._httpjob = new httpjob();
        mostCurrent._lyear = new LabelWrapper();
        mostCurrent._lmonth = new LabelWrapper();
        mostCurrent._lday = new LabelWrapper();
        _pickeryear = 0;
        _pickermonth = 0;
        _pickerday = 0;
        mostCurrent._monthnames = new List();
        // Today's Gregorian day of year and year are encoded through _gregoriantopersian.
        _todaydate = _gregoriantopersian(DateTime.GetDayOfYear(DateTime.getNow()), DateTime.GetYear(DateTime.getNow()));
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._answer = new ButtonWrapper();
        mostCurrent._daydown = new ButtonWrapper();
        mostCurrent._dayup = new ButtonWrapper();
        mostCurrent._monthdown = new ButtonWrapper();
        mostCurrent._monthup = new ButtonWrapper();
        mostCurrent._pndp = new PanelWrapper();
        mostCurrent._yeardown = new ButtonWrapper();
        mostCurrent._yearup = new ButtonWrapper();
        _datepickershown = 0;
        mostCurrent._label3 = new LabelWrapper();
        mostCurrent._chbsms = new CompoundButtonWrapper.CheckBoxWrapper();
        return "";
    }

    public static String _jobdone(httpjob _job) throws Exception {
        // The progress dialog is hidden first, whatever the outcome.
        Common.ProgressDialogHide();
        if (_job._success) {
            Common.LogImpl("256557571", _job._getstring().trim(), 0);
            // The reply is decoded with info._decoderesponse and must parse as a number. A
            // non-numeric reply makes parseDouble throw.
            String _astr = info._decoderesponse(mostCurrent.activityBA, _job._getstring().trim());
            // switchObjectToInt returns 0 for the name "setdc"; any other job name matches no case
            // and is ignored.
            switch (BA.switchObjectToInt(_job._jobname, "setdc")) {
                case 0: {
                    // A reply of 1 means saved. It asks disciplinarycases to run Label2_Click once
                    // that screen is active, then closes this one. Any other number shows an error
                    // toast.
                    if ((int) Double.parseDouble(_astr) == 1) {
                        info._showtoast(mostCurrent.activityBA,
                                "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f", true);
                        Common.CallSubDelayed(processBA, disciplinarycases.getObject(), "Label2_Click");
                        mostCurrent._activity.Finish();
                    } else {
                        info._showtoast(mostCurrent.activityBA,
                                "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0633\u0631\u0648\u0631", true);
                    }
                    break;
                }
            }
        } else {
            // A failed job shows a message box with a fixed title and text.
            Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),
                    BA.ObjectToCharSequence("\u062e\u0637\u0627"), mostCurrent.activityBA);
        }
        return "";
    }

    // Converts a Gregorian day of year and year to the encoded Persian date (see _encodedate).
    public static int _gregoriantopersian(int _dayofyear, int _year) throws Exception {
        // days since the Persian calendar epoch, split into 4-year cycles of 1461 days
        int _days = (int) (_dayofyear + (_year - 1) * 365.25) - 226899;
        // Worked example for day 80 of 2021: 80 + 2020*365.25 = 737885, and subtracting 226899
        // gives 510986. That is 349 cycles (509889 days) with remainder 1097, so the result is day
        // 1 of year 1400, encoded as 14000101.
        int _cycles = (int) (_days / 1461.0);
        // The remainder picks the year within the cycle: 0–365 is the first, 366–730 the second,
        // 731–1096 the third, and 1097 upward the fourth. Each branch subtracts the days of the
        // earlier years in the cycle.
        int _dayincycle = _days % 1461;
        int _persianyear = 0;
        if (_dayincycle < 366) {
            _persianyear = _cycles * 4 + 1;
        } else if (_dayincycle > 365 && _dayincycle < 731) {
            _dayincycle -= 365;
            _persianyear = _cycles * 4 + 2;
        } else if (_dayincycle > 730 && _dayincycle < 1097) {
            _dayincycle -= 730;
            _persianyear = _cycles * 4 + 3;
        } else if (_dayincycle > 1096) {
            _dayincycle -= 1096;
            _persianyear = _cycles * 4 + 4;
        } else {
            _dayincycle = 0;
        }
        return _encodedate(_dayincycle, _persianyear);
    }

    public static String _monthdown_click() throws Exception {
        // Wrapping from month 1 to 12 clamps the day to 30 when year % 4 is 3, and to 29
        // otherwise. Every other step leaves the day unchanged.
        if (_pickermonth == 1) {
            _pickermonth = 12;
            // _monthnames must already be filled, because Get(month - 1) reads the label for the
            // month.
            mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_pickermonth - 1)));
            if (Double.parseDouble(mostCurrent._lyear.getText()) % 4.0 == 3.0) {
                if (Double.parseDouble(mostCurrent._lday.getText()) > 30.0) {
                    mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
                }
            } else if (Double.parseDouble(mostCurrent._lday.getText()) > 29.0) {
                mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
            }
        } else {
            _pickermonth = _pickermonth - 1;
            mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_pickermonth - 1)));
        }
        return "";
    }

    public static String _monthup_click() throws Exception {
        // Wrapping from 12 to 1 needs no clamp. Entering months 7–11 clamps a day above 30 down to
        // 30; entering month 12 clamps a day above 29 to 29 unless year mod 4 is 3.
        if (_pickermonth == 12) {
            _pickermonth = 1;
            mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_pickermonth - 1)));
        } else {
            _pickermonth = _pickermonth + 1;
            mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_pickermonth - 1)));
            // For example, day 31 in month 6 moves to month 7 and is set to 30.
            if (_pickermonth > 6 && _pickermonth < 12 && Double.parseDouble(mostCurrent._lday.getText()) > 30.0) {
                mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
            } else if (_pickermonth == 12 && Double.parseDouble(mostCurrent._lyear.getText()) % 4.0 != 3.0
                    && Double.parseDouble(mostCurrent._lday.getText()) > 29.0) {
                mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
            }
        }
        // Removes the ".0" a double conversion may leave, so the day shows as a whole number.
        mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0", "")));
        return "";
    }

    public static String _p_oncancel() throws Exception {
        // Only logs the cancel.
        Common.LogImpl("256295425", "cancel", 0);
        return "";
    }

    public static String _p_ondateset(int _year, int _month, int _day) throws Exception {
        // Shows the date as year/month/day and stores it through _setdate; for example, 1402, 7
        // and 15 show as "1402/7/15".
        Common.LogImpl("256164353", BA.NumberToString(_year) + "/" + BA.NumberToString(_month) + "/" + BA.NumberToString(_day), 0);
        mostCurrent._lbldate.setText(BA.ObjectToCharSequence(BA.NumberToString(_year) + "/" + BA.NumberToString(_month) + "/"
                + BA.NumberToString(_day)));
        _setdate(_year, _month, _day);
        return "";
    }

    public static String _p_ondismiss() throws Exception {
        Common.LogImpl("256360961", "dismiss", 0);
        return "";
    }

    public static String _process_globals() throws Exception {
        // Resets the mode and id statics to 0 whenever the process globals are set up.
        _studentid = 0;
        _update = 0;
        _disciplinarycaseid = 0;
        return "";
    }

    // mydate is encoded as yyyymmdd
    public static String _setdatefromint(int _mydate) throws Exception {
        // The list is re-initialized first, so repeated calls do not add a second set of month
        // names.
        mostCurrent._monthnames.Initialize();
        mostCurrent._monthnames.AddAll(Common.ArrayToList(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"}));
        _pickerday = _mydate % 100;
        mostCurrent._lday.setText(BA.ObjectToCharSequence(_pickerday));
        double _d = _mydate;
        _pickermonth = (int) (_d / 100.0 % 100.0);
        mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_pickermonth - 1)));
        _pickeryear = (int) (_d / 10000.0);
        mostCurrent._lyear.setText(BA.ObjectToCharSequence(_pickeryear));
        mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0", "")));
        String _sdateformat = mostCurrent._lyear.getText() + "/" + mostCurrent._lmonth.getText() + "/" + mostCurrent._lday.getText();
        mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_sdateformat));
        _setdate((int) Double.parseDouble(mostCurrent._lyear.getText()),
                (int) Double.parseDouble(mostCurrent._lmonth.getText()),
                (int) Double.parseDouble(mostCurrent._lday.getText()));
        mostCurrent._panel1.RemoveView();
        _datepickershown = 0;
        return _sdateformat;
    }

    // mydate is encoded as yyyymmdd
    public static String _formatdatefromint(int _mydate) throws Exception {
        mostCurrent._monthnames.Initialize();
        mostCurrent._monthnames.AddAll(Common.ArrayToList(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"}));
        _pickerday = _mydate % 100;
        mostCurrent._lday.setText(BA.ObjectToCharSequence(_pickerday));
        double _d = _mydate;
        _pickermonth = (int) (_d / 100.0 % 100.0);
        mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_pickermonth - 1)));
        _pickeryear = (int) (_d / 10000.0);
        mostCurrent._lyear.setText(BA.ObjectToCharSequence(_pickeryear));
        mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0", "")));
        return mostCurrent._lyear.getText() + "/" + mostCurrent._lmonth.getText() + "/" + mostCurrent._lday.getText();
    }

    public static String _spnci_itemclick(int _position, Object _value) throws Exception {
        // The placeholder at position 0 changes nothing. Any other item copies its name into the
        // title field and its id into _causeid, so "7:Late" sets the title to "Late" and _causeid
        // to 7.
        if (_position != 0) {
            int _id = (int) Double.parseDouble(_parsespinnerid(BA.ObjectToString(_value)));
            mostCurrent._txttitle.setText(BA.ObjectToCharSequence(_extractspinnername(BA.ObjectToString(_value))));
            _causeid = _id;
        }
        return "";
    }

    public static String _showdayname(int _keycode) throws Exception {
        String _s;
        // Maps (keycode + 1) % 7 to one of seven fixed strings and shows it as a toast; for
        // example, 6 gives case 0. A keycode below -1 gives a negative remainder and an empty
        // toast.
        switch ((_keycode + 1) % 7) {
            case 0:
                _s = "\u0634\u0646\u0628\u0647";
                break;
            case 1:
                _s = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
                break;
            case 2:
                _s = "\u062f\u0648\u0634\u0646\u0628\u0647";
                break;
            case 3:
                _s = "\u0633\u0647 \u0634\u0646\u0628\u0647";
                break;
            case 4:
                _s = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
                break;
            case 5:
                _s = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
                break;
            case 6:
                _s = "\u062c\u0645\u0639\u0647";
                break;
            default:
                _s = "";
                break;
        }
        info._showtoast(mostCurrent.activityBA, _s, false);
        return "";
    }

    public static String _yeardown_click() throws Exception {
        // Number arithmetic on the label gives "1402.0", which the replace calls below turn back
        // into "1402".
        mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText()) - 1));
        // The test uses the year before the step. For example, 1403/12/30 stepped down gives 1402,
        // and (1402 + 1) % 4 = 3, so the day drops to 29.
        if (_pickermonth == 12 && (Double.parseDouble(mostCurrent._lyear.getText()) + 1.0) % 4.0 == 3.0
                && mostCurrent._lday.getText().equals(BA.NumberToString(30))) {
            mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
        }
        mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0", "")));
        mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0", "")));
        return "";
    }

    public static String _yearup_click() throws Exception {
        mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText()) + 1));
        // Mirrors _yeardown: the year before the step is new - 1. For example, 1403/12/30 stepped
        // up gives 1404, and the day drops to 29.
        if (_pickermonth == 12 && (Double.parseDouble(mostCurrent._lyear.getText()) - 1.0) % 4.0 == 3.0
                && mostCurrent._lday.getText().equals(BA.NumberToString(30))) {
            mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
        }
        mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0", "")));
        mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0", "")));
        return "";
    }

    /**
     * No work is done on pause; screen state stays in the statics.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * No work is done on resume; activity_create has already filled the form.
     */
    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _btnaddci_click() throws Exception {
        return "";
    }

    public static String _chbsms_checkedchange(boolean _checked) throws Exception {
        return "";
    }

    // Turns a day of the year into year * 10000 + month * 100 + day.
    public static int _encodedate(int _day, int _year) throws Exception {
        int _month = 0;
        // Months 1–6 span 31 days, months 7–11 span 30, and month 12 takes every day past 336. For
        // example, day 200 lies in 187–216, so it becomes month 7, day 200 - 186 = 14, and year
        // 1400 encodes as 14000714.
        if (_day < 32) {
            _month = 1;
        } else if (_day < 63 && _day > 31) {
            _month = 2;
            _day -= 31;
        } else if (_day < 94 && _day > 62) {
            _month = 3;
            _day -= 62;
        } else if (_day < 125 && _day > 93) {
            _month = 4;
            _day -= 93;
        } else if (_day < 156 && _day > 124) {
            _month = 5;
            _day -= 124;
        } else if (_day < 187 && _day > 155) {
            _month = 6;
            _day -= 155;
        } else if (_day < 217 && _day > 186) {
            _month = 7;
            _day -= 186;
        } else if (_day < 247 && _day > 216) {
            _month = 8;
            _day -= 216;
        } else if (_day < 277 && _day > 246) {
            _month = 9;
            _day -= 246;
        } else if (_day < 307 && _day > 276) {
            _month = 10;
            _day -= 276;
        } else if (_day < 337 && _day > 306) {
            _month = 11;
            _day -= 306;
        } else if (_day > 336) {
            _month = 12;
            _day -= 336;
        } else {
            _day = 0;
        }
        // The decimal packing keeps the value comparable as one int, since a later date gives a
        // larger number.
        return _year * 10000 + _month * 100 + _day;
    }
}
