/*
 * Lets the user write a news item and send it to the server, either as text (title and body) or as
 * a picture with a title, or edit an existing item when the static _update flag is 1. Other
 * screens fill the static news fields before opening this one, and _activity_create shows the
 * matching panel and pre-fills it. Picking a picture writes news.jpg in the external root;
 * _activity_resume then loads it and compares its modification time with the time _pickimage
 * saved. Each request is an httpjob whose job name routes its reply in _jobdone, where a picture
 * upload's reply starts a second request that carries the returned file name. The rest of the
 * class runs the Android lifecycle, menus and keys through the B4A BA object, which raises the
 * matching static underscore subs.
 */
package com.calderex.soft;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

public class setnews extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set. The static event subs reach views and the activity BA
	 * only through it, so they need a live instance.
	 */
	public static setnews mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width, and reset in each onCreate so the
	 * wait runs again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised; it is passed as
	 * FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances; it looks up and
	 * raises this class's event subs.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout, created in afterFirstLayout; onResume relies on it
	 * being null before then to skip its own resume event.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that one instance remains, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Caches whether the key subs exist; it is filled on the first key event, so the lookup runs
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmatn = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmatn = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnokpic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnselect = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpicnews = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttitlepic = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper cursor = null;
/**
 * Flag sent as status in updates; both check boxes set it to 1 when ticked and 0 when not.
 */
public static int _top = 0;
/**
 * _newstype picks the panel: 1 shows the text panel and 2 the picture panel. _update 1 means the
 * item with id _newsid is being edited.
 */
public static int _newstype = 0;
public static int _newsid = 0;
public static int _update = 0;
/**
 * Created in _globals. The name given by _initialize just before each request decides which branch
 * of _jobdone handles the reply.
 */
public com.calderex.soft.httpjob _textjob = null;
public com.calderex.soft.httpjob _picturejob = null;
/**
 * Values of the item being edited, which _activity_create shows only when _update is 1.
 */
public static String _newstitle = "";
public static String _newsbody = "";
public static String _newsimageurl = "";
/**
 * _pendingimage is set by _pickimage and cleared by the next resume. _imagefilename must be
 * non-empty to post new picture news. _imagepicked becomes 1 only when news.jpg changed after
 * _imagestamp was saved.
 */
public static boolean _pendingimage = false;
public static String _imagefilename = "";
public static int _imagepicked = 0;
private static long _imagestamp = 0L;
public static String _extratext = "";
public anywheresoftware.b4a.objects.ButtonWrapper btnExtra = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper chkExtra = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxpic = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl1_setnewstop = null;
public b4a.example.dateutils dateUtils = null;
public b4a.example.scond scondModule = null;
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
public com.calderex.soft.sethomework _sethomework = null;
public com.calderex.soft.setquestion _setquestion = null;
public com.calderex.soft.setquiz _setquiz = null;
public com.calderex.soft.studentquiz _studentquiz = null;
public com.calderex.soft.teacherbookstudy _teacherbookstudy = null;
public com.calderex.soft.techeratd _techeratd = null;
public com.calderex.soft.uploadservice _uploadservice = null;
public com.calderex.soft.viewweb _viewweb = null;

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, such as a
 * missing class or method, is rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Returned as the event target to the httpjob requests and to CallSubDelayed callers, so replies
 * come back to this class's static subs.
 */
public static Class<?> getObject() {
    return setnews.class;
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.setnews");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setnews).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout has run activity_create and
        // unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature to be called before setContentView below; calling it
        	// after content is added throws.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Cleared so the shared BA refers to no activity until afterFirstLayout stores a weak
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl polls every 5 ms. It is posted here only when startFromActivity returns true, and it
        // is also handed to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Repeats every 5 ms until the layout has a non-zero width, then runs afterFirstLayout once.
	 * It stops early if mostCurrent is gone or the layout was already handled.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the first measured height and width into the layout params, so the layout
			// keeps that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the per-instance BA and activity wrapper and resets view ids to 0. It then raises
     * globals, activity_create and the first activity_resume. The mostCurrent checks drop the work
     * if another instance became current in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.setnews");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event also goes to the shell, and the activity wrapper is
        // re-initialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.setnews", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first. _globals must run before activity_create because it creates
        // the wrapper objects that activity_create styles and fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setnews) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one does not resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setnews) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection to rebuild
        // the menu with any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
			    Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Items added by event subs become real menu entries only in onCreateOptionsMenu, which is why
	 * afterFirstLayout asks for a menu rebuild.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
					    java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
					    // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in the action
					    // bar when there is space.
					    m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this id raises activity_actionbarhomeclick. Other items go to the platform, because
    // collected items already have their own click listeners.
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
    // The hook's result is ignored; returning true keeps the menu displayable.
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
		/**
		 * The item title is passed as the event sender, and returning true marks the click as
		 * handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. Any key other than back
		 * with a false result is left to the caller.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setnews) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setnews) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause is remembered only when the activity is not finishing, so the next onCreate can
        // finish the instance left behind.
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
        	// Posting runs the resume event after the platform's onResume has returned;
        	// ResumeMessage drops it if another instance became current first.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);       
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a closed screen in memory, and
     * raises activity_resume only if that activity is still mostCurrent.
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
            BA.LogInfo("** Activity (setnews) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA handles the result first; the hook receives the request and result codes but
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, _globals, which creates fresh view wrappers and resets the picture
	 * state for each new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission. A grant result of 0 is
     * PERMISSION_GRANTED, so grantResults {0, -1} gives true for the first permission and false
     * for the second.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Loads the setnews layout, colours the top panel, check boxes and buttons with info's shared
 * colour, and gives the three text fields the system edit-box background. It then sets up the
 * panel for the news type.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
com.calderex.soft.httpjob _downloadjob = null;
mostCurrent._activity.LoadLayout("setnews",mostCurrent.activityBA);
mostCurrent._pnl1_setnewstop.setColor(mostCurrent._info._col);
mostCurrent._checkbox.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,(int) (5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),mostCurrent._info._col).getObject());
mostCurrent._checkboxpic.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._hint,(int) (5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),mostCurrent._info._col).getObject());
mostCurrent._checkbox.setTextColor(mostCurrent._info._col);
mostCurrent._checkboxpic.setTextColor(mostCurrent._info._col);
mostCurrent._btnok.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btnokpic.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btnselect.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._txtmatn.setBackground((android.graphics.drawable.Drawable)(new anywheresoftware.b4a.phone.Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal)));
mostCurrent._txttitle.setBackground((android.graphics.drawable.Drawable)(new anywheresoftware.b4a.phone.Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal)));
mostCurrent._txttitlepic.setBackground((android.graphics.drawable.Drawable)(new anywheresoftware.b4a.phone.Phone().GetResourceDrawable(android.R.drawable.editbox_background_normal)));
 // text news
if (_newstype==1) { 
mostCurrent._pnlmatn.setVisible(anywheresoftware.b4a.keywords.Common.True);
// When editing, the check box is shown and ticked if _top is 1, and the fields show the stored
// title and body. For new news the box stays as the layout set it.
if (_update==1) { 
mostCurrent._checkbox.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_top==1) { 
mostCurrent._checkbox.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._txttitle.setText(BA.ObjectToCharSequence(_newstitle));
mostCurrent._txtmatn.setText(BA.ObjectToCharSequence(_newsbody));
mostCurrent._txtmatn.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 // picture news
if (_newstype==2) { 
mostCurrent._pnlpicnews.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The picture panel uses only the title field, so the body field is hidden.
mostCurrent._txtmatn.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_update==1) { 
mostCurrent._checkboxpic.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_top==1) { 
mostCurrent._checkboxpic.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._txttitlepic.setText(BA.ObjectToCharSequence(_newstitle));
 // load the existing picture of the news being edited
if (_newsimageurl.length()>5) { 
// The job is named download, so _jobdone puts the returned bitmap into _img, and the progress
// dialog stays until the reply arrives. An empty or short _newsimageurl (5 characters or fewer)
// skips the download.
_downloadjob = new com.calderex.soft.httpjob();
_downloadjob._initialize(processBA,"download",setnews.getObject());
_downloadjob._download(_newsimageurl);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
return "";
}
/**
 * Leaving by back resets _update (as a saved edit does), so the next open starts as new news, and
 * deletes the temporary picture. Returning false lets runDirectly also finish the activity on the back key.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_update = (int) (0);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"news.jpg");
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * Runs on every resume but acts only after _pickimage has set _pendingimage. Clearing the flag
 * first means later resumes do nothing.
 */
public static String _activity_resume() throws Exception{
try { 
 // show the picture returned by the picker
if (_pendingimage) { 
_pendingimage = anywheresoftware.b4a.keywords.Common.False;
// _imagefilename is set before the bitmap is loaded, so it is set whenever the picker returns,
// even if the load below fails and is caught.
_imagefilename = "news.jpg";
mostCurrent._img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"news.jpg").getObject()));
// File.lastModified is 0 for a missing file. If news.jpg did not exist when the picker started,
// the stamp is 0 and any written file counts as new. If the time went from 1000 to 2000,
// _imagepicked becomes 1 and an edit uploads the picture. An unchanged time leaves _imagepicked as
// it was.
if (new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"news.jpg").lastModified() != _imagestamp) { 
_imagepicked = (int) (1);
 };
 };
 } 
       catch (Exception e9) {
			// Load errors are stored as the last exception and logged; the screen stays open.
			processBA.setLastException(e9);Common.LogImpl("260948489",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Text news needs both a title and a body. An update sends the news id and _top as status, and new
 * news sends the school id. The query string is built first and then wrapped by
 * _encoderequest before posting.
 */
public static String _btnok_click() throws Exception{
String _mata = "";
String _body = "";
String _idnews = "";
String _status = "";
String _sql = "";
// No request is sent without a connection, and in both modes an empty title or body only shows a
// toast.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
if (_update==1) { 
if ((mostCurrent._txttitle.getText()).equals("") == false && (mostCurrent._txtmatn.getText()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال ارسال ..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._textjob._initialize(processBA,"update",setnews.getObject());
_mata = mostCurrent._txttitle.getText();
_body = mostCurrent._txtmatn.getText();
_idnews = BA.NumberToString(_newsid);
_status = BA.NumberToString(_top);
// For title Hi, body x y, id 7, _top 1 and session 42 this gives
// title=Hi&news=x+y&id=7&status=1&action=updatenewsv2&usid=42; URLEncoder turns the space into a
// plus.
_sql = "title="+URLEncoder.encode(_mata,"UTF-8")+"&news="+URLEncoder.encode(_body,"UTF-8")+"&id="+_idnews+"&status="+_status+"&action=updatenewsv2&usid="+BA.NumberToString(mostCurrent._info._sessionid);
// Posts to setnews.php under info's request URL. The job name update sends the numeric reply to
// case 4 of _jobdone.
mostCurrent._textjob._poststring(mostCurrent._info._requrl+"setnews.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_sql));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"اطلاعات را چک کنید",anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if ((mostCurrent._txttitle.getText()).equals("") == false && (mostCurrent._txtmatn.getText()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال ارسال ..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._textjob._initialize(processBA,"setnews",setnews.getObject());
_mata = mostCurrent._txttitle.getText();
_body = mostCurrent._txtmatn.getText();
// New text news carries the school id instead of an id and status, and uses action setnewsv2. Its
// job name setnews sends the reply to case 0 of _jobdone.
_sql = "title="+URLEncoder.encode(_mata,"UTF-8")+"&news="+URLEncoder.encode(_body,"UTF-8")+"&schoolid="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=setnewsv2&usid="+BA.NumberToString(mostCurrent._info._sessionid);
mostCurrent._textjob._poststring(mostCurrent._info._requrl+"setnews.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_sql));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"اطلاعات را چک کنید",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * An edit with a new picture uploads it first, as job upload, and the reply continues in
 * _updatenewswithfile. An edit without a new picture posts only the title and _top. New picture
 * news needs a title and a prior pick, and uploads as job uploadnew, which continues in
 * _sendnewswithfile.
 */
public static String _btnokpic_click() throws Exception{
String _mata = "";
String _status = "";
String _idnews = "";
String _sql = "";
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
if (_update==1) { 
if ((mostCurrent._txttitlepic.getText()).equals("") == false) { 
 // a new picture was picked: upload it first
if (_imagepicked==1) { 
mostCurrent._picturejob = new com.calderex.soft.httpjob();
mostCurrent._picturejob._initialize(processBA,"upload",setnews.getObject());
// 3600000 ms is one hour, which gives the picture upload a long time to finish.
mostCurrent._picturejob._gethttpclient().setTimeout((int) (3600000));
mostCurrent._picturejob._postfile(mostCurrent._info._requrl+"upload.php?usid="+BA.NumberToString(mostCurrent._info._sessionid)+"&exp=jpg",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"news.jpg");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
// _picturejob was created in _globals, so it can be re-initialised here even when no upload has
// run.
mostCurrent._picturejob._initialize(processBA,"update",setnews.getObject());
_mata = mostCurrent._txttitlepic.getText();
_status = BA.NumberToString(_top);
_idnews = BA.NumberToString(_newsid);
// For title My pic, _top 0, id 12 and session 5 this gives
// title=My+pic&status=0&action=updatev2&id=12&usid=5.
_sql = "title="+URLEncoder.encode(_mata,"UTF-8")+"&status="+_status+"&action=updatev2&id="+_idnews+"&usid="+BA.NumberToString(mostCurrent._info._sessionid);
mostCurrent._picturejob._poststring(mostCurrent._info._requrl+"setnews.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_sql));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"اطلاعات را چک کنید",anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if ((mostCurrent._txttitlepic.getText()).equals("") == false && (_imagefilename).equals("") == false) { 
mostCurrent._picturejob = new com.calderex.soft.httpjob();
mostCurrent._picturejob._initialize(processBA,"uploadnew",setnews.getObject());
mostCurrent._picturejob._gethttpclient().setTimeout((int) (3600000));
mostCurrent._picturejob._postfile(mostCurrent._info._requrl+"upload.php?usid="+BA.NumberToString(mostCurrent._info._sessionid)+"&exp=jpg",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"news.jpg");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"اطلاعات را چک کنید",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the picker with news.jpg in the external root as the target; a failure to start it is
 * logged instead of thrown.
 */
public static String _btnselect_click() throws Exception{
try { 
_pickimage(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"news.jpg");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);Common.LogImpl("261145092",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String _btncamera_click() throws Exception{
return "";
}
public static String _captureimage(String _path,String _filename) throws Exception{
String _uristr = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_uristr = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_pendingimage = anywheresoftware.b4a.keywords.Common.True;
_in.Initialize("android.media.action.IMAGE_CAPTURE","");
_uristr = "file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_path,_filename);
_in.PutExtra("output",_parseuri(_uristr));
_in.PutExtra("crop","true");
_in.PutExtra("aspectX",(Object)(0));
_in.PutExtra("aspectY",(Object)(0));
_in.PutExtra("outputX",(Object)(450));
_in.PutExtra("outputY",(Object)(300));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Keeps _top in step with the tick: checked gives 1 and unchecked gives 0.
 */
public static String _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_top = (int) (1);
 };
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
_top = (int) (0);
 };
return "";
}
/**
 * Same rule for the picture panel's box; both boxes write the same _top.
 */
public static String _checkboxpic_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_top = (int) (1);
 };
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
_top = (int) (0);
 };
return "";
}
/**
 * Creates new wrappers for the views and both http jobs, and resets _imagefilename, _pendingimage
 * and _imagepicked. The news fields set by other screens are not touched here.
 */
public static String _globals() throws Exception{
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmatn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtmatn = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnokpic = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnselect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlpicnews = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txttitlepic = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent.cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._textjob = new com.calderex.soft.httpjob();
mostCurrent._picturejob = new com.calderex.soft.httpjob();
_imagefilename = "";
_extratext = "";
_pendingimage = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.btnExtra = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent.chkExtra = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxpic = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_imagepicked = (int) (0);
mostCurrent._pnl1_setnewstop = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Hides any progress dialog, then shows an error box if the job failed. A successful download puts
 * the bitmap into _img. Any other reply is logged, decoded with info's _decoderesponse and routed
 * by job name.
 */
public static String _jobdone(com.calderex.soft.httpjob _job) throws Exception{
int _rlt = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
String _response = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success /*boolean*/ ) { 
if ((_job._jobname /*String*/ ).equals("download")) { 
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap = _job._getbitmap();
mostCurrent._img.setBitmap(_bitmap.getObject());
mostCurrent._img.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("261276175",_job._getstring /*String*/ ().trim(),0);
_response = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_job._getstring /*String*/ ().trim());
// The names map to indexes 0 to 4 in the order listed; a name not in the list matches no case, and
// nothing more happens.
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"setnews","newspic","uploadnew","upload","update")) {
case 0:
// The decoded reply must be numeric or parseDouble throws. A reply of 1.0 gives 1: a toast,
// lblup_Click queued on newspage, and the screen closes. A reply of 2 shows an error toast. Any
// other number also closes the screen, without a toast.
_rlt = (int) (Double.parseDouble(_response));
if (_rlt==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"خبر ثبت شد",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,com.calderex.soft.newspage.getObject(),"lblup_Click");
mostCurrent._activity.Finish();
 }else if(_rlt==2) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در ثبت وجود دارد",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._activity.Finish();
 };
 break;
case 1:
_rlt = (int) (Double.parseDouble(_response));
if (_rlt==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"خبر با موفقیت ثبت شد",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,com.calderex.soft.newspage.getObject(),"lblup_Click");
mostCurrent._activity.Finish();
 }else if(_rlt==2) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در ثبت خبر وجود دارد",anywheresoftware.b4a.keywords.Common.True);
 };
 break;
case 2:
 // the upload answered with the stored file name
if (_response.length()>5) { 
// The upload reply counts as a file name only if it is longer than 5 characters. A shorter reply
// ends the flow silently, with the dialog already hidden.
_sendnewswithfile(_response);
 };
 break;
case 3:
if (_response.length()>5) { 
// Same length check for an edit's upload, which continues in _updatenewswithfile.
_updatenewswithfile(_response);
 };
 break;
case 4:
// A saved edit resets _update to 0, so the next opening starts as new news. A reply other than 1
// or 2 leaves the screen open with no message.
_rlt = (int) (Double.parseDouble(_response));
if (_rlt==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"با موفقیت ویرایش شد",anywheresoftware.b4a.keywords.Common.True);
_update = (int) (0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,com.calderex.soft.newspage.getObject(),"lblup_Click");
mostCurrent._activity.Finish();
 }else if(_rlt==2) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در ویرایش وجود دارد",anywheresoftware.b4a.keywords.Common.True);
 };
 break;
}
;
 };
 }else {
// Any failed job, including the picture download, shows this message box.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("مشکلی در ارتباط با سرور،لطفا بعدا تلاش نمایید\n"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
return "";
}
public static Object _parseuri(String _sfile) throws Exception{
return new anywheresoftware.b4a.agraham.reflection.Reflection().RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_sfile)},new String[]{"java.lang.String"});
}
/**
 * Starting values for the static news fields that other screens set before opening this one.
 */
public static String _process_globals() throws Exception{
_newstype = 0;
_update = 0;
_newsid = 0;
_newstitle = "";
_newsbody = "";
_newsimageurl = "";
_top = 0;
return "";
}
/**
 * Starts a picker for any image type and asks for a crop with aspect 450:300 (3:2) and a 450 by
 * 300 output written to path/filename.
 */
public static String _pickimage(String _path,String _filename) throws Exception{
String _uristr = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_uristr = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_pendingimage = anywheresoftware.b4a.keywords.Common.True;
// The file's time before the picker starts, so the next resume can tell whether a new picture was written.
_imagestamp = new java.io.File(_path,_filename).lastModified();
_in.Initialize("android.intent.action.PICK","");
_in.SetType("image/*");
_uristr = "file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_path,_filename);
_in.PutExtra("output",_parseuri(_uristr));
_in.PutExtra("crop","true");
_in.PutExtra("aspectX",(Object)(450));
_in.PutExtra("aspectY",(Object)(300));
_in.PutExtra("outputX",(Object)(450));
_in.PutExtra("outputY",(Object)(300));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Second step of new picture news: it posts the title, school id, the uploaded file name and ty=2.
 * A reply res of img.jpg ends the query with &file=img.jpg&ty=2, and the job name setnews routes
 * the server's answer to case 0.
 */
public static String _sendnewswithfile(String _res) throws Exception{
com.calderex.soft.httpjob _job = null;
String _mata = "";
String _sql = "";
_job = new com.calderex.soft.httpjob();
_job._initialize(processBA,"setnews",setnews.getObject());
_mata = mostCurrent._txttitlepic.getText();
_sql = "title="+URLEncoder.encode(_mata,"UTF-8")+"&schoolid="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=setnewsv2&usid="+BA.NumberToString(mostCurrent._info._sessionid)+"&file="+_res+"&ty=2";
_job._poststring(mostCurrent._info._requrl+"setnews.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_sql));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Second step of a picture edit: it sends the update fields plus the file name and ty=2. The job
 * name update routes the reply to case 4, which resets _update on success.
 */
public static String _updatenewswithfile(String _res) throws Exception{
com.calderex.soft.httpjob _job = null;
String _mata = "";
String _idnews = "";
String _status = "";
String _sql = "";
_job = new com.calderex.soft.httpjob();
_job._initialize(processBA,"update",setnews.getObject());
_mata = mostCurrent._txttitlepic.getText();
_idnews = BA.NumberToString(_newsid);
_status = BA.NumberToString(_top);
_sql = "title="+URLEncoder.encode(_mata,"UTF-8")+"&id="+_idnews+"&status="+_status+"&action=updatenewsv2&usid="+BA.NumberToString(mostCurrent._info._sessionid)+"&file="+_res+"&ty=2";
_job._poststring(mostCurrent._info._requrl+"setnews.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_sql));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
