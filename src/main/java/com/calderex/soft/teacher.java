/*
 * Runs a dashboard screen on the B4A runtime. Android lifecycle callbacks are forwarded to a
 * process-wide BA object, which raises named events such as activity_create, activity_resume and
 * activity_keypress. The static underscore-prefixed methods handle those events. Creation waits
 * until the root layout has a non-zero width. It then builds the per-activity BA, resets the view
 * globals and raises activity_create, which loads the layout, builds a right-side sliding menu and
 * a two-column grid of tappable tiles, and asks for two storage permissions one at a time. Tile
 * and menu taps start other activities, open a browser or show a dialog. State is shared through
 * static fields, chiefly mostCurrent, processBA and the SQL handle, so the static handlers work on
 * whichever instance mostCurrent holds.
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
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.StringUtils;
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

import com.maximussoft.circularimageview.CircularImageViewWrapper;

import de.amberhome.navdrawer.NavigationDrawer;
import de.torviro.MaterialDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class teacher extends Activity implements B4AActivity{
    /**
     * Process-wide SQL handle, created empty by _process_globals. Each handler that uses it opens
     * the internal database file on demand when the handle is not yet initialised, so the handle
     * outlives any single instance of this screen.
     */
    public static SQL _database;
	/**
	 * Set by WaitForLayout once the root layout has been measured. onCreate clears it, so each new
	 * instance waits for its own layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * True only until the first activity_create of this process has been raised. It is passed to
	 * activity_create as the first-time flag and gates the SHELL event.
	 */
	static boolean isFirst = true;
	/**
	 * The instance whose views the static handlers touch. onCreate and onResume set it, and
	 * onPause clears it unless dontPause is set. The handlers dereference it without a null check,
	 * so they must run only while an instance is current.
	 */
	public static teacher mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing. onCreate finishes it when a
     * different instance starts, and onDestroy clears it. Being weak, it does not stop that
     * activity from being collected.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Process-level BA, created by the first onCreate and reused by every later instance. It looks
	 * up this class's subs by name and raises events to them.
	 */
	public static BA processBA;
    private static boolean processGlobalsRun = false;
    /**
     * Wrapper around this Activity, built in afterFirstLayout. The "dashboard" layout is loaded
     * into it, and handlers call Finish on it.
     */
    ActivityWrapper _activity;
    /**
     * Per-instance BA bound to the root layout. It is null until afterFirstLayout runs, which
     * onResume uses to tell a fresh create from a real resume.
     */
    BA activityBA;
	BALayout layout;
    /**
     * Items registered through addMenuItem, in call order. The list is null until the first item
     * arrives.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists. It is null until the first key press, when
     * the lookup happens once.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same cache for activity_keyup, read by onKeyUp.
     */
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
    
/**
 * View wrappers used by the handlers below. _globals replaces every one with a fresh,
 * uninitialised wrapper before activity_create runs, so nothing carries over from an earlier
 * instance.
 */
public ImageViewWrapper _img1_teacherdash = null;
public ImageViewWrapper _img2_teacherdash = null;
public ButtonWrapper _btn1_dashboard = null;
public ImageViewWrapper _img_chat = null;
public ImageViewWrapper _img_grade = null;
public ImageViewWrapper _img_homework = null;
public ImageViewWrapper _img_iclass = null;
public ImageViewWrapper _img_quiz = null;
public ImageViewWrapper _img1_dashboard = null;
public ImageViewWrapper _img3_dashboard = null;
public ImageViewWrapper _img8_dashboard = null;
public ImageViewWrapper _img9_dashboard = null;
public LabelWrapper _lbl_chat = null;
public LabelWrapper _lbl_grade = null;
public LabelWrapper _lbl_homework = null;
public LabelWrapper _lbl_iclass = null;
public LabelWrapper _lbl_quiz = null;
public LabelWrapper _lbl1_dashboard = null;
public LabelWrapper _lbl10_dashboard = null;
public LabelWrapper _lbl11_dashboard = null;
public LabelWrapper _lbl2_dashboard = null;
public LabelWrapper _lbl3_dashboard = null;
public LabelWrapper _lbl5_dashboard = null;
public PanelWrapper _pnl1_dashboard = null;
public ImageViewWrapper _imgnews_dashboard = null;
public ButtonWrapper _btncheck = null;
public PanelWrapper _pnlcheckinternet = null;
public de.amberhome.navdrawer.NavigationDrawer navDrawer = null;
public PanelWrapper _pnltopbar = null;
public ImageViewWrapper _imgheader = null;
public LabelWrapper _lblheadername = null;
public LabelWrapper _lblheadertype = null;
public LabelWrapper _lblmenuitema = null;
public LabelWrapper _label7 = null;
public LabelWrapper _lblmenuitemd = null;
public LabelWrapper _lblmenuiteme = null;
public LabelWrapper _lblmenuitemf = null;
public LabelWrapper _lblmenuitemg = null;
public LabelWrapper _lblmenuitemh = null;
public LabelWrapper _lblnamemenu = null;
public LabelWrapper _lblmenuitemi = null;
public LabelWrapper _lblmenuitemj = null;
public LabelWrapper _lbltypemenu = null;
public LabelWrapper _lblmenuitemk = null;
public PanelWrapper _pnlmenu = null;
public PanelWrapper _pnltopmenu = null;
public PanelWrapper _pnlpic = null;
public ListViewWrapper _listmenu = null;
/**
 * The ten tile panels. _buildmenu initialises each with the event prefix pnldash1 to pnldash10, so
 * a tap reaches the matching _pnldashN_click.
 */
public PanelWrapper _pnldash1 = null;
public PanelWrapper _pnldash2 = null;
public PanelWrapper _pnldash3 = null;
public PanelWrapper _pnldash4 = null;
public PanelWrapper _pnldash5 = null;
public PanelWrapper _pnldash6 = null;
public PanelWrapper _pnldash7 = null;
public PanelWrapper _pnldash8 = null;
public PanelWrapper _pnldash9 = null;
public PanelWrapper _pnldash10 = null;
public ScrollViewWrapper _scrollview1 = null;
/**
 * Side menu sliding in from the right. _buildmenu builds it, the header label toggles it and the
 * back key hides it.
 */
public SlidingMenuWrapper slidingMenu = null;
public de.torviro.MaterialDialogBuilder dialogBuilder = null;
public anywheresoftware.b4a.objects.RuntimePermissions permissions = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.scond _scond = null;
public main _main = null;
public splash _splash = null;
public starter _starter = null;
public login _login = null;
public info _infomodule = null;
public school _school = null;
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
public techeratd _techeratd = null;
public uploadservice _uploadservice = null;
public viewweb _viewweb = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is built only by the first instance. A later instance reuses it and
        // instead finishes any earlier instance still alive, so only one stays open.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.teacher");
            // Indexes this class's methods so events can be raised to them by name.
            processBA.loadHtSubs(this.getClass());
            // Records the display density so sizes given in dips can be scaled to pixels.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (teacher).");
                p.finish();
            }
        }
        // Keeps the runtime treating the screen as paused until afterFirstLayout has finished
        // creating it and clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE, so no title bar is shown. It must be requested
        // before setContentView.
        getWindow().requestFeature(1);
        // Drops the previous instance's activity BA until afterFirstLayout publishes a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Cleared so the layout poll for this instance does not stop early on the previous
        // instance's flag.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll wl is handed to the starter-service helper. When the call returns true,
        // this method posts the first poll itself after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited. This stale one then
        // builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.teacher");
        // Published as a weak reference, so the shared process state never keeps a destroyed
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the numbering of ids given to views this instance creates in code.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The SHELL and CREATE events are raised, and the wrapper is re-initialised, only in the
        // runtime's shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.teacher", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters. Process globals come first, then the per-activity globals that replace
        // every view wrapper, then activity_create, which initialises and uses those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (teacher) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can finish this screen or let another instance become current. Checking
        // again stops resume from running for an instance that is no longer current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (teacher) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection. It
        // rebuilds the options menu with any items added during create, and a failure is only
        // printed.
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
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler for its click exists. The
            // call goes through reflection, and any failure is printed without stopping menu
            // creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the registered items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false shows no options menu when no items were registered.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item sits on the
                        // action bar when there is space. The call is reflective because the
                        // method exists only from API 11.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the runtime's culture to match the lower-case sub
            // names. For example, an item with event name Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button has the platform id android.R.id.home. It is consumed here
        // and forwarded as activity_actionbarhomeclick, and every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored, and true is always returned so the menu is shown.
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
        // The event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Routes one menu item's click to the sub named eventName_click, with the item's title as the
     * sender. It always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has been measured. It then fixes the layout's size
     * and calls afterFirstLayout once for the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A poll arriving after the work is done returns at once.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the first layout pass has not happened yet. The poll reposts
            // itself and checks again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured width and height into the layout params, so the root keeps this
            // exact size from then on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

/**
 * Looks up the main module from the package name and calls its initializeProcessGlobals by
 * reflection. Any failure is rethrown unchecked, which aborts the creation of this screen.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Create runs as a resumable state machine, so it can suspend at WaitFor for each permission
 * result and carry on later. The parent is null because every step reaches its state through
 * static fields.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
                   ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
                rsub.resume(processBA, null);
    }
/**
 * Each case is one step. The field state names the next step, and the loop keeps running steps
 * until one returns to wait or reaches -1. Path: 0 builds the screen, 1 prepares the list, 9 tests
 * the index, 3 requests and waits, 11 stores the result, 4 checks it, 6 refuses and finishes, and
 * 7 and 10 advance to the next permission, while 8 ends the sub.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(teacher parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
teacher parent;
boolean _firsttime;
/**
 * The permissions to walk, indexed by index3 up to groupLen3.
 */
Object[] group3;
int index3;
int groupLen3;
/**
 * Set to the requested name before each request, then overwritten with the name the result event
 * carries.
 */
String _permission = "";
boolean _result = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
teacher.mostCurrent._activity.LoadLayout("dashboard",teacher.mostCurrent.activityBA);
// Hands the root view, wrapped as a panel, to the info module's _resetfontscale before colours and
// sizes are applied.
info._resetfontscale(teacher.mostCurrent.activityBA,(PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(teacher.mostCurrent._activity.getObject()))));
teacher.mostCurrent._lbl1_dashboard.setColor(info._col);
teacher.mostCurrent._scrollview1.setColor(Colors.White);
// Both the scroll view and its inner panel are coloured, because the tiles are added to the inner
// panel.
teacher.mostCurrent._scrollview1.getPanel().setColor(Colors.White);
// Must follow LoadLayout, because _buildmenu adds the tiles to the scroll view that the layout
// provides and uses activityBA.
_buildmenu();
teacher.mostCurrent._lbl2_dashboard.setTypeface(TypefaceWrapper.getMATERIALICONS());
// The header label shows one glyph from the Material Icons font, at code point 59646. Tapping it
// toggles the side menu through _lbl2_dashboard_click.
teacher.mostCurrent._lbl2_dashboard.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59646))));
teacher.mostCurrent._lbl2_dashboard.setTextSize(30.0f);
break;

case 1:
// request the storage permissions one after another
this.state = 8;
group3 = new Object[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
index3 = 0;
groupLen3 = group3.length;
this.state = 9;
break;

case 3:
this.state = 4;
// Asks for one permission, then suspends until activity_permissionresult arrives. Without WaitFor,
// the loop would request the next permission before the user answered the first.
teacher.mostCurrent.permissions.CheckAndRequest(teacher.processBA,_permission);
Common.WaitFor("activity_permissionresult", teacher.processBA, this, null);
// The next resume enters state 11 with the event's parameters in result.
this.state = 11;
return;

case 4:
this.state = 7;
// A refused permission goes to state 6, which ends the screen. A granted one goes on to the next
// permission.
if (!_result) {
this.state = 6;
}
break;

case 6:
this.state = 7;
info._showtoast(teacher.mostCurrent.activityBA,"\u0628\u0631\u0627\u06cc \u0627\u062c\u0631\u0627\u06cc \u062f\u0631\u0633\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0627\u0633\u062a",true);
// Returning here stops the state machine, so no later permission is requested.
teacher.mostCurrent._activity.Finish();
return;

case 7:
this.state = 10;
break;

case 8:
// -1 makes the next loop pass return, which ends the sub.
this.state = -1;
break;

case 9:
this.state = 8;
// With the two permissions, index3 0 requests READ, 1 requests WRITE, and 2 reaches state 8 and
// ends.
if (index3 < groupLen3) {
this.state = 3;
_permission = BA.ObjectToString(group3[index3]);}
break;

case 10:
this.state = 9;
index3++;
break;

case 11:
this.state = 4;
// result[0] is the permission name and result[1] its grant flag, in the order
// onRequestPermissionsResult raises them.
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

default:
break;
}
}
}
}

/**
 * Back first closes an open side menu, and finishes the screen only when the menu is hidden.
 * Returning true marks back as handled, so HandleKeyDelayed does not finish the screen again. Any
 * other key returns false and gets the default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyCodes.KEYCODE_BACK) {
if (mostCurrent.slidingMenu.getVisible()) {
mostCurrent.slidingMenu.HideMenus();
 }else {
mostCurrent._activity.Finish();
 };
return true;
}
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
public static String  _btncheck_click() throws Exception{
return "";
}
/**
 * Calls Activity.finishAffinity on the context through JavaObject. That finishes the current
 * activity and the ones below it in the task that share its affinity.
 */
public static String  _exitapp() throws Exception{
JavaObject _j = new anywheresoftware.b4j.object.JavaObject();
_j.InitializeContext(processBA);
_j.RunMethod("finishAffinity",(Object[])(Common.Null));
return "";
}
/**
 * Builds the side menu and then the dashboard tiles. The menu has a header image, a circular
 * profile picture, name and type labels, and a list whose item values drive _panelmenu_itemclick.
 * It must run after LoadLayout and after _globals, since it initialises the wrappers _globals
 * created.
 */
public static String  _buildmenu() throws Exception{
mostCurrent.slidingMenu.Initialize(mostCurrent.activityBA,"Menu");
// A strip 34% of the screen wide stays visible beside the open menu, so the menu is 66% wide. The
// views added below use 100% minus 34% for the same reason.
mostCurrent.slidingMenu.setBehindOffset(Common.PerXToCurrent(34.0f, mostCurrent.activityBA));
// RIGHT mode makes the menu slide in from the right edge.
mostCurrent.slidingMenu.setMode(SlidingMenuWrapper.RIGHT);
ListViewWrapper _panelmenu = new ListViewWrapper();
ImageViewWrapper _imgbackground = new ImageViewWrapper();
_imgbackground.Initialize(mostCurrent.activityBA,"img");
_panelmenu.Initialize(mostCurrent.activityBA,"PanelMenu");
mostCurrent.slidingMenu.getMenu().setColor(Colors.White);
// The list has one shared row layout, so these settings apply to every item added below.
_panelmenu.getTwoLinesAndBitmap().Label.setGravity(Gravity.RIGHT);
_panelmenu.getTwoLinesAndBitmap().Label.setWidth(Common.PerXToCurrent(56.0f, mostCurrent.activityBA));
_panelmenu.getTwoLinesAndBitmap().ImageView.setWidth(Common.PerXToCurrent(8.0f, mostCurrent.activityBA));
// The icon is square, with its height equal to its 8% width. On a 1080 px wide screen the label
// spans 0 to about 605 px and the icon about 616 to 702 px, inside the roughly 713 px menu.
_panelmenu.getTwoLinesAndBitmap().ImageView.setHeight(_panelmenu.getTwoLinesAndBitmap().ImageView.getWidth());
_panelmenu.getTwoLinesAndBitmap().ImageView.setLeft(Common.PerXToCurrent(57.0f, mostCurrent.activityBA));
_panelmenu.getTwoLinesAndBitmap().ImageView.setTop(Common.DipToCurrent(16));
_panelmenu.getTwoLinesAndBitmap().Label.setLeft(0);
_panelmenu.getTwoLinesAndBitmap().Label.setTop(Common.DipToCurrent(21));
_panelmenu.getTwoLinesAndBitmap().Label.setHeight(Common.PerYToCurrent(8.0f, mostCurrent.activityBA));
_panelmenu.getTwoLinesAndBitmap().Label.setTextSize(16.0f);
_panelmenu.getTwoLinesAndBitmap().Label.setTextColor(info._text);
// Row height equals the label height, 8% of the screen height.
_panelmenu.getTwoLinesAndBitmap().setItemHeight(Common.PerYToCurrent(8.0f, mostCurrent.activityBA));
// The info module's helper sets the list divider to the info._bg colour, 1 dip high.
info._setdivider(mostCurrent.activityBA,_panelmenu,info._bg,Common.DipToCurrent(1));
_panelmenu.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_panelmenu.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_imgbackground.setBitmap(Common.LoadBitmap(File.getDirAssets(),"profilebackground.jpg").getObject());
// FILL stretches the background image to the size of its view.
_imgbackground.setGravity(Gravity.FILL);
// Declared without a value. Both branches below assign and style it before it is added to the
// menu.
CircularImageViewWrapper _profileimage;
// a stored picture is base64 text; shorter values mean there is none
if (info._profilepicture.length() > 10) {
File.InputStreamWrapper _in = new File.InputStreamWrapper();
StringUtils _su = new StringUtils();
byte[] _bytes = _su.DecodeBase64(info._profilepicture);
_in.InitializeFromBytesArray(_bytes,0,_bytes.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
// Initialize2 decodes the bitmap from the byte stream. The stream is closed once decoding is done.
_bmp.Initialize2(_in.getObject());
_in.Close();
_profileimage = new CircularImageViewWrapper();
BitmapDrawable _drawable = new BitmapDrawable();
_drawable.Initialize(_bmp.getObject());
// Initialised with processBA and an empty event name. The border and tint styling is the same in
// both branches.
_profileimage.Initialize(processBA,"");
_profileimage.setColor(Colors.Transparent);
_profileimage.setBorderWidth(Common.DipToCurrent(2));
_profileimage.setBorderColor(info._bg);
_profileimage.SetDrawable(_drawable);
 }else {
// Falls back to the user.png asset, styled the same way as a stored picture.
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),"user.png");
_profileimage = new CircularImageViewWrapper();
BitmapDrawable _drawable = new BitmapDrawable();
_drawable.Initialize(_bmp.getObject());
_profileimage.Initialize(processBA,"");
_profileimage.setColor(Colors.Transparent);
_profileimage.setBorderWidth(Common.DipToCurrent(2));
_profileimage.setBorderColor(info._bg);
_profileimage.SetDrawable(_drawable);
 };
// The name and type labels are created in code here and added to the menu header further down.
mostCurrent._lblnamemenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblnamemenu.setGravity(Gravity.CENTER);
mostCurrent._lblnamemenu.setTextColor(Colors.White);
mostCurrent._lblnamemenu.setTextSize(14.0f);
mostCurrent._lblnamemenu.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
// The name is the first name, a space, then the last name, all from the info module.
mostCurrent._lblnamemenu.setText(BA.ObjectToCharSequence(info._firstname + " " + info._lastname));
mostCurrent._lbltypemenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltypemenu.setGravity(Gravity.CENTER);
mostCurrent._lbltypemenu.setTextColor(Colors.White);
mostCurrent._lbltypemenu.setTextSize(12.0f);
mostCurrent._lbltypemenu.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
// Text is set only for info._usertype values 0 to 4. For any other value the label stays empty.
if (info._usertype == 0) {
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632"));
}
if (info._usertype == 1) {
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u0648\u0627\u0644\u062f\u06cc\u0646"));
}
if (info._usertype == 2) {
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u062f\u0628\u06cc\u0631"));
}
if (info._usertype == 3) {
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u067e\u0631\u0633\u0646\u0644"));
}
if (info._usertype == 4) {
mostCurrent._lbltypemenu.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631: \u0645\u062f\u06cc\u0631"));
}
// item values: 6 opens the settings, 7 signs out, a text value is opened as a link
// The home page item: the menu handler opens school for the value 1.
_panelmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc"),BA.ObjectToCharSequence(""),info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"home.png").getObject()),info._bg).getObject(),1);
// The suggestions box item (value 2 opens offers), and for counsellors (types 6 and 7) the
// counselling item (value 3 opens groups).
_panelmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u0627\u062a"),BA.ObjectToCharSequence(""),info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"newsadd.png").getObject()),info._bg).getObject(),2);
if (info._usertype == 6 || info._usertype == 7) {
_panelmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0648\u0631\u0647"),BA.ObjectToCharSequence(""),info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"user.png").getObject()),info._bg).getObject(),3);
}
// The settings item carries the value 6, matched in the click handler.
_panelmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"),BA.ObjectToCharSequence(""),info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"setting.png").getObject()),info._bg).getObject(),6);
_panelmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),BA.ObjectToCharSequence(""),info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"Help.png").getObject()),info._bg).getObject(),"https://helpdesk.example/apphelp");
// Value 7 makes the click handler show a dialog with event prefix MD. That dialog's callback,
// _md_onany, clears the active login and exits the app.
_panelmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(" \u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628"),BA.ObjectToCharSequence(""),info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"exit.png").getObject()),info._bg).getObject(),7);
// undo the user's font scale so the menu text keeps its size
_panelmenu.getTwoLinesAndBitmap().Label.setTextSize((float) ((double) _panelmenu.getTwoLinesAndBitmap().Label.getTextSize() / (double) Accessibility.Accessibility2.GetUserFontScale()));
// The second line gets the same correction. For example, a reported size of 20.8 under a font
// scale of 1.3 becomes 20.8 / 1.3 = 16.
_panelmenu.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) ((double) _panelmenu.getTwoLinesAndBitmap().SecondLabel.getTextSize() / (double) Accessibility.Accessibility2.GetUserFontScale()));
// The background covers the menu width and the top quarter of the screen height. The list starts
// right under it, at 25%.
mostCurrent.slidingMenu.getMenu().AddView(_imgbackground.getObject(),0,0,Common.PerXToCurrent(100.0f, mostCurrent.activityBA) - Common.PerXToCurrent(34.0f, mostCurrent.activityBA),Common.PerYToCurrent(25.0f, mostCurrent.activityBA));
// The profile picture sits 45% across and 2% down, 22% wide and 12% high. The name at 15% down and
// the type at 20% down, each 5% high, also end within the 25% header.
mostCurrent.slidingMenu.getMenu().AddView(_profileimage.getObject(),Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(2.0f, mostCurrent.activityBA),Common.PerXToCurrent(22.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));
mostCurrent.slidingMenu.getMenu().AddView(mostCurrent._lblnamemenu.getObject(),Common.PerXToCurrent(3.0f, mostCurrent.activityBA),Common.PerYToCurrent(15.0f, mostCurrent.activityBA),Common.PerXToCurrent(40.0f, mostCurrent.activityBA),Common.PerYToCurrent(5.0f, mostCurrent.activityBA));
mostCurrent.slidingMenu.getMenu().AddView(mostCurrent._lbltypemenu.getObject(),Common.PerXToCurrent(3.0f, mostCurrent.activityBA),Common.PerYToCurrent(20.0f, mostCurrent.activityBA),Common.PerXToCurrent(40.0f, mostCurrent.activityBA),Common.PerYToCurrent(5.0f, mostCurrent.activityBA));
// The list takes the full menu width below the header.
mostCurrent.slidingMenu.getMenu().AddView(_panelmenu.getObject(),0,Common.PerYToCurrent(25.0f, mostCurrent.activityBA),Common.PerXToCurrent(100.0f, mostCurrent.activityBA) - Common.PerXToCurrent(34.0f, mostCurrent.activityBA),Common.PerYToCurrent(100.0f, mostCurrent.activityBA));

// dashboard tiles, two per row
ImageViewWrapper _imgdash1 = new ImageViewWrapper();
LabelWrapper _lbldash1 = new LabelWrapper();
LabelWrapper _lblline = new LabelWrapper();
// _top is the y position of the current tile row inside the scroll panel, starting 3% down.
int _top = Common.PerYToCurrent(3.0f, mostCurrent.activityBA);
int _iconwidth = Common.PerXToCurrent(12.0f, mostCurrent.activityBA);
// Icon height is 1.12 times its width. On a 1080 px wide screen, 12% is about 130 px, giving a
// height of about 145 px.
int _iconheight = (int) ((double) _iconwidth * 1.12);
// The label is 28% wide and sits at 0, left of the icon placed at 30%, inside each 45% wide tile.
int _labelwidth = Common.PerXToCurrent(28.0f, mostCurrent.activityBA);
// The event prefix pnldash1 routes taps on this panel to _pnldash1_click.
mostCurrent._pnldash1.Initialize(mostCurrent.activityBA,"pnldash1");
_imgdash1.Initialize(mostCurrent.activityBA,"");
_lbldash1.Initialize(mostCurrent.activityBA,"");
_lblline.Initialize(mostCurrent.activityBA,"");
// Tile icons are tinted with info._dx, while the menu icons use info._bg.
_imgdash1.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"grade2.png").getObject()),info._dx).getObject());
_imgdash1.setGravity(Gravity.FILL);
mostCurrent._pnldash1.AddView(_imgdash1.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash1.setText(BA.ObjectToCharSequence("\u0646\u0645\u0631\u0647 \u0647\u0627"));
_lbldash1.setTextColor(Colors.White);
_lbldash1.setTextSize(15.0f);
_lbldash1.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash1.setGravity(Gravity.CENTER_VERTICAL);
// Label and icon share the same top and the icon height, so the vertically centred text lines up
// with the icon.
mostCurrent._pnldash1.AddView(_lbldash1.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash1.setColor(Colors.White);
// setBackground replaces the plain white background set on the line before with the drawable built
// by info._createcolor1.
mostCurrent._pnldash1.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
_lblline.setColor(info._text);
// The right column starts at 52% and the left at 3%, each tile 45% wide and 12% high. Each row
// places its right tile first, and _top advances only after the left tile.
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash1.getObject(),Common.PerXToCurrent(52.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));

ImageViewWrapper _imgdash2 = new ImageViewWrapper();
LabelWrapper _lbldash2 = new LabelWrapper();
mostCurrent._pnldash2.Initialize(mostCurrent.activityBA,"pnldash2");
_imgdash2.Initialize(mostCurrent.activityBA,"");
_lbldash2.Initialize(mostCurrent.activityBA,"");
_imgdash2.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"homework2.png").getObject()),info._dx).getObject());
_imgdash2.setGravity(Gravity.FILL);
mostCurrent._pnldash2.AddView(_imgdash2.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash2.setText(BA.ObjectToCharSequence("\u062a\u06a9\u0627\u0644\u06cc\u0641 \u0648 \u0622\u0632\u0645\u0648\u0646"));
_lbldash2.setTextColor(Colors.White);
_lbldash2.setTextSize(15.0f);
_lbldash2.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash2.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash2.AddView(_lbldash2.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash2.setColor(Colors.White);
mostCurrent._pnldash2.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash2.getObject(),Common.PerXToCurrent(3.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));
// The next row starts one tile height plus a 2% gap lower. On a 2000 px tall screen the first row
// is at 60, so the second is at 60 + 240 + 40 = 340.
_top = _top + mostCurrent._pnldash2.getHeight() + Common.PerYToCurrent(2.0f, mostCurrent.activityBA);

ImageViewWrapper _imgdash3 = new ImageViewWrapper();
LabelWrapper _lbldash3 = new LabelWrapper();
mostCurrent._pnldash3.Initialize(mostCurrent.activityBA,"pnldash3");
_imgdash3.Initialize(mostCurrent.activityBA,"");
_lbldash3.Initialize(mostCurrent.activityBA,"");
_imgdash3.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"quiz2.png").getObject()),info._dx).getObject());
_imgdash3.setGravity(Gravity.FILL);
mostCurrent._pnldash3.AddView(_imgdash3.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash3.setText(BA.ObjectToCharSequence("\u0622\u0632\u0645\u0648\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646"));
_lbldash3.setTextColor(Colors.White);
_lbldash3.setTextSize(15.0f);
_lbldash3.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash3.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash3.AddView(_lbldash3.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash3.setColor(Colors.White);
mostCurrent._pnldash3.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash3.getObject(),Common.PerXToCurrent(52.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));

ImageViewWrapper _imgdash4 = new ImageViewWrapper();
LabelWrapper _lbldash4 = new LabelWrapper();
mostCurrent._pnldash4.Initialize(mostCurrent.activityBA,"pnldash4");
_imgdash4.Initialize(mostCurrent.activityBA,"");
_lbldash4.Initialize(mostCurrent.activityBA,"");
_imgdash4.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"iclass2.png").getObject()),info._dx).getObject());
_imgdash4.setGravity(Gravity.FILL);
mostCurrent._pnldash4.AddView(_imgdash4.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash4.setText(BA.ObjectToCharSequence("\u06a9\u0644\u0627\u0633 \u0645\u062c\u0627\u0632\u06cc"));
_lbldash4.setTextColor(Colors.White);
_lbldash4.setTextSize(15.0f);
_lbldash4.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash4.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash4.AddView(_lbldash4.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash4.setColor(Colors.White);
mostCurrent._pnldash4.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash4.getObject(),Common.PerXToCurrent(3.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));
_top = _top + mostCurrent._pnldash4.getHeight() + Common.PerYToCurrent(2.0f, mostCurrent.activityBA);
// The inner panel is grown after a row so the scroll view can reach every tile placed so far.
mostCurrent._scrollview1.getPanel().setHeight(_top);

// Third row: pnldash9 on the right, then pnldash6 on the left.
ImageViewWrapper _imgdash9 = new ImageViewWrapper();
LabelWrapper _lbldash9 = new LabelWrapper();
mostCurrent._pnldash9.Initialize(mostCurrent.activityBA,"pnldash9");
_imgdash9.Initialize(mostCurrent.activityBA,"");
_lbldash9.Initialize(mostCurrent.activityBA,"");
_imgdash9.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"icatd2.png").getObject()),info._dx).getObject());
_imgdash9.setGravity(Gravity.FILL);
mostCurrent._pnldash9.AddView(_imgdash9.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash9.setText(BA.ObjectToCharSequence("\u062d\u0636\u0648\u0631 \u0648 \u063a\u06cc\u0627\u0628"));
_lbldash9.setTextColor(Colors.White);
_lbldash9.setTextSize(15.0f);
_lbldash9.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash9.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash9.AddView(_lbldash9.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash9.setColor(Colors.White);
mostCurrent._pnldash9.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash9.getObject(),Common.PerXToCurrent(52.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));

ImageViewWrapper _imgdash6 = new ImageViewWrapper();
LabelWrapper _lbldash6 = new LabelWrapper();
mostCurrent._pnldash6.Initialize(mostCurrent.activityBA,"pnldash6");
_imgdash6.Initialize(mostCurrent.activityBA,"");
_lbldash6.Initialize(mostCurrent.activityBA,"");
_imgdash6.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"chat2.png").getObject()),info._dx).getObject());
_imgdash6.setGravity(Gravity.FILL);
mostCurrent._pnldash6.AddView(_imgdash6.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash6.setText(BA.ObjectToCharSequence("\u06af\u0641\u062a\u06af\u0648"));
_lbldash6.setTextColor(Colors.White);
_lbldash6.setTextSize(15.0f);
_lbldash6.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash6.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash6.AddView(_lbldash6.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash6.setColor(Colors.White);
mostCurrent._pnldash6.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash6.getObject(),Common.PerXToCurrent(3.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));
_top = _top + mostCurrent._pnldash6.getHeight() + Common.PerYToCurrent(2.0f, mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(_top);

// Fourth row: pnldash7 on the right, then pnldash8 on the left.
ImageViewWrapper _imgdash7 = new ImageViewWrapper();
LabelWrapper _lbldash7 = new LabelWrapper();
mostCurrent._pnldash7.Initialize(mostCurrent.activityBA,"pnldash7");
_imgdash7.Initialize(mostCurrent.activityBA,"");
_lbldash7.Initialize(mostCurrent.activityBA,"");
_imgdash7.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"diciplinary2.png").getObject()),info._dx).getObject());
_imgdash7.setGravity(Gravity.FILL);
mostCurrent._pnldash7.AddView(_imgdash7.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash7.setText(BA.ObjectToCharSequence("\u0645\u0648\u0627\u0631\u062f \u0627\u0646\u0636\u0628\u0627\u0637\u06cc"));
_lbldash7.setTextColor(Colors.White);
_lbldash7.setTextSize(15.0f);
_lbldash7.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash7.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash7.AddView(_lbldash7.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash7.setColor(Colors.White);
mostCurrent._pnldash7.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash7.getObject(),Common.PerXToCurrent(52.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));

ImageViewWrapper _imgdash8 = new ImageViewWrapper();
LabelWrapper _lbldash8 = new LabelWrapper();
mostCurrent._pnldash8.Initialize(mostCurrent.activityBA,"pnldash8");
_imgdash8.Initialize(mostCurrent.activityBA,"");
_lbldash8.Initialize(mostCurrent.activityBA,"");
_imgdash8.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"news2.png").getObject()),info._dx).getObject());
_imgdash8.setGravity(Gravity.FILL);
mostCurrent._pnldash8.AddView(_imgdash8.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash8.setText(BA.ObjectToCharSequence("\u0627\u062e\u0628\u0627\u0631"));
_lbldash8.setTextColor(Colors.White);
_lbldash8.setTextSize(15.0f);
_lbldash8.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash8.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash8.AddView(_lbldash8.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash8.setColor(Colors.White);
mostCurrent._pnldash8.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash8.getObject(),Common.PerXToCurrent(3.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));
_top = _top + mostCurrent._pnldash8.getHeight() + Common.PerYToCurrent(2.0f, mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(_top);

// Fifth row: pnldash5 on the right, then pnldash10 on the left.
ImageViewWrapper _imgdash5 = new ImageViewWrapper();
LabelWrapper _lbldash5 = new LabelWrapper();
mostCurrent._pnldash5.Initialize(mostCurrent.activityBA,"pnldash5");
_imgdash5.Initialize(mostCurrent.activityBA,"");
_lbldash5.Initialize(mostCurrent.activityBA,"");
_imgdash5.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"bookstudy2.png").getObject()),info._dx).getObject());
_imgdash5.setGravity(Gravity.FILL);
mostCurrent._pnldash5.AddView(_imgdash5.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash5.setText(BA.ObjectToCharSequence("\u062f\u0641\u062a\u0631\u0686\u0647 \u0645\u0637\u0627\u0644\u0639\u0627\u062a\u06cc"));
_lbldash5.setTextColor(Colors.White);
_lbldash5.setTextSize(15.0f);
_lbldash5.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash5.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash5.AddView(_lbldash5.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash5.setColor(Colors.White);
mostCurrent._pnldash5.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash5.getObject(),Common.PerXToCurrent(52.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));

ImageViewWrapper _imgdash10 = new ImageViewWrapper();
LabelWrapper _lbldash10 = new LabelWrapper();
mostCurrent._pnldash10.Initialize(mostCurrent.activityBA,"pnldash10");
_imgdash10.Initialize(mostCurrent.activityBA,"");
_lbldash10.Initialize(mostCurrent.activityBA,"");
_imgdash10.setBitmap(info._tintopaquepixels(mostCurrent.activityBA,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmap(File.getDirAssets(),"icp.png").getObject()),info._dx).getObject());
_imgdash10.setGravity(Gravity.FILL);
mostCurrent._pnldash10.AddView(_imgdash10.getObject(),Common.PerXToCurrent(30.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_iconwidth,_iconheight);
_lbldash10.setText(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0648 \u062b\u0628\u062a \u0646\u0627\u0645 \u0645\u062f\u0631\u0633\u0647"));
_lbldash10.setTextColor(Colors.White);
_lbldash10.setTextSize(15.0f);
_lbldash10.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbldash10.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._pnldash10.AddView(_lbldash10.getObject(),Common.PerXToCurrent(0.0f, mostCurrent.activityBA),Common.PerYToCurrent(3.0f, mostCurrent.activityBA),_labelwidth,_iconheight);
mostCurrent._pnldash10.setColor(Colors.White);
mostCurrent._pnldash10.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,40,0,0).getObject());
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pnldash10.getObject(),Common.PerXToCurrent(3.0f, mostCurrent.activityBA),_top,Common.PerXToCurrent(45.0f, mostCurrent.activityBA),Common.PerYToCurrent(12.0f, mostCurrent.activityBA));
// The last row adds no trailing gap. On the 2000 px screen the rows start at 60, 340, 620, 900 and
// 1180, so the panel ends 1420 px tall.
_top = _top + mostCurrent._pnldash10.getHeight();
mostCurrent._scrollview1.getPanel().setHeight(_top);
return "";
}
/**
 * Raised as the globals event just before activity_create. It gives every view field, the side
 * menu, the dialog builder and the permissions object a fresh wrapper, so nothing from an earlier
 * instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._img_chat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_iclass = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_homework = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_grade = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_quiz = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_chat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_iclass = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_homework = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_grade = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_quiz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img1_teacherdash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img2_teacherdash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btn1_dashboard = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._img1_dashboard = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img3_dashboard = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img8_dashboard = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img9_dashboard = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl1_dashboard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl2_dashboard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl3_dashboard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl5_dashboard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl10_dashboard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl11_dashboard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl1_dashboard = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgnews_dashboard = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btncheck = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlcheckinternet = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.navDrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadername = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblheadertype = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuitema = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuitemd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuiteme = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuitemf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuitemg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuitemh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnamemenu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuitemi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuitemj = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltypemenu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenuitemk = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltopmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpic = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pnldash1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash9 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldash10 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent.slidingMenu = new SlidingMenuWrapper();
mostCurrent.dialogBuilder = new de.torviro.MaterialDialogBuilder();
mostCurrent.permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _img1_teacherdash_click() throws Exception{
Common.StartActivity(processBA,setgrade.getObject());
return "";
}
public static String  _img2_teacherdash_click() throws Exception{
Common.StartActivity(processBA,setnews.getObject());
// Opens setnews with its static _newstype set to 2.
setnews._newstype = 2;
return "";
}
public static String  _img3_dashboard_click() throws Exception{
Common.StartActivity(processBA,teacherbookstudy.getObject());
return "";
}
public static String  _img8_dashboard_click() throws Exception{
// For user type 2 only a toast is shown. Every other type opens persondc.
if (info._usertype == 2) { 
info._showtoast(mostCurrent.activityBA,"\u0627\u06cc\u0646 \u0633\u0627\u0645\u0627\u0646\u0647 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a",false);
 }else {
Common.StartActivity(processBA,persondc.getObject());
 };
return "";
}
public static String  _imgnews_dashboard_click() throws Exception{
Common.StartActivity(processBA,newspage.getObject());
return "";
}
public static String  _img_chat_click() throws Exception{
Common.StartActivity(processBA,personchatpage.getObject());
return "";
}
public static String  _img_grade_click() throws Exception{
Common.StartActivity(processBA,gradeclass.getObject());
return "";
}
public static String  _img_homework_click() throws Exception{
Common.StartActivity(processBA,homework.getObject());
return "";
}
public static String  _img_iclass_click() throws Exception{
Common.StartActivity(processBA,classchannel.getObject());
return "";
}
public static String  _img_quiz_click() throws Exception{
Common.StartActivity(processBA,quizteacher.getObject());
return "";
}
/**
 * The same label toggles the menu. A hidden menu is shown and a visible one is hidden.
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
 * This handler, like the other menu-label handlers below that only show a toast, opens nothing.
 */
public static String  _lblanjomanmenu_click() throws Exception{
info._showtoast(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);
return "";
}
public static String  _lblexit_click() throws Exception{
// Opens syma.db in the internal folder the first time it is needed. The true flag creates the file
// if it does not exist.
if (!_database.IsInitialized()) {
_database.Initialize(File.getDirInternal(),"syma.db",true);
}
// Sets status to 0 on every login row whose status is 1, then closes this screen.
_database.ExecNonQuery("UPDATE login SET status=0 WHERE status=1");
mostCurrent._activity.Finish();
return "";
}
public static String  _lblketabmenu_click() throws Exception{
info._showtoast(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);
return "";
}
public static String  _lblnamemenu_click() throws Exception{
return "";
}
public static String  _lblpteachermenu_click() throws Exception{
info._showtoast(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);
return "";
}
public static String  _lblsetingmenu_click() throws Exception{
info._showtoast(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);
return "";
}
public static String  _lbltypemenu_click() throws Exception{
return "";
}
public static String  _lblvideomenu_click() throws Exception{
info._showtoast(mostCurrent.activityBA,"\u062f\u0631\u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc...",false);
return "";
}
/**
 * Callback for the dialog built with the prefix MD, run for any of its buttons. It clears the
 * active login, lets pending messages run, finishes the task's activities and then exits the
 * process.
 */
public static String  _md_onany(String _text) throws Exception{
if (!_database.IsInitialized()) {
_database.Initialize(File.getDirInternal(),"syma.db",true);
}
_database.ExecNonQuery("UPDATE login SET status=0 WHERE status=1");
// Lets queued messages run before the activities are finished and the process exits.
Common.DoEvents();
_exitapp();
Common.ExitApplication();
return "";
}
public static String  _panelmenu_itemclick(int _position,Object _value) throws Exception{
// The menu is hidden before the item's action runs, so it is not left open over a newly started
// screen.
mostCurrent.slidingMenu.HideMenus();
// switchObjectToInt returns the position of the matching value: 1 gives case 0, 6 gives case 1, 7
// gives case 2, 2 gives case 3, 3 gives case 4. Any other value, such as the help item's text,
// gives -1 and falls to default.
switch (BA.switchObjectToInt(_value, 1, 6, 7, 2, 3)) {
// Value 1 empties the gd table in syma2.db, opens school and finishes this screen. The handle is a
// new local, so it is always opened here, and it is closed before the activity starts.
case 0: {
SQL _sql1 = new anywheresoftware.b4a.sql.SQL();
if (!_sql1.IsInitialized()) { 
_sql1.Initialize(File.getDirInternal(),"syma2.db",true);
 };
_sql1.ExecNonQuery("DELETE FROM gd");
_sql1.Close();
Common.StartActivity(processBA,school.getObject());
mostCurrent._activity.Finish();
 break; }
case 1:
Common.StartActivity(processBA,setting.getObject());
 break;
case 2:
// The prefix MD sends this dialog's button callbacks to _md_onany.
mostCurrent.dialogBuilder.Initialize(mostCurrent.activityBA,"MD");
mostCurrent.dialogBuilder.buttonRippleColor(Colors.LightGray).content(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0648\u0631\u0648\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f")).contentColor(info._bg).negativeColor(info._bg).negativeText(BA.ObjectToCharSequence("\u0628\u0627\u0634\u0647")).title(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u062f\u0648\u0628\u0627\u0631\u0647")).titleColor(info._col).typeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"),TypefaceWrapper.LoadFromAssets("iransansmobile.ttf")).show();
 break;
case 3:
Common.StartActivity(processBA,offers.getObject());
 break;
case 4:
Common.StartActivity(processBA,groups.getObject());
 break;
default:
// Any value not in the list, such as a text value, is converted to a string and opened in the
// browser.
new Phone.PhoneIntents();
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(_value)));
 break;
}
;
return "";
}
/**
 * Decodes the base64 text in info._profilepicture into a bitmap for _img1_dashboard. It is skipped
 * only when the text is the literal "null".
 */
public static String  _loadprofileimage() throws Exception{
if (!info._profilepicture.equals("null")) {
File.InputStreamWrapper _in = new File.InputStreamWrapper();
StringUtils _su = new StringUtils();
byte[] _bytes = _su.DecodeBase64(info._profilepicture);
_in.InitializeFromBytesArray(_bytes,0,_bytes.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._img1_dashboard.setBitmap(_bmp.getObject());
}
return "";
}
public static String  _pnldash1_click() throws Exception{
Common.StartActivity(processBA,gradeclass.getObject());
return "";
}
public static String  _pnldash10_click() throws Exception{
new Phone.PhoneIntents();
// Builds the address from info._paymenturl and three query values. For example, session 15, school
// 3 and type 2 give the base URL followed by ?id=15&school=3&type=2.
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(info._paymenturl + "?id=" + BA.NumberToString(info._sessionid) + "&school=" + BA.NumberToString(info._schoolidyar) + "&type=" + BA.NumberToString(info._usertype)));
return "";
}
public static String  _pnldash2_click() throws Exception{
Common.StartActivity(processBA,homework.getObject());
return "";
}
public static String  _pnldash3_click() throws Exception{
Common.StartActivity(processBA,quizteacher.getObject());
return "";
}
public static String  _pnldash4_click() throws Exception{
Common.StartActivity(processBA,classchannel.getObject());
return "";
}
public static String  _pnldash5_click() throws Exception{
Common.StartActivity(processBA,teacherbookstudy.getObject());
return "";
}
public static String  _pnldash6_click() throws Exception{
Common.StartActivity(processBA,personchatpage.getObject());
return "";
}
public static String  _pnldash7_click() throws Exception{
// As with _img8_dashboard_click, user type 2 gets a toast and every other type opens persondc.
if (info._usertype == 2) {
info._showtoast(mostCurrent.activityBA,"\u0627\u06cc\u0646 \u0633\u0627\u0645\u0627\u0646\u0647 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a",false);
 }else {
Common.StartActivity(processBA,persondc.getObject());
 };
return "";
}
public static String  _pnldash8_click() throws Exception{
Common.StartActivity(processBA,newspage.getObject());
return "";
}
public static String  _pnldash9_click() throws Exception{
Common.StartActivity(processBA,techeratd.getObject());
return "";
}
/**
 * The only process global is the database handle. It is created empty here and opened later by the
 * handlers that use it.
 */
public static String  _process_globals() throws Exception{
_database = new SQL();
return "";
}
/**
 * Sets a ListView divider by reflection. It builds a ColorDrawable of the given colour with radius
 * 0, passes it to setDivider, and then sets the divider height in pixels.
 */
public static String  _setlistviewdivider(ListViewWrapper _listview,int _color,int _height) throws Exception{
Reflection _r = new Reflection();
_r.Target = _listview.getObject();
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(_color,0);
_r.RunMethod4("setDivider",new Object[]{_cd.getObject()},new String[]{"android.graphics.drawable.Drawable"});
// RunMethod2 takes the height as text together with the type name, and Reflection converts it to
// an int argument.
_r.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
public static String  _pnlmenu_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Returns this class, so other modules can open the screen with StartActivity.
 */
public static Class<?> getObject() {
		return teacher.class;
	}
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On this path back is always reported as consumed. Whether the screen finishes is
			// decided later, when the posted handler runs.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK 
					&& android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				// If the sub returns false for a key other than back, the key falls through to the
				// default handling.
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
	    return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result counts as handled, while
	 * false for back finishes the activity itself. That way back still closes the screen when it
	 * was posted and the default handling was skipped.
	 */
	private class HandleKeyDelayed implements Runnable{
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				// Finishing here stands in for the default back action, which the posted path
				// never reaches.
				finish();
				return true;
			}
			return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// A hook, then an existing activity_keyup sub, may consume the key. A null or true result
		// from the sub counts as handled.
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
		// Stores the new intent so later getIntent calls return it rather than the intent that
		// created the activity.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised when the screen pauses before afterFirstLayout has built its wrapper.
        if (_activity == null)
            return;
		// An instance that is no longer current has been replaced, so it raises no pause event.
		if (this != mostCurrent) {
            return;
		}
	    // Dismisses any open message box before the pause event runs.
	    Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (teacher) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (teacher) Pause event (activity is not paused). **");
        // UserClosed is isFinishing. It is true when the screen is closing and false when another
        // screen merely covers it.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the runtime keeps treating the screen as running and mostCurrent
        // stays set.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a screen that is not finishing is remembered. A later onCreate then finishes it if
        // a new instance starts.
        if (!activityBA.activity.isFinishing())
		    previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The field is cleared even if it refers to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current again. The resume event is posted rather than raised here,
        // so it runs after onResume returns.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a closed screen alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            teacher current = mostCurrent;
            // The message is dropped if another instance became current, or this one paused,
            // before it ran.
            if (current == null || current != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (teacher) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Hands the result to the runtime first. The hook then receives only the two codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which must happen before activity_create uses the view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
	// Raises one activity_permissionresult per permission, in array order. A grant result of 0,
	// PackageManager.PERMISSION_GRANTED, gives true and anything else gives false. The create sub
	// asks for one permission at a time, so it normally sees a single event per request.
	for (int i = 0;i < permissions.length;i++) {
		Object[] o;
		if (grantResults[i] == 0)
			o = new Object[] {permissions[i], true};
		else
			o = new Object[] {permissions[i], false};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
	}
		
    }
}
