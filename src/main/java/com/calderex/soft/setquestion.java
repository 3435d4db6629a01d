/*
 * Lets a user enter a question with four options and mark one as correct, then posts it to
 * setquiz.php as insertquestion, or as updatequestion when _update is 1. The Android lifecycle
 * methods drive a shared processBA. onCreate sets up the layout, and WaitForLayout waits for a
 * measured width before afterFirstLayout builds activityBA, runs the globals and raises
 * activity_create and activity_resume. The static question fields are read by _activity_create in
 * edit mode, so they must hold the question before the screen is created. _btninsert_click checks
 * the form and sends the request, and _jobdone handles the numeric status that the server returns.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Adds a question with four options to a quiz, or edits one (_update=1), for the teacher (layout "setquestion"): saved
 * through setquiz.php insertquestion / updatequestion.
 */
public class setquestion extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onPause clears it unless dontPause is set, and the callbacks
	 * compare against it so that a stale instance does nothing.
	 */
	public static setquestion mostCurrent;
	/**
	 * Set in onPause only when the activity is not finishing, so that a later onCreate can finish
	 * that older instance. onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    /**
     * Makes WaitForLayout call afterFirstLayout once per onCreate. onCreate resets it to false.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create in this process. It is passed to that event as the
     * first-time flag.
     */
    static boolean isFirst = true;
    
/**
 * Shared by every instance in the process. It is created by the first onCreate and reused
 * afterwards.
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
		// Only the first creation in a process builds processBA and sets the device scale. Later
		// creations instead finish any older instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.setquestion");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
				
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setquestion).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout has created it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared link to the old activityBA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            // A width of 0 means the layout is not measured yet, so the check is posted again
            // every 5 ms until it is.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so the views loaded later see real
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one was waiting for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.setquestion");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before the layout is loaded again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.setquestion", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals, then _globals, then activity_create.
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setquestion) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the activity_create handler may have replaced mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setquestion) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or later. Failures
        // are printed and ignored.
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
		// The list is created on the first item. If no item is ever added, onCreateOptionsMenu
		// returns false and no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
			// The action bar home button is enabled only when an activity_actionbarhomeclick
			// handler exists.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true replaces the whole menu setup below.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is applied only to
				        // items flagged addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul. A click raises that name with "_click"
            // added.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home item.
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
		return setquestion.class;
	}
	/**
	 * These cache the subExists lookups. Null means the lookup has not been done yet.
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
            // On API 18 and later the back key is consumed at once and activity_keypress runs
            // later from the handler.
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
            // A null or true result from activity_keypress consumes the key. For any other key,
            // false falls through to the default handling. For the back key, false finishes the
            // activity.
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
		// Stores the new intent so that later getIntent calls return it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not finished, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setquestion) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setquestion) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is kept in previousOne, so that the next onCreate can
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
            // The resume event runs only if the instance that posted it is still mostCurrent.
            final setquestion mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setquestion) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwards the result to processBA first, then runs the hook with only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	
}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
			// activity_permissionresult event is raised for each permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

public static void initializeProcessGlobals() {
    try {
        // Calls main.initializeProcessGlobals through reflection. Any failure, including a missing
        // class, is rethrown as a RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}


public Common __c = null;
/**
 * Sent as quizid when a new question is inserted.
 */
public static int quizId = 0;
/**
 * Sent as gdid when a new question is inserted.
 */
public static int groupId = 0;
/**
 * 1 selects edit mode: the form is prefilled and the request is updatequestion. Any other value
 * inserts a new question.
 */
public static int _update = 0;
/**
 * Sent as qid only in edit mode.
 */
public static int questionId = 0;
/**
 * A value from 1 to 4 selects the radio button checked in edit mode. Any other value, such as 0,
 * leaves all four unchecked.
 */
public static int savedCorrectOption = 0;
public static String questionText = "";
public static String option1Text = "";
public static String option2Text = "";
public static String option3Text = "";
public static String option4Text = "";
public PanelWrapper _pnl1_setquestiontop = null;
public LabelWrapper _lbl1_setquestiontop = null;
public PanelWrapper _pnlsetquestion = null;
public PanelWrapper _pnl_question = null;
public EditTextWrapper _txtquesetion = null;
public PanelWrapper _pnl_txtp1 = null;
public EditTextWrapper _txtp1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public PanelWrapper _pnl_txtp2 = null;
public EditTextWrapper _txtp2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public PanelWrapper _pnl_txtp3 = null;
public EditTextWrapper _txtp3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
public PanelWrapper _pnl_txtp4 = null;
public EditTextWrapper _txtp4 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton4 = null;
public ButtonWrapper _btninsert = null;
/**
 * Created fresh in _globals. Each press initializes it again with a job name that _jobdone
 * switches on.
 */
public httpjob _httpjob = null;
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
public setquiz _setquiz = null;
public studentquiz _studentquiz = null;
public teacherbookstudy _teacherbookstudy = null;
public techeratd _techeratd = null;
public uploadservice _uploadservice = null;
public viewweb _viewweb = null;
/**
 * Loads the "setquestion" layout, which binds the wrappers created in _globals. It then colors the
 * top panel and the button using _info._col.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("setquestion",mostCurrent.activityBA);
mostCurrent._pnl1_setquestiontop.setColor(mostCurrent._info._col);
mostCurrent._btninsert.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,5,0,0).getObject());
// in update mode the form is filled with the question quizteacher handed over
if (_update==1) { 
mostCurrent._txtquesetion.setText(BA.ObjectToCharSequence(questionText));
mostCurrent._txtp1.setText(BA.ObjectToCharSequence(option1Text));
mostCurrent._txtp2.setText(BA.ObjectToCharSequence(option2Text));
mostCurrent._txtp3.setText(BA.ObjectToCharSequence(option3Text));
mostCurrent._txtp4.setText(BA.ObjectToCharSequence(option4Text));
// Exactly one comparison can be true. For example, savedCorrectOption 3 checks only radiobutton3.
mostCurrent._radiobutton1.setChecked(savedCorrectOption==1);
mostCurrent._radiobutton2.setChecked(savedCorrectOption==2);
mostCurrent._radiobutton3.setChecked(savedCorrectOption==3);
mostCurrent._radiobutton4.setChecked(savedCorrectOption==4);
// In edit mode the button label changes to mark an edit instead of an insert.
mostCurrent._btninsert.setText(BA.ObjectToCharSequence("ویرایش"));
 };
return "";
}
/**
 * When the activity pauses without being closed by the user, _update is kept, so a recreated
 * screen stays in edit mode.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// quizteacher sets _update only for an edit, so a closed screen goes back to adding questions
if (_userclosed) { 
_update = 0;
 };
return "";
}
public static String  _btninsert_click() throws Exception{
// Stays 0 when no option is checked. The checks run from 1 to 4 and the first checked button wins.
int _ptrue = 0;
String _stringdata = "";
// the correct option is the checked radio button
if (mostCurrent._radiobutton1.getChecked()) { 
_ptrue = 1;
 }else if(mostCurrent._radiobutton2.getChecked()) { 
_ptrue = 2;
 }else if(mostCurrent._radiobutton3.getChecked()) { 
_ptrue = 3;
 }else if(mostCurrent._radiobutton4.getChecked()) { 
_ptrue = 4;
 };
// All five fields must be non-empty and an option must be chosen. For example, if every text is
// filled but no radio button is checked, _ptrue is 0 and the toast further down is shown.
if (!mostCurrent._txtquesetion.getText().equals("") && !mostCurrent._txtp1.getText().equals("") && !mostCurrent._txtp2.getText().equals("") && !mostCurrent._txtp3.getText().equals("") && !mostCurrent._txtp4.getText().equals("") && _ptrue>0) { 
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
// Each text is URL-encoded as UTF-8, so "&" or "=" typed in a field cannot split the form pairs.
// For example, "a&b" is sent as "a%26b".
_stringdata = "question="+URLEncoder.encode(mostCurrent._txtquesetion.getText(),"UTF-8")+"&p1="+URLEncoder.encode(mostCurrent._txtp1.getText(),"UTF-8")+"&p2="+URLEncoder.encode(mostCurrent._txtp2.getText(),"UTF-8")+"&p3="+URLEncoder.encode(mostCurrent._txtp3.getText(),"UTF-8")+"&p4="+URLEncoder.encode(mostCurrent._txtp4.getText(),"UTF-8")+"&ptrue="+BA.NumberToString(_ptrue);
if (_update==1) { 
mostCurrent._httpjob._initialize(processBA,"updatequestion",setquestion.getObject());
// Edit mode puts the question id in front. With questionId 12 the string becomes
// "qid=12&question=…&ptrue=2&action=updatequestion".
_stringdata = "qid="+BA.NumberToString(questionId)+"&"+_stringdata+"&action=updatequestion";
 }else {
mostCurrent._httpjob._initialize(processBA,"insertquestion",setquestion.getObject());
// Insert mode puts quizid and gdid in front. With quizId 5 and groupId 7 the string starts
// "quizid=5&gdid=7&".
_stringdata = "quizid="+BA.NumberToString(quizId)+"&gdid="+BA.NumberToString(groupId)+"&"+_stringdata+"&action=insertquestion";
 };
mostCurrent._httpjob._poststring(mostCurrent._info._requrl+"setquiz.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_stringdata));
// The false argument makes the dialog non-cancelable. It stays open until _jobdone hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید"),false);
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"لطفا اطلاعات را کامل وارد کنید",true);
 };
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
int _status = 0;
// The dialog is hidden first so that it closes whether the job succeeded or failed.
Common.ProgressDialogHide();
if (_job._success) { 
// The reply is trimmed, decoded by _info._decoderesponse, parsed as a double and truncated. For
// example, "1" gives 1.0 and then 1. A non-numeric reply throws NumberFormatException out of
// _jobdone.
_status = (int)(Double.parseDouble(mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim())));
// Maps the job name to its index: insertquestion is 0 and updatequestion is 1. Any other name
// matches no case.
switch (BA.switchObjectToInt(_job._jobname,"insertquestion","updatequestion")) {
case 0: {
if (_status==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"سوال با موفقیت ثبت شد",true);
// the form is emptied for the quiz's next question
mostCurrent._txtquesetion.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtp1.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtp2.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtp3.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtp4.setText(BA.ObjectToCharSequence(""));
// All radio buttons are unchecked, so the next press fails the check until an option is chosen
// again.
mostCurrent._radiobutton1.setChecked(false);
mostCurrent._radiobutton2.setChecked(false);
mostCurrent._radiobutton3.setChecked(false);
mostCurrent._radiobutton4.setChecked(false);
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در ثبت سوال وجود دارد",true);
 };
 break; }
case 1: {
if (_status==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"سوال با موفقیت ویرایش شد",true);
// quizteacher fetches the quiz's questions again
Common.CallSubDelayed(processBA,(Object)(mostCurrent._quizteacher.getObject()),"update");
// Finishing raises activity_pause with userclosed true, which resets _update to 0.
mostCurrent._activity.Finish();
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در ویرایش سوال وجود دارد",true);
 };
 break; }
}
;
 }else {
// A failed job shows a modal message box, whereas a bad status only shows a toast.
Common.Msgbox(BA.ObjectToCharSequence("خطا در اتصال اینترنت ، لطفا بعدا تلاش کنید"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Does nothing here. Prefilling in edit mode happens only in _activity_create.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs once for each activity instance, before activity_create. It creates unbound wrappers that
 * LoadLayout then binds to the layout's views, and a new httpjob.
 */
public static String  _globals() throws Exception{
mostCurrent._pnl1_setquestiontop = new PanelWrapper();
mostCurrent._lbl1_setquestiontop = new LabelWrapper();
mostCurrent._pnlsetquestion = new PanelWrapper();
mostCurrent._pnl_question = new PanelWrapper();
mostCurrent._txtquesetion = new EditTextWrapper();
mostCurrent._pnl_txtp1 = new PanelWrapper();
mostCurrent._txtp1 = new EditTextWrapper();
mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pnl_txtp2 = new PanelWrapper();
mostCurrent._txtp2 = new EditTextWrapper();
mostCurrent._radiobutton2 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pnl_txtp3 = new PanelWrapper();
mostCurrent._txtp3 = new EditTextWrapper();
mostCurrent._radiobutton3 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pnl_txtp4 = new PanelWrapper();
mostCurrent._txtp4 = new EditTextWrapper();
mostCurrent._radiobutton4 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._btninsert = new ButtonWrapper();
mostCurrent._httpjob = new httpjob();
return "";
}
/**
 * The defaults are zero ids, _update 0 (insert mode) and empty texts, so the form starts blank
 * until the fields are set.
 */
public static String  _process_globals() throws Exception{
quizId = 0;
groupId = 0;
_update = 0;
questionId = 0;
savedCorrectOption = 0;
questionText = "";
option1Text = "";
option2Text = "";
option3Text = "";
option4Text = "";
return "";
}
}
