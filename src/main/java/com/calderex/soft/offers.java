/*
 * Runs the offers screen, which lists offers fetched from a server, shows one offer with its
 * answer, and lets the user send an answer or write a new offer. The Android lifecycle methods
 * create one process-wide BA and one activity BA per instance. They wait until the root layout has
 * a size, then raise script events such as activity_create, which the static underscore methods
 * handle. Each network action posts an encoded query to offer.php through an httpjob, and every
 * reply comes back to _jobdone, which picks its branch by job name. Static state is shared across
 * instances: mostCurrent, _offerlist, _top, and _backfrom, which records which overlay the Back
 * key should close.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * One instance is live at a time: onCreate and onResume set mostCurrent, and the static event
 * methods reach views and jobs only through mostCurrent.
 */
public class offers extends Activity implements B4AActivity {
    /**
     * Running y offset inside the scroll panel where the next offer row is placed; _globals resets
     * it to 0 and _jobdone increases it once per row.
     */
    public static int _top;
    /**
     * Offers parsed from the last getoffer reply, each element a map with id, title, date and
     * answer keys; _btnview_click searches it by id.
     */
    public static List _offerlist;
    // 0 = offer list, 1 = viewing an offer, 2 = writing a new offer
    public static int _backfrom;
    /**
     * Set by WaitForLayout once the root layout has a nonzero width, so afterFirstLayout runs only
     * once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but leaves the BA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * True until the first activity_create has been raised in this process, and passed to that
     * event as its first-time flag.
     */
    static boolean isFirst = true;
    public static offers mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * two instances never stay open together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created on the first onCreate of the process and reused afterwards; it holds the event subs
     * found by loadHtSubs.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists, so the lookup runs once per instance rather
     * than on every key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ImageViewWrapper _imgadd = null;
    public PanelWrapper _plntop = null;
    public PanelWrapper _pnloffer = null;
    public ScrollViewWrapper _scrloffer = null;
    /**
     * HTTP jobs for the three server calls, with job names getoffer, answer and setoffer; _jobdone
     * tells their replies apart by those names.
     */
    public httpjob _gettopic = null;
    public httpjob _answer = null;
    public httpjob _setoffer = null;
    public ButtonWrapper _btnview = null;
    public LabelWrapper _lbldate = null;
    public LabelWrapper _lbltitle2 = null;
    public LabelWrapper _lblstatus = null;
    public LabelWrapper _lbltitle = null;
    public PanelWrapper _paneloffer = null;
    public ButtonWrapper _btnsend = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _lblvdate = null;
    public LabelWrapper _lblvdes = null;
    public LabelWrapper _lblvstatus = null;
    public LabelWrapper _lblvtitle = null;
    public PanelWrapper _pnlviewoffer = null;
    public EditTextWrapper _txtanswer = null;
    public EditTextWrapper _txtanswer2 = null;
    public ButtonWrapper _btnsendw = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public PanelWrapper _pnlsetoffer = null;
    public EditTextWrapper _txttitle = null;
    public EditTextWrapper _txtdes = null;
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
     * Sets up the process BA on first use, or finishes a lingering earlier instance. It then
     * installs an empty BALayout and defers all script events until that layout has been measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.offers");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (offers).");
                p.finish();
            }
        }
        // Stays paused until afterFirstLayout or ResumeMessage clears it, so events raised before
        // the views exist are not delivered as resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE, and requestFeature must run before setContentView
        // or the platform throws.
        getWindow().requestFeature(1);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, polling starts 5 ms later; WaitForLayout then
        // reposts itself until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    /**
     * Runs once the root layout has a size. It builds the activity BA, runs process globals and
     * then _globals so the view wrappers exist, and raises activity_create and activity_resume in
     * that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending, so a stale
        // instance does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.offers");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering so the views loaded by this instance get ids from a fresh
        // sequence.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.offers", processBA, activityBA, _activity,
                    Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must be set before _globals and activity_create, because the handlers
        // read shared state such as _offerlist.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (offers) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another activity or finished this one, so resume is
        // raised only if this instance is still current.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (offers) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so the menu is rebuilt with items added
        // during activity_create; any reflection failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items before the options menu is built; onCreateOptionsMenu turns each one
     * into a real MenuItem.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button only when an activity_actionbarhomeclick handler exists.
     * A hook can take over the menu entirely, and with no collected items the method returns
     * false, so no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on the action
                        // bar when space allows.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased because sub names are looked up in lowercase, and a click
            // then raises "<name>_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * Turns the action bar home tap into the activity_actionbarhomeclick event and consumes it;
     * any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return offers.class;
    }

    /**
     * The order is hook, then the activity_keypress handler, then the default. Key 4 is
     * KEYCODE_BACK, and from API 18 Back is posted to the handler and reported as consumed at
     * once, with the script deciding afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys reach the script synchronously; if the script does not consume them, they
            // fall through to the platform.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null result from activity_keyup counts as consumed, so the platform sees the key only when
     * the handler returns false.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Pause is skipped for an instance that never finished its first layout or is no longer
     * current. Otherwise it dismisses open message boxes and raises activity_pause with the
     * finishing flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (offers) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (offers) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With dontPause set, the activity counts as still running, so mostCurrent keeps pointing
        // here.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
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

    /**
     * Posts activity_resume only when activityBA exists; on the first start afterFirstLayout
     * raises resume itself, so this avoids raising it twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which reaches _globals and recreates every view wrapper and HTTP
     * job for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult per permission; a grant result of 0 is
     * PERMISSION_GRANTED, so the flag is true only for granted ones.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[]{permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Runs initializeProcessGlobals on the package's main class through reflection; any failure,
     * such as a missing class, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the list layout and requests offers. _usertype 2 or 4 sends schoolid with action
     * getofferp and hides the add image. _usertype 0 or 1 sends senderid with action getoffer.
     * Any other value sends nothing, and the progress dialog stays open.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("offerscroll", mostCurrent.activityBA);
        // Without a connection, only a toast is shown and the scroll layout stays empty.
        if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) {
            Common.ProgressDialogShow2(mostCurrent.activityBA,
                    BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                    false);
            // The two user type checks are independent ifs, and each pair of values triggers one
            // request; the reply arrives in _jobdone as job getoffer.
            if (mostCurrent._info._usertype == 2 || mostCurrent._info._usertype == 4) {
                mostCurrent._imgadd.setVisible(false);
                mostCurrent._gettopic._initialize(processBA, "getoffer", offers.getObject());
                // The numeric ids need no URL encoding. The whole query string passes through
                // _encoderequest before posting.
                String _str = "schoolid=" + BA.NumberToString(mostCurrent._info._schoolidyar) + "&action=getofferp";
                mostCurrent._gettopic._poststring(mostCurrent._info._requrl + "offer.php",
                        mostCurrent._info._encoderequest(mostCurrent.activityBA, _str));
            }
            if (mostCurrent._info._usertype == 0 || mostCurrent._info._usertype == 1) {
                mostCurrent._gettopic._initialize(processBA, "getoffer", offers.getObject());
                String _str = "senderid=" + BA.NumberToString(mostCurrent._info._sessionid) + "&action=getoffer";
                mostCurrent._gettopic._poststring(mostCurrent._info._requrl + "offer.php",
                        mostCurrent._info._encoderequest(mostCurrent.activityBA, _str));
            }
        } else {
            mostCurrent._info._showtoast(mostCurrent.activityBA,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",
                    false);
        }
        return "";
    }

    /**
     * Back first closes whichever overlay _backfrom names and returns true, so the activity stays
     * open. With no overlay (state 0) it finishes the activity and returns false, and
     * HandleKeyDelayed then also calls finish for key 4.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            if (_backfrom == 1) {
                mostCurrent._pnlviewoffer.RemoveView();
                _backfrom = 0;
                return true;
            } else if (_backfrom == 2) {
                mostCurrent._pnlsetoffer.RemoveView();
                _backfrom = 0;
                return true;
            } else {
                mostCurrent._activity.Finish();
            }
        }
        return false;
    }

    /**
     * Posts the answer for the offer currently shown. The offer id comes from the answer field's
     * tag, which _btnview_click sets.
     */
    public static String _btnsend_click() throws Exception {
        if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) {
            // The text must have at least 6 characters; for example, "thanks" passes, while a
            // 5-character reply only gets a toast.
            if (mostCurrent._txtanswer.getText().length() > 5) {
                mostCurrent._answer._initialize(processBA, "answer", offers.getObject());
                // Both the id and the answer text are URL-encoded in UTF-8 before the query as a
                // whole goes through _encoderequest.
                String _str = "id=" + URLEncoder.encode(BA.ObjectToString(mostCurrent._txtanswer.getTag()), "UTF-8")
                        + "&answer=" + URLEncoder.encode(mostCurrent._txtanswer.getText(), "UTF-8")
                        + "&action=answer";
                mostCurrent._answer._poststring(mostCurrent._info._requrl + "offer.php",
                        mostCurrent._info._encoderequest(mostCurrent.activityBA, _str));
                Common.ProgressDialogShow2(mostCurrent.activityBA,
                        BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                        false);
            } else {
                mostCurrent._info._showtoast(mostCurrent.activityBA,
                        "\u067e\u0627\u0633\u062e \u0628\u0627\u06cc\u062f \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 5 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f",
                        true);
            }
        } else {
            mostCurrent._info._showtoast(mostCurrent.activityBA,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",
                    false);
        }
        return "";
    }

    /**
     * Sends a new offer built from the title and description fields, with the sender and school
     * ids; the reply arrives in _jobdone as job setoffer.
     */
    public static String _btnsendw_click() throws Exception {
        if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) {
            // Both fields must be non-empty; a field holding only spaces still passes this check.
            if (!mostCurrent._txttitle.getText().equals("") && !mostCurrent._txtdes.getText().equals("")) {
                mostCurrent._setoffer._initialize(processBA, "setoffer", offers.getObject());
                String _str = "title=" + URLEncoder.encode(mostCurrent._txttitle.getText(), "UTF-8")
                        + "&des=" + URLEncoder.encode(mostCurrent._txtdes.getText(), "UTF-8")
                        + "&action=setoffer&senderid=" + BA.NumberToString(mostCurrent._info._sessionid)
                        + "&schoolid=" + BA.NumberToString(mostCurrent._info._schoolidyar);
                mostCurrent._setoffer._poststring(mostCurrent._info._requrl + "offer.php",
                        mostCurrent._info._encoderequest(mostCurrent.activityBA, _str));
                Common.ProgressDialogShow2(mostCurrent.activityBA,
                        BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                        false);
            } else {
                mostCurrent._info._showtoast(mostCurrent.activityBA,
                        "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f...",
                        false);
            }
        } else {
            mostCurrent._info._showtoast(mostCurrent.activityBA,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a...",
                    false);
        }
        return "";
    }

    /**
     * Finds the offer whose id equals the tag of the tapped View button and loads the viewoffer
     * layout over the list. The tag was set from the same map's id in _jobdone, so equals compares
     * like types.
     */
    public static String _btnview_click() throws Exception {
        ButtonWrapper _b = new ButtonWrapper();
        _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        // Scans the whole list without stopping at the first match, so every entry with a matching
        // id loads and fills the layout.
        final int limit = _offerlist.getSize() - 1;
        for (int _i = 0; _i <= limit; _i++) {
            Map _item = new Map();
            _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _offerlist.Get(_i));
            if (_item.Get("id").equals(_b.getTag())) {
                mostCurrent._activity.LoadLayout("viewoffer", mostCurrent.activityBA);
                Phone _ph = new Phone();
                mostCurrent._txtanswer.setBackground(_ph.GetResourceDrawable(android.R.drawable.editbox_background_normal));
                _backfrom = 1;
                // For _usertype 0 or 1, the answer field is read-only and the send button is
                // hidden.
                if (mostCurrent._info._usertype == 0 || mostCurrent._info._usertype == 1) {
                    mostCurrent._btnsend.setVisible(false);
                    mostCurrent._txtanswer.setEnabled(false);
                }
                mostCurrent._lblvdes.setText(BA.ObjectToCharSequence(_item.Get("des")));
                mostCurrent._lblvtitle.setText(BA.ObjectToCharSequence(_item.Get("title")));
                PersianDate _pd = new PersianDate();
                String _str1 = BA.ObjectToString(_item.Get("date"));
                // The date string is cut by position, so it must have at least 10 characters with
                // single-character separators at indexes 4 and 7. For example, "2023-08-07" gives
                // 2023, 8 and 7, which PersianDate formats with "/".
                mostCurrent._lblvdate.setText(BA.ObjectToCharSequence(_pd.getDate(
                        (int) Double.parseDouble(_str1.substring(0, 4)),
                        (int) Double.parseDouble(_str1.substring(5, 7)),
                        (int) Double.parseDouble(_str1.substring(8, 10)), "/")));
                mostCurrent._txtanswer.setText(BA.ObjectToCharSequence(_item.Get("answer")));
                // Keeps the offer id on the answer field so _btnsend_click knows which offer the
                // answer belongs to.
                mostCurrent._txtanswer.setTag(_item.Get("id"));
            }
        }
        return "";
    }

    /**
     * Creates fresh wrappers for every view and HTTP job of this instance and resets _top and
     * _backfrom to 0. It runs before activity_create, so the handlers never see the previous
     * instance's views.
     */
    public static String _globals() throws Exception {
        mostCurrent._imgadd = new ImageViewWrapper();
        mostCurrent._plntop = new PanelWrapper();
        mostCurrent._pnloffer = new PanelWrapper();
        mostCurrent._scrloffer = new ScrollViewWrapper();
        mostCurrent._gettopic = new httpjob();
        mostCurrent._answer = new httpjob();
        mostCurrent._setoffer = new httpjob();
        mostCurrent._btnview = new ButtonWrapper();
        mostCurrent._lbldate = new LabelWrapper();
        mostCurrent._lbltitle2 = new LabelWrapper();
        mostCurrent._lblstatus = new LabelWrapper();
        mostCurrent._lbltitle = new LabelWrapper();
        mostCurrent._paneloffer = new PanelWrapper();
        _top = 0;
        mostCurrent._btnsend = new ButtonWrapper();
        mostCurrent._label5 = new LabelWrapper();
        mostCurrent._lblvdate = new LabelWrapper();
        mostCurrent._lblvdes = new LabelWrapper();
        mostCurrent._lblvstatus = new LabelWrapper();
        mostCurrent._lblvtitle = new LabelWrapper();
        mostCurrent._pnlviewoffer = new PanelWrapper();
        mostCurrent._txtanswer = new EditTextWrapper();
        _backfrom = 0;
        mostCurrent._txtanswer2 = new EditTextWrapper();
        mostCurrent._btnsendw = new ButtonWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._label2 = new LabelWrapper();
        mostCurrent._pnlsetoffer = new PanelWrapper();
        mostCurrent._txttitle = new EditTextWrapper();
        mostCurrent._txtdes = new EditTextWrapper();
        return "";
    }

    /**
     * Loads the new-offer form over the list and sets _backfrom to 2, so Back removes the form
     * instead of closing the screen.
     */
    public static String _imgadd_click() throws Exception {
        mostCurrent._activity.LoadLayout("setoffer", mostCurrent.activityBA);
        Phone _ph = new Phone();
        mostCurrent._txttitle.setBackground(_ph.GetResourceDrawable(android.R.drawable.editbox_background_normal));
        Phone _ph2 = new Phone();
        mostCurrent._txtdes.setBackground(_ph2.GetResourceDrawable(android.R.drawable.editbox_background_normal));
        _backfrom = 2;
        return "";
    }

    /**
     * Handles the replies of all three jobs. It hides the progress dialog first, decodes the body
     * on success, and picks a branch by job name; a name outside the three matches no case and
     * does nothing further.
     */
    public static String _jobdone(httpjob _job) throws Exception {
        Common.ProgressDialogHide();
        if (_job._success) {
            Common.LogImpl("244695555", _job._getstring().trim(), 0);
            String _strjson = mostCurrent._info._decoderesponse(mostCurrent.activityBA, _job._getstring().trim());
            switch (BA.switchObjectToInt(_job._jobname, "getoffer", "setoffer", "answer")) {
                case 0: {
                    Common.LogImpl("244695563", "Back from Job:" + _job._jobname, 0);
                    Common.LogImpl("244695564", "Response from server: " + _strjson, 0);
                    JSONParser _j = new JSONParser();
                    _j.Initialize(_strjson);
                    // The decoded reply must be a JSON array at its top level; _offerlist is
                    // replaced by the new array on every getoffer reply.
                    _offerlist = _j.NextArray();
                    if (_offerlist.getSize() == 0) {
                        mostCurrent._info._showtoast(mostCurrent.activityBA,
                                "\u0645\u0648\u0631\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                                true);
                    } else {
                        final int limit = _offerlist.getSize() - 1;
                        for (int _i = 0; _i <= limit; _i++) {
                            Map _item = new Map();
                            _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _offerlist.Get(_i));
                            PanelWrapper _pnlt = new PanelWrapper();
                            _pnlt.Initialize(mostCurrent.activityBA, "");
                            // The label and button fields are written right after each LoadLayout,
                            // so every write targets the views that load just bound for this row.
                            _pnlt.LoadLayout("paneloffer", mostCurrent.activityBA);
                            mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0639\u0646\u0648\u0627\u0646: "
                                    + BA.ObjectToString(_item.Get("title"))));
                            PersianDate _pd = new PersianDate();
                            String _str1 = BA.ObjectToString(_item.Get("date"));
                            mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_pd.getDate(
                                    (int) Double.parseDouble(_str1.substring(0, 4)),
                                    (int) Double.parseDouble(_str1.substring(5, 7)),
                                    (int) Double.parseDouble(_str1.substring(8, 10)), "/")));
                            mostCurrent._btnview.setTag(_item.Get("id"));
                            // An answer string of 5 or more characters marks the row as answered;
                            // shorter answers leave the status label unchanged.
                            if (BA.ObjectToString(_item.Get("answer")).length() > 4) {
                                mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(
                                        "\u067e\u0627\u0633\u062e \u062f\u0627\u062f\u0647 \u0634\u062f\u0647"));
                            }
                            // Each row is placed at _top and sized to the full screen. For
                            // example, with a 200 px row panel and a 1000 px screen, 1% is 10 px,
                            // so rows start at 0, 210, 420, and the inner panel height becomes
                            // _top + 20.
                            mostCurrent._scrloffer.getPanel().AddView(_pnlt.getObject(), 0, _top,
                                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                            _top = _top + mostCurrent._paneloffer.getHeight()
                                    + Common.PerYToCurrent(1.0F, mostCurrent.activityBA);
                            mostCurrent._scrloffer.getPanel()
                                    .setHeight(_top + Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
                        }
                    }
                    break;
                }
                case 1: {
                    // The reply must be a number, and 1 means stored; text that cannot be parsed
                    // throws NumberFormatException out of the handler. On success only a toast is
                    // shown, and the form panel and _backfrom stay as they were.
                    if ((int) Double.parseDouble(_strjson) == 1) {
                        mostCurrent._info._showtoast(mostCurrent.activityBA, "\u062b\u0628\u062a \u0634\u062f", true);
                    } else {
                        mostCurrent._info._showtoast(mostCurrent.activityBA,
                                "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0633\u0631\u0648\u0631", true);
                    }
                    break;
                }
                case 2: {
                    if ((int) Double.parseDouble(_strjson) == 1) {
                        mostCurrent._info._showtoast(mostCurrent.activityBA, "\u062b\u0628\u062a \u0634\u062f", true);
                        // After a stored answer, the view overlay closes and the back state
                        // returns to the list.
                        mostCurrent._pnlviewoffer.RemoveView();
                        _backfrom = 0;
                    } else {
                        mostCurrent._info._showtoast(mostCurrent.activityBA,
                                "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0633\u0631\u0648\u0631", true);
                    }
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
     * Runs once per process and starts _offerlist as an empty List, so it is initialized even
     * before the first getoffer reply.
     */
    public static String _process_globals() throws Exception {
        _offerlist = new List();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Posted from onResume to raise activity_resume later. It holds the activity weakly and does
     * nothing if another instance has become current or this one is gone.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            offers mc = mostCurrent;
            if (mc == null || mc != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (offers) Resume **");
            // Checked again after the log line, so the event never reaches an instance that
            // stopped being current in between.
            if (mc != mostCurrent) {
                return;
            }
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Sends a key press to activity_keypress, either directly or when posted with kc set. A null
     * result counts as consumed; a false result for Back (4) finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) {
                return true;
            } else if (keyCode == 4) {
                finish();
                return true;
            }
            return false;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises "<eventName>_click" with the item title as sender, and always reports the
            // click as handled.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls the root layout every 5 ms until it has a nonzero width. It then fixes the layout
     * params to the measured size and calls afterFirstLayout on the current instance, once per
     * creation.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the measured height and width into the layout params, so later layout passes
            // keep the size the views were first loaded against.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
