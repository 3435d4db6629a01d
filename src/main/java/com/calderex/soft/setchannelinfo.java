/*
 * Implements a screen for posting a channel entry: the user types a title, can pick one or more
 * files, and sends the entry to the server's channel.php. btnselect_click opens a file picker, and
 * its FilePicker_Result event runs a resumable state machine. That state machine stages the upload
 * in static fields: a single file as it is, or several files copied into a folder and zipped.
 * btnsend_click either posts the title at once or passes the staged file to prupload, which calls
 * setc_complete to post the title with the file name. jobdone handles the server reply. The
 * activity plumbing waits for the first layout, builds activityBA, then raises activity_create and
 * activity_resume, with the static mostCurrent as shared state.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.AB.ABZipUnzip.ABZipUnzip;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import bradabex.material.FilePicker.Hitex_Material_FilePicker;

public class setchannelinfo extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true. All the static
	 * event subs reach views through this field, and the lifecycle callbacks compare this against
	 * it to ignore a stale instance.
	 */
	public static setchannelinfo mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout, so afterFirstLayout runs
	 * once per creation even though the wait loop is posted repeatedly.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is cleared right after that event, so
	 * only the first creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only while null in onCreate, so it outlives recreated
	 * instances of this activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Tri-state cache: null means the activity_keypress sub has not been looked up yet, so
     * subExists runs once at most.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Holds the last instance paused without finishing; a later onCreate finishes that instance so
     * only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA unpaused and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static Phone.ContentChooser _contentchooser;
    /**
     * Sent as the gdid parameter in both post requests; _process_globals resets it to 0.
     */
    public static int _gdid = 0;
    /**
     * Raised by _openfileintent before it starts an external picker and lowered again on the next
     * activity_resume.
     */
    public static boolean _pickingfile = false;
    
public Common __c = null;
public static Hitex_Material_FilePicker _filepicker = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnselect = null;
/**
 * Copy of the title taken before the file picker opens; activity_resume puts it back if the title
 * box comes back empty.
 */
public static String _savedtitle = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnsend = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladdress = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttitle = null;
/**
 * Folder of the file to upload, written by the file picker result: the picked folder for one file,
 * or the zip's folder for several.
 */
public static String _stageddir = "";
/**
 * File name to upload: the picked name, or "upl.zip" for several files.
 */
public static String _stagedname = "";
/**
 * Extension handed to prupload: text after the last dot of a single file, or "zip".
 */
public static String _fileextension = "";
/**
 * Set to 1 when a file upload is handed to prupload and back to 0 in jobdone and _globals.
 */
public static int _uploadstate = 0;
public com.calderex.soft.httpjob _httpjob = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblup = null;
public anywheresoftware.b4a.net.FTPWrapper _ftp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl1_setchannelinfotop = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.scond _scondhelper = null;
public com.calderex.soft.main _main = null;
public com.calderex.soft.splash _splash = null;
public com.calderex.soft.starter _starter = null;
public com.calderex.soft.login _login = null;
public com.calderex.soft.info _infohelper = null;
public com.calderex.soft.school _school = null;
public com.calderex.soft.teacher _teacher = null;
public com.calderex.soft.student _student = null;
public com.calderex.soft.newspage _newspage = null;
public com.calderex.soft.setting _setting = null;
public com.calderex.soft.activitygrades1 _activitygrades1 = null;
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
public com.calderex.soft.quizrun _quizrun = null;
public com.calderex.soft.quizteacher _quizteacher = null;
public com.calderex.soft.sendinfo _sendinfo = null;
public com.calderex.soft.setatd _setatd = null;
public com.calderex.soft.setbookstudy _setbookstudy = null;
public com.calderex.soft.setdc _setdc = null;
public com.calderex.soft.setgrade _setgrade = null;
public com.calderex.soft.sethomework _sethomework = null;
public com.calderex.soft.setnews _setnews = null;
public com.calderex.soft.setquestion _setquestion = null;
public com.calderex.soft.setquiz _setquiz = null;
public com.calderex.soft.studentquiz _studentquiz = null;
public com.calderex.soft.teacherbookstudy _teacherbookstudy = null;
public com.calderex.soft.techeratd _techeratd = null;
public com.calderex.soft.uploadservice _uploadservice = null;
public com.calderex.soft.viewweb _viewweb = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the event subs. Later
        // creations reuse it and finish the older paused instance instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.setchannelinfo");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (setchannelinfo).");
                previous.finish();
            }
        }
        // Events stay paused until afterFirstLayout has built activityBA and raised create and
        // resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old activity context, so nothing uses it until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is handed to the starter helper; when the call returns true it is also
        // posted here after 5 ms to poll for a measured layout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending; only the current
        // one may initialize.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.setchannelinfo");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this layout creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the designer runtime receives the SHELL and CREATE events before the
        // normal globals and create sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.setchannelinfo", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then activity globals (fresh view wrappers), then
        // activity_create, which loads the layout into those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (setchannelinfo) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // mostCurrent can change during activity_create (onPause clears it, a new onCreate
        // replaces it), so resume is raised only if this instance is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setchannelinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the options menu is rebuilt from items added during
        // activity_create.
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
        // The list is created lazily; with no items onCreateOptionsMenu returns false and shows no
        // menu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation, and the B4A items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
                        // appear in the action bar when space allows.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul, and a click raises "<name>_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the click; other items
        // fall through to the platform.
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
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return setchannelinfo.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key first. The back key on API 18 and up is posted to run later and
        // consumed now. Other keys run activity_keypress at once and are consumed if the sub
        // handled them.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null result counts as handled, so only an explicit false passes the key on to the
            // platform.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout has run there is no _activity, and no pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setchannelinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setchannelinfo) Pause event (activity is not paused). **");
        // The flag passed to activity_pause tells the handler whether the activity is closing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only paused is remembered, so a later onCreate can finish it.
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
        // If activityBA is still null, afterFirstLayout will raise resume itself; posting only
        // when it exists prevents a second resume event.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA, which routes it to the caller that started the child
        // activity; hooks see only the codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the event gets true for granted.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[]{permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

public static void initializeProcessGlobals() {
             try {
                // Delegates to the main module's initializeProcessGlobals through reflection; any
                // failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    /**
     * Coroutine for the FilePicker_Result event. Each resume call loops through the switch until
     * state -1 ends it or the Sleep in state 3 returns early. When resume runs again it enters at
     * state 22 and goes on at state 4.
     */
    public static class ResumableSub_FilePicker_Result extends BA.ResumableSub {
        public ResumableSub_FilePicker_Result(com.calderex.soft.setchannelinfo parent,int _count,String _path,String _selected) {
            this.parent = parent;
            this._count = _count;
            this._path = _path;
            this._selected = _selected;
        }
        com.calderex.soft.setchannelinfo parent;
        int _count;
        String _path;
        String _selected;
        List _mylist = null;
        String _myfile = "";
        int _i = 0;
        String _data = "";
        String[] _numbers = null;
        anywheresoftware.b4a.objects.collections.List _l = null;
        ABZipUnzip _ab = null;
        String _sdroot = "";
        /**
         * limit17/step17 bound the loop that clears the staging folder from its last entry down;
         * limit29/step29 bound the loop that copies each picked file upward.
         */
        int limit17;
        int step17;
        int limit29;
        int step29;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("254853633","Count : "+BA.NumberToString(_count),0);
Common.LogImpl("254853634","Path : "+_path,Colors.Blue);
Common.LogImpl("254853635","Selected : "+_selected,Colors.Red);
if (true) break;

case 1:
this.state = 21;
// More than one picked file goes to the zip path (state 3); one file or fewer goes to state 20.
if (_count>1) { 
this.state = 3;
}else {
this.state = 20;
}if (true) break;

case 3:
// Several files: copy them into a staging folder and zip it
this.state = 4;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال فشرده سازی فایل ها ، لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
// A 500 ms pause lets the progress dialog draw before the blocking file work starts. The return
// leaves resume, and the next resume starts at state 22.
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 22;
return;

case 4:
this.state = 7;
// Creates syma and then syma/zip under the external root when missing, since MakeDir on the nested
// path follows the first.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"syma")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"syma");
 if (true) break;

case 7:
this.state = 10;
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"syma/zip")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"syma/zip");
 if (true) break;

case 10:
this.state = 11;
_mylist = new List();
_mylist.Initialize();
_myfile = "";
_mylist = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/syma/zip");
if (true) break;

case 11:
// Clear the staging folder, last entry first
this.state = 14;
step17 = -1;
limit17 = (int) (0);
// Index runs from size-1 down to 0; for 3 old files it visits 2, 1, 0. An empty folder gives -1,
// which fails the check in state 23 and skips to state 14.
_i = (int) (_mylist.getSize()-1) ;
this.state = 23;
if (true) break;

case 13:
this.state = 24;
_myfile = BA.ObjectToString(_mylist.Get(_i));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/syma/zip",_myfile);
 if (true) break;

case 14:
this.state = 15;
// The previous archive is removed before a new one is built.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/syma","upl.zip");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/syma/zip");
_data = "";
_data = _selected;
_numbers = new String[(int) (0)];
Arrays.fill(_numbers,"");
// The selection string is split on ", "; "a.jpg, b.pdf" gives ["a.jpg", "b.pdf"], and each name is
// copied from _path into the staging folder.
_numbers = Regex.Split(", ",_data);
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_numbers));
if (true) break;

case 15:
this.state = 18;
step29 = 1;
limit29 = (int) (_l.getSize()-1);
_i = (int) (0) ;
this.state = 25;
if (true) break;

case 17:
this.state = 26;
anywheresoftware.b4a.keywords.Common.File.Copy(_path,BA.ObjectToString(_l.Get(_i)),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/syma/zip",BA.ObjectToString(_l.Get(_i)));
 if (true) break;

case 18:
this.state = 21;
_ab = new ABZipUnzip();
_sdroot = "";
_sdroot = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/";
// Zips the whole staging folder into upl.zip next to it; only the files copied just before are in
// it, since the folder was emptied first.
_ab.ABZipDirectory(_sdroot+"syma/zip",_sdroot+"syma/upl.zip");
_stageddir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/syma";
_stagedname = "upl.zip";
_fileextension = "zip";
anywheresoftware.b4a.keywords.Common.LogImpl("254853676",_stageddir,0);
anywheresoftware.b4a.keywords.Common.LogImpl("254853677",_stagedname,0);
// The label shows the file count, and its being non-empty is what btnsend_click takes as a chosen
// file.
mostCurrent._lbladdress.setText(BA.ObjectToCharSequence(BA.NumberToString(_count)+" فایل انتخاب شد"));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 20:
// A single file is uploaded as it is
this.state = 21;
_stageddir = _path;
_stagedname = _selected;
anywheresoftware.b4a.keywords.Common.LogImpl("254853685",_stageddir,0);
anywheresoftware.b4a.keywords.Common.LogImpl("254853686",_stagedname,0);
mostCurrent._lbladdress.setText(BA.ObjectToCharSequence(_selected));
// Extension is the text after the last dot: "report.pdf" gives "pdf". With no dot lastIndexOf
// gives -1, so the whole name is kept.
_fileextension = _selected.substring((int) (_selected.lastIndexOf("."))+1);
 if (true) break;

case 21:
this.state = -1;
if (true) break;

case 22:
this.state = 4;
if (true) break;

case 23:
this.state = 14;
// Shared loop test for either direction: a negative step continues while _i >= limit, a positive
// one while _i <= limit.
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 13;
if (true) break;

case 24:
this.state = 23;
_i = ((int)(0 + _i + step17)) ;
if (true) break;

case 25:
this.state = 18;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 17;
if (true) break;

case 26:
this.state = 25;
_i = ((int)(0 + _i + step29)) ;
if (true) break;

            }
        }
    }
}
/**
 * Runs the coroutine at once; it returns at the first Sleep (several files) or after finishing
 * (single file).
 */
public static void  _filepicker_result(int _count,String _path,String _selected) throws Exception{
ResumableSub_FilePicker_Result rsub = new ResumableSub_FilePicker_Result(null,_count,_path,_selected);
rsub.resume(processBA, null);
}
/**
 * Result handler for the content chooser, which raises events with the "c" prefix; it takes no
 * action.
 */
public static String  _c_result(boolean _success,String _dir,String _filename) throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
// Loading the layout binds the designer views to the wrapper fields created in _globals; the
// colours come from the info module.
mostCurrent._activity.LoadLayout("setchannelinfo",mostCurrent.activityBA);
mostCurrent._pnl1_setchannelinfotop.setColor(mostCurrent._infohelper._col);
mostCurrent._lbladdress.setBackground(mostCurrent._infohelper._createcolor1(mostCurrent.activityBA,mostCurrent._infohelper._hint,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btnselect.setBackground(mostCurrent._infohelper._createcolor1(mostCurrent.activityBA,mostCurrent._infohelper._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btnsend.setBackground(mostCurrent._infohelper._createcolor1(mostCurrent.activityBA,mostCurrent._infohelper._col,(int) (5),(int) (0),(int) (0)).getObject());
// The wake lock is taken here, released in activity_pause and taken again in activity_resume.
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_p = new anywheresoftware.b4a.phone.Phone();
mostCurrent._txttitle.setBackground(_p.GetResourceDrawable(android.R.drawable.editbox_background_normal));
_contentchooser.Initialize("c");
return "";
}
public static String  _ftp_uploadcompleted(String _successfullylist,boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("255050241",_successfullylist+", Success="+BA.ObjectToString(_success),0);
if (!_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("255050242",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _ftp_uploadprogress(String _serverpath,long _totaluploaded,long _total) throws Exception{
String _progress = "";
// Sizes are bytes divided by 1000 and rounded: 2560 of 10000 bytes logs "Uploaded 3KB out of
// 10KB". A total of 0 or less leaves off the "out of" part.
_progress = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_totaluploaded/(double)1000))+"KB";
if (_total>0) { 
_progress = _progress+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("254984708",_progress,0);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}

public static String  _activity_resume() throws Exception{
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// Returning from an external picker clears the flag raised by _openfileintent.
if (_pickingfile) { 
_pickingfile = anywheresoftware.b4a.keywords.Common.False;
 };
// The title box may come back empty after the picker, so the text saved in btnselect_click is
// restored.
if (mostCurrent._txttitle.getText().equals("")) { 
mostCurrent._txttitle.setText(BA.ObjectToCharSequence(_savedtitle));
 };
return "";
}
public static String  _btnselect_click() throws Exception{
// The title is saved first, since activity_resume restores it after the picker closes. The picker
// lists files only, allows several at once, and reports through FilePicker_Result.
_savedtitle = mostCurrent._txttitle.getText();
_filepicker.Initialize(processBA,"FilePicker");
_filepicker.setDisableNewFolderButton(anywheresoftware.b4a.keywords.Common.True);
_filepicker.setDisableSortButton(anywheresoftware.b4a.keywords.Common.False);
_filepicker.setOnlyOneItem(anywheresoftware.b4a.keywords.Common.False);
_filepicker.setEnableQuitButton(anywheresoftware.b4a.keywords.Common.False);
_filepicker.Show(_filepicker.CHOICE_TYPE_FILES);
return "";
}
public static String  _btnsend_click() throws Exception{
String _gd = "";
String _title = "";
String _params = "";
// Three checks in order: internet, then a non-empty title, then the file label, which decides
// between upload-first and a direct post.
if (mostCurrent._infohelper._checkinternet(mostCurrent.activityBA)) { 
if ((mostCurrent._txttitle.getText()).equals("") == false) { 
if ((mostCurrent._lbladdress.getText()).equals("") == false) { 
// A file was chosen: upload it first, setc_complete sends the record afterwards
_uploadstate = (int) (1);
mostCurrent._prupload._callermodule = "setchannelinfo";
mostCurrent._prupload._callbacksub = "setc_complete";
mostCurrent._prupload._fileextension = _fileextension;
// prupload's u_show receives the staged folder and name, and then calls setc_complete in this
// module with the uploaded file name.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._prupload.getObject()),"u_show",(Object)(_stageddir),(Object)(_stagedname));
 }else {
mostCurrent._httpjob._initialize(processBA,"set",setchannelinfo.getObject());
_gd = BA.NumberToString(_gdid);
_title = mostCurrent._txttitle.getText();
// Parameters are form-encoded with the title URL-encoded: gdid 5 and title "Hi there" give
// "gdid=5&title=Hi+there&sendid=...&action=set". The job name "set" routes the reply to jobdone's
// second case.
_params = "gdid="+_gd+"&title="+URLEncoder.encode(_title,"UTF-8")+"&sendid="+BA.NumberToString(mostCurrent._infohelper._sessionid)+"&action=set";
mostCurrent._httpjob._poststring(mostCurrent._infohelper._requrl+"channel.php",mostCurrent._infohelper._encoderequest(mostCurrent.activityBA,_params));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال ارسال..."),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._infohelper._showtoast(mostCurrent.activityBA,"اطلاعات را چک کنید",anywheresoftware.b4a.keywords.Common.True);
 }
;
 }else {
mostCurrent._infohelper._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",anywheresoftware.b4a.keywords.Common.True);
 }
;
return "";
}
public static String  _setc_complete(String _file) throws Exception{
String _gd = "";
String _title = "";
String _params = "";
// A fresh job is built each time, named "set", so the reply takes the same path in jobdone as a
// post without a file.
mostCurrent._httpjob = new com.calderex.soft.httpjob();
mostCurrent._httpjob._initialize(processBA,"set",setchannelinfo.getObject());
_gd = BA.NumberToString(_gdid);
_title = mostCurrent._txttitle.getText();
// The file name from the uploader is appended as given, without URL encoding, unlike the title.
_params = "gdid="+_gd+"&title="+URLEncoder.encode(_title,"UTF-8")+"&sendid="+BA.NumberToString(mostCurrent._infohelper._sessionid)+"&file="+_file+"&action=set";
mostCurrent._httpjob._poststring(mostCurrent._infohelper._requrl+"channel.php",mostCurrent._infohelper._encoderequest(mostCurrent.activityBA,_params));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _lblup_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید ..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _openfileintent(String _path,String _fn) throws Exception{
IntentWrapper _intent1 = null;
_intent1 = new IntentWrapper();
// The flag lets activity_resume know a picker was launched. The PICK intent asks for any file type
// and passes the target path as an "output" Uri.
_pickingfile = anywheresoftware.b4a.keywords.Common.True;
_intent1.Initialize("android.intent.action.PICK","");
_intent1.SetType("file/*");
_intent1.PutExtra("output",_parseuri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_path,_fn)));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
return "";
}
public static String  _getfileextension(String _filename) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("255377922",_filename,0);
// Returns the text after the last dot: "notes.txt" gives "txt". A name without a dot is returned
// whole.
return _filename.substring(_filename.lastIndexOf(".")+1,_filename.length());
}
public static String  _getpathfromuri(String _uristring) throws Exception{
try {
// A string starting with "/" is already a file path and is returned unchanged.
if (_uristring.startsWith("/")) {
return _uristring;
}
mostCurrent._cursor = new SQL.CursorWrapper();
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
String[] _projection = new String[]{"_data"};
ContentResolverWrapper _resolver = new ContentResolverWrapper();
_resolver.Initialize("");
if (_uristring.startsWith("content://com.android.providers.media.documents")) {
// Document URIs carry the media id after the encoded colon
String _id = _uristring.substring(_uristring.indexOf("%3A")+3);
int _colon = _uristring.indexOf("%3A");
String _type = _uristring.substring(_uristring.lastIndexOf("/",_colon)+1,_colon);
if (_type.equals("image")) {
_uri.Parse("content://media/external/images/media");
} else {
_uri.Parse("content://media/external/"+_type+"/media");
}
mostCurrent._cursor = _resolver.Query(_uri,_projection,"_id = ?",new String[]{_id},"");
} else {
_uri.Parse(_uristring);
// Any other URI is queried directly with no selection.
mostCurrent._cursor = _resolver.Query(_uri,_projection,"",(String[]) anywheresoftware.b4a.keywords.Common.Null,"");
}
// The path is the _data column of the first row.
mostCurrent._cursor.setPosition((int) (0));
String _result = mostCurrent._cursor.GetString("_data");
mostCurrent._cursor.Close();
return _result;
} catch (Exception e) {
// On any failure the cursor is closed if it was opened, the error is logged, and an empty string
// is returned.
if (mostCurrent._cursor.IsInitialized()) {
mostCurrent._cursor.Close();
}
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("255246872",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
return "";
}
}
public static Object  _parseuri(String _path) throws Exception{
Reflection _r = null;
_r = new Reflection();
// Calls android.net.Uri.parse through reflection and returns the Uri as a plain Object for the
// intent extra.
return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_path)},new String[]{"java.lang.String"});
}
public static String  _globals() throws Exception{
// Runs on every activity creation before activity_create, giving each new instance fresh view
// wrappers and clearing the staged file and title state.
mostCurrent._btnselect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbladdress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
_pickingfile = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._stageddir = "";
mostCurrent._stagedname = "";
mostCurrent._fileextension = "";
mostCurrent._httpjob = new com.calderex.soft.httpjob();
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._savedtitle = "";
mostCurrent._lblup = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ftp = new anywheresoftware.b4a.net.FTPWrapper();
mostCurrent._pnl1_setchannelinfotop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_uploadstate = (int) (0);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals, so the picker and chooser objects
// persist across activity recreation.
_gdid = (int) (0);
_contentchooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_filepicker = new Hitex_Material_FilePicker();
return "";
}
public static String  _jobdone(com.calderex.soft.httpjob _job) throws Exception{
String _respond = "";
int _y = 0;
// The dialog is hidden and the upload state reset for every reply, success or failure.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_uploadstate = (int) (0);
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("255312388",_job._getstring().trim(),0);
// The decoded reply must be numeric text, since each case parses it with Double.parseDouble; "1"
// or "1.0" both give 1.
_respond = mostCurrent._infohelper._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// Job names map to cases: "setfile" is 0, "set" is 1, "update" is 2; any other name falls through
// with no action.
switch (BA.switchObjectToInt(_job._jobname,"setfile","set","update")) {
case 0: {
_y = (int)(Double.parseDouble(_respond));
if ((_y==1)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("محتوای جدید با موفقیت ثبت شد"),BA.ObjectToCharSequence("ثبت محتوا"),mostCurrent.activityBA);
// On success the classchannel activity is asked to run its lblup_Click sub, and this screen
// closes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._classchannel.getObject()),"lblup_Click");
mostCurrent._activity.Finish();
 }else if((_y==2)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("مشکلی در ارسال محتوا وجود دارد"),BA.ObjectToCharSequence("ارسال محتوا"),mostCurrent.activityBA);
 };
// A "setfile" reply closes the screen whatever the value, including values other than 1 and 2.
mostCurrent._activity.Finish();
 break; }
case 1: {
_y = (int)(Double.parseDouble(_respond));
if ((_y==1)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("محتوای جدید با موفقیت ثبت شد"),BA.ObjectToCharSequence("ثبت محتوا"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._classchannel.getObject()),"lblup_Click");
mostCurrent._activity.Finish();
 }else if((_y==2)) { 
// For "set", a reply of 2 only shows a toast, and the screen stays open with the title and file
// still set.
mostCurrent._infohelper._showtoast(mostCurrent.activityBA,"مشکلی در ارسال مطلب وجود دارد",anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 2: {
_y = (int)(Double.parseDouble(_respond));
if ((_y==1)) { 
mostCurrent._infohelper._showtoast(mostCurrent.activityBA,"با موفقیت ویرایش شد",anywheresoftware.b4a.keywords.Common.True);
 }else if((_y==2)) { 
mostCurrent._infohelper._showtoast(mostCurrent.activityBA,"مشکلی در ویرایش وجود دارد",anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 }else {
// A failed request shows an error dialog, logs the job's error message, and keeps the screen open.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("خطا در برقراری ارتباط با سرور.لطفا چند دقیقه دیگر مجددا تلاش کنید\n"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("255312444",_job._errormessage,0);
 };
return "";
}

    /**
     * Posted by onResume. It raises activity_resume only if the instance it was made for is still
     * mostCurrent when it runs, so a paused or replaced instance gets no resume.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            setchannelinfo current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setchannelinfo) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Runs activity_keypress either at once or later from the handler; an unhandled back key
     * finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled == null || handled)
                return true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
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
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to
     * the measured size and runs afterFirstLayout once.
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
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
