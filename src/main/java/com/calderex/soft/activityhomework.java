/*
 * Builds a scrolling list of homework cards from a local SQLite database, opens one task's details
 * over that list, and posts the student's answer to the server. The Android lifecycle methods
 * create a process-wide BA, wait until the layout has been measured, and then raise events by
 * lowercase name that run the static underscore-prefixed subs. Those subs share state through
 * static fields: `_db` for both queries, `_taskid` from the tapped card, `_answerfile` from a
 * finished upload, and `_detailshown` for the back key. Calls must come in order:
 * `_btnviewtask_click` sets `_taskid` before `_lblreplyicon_click` sends it. A picked file goes
 * through prupload to `_answerfile_complete` before its URL can be sent.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;
import bradabex.material.FilePicker.Hitex_Material_FilePicker;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The student's homework, opened by starter after gethomework: one "layhomework" card a row of the local homeWork
 * table, and a card's details ("layhomeworkdetails1" with the answer box until the deadline has passed,
 * "layhomeworkdetails2" after it), where the task's file opens and the student sends an answer with a file.
 */
public class activityhomework extends Activity implements B4AActivity{
	/**
	 * The visible instance, which the static event subs use to reach their views. onCreate and
	 * onResume set it, and onPause clears it unless `dontPause` is set.
	 */
	public static activityhomework mostCurrent;
	/**
	 * A weak reference to an instance that paused without finishing, so that the next onCreate can
	 * finish it and avoid two live copies.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises `activity_pause` but keeps the activity marked running and
     * keeps `mostCurrent`.
     */
    public static boolean dontPause;
    /**
     * Stops a stale WaitForLayout from running the setup twice; onCreate resets it to false.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to `activity_create` as its first-time flag, and cleared after the first create in
     * this process.
     */
    static boolean isFirst = true;
    
/**
 * Shared by the whole process and created only when null, so it outlives activity recreation;
 * raiseEvent dispatches to subs by lowercase name.
 */
public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    private static boolean processGlobalsRun;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation builds the process BA. A later creation instead finishes any older
		// instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.activityhomework");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
				
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activityhomework).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout clears the flag, after
        // `activity_create` has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the earlier activity's BA; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // If the starter helper returns true, the layout wait is posted here. Otherwise it has
        // been handed `wl` to run later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured, then fixes the layout params to the
	 * measured pixel size before the setup that uses percent sizes runs.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            // A width of 0 means the layout has not been measured yet.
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
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.activityhomework");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view ids from 0 for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.activityhomework", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must exist before `activity_create`, which uses the view wrappers that
        // `_globals` creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activityhomework) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// `activity_create` may have started another activity, which makes this instance no longer
		// current; the resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activityhomework) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so that the menu is rebuilt and items added during
        // `activity_create` appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
			// The action bar's home button is enabled only when the module has an
			// `activity_actionbarhomeclick` sub.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // If a hook returns true, it has built the menu itself.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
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
				        // The value 1 is SHOW_AS_ACTION_IF_ROOM, which shows the item on the bar
				        // when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased to match how subs are looked up. A click raises
            // `<name>_click` with the item's title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // 16908332 is android.R.id.home, the id of the action bar's home button.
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
    public static Class<?> getObject() {
		return activityhomework.class;
	}
	/**
	 * Whether the keypress and keyup subs exist is looked up once, on the first key, and then
	 * cached.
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
            // On API 18 and later, Back is consumed at once and handled on a posted runnable. The
            // sub's result then decides whether to finish.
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result on Back finishes the
            // activity, which is what `_activity_keypress` causes when no details are open.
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
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null `_activity` means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activityhomework) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activityhomework) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that paused without finishing is remembered, so that the next onCreate can
        // finish it.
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
        	// The resume event is posted rather than raised directly. ResumeMessage drops it if
        	// another instance has become current in the meantime.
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
		@Override
		public void run() {
            // The event is raised only if the instance that posted it is still the current one.
            final activityhomework mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activityhomework) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwarded so that the library objects waiting on a started activity get its result.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	
}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// One event is raised for each permission. A grant result of 0 is PERMISSION_GRANTED, so
		// the event gets true for granted and false otherwise.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Runs main's process-globals initializer through reflection. Any failure is rethrown unchecked
 * and stops the creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}


/**
 * Opened by the first `activity_create` and then reused by the card list and the detail query.
 */
public static SQL _db = null;
public static Hitex_Material_FilePicker _filepicker = null;
/**
 * Set to 1 while the detail scroll view covers the list; the back key reads it and resets it to 0.
 */
public static int _detailshown = 0;
/**
 * Set from the tapped card's tag by `_btnviewtask_click`, and sent as `id` by
 * `_lblreplyicon_click`.
 */
public static int _taskid = 0;
/**
 * The URL of the uploaded answer file. It is cleared when a details view with the answer box opens
 * and after a successful send, so a file never carries over to another task.
 */
public static String _answerfile = "";
public Common __c = null;
public ScrollViewWrapper _scrlhomework = null;
public ScrollViewWrapper _scrldetail = null;
public PanelWrapper _pnlhomework = null;
public LabelWrapper _lbllesson = null;
public LabelWrapper _lbltitlecontent = null;
public LabelWrapper _lbldate = null;
public LabelWrapper _lbldatecontent = null;
public LabelWrapper _lbldeadlinecontent = null;
public LabelWrapper _lbldeadline = null;
public ButtonWrapper _btnviewtask = null;
public LabelWrapper _lblnewtask = null;
public PanelWrapper _pnldetail = null;
public LabelWrapper _lbllessoncontent = null;
public LabelWrapper _lblteachercontent = null;
public LabelWrapper _lbltaskcontent = null;
public LabelWrapper _lblquestion = null;
public ButtonWrapper _btndownload = null;
public ButtonWrapper _upload = null;
public EditTextWrapper _edittxtreply = null;
public LabelWrapper _lblreplyicon = null;
/**
 * Created in `_globals`; it is initialized with this class as its target, and `_jobdone` handles
 * its result.
 */
public httpjob _answerjob = null;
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
 * One card a homework, in the order starter stored them (newest first), with its lesson from the local gd table.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cur = null;
PanelWrapper _pnl = null;
int _top = 0;
int _i = 0;
// The database is opened once per process in the internal directory. The last argument lets the
// file be created if it is missing.
if (!_db.IsInitialized()) { 
_db.Initialize(File.getDirInternal(),"syma2.db",Common.True);};
// The inner panel starts with height 0 and is sized after all the cards are added.
mostCurrent._scrlhomework.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._scrlhomework.setColor(mostCurrent._info._bg);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrlhomework.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The LEFT JOIN keeps homework whose gdid has no gd row; darsname is then null.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery("SELECT h.taskId, h.title, h.taskDate, h.deadline, g.darsname FROM homeWork h LEFT JOIN gd g ON g.gdid = h.gdid"));
{
final int step6 = 1;
final int limit6 = (int) (_cur.getRowCount()-1);
// The loop runs from row 0 to rowCount-1. With no rows the limit is -1, the body never runs, and
// the panel is only the 2%y padding tall.
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_cur.setPosition(_i);
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// Loading the layout rebinds the shared view wrappers (`_lbllesson`, `_btnviewtask` and the
// others) to this card's views. The texts and tag set next therefore belong to this card only.
_pnl.LoadLayout("layhomework",mostCurrent.activityBA);
mostCurrent._lbllesson.setText(BA.ObjectToCharSequence(_cur.GetString("darsname")));
mostCurrent._lbltitlecontent.setText(BA.ObjectToCharSequence(_cur.GetString("title")));
mostCurrent._lbldatecontent.setText(BA.ObjectToCharSequence(_persiandate(_cur.GetString("taskDate"))));
mostCurrent._lbldeadlinecontent.setText(BA.ObjectToCharSequence(_persiandate(_cur.GetString("deadline"))));
mostCurrent._btnviewtask.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
// _btnviewtask_click reads the task id back from the tapped button.
mostCurrent._btnviewtask.setTag((Object)(_cur.GetInt("taskId")));
// A card's height is the bottom edge of `_pnlhomework` in the loaded layout. For example, top 10
// and height 200 give a card 210 px high, and the next card starts 210 px lower.
mostCurrent._scrlhomework.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._pnlhomework.getTop()+mostCurrent._pnlhomework.getHeight()));
_top = (int) (_top+mostCurrent._pnlhomework.getTop()+mostCurrent._pnlhomework.getHeight());
 }
};
_cur.Close();
// Adds 2%y below the last card.
mostCurrent._scrlhomework.getPanel().setHeight((int) (_top+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Back closes the details first, and the activity after.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// With details open, Back removes the detail view and returns True to consume the key. Otherwise
// False lets the key handler finish the activity.
if (_keycode==KeyCodes.KEYCODE_BACK && _detailshown==1) { 
_detailshown = (int) (0);
mostCurrent._scrldetail.RemoveView();
if (true) return Common.True;
 };
return Common.False;
}
/**
 * The task's file opens in the browser.
 */
public static String  _btndownload_click() throws Exception{
// The tag holds the taskFile value that `_btnviewtask_click` stored.
Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(mostCurrent._btndownload.getTag()))));
return "";
}
/**
 * Shows the tapped card's homework over the list: until its deadline day has passed with the answer box.
 */
public static String  _btnviewtask_click() throws Exception{
ButtonWrapper _btn = null;
SQL.CursorWrapper _cur = null;
String _deadline = "";
String _file = "";
// Every card's button raises this same event, so Sender identifies which card was tapped.
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_taskid = (int) (BA.ObjectToNumber(_btn.getTag()));
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery2("SELECT h.content, h.title, h.deadline, h.taskFile, g.darsname, g.teacherfname, g.teacherlname FROM homeWork h LEFT JOIN gd g ON g.gdid = h.gdid WHERE h.taskId = ?",new String[]{BA.NumberToString(_taskid)}));
_cur.setPosition((int) (0));
_deadline = _cur.GetString("deadline");
// Starts with an inner height of 100%y. After the layout loads, the height is set to that of
// `_pnldetail`.
mostCurrent._scrldetail.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrldetail.setColor(Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrldetail.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// yyyy-MM-dd as a number, compared with today's
if (Double.parseDouble(_deadline.substring((int) (0),(int) (4))+_deadline.substring((int) (5),(int) (7))+_deadline.substring((int) (8),(int) (10)))>=DateTime.GetYear(DateTime.getNow())*10000+DateTime.GetMonth(DateTime.getNow())*100+DateTime.GetDayOfMonth(DateTime.getNow())) { 
mostCurrent._scrldetail.getPanel().LoadLayout("layhomeworkdetails1",mostCurrent.activityBA);
// Forgets a file attached while an earlier task was open.
_answerfile = "";
 }else {
mostCurrent._scrldetail.getPanel().LoadLayout("layhomeworkdetails2",mostCurrent.activityBA);
 };
mostCurrent._scrldetail.getPanel().setHeight(mostCurrent._pnldetail.getHeight());
mostCurrent._lbllessoncontent.setText(BA.ObjectToCharSequence(_cur.GetString("darsname")));
mostCurrent._lblteachercontent.setText(BA.ObjectToCharSequence(_cur.GetString("teacherfname")+" "+_cur.GetString("teacherlname")));
mostCurrent._lbltaskcontent.setText(BA.ObjectToCharSequence(_cur.GetString("title")));
mostCurrent._lbldeadlinecontent.setText(BA.ObjectToCharSequence(_persiandate(_deadline)));
mostCurrent._lblquestion.setText(BA.ObjectToCharSequence(_cur.GetString("content")));
_file = _cur.GetString("taskFile");
// as on the teacher's cards, a value of 4 characters or fewer is no file
if (_file.length()>4) { 
mostCurrent._btndownload.setVisible(Common.True);
mostCurrent._btndownload.setTag((Object)(_file));
mostCurrent._btndownload.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
 };
_cur.Close();
_detailshown = (int) (1);
return "";
}
/**
 * The picked file goes up through prupload; answerfile_complete gets its URL.
 */
public static String  _filepicker_result(int _count,String _path,String _selected) throws Exception{
// A count of 0 means nothing was picked, and nothing is uploaded.
if (_count>0) { 
mostCurrent._prupload._callermodule = "activityhomework";
mostCurrent._prupload._callbacksub = "answerfile_complete";
// The extension is the text after the last dot. A name with no dot gives index -1+1 = 0, so the
// whole name is used.
mostCurrent._prupload._fileextension = _selected.substring((int) (_selected.lastIndexOf(".")+1));
// Runs prupload's `u_show` with the path and file name after the current event finishes. prupload
// then calls back the sub set above in this module.
Common.CallSubDelayed3(processBA,(Object)(mostCurrent._prupload.getObject()),"u_show",(Object)(_path),(Object)(_selected));
 };
return "";
}
public static String  _answerfile_complete(String _url) throws Exception{
// Kept until `_lblreplyicon_click` sends it as the `file` field.
_answerfile = _url;
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0641\u0627\u06cc\u0644 \u067e\u06cc\u0648\u0633\u062a \u0634\u062f",Common.False);
return "";
}
/**
 * Runs on each activity creation, so every instance gets new view wrappers. The details flag is
 * reset because a new activity starts with only the list showing.
 */
public static String  _globals() throws Exception{
mostCurrent._scrlhomework = new ScrollViewWrapper();
mostCurrent._scrldetail = new ScrollViewWrapper();
mostCurrent._pnlhomework = new PanelWrapper();
mostCurrent._lbllesson = new LabelWrapper();
mostCurrent._lbltitlecontent = new LabelWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._lbldatecontent = new LabelWrapper();
mostCurrent._lbldeadlinecontent = new LabelWrapper();
mostCurrent._lbldeadline = new LabelWrapper();
mostCurrent._btnviewtask = new ButtonWrapper();
mostCurrent._lblnewtask = new LabelWrapper();
mostCurrent._pnldetail = new PanelWrapper();
mostCurrent._lbllessoncontent = new LabelWrapper();
mostCurrent._lblteachercontent = new LabelWrapper();
mostCurrent._lbltaskcontent = new LabelWrapper();
mostCurrent._lblquestion = new LabelWrapper();
mostCurrent._btndownload = new ButtonWrapper();
mostCurrent._upload = new ButtonWrapper();
mostCurrent._edittxtreply = new EditTextWrapper();
mostCurrent._lblreplyicon = new LabelWrapper();
mostCurrent._answerjob = new httpjob();
_detailshown = 0;
return "";
}
/**
 * The reply "1" clears the answer box; any other shows the failure.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _response = "";
// Hides the progress dialog that `_lblreplyicon_click` showed.
Common.ProgressDialogHide();
if (_job._success) { 
// The decoded reply must parse as a number. A value of 1 (or 1.0) counts as success; a reply that
// is not a number throws.
_response = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
if ((int) (Double.parseDouble(_response))==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u067e\u0627\u0633\u062e \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f",Common.True);
mostCurrent._edittxtreply.setText(BA.ObjectToCharSequence(""));
_answerfile = "";
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u067e\u0627\u0633\u062e \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f",Common.True);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
 };
// Releases the job after every outcome.
_job._release();
return "";
}
/**
 * Sends the answer's text and the attached file's URL (homework.php sendanswer); one of them is needed.
 */
public static String  _lblreplyicon_click() throws Exception{
String _content = "";
String _data = "";
_content = mostCurrent._edittxtreply.getText().trim();
// If the text is blank after trimming and no file has been uploaded, a toast is shown and nothing
// is sent.
if ((_content).equals("") && (_answerfile).equals("")) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u067e\u0627\u0633\u062e \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f",Common.True);
return "";
 };
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 ..."),Common.False);
mostCurrent._answerjob._initialize(processBA,"sendanswer",activityhomework.getObject());
// Only the text is URL-encoded; the file URL goes in as it is. The whole form is then passed
// through info's request encoder and posted.
_data = "sid="+BA.NumberToString(mostCurrent._info._sessionid)+"&id="+BA.NumberToString(_taskid)+"&content="+URLEncoder.encode(_content,"UTF-8")+"&file="+_answerfile+"&action=sendanswer";
mostCurrent._answerjob._poststring(mostCurrent._info._requrl+"homework.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_data));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
 };
return "";
}
/**
 * A yyyy-MM-dd date as the Persian y/m/d.
 */
public static String  _persiandate(String _d) throws Exception{
PersianDate _date = null;
_date = new PersianDate();
// Reads the year from characters 0–3, the month from 5–6 and the day from 8–9, and returns the
// Persian date joined with "/".
return _date.getDate((int) (Double.parseDouble(_d.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_d.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_d.substring((int) (8),(int) (10)))),"/");
}
public static String  _process_globals() throws Exception{
// Runs once per process, so `_taskid` and `_answerfile` survive activity recreation while the view
// wrappers do not.
_db = new SQL();
_filepicker = new Hitex_Material_FilePicker();
_taskid = 0;
_answerfile = "";
return "";
}
/**
 * One file, uploaded as soon as it is picked.
 */
public static String  _upload_click() throws Exception{
// The "FilePicker" event prefix sends the pick to `_filepicker_result`. The picker is initialized
// again on every tap.
_filepicker.Initialize(processBA,"FilePicker");
_filepicker.setOnlyOneItem(Common.True);
_filepicker.Show(_filepicker.CHOICE_TYPE_FILES);
return "";
}
}
