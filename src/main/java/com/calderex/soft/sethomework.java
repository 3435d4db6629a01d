/*
 * Runs a form screen that creates or edits one homework entry (title, content, deadline date,
 * deadline hour and minute, and an optional attached file) and posts it as a form to a server
 * script. The upper part is the activity shell. It forwards Android lifecycle, menu, key and
 * permission callbacks to the BA runtime, which calls the underscore-prefixed subs below by event
 * name. Static process-wide fields (_update, _homeworkid, the _old* values, _deadline) choose
 * between insert and edit mode and prefill the form. A file pick goes through _filepicker_result,
 * which stages either one file or a zip of several files. OK then either hands the staged file to
 * the prupload module, whose callback sub posts the form, or posts the form directly, and _jobdone
 * handles the reply. Helper subs convert between Gregorian and Persian date numbers and drive a
 * day/month/year picker panel.
 */
package com.calderex.soft;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import com.AB.ABZipUnzip.ABZipUnzip;
import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import bradabex.material.FilePicker.Hitex_Material_FilePicker;

public class sethomework extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub below reaches views and helper modules through it, so
	 * those subs assume a live, laid-out instance.
	 */
	public static sethomework mostCurrent;
	/**
	 * Guards WaitForLayout against running afterFirstLayout twice; onCreate resets it to false for
	 * each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared after the first create event,
	 * so it is true only for the first instance in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created once on the first onCreate and reused by later
	 * instances; activityBA is rebuilt per instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance of this screen remains.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First creation in the process builds processBA, loads the sub table for this class and
        // records the display density used for layout scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.sethomework");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sethomework).");
                p.finish();
            }
        }
        // Stays marked as paused until afterFirstLayout or ResumeMessage clears it, once the
        // create event has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView, so this call must stay ahead of
        // the layout being set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the weak link to the old activity runtime until afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Posts the layout wait only when the starter helper returns true; otherwise wl is handed
        // to the helper and is not posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of zero means the layout has not been measured yet, so it polls again every
            // 5 ms until a real size exists.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured size before the create event loads views into
            // it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // A stale instance that was replaced before its layout finished does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.sethomework");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from zero
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra shell-mode events; SHELL is raised only for the first instance.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.sethomework", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then this module's _globals builds fresh view
        // wrappers, then activity_create loads the layout into them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (sethomework) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If another instance became current while activity_create ran, this one skips the resume
        // step.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sethomework) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection; a failure only prints the stack
        // trace and creation goes on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items added before the menu is built are kept in a lazily created list and turned into
		// real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override		
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, through reflection, only if the module
            // defines activity_actionbarhomeclick; failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that reports handling the menu stops the default item building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked to appear in the action bar; older API
                    // levels skip this.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises <eventname>_click with the event name lowercased, and the item
			// title is passed as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // An item whose id equals this constant raises activity_actionbarhomeclick and is
        // consumed; every other item goes to the default handler.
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
    		// Returns true whatever the hook does, so the menu is always allowed to show.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the module defines the sub.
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
    /**
     * Class used as this module's reference, for example when httpjob is initialized so that job
     * results come back here.
     */
    public static Class<?> getObject() {
		return sethomework.class;
	}
	/**
	 * Caches for subExists, null until the first key event; Boolean is used so the lookup happens
	 * only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that handles the key ends processing before the keypress sub is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is deferred through the handler and reported as consumed at
			// once; the keypress sub and any finish then run after onKeyDown returns.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; if the sub does not consume them, the
				// default handling runs.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true counts as consumed. If the sub returns false for back, the
			// activity finishes here; this module's _activity_keypress returns false after calling
			// Finish itself.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Same one-time lookup pattern as onKeyDown, for the key-up sub.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// The key-up sub consumes the key unless it returns false.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity has nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the instance stays current and
        // unpaused.
        if (!dontPause)
            BA.LogInfo("** Activity (sethomework) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (sethomework) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance so it can no longer be finished from a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Posted rather than raised directly, so activity_resume runs after onResume has
            // returned.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // Skips the resume when another instance became current or this one was
            // garbage-collected.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (sethomework) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Forwards the result to the runtime first, then runs the hook with only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals below and rebuilds the per-instance
		// fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One activity_permissionresult event is raised per permission, with the permission
            // name and a flag that is true when its grant result equals 0.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Gregorian deadline as "yyyy/MM/dd", produced by _togregorian. It is read by fixed positions:
 * year from 0 to 4, month from 5 to 7, day from 8 to the end.
 */
public static String _deadline = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeadline = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsethomework = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcontent = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttitle = null;
public com.calderex.soft.httpjob _httpjob = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
/**
 * Deadline parts. _afterdatepicker, _setdeadlinefromdate and _p_ondateset fill them, and
 * _togregorian and _btnok_click overwrite them.
 */
public static int _deadday = 0;
/**
 * Month currently shown by the picker panel (1 to 12); the day and month buttons use it to choose
 * month lengths.
 */
public static int _currentmonth = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lyear = null;
public anywheresoftware.b4a.objects.LabelWrapper _lmonth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lday = null;
public static int _deadyear = 0;
public static int _currentday = 0;
public static int _deadmonth = 0;
public static String _deadlinetext = "";
public anywheresoftware.b4a.objects.collections.List _monthnames = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public static int _currentyear = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _answer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _daydown = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dayup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _monthdown = null;
public anywheresoftware.b4a.objects.ButtonWrapper _monthup = null;
public anywheresoftware.b4a.objects.PanelWrapper _pndp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _yeardown = null;
public anywheresoftware.b4a.objects.ButtonWrapper _yearup = null;
/**
 * 1 while panel1 (the picker panel) is on screen; the back key then removes the panel instead of
 * closing the screen.
 */
public static int _datepickershown = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfc = null;
/**
 * Extension handed to prupload: the text after the last dot of a single pick, or "zip" for a
 * multi-file pick.
 */
public static String _fileextension = "";
/**
 * Set to 1 once a file pick has been staged; it makes OK go through prupload instead of posting
 * directly.
 */
public static int _fileselected = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btndon = null;
/**
 * 1 from the moment OK hands a file to prupload until _jobdone runs.
 */
public static int _uploading = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _txtm = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txth = null;
/**
 * Persian deadline as unpadded "y/m/d" from _afterdatepicker, sent as deadpd.
 */
public static String _deadlinepersian = "";
public dateutils _dateutils = null;
public scond _scond = null;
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
public com.calderex.soft.setchannelinfo _setchannelinfo = null;
public com.calderex.soft.setdc _setdc = null;
public com.calderex.soft.setgrade _setgrade = null;
public com.calderex.soft.setnews _setnews = null;
public com.calderex.soft.setquestion _setquestion = null;
public com.calderex.soft.setquiz _setquiz = null;
public com.calderex.soft.studentquiz _studentquiz = null;
public com.calderex.soft.teacherbookstudy _teacherbookstudy = null;
public com.calderex.soft.techeratd _techeratd = null;
public com.calderex.soft.uploadservice _uploadservice = null;
public com.calderex.soft.viewweb _viewweb = null;

/**
 * Delegates to main's initializeProcessGlobals, found by reflection from the package name; any
 * exception is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Shared file picker, created in _process_globals and re-initialized on every click of btnfc.
 */
public static Hitex_Material_FilePicker _filepicker = null;
/**
 * Edit-mode inputs and the insert/edit switch. This module only resets them to defaults, in
 * _process_globals, and clears _update, so their working values are assigned outside these subs.
 */
public static int _selectedgdid = 0;
public static int _homeworkid = 0;
public static int _update = 0;
public static String _oldtitle = "";
public static String _oldcontent = "";
public static String _oldfileurl = "";
public static String _oldtime = "";
/**
 * Folder and file name of the staged upload, filled by _filepicker_result and passed to
 * prupload.u_show.
 */
public static String _staged_dir = "";
public static String _staged_name = "";
/**
 * Today's date as a Persian date number (year*10000 + month*100 + day), computed in _globals.
 */
public static int _todaydate = 0;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout, which fills the wrapper fields that _globals just created, then styles the
// title panel and buttons with the shared colour from info.
mostCurrent._activity.LoadLayout("sethomework",mostCurrent.activityBA);
mostCurrent._pnlt.setColor(mostCurrent._info._col);
mostCurrent._btndate.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btnok.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._lbldeadline.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("b koodak bold.ttf"));
mostCurrent._btnfc.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._lblfc.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("b koodak bold.ttf"));
mostCurrent._btndon.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
Phone _p = new anywheresoftware.b4a.phone.Phone();
// The four edit boxes get the system edit-box background drawable.
mostCurrent._txtcontent.setBackground(_p.GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txttitle.setBackground(_p.GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txth.setBackground(_p.GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txtm.setBackground(_p.GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._txttitle.RequestFocus();
// Edit mode (_update == 1) prefills the form from the _old* globals and _deadline and relabels the
// OK button and the title.
if (_update==1) {
// A stored file URL longer than 4 characters counts as an existing attachment: the download button
// is shown and the file button and label texts change.
if (_oldfileurl.length()>4) {
mostCurrent._btndon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfc.setText(BA.ObjectToCharSequence("انتخاب فایل جدید"));
mostCurrent._lblfc.setText(BA.ObjectToCharSequence("قبلا یک فایل آپلود شده است"));
 };
mostCurrent._txttitle.setText(BA.ObjectToCharSequence(_oldtitle));
mostCurrent._txtcontent.setText(BA.ObjectToCharSequence(_oldcontent));
// The stored time is "hh:mm"; split it into hour and minute
String _oldsh = _oldtime.substring((int) (_oldtime.indexOf(":")-2),_oldtime.indexOf(":"));
String _oldsm = _oldtime.substring((int) (_oldtime.indexOf(":")+1),(int) (_oldtime.indexOf(":")+3));
mostCurrent._txth.setText(BA.ObjectToCharSequence(_oldsh));
mostCurrent._txtm.setText(BA.ObjectToCharSequence(_oldsm));
PersianDate _pd = new PersianDate();
anywheresoftware.b4a.keywords.Common.LogImpl("258851364",_deadline,0);
mostCurrent._lbldeadline.setText(BA.ObjectToCharSequence(_pd.getDate((int) (Double.parseDouble(_deadline.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_deadline.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_deadline.substring((int) (8)))),"/")));
mostCurrent._btnok.setText(BA.ObjectToCharSequence("ویرایش"));
mostCurrent._lblt.setText(BA.ObjectToCharSequence("ویرایش تکلیف"));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back always leaves edit mode. If the picker panel is open it is removed and the key is consumed;
// otherwise the activity finishes and false is returned.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
_update = (int) (0);
if (_datepickershown==1) {
mostCurrent._panel1.RemoveView();
_datepickershown = (int) (0);
return anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._activity.Finish();
 };
return false;
}
public static String  _afterdatepicker(String[] _s) throws Exception{
// _s holds the display text at index 0 and numeric strings for year, month and day at indexes 1 to
// 3.
mostCurrent._lbldeadline.setText(BA.ObjectToCharSequence(_s[(int) (0)]));
_deadyear = (int) (Double.parseDouble(_s[(int) (1)]));
_deadmonth = (int) (Double.parseDouble(_s[(int) (2)]));
_deadday = (int) (Double.parseDouble(_s[(int) (3)]));
// Unpadded, for example 1402/5/10.
_deadlinepersian = BA.NumberToString(_deadyear)+"/"+BA.NumberToString(_deadmonth)+"/"+BA.NumberToString(_deadday);
// _togregorian also overwrites the shared parts: afterwards _deadday is 0 and _deadmonth holds the
// zero-based Gregorian month. For 1402/5/10 it returns "2023/08/01" and leaves _deadmonth at 7.
_deadline = _togregorian(_deadyear,_deadmonth,_deadday);
mostCurrent._txth.RequestFocus();
return "";
}
public static String  _btndate_click() throws Exception{
Phone _sdkversion = new anywheresoftware.b4a.phone.Phone();
_sdkversion.getSdkVersion();
// Stores this module's name in info._hinttext, then opens the datepicker activity.
mostCurrent._info._hinttext = "sethomework";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._datepicker.getObject()));
return "";
}
public static String  _btndon_click() throws Exception{
Phone.PhoneIntents _in = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Opens the stored attachment URL through a browser intent.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.OpenBrowser(_oldfileurl)));
return "";
}
public static String  _btnfc_click() throws Exception{
// The "FilePicker" prefix routes the pick to _filepicker_result. The picker shows files only,
// allows several items and hides the new-folder button.
_filepicker.Initialize(processBA,"FilePicker");
_filepicker.setDisableNewFolderButton(anywheresoftware.b4a.keywords.Common.True);
_filepicker.setDisableSortButton(anywheresoftware.b4a.keywords.Common.False);
_filepicker.setOnlyOneItem(anywheresoftware.b4a.keywords.Common.False);
_filepicker.setEnableQuitButton(anywheresoftware.b4a.keywords.Common.False);
_filepicker.Show(_filepicker.CHOICE_TYPE_FILES);
return "";
}
public static String  _btnok_click() throws Exception{
// Without a connection, only a toast is shown and nothing is sent.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) {
ManamPersianDate _cal = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
if (_update==1) {
// Title, deadline label and content must be non-empty; the hour and minute boxes are not checked.
if (mostCurrent._txttitle.getText().equals("")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._lbldeadline.getText().equals("")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._txtcontent.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) {
if (_fileselected==1) {
// A file was picked: upload it first, the upload module then calls uphw1_complete
_uploading = (int) (1);
mostCurrent._prupload._callermodule = "sethomework";
mostCurrent._prupload._callbacksub = "uphw1_complete";
mostCurrent._prupload._fileextension = _fileextension;
// CallSubDelayed3 starts or resumes prupload with the staged folder and name; the form itself is
// posted later by uphw1_complete.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._prupload.getObject()),"u_show",(Object)(_staged_dir),(Object)(_staged_name));
 }else {
try {
// Re-parses _deadline into its parts. A short or malformed string is only logged, and the post
// still goes out with _deadline as it is.
_deadyear = (int) (Double.parseDouble(_deadline.substring((int) (0),(int) (4))));
_deadmonth = (int) (Double.parseDouble(_deadline.substring((int) (5),(int) (7))));
_deadday = (int) (Double.parseDouble(_deadline.substring((int) (8))));
 } 
       catch (Exception e299) {
			processBA.setLastException(e299);
anywheresoftware.b4a.keywords.Common.LogImpl("259047963",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_deadlinetext = _deadline;
// The job name "updatehomework" selects the edit branch in _jobdone.
mostCurrent._httpjob._initialize(processBA,"updatehomework",sethomework.getObject());
String _h = mostCurrent._txth.getText();
String _m = mostCurrent._txtm.getText();
// Only title and content are URL-encoded; the deadline, hour, minute, old file URL and deadpd are
// appended raw. Sending the old file URL keeps the existing attachment.
String _post = "gdid="+BA.NumberToString(_selectedgdid)+"&id="+BA.NumberToString(_homeworkid)+"&title="+URLEncoder.encode(mostCurrent._txttitle.getText(),"UTF-8")+"&content="+URLEncoder.encode(mostCurrent._txtcontent.getText(),"UTF-8")+"&deadline="+_deadlinetext+"&action=updatehomeworkn&file="+_oldfileurl+"&deadh="+mostCurrent._txth.getText()+"&deadm="+mostCurrent._txtm.getText()+"&deadpd="+_deadlinepersian;
// The whole form string goes through info._encoderequest and is posted to info._requrl plus the
// script name; _jobdone receives the reply.
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"sethomework.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_post));
// Non-cancelable progress dialog, hidden in _jobdone.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"لطفا اطلاعات را کامل وارد کنید",anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if (mostCurrent._txttitle.getText().equals("")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._lbldeadline.getText().equals("")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._txtcontent.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) {
if (_fileselected==1) {
// A file was picked: upload it first, the upload module then calls sethw1_complete
_uploading = (int) (1);
mostCurrent._prupload._callermodule = "sethomework";
// Same upload handoff as in edit mode, but the callback sub is sethw1_complete, which posts an
// insert.
mostCurrent._prupload._callbacksub = "sethw1_complete";
mostCurrent._prupload._fileextension = _fileextension;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._prupload.getObject()),"u_show",(Object)(_staged_dir),(Object)(_staged_name));
 }else {
try {
_deadyear = (int) (Double.parseDouble(_deadline.substring((int) (0),(int) (4))));
_deadmonth = (int) (Double.parseDouble(_deadline.substring((int) (5),(int) (7))));
_deadday = (int) (Double.parseDouble(_deadline.substring((int) (8))));
 } 
       catch (Exception e318) {
			processBA.setLastException(e318);
anywheresoftware.b4a.keywords.Common.LogImpl("259048001",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_deadlinetext = _deadline;
// Insert posts carry no id and no file parameter; the job name "inserthomework" selects the first
// branch in _jobdone.
mostCurrent._httpjob._initialize(processBA,"inserthomework",sethomework.getObject());
String _h = mostCurrent._txth.getText();
String _m = mostCurrent._txtm.getText();
String _post = "gdid="+BA.NumberToString(_selectedgdid)+"&title="+URLEncoder.encode(mostCurrent._txttitle.getText(),"UTF-8")+"&content="+URLEncoder.encode(mostCurrent._txtcontent.getText(),"UTF-8")+"&deadline="+_deadlinetext+"&action=inserthomeworkn&deadh="+mostCurrent._txth.getText()+"&deadm="+mostCurrent._txtm.getText()+"&deadpd="+_deadlinepersian;
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"sethomework.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_post));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال ارسال ..."),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"لطفا اطلاعات را کامل وارد کنید",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _showdatepicker() throws Exception{
// Builds a full-screen panel from the "datepicker" layout over the activity; its views raise
// events under the "panel1" prefix, and the flag lets the back key close it.
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"panel1");
mostCurrent._panel1.LoadLayout("datepicker",mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_datepickershown = (int) (1);
return "";
}
/**
 * When the day is 1 it wraps instead of going to 0. Months 1-6 wrap to 31 and months 7-11 to 30.
 * Month 12 wraps to 30 when the year %4 is 3, and to 29 otherwise.
 */
public static String  _daydown_click() throws Exception{
if (mostCurrent._lday.getText().equals(BA.NumberToString(1))) {
if (_currentmonth==1) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
 }else 
{if (_currentmonth<7) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
 }else 
{if (_currentmonth>6 && _currentmonth<12) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }else 
{if (_currentmonth==12) {
if (Double.parseDouble(mostCurrent._lyear.getText())%4.0==3.0) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
 }}}}
;
 }else {
// Subtracting 1.0 from the parsed text yields text such as "14.0", and the replace below strips
// the ".0".
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText())-1.0));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
public static String  _dayup_click() throws Exception{
// 29 wraps to 1 only in month 12 when the year %4 is not 3. 30 wraps in months 7 to 12, 31 always
// wraps, and any other day goes up by one. For example, day 30 in month 12 of year 1403 wraps to
// 1.
if (mostCurrent._lday.getText().equals(BA.NumberToString(29)) && _currentmonth==12 && Double.parseDouble(mostCurrent._lyear.getText())%4.0!=3.0) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else 
{if (mostCurrent._lday.getText().equals(BA.NumberToString(30)) && _currentmonth>6) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else 
{if (mostCurrent._lday.getText().equals(BA.NumberToString(31))) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText())+1.0));
 }}}
;
// "16.0" becomes "16"; "10.0" becomes "10" as well, because only the literal ".0" is removed.
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
public static void  _filepicker_result(int _count,String _path,String _selected) throws Exception{
// Runs the pick handling as a resumable state machine with no parent instance, so it reaches the
// views through mostCurrent.
ResumableSub_FilePicker_Result rsub = new ResumableSub_FilePicker_Result(null,_count,_path,_selected);
rsub.resume(processBA, null);
}
public static class ResumableSub_FilePicker_Result extends BA.ResumableSub {
public ResumableSub_FilePicker_Result(com.calderex.soft.sethomework parent,int _count,String _path,String _selected) {
this.parent = parent;
this._count = _count;
this._path = _path;
this._selected = _selected;
}
com.calderex.soft.sethomework parent;
int _count;
String _path;
String _selected;
int limit17;
int limit29;
int step17;
int step29;
anywheresoftware.b4a.objects.collections.List _mylist = null;
String _myfile = "";
int _i = 0;
String _data = "";
String[] _numbers = null;
anywheresoftware.b4a.objects.collections.List _l = null;
ABZipUnzip _ab = null;
String _sdroot = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Executes states until one returns: state -1 ends the sub, and state 3 returns after
    // scheduling Sleep, which calls resume again later.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("260620801","Count : "+BA.NumberToString(_count),0);
anywheresoftware.b4a.keywords.Common.LogImpl("260620802","Path : "+_path,anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("260620803","Selected : "+_selected,anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 1:
// Several files are zipped into one archive, a single file is uploaded as is
if (_count>1) { 
this.state = 3;
}else {
this.state = 20;
}
break;

case 3:
// Shows a non-cancelable dialog, then sleeps 500 ms; resume continues at state 22, which leads to
// state 4.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال فشرده سازی فایل ها ، لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 22;
return;

case 4:
this.state = 7;
// States 4 to 9 create the working folder and its zip subfolder under the external storage root
// when they are missing.
if (!File.IsDirectory(File.getDirRootExternal(),"syma")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
File.MakeDir(File.getDirRootExternal(),"syma");
break;

case 7:
this.state = 10;
if (!File.IsDirectory(File.getDirRootExternal(),"syma/zip")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
File.MakeDir(File.getDirRootExternal(),"syma/zip");
break;

case 10:
this.state = 11;
// The list is initialized, then replaced by the listing of the zip folder.
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_myfile = "";
_mylist = File.ListFiles(File.getDirRootExternal()+"/syma/zip");
break;

case 11:
// Clear out files left from an earlier pick
this.state = 14;
// Counts down from the last index to 0; an empty folder gives _i = -1, and state 23 then jumps
// straight to state 14.
step17 = -1;
limit17 = 0;
_i = (int) (_mylist.getSize()-1) ;
this.state = 23;
break;

case 13:
this.state = 24;
_myfile = BA.ObjectToString(_mylist.Get(_i));
// Deletes each leftover file of the zip folder by name.
File.Delete(File.getDirRootExternal()+"/syma/zip",_myfile);
break;

case 14:
this.state = 15;
// Removes the previous archive and makes sure the zip folder exists again before copying.
File.Delete(File.getDirRootExternal()+"/syma","upl.zip");
File.MakeDir(File.getDirRootExternal(),"/syma/zip");
_data = "";
_data = _selected;
_numbers = new String[(int) (0)];
java.util.Arrays.fill(_numbers,"");
// Splits the selection on ", ", so "a.pdf, b.jpg" becomes ["a.pdf", "b.jpg"]; each name is
// relative to _path.
_numbers = Regex.Split(", ",_data);
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_numbers));
break;

case 15:
// Copy every selected file into the zip folder
this.state = 18;
step29 = 1;
// Counts up from 0 to size-1 through states 25, 17 and 26.
limit29 = (int) (_l.getSize()-1) ;
_i = (int) (0) ;
this.state = 25;
break;

case 17:
this.state = 26;
// Copies each selected file from the picker folder into the zip folder under its own name.
File.Copy(_path,BA.ObjectToString(_l.Get(_i)),File.getDirRootExternal()+"/syma/zip",BA.ObjectToString(_l.Get(_i)));
break;

case 18:
this.state = 21;
_ab = new ABZipUnzip();
_sdroot = File.getDirRootExternal()+"/";
// Zips the whole zip folder into upl.zip in its parent folder, which becomes the staged upload
// with extension "zip".
_ab.ABZipDirectory(_sdroot+"syma/zip",_sdroot+"syma/upl.zip");
_staged_dir = File.getDirRootExternal()+"/syma";
_staged_name = "upl.zip";
_fileextension = "zip";
anywheresoftware.b4a.keywords.Common.LogImpl("260620843",_staged_dir,0);
anywheresoftware.b4a.keywords.Common.LogImpl("260620844",_staged_name,0);
mostCurrent._lblfc.setText(BA.ObjectToCharSequence(BA.NumberToString(_count)+" فایل انتخاب شد"));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 20:
this.state = 21;
// A single file is uploaded from where it lies: the picker folder and the selected name.
_staged_dir = _path;
_staged_name = _selected;
anywheresoftware.b4a.keywords.Common.LogImpl("260620851",_staged_dir,0);
anywheresoftware.b4a.keywords.Common.LogImpl("260620852",_staged_name,0);
// Text after the last dot, so "notes.pdf" gives "pdf"; a name with no dot yields the whole name,
// because lastIndexOf returns -1.
_fileextension = _selected.substring((int) (_selected.lastIndexOf(".")+1));
mostCurrent._lblfc.setText(BA.ObjectToCharSequence(_selected));
break;

case 21:
this.state = -1;
// Set only after one of the two branches has finished staging.
_fileselected = (int) (1);
break;

case 22:
this.state = 4;
break;

case 23:
this.state = 14;
// Loop test for the delete loop; once _i drops below 0, control moves to state 14.
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 13;
break;

case 24:
this.state = 23;
_i = _i + step17;
break;

case 25:
this.state = 18;
// Loop test for the copy loop; once _i passes the last index, control moves to state 18.
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 17;
break;

case 26:
this.state = 25;
_i = _i + step29;
break;

default:
break;
}
        }
    }
}
public static String  _globals() throws Exception{
// Runs on every creation of the activity, before activity_create. It replaces each view wrapper
// and resets picker, staging and upload state, but leaves the process globals untouched.
mostCurrent._btndate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldeadline = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlsethomework = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtcontent = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._httpjob = new com.calderex.soft.httpjob();
mostCurrent._pnlt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblt = new anywheresoftware.b4a.objects.LabelWrapper();
_deadday = 0;
_deadmonth = 0;
_deadyear = 0;
_deadlinetext = "";
mostCurrent._lyear = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lmonth = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lday = new anywheresoftware.b4a.objects.LabelWrapper();
_currentyear = 0;
_currentmonth = 0;
_currentday = 0;
mostCurrent._monthnames = new anywheresoftware.b4a.objects.collections.List();
// For day 1 of 2000 this gives 13781011 (see _topersiandate).
_todaydate = _topersiandate(DateTime.GetDayOfYear(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()));
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._answer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._daydown = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dayup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._monthdown = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._monthup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pndp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._yeardown = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._yearup = new anywheresoftware.b4a.objects.ButtonWrapper();
_datepickershown = 0;
mostCurrent._btnfc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblfc = new anywheresoftware.b4a.objects.LabelWrapper();
_staged_dir = "";
_staged_name = "";
_fileextension = "";
_fileselected = 0;
mostCurrent._btndon = new anywheresoftware.b4a.objects.ButtonWrapper();
_uploading = 0;
mostCurrent._txtm = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txth = new anywheresoftware.b4a.objects.EditTextWrapper();
_deadlinepersian = "";
return "";
}
public static String  _jobdone(com.calderex.soft.httpjob _job) throws Exception{
// The dialog is hidden and the upload flag cleared whether or not the job succeeded.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_uploading = (int) (0);
if (_job._success) {
anywheresoftware.b4a.keywords.Common.LogImpl("259179012",_job._getstring().trim(),0);
// The trimmed body is decoded with info._decoderesponse and must parse as a number; a non-numeric
// reply throws.
String _data = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// Job name index: 0 for insert, 1 for update; any other name matches no case.
switch (BA.switchObjectToInt(_job._jobname,"inserthomework","updatehomework")) {
case 0: {
int _result = (int) (Double.parseDouble(_data));
// Result 1 shows a message box, asks the homework module to run lblup_Click and closes this
// screen. Result 2 shows a toast, and any other value is ignored.
if (_result==1) {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("ثبت با موفقیت انجام شد"),BA.ObjectToCharSequence("ثبت تکلیف"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._homework.getObject()),"lblup_Click");
mostCurrent._activity.Finish();
 }else {
if (_result==2) {
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در ثبت  وجود دارد",anywheresoftware.b4a.keywords.Common.True);
 }}
;
 break; }
case 1: {
int _result = (int) (Double.parseDouble(_data));
if (_result==1) {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("ویرایش با موفقیت انجام شد"),BA.ObjectToCharSequence("ویرایش تکلیف"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._homework.getObject()),"lblup_Click");
// A successful edit also clears edit mode before closing.
_update = (int) (0);
mostCurrent._activity.Finish();
 }else {
if (_result==2) {
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در ویرایش وجود دارد",anywheresoftware.b4a.keywords.Common.True);
 }}
;
 break; }
}
;
 }else {
// Any failed job, for either name, shows the same error message box.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("خطا در اتصال به اینترنت.لطفا مجددا تلاش کنید\n"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
return "";
}
// Converts a Persian date to a Gregorian "yyyy/MM/dd" string
public static String  _togregorian(int _year,int _month,int _day) throws Exception{
// Running day totals at the end of each Persian month; Get(month-2) gives the days before the
// month, so month 5 reads index 3, which is 124.
List _monthpersian = new anywheresoftware.b4a.objects.collections.List();
_monthpersian.Initialize();
_monthpersian.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"31","62","93","124","155","186","216","246","276","306","336","365"}));
List _monthgregorian = new anywheresoftware.b4a.objects.collections.List();
_monthgregorian.Initialize();
// Gregorian month lengths; February is set to 29 below when info._isleapyear returns 1 for the
// result year.
_monthgregorian.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"}));
// Writes to the shared _deadmonth and _deadday fields, which the loop below uses as its month
// index.
_deadmonth = (int) (0);
_deadday = (int) (0);
if (_month>1) { 
_day = (int) (_day+BA.ObjectToNumber(_monthpersian.Get(_month-2)));};
// The year is shifted by 621 and the day of year by 79. A day past the length of that year, 366 or
// 365 as chosen by info._isleapyear, wraps into the next year.
_year = (int) (_year+621);
_day = (int) (_day+79);
if (mostCurrent._info._isleapyear(mostCurrent.activityBA,_year)==1) { 
if (_day>366) { 
_day = (int) (_day-366);
_year = (int) (_year+1);};
 }else {
if (_day>365) { 
_day = (int) (_day-365);
_year = (int) (_year+1);};
 };
if (mostCurrent._info._isleapyear(mostCurrent.activityBA,_year)==1) { 
_monthgregorian.Set((int) (1),(Object)(29));
 };
_deadmonth = (int) (0);
// Subtracts month lengths until the rest fits. For 1402/5/10: 10+124+79=213; if 2023 is not leap,
// 213-31-28-31-30-31-30-31 leaves 1 with index 7, which gives month 8, day 1.
while (_day>BA.ObjectToNumber(_monthgregorian.Get(_deadmonth))) {
_day = (int) (_day-BA.ObjectToNumber(_monthgregorian.Get(_deadmonth)));
_deadmonth = (int) (_deadmonth+1);
 }
;
int _gregorianmonth = _deadmonth+1;
anywheresoftware.b4a.keywords.Common.LogImpl("260424232",BA.NumberToString(_year),0);
anywheresoftware.b4a.keywords.Common.LogImpl("260424233",BA.NumberToString(_gregorianmonth),0);
anywheresoftware.b4a.keywords.Common.LogImpl("260424234",BA.NumberToString(_day),0);
BA.NumberToString(_year);
String _monthtext = BA.NumberToString(_gregorianmonth);
String _daytext = BA.NumberToString(_day);
// Zero-pads month and day to two digits, giving "2023/08/01".
if (_monthtext.length()==1) { 
_monthtext = "0"+BA.NumberToString(_gregorianmonth);
 };
if (_daytext.length()==1) { 
_daytext = "0"+BA.NumberToString(_day);
 };
return BA.NumberToString(_year)+"/"+_monthtext+"/"+_daytext;
}
// Shows a date number (year*10000 + month*100 + day) in the picker labels and takes it as the deadline
public static String  _setdeadlinefromdate(int _date) throws Exception{
// Rebuilds the month-name list on each call; the month buttons read it, so one of these two subs
// must run before them.
mostCurrent._monthnames.Initialize();
mostCurrent._monthnames.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
// For 14020315: day 15, 140203.15 %100 gives month 3, and 1402.0315 gives year 1402, so the label
// shows "1402/3/15".
_currentday = (int) (_date%100);
mostCurrent._lday.setText(BA.ObjectToCharSequence(_currentday));
_currentmonth = (int) (_date/(double)100%100);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get((int) (_currentmonth-1))));
_currentyear = (int) (_date/(double)10000);
mostCurrent._lyear.setText(BA.ObjectToCharSequence(_currentyear));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
String _deadlinetxt = mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
mostCurrent._lbldeadline.setText(BA.ObjectToCharSequence(_deadlinetxt));
// The deadline parts are taken back from the label texts; _deadline and _deadlinepersian are not
// updated here.
_deadday = (int) (Double.parseDouble(mostCurrent._lday.getText()));
_deadmonth = (int) (Double.parseDouble(mostCurrent._lmonth.getText()));
_deadyear = (int) (Double.parseDouble(mostCurrent._lyear.getText()));
// Removes the picker panel but leaves _datepickershown unchanged.
mostCurrent._panel1.RemoveView();
return _deadlinetxt;
}
// Shows a date number (year*10000 + month*100 + day) in the picker labels and returns it as "y/m/d"
public static String  _formatdate(int _date) throws Exception{
mostCurrent._monthnames.Initialize();
mostCurrent._monthnames.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
_currentday = (int) (_date%100);
mostCurrent._lday.setText(BA.ObjectToCharSequence(_currentday));
_currentmonth = (int) (_date/(double)100%100);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get((int) (_currentmonth-1))));
_currentyear = (int) (_date/(double)10000);
mostCurrent._lyear.setText(BA.ObjectToCharSequence(_currentyear));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
}
// Shows the Persian weekday name for a day number as a toast
public static String  _showdayname(int _d) throws Exception{
String _dayname;
// (d+1)%7 picks the name, so d = 6 gives case 0 and d = 0 gives case 1; a negative d can give a
// negative remainder and an empty name.
switch ((_d+1)%7) {
case 0:
_dayname = "شنبه";
 break;
case 1:
_dayname = "یکشنبه";
 break;
case 2:
_dayname = "دوشنبه";
 break;
case 3:
_dayname = "سه شنبه";
 break;
case 4:
_dayname = "چهارشنبه";
 break;
case 5:
_dayname = "پنج شنبه";
 break;
case 6:
_dayname = "جمعه";
 break;
default:
_dayname = "";
 break;
}
;
mostCurrent._info._showtoast(mostCurrent.activityBA,_dayname,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _uphw1_complete(String _filename) throws Exception{
// Called by prupload with the uploaded file name. It posts an update carrying the new file name
// and the stored _deadline, which is not re-parsed here.
mostCurrent._httpjob = new com.calderex.soft.httpjob();
mostCurrent._httpjob._initialize(processBA,"updatehomework",sethomework.getObject());
String _h = mostCurrent._txth.getText();
String _m = mostCurrent._txtm.getText();
String _post = "gdid="+BA.NumberToString(_selectedgdid)+"&id="+BA.NumberToString(_homeworkid)+"&title="+URLEncoder.encode(mostCurrent._txttitle.getText(),"UTF-8")+"&content="+URLEncoder.encode(mostCurrent._txtcontent.getText(),"UTF-8")+"&deadline="+_deadline+"&action=updatehomeworkn&file="+_filename+"&deadh="+mostCurrent._txth.getText()+"&deadm="+mostCurrent._txtm.getText()+"&deadpd="+_deadlinepersian;
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"sethomework.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_post));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _yeardown_click() throws Exception{
// Steps the year down, then clamps day 30 of month 12 to 29 when the year left behind has %4 equal
// to 3; for example 1403/12/30 becomes 1402/12/29.
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText())-1.0));
if (_currentmonth==12 && (Double.parseDouble(mostCurrent._lyear.getText())+1.0)%4.0==3.0 && mostCurrent._lday.getText().equals(BA.NumberToString(30))) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
public static String  _yearup_click() throws Exception{
// Steps the year up with the same clamp, checked on the year left behind: from 1403/12/30 the
// result is 1404/12/29.
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText())+1.0));
if (_currentmonth==12 && (Double.parseDouble(mostCurrent._lyear.getText())-1.0)%4.0==3.0 && mostCurrent._lday.getText().equals(BA.NumberToString(30))) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
// Converts a Gregorian day of year and year to a Persian date number (year*10000 + month*100 + day)
public static int  _topersiandate(int _index,int _year) throws Exception{
// For day 1 of 2000: (int)(1+1999*365.25) = 730135, minus 226899 gives 503236. That is 344 cycles
// of 1461 with 652 days left over.
int _days = (int) (_index+(_year-1)*365.25)-226899;
int _cycles = (int) (_days/1461.0);
int _dayincycle = _days%1461;
int _persianyear = 0;
// Day in cycle 0 to 365 keeps the first year unchanged, 366 to 730 subtracts 365, 731 to 1096
// subtracts 730, and larger values subtract 1096. 652 becomes 287 in year 344*4+2 = 1378.
if (_dayincycle<366) { 
_persianyear = (int) (_cycles*4+1);
 }else 
{if (_dayincycle>365 && _dayincycle<731) { 
_dayincycle = (int) (_dayincycle-365);
_persianyear = (int) (_cycles*4+2);
 }else 
{if (_dayincycle>730 && _dayincycle<1097) { 
_dayincycle = (int) (_dayincycle-730);
_persianyear = (int) (_cycles*4+3);
 }else 
{if (_dayincycle>1096) { 
_dayincycle = (int) (_dayincycle-1096);
_persianyear = (int) (_cycles*4+4);
 }else {
_dayincycle = (int) (0);
 }}}}
;
return _dayofyeartodate(_dayincycle,_persianyear);
}
// Splits a day of the Persian year into month and day: year*10000 + month*100 + day
public static int  _dayofyeartodate(int _index,int _year) throws Exception{
int _month = 0;
// Days up to 31 stay in month 1. Each later range subtracts the running total before it, so 287
// falls in 277 to 306 and gives month 10, day 11, returning 13781011. An index of 0 gives month 1,
// day 0.
if (_index<32) { 
_month = (int) (1);
 }else if (_index<63 && _index>31) { 
_month = (int) (2);
_index = (int) (_index-31);
 }else if (_index<94 && _index>62) { 
_month = (int) (3);
_index = (int) (_index-62);
 }else if (_index<125 && _index>93) { 
_month = (int) (4);
_index = (int) (_index-93);
 }else if (_index<156 && _index>124) { 
_month = (int) (5);
_index = (int) (_index-124);
 }else if (_index<187 && _index>155) { 
_month = (int) (6);
_index = (int) (_index-155);
 }else if (_index<217 && _index>186) { 
_month = (int) (7);
_index = (int) (_index-186);
 }else if (_index<247 && _index>216) { 
_month = (int) (8);
_index = (int) (_index-216);
 }else if (_index<277 && _index>246) { 
_month = (int) (9);
_index = (int) (_index-246);
 }else if (_index<307 && _index>276) { 
_month = (int) (10);
_index = (int) (_index-276);
 }else if (_index<337 && _index>306) { 
_month = (int) (11);
_index = (int) (_index-306);
 }else if (_index>336) { 
_month = (int) (12);
_index = (int) (_index-336);
 }else {
_index = (int) (0);
 };
return _year*10000+_month*100+_index;
}
public static String  _monthdown_click() throws Exception{
// Going back from month 1 wraps to 12 and clamps the day to 30 when the year %4 is 3, otherwise to
// 29. Other steps back never clamp.
if (_currentmonth==1) {
_currentmonth = (int) (12);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get((int) (_currentmonth-1))));
if (Double.parseDouble(mostCurrent._lyear.getText())%4.0==3.0) {
if (Double.parseDouble(mostCurrent._lday.getText())>30.0) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 };
 }else {
if (Double.parseDouble(mostCurrent._lday.getText())>29.0) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
 };
 }else {
_currentmonth = (int) (_currentmonth-1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get((int) (_currentmonth-1))));
 };
return "";
}
public static String  _monthup_click() throws Exception{
// Going forward from 12 wraps to month 1 without touching the day.
if (_currentmonth==12) {
_currentmonth = (int) (1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get((int) (_currentmonth-1))));
 }else {
_currentmonth = (int) (_currentmonth+1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get((int) (_currentmonth-1))));
// Months 7-11 get a clamp to 30, and month 12 a clamp to 29 when the year %4 is not 3. The step
// from 12 to 1 needs none because month 1 allows 31.
if (_currentmonth>6 && _currentmonth<12) {
if (Double.parseDouble(mostCurrent._lday.getText())>30.0) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 };
 };
if (_currentmonth==12 && Double.parseDouble(mostCurrent._lyear.getText())%4.0!=3.0 && Double.parseDouble(mostCurrent._lday.getText())>29.0) {
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
public static String  _p_oncancel() throws Exception{
// Only logs the cancel; the deadline is left as it was.
anywheresoftware.b4a.keywords.Common.LogImpl("259441153","cancel",0);
return "";
}
public static String  _p_ondateset(int _year,int _month,int _day) throws Exception{
// Sets the label and the deadline parts from the chosen date, but leaves _deadline and
// _deadlinepersian unchanged.
anywheresoftware.b4a.keywords.Common.LogImpl("259375617",BA.NumberToString(_year)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_day),0);
mostCurrent._lbldeadline.setText(BA.ObjectToCharSequence(BA.NumberToString(_year)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_day)));
_deadday = _day;
_deadmonth = _month;
_deadyear = _year;
return "";
}
public static String  _p_ondismiss() throws Exception{
// Only logs the dismiss.
anywheresoftware.b4a.keywords.Common.LogImpl("259506689","dismiss",0);
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide defaults. _globals does not reset them, so they keep their values when the activity
// is recreated; only back and a successful edit clear _update again.
_selectedgdid = 0;
_homeworkid = 0;
_update = 0;
_deadline = "";
_oldtitle = "";
_oldcontent = "";
_oldfileurl = "";
_oldtime = "";
_filepicker = new bradabex.material.FilePicker.Hitex_Material_FilePicker();
return "";
}
public static String  _sethw1_complete(String _filename) throws Exception{
// Called by prupload with the uploaded file name; it posts an insert carrying that name and the
// stored _deadline, and _jobdone handles the reply.
mostCurrent._httpjob = new com.calderex.soft.httpjob();
mostCurrent._httpjob._initialize(processBA,"inserthomework",sethomework.getObject());
String _h = mostCurrent._txth.getText();
String _m = mostCurrent._txtm.getText();
String _post = "gdid="+BA.NumberToString(_selectedgdid)+"&title="+URLEncoder.encode(mostCurrent._txttitle.getText(),"UTF-8")+"&content="+URLEncoder.encode(mostCurrent._txtcontent.getText(),"UTF-8")+"&deadline="+_deadline+"&action=inserthomeworkn&file="+_filename+"&deadh="+mostCurrent._txth.getText()+"&deadm="+mostCurrent._txtm.getText()+"&deadpd="+_deadlinepersian;
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"sethomework.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_post));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
