/*
 * An Android screen that shows either a list of lessons read from a local SQLite table or a feed
 * of posted items fetched from a server, chosen by the static _pagestate when the screen is
 * created. The lifecycle methods build a process-wide BA and a per-instance BA, wait until the
 * layout has a size, and then raise globals, activity_create and activity_resume in that order.
 * activity_create runs a resumable state machine that loads one of two layouts, starts HTTP jobs
 * and then requests two storage permissions one at a time, finishing the screen if either is
 * refused. Replies come back through _jobdone, which branches on the job name to build panels,
 * fill the class spinner, save a download or confirm a delete. Static fields such as
 * _selectedgdid, _loadmode, _top, _yoffset, the database and the cursors are shared by all
 * handlers and outlive single instances, while view wrappers live on mostCurrent.
 */
package com.calderex.soft;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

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
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.util.BClipboard;

import java.lang.ref.WeakReference;

public class classchannel extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set; deferred runnables and afterFirstLayout compare against it so that a stale
	 * instance skips its work.
	 */
	public static classchannel mostCurrent;
	/**
	 * Reset in every onCreate and set once WaitForLayout sees a non-zero width; once set, further
	 * WaitForLayout runs return at once, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create raised in this process, and passed to it as the
	 * firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only by the first onCreate that finds it null and reused by every
	 * later instance; all events and hooks go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, built in afterFirstLayout. It stays null until then, which onResume uses to
     * tell a fresh creation from an ordinary resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is still null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads the event subs of this
        // class and sets the device scale; the else branch runs only when processBA already
        // existed.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.classchannel");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The p != this test keeps a re-created instance from finishing itself.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (classchannel).");
                p.finish();
            }
        }
        // processBA stays paused until afterFirstLayout or ResumeMessage calls
        // setActivityPaused(false).
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // 1 = no title bar
        getWindow().requestFeature(1);
        // Drops the old per-instance BA reference while this instance waits for its layout, so
        // nothing reaches the previous instance's BA through it.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true;
        // otherwise this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms while the layout width is still 0, then fixes the layout params to the
     * measured size and calls afterFirstLayout on the current instance.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // If the instance was paused before layout completed, mostCurrent is null and polling
            // stops.
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the layout params so that later layout
            // passes keep these values.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-instance BA and the activity wrapper, publishes the BA weakly through
     * sharedProcessBA, then raises the globals, create and resume events in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout; in that
        // case this one does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.classchannel");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before any views are created for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, then CREATE carries the BA
        // objects, the wrapper, the density and this instance, and the wrapper is reinitialized
        // for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.classchannel", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, looked up through the main class, run before this screen's globals, and
        // both run before activity_create reads the view wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (classchannel) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the event so later creations pass false.
        isFirst = false;
        // If activity_create moved focus to another instance, the resume steps are skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (classchannel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and above the options menu is invalidated by reflection so it is rebuilt from
        // items added during activity_create; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgdpage = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrl1_gdpage = null;
public anywheresoftware.b4a.objects.PanelWrapper _gdpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclassname_gdpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname_gdpanel = null;
/**
 * Running y position of lesson panels in _scrl1_gdpage. _globals and _spnclass_itemclick reset it
 * to 0, and each panel advances it by the panel height plus 5 dip.
 */
public static int _top = 0;
/**
 * _gdpanel_click hides _imgadd when this equals 1; _process_globals resets it to 0.
 */
public static int _viewmode = 0;
/**
 * Address of the channel item matched in _btndownload_click, opened in the browser; if no item
 * matches, it keeps its previous value.
 */
public static String _selectedaddress = "";
/**
 * Sent as gdid to channel.php. It holds the negated school id for _pagestate 1, -2 for _pagestate
 * 2, or the tag of a clicked lesson panel, and it is also used by _imgadd_click and in download
 * file names.
 */
public static int _selectedgdid = 0;
/**
 * Running y position of channel panels in _scrlchannel, restarted at 0 by _globals and by the
 * channelinfo reply, or at 1% of the screen height by _upp and _lblup_click.
 */
public static int _yoffset = 0;
/**
 * Static connection to syma2.db in the internal directory, opened by state 22 only when it is not
 * already open, so it stays open across instances.
 */
public static anywheresoftware.b4a.sql.SQL _database = null;
/**
 * Current result of a query on the gd table. _spnclass_itemclick closes and replaces it, and
 * _gdpanel_click scans it for the clicked lesson's name.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _gdcursor = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _singlegdcursor = null;
/**
 * Shared job for channelinfo requests. _upp and _lblup_click post it again without initializing
 * it, so it must already have been initialized by state 9, state 17 or _gdpanel_click.
 */
public com.calderex.soft.httpjob _httpjob = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgadd = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrlchannel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndownload = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchannel = null;
/**
 * Maps parsed from the channelinfo JSON array, each read for id, title, date and address.
 */
public anywheresoftware.b4a.objects.collections.List _channellist = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblup = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1_channelpage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnclass = null;
/**
 * Maps from the classlist reply; spinner position p reads index p - 1.
 */
public anywheresoftware.b4a.objects.collections.List _classlist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl1_channelpage = null;
/**
 * Read once by activity_create: 1 and 2 build the channel page and reset it to 0, and any other
 * value builds the lesson list.
 */
public static int _pagestate = 0;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
/**
 * Appended after a dot to the name of a saved download; _process_globals resets it to empty.
 */
public static String _fileextension = "";
/**
 * Set to 0 for the lesson path, 1 for _pagestate 2 and 2 for _pagestate 1, and read by _jobdone to
 * decide who sees the delete button.
 */
public static int _loadmode = 0;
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
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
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
            // A true result from the hook means the hook built the menu, so the items are not
            // added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Bar placement is set only on SDK 11 and above, through reflection; a failure is
            // printed and the item is still added.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, and the listener appends _click to it.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick and consumes the selection; every other
    // id goes to the superclass.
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
    // The hook's result is ignored and true is always returned, so the menu is shown.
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
       // The focus event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises eventName_click on the UI path, with the item title as the sender, and always
	 * consumes the click.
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
	 * Returns the class object that every httpjob._initialize call here receives as its third
	 * argument.
	 */
	public static Class<?> getObject() {
		return classchannel.class;
	}
	/**
	 * Both are looked up on the first key event and cached, so subExists runs once per instance
	 * for each.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The back key on SDK 18 and above is consumed at once and its event is posted to run
			// later; other keys run the event in place and reach the superclass only when it
			// returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A null or true result consumes the key, false with the back
		 * key finishes the screen, and false with any other key lets the system handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// activity_keyup is raised only when its sub exists; a null or true result consumes the
		// key.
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
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;

        // A stale instance that is no longer mostCurrent skips the pause event.
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (classchannel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (classchannel) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so a
        // pending ResumeMessage or WaitForLayout finds null and stops.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is deferred to the handler, and ResumeMessage holds this instance
        	// only weakly.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs only if the instance it was created for is still mostCurrent; it then unpauses
     * processBA and raises activity_resume with that instance's wrapper.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			classchannel current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (classchannel) Resume **");
		    // Checked again after logging, in case focus moved in between.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA handles the result first; the hook then receives the request and result codes
		// but not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which is _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when the grant result is
        // 0; for a request covering two permissions, two events are raised in array order.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }

/**
 * Calls initializeProcessGlobals on the main class of this package by reflection; any failure is
 * rethrown as a RuntimeException and stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
public static void  _activity_create(boolean _firsttime) throws Exception{
// The body runs as a resumable sub with a null parent, so its states use static fields and
// mostCurrent directly.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * resume loops over states until one returns: state -1 ends, state 36 returns after WaitFor with
 * the next state set to 46, and state 39 returns after finishing the screen. When a permission
 * result arrives, resume is called again with it in the result array.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.calderex.soft.classchannel parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.calderex.soft.classchannel parent;
boolean _firsttime;
/**
 * group84, index84 and groupLen84 drive the permission loop; step51 and limit51 drive the loop
 * over gd rows.
 */
Object[] group84;
int index84;
int groupLen84;
int step51;
int limit51;
String _go = "";
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
String _classname = "";
String _darsname = "";
int _gd = 0;
com.calderex.soft.httpjob _httpclasslist = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
// Resets the load mode; the chosen branch may set it again.
this.state = 1;
_loadmode = 0;
break;

case 1:
// PageState 1 opens the school channel, 2 the general channel, anything else the lesson list
this.state = 34;
if (_pagestate==1) {
this.state = 3;
}else if(_pagestate==2) {
this.state = 11;
}else {
this.state = 19;
}
break;

case 3:
this.state = 4;
// Reset so that a later creation without a new value shows the lesson list.
_pagestate = (int) (0);
_loadmode = (int) (2);
// The school id is negated; for a school id of 17 the request carries gdid=-17.
_selectedgdid = (int) (0-mostCurrent._info._schoolidyar);
mostCurrent._activity.LoadLayout("channelpage",mostCurrent.activityBA);
mostCurrent._channellist.Initialize();
mostCurrent._pnl1_channelpage.setColor(mostCurrent._info._col);
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
break;

case 4:
this.state = 9;
// Only user types 3 and 4 see the add image on the school channel.
if (mostCurrent._info._usertype!=3 && mostCurrent._info._usertype!=4) {
this.state = 8;
}else {
this.state = 6;
}
break;

case 6:
this.state = 9;
mostCurrent._imgadd.setVisible(true);
break;

case 8:
this.state = 9;
mostCurrent._imgadd.setVisible(false);
break;

case 9:
this.state = 34;
mostCurrent._lbl1_channelpage.setText(BA.ObjectToCharSequence(mostCurrent._info._schoolname));
mostCurrent._httpjob._initialize(processBA,"channelinfo",classchannel.getObject());
_go = "";
_go = "gdid="+BA.NumberToString(_selectedgdid)+"&action=channelinfo";
// The body is encoded by _info._encoderequest and posted to requrl plus channel.php; the reply is
// handled by the channelinfo branch of _jobdone.
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"channel.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
// _jobdone hides this dialog as its first step.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
break;

case 11:
this.state = 12;
_pagestate = (int) (0);
_loadmode = (int) (1);
// The second channel always uses gdid -2.
_selectedgdid = (int) (-2);
mostCurrent._activity.LoadLayout("channelpage",mostCurrent.activityBA);
mostCurrent._channellist.Initialize();
mostCurrent._pnl1_channelpage.setColor(mostCurrent._info._col);
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
break;

case 12:
this.state = 17;
// The add image is shown here only when the school id equals -2.
if (mostCurrent._info._schoolidyar==-2) {
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 17;
mostCurrent._imgadd.setVisible(true);
break;

case 16:
this.state = 17;
mostCurrent._imgadd.setVisible(false);
break;

case 17:
this.state = 34;
mostCurrent._lbl1_channelpage.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0646\u0627\u0644 \u0646\u0648\u0627"));
mostCurrent._httpjob._initialize(processBA,"channelinfo",classchannel.getObject());
_go = "";
_go = "gdid="+BA.NumberToString(_selectedgdid)+"&action=channelinfo";
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"channel.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
break;

case 19:
this.state = 20;
mostCurrent._activity.LoadLayout("gdpage",mostCurrent.activityBA);
break;

case 20:
this.state = 23;
// The static connection is opened only once, and later instances reuse it.
if (!_database.IsInitialized()) {
this.state = 22;
}
break;

case 22:
this.state = 23;
_database.Initialize(File.getDirInternal(),"syma2.db",true);
break;

case 23:
this.state = 24;
// The wake lock is held while the lesson list is up; _activity_pause releases it and
// _activity_resume takes it again.
mostCurrent._wakestate.KeepAlive(processBA,true);
_gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM gd"));
break;

case 24:
this.state = 27;
step51 = 1;
// Rows run from 0 to rowCount - 1; with no rows the limit is -1 and state 42 goes straight to
// state 27.
limit51 = (int) (_gdcursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 42;
break;

case 26:
this.state = 43;
mostCurrent._channellist.Initialize();
_gdcursor.setPosition(_i);
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
// The lines below style mostCurrent._gdpanel and its labels right after each LoadLayout, which
// relies on the load binding those fields to the newly loaded row.
_panel.LoadLayout("gdpanel",mostCurrent.activityBA);
_classname = "";
_darsname = "";
_gd = (int) (0);
_gd = _gdcursor.GetInt("gdid");
_darsname = _gdcursor.GetString("darsname");
_classname = _gdcursor.GetString("classname");
mostCurrent._gdpanel.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (10),Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
// The tag holds the gdid, which _gdpanel_click reads back.
mostCurrent._gdpanel.setTag((Object)(_gd));
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
mostCurrent._scrl1_gdpage.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// With a 120 px row and 5 dip equal to 10 px at density 2, rows sit at 0, 130, 260 and so on, and
// the inner panel grows to match.
_top = (int) (_top+mostCurrent._gdpanel.getHeight()+Common.DipToCurrent((int) (5)));
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
break;

case 27:
this.state = 28;
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
break;

case 28:
this.state = 33;
// The class filter spinner is shown only to user types above 1.
if (mostCurrent._info._usertype>1) {
this.state = 30;
}
break;

case 30:
this.state = 33;
mostCurrent._spnclass.setVisible(true);
break;

case 33:
this.state = 34;
mostCurrent._spnclass.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnclass.setDropdownTextColor(mostCurrent._info._col);
mostCurrent._spnclass.setTextColor(mostCurrent._info._text);
// This first entry takes position 0, so class names start at position 1.
mostCurrent._spnclass.Add("\u0647\u0645\u0647 \u06a9\u0644\u0627\u0633 \u0647\u0627");
mostCurrent._classlist.Initialize();
_httpclasslist = new com.calderex.soft.httpjob();
_httpclasslist._initialize(processBA,"classlist",classchannel.getObject());
_go = "";
_go = "school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=classlist";
_httpclasslist._poststring(mostCurrent._info._requrl+"manageschool.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
// The dialog is shown with its last argument false, so it cannot be cancelled; the reply goes to
// the classlist branch of _jobdone.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."),false);
break;

case 34:
// request the storage permissions one after another
this.state = 41;
// The two storage permissions are requested in array order.
group84 = new Object[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
index84 = 0;
groupLen84 = group84.length;
this.state = 44;
break;

case 36:
this.state = 37;
mostCurrent._permissions.CheckAndRequest(processBA,_permission);
// Waits for activity_permissionresult without blocking; state 46 reads the permission and the
// grant flag when it arrives.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 46;
return;

case 37:
this.state = 40;
// Any refusal shows a toast and finishes the screen; the return leaves any remaining permission
// unrequested.
if (!_result) {
this.state = 39;
}
break;

case 39:
this.state = 40;
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0628\u0631\u0627\u06cc \u0627\u062c\u0631\u0627\u06cc \u062f\u0631\u0633\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0627\u0633\u062a",true);
mostCurrent._activity.Finish();
return;

case 40:
this.state = 45;
break;

case 41:
this.state = -1;
break;

case 42:
this.state = 27;
// The test covers either step sign, but the step here is always 1.
if (step51 > 0 && _i <= limit51 || step51 < 0 && _i >= limit51) {
this.state = 26;
}
break;

case 43:
this.state = 42;
_i = _i + 0 + step51 ;
break;

case 44:
this.state = 41;
if (index84 < groupLen84) {
this.state = 36;
_permission = BA.ObjectToString(group84[index84]);
}
break;

case 45:
this.state = 44;
index84++;
break;

case 46:
this.state = 37;
// These values come from the pair raised by onRequestPermissionsResult.
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

default:
break;
}
}
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake lock taken in state 23 or in _activity_resume.
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
// Takes the wake lock again each time the screen resumes.
mostCurrent._wakestate.KeepAlive(processBA,true);
return "";
}
/**
 * The sender button's tag holds a channel item id set in _jobdone. When the internet check passes
 * and the dialog returns the positive answer, it posts action=del with that id as job del, whose
 * reply the del branch of _jobdone handles. When the check fails, nothing is shown.
 */
public static String  _btndel_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybtn = null;
com.calderex.soft.httpjob _deljob = null;
String _go = "";
int _msg = 0;
_mybtn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) {
_msg = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u0627\u06cc\u0646 \u0645\u062d\u062a\u0648\u0627 \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap) anywheresoftware.b4a.keywords.Common.Null,mostCurrent.activityBA);
if (_msg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_deljob = new com.calderex.soft.httpjob();
_deljob._initialize(processBA,"del",classchannel.getObject());
_go = "action=del&id="+BA.ObjectToString(_mybtn.getTag());
_deljob._poststring(mostCurrent._info._requrl+"channel.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
 };
 };
return "";
}
/**
 * Finds the channel item whose id equals the button tag, takes its address, shows a hint toast and
 * opens the address in the browser; without internet it only shows a toast.
 */
public static String  _btndownload_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybtn = null;
anywheresoftware.b4a.objects.collections.Map _channelitem = null;
int _i = 0;
String _text = "";
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) {
_mybtn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._channellist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_channelitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._channellist.Get(_i));
// The tag was set from the same map value, so equals compares values of the same type.
if (_channelitem.Get((Object)("id")).equals(_mybtn.getTag())) {
_selectedaddress = BA.ObjectToString(_channelitem.Get((Object)("address")));
if (Phone.getSdkVersion()<21) {
anywheresoftware.b4a.keywords.Common.LogImpl("224379406",_selectedaddress,0);
_selectedaddress = _selectedaddress.replace("https","http");
anywheresoftware.b4a.keywords.Common.LogImpl("224379408",_selectedaddress,0);
 };
 };
 }
};
_text = "\u062f\u0631 \u0635\u0648\u0631\u062a \u0646\u0645\u0627\u06cc\u0634 \u0641\u0627\u06cc\u0644 \u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 (\u0633\u0647 \u0646\u0642\u0637\u0647) \u06cc\u0627 \u0646\u06af\u0647\u062f\u0627\u0634\u062a\u0646 \u0631\u0648\u06cc \u0639\u06a9\u0633 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0641\u0627\u06cc\u0644 \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f";
mostCurrent._info._showtoast(mostCurrent.activityBA,_text,true);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(_selectedaddress)));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
 };
return "";
}
/**
 * Loads the font from assets into the label, then parses _value as a number and uses it as a
 * character code; "61441" and "61441.0" both give character 61441.
 */
public static String  _seticonfont(anywheresoftware.b4a.objects.LabelWrapper _label,String _value) throws Exception{
TypefaceWrapper _font = null;
_font = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("fontawesome-webfont.ttf")));
_label.setTypeface((android.graphics.Typeface)(_font.getObject()));
_label.setText(BA.ObjectToCharSequence(Common.Chr((int) (Double.parseDouble(_value)))));
return "";
}
/**
 * Stores the tapped panel's gdid, loads the channel page on top, hides the add image when
 * _viewmode is 1, appends the lesson name from _gdcursor to the title, removes the lesson page and
 * requests that lesson's channel items.
 */
public static String  _gdpanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mypanel = null;
int _i = 0;
String _go = "";
_mypanel = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_selectedgdid = (int) (BA.ObjectToNumber(_mypanel.getTag()));
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) {
mostCurrent._activity.LoadLayout("channelpage",mostCurrent.activityBA);
mostCurrent._pnl1_channelpage.setColor(mostCurrent._info._col);
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe863))));
mostCurrent._lblup.setTextSize((float) (24));
if (_viewmode==1) {
mostCurrent._imgadd.setVisible(false);
 };
{
final int step8 = 1;
final int limit8 = (int) (_gdcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_gdcursor.setPosition(_i);
// The int column is compared with the tag converted to a double, so the tag must be numeric.
if (_gdcursor.GetInt("gdid")==BA.ObjectToNumber(_mypanel.getTag())) {
mostCurrent._lbl1_channelpage.setText(BA.ObjectToCharSequence(mostCurrent._lbl1_channelpage.getText()+" \u062f\u0631\u0633 "+_gdcursor.GetString("darsname")));
 };
 }
};
// Removing the lesson list panel leaves only the channel page.
mostCurrent._pnlgdpage.RemoveView();
mostCurrent._httpjob._initialize(processBA,"channelinfo",classchannel.getObject());
_go = "gdid="+BA.ObjectToString(_mypanel.getTag())+"&action=channelinfo";
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"channel.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
};
return "";
}
/**
 * Returns the text after the last dot: "notes.v2.pdf" gives "pdf", a name ending in a dot gives
 * "", and a name with no dot gives the whole string, since lastIndexOf returns -1.
 */
public static String  _getext(String _myvalue) throws Exception{
return _myvalue.substring((int) (_myvalue.lastIndexOf(".")+1),_myvalue.length());
}
/**
 * Gives each instance fresh view wrappers, lists, a wake state and permissions, and resets _top,
 * _yoffset and _loadmode.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlgdpage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrl1_gdpage = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._gdpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblclassname_gdpanel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname_gdpanel = new anywheresoftware.b4a.objects.LabelWrapper();
_top = (int) (0);
_yoffset = (int) (0);
mostCurrent._httpjob = new com.calderex.soft.httpjob();
mostCurrent._imgadd = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrlchannel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btndownload = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlchannel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._channellist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblup = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl1_channelpage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spnclass = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._classlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnl1_channelpage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_loadmode = (int) (0);
return "";
}
public static String  _imgadd_click() throws Exception{
// The target's _gdid is assigned after StartActivity is called, from _selectedgdid.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setchannelinfo.getObject()));
mostCurrent._setchannelinfo._gdid = _selectedgdid;
return "";
}
/**
 * Hides the progress dialog, decodes the reply, then branches on the job name. A failed job shows
 * an error box instead.
 */
public static String  _jobdone(com.calderex.soft.httpjob _job) throws Exception{
PanelWrapper _panel = null;
anywheresoftware.b4a.objects.collections.Map _channelitem = null;
int _i = 0;
String _str = "";
String _txt = "";
String _s = "";
JSONParser _jsonparser = null;
SQL _notdb = null;
List _args = null;
StringUtils _utils = null;
PersianDate _mydate = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _filename = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) {
anywheresoftware.b4a.keywords.Common.LogImpl("224182787",_job._getstring().trim(),0);
_str = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// The index of the matching name selects the case: channelinfo 0, download 1, classlist 2, del 3;
// any other name matches no case.
switch (BA.switchObjectToInt(_job._jobname,"channelinfo","download","classlist","del")) {
case 0: {
// A reload first clears the old items and their views and restarts the offset at 0.
if (mostCurrent._channellist.getSize()>0) {
mostCurrent._channellist.Clear();
mostCurrent._scrlchannel.getPanel().RemoveAllViews();
_yoffset = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("224182799","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("224182800","Response from server: "+_str,0);
_jsonparser = new JSONParser();
_jsonparser.Initialize(_str);
mostCurrent._channellist = _jsonparser.NextArray();
if (mostCurrent._channellist.getSize()==0) {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u0637\u0644\u0628\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",true);
 }else {
{
final int step65 = 1;
final int limit65 = (int) (mostCurrent._channellist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit65 ;_i = _i + step65 ) {
// For each item, a new channelpanel layout is loaded and the fields bound by that load are styled,
// sized and tagged before the panel is added.
_channelitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._channellist.Get(_i));
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.LoadLayout("channelpanel",mostCurrent.activityBA);
_panel.setColor(0xFFEEEEEE);
mostCurrent._pnlchannel.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (10),Common.DipToCurrent((int) (2)),mostCurrent._info._col).getObject());
mostCurrent._btndownload.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (10),(int) (0),(int) (0)).getObject());
mostCurrent._btndel.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (10),(int) (0),(int) (0)).getObject());
if (_i==0 && mostCurrent._info._usertype==0) {
_notdb = new SQL();
if (!_notdb.IsInitialized()) {
_notdb.Initialize(File.getDirInternal(),"not.db",true);};
_args = new List();
_args.Initialize();
_args.Add(_channelitem.Get((Object)("id")));
_notdb.ExecNonQuery2("UPDATE endid SET cid=? , ci=0",_args);
_notdb.Close();
 };
// The delete button shows for user types above 1 on a lesson channel, for types 3 and 4 on the
// school channel, and for anyone on the second channel when the school id is -2.
if (mostCurrent._info._usertype>1 && _loadmode==0) {
mostCurrent._btndel.setVisible(true);
 };
if (mostCurrent._info._usertype==3 || mostCurrent._info._usertype==4) {
if (_loadmode==2) {
mostCurrent._btndel.setVisible(true);};
 };
if (_loadmode==1) {
if (mostCurrent._info._schoolidyar==-2) {
mostCurrent._btndel.setVisible(true);
 };
 };
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_channelitem.Get((Object)("title"))));
// The title is stored as the panel tag so that _pnlchannel_click can copy it.
mostCurrent._pnlchannel.setTag((Object)(_channelitem.Get((Object)("title"))));
_utils = new StringUtils();
// The title height is measured from its text. The panel height is the title plus the date plus 10
// dip, and the date and both buttons sit at the title height plus 2% of the screen height.
mostCurrent._lbltitle.setHeight(_utils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText())));
mostCurrent._pnlchannel.setHeight((int) (mostCurrent._lbltitle.getHeight()+mostCurrent._lbldate.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lbldate.setTop((int) (mostCurrent._lbltitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btndownload.setTop((int) (mostCurrent._lbltitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btndel.setTop((int) (mostCurrent._lbltitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btndownload.setHeight(mostCurrent._btndel.getHeight());
_mydate = new PersianDate();
_s = BA.ObjectToString(_channelitem.Get((Object)("date")));
_s = _mydate.getDate((int) (Double.parseDouble(_s.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_s.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_s.substring((int) (8),(int) (10)))),"/");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e: "+_s));
mostCurrent._btndownload.setTag(_channelitem.Get((Object)("id")));
mostCurrent._btndel.setTag(_channelitem.Get((Object)("id")));
// The download button is shown only when the address has more than 4 characters.
if (BA.ObjectToString(_channelitem.Get((Object)("address"))).length()>4) {
mostCurrent._btndownload.setVisible(true);
 };
mostCurrent._scrlchannel.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_yoffset,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._pnlchannel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// With a 200 px panel, 10 px for 5 dip and 12 px for 1%, the offset moves 222 px per item. The
// last item takes back the 22 px gap, and the scroll panel height adds 2%, or 24 px.
_yoffset = (int) (_yoffset+mostCurrent._pnlchannel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
if (_i==mostCurrent._channellist.getSize()-1) {
_yoffset = (int) (_yoffset-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));};
mostCurrent._scrlchannel.getPanel().setHeight((int) (_yoffset+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 }
};
mostCurrent._scrlchannel.setColor(0xFFEEEEEE);
mostCurrent._scrlchannel.getPanel().setColor(0xFFEEEEEE);
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0631\u0648\u06cc \u0647\u0631 \u0645\u062d\u062a\u0648\u0627 \u0645\u062a\u0646 \u0622\u0646 \u06a9\u067e\u06cc \u062e\u0648\u0627\u0647\u062f \u0634\u062f",false);
 };
break; }
case 1: {
// Looks up the lesson row for _selectedgdid and builds a file name from its name, the gdid, the
// session id, a random 0-99 and the current minute; for Math, 5, 12, 37, 8 and pdf this gives
// Math512378.pdf.
_singlegdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM gd WHERE gdid="+BA.NumberToString(_selectedgdid)));
_singlegdcursor.setPosition((int) (0));
_txt = _singlegdcursor.GetString("darsname");
_filename = _txt+BA.NumberToString(_selectedgdid)+BA.NumberToString(mostCurrent._info._sessionid)+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (100)))+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()))+"."+_fileextension;
// Creates the nava folder under the external root if needed, then copies the job stream into the
// file and closes both streams.
if (!File.IsDirectory(File.getDirRootExternal(),"nava")) {
File.MakeDir(File.getDirRootExternal(),"nava");};
_in = _job._getinputstream();
_out = File.OpenOutput(File.getDirRootExternal()+"/nava",_filename,false);
File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_in.Close();
_out.Close();
_singlegdcursor.Close();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u062f\u0631 \u067e\u0648\u0634\u0647 nava \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u062f\u0627\u062e\u0644\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"),BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644"),mostCurrent.activityBA);
break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("224182894","Back from Job:"+_job._jobname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("224182895","Response from server: "+_str,0);
_jsonparser = new JSONParser();
_jsonparser.Initialize(_str);
mostCurrent._classlist = _jsonparser.NextArray();
// Each classname is added after the placeholder, matching the index p - 1 rule in
// _spnclass_itemclick.
if (mostCurrent._classlist.getSize()!=0) {
{
final int step116 = 1;
final int limit116 = (int) (mostCurrent._classlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit116 ;_i = _i + step116 ) {
_channelitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._classlist.Get(_i));
mostCurrent._spnclass.Add(BA.ObjectToString(_channelitem.Get((Object)("classname"))));
 }
};
 };
break; }
case 3: {
// A reply parsing to 1 means the item was deleted, and _upp reloads the list; a non-numeric reply
// throws NumberFormatException.
if ((int) (Double.parseDouble(_str))==1) {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u062d\u062a\u0648\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u0634\u062f",false);
_upp();
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062d\u0630\u0641 \u0645\u062d\u062a\u0648\u0627 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f",false);
 };
break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Same refresh as _upp, wrapped so that a failure is logged instead of raised.
 */
public static String  _lblup_click() throws Exception{
String _go = "";
try {
_yoffset = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._scrlchannel.getPanel().RemoveAllViews();
_go = "gdid="+BA.NumberToString(_selectedgdid)+"&action=channelinfo";
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"channel.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc"));
 }
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("224510475",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Copies the panel tag, which is the item title, to the clipboard and shows a toast.
 */
public static String  _pnlchannel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mypnl = null;
BClipboard _bc = null;
_mypnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_bc = new BClipboard();
_bc.setText(mostCurrent.activityBA,BA.ObjectToString(_mypnl.getTag()));
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u062a\u0646 \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06a9\u0644\u06cc\u067e \u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f",false);
return "";
}
/**
 * Creates fresh SQL and cursor wrappers and resets the shared selection, extension and page-state
 * statics.
 */
public static String  _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_viewmode = (int) (0);
_selectedaddress = "";
_selectedgdid = (int) (0);
_gdcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_singlegdcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_fileextension = "";
_pagestate = (int) (0);
return "";
}
/**
 * Rebuilds the lesson list for the chosen spinner entry.
 */
public static String  _spnclass_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _classitem = null;
int _classid = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _gd = 0;
String _darsname = "";
String _classname = "";
try {
// Spinner entry 0 is the placeholder added in state 33 before the class names, so spinner position
// p maps to _classlist index p - 1. Choosing position 0 lists every row of the gd table.
if (_gdcursor.IsInitialized()) {
_gdcursor.Close();}
if (_position==0) {
_gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM gd"));
}else {
_classitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._classlist.Get((int) (_position-1)));
_classid = (int) (BA.ObjectToNumber(_classitem.Get((Object)("classid"))));
// The classid from the chosen map is put straight into the query text.
_gdcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM gd where classid="+BA.NumberToString(_classid)));
}
// The list is rebuilt from the top, with the scroll panel emptied and its height set to 0 first.
_top = (int) (0);
mostCurrent._scrl1_gdpage.getPanel().RemoveAllViews();
mostCurrent._scrl1_gdpage.getPanel().setHeight((int) (0));
{
final int step6 = 1;
final int limit6 = (int) (_gdcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_gdcursor.setPosition(_i);
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.LoadLayout("gdpanel",mostCurrent.activityBA);
_gd = _gdcursor.GetInt("gdid");
_darsname = _gdcursor.GetString("darsname");
_classname = _gdcursor.GetString("classname");
mostCurrent._gdpanel.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._info._col).getObject());
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
mostCurrent._gdpanel.setTag((Object)(_gd));
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
mostCurrent._scrl1_gdpage.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_top = (int) (_top+mostCurrent._gdpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
 }
};
 }
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("224772642",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Unlike _upp, a new job is created for each call, so this works even before _httpjob has been
 * initialized.
 */
public static String  _requestchannelinfo() throws Exception{
com.calderex.soft.httpjob _job1 = null;
String _go = "";
_job1 = new com.calderex.soft.httpjob();
_job1._initialize(processBA,"channelinfo",classchannel.getObject());
_go = "gdid="+BA.NumberToString(_selectedgdid)+"&action=channelinfo";
_job1._poststring(mostCurrent._info._requrl+"channel.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
return "";
}
/**
 * Refreshes the current channel after a delete by clearing its views and posting through _httpjob
 * again. This relies on _httpjob having been initialized as channelinfo so that the reply reaches
 * case 0.
 */
public static String  _upp() throws Exception{
String _go = "";
_yoffset = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._scrlchannel.getPanel().RemoveAllViews();
_go = "gdid="+BA.NumberToString(_selectedgdid)+"&action=channelinfo";
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"channel.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_go));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc"));
return "";
}
}
