/*
 * Shows a year, month and day picker on the Persian calendar, starts it at today's date, and hands
 * the chosen date to an AfterDatePicker sub when the answer button is pressed. The Android
 * lifecycle methods drive the B4A runtime: onCreate builds the layout, WaitForLayout polls until
 * it has a size, and afterFirstLayout then raises globals, activity_create and activity_resume in
 * that order. The static click handlers reach the labels only through mostCurrent, and share the
 * static _yearnum, _monthnum and _daynum with the label text. Dates move between methods packed as
 * one int, year*10000 + month*100 + day. The step buttons keep the day within the month length
 * this code uses: 31, 30, and 29 or 30 for month 12.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class datepicker extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers read and write. onCreate and onResume set it,
	 * and onPause clears it on a real pause, so a handler that runs between pause and resume would
	 * find it null.
	 */
	public static datepicker mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so that later polls stop and
	 * afterFirstLayout runs just once for each creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed as the
	 * first-time flag and selects the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that paused without finishing, so a later onCreate can finish it
     * and only one picker stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lday = null;
public anywheresoftware.b4a.objects.LabelWrapper _lmonth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lyear = null;
/**
 * Filled with the labels "1" to "12" each time a date is shown. Index _monthnum - 1 gives the text
 * for the month label.
 */
public anywheresoftware.b4a.objects.collections.List _monthnames = null;
/**
 * The current date parts. _monthnum is the only source of the month, because the month label holds
 * list text, not a number that gets parsed back.
 */
public static int _yearnum = 0;
public static int _monthnum = 0;
public static int _daynum = 0;
public static int _dateint = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pndp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _yearup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _monthup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dayup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _daydown = null;
public anywheresoftware.b4a.objects.ButtonWrapper _monthdown = null;
public anywheresoftware.b4a.objects.ButtonWrapper _yeardown = null;
public anywheresoftware.b4a.objects.ButtonWrapper _answer = null;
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
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is null only on the first creation in the process. It is then built once and
        // keeps the scanned subs and the device scale for later instances.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.datepicker");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Any earlier instance that was saved on pause is finished here, unless it is this
			// same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (datepicker).");
				p.finish();
			}
		}
        // The runtime stays paused until afterFirstLayout, so no resume event reaches user code
        // before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Cleared so that nothing reaches the previous activity's BA before afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted from here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of zero means the layout has not been measured yet. The poll re-posts itself
			// every 5 ms until a size is known.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout params, so layouts loaded later see exact
			// pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited. A stale instance
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.datepicker");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from zero for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.datepicker", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals come first, then _globals makes fresh view wrappers,
        // and only then can activity_create load the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (datepicker) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs user code, which can start or finish activities. Resume is raised
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (datepicker) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, so the menu is rebuilt with items added
        // during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items gathered before the menu exists are kept here and turned into real menu items by
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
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
        // When a hook handles the menu, it returns true and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises its lowercased event name plus "_click", with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This one item id is reported as activity_actionbarhomeclick. Every other id goes to the
    // default handling.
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
		return datepicker.class;
	}
    /**
     * Cached on first use, so the lookup for a key event sub happens once per instance.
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
			// On API 18 and above, a back press is posted to run after onKeyDown returns. It is
			// reported as handled at once, so the system does not close the activity first.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise activity_keypress directly, and the key is consumed only if
				// runDirectly returns true.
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
		/**
		 * A null or true result from activity_keypress consumes the key. A false result closes the
		 * activity for the back key, and passes any other key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			// As with key presses, a null or true result from activity_keyup consumes the key.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later calls to getIntent return it and not the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout. Nothing has been
        // raised yet, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (datepicker) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (datepicker) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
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
        // Before afterFirstLayout, activityBA is null, and resume is raised at the end of creation
        // instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			// The posted message is dropped if another instance became current, or this one
			// paused, before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (datepicker) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // The result goes to the runtime first, and the hook is called afterwards.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which is _globals here. It rebuilds the view wrappers and zeroes
		// the date fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult event. A grant result of 0 is
        // reported as true, and any other value as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Looks up main by reflection under the app's package name and runs its process globals. Any
 * failure is thrown again as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        
       }
/**
 * A click on the activity background closes the picker without calling AfterDatePicker.
 */
public static String  _activity_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must load before the styling below, which sets backgrounds and text colours on the
// views it provides.
mostCurrent._activity.LoadLayout("datepicker",mostCurrent.activityBA);
// The panel gets a white background. The six step buttons share one built from info._hint, and the
// answer button gets one built from info._bg. All of them take their text colour from info._dx.
mostCurrent._pndp.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,(int)(anywheresoftware.b4a.keywords.Common.Colors.White),10,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4)),mostCurrent._info._col).getObject());
mostCurrent._yearup.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,5,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),mostCurrent._info._col).getObject());
mostCurrent._monthup.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,5,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),mostCurrent._info._col).getObject());
mostCurrent._dayup.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,5,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),mostCurrent._info._col).getObject());
mostCurrent._yeardown.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,5,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),mostCurrent._info._col).getObject());
mostCurrent._monthdown.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,5,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),mostCurrent._info._col).getObject());
mostCurrent._daydown.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,5,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),mostCurrent._info._col).getObject());
mostCurrent._yearup.setTextColor(mostCurrent._info._dx);
mostCurrent._monthup.setTextColor(mostCurrent._info._dx);
mostCurrent._dayup.setTextColor(mostCurrent._info._dx);
mostCurrent._yeardown.setTextColor(mostCurrent._info._dx);
mostCurrent._monthdown.setTextColor(mostCurrent._info._dx);
mostCurrent._daydown.setTextColor(mostCurrent._info._dx);
mostCurrent._lyear.setTextColor(mostCurrent._info._dx);
mostCurrent._lmonth.setTextColor(mostCurrent._info._dx);
mostCurrent._lday.setTextColor(mostCurrent._info._dx);
mostCurrent._answer.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._bg,5,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),mostCurrent._info._col).getObject());
// Start with today's date in the Persian calendar.
_dateint = _convertToPersianDate(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// _formatdate only fills the labels, so opening the picker does not call AfterDatePicker.
_formatdate(_dateint);
return "";
}
/**
 * Reads the year and day from their labels and takes the month from _monthnum. For example, 1402,
 * month 10 and day 11 pack to 14021011. The packed date is shown and sent on, and then the
 * activity closes.
 */
public static String  _answer_click() throws Exception{
int _y = 0;
int _m = 0;
int _d = 0;
_yearnum = (int)(Double.parseDouble(mostCurrent._lyear.getText()));
_daynum = (int)(Double.parseDouble(mostCurrent._lday.getText()));
_y = 0;
_m = 0;
_d = 0;
_y = (int)(_yearnum);
_m = _monthnum;
_d = _daynum;
// The packed date goes through _setdatefromint, so AfterDatePicker receives the same text the
// labels show.
_setdatefromint(_y*10000+_m*100+_d);
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}

// Converts a Gregorian day of year and year to a Persian date packed as yyyymmdd.
public static int  _convertToPersianDate(int _aday,int _ayear) throws Exception{
double _d1 = 0;
int _d2 = 0;
int _d3 = 0;
double _d5 = 0;
int _tendifmod = 0;
int _tendif = 0;
int _y = 0;
_d1 = 0;
_d5 = 0;
_d2 = 0;
_d3 = 0;
_tendifmod = 0;
_tendif = 0;
_y = 0;
// The cast to int below drops the fraction of the 365.25-day count before the offset is taken
// away.
_d1 = (double)(_aday)+(365.25*((double)(_ayear)-1));
_d2 = (int)(_d1)-226899;
_d5 = (double)(_d2)/1461;
// Number of whole four-year cycles.
_d3 = (int)(_d5);
// For a non-negative d2, the remainder is 0 to 1460. Each branch turns it into the year within the
// cycle and a day within that year.
_tendifmod = (int)(_d2%1461);
if ((_tendifmod<366)) { 
_tendif = _tendifmod;
_y = (int)(4*_d3+1);
 }else if(_tendifmod>365 && _tendifmod<731) { 
_tendif = (int)(_tendifmod-365);
_y = (int)(4*_d3+2);
 }else if(_tendifmod>730 && _tendifmod<1097) { 
_tendif = (int)(_tendifmod-730);
_y = (int)(4*_d3+3);
 }else if(_tendifmod>1096) { 
_y = (int)(4*_d3+4);
_tendif = (int)(_tendifmod-1096);
 };
return _toDateInt(_tendif,_y);
}
/**
 * The step-down clamps and wraps only by the label text and _monthnum. The new day is not checked
 * against _daynum.
 */
public static String  _daydown_click() throws Exception{
// Stepping down from day 1 wraps to the last day of the month. Months 1 to 6 use 31 and months 7
// to 11 use 30. Month 12 uses 30 in a year with year % 4 == 3, and 29 otherwise.
if ((mostCurrent._lday.getText()).equals(BA.NumberToString(1))) { 
if (_monthnum==1) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
 }else if(_monthnum<7) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
 }else if(_monthnum>6 && _monthnum<12) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }else if(_monthnum==12) { 
if (Double.parseDouble(mostCurrent._lyear.getText())%4==3) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
 };
 }else {
// This subtraction gives a double, so the label would read like "14.0" before the strip below.
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText())-1));
 };
// The ".0" is stripped so the label holds a plain integer. The equals checks against
// BA.NumberToString in both day handlers rely on that form.
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
/**
 * Stepping up wraps to 1 after day 29 in month 12 of a year without year % 4 == 3, after day 30 in
 * months 7 to 12, and after day 31 in any month. For example, day 30 in month 8 becomes 1, and day
 * 30 in month 3 becomes 31.
 */
public static String  _dayup_click() throws Exception{
if ((mostCurrent._lday.getText()).equals(BA.NumberToString(29)) && _monthnum==12 && Double.parseDouble(mostCurrent._lyear.getText())%4!=3) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else if((mostCurrent._lday.getText()).equals(BA.NumberToString(30)) && _monthnum>6) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else if((mostCurrent._lday.getText()).equals(BA.NumberToString(31))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else {
// Adding to a parsed double leaves a ".0" suffix, which is stripped below.
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText())+1));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
/**
 * Every view wrapper is new and every date field is reset to zero. This runs before
 * activity_create, so a stale value from an earlier instance never reaches the new layout.
 */
public static String  _globals() throws Exception{
mostCurrent._lday = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lmonth = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lyear = new anywheresoftware.b4a.objects.LabelWrapper();
_yearnum = (int) (0);
_monthnum = (int) (0);
_daynum = (int) (0);
mostCurrent._monthnames = new anywheresoftware.b4a.objects.collections.List();
_dateint = 0;
mostCurrent._pndp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._yearup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._monthup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dayup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._daydown = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._monthdown = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._yeardown = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._answer = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Stepping down from month 1 wraps to month 12, and the day is clamped to that month's 30 or 29.
 * Any other step down lands on a month at least as long as the one it leaves, so no clamp is
 * needed.
 */
public static String  _monthdown_click() throws Exception{
if (_monthnum==1) { 
_monthnum = (int) (12);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_monthnum-1)));
if (Double.parseDouble(mostCurrent._lyear.getText())%4==3) { 
if (Double.parseDouble(mostCurrent._lday.getText())>30) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));};
 }else {
if (Double.parseDouble(mostCurrent._lday.getText())>29) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));};
 };
 }else {
_monthnum = (int) (_monthnum-1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_monthnum-1)));
 };
return "";
}
public static String  _monthup_click() throws Exception{
// _monthnum stays in 1..12 and doubles as the 1-based index into _monthnames. Entering months 7 to
// 11 clamps day 31 to 30, and entering month 12 of a year without year % 4 == 3 clamps day 30 to 29.
if (_monthnum==12) { 
_monthnum = (int) (1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_monthnum-1)));
 }else {
_monthnum = (int) (_monthnum+1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_monthnum-1)));
// Only an increment can enter a shorter month, so the clamps sit in this branch. Going from 12 to
// 1 reaches a 31-day month.
if (_monthnum>6 && _monthnum<12) { 
if (Double.parseDouble(mostCurrent._lday.getText())>30) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));};
 };
if (_monthnum==12 && Double.parseDouble(mostCurrent._lyear.getText())%4!=3) { 
if (Double.parseDouble(mostCurrent._lday.getText())>29) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));};
 };
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}

public static String  _pndp_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// Shows a date packed as yyyymmdd and passes it to the AfterDatePicker sub.
public static String  _setdatefromint(int _int) throws Exception{
String _newdateday = "";
// The month list is rebuilt on each call, so the first date shown works even before anything else
// has filled it.
mostCurrent._monthnames.Initialize();
mostCurrent._monthnames.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
_daynum = (int)(_int%100);
mostCurrent._lday.setText(BA.ObjectToCharSequence(_daynum));
// For 14020209, dividing by 100.0 gives 140202.09, and % 100 leaves 2.09, which truncates to month
// 2. Dividing by 10000.0 gives 1402.0209, which truncates to year 1402, and % 100 gives day 9.
_monthnum = (int)(_int/(double)100%100);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_monthnum-1)));
_yearnum = (int)(_int/(double)10000);
mostCurrent._lyear.setText(BA.ObjectToCharSequence(_yearnum));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
_newdateday = mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
// Calls AfterDatePicker on the component in info._hinttext with one argument: a four-string array
// holding the formatted date, then the year, month and day texts.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._info._hinttext,"AfterDatePicker",new String[]{_newdateday,mostCurrent._lyear.getText(),mostCurrent._lmonth.getText(),mostCurrent._lday.getText()});
return _newdateday;
}
// Shows a date packed as yyyymmdd.
public static String  _formatdate(int _int) throws Exception{
mostCurrent._monthnames.Initialize();
mostCurrent._monthnames.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
_daynum = (int)(_int%100);
mostCurrent._lday.setText(BA.ObjectToCharSequence(_daynum));
_monthnum = (int)(_int/(double)100%100);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_monthnum-1)));
_yearnum = (int)(_int/(double)10000);
mostCurrent._lyear.setText(BA.ObjectToCharSequence(_yearnum));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
}
/**
 * Chooses one of seven strings by (n + 1) % 7 and shows it as a toast. For example, n = 6 picks
 * case 0. A negative n gives a negative remainder that matches no case, so an empty toast is
 * shown.
 */
public static String  _showweekname(int _n) throws Exception{
String _weekname = "";
_weekname = "";
switch ((int) ((_n+1)%7)) {
case 0: {
_weekname = "\u0634\u0646\u0628\u0647";
 break; }
case 1: {
_weekname = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
 break; }
case 2: {
_weekname = "\u062f\u0648\u0634\u0646\u0628\u0647";
 break; }
case 3: {
_weekname = "\u0633\u0647 \u0634\u0646\u0628\u0647";
 break; }
case 4: {
_weekname = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
 break; }
case 5: {
_weekname = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
 break; }
case 6: {
_weekname = "\u062c\u0645\u0639\u0647";
 break; }
}
;
mostCurrent._info._showtoast(mostCurrent.activityBA,_weekname,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * After the year goes down, a day of 30 in month 12 becomes 29 if the year just left had year % 4
 * == 3. For example, going from 1403 to 1402 turns 30 into 29.
 */
public static String  _yeardown_click() throws Exception{
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText())-1));
if (_monthnum==12 && (Double.parseDouble(mostCurrent._lyear.getText())+1)%4==3) { 
if ((mostCurrent._lday.getText()).equals(BA.NumberToString(30))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));};
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
// The year arithmetic gives a double, so its ".0" is stripped to keep the year label an integer
// string.
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
/**
 * Mirrors _yeardown_click. Leaving a year with year % 4 == 3, such as going from 1403 to 1404,
 * turns day 30 of month 12 into 29.
 */
public static String  _yearup_click() throws Exception{
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText())+1));
if (_monthnum==12 && (Double.parseDouble(mostCurrent._lyear.getText())-1)%4==3) { 
if ((mostCurrent._lday.getText()).equals(BA.NumberToString(30))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));};
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
// Packs a Persian day of year and year as yyyymmdd.
public static int  _toDateInt(int _aday,int _ayear) throws Exception{
int _persianmonthnum = 0;
int _persiandaynum = 0;
int _persianyearnum = 0;
_persianmonthnum = 0;
_persiandaynum = 0;
_persianyearnum = 0;
if ((_aday<32)) { 
_persianmonthnum = (int) (1);
_persiandaynum = _aday;
 }else if((_aday<63) && (_aday>31)) { 
_persianmonthnum = (int) (2);
_persiandaynum = (int) (_aday-31);
 }else if((_aday<94) && (_aday>62)) { 
_persianmonthnum = (int) (3);
_persiandaynum = (int) (_aday-62);
 }else if((_aday<125) && (_aday>93)) { 
_persianmonthnum = (int) (4);
_persiandaynum = (int) (_aday-93);
 }else if((_aday<156) && (_aday>124)) { 
_persianmonthnum = (int) (5);
_persiandaynum = (int) (_aday-124);
 }else if((_aday<187) && (_aday>155)) { 
_persianmonthnum = (int) (6);
_persiandaynum = (int) (_aday-155);
 }else if((_aday<217) && (_aday>186)) { 
_persianmonthnum = (int) (7);
_persiandaynum = (int) (_aday-186);
 }else if((_aday<247) && (_aday>216)) { 
_persianmonthnum = (int) (8);
_persiandaynum = (int) (_aday-216);
 }else if((_aday<277) && (_aday>246)) { 
_persianmonthnum = (int) (9);
_persiandaynum = (int) (_aday-246);
 }else if((_aday<307) && (_aday>276)) { 
_persianmonthnum = (int) (10);
_persiandaynum = (int) (_aday-276);
 }else if((_aday<337) && (_aday>306)) { 
_persianmonthnum = (int) (11);
_persiandaynum = (int) (_aday-306);
 }else if((_aday>336)) { 
_persianmonthnum = (int) (12);
_persiandaynum = (int) (_aday-336);
 };
_persianyearnum = _ayear;
// The packing needs the day and month below 100 so they do not overlap. _setdatefromint and
// _formatdate unpack it the same way.
return (int)(_persianyearnum*10000+_persianmonthnum*100+_persiandaynum);
}
}
