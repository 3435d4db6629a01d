/*
 * Shows a teacher's course entries as panels stacked in a scroll view, reading them from the local
 * SQLite table gd, and lets the list be narrowed by a class spinner filled from a server reply.
 * Tapping a panel requests that entry's students, swaps in a student list layout and fetches a
 * server date. Tapping a student then requests day, week and month totals of the ltime minutes for
 * currentDate. Every HTTP reply comes back through _jobdone, which dispatches on the job name. The
 * handlers share state only through static and mostCurrent fields such as currentDate,
 * selectedGdId, selectedStudentId and the week and month range strings, and _updateweekdays has to
 * run before the week and month requests because they read the ranges it stores. The Android
 * lifecycle methods hold back activity_create until the first layout pass, and they pass keys,
 * menus and permission results on to the event handlers.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

	/**
	 * Bridges Android callbacks to the handler methods below: lifecycle, key, menu and permission
	 * callbacks become named events raised on processBA, and the static _-prefixed methods reach
	 * the current views through mostCurrent.
	 */
	public class teacherbookstudy extends Activity implements B4AActivity{
    /**
     * Null until the first key press, then caches whether an activity_keypress handler exists, so
     * the lookup runs once per instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Instance the static handlers work through. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set.
	 */
	public static teacherbookstudy mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width, and reset in each onCreate; while
	 * it is false, afterFirstLayout has not run for the newest instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as that
	 * event's first-time flag and also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context created by the first onCreate and reused by later instances;
	 * activityBA, by contrast, is rebuilt per instance in afterFirstLayout.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * unless it is the new instance itself.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * in place.
     */
    public static boolean dontPause;
   
public Common __c = null;
/**
 * Running y offset in pixels for the next course panel. It is reset by _globals and by
 * _spnclass_itemclick before a rebuild, and its final value becomes the scroll panel's height.
 */
public static int _top = 0;
/**
 * gdid of the last tapped course panel, read from its tag; it is sent with getstudentname and with
 * each log request.
 */
public static int selectedGdId = 0;
/**
 * classname of the gd row whose gdid matches the tapped panel; it is appended to lblt when the
 * student list layout loads.
 */
public static String selectedClassName = "";
/**
 * First ten characters of the date.php reply.
 */
public static String serverDate = "";
/**
 * id of the last tapped student, 0 until a student is tapped; it is sent as sid in the three log
 * requests.
 */
public static int selectedStudentId = 0;
/**
 * Gregorian date the logs are requested for. After the date reply it holds serverDate's text;
 * after a picker choice it holds yyyy/m/d text from _togregoriandate, where month and day may have
 * one or two digits. A length above 5 is taken to mean the date is ready.
 */
public static String currentDate = "";
/**
 * Persian yyyymmdd stamp for today, built in _globals from the device clock by _todatestamp.
 */
public static int dateStamp = 0;
/**
 * Split from a stamp by _showdatestamp or _datestamptostring. Of these three, only currentMonth is
 * kept up to date by the month buttons, and the day and year buttons read it.
 */
public static int currentDay = 0;
public static int currentMonth = 0;
public static int currentYear = 0;
/**
 * 1 while the datepicker overlay in panel1 is attached, so that the back key removes the overlay
 * instead of closing the activity.
 */
public static int datePickerShown = 0;
/**
 * Gregorian yyyy/m/d strings for the first and last day of the Persian month that contains
 * currentDate. _updateweekdays sets them, and they are sent as sdate and edate.
 */
public static String monthStartDate = "";
public static String monthEndDate = "";
/**
 * Seven-day range produced by _adddaystodate in yyyy/MM/dd form and sent as sd and ed.
 */
public static String weekStartDate = "";
public static String weekEndDate = "";
/**
 * Holds DateTime's global format while _updateweekdays switches it to yyyy/MM/dd.
 */
public static String savedDateFormat = "";
/**
 * Process-wide handle created in _process_globals and opened on syma2.db by the first
 * activity_create.
 */
public static SQL database = null;
/**
 * Cursor over the gd rows currently shown. _gdpanel_click scans it to find the tapped panel's
 * class name, and _spnclass_itemclick closes and replaces it.
 */
public SQL.CursorWrapper gdCursor = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public PanelWrapper _pnlgdpage = null;
public ScrollViewWrapper _scrl1_gdpage = null;
public PanelWrapper _gdpanel = null;
public LabelWrapper _lblclassname_gdpanel = null;
public LabelWrapper _lblname_gdpanel = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _lbldate = null;
public LabelWrapper _lblday = null;
public LabelWrapper _lblmonth = null;
public LabelWrapper _lblweek = null;
public ListViewWrapper _listbookstudy = null;
public PanelWrapper _pnllog = null;
public SpinnerWrapper _spnlog = null;
/**
 * Carries getstudentname requests and, after being re-initialized, getlogweek requests; the other
 * log and date requests each have their own job.
 */
public httpjob getJob = null;
public httpjob monthLogJob = null;
public httpjob dayLogJob = null;
public httpjob spareJob = null;
public httpjob dateJob = null;
public httpjob spareJob2 = null;
public  ManamPersianDate persianDate = null;
public LabelWrapper _lyear = null;
public LabelWrapper _lmonth = null;
public LabelWrapper _lday = null;
/**
 * Month labels for the date picker. _showdatestamp and _datestamptostring fill it with the texts 1
 * to 12, and it is indexed by currentMonth - 1, so one of those two must have run before a month
 * button is used.
 */
public List monthNames = null;
public PanelWrapper _panel1 = null;
public ButtonWrapper _answer = null;
public ButtonWrapper _daydown = null;
public ButtonWrapper _dayup = null;
public ButtonWrapper _monthdown = null;
public ButtonWrapper _monthup = null;
public PanelWrapper _pndp = null;
public ButtonWrapper _yeardown = null;
public ButtonWrapper _yearup = null;
public LabelWrapper _lblt = null;
public LabelWrapper _lblup = null;
public PanelWrapper _pnlt = null;
public ButtonWrapper _button1 = null;
public SpinnerWrapper _spnclass = null;
/**
 * Rows of the classlist reply. Row k belongs to spinner position k + 1, because position 0 is the
 * fixed first entry.
 */
public List classList = null;
public dateutils dateUtilsModule = null;
public scond scondModule = null;
public main mainModule = null;
public splash splashModule = null;
public starter starterModule = null;
public login loginModule = null;
public info infoModule = null;
public school schoolModule = null;
public teacher teacherModule = null;
public student studentModule = null;
public newspage newsPageModule = null;
public setting settingModule = null;
public activitygrades1 gradesSecondaryActivity = null;
public chat chatModule = null;
public gradeclass gradeClassModule = null;
public rotbeh_gd _rotbeh_gd = null;
public personchatpage personChatPageModule = null;
public activityhomework activityHomeworkModule = null;
public switch_account _switch_account = null;
public classchannel classChannelModule = null;
public actatd attendanceModule = null;
public activitygrades activityGradesPage = null;
public activitylessondetails lessonDetailsModule = null;
public activitylessondetails1 lessonDetailsSecondaryModule = null;
public bookstudy bookStudyModule = null;
public bookstudyinsert bookStudyInsertModule = null;
public cdialog dialogModule = null;
public changefontbylabelsize fontSizeModule = null;
public charts chartsModule = null;
public chatpage chatPageModule = null;
public constantresource constantsModule = null;
public datepicker datePickerModule = null;
public disciplinarycases disciplinaryModule = null;
public firebasemessaging firebaseModule = null;
public gdpage gradePageModule = null;
public groups groupsModule = null;
public homework homeworkModule =null;
public httputils2service httpService = null;
public logbookstudy logbookModule = null;
public moshavereh moshavehModule = null;
public nazarsanji nazarSanjiModule = null;
public notification notificationModule = null;
public offers offersModule = null;
public openlink openLinkModule = null;
public persondc personDcModule = null;
public pgpay paymentModule = null;
public progressdownload progressDownloadModule = null;
public prupload uploadModule = null;
public quizrun quizRunModule = null;
public quizteacher quizTeacherModule = null;
public  sendinfo sendInfoModule = null;
public setatd setAttendanceModule = null;
public setbookstudy setBookStudyModule = null;
public setchannelinfo setChannelInfoModule = null;
public setdc setDcModule = null;
public setgrade setGradeModule = null;
public sethomework setHomeworkModule = null;
public setnews setNewsModule = null;
public setquestion setQuestionModule = null;
public setquiz setQuizModule = null;
public studentquiz studentQuizModule = null;
public techeratd teacherAttendanceModule = null;
public uploadservice uploadServiceModule = null;
public viewweb viewWebModule = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the handler table and
		// records the display density; later instances reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.teacherbookstudy");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (teacherbookstudy).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised activity_create, so no handler runs
        // before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why this step comes
		// before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Clears the shared activity context until afterFirstLayout supplies the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; wl is also
        // handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // A paused instance clears mostCurrent, and that ends the poll.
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
	/**
	 * Creates the per-instance activityBA, runs the process and activity globals, raises
	 * activity_create and then activity_resume, and rebuilds the options menu.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.teacherbookstudy");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode only: raises SHELL once per process and CREATE with the contexts, then
        // re-binds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.teacherbookstudy", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then this activity's _globals run before activity_create, so the
        // handlers start from fresh wrappers and reset statics.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (teacherbookstudy) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If handling activity_create made another instance current, this one skips the resume
		// steps.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (teacherbookstudy) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection so that menu
        // items added during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
            // When an activity_actionbarhomeclick handler exists, the action bar home button is
            // enabled through reflection; failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false leaves the menu hidden when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar get show-as-action flag 1, which is
                    // MenuItem.SHOW_AS_ACTION_IF_ROOM.
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item's listener raises the item's lower-cased event name followed by _click,
			// using the BA.cul locale.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar home button; pressing it raises
    // activity_actionbarhomeclick and the press is consumed.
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
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return teacherbookstudy.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is consumed at once and handled on a later
			// message-loop pass; the posted runner may then finish the activity.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hde = new HandleKeyDelayed();
				hde.kc = keyCode;
				BA.handler.post(hde);
				return true;
			}
			else {
				// Other keys go to the handler immediately, and a false result lets the default
				// key handling run.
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
		 * Raises activity_keypress and counts a null or true result as handled. A false result for
		 * the back key finishes the activity; _activity_keypress returns false whenever no date
		 * picker overlay is open.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
		// The activity_keyup lookup is cached the same way as onKeySubExist, and a null or true
		// result consumes the key.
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
        // No wrapper means afterFirstLayout never ran. A non-current instance must not raise pause
        // events on behalf of the current one.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		Msgbox.dismiss(true);
        // Normally activity_pause carries whether the activity is finishing, after which events
        // are paused and mostCurrent is cleared. With dontPause the event is still raised but both
        // stay as they are.
        if (!dontPause) {
            BA.LogInfo("** Activity (teacherbookstudy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        else {
            BA.LogInfo("** Activity (teacherbookstudy) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());	
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so that a new onCreate can finish this
        // instance.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later pass, and only if the instance it was made for is still
     * current. The weak reference lets that instance be collected in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            teacherbookstudy current = mostCurrent;
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (teacherbookstudy) Resume **");
                if (current != mostCurrent)
                    return;
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
            }
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, carrying its name and whether its
        // result is 0 (PackageManager.PERMISSION_GRANTED); the event goes through the cross-thread
        // raise.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up the package's main class by name and invokes its static initializeProcessGlobals; any
 * failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
            Class<?> jo = Class.forName(BA.applicationContext.getPackageName() + ".main");
            jo.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Loads gdpage, builds one panel per gd row, prepares the class spinner and posts the classlist
 * request. The reply fills the spinner in _jobdone case 5.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("gdpage",mostCurrent.activityBA);
 int r=0,i=0;
 // database is process-wide, so it is opened on syma2.db in internal storage only on the first
 // create; the third argument lets the file be created if it is absent.
 if (database.IsInitialized()==false){
 database.Initialize(File.getDirInternal(),"syma2.db",true);}
 // The cursor stays open in gdCursor because _gdpanel_click reads its rows again later.
 mostCurrent.gdCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT * FROM gd"));

r = mostCurrent.gdCursor.getRowCount()-1;i=0;
// To track panels
PanelWrapper Panel = null ;
// Each row gets a fresh panel from the gdpanel layout, and the styling lines then address _gdpanel
// and its labels as supplied by that just-loaded layout. The panel is added at _top with the
// screen's full width and height, but _top then advances by the gdpanel's own height plus 5 dip.
// With a 200-pixel gdpanel and 5 dip equal to 10 pixels, three rows land at 0, 210 and 420, and
// the scroll panel ends 630 high.
for (int _i = (int) (i);_i<=r;_i++){
           mostCurrent.gdCursor.setPosition(_i);
           Panel = new PanelWrapper();
           Panel.Initialize(mostCurrent.activityBA,"");
           Panel.LoadLayout("gdpanel",mostCurrent.activityBA);
           int _gdid = 0;
			 _gdid=mostCurrent.gdCursor.GetInt("gdid");
			String _darsname = "";
			 _darsname=mostCurrent.gdCursor.GetString("darsname");
			String _classname = "";
			 _classname=mostCurrent.gdCursor.GetString("classname");
			// Rounded white background with a 1 dip border in info._col.
			mostCurrent._gdpanel.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,Colors.White,(int) (10) ,Common.DipToCurrent((int) (1)),mostCurrent.infoModule._col).getObject());
			mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
			// The gdid is kept in the panel's tag, and _gdpanel_click reads it back as the
			// selected id.
			mostCurrent._gdpanel.setTag((Object)(_gdid));
			mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
//            Putting the new panel inside the ScrollView
           mostCurrent._scrl1_gdpage.getPanel().AddView(Panel.getObject(),(int) (0),_top, Common.PerXToCurrent((float) (100), mostCurrent.activityBA),Common.PerYToCurrent((float) (100), mostCurrent.activityBA));
//           To place every panel under the previous one
           _top = _top + mostCurrent._gdpanel.getHeight() + Common.DipToCurrent((int) (5));}
//       Setting the ScrollView's limits:
       mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
// The spinner is made visible only when info._classcount is above 1; otherwise it keeps the
// visibility set in the layout.
if (mostCurrent.infoModule._classcount>1){
mostCurrent._spnclass.setVisible(true);}
mostCurrent._spnclass.setDropdownBackgroundColor(Colors.White);
mostCurrent._spnclass.setDropdownTextColor(mostCurrent.infoModule._col);
mostCurrent._spnclass.setTextColor(mostCurrent.infoModule._text);
// This fixed entry goes in first, so position 0 selects every row and later entries line up with
// classList.
mostCurrent._spnclass.Add("همه کلاس ها");
// classList starts empty here, and the classlist reply replaces it with the parsed array.
mostCurrent.classList.Initialize();
httpjob _job1 = null;
_job1 = new httpjob();
_job1._initialize(processBA,"classlist",teacherbookstudy.getObject());
String _urlparams = "";
// Parameters pass through info._encoderequest before posting; _jobdone decodes every reply with
// info._decoderesponse.
_urlparams="school=" + BA.NumberToString(mostCurrent.infoModule._schoolidyar) + "&action=classlist";
_job1._poststring(mostCurrent.infoModule._requrl+"manageschool.php",mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,_urlparams));
// The non-cancelable wait dialog stays up until _jobdone hides it when the reply arrives.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید ..."),Common.False);
return "";
}
/**
 * While the date picker overlay is open, back detaches it, clears the flag and reports the key as
 * handled. Otherwise the method returns false, which lets HandleKeyDelayed finish the activity on
 * back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && datePickerShown==1) { 
mostCurrent._panel1.RemoveView();
datePickerShown = (int) (0);
if (true) return Common.True;
 };
return false;
}
/**
 * _result[0] is the text shown in lbldate, and entries 1 to 3 are a Persian year, month and day.
 * They are parsed as doubles before the int cast, so text such as 5.0 also reads correctly.
 * _setdate turns them into a Gregorian currentDate, after which the labels are cleared and the
 * ranges and three logs are fetched for the last tapped student.
 */
public static String  _afterdatepicker(String[] _result) throws Exception{
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_result[(int) (0)]));
_setdate((int)(Double.parseDouble(_result[(int) (1)])),(int)(Double.parseDouble(_result[(int) (2)])),(int)(Double.parseDouble(_result[(int) (3)])));
if (mostCurrent.infoModule._checkinternet(mostCurrent.activityBA)) { 
// After _setdate, currentDate is yyyy/m/d text of at least eight characters, so this check passes
// once a date has been set.
if (currentDate.length()>5) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),Common.False);
mostCurrent._lblday.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblmonth.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblweek.setText(BA.ObjectToCharSequence(""));
// The ranges are computed before the requests because the month and week requests read them.
_updateweekdays();
_loaddaylog();
_loadmonthlog();
_loadweeklog();
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,BA.ObjectToString("لطفا چند ثانیه صبر کنید تا تاریخ به روز شود"),Common.False);
 };
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,BA.ObjectToString("خطا در اتصال به اینترنت"),Common.True);
 };
return "";
}
/**
 * Records this module's name in info._hinttext and then starts the datepicker activity.
 */
public static String  _button1_click() throws Exception{
int _sdk = 0;
_sdk = 0;
_sdk = (int) (Phone.getSdkVersion());
mostCurrent.infoModule._hinttext = "teacherbookstudy";
Common.StartActivity(processBA,(Object)(datepicker.getObject()));
return "";
}
/**
 * Attaches the datepicker layout through panel1 as a full-screen overlay and sets datePickerShown,
 * so that back removes it.
 */
public static String  _showdatepicker() throws Exception{
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"panel1");
mostCurrent._panel1.LoadLayout("datepicker",mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
datePickerShown = (int) (1);
return "";
}
public static String  _daydown_click() throws Exception{
// Day 1 wraps to a last day without changing the month. That day is 31 in months 1–6 and 30 in
// months 7–11. In month 12 it is 30 when the year mod 4 is 3, else 29.
if ((mostCurrent._lday.getText()).equals(BA.NumberToString(1))) { 
if (currentMonth==1) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
 }else if(currentMonth<7) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
 }else if(currentMonth>6 && currentMonth<12) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }else if(currentMonth==12) { 
if ((Double.parseDouble(mostCurrent._lyear.getText())%4)==3) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
 };
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText())-1));
 };
// Strips a trailing .0 in case the double arithmetic's text form carries one, so the label
// compares equal to NumberToString values such as 1 on the next press.
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
/**
 * Steps the day up and wraps to 1 after the month's last day: 29 in month 12 when the year mod 4
 * isn't 3, 30 in months 7 to 12, and 31 otherwise. In month 8, day 30 goes to 1, while day 12
 * becomes 13.0 and then 13 once the .0 is stripped.
 */
public static String  _dayup_click() throws Exception{
if (mostCurrent._lday.getText().equals(BA.NumberToString(29)) && currentMonth==12 && (Double.parseDouble(mostCurrent._lyear.getText())%4)!=3) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else if(mostCurrent._lday.getText().equals(BA.NumberToString(30)) && currentMonth>6) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else if(mostCurrent._lday.getText().equals(BA.NumberToString(31))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText())+1));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
/**
 * Reads the gdid from the tapped panel's tag, resolves its class name from gdCursor and asks
 * teacher.php for that entry's students; _jobdone case 0 handles the reply.
 */
public static String  _gdpanel_click() throws Exception{
PanelWrapper _sender = null;
int _i = 0;
_sender = new PanelWrapper();
_sender = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
selectedGdId = (int)(BA.ObjectToNumber(_sender.getTag()));
if (mostCurrent.infoModule._checkinternet(mostCurrent.activityBA)) { 
{
final int step180 = 1;
final int limit180 = (int) (mostCurrent.gdCursor.getRowCount()-1);
_i = (int) (0) ;
// Every row is scanned and a later match overwrites an earlier one; the cursor is left on the last
// row.
for (;_i <= limit180 ;_i = _i + step180 ) {
mostCurrent.gdCursor.setPosition(_i);
if (mostCurrent.gdCursor.GetInt("gdid")==BA.ObjectToNumber(_sender.getTag())) { 
selectedClassName = mostCurrent.gdCursor.GetString("classname");
 };
 }
};
// The gdid is sent as the tag's text. Without internet only a toast is shown, although
// selectedGdId has already changed.
mostCurrent.getJob._initialize(processBA,"getstudentname",teacherbookstudy.getObject());
mostCurrent.getJob._poststring(mostCurrent.infoModule._requrl+"teacher.php",mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,"gdid=" + BA.ObjectToString(_sender.getTag()) + "&action=getstudentname"));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات لطفا صبر کنید"));
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,BA.ObjectToString("خطا در اتصال اینترنت"),Common.True);
 };
return "";
}
public static String  _setdate(int _y,int _m,int _d) throws Exception{
ManamPersianDate _mpd = null;
_mpd = new ManamPersianDate();
_mpd.PersianToGregorian(_y,_m,_d);
// currentDate takes the yyyy/m/d text returned by _togregoriandate.
currentDate = _togregoriandate(_y,_m,_d);
return "";
}
/**
 * Posts getlogday1 with currentDate, selectedGdId and selectedStudentId; the reply arrives as
 * getlogday in _jobdone case 4, which fills lblday.
 */
public static String  _loaddaylog() throws Exception{
if (mostCurrent.infoModule._checkinternet(mostCurrent.activityBA)) { 
mostCurrent.dayLogJob._initialize(processBA,"getlogday",teacherbookstudy.getObject());
mostCurrent.dayLogJob._poststring(mostCurrent.infoModule._requrl+"bookstudy.php",mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,"datenow=" + currentDate + "&action=getlogday1&gdid=" + BA.NumberToString(selectedGdId) + "&sid=" + BA.NumberToString(selectedStudentId)));
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,BA.ObjectToString("خطا در اتصا به اینترنت"),Common.True);
 };
return "";
}
/**
 * Posts getlogmonth1 with the month range from _updateweekdays; the reply is _jobdone case 3,
 * which fills lblmonth.
 */
public static String  _loadmonthlog() throws Exception{
if (mostCurrent.infoModule._checkinternet(mostCurrent.activityBA)) { 
mostCurrent.monthLogJob._initialize(processBA,"getlogmonth",teacherbookstudy.getObject());
mostCurrent.monthLogJob._poststring(mostCurrent.infoModule._requrl+"bookstudy.php",mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,"sdate=" + monthStartDate + "&edate=" + monthEndDate + "&action=getlogmonth1&gdid=" + BA.NumberToString(selectedGdId) + "&sid=" + BA.NumberToString(selectedStudentId)));
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,BA.ObjectToString("خطا در اتصا به اینترنت"),Common.True);
 };
return "";
}
/**
 * Posts getlogweek1 with the week range through getJob, the same job used for getstudentname; the
 * reply is _jobdone case 2, which fills lblweek.
 */
public static String  _loadweeklog() throws Exception{
if (mostCurrent.infoModule._checkinternet(mostCurrent.activityBA)) { 
mostCurrent.getJob._initialize(processBA,"getlogweek",teacherbookstudy.getObject());
mostCurrent.getJob._poststring(mostCurrent.infoModule._requrl+"bookstudy.php",mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,"sd=" + weekStartDate + "&ed=" + weekEndDate + "&action=getlogweek1&gdid=" + BA.NumberToString(selectedGdId) + "&sid=" + BA.NumberToString(selectedStudentId)));
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,BA.ObjectToString("خطا در اتصا به اینترنت"),Common.True);
 };
return "";
}
/**
 * Runs through initializeGlobals before each activity_create. It gives every view field a fresh
 * wrapper, creates new HTTP jobs and resets the statics to empty or 0.
 */
public static String  _globals() throws Exception{
mostCurrent.gdCursor = new SQL.CursorWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._pnlgdpage = new PanelWrapper();
mostCurrent._scrl1_gdpage = new ScrollViewWrapper();
mostCurrent._gdpanel = new PanelWrapper();
mostCurrent._lblclassname_gdpanel = new LabelWrapper();
mostCurrent._lblname_gdpanel = new LabelWrapper();
_top = (int) (0);
selectedGdId = (int) (0);
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._lblday = new LabelWrapper();
mostCurrent._lblmonth = new LabelWrapper();
mostCurrent._lblweek = new LabelWrapper();
mostCurrent._listbookstudy = new ListViewWrapper();
mostCurrent._pnllog = new PanelWrapper();
mostCurrent._spnlog = new SpinnerWrapper();
mostCurrent.getJob = new httpjob();
mostCurrent.monthLogJob = new httpjob();
mostCurrent.dayLogJob = new httpjob();
mostCurrent.spareJob = new httpjob();
mostCurrent.dateJob = new httpjob();
mostCurrent.spareJob2 = new httpjob();
serverDate = "";
currentDate = "";
weekStartDate = "";
weekEndDate = "";
savedDateFormat = "";
monthStartDate = "";
monthEndDate = "";
mostCurrent.persianDate = new ManamPersianDate();
selectedStudentId = (int) (0);
mostCurrent._lyear = new LabelWrapper();
mostCurrent._lmonth = new LabelWrapper();
mostCurrent._lday = new LabelWrapper();
currentYear = 0;
currentMonth = 0;
currentDay = 0;
mostCurrent.monthNames = new List();
// Today's stamp, converted by _todatestamp from the day of year and the year on the device clock.
dateStamp = _todatestamp(DateTime.GetDayOfYear(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()));
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._answer = new ButtonWrapper();
mostCurrent._daydown = new ButtonWrapper();
mostCurrent._dayup = new ButtonWrapper();
mostCurrent._monthdown = new ButtonWrapper();
mostCurrent._monthup = new ButtonWrapper();
mostCurrent._pndp = new PanelWrapper();
mostCurrent._yeardown = new ButtonWrapper();
mostCurrent._yearup = new ButtonWrapper();
datePickerShown = 0;
selectedClassName = "";
mostCurrent._lblt = new LabelWrapper();
mostCurrent._lblup = new LabelWrapper();
mostCurrent._pnlt = new PanelWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._spnclass = new SpinnerWrapper();
mostCurrent._spnclass = new SpinnerWrapper();
mostCurrent.classList = new List();
return "";
}
/**
 * Dispatches every HTTP reply by job name. The wait dialog is hidden first, so failed replies
 * clear it too; a failed job shows the same message box whatever its name.
 */
public static String  _jobdone(httpjob _job) throws Exception{
Common.ProgressDialogHide();
if (_job._success) { 
String _raw = _job._getstring().trim();
// The raw text is logged before decoding, and the switch works on the decoded text.
Common.LogImpl("265929219",_raw,0);
String _response = mostCurrent.infoModule._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
// The job names map to cases 0 to 5 in this order; a name not in the list matches no case.
switch (BA.switchObjectToInt(_job._jobname,"getstudentname","date","getlogweek","getlogmonth","getlogday","classlist")) {
case 0: {
// Removing all views drops the course panels, and loading the student layout supplies the views
// that the following lines style; _lblup_click can request the same list again.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("teacherbookstudy",mostCurrent.activityBA);
mostCurrent._pnlt.setColor(mostCurrent.infoModule._col);
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
// Character 59491 drawn in the Material Icons typeface set on the line above.
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (59491)))));
mostCurrent._lblup.setTextSize((float) (24));
LabelWrapper _firstlabel = mostCurrent._listbookstudy.getTwoLinesLayout().Label;
LabelWrapper _secondlabel = mostCurrent._listbookstudy.getTwoLinesLayout().SecondLabel;
mostCurrent._listbookstudy.setColor(mostCurrent.infoModule._bg);
_firstlabel.setGravity(Gravity.CENTER);
_firstlabel.setSingleLine(Common.True);
_firstlabel.setEllipsize("END");
_firstlabel.setTextColor(mostCurrent.infoModule._text);
_firstlabel.setTextSize((float) (13));
_firstlabel.setTypeface(mostCurrent.constantsModule._asset_typeface1.getObject());
_secondlabel.setGravity(Gravity.CENTER);
_secondlabel.setSingleLine(Common.True);
_secondlabel.setEllipsize("END");
_secondlabel.setTextColor(mostCurrent.infoModule._text);
_secondlabel.setTextSize((float) (12));
_secondlabel.setTypeface(mostCurrent.constantsModule._asset_typeface1.getObject());
mostCurrent.infoModule._setdivider(mostCurrent.activityBA,mostCurrent._listbookstudy,mostCurrent.infoModule._subtext,Common.DipToCurrent((int) (1)));
mostCurrent._button1.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,mostCurrent.infoModule._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._lbldate.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,mostCurrent.infoModule._bg,(int) (5),Common.DipToCurrent((int) (2)),mostCurrent.infoModule._col).getObject());
mostCurrent._lbldate.setTextColor(mostCurrent.infoModule._text);
mostCurrent._label3.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,mostCurrent.infoModule._bg,(int) (5),Common.DipToCurrent((int) (2)),mostCurrent.infoModule._col).getObject());
mostCurrent._label4.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,mostCurrent.infoModule._bg,(int) (5),Common.DipToCurrent((int) (2)),mostCurrent.infoModule._col).getObject());
mostCurrent._label5.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,mostCurrent.infoModule._bg,(int) (5),Common.DipToCurrent((int) (2)),mostCurrent.infoModule._col).getObject());
mostCurrent._lblday.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,(int) (536905984),(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._lblweek.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,(int) (536905984),(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._lblmonth.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,(int) (536905984),(int) (5),(int) (0),(int) (0)).getObject());
// A fixed text and selectedClassName are appended to the label text of the freshly loaded layout.
mostCurrent._lblt.setText(BA.ObjectToCharSequence(mostCurrent._lblt.getText()+"\u06a9\u0644\u0627\u0633 "+selectedClassName));
// The server date is requested after the student layout appears. Until its reply sets currentDate,
// tapping a student only shows a wait toast.
mostCurrent.dateJob._initialize(processBA,"date",teacherbookstudy.getObject());
mostCurrent.dateJob._download(mostCurrent.infoModule._requrl+"date.php");
Common.LogImpl("265929262","Back from Job:"+_job._jobname,0);
Common.LogImpl("265929263","Response from server: "+_response,0);
JSONParser _parser = new JSONParser();
_parser.Initialize(_response);
List _students = _parser.NextArray();
// An empty array shows a toast and leaves the list empty.
if (_students.getSize()==0) { 
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,"\u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u06a9\u0644\u0627\u0633 \u0646\u06cc\u0633\u062a \u0644\u0637\u0641\u0627 \u0628\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0637\u0644\u0627\u0639 \u062f\u0647\u06cc\u062f",Common.True);
 }else {
final int limit = (int) (_students.getSize()-1);
for (int _i = 0;_i <= limit;_i++) {
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_students.Get(_i)));
// Each row puts fname and lname on the first line and faname after a fixed prefix on the second.
// Its id becomes the item value that the click handlers receive as _value.
mostCurrent._listbookstudy.AddTwoLines2(BA.ObjectToCharSequence(BA.ObjectToString(_row.Get((Object)("fname")))+" "+BA.ObjectToString(_row.Get((Object)("lname")))),BA.ObjectToCharSequence(" \u0646\u0627\u0645 \u067e\u062f\u0631 : "+BA.ObjectToString(_row.Get((Object)("faname")))),_row.Get((Object)("id")));
 }
 };
 break; }
case 1: {
Common.LogImpl("265929291",_response,0);
// Only the first ten characters are kept. The next line reads the year at positions 0 to 3, the
// month at 5 to 6 and the day at 8 to 9, so the reply must start with a four-digit year, a
// two-digit month and a two-digit day with one separator between each.
serverDate = _response.substring((int) (0),(int) (10));
PersianDate _date = new PersianDate();
// The Gregorian parts are shown as a Persian date through PersianDate.getDate, with / as the
// separator.
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_date.getDate((int)(Double.parseDouble(serverDate.substring((int) (0),(int) (4)))),(int)(Double.parseDouble(serverDate.substring((int) (5),(int) (7)))),(int)(Double.parseDouble(serverDate.substring((int) (8),(int) (10)))),"/")));
// currentDate keeps the server's separator and two-digit fields, which is the form _updateweekdays
// tries to parse first.
currentDate = serverDate;
 break; }
case 2: {
Common.LogImpl("265929305","Back from Job:"+_job._jobname,0);
Common.LogImpl("265929306","Response from server: "+_response,0);
JSONParser _parser = new JSONParser();
_parser.Initialize(_response);
List _logs = _parser.NextArray();
if (_logs.getSize()!=0) { 
final int limit = (int) (_logs.getSize()-1);
for (int _i = 0;_i <= limit;_i++) {
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_logs.Get(_i)));
// Rows whose ltime reads as the text null are skipped. Every other row overwrites lblweek, so the
// last such row is the one shown; an ltime of 135 is shown by _formatminutes as 2 hours and 15
// minutes.
if (!BA.ObjectToString(_row.Get((Object)("ltime"))).equals("null")) { 
int _minutes = (int)(BA.ObjectToNumber(_row.Get((Object)("ltime"))));
mostCurrent._lblweek.setText(BA.ObjectToCharSequence(_formatminutes(_minutes)));
 };
 }
 };
 break; }
case 3: {
Common.LogImpl("265929335","Back from Job:"+_job._jobname,0);
Common.LogImpl("265929336","Response from server: "+_response,0);
JSONParser _parser = new JSONParser();
_parser.Initialize(_response);
List _logs = _parser.NextArray();
if (_logs.getSize()!=0) { 
final int limit = (int) (_logs.getSize()-1);
for (int _i = 0;_i <= limit;_i++) {
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_logs.Get(_i)));
// Same rule as the week case, written to lblmonth.
if (!BA.ObjectToString(_row.Get((Object)("ltime"))).equals("null")) { 
int _minutes = (int)(BA.ObjectToNumber(_row.Get((Object)("ltime"))));
mostCurrent._lblmonth.setText(BA.ObjectToCharSequence(_formatminutes(_minutes)));
 };
 }
 };
 break; }
case 4: {
Common.LogImpl("265929367","Back from Job:"+_job._jobname,0);
Common.LogImpl("265929368","Response from server: "+_response,0);
JSONParser _parser = new JSONParser();
_parser.Initialize(_response);
List _logs = _parser.NextArray();
if (_logs.getSize()!=0) { 
final int limit = (int) (_logs.getSize()-1);
for (int _i = 0;_i <= limit;_i++) {
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_logs.Get(_i)));
// Same rule again, written to lblday.
if (!BA.ObjectToString(_row.Get((Object)("ltime"))).equals("null")) { 
int _minutes = (int)(BA.ObjectToNumber(_row.Get((Object)("ltime"))));
mostCurrent._lblday.setText(BA.ObjectToCharSequence(_formatminutes(_minutes)));
 };
 }
 };
 break; }
case 5: {
Common.LogImpl("265929401","Back from Job:"+_job._jobname,0);
Common.LogImpl("265929402","Response from server: "+_response,0);
JSONParser _parser = new JSONParser();
_parser.Initialize(_response);
// classList is replaced by the parsed array, and each classname is appended after the fixed first
// spinner entry, so row k stays at position k + 1.
mostCurrent.classList = _parser.NextArray();
if (mostCurrent.classList.getSize()!=0) { 
final int limit = (int) (mostCurrent.classList.getSize()-1);
for (int _i = 0;_i <= limit;_i++) {
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.classList.Get(_i)));
mostCurrent._spnclass.Add(BA.ObjectToString(_row.Get((Object)("classname"))));
 }
 };
 break; }
}
;
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Sends getstudentname again for selectedGdId, so case 0 reloads the student layout and requests
 * the server date again.
 */
public static String  _lblup_click() throws Exception{
if (mostCurrent.infoModule._checkinternet(mostCurrent.activityBA)) { 
mostCurrent.getJob._initialize(processBA,"getstudentname",teacherbookstudy.getObject());
mostCurrent.getJob._poststring(mostCurrent.infoModule._requrl+"teacher.php",mostCurrent.infoModule._encoderequest(mostCurrent.activityBA,"gdid=" + BA.NumberToString(selectedGdId) + "&action=getstudentname"));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
 };
return "";
}
public static String  _listbookstudy_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent.infoModule._checkinternet(mostCurrent.activityBA)) { 
// A length over 5 means the date reply or a date choice has already set currentDate.
if (currentDate.length()>5) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
mostCurrent._lblday.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblmonth.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblweek.setText(BA.ObjectToCharSequence(""));
// The student id has to be stored before the requests, because they read it.
selectedStudentId = (int)(BA.ObjectToNumber(_value));
_updateweekdays();
_loaddaylog();
_loadmonthlog();
_loadweeklog();
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u062b\u0627\u0646\u06cc\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e \u0628\u0647 \u0631\u0648\u0632 \u0634\u0648\u062f",Common.False);
 };
 }else {
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
 };
return "";
}
/**
 * A long press on a student opens that student's notebook (bookstudy reads info._studentid), with
 * the confirm buttons it shows for info._teacherclass>=1.
 */
public static String  _listbookstudy_itemlongclick(int _position,Object _value) throws Exception{
Common.StartActivity(processBA,(Object)(bookstudy.getObject()));
mostCurrent.infoModule._studentid = (int)(BA.ObjectToNumber(_value));
mostCurrent.infoModule._teacherclass = 1;
return "";
}
// Converts a Gregorian day of year and year into a Persian date stamp (yyyymmdd).
public static int  _todatestamp(int _dayofyear,int _year) throws Exception{
// Turns the input into a day count and cuts it into four-year blocks of 1461 days; the remainder
// picks the year within the block and the day within that year. With _days = 2000, the division
// gives 1 block and a remainder of 539, which falls in 366 to 730. The day is then 539 - 365 = 174
// and the year 1 * 4 + 2 = 6, and _builddateint(174, 6) yields 60619.
int _days = (int) (_dayofyear + (_year - 1) * 365.25) - 226899;
int _cycles = (int) (_days / 1461.0);
int _dayincycle = _days % 1461;
int _persianyear = 0;
if (_dayincycle<366) { 
_persianyear = _cycles*4+1;
 }else if(_dayincycle>365 && _dayincycle<731) { 
_dayincycle = _dayincycle-365;
_persianyear = _cycles*4+2;
 }else if(_dayincycle>730 && _dayincycle<1097) { 
_dayincycle = _dayincycle-730;
_persianyear = _cycles*4+3;
 }else if(_dayincycle>1096) { 
_dayincycle = _dayincycle-1096;
_persianyear = _cycles*4+4;
 }else {
_dayincycle = 0;
 };
return _builddateint(_dayincycle,_persianyear);
}
/**
 * Steps the month down and wraps 1 to 12. Only the wrap clamps the day: to 30 when the year mod 4
 * is 3 and to 29 otherwise, so day 31 in a year with mod 3 becomes 30. Labels come from
 * monthNames, which must already be filled.
 */
public static String  _monthdown_click() throws Exception{
if (currentMonth==1) { 
currentMonth = (int) (12);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent.monthNames.Get((int) (12-1))));
if ((Double.parseDouble(mostCurrent._lyear.getText())%4)==3) { 
if (Double.parseDouble(mostCurrent._lday.getText())>30) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 };
 }else if(Double.parseDouble(mostCurrent._lday.getText())>29) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
 }else {
currentMonth = (int) (currentMonth-1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent.monthNames.Get((int) (currentMonth-1))));
 };
return "";
}
public static String  _monthup_click() throws Exception{
// Month 12 wraps to 1 without clamping the day, since month 1 holds 31 days.
if (currentMonth==12) { 
currentMonth = (int) (1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent.monthNames.Get((int) (1-1))));
 }else {
currentMonth = (int) (currentMonth+1);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent.monthNames.Get((int) (currentMonth-1))));
// Landing in months 7–11 clamps the day to 30, and in month 12 to 29 unless the year mod 4 is 3.
if (currentMonth>6 && currentMonth<12 && Double.parseDouble(mostCurrent._lday.getText())>30) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 };
if (currentMonth==12 && (Double.parseDouble(mostCurrent._lyear.getText())%4)!=3 && Double.parseDouble(mostCurrent._lday.getText())>29) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
/**
 * Splits the minutes into whole hours and a remainder: 135 gives 2 and 15, joined with fixed unit
 * words.
 */
public static String  _formatminutes(int _minutes) throws Exception{
int _hours = (int) (_minutes / 60.0);
return BA.NumberToString(_hours) + " \u0633\u0627\u0639\u062a \u0648 " + BA.NumberToString(_minutes - _hours * 60) + " \u062f\u0642\u06cc\u0642\u0647";
}
public static String  _p_oncancel() throws Exception{
Common.LogImpl("266453505","cancel",0);
return "";
}
/**
 * Shows the chosen year/month/day in lbldate and sets currentDate through _setdate; unlike
 * _afterdatepicker, it starts no requests.
 */
public static String  _p_ondateset(int _year,int _monthofyear,int _dayofmonth) throws Exception{
Common.LogImpl("266322433",BA.NumberToString(_year)+"/"+BA.NumberToString(_monthofyear)+"/"+BA.NumberToString(_dayofmonth),0);
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(BA.NumberToString(_year)+"/"+BA.NumberToString(_monthofyear)+"/"+BA.NumberToString(_dayofmonth)));
_setdate(_year,_monthofyear,_dayofmonth);
return "";
}
public static String  _p_ondismiss() throws Exception{
Common.LogImpl("266519041","dismiss",0);
return "";
}
/**
 * Creates the process-wide SQL object, which _activity_create then opens.
 */
public static String  _process_globals() throws Exception{
database = new SQL();
return "";
}
// Stores the week range that starts the given number of days after the date.
public static String  _adddaystodate(String _date,int _days) throws Exception{
weekStartDate = DateTime.Date(DateTime.Add(DateTime.DateParse(_date),(int) (0),(int) (0),_days));
// The end date is six days after the start. Both are formatted with the DateTime format in force,
// which _updateweekdays sets to yyyy/MM/dd around this call.
weekEndDate = DateTime.Date(DateTime.Add(DateTime.DateParse(weekStartDate),(int) (0),(int) (0),(int) (6)));
return "";
}
/**
 * Sets a list's divider through reflection: a ColorDrawable in the given color, plus the divider
 * height in pixels.
 */
public static String  _setlistdivider(ListViewWrapper _list,int _color,int _height) throws Exception{
Reflection _reflection = new Reflection();
_reflection.Target = _list.getObject();
ColorDrawable _drawable = new ColorDrawable();
_drawable.Initialize(_color,(int) (0));
_reflection.RunMethod4("setDivider",new Object[]{_drawable.getObject()},new String[]{"android.graphics.drawable.Drawable"});
_reflection.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
// Converts a Persian date to a Gregorian date string (yyyy/m/d).
public static String  _togregoriandate(int _year,int _month,int _day) throws Exception{
List _cumulativedays = new List();
_cumulativedays.Initialize();
// Days before each Persian month: the entry at month - 2 is the sum of all earlier months, so
// month 7 adds 186.
_cumulativedays.AddAll(Common.ArrayToList(new String[]{"31","62","93","124","155","186","216","246","276","306","336","365"}));
List _monthdays = new List();
_monthdays.Initialize();
_monthdays.AddAll(Common.ArrayToList(new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"}));
if (_month>1) { 
_day = (int) (_day+BA.ObjectToNumber(_cumulativedays.Get((int) (_month-2))));
 };
// Adding 621 to the year and 79 to the day count places the day in a Gregorian year. A count past
// 365, or past 366 when that year is leap, rolls into the next year.
int _gyear = _year+621;
_day = _day+79;
if (mostCurrent.infoModule._isleapyear(mostCurrent.activityBA,_gyear)==1) { 
if (_day>366) { 
_day = _day-366;
_gyear = _gyear+1;
 };
 }else if(_day>365) { 
_day = _day-365;
_gyear = _gyear+1;
 };
// February gets 29 days when info._isleapyear returns 1 for the resulting year.
if (mostCurrent.infoModule._isleapyear(mostCurrent.activityBA,_gyear)==1) { 
_monthdays.Set((int) (1),(Object)(29));
 };
int _index = 0;
// Whole months are subtracted until the remainder fits. For month 3, day 10: 10 + 62 = 72, and
// adding 79 gives 151. In a non-leap year, 151 - 31 - 28 - 31 - 30 leaves 31, which is not above
// month 5's 31, so the result is month 5, day 31.
while (_day>BA.ObjectToNumber(_monthdays.Get(_index))) {
_day = (int) (_day-BA.ObjectToNumber(_monthdays.Get(_index)));
_index = _index+1;
 }
int _gmonth = _index+1;
Common.LogImpl("267764264",BA.NumberToString(_gyear),0);
Common.LogImpl("267764265",BA.NumberToString(_gmonth),0);
Common.LogImpl("267764266",BA.NumberToString(_day),0);
return BA.NumberToString(_gyear)+"/"+BA.NumberToString(_gmonth)+"/"+BA.NumberToString(_day);
}
/**
 * Splits a yyyymmdd stamp into the picker labels and the current fields, shows it in lbldate,
 * converts it to currentDate and detaches the date picker overlay. Stamp 60619 gives day 19, month
 * 6 and year 6.
 */
public static String  _showdatestamp(int _stamp) throws Exception{
mostCurrent.monthNames.Initialize();
// The month names are the digits 1 to 12, which lets the month label be parsed back as a number
// for _setdate below.
mostCurrent.monthNames.AddAll(Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
int _day = currentDay = _stamp % 100;
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(_day)));
int _month = currentMonth = (int) (_stamp / 100.0 % 100.0);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent.monthNames.Get(_month-1)));
int _year = currentYear = (int) (_stamp / 10000.0);
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Integer.valueOf(_year)));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
String _text = mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_text));
_setdate((int)(Double.parseDouble(mostCurrent._lyear.getText())),(int)(Double.parseDouble(mostCurrent._lmonth.getText())),(int)(Double.parseDouble(mostCurrent._lday.getText())));
mostCurrent._panel1.RemoveView();
return _text;
}
/**
 * Performs the same split as _showdatestamp but only sets the picker labels and current fields and
 * returns y/m/d text; lbldate, currentDate and the overlay are left alone.
 */
public static String  _datestamptostring(int _stamp) throws Exception{
mostCurrent.monthNames.Initialize();
mostCurrent.monthNames.AddAll(Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
int _day = currentDay = _stamp % 100;
mostCurrent._lday.setText(BA.ObjectToCharSequence(Integer.valueOf(_day)));
int _month = currentMonth = (int) (_stamp / 100.0 % 100.0);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent.monthNames.Get(_month-1)));
int _year = currentYear = (int) (_stamp / 10000.0);
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Integer.valueOf(_year)));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
}
public static String  _spnclass_itemclick(int _position,Object _value) throws Exception{
try {
// Position 0, the fixed first entry, has no classList row and lists every class.
String _query = "SELECT * FROM gd";
if (_position>0) {
// Spinner position p reads classList row p - 1, matching the order in which _jobdone case 5
// appended them.
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.classList.Get((int) (_position-1))));
int _classid = (int)(BA.ObjectToNumber(_row.Get((Object)("classid"))));
_query = _query + " where classid="+BA.NumberToString(_classid);
}
// The old cursor is closed before gdCursor is replaced.
if (mostCurrent.gdCursor.IsInitialized()) {
mostCurrent.gdCursor.Close();
}
mostCurrent.gdCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery(_query));
// _top and the scroll panel restart from zero, and the matching panels are then rebuilt the same
// way _activity_create builds them; any exception is only logged.
_top = (int) (0);
mostCurrent._scrl1_gdpage.getPanel().RemoveAllViews();
mostCurrent._scrl1_gdpage.getPanel().setHeight((int) (0));
final int limit = (int) (mostCurrent.gdCursor.getRowCount()-1);
for (int _i = 0;_i <= limit;_i++) {
mostCurrent.gdCursor.setPosition(_i);
PanelWrapper Panel = new PanelWrapper();
Panel.Initialize(mostCurrent.activityBA,"");
Panel.LoadLayout("gdpanel",mostCurrent.activityBA);
int _gdid = mostCurrent.gdCursor.GetInt("gdid");
String _darsname = mostCurrent.gdCursor.GetString("darsname");
String _classname = mostCurrent.gdCursor.GetString("classname");
mostCurrent._gdpanel.setBackground(mostCurrent.infoModule._createcolor1(mostCurrent.activityBA,Colors.White,(int) (10),Common.DipToCurrent((int) (1)),mostCurrent.infoModule._col).getObject());
mostCurrent._lblname_gdpanel.setText(BA.ObjectToCharSequence(_darsname));
mostCurrent._gdpanel.setTag((Object)(_gdid));
mostCurrent._lblclassname_gdpanel.setText(BA.ObjectToCharSequence(_classname));
mostCurrent._scrl1_gdpage.getPanel().AddView(Panel.getObject(),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_top = _top + mostCurrent._gdpanel.getHeight() + Common.DipToCurrent((int) (5));
mostCurrent._scrl1_gdpage.getPanel().setHeight(_top);
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("267829794",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Picks one of seven fixed names by (n + 1) mod 7 and shows it in a toast: n = 6 picks the first.
 * Java keeps the sign of the remainder, so n = -3 gives -2 and an empty toast.
 */
public static String  _dayname(int _n) throws Exception{
String _d = "";
switch ((_n+1)%7) {
case 0: {
_d = "\u0634\u0646\u0628\u0647";
 break; }
case 1: {
_d = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
 break; }
case 2: {
_d = "\u062f\u0648\u0634\u0646\u0628\u0647";
 break; }
case 3: {
_d = "\u0633\u0647 \u0634\u0646\u0628\u0647";
 break; }
case 4: {
_d = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
 break; }
case 5: {
_d = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
 break; }
case 6: {
_d = "\u062c\u0645\u0639\u0647";
 break; }
default: {
_d = "";
 break; }
}
;
mostCurrent.infoModule._showtoast(mostCurrent.activityBA,BA.ObjectToString(_d),Common.False);
return "";
}
// Computes the week range and the Gregorian range of the current Persian month from currentDate.
public static String  _updateweekdays() throws Exception{
// DateParse and Date use DateTime's global format, so the format is set to yyyy/MM/dd for the week
// calculation and restored afterwards.
savedDateFormat = DateTime.getDateFormat();
DateTime.setDateFormat("yyyy/MM/dd");
String _s = currentDate;
// GetDayOfWeek's values 1 to 7 map to cases 0 to 6, and the week starts that many days back. A
// value of 4 reaches case 3, so the range starts three days before currentDate and ends three days
// after it.
switch (BA.switchObjectToInt(DateTime.GetDayOfWeek(DateTime.DateParse(_s)),1,2,3,4,5,6,7)) {
case 0: {
_adddaystodate(_s,(int) (0));
 break; }
case 1: {
_adddaystodate(_s,(int) (-1));
 break; }
case 2: {
_adddaystodate(_s,(int) (-2));
 break; }
case 3: {
_adddaystodate(_s,(int) (-3));
 break; }
case 4: {
_adddaystodate(_s,(int) (-4));
 break; }
case 5: {
_adddaystodate(_s,(int) (-5));
 break; }
case 6: {
_adddaystodate(_s,(int) (-6));
 break; }
}
;
DateTime.setDateFormat(savedDateFormat);
PersianDate _persiandate = new PersianDate();
String _persian;
// The first parse assumes a two-digit month. Text from _togregoriandate such as yyyy/5/31 fails
// there, because 5/ is not a number, and the fallback reads the month at position 5 and the day
// from position 7 onward.
try {
_persian = _persiandate.getDate((int)(Double.parseDouble(currentDate.substring((int) (0),(int) (4)))),(int)(Double.parseDouble(currentDate.substring((int) (5),(int) (7)))),(int)(Double.parseDouble(currentDate.substring((int) (8)))),"/");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_persian = _persiandate.getDate((int)(Double.parseDouble(currentDate.substring((int) (0),(int) (4)))),(int)(Double.parseDouble(currentDate.substring((int) (5),(int) (6)))),(int)(Double.parseDouble(currentDate.substring((int) (7)))),"/");
 };
try {
// The branch depends on the Gregorian month in currentDate, read up to its '/'. It reads the month
// of _persian (up to its '/' where it can have two digits) and stores the Gregorian strings for day
// 1 and for day 31, 30 or 29. Each branch returns right after.
if (Double.parseDouble(currentDate.substring((int) (5),currentDate.indexOf("/",(int) (5))))>3) { 
if (Double.parseDouble(currentDate.substring((int) (5),currentDate.indexOf("/",(int) (5))))<10) { 
int _month = (int)(Double.parseDouble(_persian.substring((int) (5),(int) (6))));
monthStartDate = _togregoriandate((int)(Double.parseDouble(_persian.substring((int) (0),(int) (4)))),_month,(int)(Double.parseDouble("01")));
monthEndDate = _togregoriandate((int)(Double.parseDouble(_persian.substring((int) (0),(int) (4)))),_month,(int)(Double.parseDouble("31")));
return "";
 };
int _month = (int)(Double.parseDouble(_persian.substring((int) (5),_persian.indexOf("/",(int) (5)))));
monthStartDate = _togregoriandate((int)(Double.parseDouble(_persian.substring((int) (0),(int) (4)))),_month,(int)(Double.parseDouble("01")));
monthEndDate = _togregoriandate((int)(Double.parseDouble(_persian.substring((int) (0),(int) (4)))),_month,(int)(Double.parseDouble("30")));
return "";
 };
if (Double.parseDouble(currentDate.substring((int) (5),currentDate.indexOf("/",(int) (5))))==3) { 
int _month = (int)(Double.parseDouble(_persian.substring((int) (5),_persian.indexOf("/",(int) (5)))));
monthStartDate = _togregoriandate((int)(Double.parseDouble(_persian.substring((int) (0),(int) (4)))),_month,(int)(Double.parseDouble("01")));
// March holds the end of month 12 (30 days when the year mod 4 is 3, else 29) and the start of month 1 (31 days).
monthEndDate = _togregoriandate((int)(Double.parseDouble(_persian.substring((int) (0),(int) (4)))),_month,(int) (_month==1 ? 31 : (Double.parseDouble(_persian.substring((int) (0),(int) (4)))%4==3 ? 30 : 29)));
return "";
 };
// Gregorian months 1 and 2 land here and use day 30 as the month end.
Common.LogImpl("265994805",_persian,0);
int _month = (int)(Double.parseDouble(_persian.substring((int) (5),_persian.indexOf("/",(int) (5)))));
monthStartDate = _togregoriandate((int)(Double.parseDouble(_persian.substring((int) (0),(int) (4)))),_month,(int)(Double.parseDouble("01")));
monthEndDate = _togregoriandate((int)(Double.parseDouble(_persian.substring((int) (0),(int) (4)))),_month,(int)(Double.parseDouble("30")));
return "";
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("265994816",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Steps the year down. In month 12, day 30 becomes 29 when the previous year, not the new one, had
 * mod 4 equal to 3, and then the .0 left by the double arithmetic is stripped from both labels.
 */
public static String  _yeardown_click() throws Exception{
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText())-1));
if (currentMonth==12 && (Double.parseDouble(mostCurrent._lyear.getText())+1)%4==3 && mostCurrent._lday.getText().equals(BA.NumberToString(30))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
/**
 * Steps the year up with the same rule: when the previous year had mod 4 equal to 3 and month 12
 * shows day 30, the day drops to 29.
 */
public static String  _yearup_click() throws Exception{
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText())+1));
if (currentMonth==12 && (Double.parseDouble(mostCurrent._lyear.getText())-1)%4==3 && mostCurrent._lday.getText().equals(BA.NumberToString(30))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 };
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Maps a day of the year to a Persian month and day, with months starting after days 31, 62, 93,
 * 124, 155, 186, 216, 246, 276, 306 and 336. Day 174 falls after 155, giving month 6, day 19; a
 * day of 0 or less stays in month 1 with the day unchanged.
 */
public static int  _builddateint(int _dayofyear,int _year) throws Exception{
int _month = 0;
if (_dayofyear<32) { 
_month = (int) (1);
 }else if(_dayofyear<63 && _dayofyear>31) { 
_month = (int) (2);
_dayofyear = (int) (_dayofyear-31);
 }else if(_dayofyear<94 && _dayofyear>62) { 
_month = (int) (3);
_dayofyear = (int) (_dayofyear-62);
 }else if(_dayofyear<125 && _dayofyear>93) { 
_month = (int) (4);
_dayofyear = (int) (_dayofyear-93);
 }else if(_dayofyear<156 && _dayofyear>124) { 
_month = (int) (5);
_dayofyear = (int) (_dayofyear-124);
 }else if(_dayofyear<187 && _dayofyear>155) { 
_month = (int) (6);
_dayofyear = (int) (_dayofyear-155);
 }else if(_dayofyear<217 && _dayofyear>186) { 
_month = (int) (7);
_dayofyear = (int) (_dayofyear-186);
 }else if(_dayofyear<247 && _dayofyear>216) { 
_month = (int) (8);
_dayofyear = (int) (_dayofyear-216);
 }else if(_dayofyear<277 && _dayofyear>246) { 
_month = (int) (9);
_dayofyear = (int) (_dayofyear-246);
 }else if(_dayofyear<307 && _dayofyear>276) { 
_month = (int) (10);
_dayofyear = (int) (_dayofyear-276);
 }else if(_dayofyear<337 && _dayofyear>306) { 
_month = (int) (11);
_dayofyear = (int) (_dayofyear-306);
 }else if(_dayofyear>336) { 
_month = (int) (12);
_dayofyear = (int) (_dayofyear-336);
 }else {
_dayofyear = (int) (0);
 };
// Packs the parts as year * 10000 + month * 100 + day, so year 6, month 6 and day 19 give 60619.
if (true) return (int) (_year*10000+(_month*100)+_dayofyear);
return 0;
}
}
