/*
 * Runs a one-to-one or group chat screen on the BA event runtime. Android lifecycle callbacks are
 * forwarded to BA events, which load the layout, fetch the conversation and start polling.
 * Outgoing messages are posted as httpjob requests and drawn at once as white bubbles. Every reply
 * comes back through _jobdone, whose resumable state machine dispatches on the job name: it builds
 * message panels, marks sent messages as seen, appends newly polled messages and reads push
 * settings. Static fields hold the conversation state these steps share, such as the running
 * content height, the last message codes and the unread count. _globals resets that state on each
 * activity creation, while a ten-second timer keeps polling until the user closes the screen.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;
import b4a.util.BClipboard;

import com.AB.ABZipUnzip.ABZipUnzip;

import de.amberhome.strefresh.AHSwipeToRefresh;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import bradabex.material.FilePicker.Hitex_Material_FilePicker;

/**
 * Activity host that keeps one live instance in mostCurrent. It routes lifecycle, menu, key and
 * permission callbacks into processBA so that the static event subs further down receive them.
 */
public class chat extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * event sub reaches the views through this field, so those subs only work while an instance is
	 * current.
	 */
	public static chat mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create of the process. It is passed to that event as its
	 * first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created on the first onCreate and kept across activity instances.
	 * activityBA, by contrast, is rebuilt for each instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing. The next onCreate uses it to
     * finish that instance, so two copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the instance current and the
     * runtime unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached on the first key event so that subExists runs once per instance; null means the
     * lookup has not happened yet.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in a process builds processBA, loads this class's event subs and
		// records the screen density that BALayout uses for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.chat");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (chat).");
				p.finish();
			}
		}
        // The runtime stays paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to run before setContentView, which is why it comes
        // first here.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Clears the shared weak activity handle, so nothing reaches a stale instance until
        // afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling is scheduled 5 ms later only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a real width. It then pins the measured
	 * size into the layout params and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not laid the view out yet.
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
	 * Builds the per-activity BA, then raises globals, activity_create and activity_resume in that
	 * order. The mostCurrent checks stop an instance that has since been replaced from going on.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.chat");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.chat", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals run before this module's globals, so activity_create
        // sees both sets initialised.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (chat) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or started another one, so resume is
		// raised only while this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (chat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt through reflection so that items added
        // during activity_create take effect.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
       }
	}
	/**
	 * Items are collected lazily here and turned into Android menu items in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the BA items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu at all when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so an item flagged addToBar
                    // goes on the action bar when there is space.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the item's lower-cased event name followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home item.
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
       // The event is raised only when the sub exists, so modules without that sub pay no cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises eventName_click on the UI thread, with the item title as the sender, and always
	 * reports the click as handled.
	 */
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
     * Returns this activity's class. The subs below pass it to httpjob._initialize as the job's
     * target module.
     */
    public static Class<?> getObject() {
		return chat.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any BA event runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and handled on a posted runnable.
			// Other keys go through activity_keypress inline and fall back to Android when that
			// event does not consume them.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * Raises activity_keypress for one key code, either directly or later through run when it is
	 * posted.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result on Back finishes the
			// activity. _activity_keypress below always returns false, so Back ends in finish()
			// here.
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
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignored before afterFirstLayout has built _activity, and for instances that are no
        // longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (chat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (chat) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the runtime paused and clears mostCurrent, so static subs stop
        // touching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause without finishing records previousOne for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline. ResumeMessage drops it if another
        	// instance has become current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued resume does not keep a closed screen alive.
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
            BA.LogInfo("** Activity (chat) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    final Intent data) {
		// Results go to processBA first, so wrappers waiting for an activity result receive the
		// data; the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and resets this instance's state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own activity_permissionresult. The flag is true when the
            // grant result is 0, which is PackageManager.PERMISSION_GRANTED.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Runs the main module's initializeProcessGlobals through reflection. Any failure is rethrown
     * unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
    	
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public Common __c = null;
/**
 * Drives timer1 every 10 000 ms once a getpm reply has been handled. It is disabled on Back or
 * when the close label is tapped.
 */
public static Timer _polltimer = null;
/**
 * Fires timer2 once, about 1 ms after start; the tick scrolls to the bottom and disables the
 * timer.
 */
public static Timer _scrolltimer = null;
public static Hitex_Material_FilePicker _filepicker = null;
/**
 * Copied from info._sessionid in _activity_create and compared with each row's sender and receiver
 * codes.
 */
public static int _userid = 0;
/**
 * Conversation partner code. _globals does not reset it, so a value stored before the activity
 * starts survives into _activity_create.
 */
public static int _receiverid = 0;
public static String _contactname = "";
public static String _contactinfo = "";
public static String _topic = "";
public static String _fileextension = "";
public static String _lastmessagedate = "";
/**
 * Running y offset, in pixels, at which the next message panel is added. Each panel adds its
 * bubble height plus 10 dip, and the scroll panel is resized to the new total.
 */
public static int _contentheight = 0;
/**
 * 0 means a one-to-one chat and 1 means a group chat. It selects the getpm/getpmgr and
 * update/updategr actions and the sender-name prefix.
 */
public static int _groupmode = 0;
/**
 * Set to 1 when the screen closes. Poll ticks and update replies do nothing while it is 1.
 */
public static int _chatclose = 0;
/**
 * A value of 1 lets sends push a notification. It is parsed from the getpushid reply and defaults
 * to 1 when the level part is not numeric.
 */
public static int _notifylevel = 0;
public static String _pushtarget = "";
/**
 * Limits the poll connection-error toast to once per activity creation.
 */
public static int _connectionerrorshown = 0;
/**
 * When non-zero, the next checkbox change sends no request and only clears this flag.
 */
public static int _skipnotifchange = 0;
public static String _uploadpath = "";
public static String _uploadname = "";
/**
 * Bounds sent as lims and lime by _loadlimitedmessages; _globals sets them to 0 and 200.
 */
public static int _limitstart = 0;
public static int _limitend = 0;
public static String _messagetime = "";
/**
 * Code of the last message row read from any reply. Each poll sends it as endpm.
 */
public static int _lastmessageid = 0;
/**
 * Code of the last panel drawn from a getpm reply. A row with the same code is skipped, so only a
 * directly repeated row is dropped.
 */
public static int _lastpmcode = 0;
/**
 * Set to 1 by an inspm reply and cleared by the next update reply.
 */
public static int _needsscrollreset = 0;
/**
 * Scratch values filled in for each message row before its panel is built. They are fields so that
 * they survive the resumable sub's pauses.
 */
public static int _messageid = 0;
public static String _messagebody = "";
public static int _senderid = 0;
public static int _messagereceiverid = 0;
public static int _messagestatus = 0;
public static int _messagegroup = 0;
/**
 * Number of polled messages from others since the user last reached the bottom; it is shown on
 * _lblnew_chat.
 */
public static int _newunreadcount = 0;
/**
 * Only polled rows with a larger code than this are drawn, so rows already appended are not drawn
 * again.
 */
public static int _lastreceivedpmcode = 0;
public static int _feedoffset = 0;
/**
 * Counts poll ticks from 0 to 4 so that the push target is refreshed on every fifth tick.
 */
public static int _counter = 0;
public SQL.CursorWrapper _cursor = null;
public AHSwipeToRefresh _swiperefresh = null;
public SQL _database = null;
public ButtonWrapper _btn_chat = null;
public ScrollViewWrapper _scrl_chat = null;
public ButtonWrapper _btnt = null;
/**
 * After each LoadLayout of "chatpanel", these wrappers refer to the views of the panel just
 * loaded. That is why every write to them styles the newest bubble only.
 */
public LabelWrapper _l1 = null;
public LabelWrapper _l2 = null;
public LabelWrapper _l3 = null;
public LabelWrapper _l4 = null;
public PanelWrapper _pa1 = null;
public LabelWrapper _lblnew_chat = null;
public AutoCompleteEditTextWrapper _txt_chat = null;
public LabelWrapper _lblname_chat = null;
public PanelWrapper _pnl_chat = null;
public IME _ime = null;
public LabelWrapper _lbl1_chat = null;
public LabelWrapper _lblseen = null;
public CompoundButtonWrapper.CheckBoxWrapper _chbnotif = null;
public LabelWrapper _lblupload = null;
public LabelWrapper _lbldel = null;
public LabelWrapper _lbldownload = null;
/**
 * Left null here. Other modules are reached through their static members, as with info and
 * prupload.
 */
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
 * Resumable handler for every httpjob this module starts. resume walks numbered states and returns
 * at Sleep points, then re-enters at the saved state when the runtime calls it again.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(chat parent, httpjob _job) {
this.parent = parent;
this._job = _job;
}
chat parent;
httpjob _job;
String _jobstring = "";
String _res = "";
JSONParser _parser = null;
List _listofpersons = null;
int _i = 0;
Map _person = null;
PanelWrapper _p1 = null;
StringUtils _mu = null;
httpjob _http1 = null;
String _text = "";
int _resu = 0;
int _i1 = 0;
PanelWrapper _pnl1 = null;
ConcreteViewWrapper _lbl1 = null;
String _res1 = "";
JSONParser _parser1 = null;
List _listofpersons1 = null;
Map _person1 = null;
String _reo1 = "";
String _re3 = "";
String _re4 = "";
String _reo2 = "";
/**
 * Loop bounds are kept as fields so that a loop can survive a Sleep between iterations.
 */
int limit21;
int step21;
int limit82;
int step82;
int limit108;
int step108;
BA.IterableList group86;
int index86;
int groupLen86;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and continues; state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Hides any progress dialog that _loadmessages or _loadlimitedmessages left showing.
Common.ProgressDialogHide();
continue;

case 1:
// The default target is 116, where the job is released, so every path ends there.
this.state = 116;
if (_job._success) {
this.state = 3;
} else {
this.state = 115;
}
continue;

case 3:
this.state = 4;
Common.LogImpl("217825797", _job._getstring().trim(), 0);
// The raw reply is logged and then passed through info._decoderesponse; every branch below reads
// the decoded _jobstring.
_jobstring = info._decoderesponse(mostCurrent.activityBA, _job._getstring().trim());
continue;

case 4:
this.state = 113;
// Job names map to indexes 0 to 4. A "getlimpm" job matches none of them, keeps state 113 and is
// only released.
switch (BA.switchObjectToInt(_job._jobname, "getpm", "inspm", "update", "getpushid", "notifsound")) {
case 0:
this.state = 6;
break;
case 1:
this.state = 34;
break;
case 2:
this.state = 58;
break;
case 3:
this.state = 89;
break;
case 4:
this.state = 108;
break;
}
continue;

// getpm: full message list
case 6:
this.state = 7;
_res = "";
_res = _jobstring;
Common.LogImpl("217825807", "Back from Job:" + _job._jobname, 0);
Common.LogImpl("217825808", "Response from server: " + _res, 0);
_parser = new JSONParser();
_parser.Initialize(_res);
_listofpersons = new List();
// The reply must be a JSON array. Each element is a map with the keys pmcod, matn, scod, rcod,
// time, date and vaz.
_listofpersons = _parser.NextArray();
continue;

case 7:
this.state = 32;
// An empty list shows a toast and skips drawing, but it still reaches state 32, which starts the
// timers.
if (_listofpersons.getSize() == 0) {
this.state = 9;
} else {
this.state = 11;
}
continue;

case 9:
this.state = 32;
info._showtoast(mostCurrent.activityBA, "\u067e\u06cc\u0627\u0645\u06cc \u0646\u06cc\u0633\u062a ... ", false);
continue;

case 11:
this.state = 12;
Common.ProgressDialogShow(mostCurrent.activityBA,
        BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u06cc\u0627\u0645 \u0647\u0627..."));
// Sleeps 1000 ms so the progress dialog can show. The sub returns here and resumes in state 117.
Common.Sleep(mostCurrent.activityBA, this, 1000);
this.state = 117;
return;

case 117:
this.state = 12;
Common.DoEvents();
continue;

case 12:
this.state = 31;
step21 = 1;
// The loop runs over every row. For example, 3 rows give limit 2, and _i takes the values 0, 1 and
// 2.
limit21 = _listofpersons.getSize() - 1;
_i = 0;
this.state = 118;
continue;

case 118:
this.state = 31;
// Shared loop test: with step 1, the body runs while _i is at most the limit; otherwise control
// goes to state 31.
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 14;
continue;

case 119:
this.state = 118;
_i = _i + 0 + step21;
continue;

case 14:
this.state = 15;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listofpersons.Get(_i));
_messageid = (int) BA.ObjectToNumber(_person.Get("pmcod"));
_messagebody = BA.ObjectToString(_person.Get("matn"));
_senderid = (int) BA.ObjectToNumber(_person.Get("scod"));
_messagereceiverid = (int) BA.ObjectToNumber(_person.Get("rcod"));
_messagetime = BA.ObjectToString(_person.Get("time"));
_lastmessagedate = BA.ObjectToString(_person.Get("date"));
_messagestatus = (int) BA.ObjectToNumber(_person.Get("vaz"));
// _lastmessageid follows each row, so after the loop it holds the last row's code for the first
// poll.
_lastmessageid = _messageid;
continue;

case 15:
this.state = 30;
if (_messageid != _lastpmcode) {
this.state = 17;
}
continue;

case 17:
this.state = 18;
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA, "");
// LoadLayout rebinds _l1, _l2, _l3, _pa1 and _lbldownload to this new panel's views. The writes
// that follow therefore touch only this message.
_p1.LoadLayout("chatpanel", mostCurrent.activityBA);
mostCurrent._l1.setText(BA.ObjectToCharSequence(_messagebody));
continue;

case 18:
this.state = 21;
// Text that contains a link is coloured and gets the visible download label.
if (_linkcheck(_messagebody)) {
this.state = 20;
}
continue;

case 20:
this.state = 21;
mostCurrent._l1.setTextColor(info._darkestgreencolor);
mostCurrent._lbldownload.setVisible(true);
continue;

case 21:
this.state = 22;
mostCurrent._l2.setText(BA.ObjectToCharSequence(_messagetime));
mostCurrent._l3.setText(BA.ObjectToCharSequence(_lastmessagedate));
_mu = new StringUtils();
// The body label takes its measured text height, and the bubble is body plus time label. For
// example, 120 px of text and a 30 px time label give a 150 px bubble.
mostCurrent._l1.setHeight(_mu.MeasureMultilineTextHeight(mostCurrent._l1.getObject(), BA.ObjectToCharSequence(mostCurrent._l1.getText())));
mostCurrent._pa1.setHeight(mostCurrent._l1.getHeight() + mostCurrent._l2.getHeight());
mostCurrent._l2.setTop(mostCurrent._l1.getTop() + mostCurrent._l1.getHeight() + Common.DipToCurrent(2));
// The download label sits 1% of the screen height above the time label.
mostCurrent._lbldownload.setTop(mostCurrent._l2.getTop() - Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
mostCurrent._l3.setTop(mostCurrent._l1.getTop() + mostCurrent._l1.getHeight() + Common.DipToCurrent(2));
// The bubble's tag keeps the message text so that the click handlers can find a link in it or copy
// it.
mostCurrent._pa1.setTag(_messagebody);
continue;

case 22:
this.state = 29;
// The receiver test comes first, so a message addressed to the user keeps the layout position even
// if the user also sent it. Only the user's own sends are recoloured and shifted.
if (_userid == _messagereceiverid) {
this.state = 24;
} else if (_userid == _senderid) {
this.state = 26;
} else {
this.state = 28;
}
continue;

case 24:
this.state = 29;
// Each panel is added at full screen width and height, at the running offset. Only the bubble
// height plus 10 dip advances the offset: for example, from 0 a 150 px bubble at density 1 moves
// the next panel to 160.
mostCurrent._scrl_chat.getPanel().AddView(_p1.getObject(), 0, _contentheight, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
_contentheight = _contentheight + mostCurrent._pa1.getHeight() + Common.DipToCurrent(10);
continue;

// own message: white bubble aligned to the right
case 26:
this.state = 29;
mostCurrent._pa1.setColor(Colors.White);
// The bubble's right edge is placed on _btnt's left edge.
mostCurrent._pa1.setLeft(mostCurrent._btnt.getLeft() - mostCurrent._pa1.getWidth());
mostCurrent._scrl_chat.getPanel().AddView(_p1.getObject(), 0, _contentheight, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
_contentheight = _contentheight + mostCurrent._pa1.getHeight() + Common.DipToCurrent(10);
continue;

case 28:
this.state = 29;
mostCurrent._scrl_chat.getPanel().AddView(_p1.getObject(), 0, _contentheight, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
_contentheight = _contentheight + mostCurrent._pa1.getHeight() + Common.DipToCurrent(10);
continue;

case 29:
this.state = 30;
// The scroll panel is resized to the content height so that the scroll range ends at the last
// bubble.
mostCurrent._scrl_chat.getPanel().setHeight(_contentheight);
_lastpmcode = _messageid;
continue;

case 30:
this.state = 119;
continue;

case 31:
this.state = 32;
Common.ProgressDialogHide();
info._showtoast(mostCurrent.activityBA,
        "\u0628\u0631\u0627\u06cc \u06a9\u067e\u06cc \u06a9\u0631\u062f\u0646 \u0645\u062a\u0646 \u06cc\u0627 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0644\u06cc\u0646\u06a9 \u0631\u0648\u06cc \u067e\u06cc\u0627\u0645 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f",
        true);
continue;

case 32:
this.state = 113;
// After the list is drawn, the push target is requested, and the poll and scroll timers start.
_http1 = new httpjob();
_http1._initialize(processBA, "getpushid", chat.getObject());
_text = "";
_text = "id=" + BA.NumberToString(_receiverid) + "&action=getpushidnew&school=" + BA.NumberToString(info._schoolidyar) + "&sid=" + BA.NumberToString(info._sessionid);
_http1._poststring(info._requrl + "manageschool.php", info._encoderequest(mostCurrent.activityBA, _text));
// Re-initialising here restarts the 10 000 ms poll each time a getpm reply is handled.
_polltimer.Initialize(processBA, "timer1", 10000L);
_polltimer.setEnabled(true);
_scrolltimer.Initialize(processBA, "timer2", 1L);
_scrolltimer.setEnabled(true);
mostCurrent._scrl_chat.setScrollPosition(mostCurrent._scrl_chat.getPanel().getHeight());
continue;

// inspm: server confirms a sent message, show its seen mark
case 34:
this.state = 35;
_resu = 0;
// The reply is read as a number. parseDouble throws NumberFormatException on text that is not
// numeric.
_resu = (int) Double.parseDouble(_jobstring);
continue;

case 35:
this.state = 56;
step82 = -1;
limit82 = 0;
// Panels are scanned from the newest child down to index 0.
_i1 = mostCurrent._scrl_chat.getPanel().getNumberOfViews() - 1;
this.state = 120;
continue;

case 120:
this.state = 56;
if ((step82 > 0 && _i1 <= limit82) || (step82 < 0 && _i1 >= limit82)) this.state = 37;
continue;

case 121:
this.state = 120;
_i1 = _i1 + 0 + step82;
continue;

case 37:
this.state = 38;
_pnl1 = new PanelWrapper();
_pnl1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._scrl_chat.getPanel().GetView(_i1).getObject());
continue;

case 38:
this.state = 55;
// The matching panel is the one whose tag equals the job tag, the random number set when the
// message was sent.
if (_pnl1.getTag().equals(_job._tag)) {
this.state = 40;
}
continue;

case 40:
this.state = 41;
continue;

case 41: {
this.state = 54;
_lbl1 = new ConcreteViewWrapper();
// Walks every descendant of the matched panel, looking for the seen label.
BA.IterableList list = group86 = _pnl1.GetAllViewsRecursive();
index86 = 0;
groupLen86 = list.getSize();
this.state = 122;
continue;
}

case 122:
this.state = 54;
if (index86 < groupLen86) {
this.state = 43;
_lbl1 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) group86.Get(index86));
}
continue;

case 123:
this.state = 122;
index86++;
continue;

case 43:
this.state = 44;
continue;

// the seen label is tagged with 1100
case 44:
this.state = 53;
if (_lbl1.getTag().equals(1100)) {
this.state = 46;
}
continue;

case 46:
this.state = 47;
continue;

case 47:
this.state = 52;
// Only a reply of 1 reveals the seen mark; any other number leaves it as it is.
if (_resu == 1) {
this.state = 49;
}
continue;

case 49:
this.state = 52;
_lbl1.setVisible(true);
continue;

case 52:
// After a seen label has been handled, state 54 leaves the view loop and state 56 leaves the panel
// loop. As a result, only the newest matching panel is ever searched.
this.state = 54;
continue;

case 53:
this.state = 123;
continue;

case 54:
this.state = 56;
continue;

case 55:
// A panel that does not match moves on to the next lower index.
this.state = 121;
continue;

case 56:
this.state = 113;
_needsscrollreset = 1;
continue;

// update: new messages since the last poll
case 58:
this.state = 59;
continue;

case 59:
this.state = 87;
// Replies that arrive after the screen closed are ignored, apart from the release at the end.
if (_chatclose == 0) {
this.state = 61;
}
continue;

case 61:
this.state = 62;
_res1 = "";
_res1 = _jobstring;
Common.LogImpl("217825950", "Back from Job:" + _job._jobname, 0);
Common.LogImpl("217825951", "Response from server: " + _res1, 0);
_parser1 = new JSONParser();
_parser1.Initialize(_res1);
_listofpersons1 = new List();
_listofpersons1 = _parser1.NextArray();
continue;

case 62:
this.state = 83;
if (_listofpersons1.getSize() == 0) {
this.state = 64;
} else {
this.state = 66;
}
continue;

case 64:
this.state = 83;
continue;

case 66:
this.state = 67;
continue;

case 67:
this.state = 82;
step108 = 1;
// Same loop shape as the getpm loop, reusing _i as the row index.
limit108 = _listofpersons1.getSize() - 1;
_i = 0;
this.state = 124;
continue;

case 124:
this.state = 82;
if ((step108 > 0 && _i <= limit108) || (step108 < 0 && _i >= limit108)) this.state = 69;
continue;

case 125:
this.state = 124;
_i = _i + 0 + step108;
continue;

case 69:
this.state = 70;
_person1 = new Map();
_person1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listofpersons1.Get(_i));
_messageid = (int) BA.ObjectToNumber(_person1.Get("pmcod"));
continue;

case 70:
this.state = 81;
// Example: with _lastreceivedpmcode at 40 and rows 39, 41 and 42, only 41 and 42 are drawn, and
// the field ends at 42.
if (BA.ObjectToNumber(_person1.Get("pmcod")) > _lastreceivedpmcode) {
this.state = 72;
}
continue;

case 72:
this.state = 73;
_messagebody = BA.ObjectToString(_person1.Get("matn"));
_senderid = (int) BA.ObjectToNumber(_person1.Get("scod"));
_messagereceiverid = (int) BA.ObjectToNumber(_person1.Get("rcod"));
_messagetime = BA.ObjectToString(_person1.Get("time"));
_lastmessagedate = BA.ObjectToString(_person1.Get("date"));
_messagestatus = (int) BA.ObjectToNumber(_person1.Get("vaz"));
_lastmessageid = _messageid;
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA, "");
_p1.LoadLayout("chatpanel", mostCurrent.activityBA);
mostCurrent._l1.setText(BA.ObjectToCharSequence(_messagebody));
continue;

case 73:
this.state = 76;
if (_linkcheck(_messagebody)) {
this.state = 75;
}
continue;

case 75:
this.state = 76;
mostCurrent._l1.setTextColor(info._darkestgreencolor);
mostCurrent._lbldownload.setVisible(true);
continue;

case 76:
this.state = 77;
mostCurrent._l2.setText(BA.ObjectToCharSequence(_messagetime));
mostCurrent._l3.setText(BA.ObjectToCharSequence(_lastmessagedate));
_mu = new StringUtils();
mostCurrent._l1.setHeight(_mu.MeasureMultilineTextHeight(mostCurrent._l1.getObject(), BA.ObjectToCharSequence(mostCurrent._l1.getText())));
mostCurrent._pa1.setHeight(mostCurrent._l1.getHeight() + mostCurrent._l2.getHeight());
mostCurrent._pa1.setTag(_messagebody);
mostCurrent._l2.setTop(mostCurrent._l1.getTop() + mostCurrent._l1.getHeight() + Common.DipToCurrent(2));
mostCurrent._lbldownload.setTop(mostCurrent._l2.getTop() - Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
mostCurrent._l3.setTop(mostCurrent._l1.getTop() + mostCurrent._l1.getHeight() + Common.DipToCurrent(2));
// Polled messages are always added at the layout position, without the white own-message styling.
mostCurrent._scrl_chat.getPanel().AddView(_p1.getObject(), 0, _contentheight, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
_contentheight = _contentheight + mostCurrent._pa1.getHeight() + Common.DipToCurrent(10);
mostCurrent._scrl_chat.getPanel().setHeight(_contentheight);
continue;

case 77:
this.state = 80;
// Each row from someone other than the session user adds one to the unread badge.
if (_senderid != info._sessionid) {
this.state = 79;
}
continue;

case 79:
this.state = 80;
mostCurrent._lblnew_chat.setVisible(true);
_newunreadcount++;
mostCurrent._lblnew_chat.setText(BA.ObjectToCharSequence(Integer.valueOf(_newunreadcount)));
continue;

case 80:
this.state = 81;
_lastreceivedpmcode = (int) BA.ObjectToNumber(_person1.Get("pmcod"));
continue;

case 81:
this.state = 125;
continue;

case 82:
this.state = 83;
continue;

case 83:
this.state = 86;
if (_needsscrollreset == 1) {
this.state = 85;
}
continue;

case 85:
this.state = 86;
_needsscrollreset = 0;
continue;

case 86:
this.state = 87;
continue;

case 87:
this.state = 113;
continue;

// getpushid: answer looks like "target(level*sound"
case 89:
this.state = 90;
// The trimmed reply is logged and kept in _reo1 in a single step.
Common.LogImpl("217826047", _reo1 = _jobstring.trim(), 0);
continue;

case 90:
this.state = 95;
// The push target is taken only from replies longer than 4 characters. The level and sound parts
// below are read in every case.
if (_reo1.length() > 4) {
this.state = 92;
}
continue;

case 92:
this.state = 95;
_pushtarget = _reo1.substring(0, _reo1.indexOf("("));
continue;

case 95:
this.state = 96;
// Example: "abcd(2*1" gives target "abcd", level part "2" and sound part "1", so the level becomes
// 2 and the checkbox is checked.
_re3 = _reo1.substring(_reo1.indexOf("(") + 1, _reo1.indexOf("*"));
_re4 = _reo1.substring(_reo1.indexOf("*") + 1, _reo1.length());
Common.LogImpl("217826051", _pushtarget, 0);
Common.LogImpl("217826052", _re3, 0);
Common.LogImpl("217826053", _re4, 0);
continue;

case 96:
this.state = 101;
// A level part that is empty or not numeric falls back to level 1.
if (Common.IsNumber(_re3) && _re3.length() > 0) {
this.state = 98;
} else {
this.state = 100;
}
continue;

case 98:
this.state = 101;
_notifylevel = (int) Double.parseDouble(_re3);
continue;

case 100:
this.state = 101;
_notifylevel = 1;
continue;

case 101:
this.state = 106;
// Only a sound part of exactly "1" or "0" changes the checkbox; anything else leaves it as it is.
if (_re4.equals(BA.NumberToString(1)) && Common.IsNumber(_re4)) {
this.state = 103;
} else if (_re4.equals(BA.NumberToString(0)) && Common.IsNumber(_re4)) {
this.state = 105;
}
continue;

case 103:
this.state = 106;
mostCurrent._chbnotif.setChecked(true);
continue;

case 105:
this.state = 106;
mostCurrent._chbnotif.setChecked(false);
continue;

case 106:
this.state = 113;
continue;

// notifsound
case 108:
this.state = 109;
// The notifsound reply is only logged; no state depends on it.
Common.LogImpl("217826070", _reo2 = _jobstring.trim(), 0);
continue;

case 109:
this.state = 112;
if (_reo2.length() > 4) {
this.state = 111;
}
continue;

case 111:
this.state = 112;
continue;

case 112:
this.state = 113;
continue;

case 113:
this.state = 116;
continue;

case 115:
this.state = 116;
// A failed job shows its error message and still reaches the release in state 116.
info._showtoast(mostCurrent.activityBA, "Error: " + _job._errormessage, true);
continue;

case 116:
this.state = -1;
// Every job is released exactly once, here, whatever branch ran.
_job._release();
continue;

default:
continue;
    }
}
}
}
/**
 * Handles the file picker result. When several files are picked, they are copied into a scratch
 * folder on external storage and zipped into one archive; a single file is used as it is. Either
 * way, the user is asked to confirm before the file goes to prupload.
 */
public static class ResumableSub_FilePicker_Result extends BA.ResumableSub {
public ResumableSub_FilePicker_Result(chat parent, int _count, String _path, String _selected) {
this.parent = parent;
this._count = _count;
this._path = _path;
this._selected = _selected;
}
chat parent;
int _count;
String _path;
String _selected;
List _mylist = null;
String _myfile = "";
int _i = 0;
String _data = "";
String[] _numbers = null;
List _l = null;
ABZipUnzip _ab = null;
String _sdroot = "";
int _result = 0;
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
Common.LogImpl("219136513", "Count : " + BA.NumberToString(_count), 0);
Common.LogImpl("219136514", "Path : " + _path, Colors.Blue);
Common.LogImpl("219136515", "Selected : " + _selected, Colors.Red);
continue;

// several files are zipped into one upload
case 1:
this.state = 21;
// Only a count above 1 takes the zip path; a count of 0 or 1 uses _path and _selected directly.
if (_count > 1) {
this.state = 3;
} else {
this.state = 20;
}
continue;

case 3:
this.state = 4;
Common.ProgressDialogShow2(mostCurrent.activityBA,
        BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0634\u0631\u062f\u0647 \u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0647\u0627 \u060c \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
        false);
// Sleeps 500 ms so the non-cancelable progress dialog can show before the copying starts.
Common.Sleep(mostCurrent.activityBA, this, 500);
this.state = 26;
return;

case 26:
this.state = 4;
continue;

case 4:
this.state = 7;
// Both folder levels are created when they are missing, so the copies below have a target.
if (!File.IsDirectory(File.getDirRootExternal(), "syma")) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
File.MakeDir(File.getDirRootExternal(), "syma");
continue;

case 7:
this.state = 10;
if (!File.IsDirectory(File.getDirRootExternal(), "syma/zip")) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
File.MakeDir(File.getDirRootExternal(), "syma/zip");
continue;

case 10:
this.state = 11;
_mylist = new List();
_mylist.Initialize();
_myfile = "";
// Files left in the zip folder by an earlier run are listed, then deleted one by one from the last
// index down to 0.
_mylist = File.ListFiles(File.getDirRootExternal() + "/syma/zip");
continue;

case 11:
this.state = 14;
step17 = -1;
limit17 = 0;
_i = _mylist.getSize() - 1;
this.state = 27;
continue;

case 27:
this.state = 14;
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 13;
continue;

case 28:
this.state = 27;
_i = _i + 0 + step17;
continue;

case 13:
this.state = 28;
_myfile = BA.ObjectToString(_mylist.Get(_i));
File.Delete(File.getDirRootExternal() + "/syma/zip", _myfile);
continue;

case 14:
this.state = 15;
// The previous archive is removed before a new one is built.
File.Delete(File.getDirRootExternal() + "/syma", "upl.zip");
File.MakeDir(File.getDirRootExternal(), "/syma/zip");
_data = "";
_data = _selected;
_numbers = new String[0];
Arrays.fill(_numbers, "");
// _selected is split on ", " into file names, each copied from _path. For example, "a.jpg, b.pdf"
// gives two copies.
_numbers = Regex.Split(", ", _data);
_l = new List();
_l.Initialize2(Common.ArrayToList(_numbers));
continue;

case 15:
this.state = 18;
step29 = 1;
limit29 = _l.getSize() - 1;
_i = 0;
this.state = 29;
continue;

case 29:
this.state = 18;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 17;
continue;

case 30:
this.state = 29;
_i = _i + 0 + step29;
continue;

case 17:
this.state = 30;
File.Copy(_path, BA.ObjectToString(_l.Get(_i)), File.getDirRootExternal() + "/syma/zip", BA.ObjectToString(_l.Get(_i)));
continue;

case 18:
this.state = 21;
_ab = new ABZipUnzip();
_sdroot = File.getDirRootExternal() + "/";
// Zips the whole scratch folder into upl.zip, which then becomes the upload target with extension
// "zip".
_ab.ABZipDirectory(_sdroot + "syma/zip", _sdroot + "syma/upl.zip");
_uploadpath = File.getDirRootExternal() + "/syma";
_uploadname = "upl.zip";
_fileextension = "zip";
Common.LogImpl("219136556", _uploadpath, 0);
Common.LogImpl("219136557", _uploadname, 0);
Common.ProgressDialogHide();
continue;

case 20:
this.state = 21;
_uploadpath = _path;
_uploadname = _selected;
Common.LogImpl("219136564", _uploadpath, 0);
Common.LogImpl("219136565", _uploadname, 0);
// The extension is whatever follows the last dot, so "photo.jpg" gives "jpg". A name with no dot
// gives lastIndexOf -1 and so the whole name.
_fileextension = _selected.substring(_selected.lastIndexOf(".") + 1);
continue;

case 21:
this.state = 22;
_result = 0;
// Msgbox2 blocks until the user answers and returns a DialogResponse value.
_result = Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f\u061f"),
        BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0641\u0627\u06cc\u0644"),
        "\u0628\u0644\u0647", "", "\u062e\u06cc\u0631", (Bitmap) Common.Null,
        mostCurrent.activityBA);
continue;

case 22:
this.state = 25;
// Only the positive answer uploads; any other answer ends the sub.
if (_result == DialogResponse.POSITIVE) {
this.state = 24;
}
continue;

case 24:
this.state = 25;
// prupload's static fields are set before CallSubDelayed3 queues u_show, so they are in place when
// it runs. The callback names this module and sendchat_complete.
prupload._callermodule = "chat";
prupload._callbacksub = "sendchat_complete";
prupload._fileextension = _fileextension;
Common.CallSubDelayed3(processBA, prupload.getObject(), "u_show", _uploadpath, _uploadname);
continue;

case 25:
this.state = -1;
continue;

default:
continue;
    }
}
}
}
/**
 * Runs once per process. Timers, the picker and the partner fields are created or reset only here.
 */
public static String  _process_globals() throws Exception{
_polltimer = new Timer();
_scrolltimer = new Timer();
_userid = 0;
_receiverid = 0;
_contactname = "";
_contactinfo = "";
_topic = "";
_filepicker = new Hitex_Material_FilePicker();
return "";
}
/**
 * Runs on every activity creation and resets the conversation state and view wrappers before
 * _activity_create.
 */
public static String  _globals() throws Exception{
_connectionerrorshown = 0;
_skipnotifchange = 0;
mostCurrent._cursor = new SQL.CursorWrapper();
_lastpmcode = 0;
_needsscrollreset = 0;
_messageid = 0;
_messagebody = "";
_senderid = 0;
_messagereceiverid = 0;
_messagetime = "";
_lastmessagedate = "";
_messagestatus = 0;
_contentheight = 0;
_messagegroup = 0;
mostCurrent._swiperefresh = new AHSwipeToRefresh();
mostCurrent._database = new SQL();
mostCurrent._cursor = new SQL.CursorWrapper();
mostCurrent._btn_chat = new ButtonWrapper();
mostCurrent._scrl_chat = new ScrollViewWrapper();
mostCurrent._btnt = new ButtonWrapper();
mostCurrent._l1 = new LabelWrapper();
mostCurrent._l2 = new LabelWrapper();
mostCurrent._l3 = new LabelWrapper();
mostCurrent._l4 = new LabelWrapper();
mostCurrent._pa1 = new PanelWrapper();
mostCurrent._lblnew_chat = new LabelWrapper();
_newunreadcount = 0;
_lastreceivedpmcode = 0;
mostCurrent._txt_chat = new AutoCompleteEditTextWrapper();
mostCurrent._lblname_chat = new LabelWrapper();
mostCurrent._pnl_chat = new PanelWrapper();
mostCurrent._ime = new IME();
mostCurrent._lbl1_chat = new LabelWrapper();
mostCurrent._lblseen = new LabelWrapper();
_feedoffset = 0;
_chatclose = 0;
_limitstart = 0;
_limitend = 200;
_pushtarget = "";
_notifylevel = 0;
mostCurrent._chbnotif = new CompoundButtonWrapper.CheckBoxWrapper();
_counter = 0;
_skipnotifchange = 0;
mostCurrent._lblupload = new LabelWrapper();
_uploadpath = "";
_uploadname = "";
_fileextension = "";
mostCurrent._lbldel = new LabelWrapper();
mostCurrent._lbldownload = new LabelWrapper();
_groupmode = 0;
return "";
}
/**
 * Loads the chat layout, styles it and sets group mode, then requests the conversation. The reply
 * continues in _jobdone.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("chat",mostCurrent.activityBA);
mostCurrent._pnl_chat.setColor(info._bg);
mostCurrent._chbnotif.setBackground(info._createcolor1(mostCurrent.activityBA,Colors.ARGB(100,255,255,255),5,0,0).getObject());
mostCurrent._btn_chat.setBackground(info._createcolor1(mostCurrent.activityBA,info._bg,2,0,0).getObject());
Phone _ph = new Phone();
mostCurrent._txt_chat.setBackground(_ph.GetResourceDrawable(android.R.drawable.editbox_background_normal));
mostCurrent._lblname_chat.setText(BA.ObjectToCharSequence(_contactname));
_contentheight = 0;
// The session id becomes the user id that _jobdone compares with sender and receiver codes.
_userid = info._sessionid;
_groupmode = 0;
// receiver codes starting with 999 are group chats
if (BA.NumberToString(_receiverid).startsWith("999")) {
_groupmode = 1;
}
// Called after _groupmode is set, because _loadmessages chooses between getpm and getpmgr by that
// value.
_loadmessages(_receiverid);
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"btt");
// Both icons come from a font loaded from assets and are chosen by code point.
mostCurrent._lbl1_chat.setTypeface(TypefaceWrapper.LoadFromAssets("fontawesome-webfont.ttf"));
mostCurrent._lbl1_chat.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61536))));
mostCurrent._btn_chat.setTypeface(TypefaceWrapper.LoadFromAssets("fontawesome-webfont.ttf"));
mostCurrent._btn_chat.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61913))));
mostCurrent._ime.Initialize("IME");
// Keyboard height changes are reported to _ime_heightchanged.
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// Polling and the HTTP service stop before the activity finishes. _chatclose then makes any late
// update reply be ignored.
_polltimer.setEnabled(false);
Common.StopService(processBA,httputils2service.getObject());
mostCurrent._activity.Finish();
_chatclose = 1;
};
// Returning false lets HandleKeyDelayed call finish() as well.
return false;
}
/**
 * Sends the typed text. It posts an inspm job tagged with a random number, may send a push, and
 * then draws the message locally as a white bubble without waiting for the server. The inspm reply
 * later reveals its seen mark.
 */
public static String  _btn_chat_click() throws Exception{
String _text = "";
String _time = "";
String _date = "";
int _num = 0;
httpjob _http1 = null;
String _text2 = "";
PanelWrapper _p1 = null;
StringUtils _mu = null;
if (info._checkinternet(mostCurrent.activityBA)) { 
// An empty box sends nothing, but the view still scrolls to the bottom.
if (mostCurrent._txt_chat.getText().length()>0) { 
_text = mostCurrent._txt_chat.getText().trim();
_time = DateTime.Time(DateTime.getNow());
_date = new PersianDate().getDate(0,0,0,"/");
// random id that ties the server confirmation to this message panel
_num = (int) Double.parseDouble(BA.NumberToString(Common.Rnd(0,1000))+BA.NumberToString(Common.Rnd(0,100)));
if (_groupmode==1) { 
// In a group chat, the sender's last and first name are put above the text.
_text = info._lastname+" "+info._firstname+" :\n\n"+_text;
};
_http1 = new httpjob();
_http1._initialize(processBA,"inspm",chat.getObject());
// Example: Rnd values 37 and 5 give "37" + "5", which is 375. The same number becomes the new
// panel's tag, so the reply can find it.
_http1._tag = _num;
// The body is URL-encoded as UTF-8, while time and date are appended as they are.
_text2 = "scod="+BA.NumberToString(info._sessionid)+"&rcod="+BA.NumberToString(_receiverid)+"&matn="+new StringUtils().EncodeUrl(_text,"UTF8")+"&time="+_time+"&date="+_date+"&action=inspm";
_http1._poststring(info._requrl+"chatsend.php",info._encoderequest(mostCurrent.activityBA,_text2));
try {
// A push goes only to one-to-one chats with level 1. Errors here are logged and do not stop the
// local bubble.
if (_notifylevel==1 && _groupmode==0) { 
Map _json = new Map();
Map _allcontent = new Map();
Map _post = new Map();
Map _option = new Map();
List _action_array = new List();
List _post_array = new List();
_action_array.Initialize();
_post_array.Initialize();
_json.Initialize();
_allcontent.Initialize();
_post.Initialize();
_option.Initialize();
_post.Put("title","\u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f \u0627\u0632 "+info._lastname+" "+info._firstname);
_post.Put("content",_text);
_option.Put("url","");
_option.Put("action_type","A");
_action_array.Add(_option.getObject());
_post_array.Add(_post.getObject());
new JSONParser.JSONGenerator().Initialize2(_post_array);
info._sendmessage(mostCurrent.activityBA,_pushtarget,"\u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f \u0627\u0632 "+info._lastname+" "+info._firstname,_text);
};
} 
       catch (Exception e124) {
			processBA.setLastException(e124);
Common.LogImpl("218153524",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_time = DateTime.Time(DateTime.getNow());
// Time and date are computed again for the local bubble.
_date = new PersianDate().getDate(DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()),"/");
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
_p1.LoadLayout("chatpanel",mostCurrent.activityBA);
_p1.setTag(_num);
mostCurrent._l1.setText(BA.ObjectToCharSequence(_text));
if (_linkcheck(mostCurrent._txt_chat.getText())) { 
mostCurrent._l1.setTextColor(info._darkestgreencolor);
mostCurrent._lbldownload.setVisible(true);};
// The tag holds the trimmed box text. In a group chat this differs from the displayed text, which
// carries the name prefix.
mostCurrent._pa1.setTag(mostCurrent._txt_chat.getText().trim());
mostCurrent._l2.setText(BA.ObjectToCharSequence(_time));
mostCurrent._l3.setText(BA.ObjectToCharSequence(_date));
_mu = new StringUtils();
mostCurrent._l1.setHeight(_mu.MeasureMultilineTextHeight(mostCurrent._l1.getObject(),BA.ObjectToCharSequence(mostCurrent._l1.getText())));
mostCurrent._pa1.setHeight(mostCurrent._l1.getHeight()+mostCurrent._l2.getHeight());
mostCurrent._l2.setTop(mostCurrent._l1.getTop()+mostCurrent._l1.getHeight()+Common.DipToCurrent(2));
mostCurrent._lbldownload.setTop(mostCurrent._l2.getTop()-Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._l3.setTop(mostCurrent._l1.getTop()+mostCurrent._l1.getHeight()+Common.DipToCurrent(2));
// The seen label is tagged so that the inspm reply can find it among the panel's views.
mostCurrent._lblseen.setTag(1100);
mostCurrent._lblseen.setTypeface(TypefaceWrapper.LoadFromAssets("fontawesome-webfont.ttf"));
mostCurrent._lblseen.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452))));
mostCurrent._lblseen.setTextColor(Colors.Green);
mostCurrent._lblseen.setTop(mostCurrent._l1.getTop()+mostCurrent._l1.getHeight()+Common.DipToCurrent(9));
mostCurrent._pa1.setColor(Colors.White);
mostCurrent._pa1.setLeft(mostCurrent._btnt.getLeft()-mostCurrent._pa1.getWidth());
mostCurrent._scrl_chat.getPanel().AddView(_p1.getObject(),0,_contentheight,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_contentheight = _contentheight+mostCurrent._pa1.getHeight()+Common.DipToCurrent(10);
// The box is cleared only after its text has been read for the tag and the link check.
mostCurrent._txt_chat.setText(BA.ObjectToCharSequence(""));
mostCurrent._scrl_chat.getPanel().setHeight(_contentheight);
 };
 }else {
info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
 };
_scrolltobottom();
return "";
}
public static String  _btt_click() throws Exception{
mostCurrent._scrl_chat.setScrollPosition(mostCurrent._scrl_chat.getPanel().getHeight());
return "";
}
/**
 * Posts notifsound with value 1 when checked and 0 when unchecked. When _skipnotifchange is set,
 * the change is only consumed.
 */
public static String  _chbnotif_checkedchange(boolean _checked) throws Exception{
httpjob _http1 = null;
String _text = "";
if (_skipnotifchange==0) { 
if (_checked) { 
_http1 = new httpjob();
_http1._initialize(processBA,"notifsound",chat.getObject());
_text = "id="+BA.NumberToString(_receiverid)+"&action=notifsound&school="+BA.NumberToString(info._schoolidyar)+"&sid="+BA.NumberToString(info._sessionid)+"&value=1";
_http1._poststring(info._requrl+"manageschool.php",info._encoderequest(mostCurrent.activityBA,_text));
 }else {
_http1 = new httpjob();
_http1._initialize(processBA,"notifsound",chat.getObject());
_text = "id="+BA.NumberToString(_receiverid)+"&action=notifsound&school="+BA.NumberToString(info._schoolidyar)+"&sid="+BA.NumberToString(info._sessionid)+"&value=0";
_http1._poststring(info._requrl+"manageschool.php",info._encoderequest(mostCurrent.activityBA,_text));
 };
 }else {
_skipnotifchange = 0;
 };
return "";
}
/**
 * The scroll is set twice, with DoEvents between, so pending layout of new panels can run before
 * the second scroll.
 */
public static String  _scrolltobottom() throws Exception{
mostCurrent._scrl_chat.setScrollPosition(mostCurrent._scrl_chat.getPanel().getHeight());
Common.DoEvents();
mostCurrent._scrl_chat.setScrollPosition(mostCurrent._scrl_chat.getPanel().getHeight());
Common.DoEvents();
return "";
}
public static String  _movetobottom() throws Exception{
mostCurrent._scrl_chat.setScrollPosition(mostCurrent._scrl_chat.getPanel().getHeight());
return "";
}
/**
 * Starts the picker's resumable handler, which may pause for its dialog and resume later.
 */
public static void  _filepicker_result(int _count,String _path,String _selected) throws Exception{
ResumableSub_FilePicker_Result rsub = new ResumableSub_FilePicker_Result(null,_count,_path,_selected);
rsub.resume(processBA, null);
}
/**
 * Requests a limited page of messages. Its job name "getlimpm" is not one _jobdone handles, so the
 * reply only hides the dialog and is released.
 */
public static String  _loadlimitedmessages() throws Exception{
httpjob _http1 = null;
String _text = "";
_http1 = new httpjob();
_http1._initialize(processBA,"getlimpm",chat.getObject());
_text = "scod="+BA.NumberToString(info._sessionid)+"&rcod="+BA.NumberToString(_receiverid)+"&action=getpm&lims="+BA.NumberToString(_limitstart)+"&lime="+BA.NumberToString(_limitend);
_http1._poststring(info._requrl+"chat.php",info._encoderequest(mostCurrent.activityBA,_text));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"));
return "";
}
public static String  _loadmessages(int _receiver) throws Exception{
httpjob _http1 = null;
String _text = "";
_http1 = new httpjob();
_http1._initialize(processBA,"getpm",chat.getObject());
// Only group modes 0 and 1 post a request; any other value sends nothing and shows no dialog.
if (_groupmode==0) { 
_text = "scod="+BA.NumberToString(info._sessionid)+"&rcod="+BA.NumberToString(_receiver)+"&action=getpm";
_http1._poststring(info._requrl+"chat.php",info._encoderequest(mostCurrent.activityBA,_text));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"));
 }else if(_groupmode==1) { 
_text = "scod="+BA.NumberToString(info._sessionid)+"&rcod="+BA.NumberToString(_receiver)+"&action=getpmgr";
_http1._poststring(info._requrl+"chat.php",info._encoderequest(mostCurrent.activityBA,_text));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"));
 };
return "";
}
/**
 * Scans the text for URL-like matches, with flags 2|8, which are CASE_INSENSITIVE and MULTILINE in
 * java.util.regex. It keeps the last match, from group 1's start to the match end, and reports a
 * link when that match is longer than 4 characters.
 */
public static boolean  _linkcheck(String _text) throws Exception{
Regex.MatcherWrapper _matcher = Regex.Matcher2("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",Bit.Or(2,8),_text);
String _link = "";
while (_matcher.Find()) {
int _start = _matcher.GetStart(1);
int _end = _matcher.GetEnd(0);
Common.LogImpl("219005448","Start: "+Common.SmartStringFormatter("",_start)+" End: "+Common.SmartStringFormatter("",_end)+" String: "+Common.SmartStringFormatter("",_text.substring(_start,_end)),0);
_link = _text.substring(_start,_end);
}
return _link.length()>4;
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
Common.LogImpl("218743297",BA.NumberToString(_newheight),0);
Common.LogImpl("218743298",BA.NumberToString(_oldheight),0);
// Example: a new height of 1000 with a 60 px button puts the button and box top at 940. When the
// height shrinks, the box grows to 120 px at top 880, and the scroll view gets 1000 - 120 = 880.
mostCurrent._btn_chat.setTop(_newheight-mostCurrent._btn_chat.getHeight());
mostCurrent._txt_chat.setTop(mostCurrent._btn_chat.getTop());
if (_newheight<_oldheight) { 
mostCurrent._txt_chat.setHeight(mostCurrent._btn_chat.getHeight()*2);
mostCurrent._txt_chat.setTop(mostCurrent._btn_chat.getTop()-mostCurrent._btn_chat.getHeight());
 }else {
mostCurrent._txt_chat.setHeight(mostCurrent._btn_chat.getHeight());
 };
mostCurrent._scrl_chat.setHeight(_newheight-mostCurrent._btn_chat.getHeight()*2);
return "";
}
/**
 * Starts the job handler; the handler releases the job in every case.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
/**
 * Closes the chat like Back does, and also hides the keyboard first.
 */
public static String  _lbl1_chat_click() throws Exception{
IME _kk = null;
_polltimer.setEnabled(false);
Common.StopService(processBA,httputils2service.getObject());
_kk = new IME();
_kk.Initialize("");
_kk.HideKeyboard(mostCurrent.activityBA);
mostCurrent._activity.Finish();
_chatclose = 1;
return "";
}
public static String  _lbldownload_click() throws Exception{
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) Common.Sender(mostCurrent.activityBA));
// The sender's parent is the bubble, whose tag holds the message text.
PanelWrapper _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _lbl.getParent());
String _tag = BA.ObjectToString(_pnl.getTag());
Regex.MatcherWrapper _matcher = Regex.Matcher2("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",Bit.Or(2,8),_tag);
String _link = "";
while (_matcher.Find()) {
int _start = _matcher.GetStart(1);
int _end = _matcher.GetEnd(0);
Common.LogImpl("219267595","Start: "+Common.SmartStringFormatter("",_start)+" End: "+Common.SmartStringFormatter("",_end)+" String: "+Common.SmartStringFormatter("",_tag.substring(_start,_end)),0);
_link = _tag.substring(_start,_end);
}
// A link needs more than 5 characters here, while _linkcheck accepts 5. A 5-character match is
// therefore coloured, but a click copies the text instead of opening it.
if (_link.length()>5) { 
try {
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_link));
} 
       catch (Exception e) {
			processBA.setLastException(e);
if (!_link.contains("http")) { 
String _fulllink = "http://"+_link;
try {
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_fulllink));
} 
       catch (Exception e1) {
			processBA.setLastException(e1);
BClipboard.setText(mostCurrent.activityBA,BA.ObjectToString(_pnl.getTag()));
info._showtoast(mostCurrent.activityBA,"\u0645\u062a\u0646 \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06a9\u0644\u06cc\u067e \u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f",false);
 };
 };
 };
 }else {
BClipboard.setText(mostCurrent.activityBA,BA.ObjectToString(_pnl.getTag()));
info._showtoast(mostCurrent.activityBA,"\u0645\u062a\u0646 \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06a9\u0644\u06cc\u067e \u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f",false);
 };
return "";
}
public static String  _lblnew_chat_click() throws Exception{
mostCurrent._scrl_chat.setScrollPosition(mostCurrent._scrl_chat.getPanel().getHeight());
_newunreadcount = 0;
mostCurrent._lblnew_chat.setVisible(false);
return "";
}
public static String  _lblupload_click() throws Exception{
_filepicker.Initialize(processBA,"FilePicker");
_filepicker.setDisableNewFolderButton(true);
_filepicker.setDisableSortButton(false);
_filepicker.setOnlyOneItem(false);
_filepicker.setEnableQuitButton(false);
_filepicker.Show(_filepicker.CHOICE_TYPE_FILES);
return "";
}
/**
 * Same link handling as _lbldownload_click, but the clicked bubble itself is the sender.
 */
public static String  _pa1_click() throws Exception{
PanelWrapper _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) Common.Sender(mostCurrent.activityBA));
String _tag = BA.ObjectToString(_pnl.getTag());
Regex.MatcherWrapper _matcher = Regex.Matcher2("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",Bit.Or(2,8),_tag);
String _link = "";
while (_matcher.Find()) {
int _start = _matcher.GetStart(1);
int _end = _matcher.GetEnd(0);
Common.LogImpl("218939914","Start: "+Common.SmartStringFormatter("",_start)+" End: "+Common.SmartStringFormatter("",_end)+" String: "+Common.SmartStringFormatter("",_tag.substring(_start,_end)),0);
_link = _tag.substring(_start,_end);
}
if (_link.length()>5) { 
try {
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_link));
} 
       catch (Exception e) {
			processBA.setLastException(e);
if (!_link.contains("http")) { 
String _fulllink = "http://"+_link;
try {
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_fulllink));
} 
       catch (Exception e1) {
			processBA.setLastException(e1);
BClipboard.setText(mostCurrent.activityBA,BA.ObjectToString(_pnl.getTag()));
info._showtoast(mostCurrent.activityBA,"\u0645\u062a\u0646 \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06a9\u0644\u06cc\u067e \u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f",false);
 };
 };
 };
 }else {
BClipboard.setText(mostCurrent.activityBA,BA.ObjectToString(_pnl.getTag()));
info._showtoast(mostCurrent.activityBA,"\u0645\u062a\u0646 \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06a9\u0644\u06cc\u067e \u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f",false);
 };
return "";
}
public static String  _scrl_chat_scrollchanged(int _position) throws Exception{
// At the bottom the badge clears. For example, a 200 px position with a 600 px view equals an 800
// px content panel.
if ((mostCurrent._scrl_chat.getScrollPosition()+mostCurrent._scrl_chat.getHeight())==mostCurrent._scrl_chat.getPanel().getHeight()) { 
_newunreadcount = 0;
mostCurrent._lblnew_chat.setVisible(false);
 };
return "";
}
public static String  _scrollviewto(ScrollViewWrapper _scrollview1,int _targetscrollposition) throws Exception{
Reflection _rf = null;
_rf = new Reflection();
_rf.Target = _scrollview1.getObject();
// Calls View.scrollTo(0, target) through reflection, with both arguments passed as int.
_rf.RunMethod3("scrollTo",BA.NumberToString(0),"java.lang.int",BA.NumberToString(_targetscrollposition),"java.lang.int");
return "";
}
/**
 * Works like _btn_chat_click but builds the text from the uploaded file's URL. The push is sent
 * whenever the level is 1, in group chats too, and a success toast follows.
 */
public static String  _sendchat_complete(String _fileurl) throws Exception{
String _text = "";
String _time = "";
String _date = "";
int _num = 0;
httpjob _http1 = null;
String _text2 = "";
PanelWrapper _p1 = null;
StringUtils _mu = null;
if (info._checkinternet(mostCurrent.activityBA)) { 
_text = "\u0641\u0627\u06cc\u0644 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u062a\u0648\u0633\u0637 "+info._lastname+" "+info._firstname+"\n\n\u0622\u062f\u0631\u0633 \u0641\u0627\u06cc\u0644 : \n"+_fileurl;
_time = DateTime.Time(DateTime.getNow());
_date = new PersianDate().getDate(0,0,0,"/");
_num = (int) Double.parseDouble(BA.NumberToString(Common.Rnd(0,1000))+BA.NumberToString(Common.Rnd(0,100)));
_http1 = new httpjob();
_http1._initialize(processBA,"inspm",chat.getObject());
_http1._tag = _num;
_text2 = "scod="+BA.NumberToString(info._sessionid)+"&rcod="+BA.NumberToString(_receiverid)+"&matn="+new StringUtils().EncodeUrl(_text,"UTF8")+"&time="+_time+"&date="+_date+"&action=inspm";
_http1._poststring(info._requrl+"chatsend.php",info._encoderequest(mostCurrent.activityBA,_text2));
try {
if (_notifylevel==1) { 
Map _json = new Map();
Map _allcontent = new Map();
Map _post = new Map();
Map _option = new Map();
List _action_array = new List();
List _post_array = new List();
_action_array.Initialize();
_post_array.Initialize();
_json.Initialize();
_allcontent.Initialize();
_post.Initialize();
_option.Initialize();
_post.Put("title","\u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f \u0627\u0632 "+info._lastname+" "+info._firstname);
_post.Put("content",_text);
_option.Put("url","");
_option.Put("action_type","A");
_action_array.Add(_option.getObject());
_post_array.Add(_post.getObject());
new JSONParser.JSONGenerator().Initialize2(_post_array);
info._sendmessage(mostCurrent.activityBA,_pushtarget,"\u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f \u0627\u0632 "+info._lastname+" "+info._firstname,_text);
};
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("219202094",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_time = DateTime.Time(DateTime.getNow());
_date = new PersianDate().getDate(DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()),"/");
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
_p1.LoadLayout("chatpanel",mostCurrent.activityBA);
_p1.setTag(_num);
mostCurrent._l1.setText(BA.ObjectToCharSequence(_text));
if (_linkcheck(_text)) { 
mostCurrent._l1.setTextColor(info._darkestgreencolor);
mostCurrent._lbldownload.setVisible(true);};
mostCurrent._pa1.setTag(_text);
mostCurrent._l2.setText(BA.ObjectToCharSequence(_time));
mostCurrent._l3.setText(BA.ObjectToCharSequence(_date));
_mu = new StringUtils();
mostCurrent._l1.setHeight(_mu.MeasureMultilineTextHeight(mostCurrent._l1.getObject(),BA.ObjectToCharSequence(mostCurrent._l1.getText())));
mostCurrent._pa1.setHeight(mostCurrent._l1.getHeight()+mostCurrent._l2.getHeight());
mostCurrent._l2.setTop(mostCurrent._l1.getTop()+mostCurrent._l1.getHeight()+Common.DipToCurrent(2));
mostCurrent._lbldownload.setTop(mostCurrent._l2.getTop()-Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._l3.setTop(mostCurrent._l1.getTop()+mostCurrent._l1.getHeight()+Common.DipToCurrent(2));
mostCurrent._lblseen.setTag(1100);
mostCurrent._lblseen.setTypeface(TypefaceWrapper.LoadFromAssets("fontawesome-webfont.ttf"));
mostCurrent._lblseen.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452))));
mostCurrent._lblseen.setTextColor(Colors.Green);
mostCurrent._lblseen.setTop(mostCurrent._l1.getTop()+mostCurrent._l1.getHeight()+Common.DipToCurrent(9));
mostCurrent._pa1.setColor(Colors.White);
mostCurrent._pa1.setLeft(mostCurrent._btnt.getLeft()-mostCurrent._pa1.getWidth());
mostCurrent._scrl_chat.getPanel().AddView(_p1.getObject(),0,_contentheight,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_contentheight = _contentheight+mostCurrent._pa1.getHeight()+Common.DipToCurrent(10);
mostCurrent._txt_chat.setText(BA.ObjectToCharSequence(""));
mostCurrent._scrl_chat.getPanel().setHeight(_contentheight);
info._showtoast(mostCurrent.activityBA,"\u0641\u0627\u06cc\u0644 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f",false);
 }else {
info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
 };
_scrolltobottom();
return "";
}
public static String  _timer1_tick() throws Exception{
httpjob _http1 = null;
String _text = "";
httpjob _http = null;
String _text2 = "";
// While online and not closed, each tick posts an update or updategr request. Otherwise the error
// toast appears only once.
if (info._checkinternet(mostCurrent.activityBA) && _chatclose==0) { 
_http1 = new httpjob();
_http1._initialize(processBA,"update",chat.getObject());
_text = "scod="+BA.NumberToString(info._sessionid)+"&rcod="+BA.NumberToString(_receiverid)+"&action=update&endpm="+BA.NumberToString(_lastmessageid);
if (_groupmode==1) { 
_text = "scod="+BA.NumberToString(info._sessionid)+"&rcod="+BA.NumberToString(_receiverid)+"&action=updategr&endpm="+BA.NumberToString(_lastmessageid);
 };
_http1._poststring(info._requrl+"chat.php",info._encoderequest(mostCurrent.activityBA,_text));
// refresh the push target every fifth tick
if (_counter==4) { 
_counter = 0;
_http = new httpjob();
_http._initialize(processBA,"getpushid",chat.getObject());
_text2 = "id="+BA.NumberToString(_receiverid)+"&action=getpushidnew&school="+BA.NumberToString(info._schoolidyar)+"&sid="+BA.NumberToString(info._sessionid);
_http._poststring(info._requrl+"manageschool.php",info._encoderequest(mostCurrent.activityBA,_text2));
 }else {
_counter = _counter+1;
 };
 }else if (_connectionerrorshown==0) { 
info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",true);
_connectionerrorshown = 1;
 };
return "";
}
public static String  _timer2_tick() throws Exception{
// Scrolls to the bottom once, then the timer disables itself.
mostCurrent._scrl_chat.setScrollPosition(mostCurrent._scrl_chat.getPanel().getHeight());
_scrolltimer.setEnabled(false);
return "";
}
public static String  _scrollview1_scrollchanged(int _position) throws Exception{
return "";
}
public static String  _txt_chat_enterpressed() throws Exception{
return "";
}
}
