/*
 * Runs the settings screen. Android lifecycle calls are turned into named events on a process-wide
 * BA object, and the static underscore subs at the end handle those events. On the first create
 * the activity waits until its layout has a size. It then builds the view wrappers, raises
 * activity_create to load the "setting" layout, and raises activity_resume. Tapping the list's
 * entry loads a password form. Its save button posts a "changepass" request whose reply comes back
 * to _jobdone. The static subs reach every view through mostCurrent, so they need an instance that
 * has been created and not paused.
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Settings page: profile picture, name and user type, and the list of settings (layout "setting").
 */
public class setting extends Activity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it, and onPause clears it unless dontPause
	 * is set. Every static event sub reads views through it.
	 */
	public static setting mostCurrent;
	/**
	 * Weak reference to an instance that was paused without finishing. The next onCreate finishes
	 * it so that only one copy stays alive, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they were.
     */
    public static boolean dontPause;
    /**
     * Lets WaitForLayout run the create sequence only once per onCreate. onCreate resets it to
     * false.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time argument. It is true only until the first create
     * in this process has run.
     */
    static boolean isFirst = true;
    
/**
 * Shared by every callback and built only on the first onCreate, so the other callbacks assume
 * onCreate has already run once.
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
		// On first creation this builds the process BA, loads the event subs from this class and
		// records the display density. On later creations the branch instead finishes a stale
		// paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.setting");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
				
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has raised activity_create and clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to any earlier activity BA. afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. Only when the helper returns true is the layout wait
        // posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured. It then fixes the layout params to the
	 * measured size and runs afterFirstLayout a single time.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            // A width of zero means the layout has not been measured yet, so the check is posted
            // again.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the wait. In that case this stale
        // instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.setting");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: raises SHELL on the first create and CREATE every time, then
        // reinitializes the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.setting", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both kinds of globals must be set before activity_create runs, because _globals creates
        // the wrappers that LoadLayout then fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, resume is skipped for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so that items
        // added during create appear. A failure is only printed.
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
		// The list is created on the first added item. It stays null when no items are added, and
		// onCreateOptionsMenu then shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
			// The action-bar home button is enabled only when a sub exists to handle its click.
			// Reflection errors are printed and ignored.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has handled the menu itself, so the items below are not added.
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
                    // Only items flagged addToBar are shown on the bar, through reflection on API
                    // 11 and later.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with BA.cul. A tap raises the lowercased name plus
            // "_click", with the item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // A matching id raises activity_actionbarhomeclick and consumes the selection. Any other id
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
       // The focus event is raised only when its sub exists.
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
		return setting.class;
	}
	/**
	 * Null until the first key event, then it caches whether the key subs exist, so the lookup
	 * runs once per instance.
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
            // On API 18 and later, Back is consumed at once and activity_keypress runs later from
            // the handler. Other keys, and Back on older versions, are handled right away.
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
            // A result of null or true consumes the key. For example, if the sub returns false for
            // Back, the activity finishes and the key is still consumed. Any other key with false
            // returns false, so onKeyDown falls through to the superclass.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			// Same rule as for key presses: a result of null or true consumes the key-up, and
			// false passes it to the superclass.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before create has finished there is no wrapper, and no pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. After
        // this the static subs have no instance to reach until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance kept only for a moment is remembered, so a later onCreate can finish it.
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
     * Raises the delayed resume event. It does nothing if the instance it was made for is no
     * longer current, and it checks again after logging because the current instance may change in
     * between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            final setting mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result and its data go to processBA, while the hook receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
private static void initializeGlobals() {
		// Raises "globals", which runs _globals to create fresh view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	
}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one event per permission. Granted means a result of 0, which is the platform's
		// granted value. For example, two permissions give two events.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

public static void initializeProcessGlobals() {
    try {
        // Finds the main module by the application's package name and runs its process-globals
        // setup through reflection. Any failure is wrapped in a RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}


public Common __c = null;
/**
 * View wrappers that _globals creates for each create. The "setting" and "panelpass" layouts fill
 * them when they load.
 */
public PanelWrapper _pnl1_settingtop = null;
public LabelWrapper _lbl1_settingtop = null;
public PanelWrapper _pnlsetting = null;
public PanelWrapper _pnlpic = null;
public PanelWrapper _pnleditpic = null;
public ButtonWrapper _btneditpic = null;
public PanelWrapper _panel1 = null;
public LabelWrapper _lblname = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label1 = null;
public PanelWrapper _panel2 = null;
public LabelWrapper _lbltype = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label3 = null;
public ListViewWrapper _listsetting = null;
public PanelWrapper _pnlpass = null;
public EditTextWrapper _txtoldpass = null;
public EditTextWrapper _txtnewpass = null;
public EditTextWrapper _txtrenewpass = null;
public ButtonWrapper _btnsabt = null;
/**
 * Of these module fields, only _info is read in this file. It supplies the user's name and type,
 * the toast helper, the request URL and the request encoding and decoding.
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// The "setting" layout must load before the labels and the list below are used.
mostCurrent._activity.LoadLayout("setting",mostCurrent.activityBA);
// The signed-in user's name and type.
mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._info._firstname+" "+mostCurrent._info._lastname));
// Types 0 to 4 each set their own label text. Any other value leaves _lbltype as the layout set
// it.
switch (mostCurrent._info._usertype) {
case 0: mostCurrent._lbltype.setText(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632")); break;
case 1: mostCurrent._lbltype.setText(BA.ObjectToCharSequence("\u0648\u0627\u0644\u062f\u06cc\u0646")); break;
case 2: mostCurrent._lbltype.setText(BA.ObjectToCharSequence("\u062f\u0628\u06cc\u0631")); break;
case 3: mostCurrent._lbltype.setText(BA.ObjectToCharSequence("\u067e\u0631\u0633\u0646\u0644")); break;
case 4: mostCurrent._lbltype.setText(BA.ObjectToCharSequence("\u0645\u062f\u06cc\u0631")); break;
}
// Adds the list's single entry, with the value "pass".
mostCurrent._listsetting.AddSingleLine2(BA.ObjectToCharSequence("\u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631"),(Object)("pass"));
return "";
}
// The list's one item opens the password form.
public static String  _listsetting_itemclick(int _position,Object _value) throws Exception{
// Loads the "panelpass" layout on top of the current content.
mostCurrent._activity.LoadLayout("panelpass",mostCurrent.activityBA);
return "";
}
// Sends the old and the new password with the saved account's user name; the server checks the old one.
public static String  _btnsabt_click() throws Exception{
SQL.CursorWrapper _saved = null;
httpjob _job = null;
// Both the old and the new password must be non-empty. For example, an empty old password shows a
// toast and sends nothing.
if ((mostCurrent._txtoldpass.getText()).equals("") || (mostCurrent._txtnewpass.getText()).equals("")) {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f",Common.True);
return "";
}
// The new password must equal the repeated one exactly. For example, "abc" against "abd" shows a
// toast and no request is sent.
if ((mostCurrent._txtnewpass.getText()).equals(mostCurrent._txtrenewpass.getText()) == false) {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062a\u06a9\u0631\u0627\u0631 \u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0646\u06cc\u0633\u062a",Common.True);
return "";
}
// Reads melicode from the login row whose status is "1" and moves to the first row before reading.
_saved = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._symadb.ExecQuery2("SELECT melicode FROM login WHERE status=?",new String[]{"1"}));
_saved.setPosition((int) (0));
_job = new httpjob();
// The job is named "changepass" and targets this class, so its reply raises _jobdone here.
_job._initialize(processBA,"changepass",setting.getObject());
// The old and new passwords are URL-encoded as UTF-8. The whole query string then goes through
// _encoderequest and is posted to the request URL plus "login.php".
_job._poststring(mostCurrent._info._requrl+"login.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,"action=changepass&user="+_saved.GetString("melicode")+"&oldpass="+URLEncoder.encode(mostCurrent._txtoldpass.getText(),"UTF-8")+"&newpass="+URLEncoder.encode(mostCurrent._txtnewpass.getText(),"UTF-8")));
// The cursor is closed only after its melicode has been put into the request.
_saved.Close();
// The progress dialog cannot be cancelled, and _jobdone hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
return "";
}
// A reply of 1: the server took the new password, which the saved account keeps for the next start.
public static String  _jobdone(httpjob _job) throws Exception{
// The dialog is hidden first, whichever of the three outcomes follows.
Common.ProgressDialogHide();
// The reply is trimmed, decoded and compared with "1". A successful request with any other reply
// takes the second branch, and a failed request takes the third.
if (_job._success && mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim()).equals("1")) {
// Stores the new password in the status "1" row, then removes the password form.
starter._symadb.ExecNonQuery2("UPDATE login SET password=? WHERE status=?",Common.ArrayToList(new Object[]{mostCurrent._txtnewpass.getText(),"1"}));
mostCurrent._pnlpass.RemoveView();
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f",Common.True);
}else if (_job._success) {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u0631\u0645\u0632 \u0641\u0639\u0644\u06cc \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a",Common.True);
}else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a",Common.True);
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Every create gets new wrappers, because initializeGlobals runs this before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._pnl1_settingtop = new PanelWrapper();
mostCurrent._lbl1_settingtop = new LabelWrapper();
mostCurrent._pnlsetting = new PanelWrapper();
mostCurrent._pnlpic = new PanelWrapper();
mostCurrent._pnleditpic = new PanelWrapper();
mostCurrent._btneditpic = new ButtonWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._lbltype = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._listsetting = new ListViewWrapper();
mostCurrent._pnlpass = new PanelWrapper();
mostCurrent._txtoldpass = new EditTextWrapper();
mostCurrent._txtnewpass = new EditTextWrapper();
mostCurrent._txtrenewpass = new EditTextWrapper();
mostCurrent._btnsabt = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
