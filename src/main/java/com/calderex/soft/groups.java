/*
 * Drives an Android screen that lists students, shows the notes stored for the selected student,
 * and lets the user add or delete notes through POST requests to the server's manageschool.php
 * script. The Android lifecycle callbacks build the process and activity BA contexts, wait for the
 * first layout, and then raise activity_create and activity_resume into the static underscore
 * subs. Activity creation styles the lists. For user type 7 it fetches an "srlist" array and shows
 * it in a picker whose click requests "srstudent"; other users request "srstudent" at once. Named
 * jobs come back through _jobdone, which refills the lists or reports results. Note add and delete
 * results then trigger _refreshnotes. The subs share the static selection IDs and reach every view
 * through mostCurrent, so they only work while an instance is current.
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
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Android activity that forwards its lifecycle, menu, key, intent, result and permission callbacks
 * into the BA event system, which runs the underscore-prefixed static subs further down.
 */
public class groups extends Activity implements B4AActivity{
	/**
	 * Foreground instance, set in onCreate and onResume and cleared in onPause unless dontPause is
	 * set; every static sub reads its views through it.
	 */
	public static groups mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero layout width, and is reset to false by each
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, and is passed to that event as
	 * its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context shared by all instances, created only on the first onCreate in the
	 * process.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;

public groups() {
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// First creation in the process builds processBA, loads its subs and sets the device scale
		// once; later creations reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.groups");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (groups).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout clears the flag just before raising
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is the constant false, so the title feature is always removed; it has to be
		// requested before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // No activity context is published until afterFirstLayout creates one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When the starter helper returns true, the layout wait is posted here after 5 ms;
        // otherwise it is left to the helper that received wl.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has been measured, then runs afterFirstLayout once on the
	 * current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means layout has not happened yet, so it checks again 5 ms later
			// instead of loading views into an unmeasured container.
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
	 * Builds the activity context and wrapper, raises create and then resume, and returns early
	 * when another instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.groups");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode raises SHELL on the first creation, then CREATE with the contexts, and
        // rebinds the wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.groups", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before activity globals and activity_create, which read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (groups) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or pause this one, and then the resume step
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (groups) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection, so it is rebuilt
        // with items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list on first use and keeps items in insertion order; duplicates are kept, and
	 * onCreateOptionsMenu builds its menu from this list.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed and otherwise ignored.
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
       // Returning false when no items were added means Android shows no menu.
       if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, and a click raises that name plus
			// "_click"; for example, an item named mnuSave raises mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	} 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
     // This item id raises activity_actionbarhomeclick and consumes the selection; any other id
     // goes to the default handling.
     if (item.getItemId() == 16908332) {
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
       // The focus event is raised only when a matching sub exists, so no lookup is done on every
       // focus change.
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
    public static Class<?> getObject() {
		return groups.class;
	}
    /**
     * Cached results of subExists, null until the first key event asks for them.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is handled by posting the event to run after this callback
            // returns, and it is reported as consumed at once so the system does not close the
            // activity first.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
         * Treats a null or true result from activity_keypress as consumed; a false result on Back
         * finishes the activity, and a false result on any other key falls through to the default
         * handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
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
			// Same rule as key down, with no deferral: a null or true result from activity_keyup
			// consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during startup raises
        // nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (groups) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (groups) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent and marks the process paused; with dontPause the
        // instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// Posting defers activity_resume until after onResume and its hook have returned.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Carries a weak reference to the instance that was resumed and raises activity_resume only if
     * that same instance is still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			groups current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (groups) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result is given to processBA first, then to the hook, which receives only the
		// request and result codes and not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, handled by _globals, which gives the instance fresh view wrappers
	 * and zeroed selections.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, pairing each name with whether its
     * grant result equals 0, Android's granted value; grantResults is indexed with the same
     * counter as permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls main.initializeProcessGlobals through reflection on the package name, and any failure
     * is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Zero means no student is selected; _btndes_click and the note-adding sub check for a value above
 * zero.
 */
public static int _selectedstudentid = 0;
/**
 * Note id set by a row click in the note list; _btndel_click treats zero as nothing selected.
 */
public static int _selectednoteid = 0;
/**
 * Student picked in the user-type-7 picker, sent as sid in the srstudent request.
 */
public static int _pickedstudentid = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgadd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblup = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listnote = null;
public anywheresoftware.b4a.objects.ListViewWrapper _liststudent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgradeview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlt = null;
/**
 * Parsed student array whose order matches the rows of _liststudent, because
 * _liststudent_itemclick reads it by row position.
 */
public anywheresoftware.b4a.objects.collections.List _studentlist = null;
public anywheresoftware.b4a.objects.collections.List _notelist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndes = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _studentpicklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblchat = null;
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
 * Starts the creation sub with a null result, so it runs from state 0 until it either finishes or
 * suspends on WaitFor.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Resumable sub: the state field picks the next step, a return suspends the sub until WaitFor
 * calls resume again with the event arguments, and state -1 ends it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.calderex.soft.groups parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.calderex.soft.groups parent;
boolean _firsttime;
/**
 * Bounds of the picker loop that runs through states 12, 22, 14 and 23.
 */
int limit67;
int step67;
LabelWrapper _lbl = null;
LabelWrapper _lbl2 = null;
LabelWrapper _lbl3 = null;
LabelWrapper _lbl4 = null;
httpjob _j = null;
String _go = "";
String _jobstring = "";
String _res = "";
JSONParser _parser = null;
List _listofpersons3 = null;
InputDialog.CustomDialog2 _cd1 = null;
int _i = 0;
Map _person = null;
httpjob _http3 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
//C
this.state = 1;
// The layout has to be loaded before the list wrappers are styled below, since they refer to views
// created by this call.
mostCurrent._activity.LoadLayout("groups",mostCurrent.activityBA);
mostCurrent._studentlist.Initialize();
mostCurrent._notelist.Initialize();
mostCurrent._pnlt.setColor(mostCurrent._info._col);
_lbl = new LabelWrapper();
// The two-line layout labels are shared by every row, so styling them here formats all student
// rows.
_lbl = mostCurrent._liststudent.getTwoLinesLayout().Label;
_lbl2 = new LabelWrapper();
_lbl2 = mostCurrent._liststudent.getTwoLinesLayout().SecondLabel;
mostCurrent._liststudent.setColor(mostCurrent._info._hint);
_lbl.setGravity(Common.Gravity.CENTER);
_lbl.setSingleLine(Common.True);
_lbl.setEllipsize("END");
_lbl.setTextColor(mostCurrent._info._dx);
_lbl.setTextSize((float) (10));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
_lbl2.setGravity(Common.Gravity.CENTER);
_lbl2.setSingleLine(Common.True);
_lbl2.setEllipsize("END");
_lbl2.setTextColor(mostCurrent._info._dx);
_lbl2.setTextSize((float) (9));
_lbl2.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
// Draws a 1 dip divider in the hint color between student rows.
mostCurrent._info._setdivider(mostCurrent.activityBA,mostCurrent._liststudent,mostCurrent._info._hint,Common.DipToCurrent((int) (1)));
_lbl3 = new LabelWrapper();
_lbl3 = mostCurrent._listnote.getTwoLinesLayout().Label;
_lbl4 = new LabelWrapper();
_lbl4 = mostCurrent._listnote.getTwoLinesLayout().SecondLabel;
mostCurrent._listnote.setColor(mostCurrent._info._hint);
// Note rows put the note text on the right and the date line on the left.
_lbl3.setGravity(Common.Gravity.RIGHT);
_lbl3.setSingleLine(Common.True);
_lbl3.setEllipsize("END");
_lbl3.setTextColor(mostCurrent._info._dx);
_lbl3.setTextSize((float) (12));
_lbl3.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
_lbl4.setGravity(Common.Gravity.LEFT);
_lbl4.setSingleLine(Common.True);
_lbl4.setEllipsize("END");
_lbl4.setTextColor(mostCurrent._info._dx);
_lbl4.setTextSize((float) (9));
_lbl4.setTypeface((android.graphics.Typeface)(mostCurrent._constantresource._asset_typeface1.getObject()));
mostCurrent._info._setdivider(mostCurrent.activityBA,mostCurrent._listnote,mostCurrent._info._hint,Common.DipToCurrent((int) (1)));
 if (true) break;

case 1:
//C
this.state = 20;
// user type 7 first picks from the "srlist" list; others load their students directly
if (mostCurrent._info._usertype==7) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
//C
this.state = 4;
_j = new httpjob();
_j._initialize(processBA,"",groups.getObject());
_go = "";
// For example, a schoolidyar of 12 gives school=12&action=srlist, which is passed through
// _encoderequest before posting.
_go = "school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=srlist";
_j._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید ..."));
// Suspends until jobdone fires for this job and then continues in state 21 with the job in
// result[0].
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 21;
return;
case 21:
//C
this.state = 4;
_j = (httpjob) result[0];
;
 if (true) break;

case 4:
//C
this.state = 17;
// On failure parsing is skipped and state 17 hides the progress dialog and shows the error box.
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
// The response is decoded with the same helper before it is parsed as a top-level JSON array.
_jobstring = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_j._getstring().trim());
_res = "";
_res = _jobstring;
Common.LogImpl("238142004","Back from Job:"+_j._jobname,0);
Common.LogImpl("238142005","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_listofpersons3 = new List();
_listofpersons3 = _parser.NextArray();
 if (true) break;

case 7:
//C
this.state = 16;
// An empty array only shows a toast; a non-empty one builds the picker.
if (_listofpersons3.getSize()==0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 16;
mostCurrent._info._showtoast(mostCurrent.activityBA,"دانش آموزی برای شما تعریف نشده است",Common.True);
 if (true) break;

case 11:
//C
this.state = 12;
// The progress dialog is hidden before the picker appears so it does not cover it.
Common.ProgressDialogHide();
_cd1 = new InputDialog.CustomDialog2();
// The ls1 event prefix routes row clicks to _ls1_itemclick.
mostCurrent._studentpicklist.Initialize(mostCurrent.activityBA,"ls1");
mostCurrent._studentpicklist.setColor(mostCurrent._info._hint);
mostCurrent._studentpicklist.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Common.Colors.White,(int) (8),(int) (1),mostCurrent._info._dx).getObject());
mostCurrent._studentpicklist.getSingleLineLayout().Label.setTextSize((float) (18));
mostCurrent._studentpicklist.getSingleLineLayout().setItemHeight(Common.DipToCurrent((int) (42)));
mostCurrent._studentpicklist.getSingleLineLayout().Label.setGravity(Common.Gravity.RIGHT);
mostCurrent._studentpicklist.getSingleLineLayout().Label.setTextColor(mostCurrent._info._dx);
mostCurrent._studentpicklist.getSingleLineLayout().Label.setTypeface(Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
if (true) break;

case 12:
//C
this.state = 15;
// For example, with 3 persons limit67 is 2, so rows 0, 1 and 2 are added and the check in state 22
// fails when _i reaches 3.
step67 = 1;
limit67 = (int) (_listofpersons3.getSize()-1);
_i = (int) (0) ;
this.state = 22;
if (true) break;

case 14:
//C
this.state = 23;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listofpersons3.Get(_i)));
// Each picker row shows two spaces, then the first and last name, and carries the person's id as
// its value.
mostCurrent._studentpicklist.AddSingleLine2(BA.ObjectToCharSequence("  "+BA.ObjectToString(_person.Get((Object)("fname")))+" "+BA.ObjectToString(_person.Get((Object)("lname")))),_person.Get((Object)("id")));
 if (true) break;
case 23:
//for
this.state = 22;
_i = ((int) (0 + _i + step67)) ;
if (true) break;
case 15:
//C
this.state = 16;
// The picker is placed at 10 percent of width and height and sized 80 percent by 80 percent.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._studentpicklist.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 if (true) break;

case 16:
//C
this.state = 17;
;
 if (true) break;

case 17:
//C
this.state = 20;
// Reached on both success and failure, so the progress dialog is always hidden and the job is
// released.
Common.ProgressDialogHide();
if (!_j._success) {
Common.MsgboxAsync(BA.ObjectToCharSequence("اینترنت شما متصل نیست\n"),BA.ObjectToCharSequence("خطا"),processBA);
}
_j._release();
 if (true) break;

case 19:
//C
this.state = 20;
_http3 = new httpjob();
_http3._initialize(processBA,"srstudent",groups.getObject());
_go = "";
// Direct path: the session id is sent as sid, and the response reaches _jobdone under the job name
// srstudent.
_go = "school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&sid="+BA.NumberToString(mostCurrent._info._sessionid)+"&action=srstudent";
_http3._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
 if (true) break;

case 20:
//C
this.state = -1;
;
if (true) break;
case 22:
//C
this.state = 15;
// Goes to state 14 while _i is within the limit, otherwise to state 15, which adds the picker.
if ((step67 > 0 && _i <= limit67) || (step67 < 0 && _i >= limit67)) this.state = 14;
if (true) break;
}
}
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Deletes the note last chosen in _listnote_itemclick; with no selection it only shows an error
 * box, and the delsrnote result is handled in _jobdone.
 */
public static String  _btndel_click() throws Exception{
httpjob _http3 = null;
String _go = "";
if (_selectednoteid>0) { 
_http3 = new httpjob();
_http3._initialize(processBA,"delsrnote",groups.getObject());
_go = "id="+BA.NumberToString(_selectednoteid)+"&action=delsrnote";
_http3._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("لطفا یادداشت را انتخاب کنید"),BA.ObjectToCharSequence("خطا"),processBA);
 };
return "";
}
public static String  _btndes_click() throws Exception{
// Does nothing without a selected student; otherwise it starts viewweb and then sets its url,
// which holds the student id and the school id.
if (_selectedstudentid>0) { 
Common.StartActivity(processBA,(Object)(mostCurrent._viewweb.getObject()));
mostCurrent._viewweb._url ="https://www.school-portal.example/web/index.php?k=YOUR_VIEW_KEY&uid="+BA.NumberToString(_selectedstudentid)+"&school="+BA.NumberToString(mostCurrent._info._schoolidyar);
 }
return "";
}
/**
 * Runs on every creation, replacing every view wrapper and resetting all three selection ids to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._imgadd = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblup = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listnote = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._liststudent = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pnlgradeview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._studentlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._notelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btndes = new anywheresoftware.b4a.objects.ButtonWrapper();
_selectedstudentid = 0;
mostCurrent._btndel = new anywheresoftware.b4a.objects.ButtonWrapper();
_selectednoteid = 0;
_pickedstudentid = 0;
mostCurrent._studentpicklist = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblchat = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Starts the add-note sub, which asks for the text in an input dialog and posts it as a setsrnote
 * job.
 */
public static void  _imgadd_click() throws Exception{
ResumableSub_imgadd_Click rsub = new ResumableSub_imgadd_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imgadd_Click extends BA.ResumableSub {
public ResumableSub_imgadd_Click(com.calderex.soft.groups parent) {
this.parent = parent;
}
com.calderex.soft.groups parent;
InputDialog _note1 = null;
int _sf = 0;
Phone _p = null;
IME _ime = null;
String _notetxt = "";
httpjob _http3 = null;
String _go = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
//C
this.state = 1;
if (true) break;

case 1:
//C
this.state = 16;
// A student must be selected before the dialog is shown; otherwise an error box asks the user to
// choose one.
if (_selectedstudentid>0) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
//C
this.state = 4;
_note1 = new InputDialog();
_note1.setInputType(1);
// Show returns the pressed button, which is then compared with DialogResponse.POSITIVE.
_sf = _note1.Show("لطفا یادداشت خود را وارد کنید","افزودن یادداشت","ثبت","لغو","",mostCurrent.activityBA,(Bitmap)(Common.Null));
 if (true) break;

case 4:
//C
this.state = 13;
if (_sf==DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
// Resumes in state 17 after 200 ms, then hides the keyboard through both Phone and IME before
// reading the input.
Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 17;
return;
case 17:
//C
this.state = 7;
;
_p = new Phone();
_p.HideKeyboard(mostCurrent._activity);
_ime = new IME();
_ime.HideKeyboard(mostCurrent.activityBA);
_notetxt = _note1.getInput();
if (true) break;

case 7:
//C
this.state = 12;
// Checked again because the static selection could have changed while the sub was suspended.
if (_notetxt.length()>0 && _selectedstudentid>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 12;
_http3 = new httpjob();
_http3._initialize(processBA,"setsrnote",groups.getObject());
_go = "";
// The note text is URL-encoded as UTF-8, so "a b" is sent as "a+b"; the student goes in sid and
// the session id in id.
_go = "sid="+BA.NumberToString(_selectedstudentid)+"&id="+BA.NumberToString(mostCurrent._info._sessionid)+"&des="+URLEncoder.encode(_notetxt,"UTF-8")+"&action=setsrnote";
_http3._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
 if (true) break;

case 11:
//C
this.state = 12;
Common.MsgboxAsync(BA.ObjectToCharSequence("ممکن است کاربری را انتخاب نکرده باشید یا متن یادداشت خالی باشد"),BA.ObjectToCharSequence("خطا"),processBA);
 if (true) break;

case 12:
//C
this.state = 13;
;
 if (true) break;

case 13:
//C
this.state = 16;
;
 if (true) break;

case 15:
//C
this.state = 16;
Common.MsgboxAsync(BA.ObjectToCharSequence("ابتدا کاربر را انتخاب کنید"),BA.ObjectToCharSequence("خطا"),processBA);
 if (true) break;

case 16:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Hides the progress dialog, then on success decodes the response and acts on it by job name; on
 * failure it shows a blocking error box. The job is released on both paths.
 */
public static String  _jobdone(httpjob _j) throws Exception{
String _result = "";
String _jobstring = "";
JSONParser _parser = null;
Map _person = null;
Map _person1 = null;
String _datex = "";
String _date = "";
int _i = 0;
Common.ProgressDialogHide();
if (_j._success) { 
_result = _j._getstring().trim();
Common.LogImpl("238535171",_result,0);
_jobstring = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_j._getstring().trim());
// Maps the job name to its position among the listed names, so srstudent is 0 and setdc is 4; a
// name not in the list matches no case.
switch (BA.switchObjectToInt(_j._jobname,"srstudent","srnote","delsrnote","setsrnote","setdc")) {
case 0:
// Both the data list and the view are cleared before refilling, so rows from a previous student
// fetch do not remain.
mostCurrent._studentlist.Clear();
mostCurrent._liststudent.Clear();
Common.LogImpl("238535182","Back from Job:"+_j._jobname,0);
Common.LogImpl("238535183","Response from server: "+_jobstring,0);
_parser = new JSONParser();
_parser.Initialize(_jobstring);
mostCurrent._studentlist = _parser.NextArray();
if (mostCurrent._studentlist.getSize()==0) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"دانش آموزی برای شما تعریف نشده است",Common.True);
 }else {
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._studentlist.getSize()-1);
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._studentlist.Get(_i)));
// First line shows the full name, second line the melicode value after its label, and the row
// value is the student id.
mostCurrent._liststudent.AddTwoLines2(BA.ObjectToCharSequence(BA.ObjectToString(_person.Get((Object)("fname")))+" "+BA.ObjectToString(_person.Get((Object)("lname")))),BA.ObjectToCharSequence("کد ملی : "+BA.ObjectToString(_person.Get((Object)("melicode")))),_person.Get((Object)("id")));
 }
};
 };
 break;
case 1:
mostCurrent._notelist.Clear();
mostCurrent._listnote.Clear();
Common.LogImpl("238535217","Back from Job:"+_j._jobname,0);
Common.LogImpl("238535218","Response from server: "+_jobstring,0);
_parser = new JSONParser();
_parser.Initialize(_jobstring);
mostCurrent._notelist = _parser.NextArray();
// With an empty array both note lists stay cleared, so the screen shows no notes.
if (mostCurrent._notelist.getSize()!=0) { 
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._notelist.getSize()-1);
for (_i = (int) (0); (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38)) ) {
_person1 = new Map();
_person1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._notelist.Get(_i)));
_datex = BA.ObjectToString(_person1.Get((Object)("dt")));
// Reads the year from characters 0 to 3, the month from 5 to 6 and the day from 8 to 9, then
// appends everything from index 11; a dt shorter than 11 characters throws.
_date = new PersianDate().getDate((int) Double.parseDouble(_datex.substring((int) (0),(int) (4))),(int) Double.parseDouble(_datex.substring((int) (5),(int) (7))),(int) Double.parseDouble(_datex.substring((int) (8),(int) (10))),"/")+" "+_datex.substring((int) (11));
mostCurrent._listnote.AddTwoLines2(BA.ObjectToCharSequence("  "+BA.ObjectToString(_person1.Get((Object)("note")))),BA.ObjectToCharSequence(_date),_person1.Get((Object)("id")));
 }
};
 };
 break;
case 2:
// "1" is tested before "2", so a reply containing both counts as success; a reply with neither
// shows no box but still refreshes the notes.
if (_jobstring.contains("1")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("یادداشت با موفقیت حذف شد"),BA.ObjectToCharSequence("حذف یادداشت"),processBA);
 }else if(_jobstring.contains("2")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("خطایی در حذف یادداشت وجود دارد"),BA.ObjectToCharSequence("حذف یادداشت"),processBA);
 };
// Notes are cleared and fetched again for the current _selectedstudentid.
mostCurrent._listnote.Clear();
mostCurrent._notelist.Clear();
_refreshnotes(BA.ObjectToString(_j._tag));
 break;
case 3:
if (_jobstring.contains("1")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("یادداشت با موفقیت ثبت شد"),BA.ObjectToCharSequence("ثبت یادداشت"),processBA);
 }else if(_jobstring.contains("2")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("خطایی در ثبت یادداشت وجود دارد"),BA.ObjectToCharSequence("ثبت یادداشت"),processBA);
 };
mostCurrent._listnote.Clear();
mostCurrent._notelist.Clear();
_refreshnotes(BA.ObjectToString(_j._tag));
 break;
case 4:
// The reply must parse as a number; a non-numeric reply throws NumberFormatException from
// parseDouble.
if ((int) Double.parseDouble(_jobstring)==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"با موفقیت ثبت شد",Common.True);
// Label2_Click on disciplinarycases runs later through CallSubDelayed, and this activity then
// finishes.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._disciplinarycases.getObject()),"Label2_Click");
mostCurrent._activity.Finish();
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در سرور",Common.True);
 };
 break;
}
;
 }else {
Common.Msgbox(BA.ObjectToCharSequence("اینترنت شما متصل نیست\n"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
_j._release();
return "";
}
public static String  _listnote_itemclick(int _position,Object _value) throws Exception{
// The row value is the note id stored when _jobdone built the note list.
_selectednoteid = (int) (BA.ObjectToNumber(_value));
return "";
}
/**
 * Starts a sub that confirms deletion of the long-pressed note and posts a delsrnote job for its
 * id.
 */
public static void  _listnote_itemlongclick(int _position,Object _value) throws Exception{
ResumableSub_listnote_ItemLongClick rsub = new ResumableSub_listnote_ItemLongClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_listnote_ItemLongClick extends BA.ResumableSub {
public ResumableSub_listnote_ItemLongClick(com.calderex.soft.groups parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
com.calderex.soft.groups parent;
int _position;
Object _value;
int _result = 0;
httpjob _http3 = null;
String _go = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
//C
this.state = 1;
if (true) break;

case 1:
//C
this.state = 10;
// Row values of zero or below skip the dialog entirely.
if (BA.ObjectToNumber(_value)>0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Shows a yes/no box and suspends until msgbox_result arrives in state 11 with the pressed button.
Common.Msgbox2Async(BA.ObjectToCharSequence("آیا می خواهید یادداشت حذف شود؟"),BA.ObjectToCharSequence("حذف یادداشت"),"بله","","خیر",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
//C
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//C
this.state = 9;
// Any answer other than yes shows the choose-a-note error box instead of deleting.
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
_http3 = new httpjob();
_http3._initialize(processBA,"delsrnote",groups.getObject());
_go = "";
// The id comes straight from the long-pressed row, not from _selectednoteid.
_go = "id="+BA.ObjectToString(_value)+"&action=delsrnote";
_http3._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
 if (true) break;

case 8:
//C
this.state = 9;
Common.MsgboxAsync(BA.ObjectToCharSequence("لطفا یادداشت را انتخاب کنید"),BA.ObjectToCharSequence("خطا"),processBA);
 if (true) break;

case 9:
//C
this.state = 10;
;
 if (true) break;

case 10:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Looks up the tapped row in _studentlist by position, stores its id, shows the name and requests
 * that student's notes; any exception is logged rather than rethrown.
 */
public static String  _liststudent_itemclick(int _position,Object _value) throws Exception{
Map _person = null;
httpjob _http3 = null;
String _go = "";
try { 
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._studentlist.Get(_position)));
_selectedstudentid = (int) (BA.ObjectToNumber(_person.Get((Object)("id"))));
mostCurrent._label2.setText(BA.ObjectToCharSequence(BA.ObjectToString(_person.Get((Object)("fname")))+" "+BA.ObjectToString(_person.Get((Object)("lname")))));
_http3 = new httpjob();
_http3._initialize(processBA,"srnote",groups.getObject());
_go = "";
// For example, student 5 with session 9 gives sid=5&id=9&action=srnote; the reply refills the note
// list in _jobdone.
_go = "sid="+BA.NumberToString(_selectedstudentid)+"&id="+BA.NumberToString(mostCurrent._info._sessionid)+"&action=srnote";
_http3._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
 } 
catch (Exception e) {
	processBA.setLastException(e);
Common.LogImpl("238338575",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Removes the picker, stores the picked id and requests its students, sending the picked id as sid
 * in place of the session id.
 */
public static String  _ls1_itemclick(int _position,Object _value) throws Exception{
httpjob _http3 = null;
String _go = "";
try { 
mostCurrent._studentpicklist.RemoveView();
_pickedstudentid = (int) (BA.ObjectToNumber(_value));
_http3 = new httpjob();
_http3._initialize(processBA,"srstudent",groups.getObject());
_go = "";
_go = "school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&sid="+BA.NumberToString(_pickedstudentid)+"&action=srstudent";
_http3._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
 } 
catch (Exception e) {
	processBA.setLastException(e);
Common.LogImpl("238862859",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _lblchat_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._personchatpage.getObject()));
return "";
}
/**
 * Has an empty body; the long-click sub receives msgbox_result through its own WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Posts an srnote job for the current _selectedstudentid, or sid=0 when none is selected, and
 * shows a progress dialog until _jobdone hides it.
 */
public static String  _refreshnotes(String _result) throws Exception{
httpjob _http3 = null;
String _go = "";
_http3 = new httpjob();
_http3._initialize(processBA,"srnote",groups.getObject());
_go = "";
_go = "sid="+BA.NumberToString(_selectedstudentid)+"&id="+BA.NumberToString(mostCurrent._info._sessionid)+"&action=srnote";
_http3._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."));
return "";
}
}
