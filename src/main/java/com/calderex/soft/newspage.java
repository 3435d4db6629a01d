/*
 * Shows a school's news feed as an Android screen driven by the B4A runtime. The lifecycle methods
 * build a BA context once the first layout pass gives the root view a size, then raise
 * activity_create, which posts a "fullnews1" request through an httpjob. The reply reaches
 * _jobdone, which decodes it, keeps the parsed JSON array in _newslist and adds one
 * "newspagepanel" row per item to a scroll view, stacking rows with the static _top offset. Row,
 * edit and delete clicks find their item by matching a view tag against each "id" in _newslist,
 * and a row click opens a detail layout and sets _viewmode to 2 so that Back closes it. Add and
 * edit actions pass values to the setnews screen through its fields, and a confirmed delete posts
 * a "deletenews" job whose success reply also removes the row from the local news table and
 * reloads the feed.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.scond;
import b4a.util.BClipboard;

import java.lang.ref.WeakReference;

public class newspage extends Activity implements B4AActivity{
	/**
	 * The live instance; set in onCreate and onResume, cleared in onPause unless dontPause is set,
	 * and read by every static event handler below to reach the views.
	 */
	public static newspage mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; onCreate resets it to
	 * false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and kept across instances; it dispatches events and
	 * hooks to the subs of this class.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it and keep one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the activity marked active and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
public Common __c = null;
/**
 * Vertical offset in pixels where the next news row is placed inside the scroll panel; it grows by
 * each row's height plus 5dip and is reset when a refresh clears the list.
 */
public static int _top = 0;
/**
 * Both database handles open the same internal file syma2.db; each is opened lazily on first use
 * and then kept for the process.
 */
public static SQL _writedb = null;
public static SQL _readdb = null;
public static int _processcounter = 0;
/**
 * 1 while the list is shown, 2 while a single news item's detail view is open; _activity_keypress
 * reads it to decide what Back does.
 */
public static int _viewmode = 0;
/**
 * Body of the news item last opened in the detail view; the copy button puts this text on the
 * clipboard.
 */
public static String _newstext = "";
/**
 * Id of the item the user last confirmed for deletion, kept so _jobdone can remove the same id
 * from the local table when the server confirms.
 */
public static int _selectednewsid = 0;
public ImageViewWrapper _imgadd = null;
public ImageViewWrapper _imgnews = null;
public ImageViewWrapper _imgpicnews = null;
public LabelWrapper _label1 = null;
public PanelWrapper _panel1 = null;
public ScrollViewWrapper _scrlnewspage = null;
public ButtonWrapper _btnedite = null;
public LabelWrapper _lblnews = null;
public LabelWrapper _lbltitle = null;
public PanelWrapper _pnlnewspage = null;
public SQL.CursorWrapper _newscursor = null;
public LabelWrapper _lbldate = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _label7 = null;
public LabelWrapper _lbldateview = null;
public LabelWrapper _lblspare = null;
public LabelWrapper _lbltitleview = null;
public LabelWrapper _lbltypeview = null;
public PanelWrapper _pnlnewsview = null;
public ImageViewWrapper _imgpicview = null;
public httpjob _fetchjob = null;
public LabelWrapper _lbln = null;
public LabelWrapper _lblnpic = null;
public PanelWrapper _pnlnewspage1 = null;
public ButtonWrapper _btndelete = null;
public LabelWrapper _lbltop = null;
public httpjob _deletejob = null;
/**
 * Parsed JSON array from the last fullnews1 reply; each element is a map with keys such as id,
 * title, news, date, status, type and picaddress, and every click handler searches it by id.
 */
public List _newslist = null;
public LabelWrapper _lblup = null;
public ScrollViewWrapper _scvnewsviews = null;
public PanelWrapper _pnl1_newsviewtop = null;
public PanelWrapper _pnl1_newspagetop = null;
public ImageViewWrapper _imgcancel = null;
public ButtonWrapper _btnsave = null;
public ButtonWrapper _btncopy = null;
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
public setquestion _setquestion = null;
public setquiz _setquiz = null;
public studentquiz _studentquiz = null;
public teacherbookstudy _teacherbookstudy = null;
public techeratd _techeratd = null;
public uploadservice _uploadservice = null;
public viewweb _viewweb = null;
/**
 * State machine for the add button: state 0 reveals and slides the two add labels, then
 * Common.Sleep suspends it and the runtime resumes it in state 1 after 500 ms.
 */
public static class ResumableSub_imgadd_Click extends BA.ResumableSub {
public ResumableSub_imgadd_Click(newspage parent) {
this.parent = parent;
}
newspage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// Labels are made visible before they move so the slide is seen from their start position, which
// is under imgAdd.
mostCurrent._lbln.setVisible(true);
mostCurrent._lblnpic.setVisible(true);
// slide both add-buttons up above imgAdd
mostCurrent._lblnpic.SetLayoutAnimated((int) (500),mostCurrent._imgadd.getLeft(),(int) (mostCurrent._imgadd.getTop()-mostCurrent._lblnpic.getHeight()*2-Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),mostCurrent._imgadd.getWidth(),mostCurrent._imgadd.getHeight());
// Target tops stack the labels above imgAdd with gaps of 2% of screen height. For example, with
// imgAdd at top 1000 px, label height 100 px and a 2000 px screen, lblNPic goes to 1000 - 200 - 80
// = 720 and lblN to 1000 - 100 - 40 = 860.
mostCurrent._lbln.SetLayoutAnimated((int) (500),mostCurrent._imgadd.getLeft(),(int) (mostCurrent._imgadd.getTop()-mostCurrent._lblnpic.getHeight()-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._imgadd.getWidth(),mostCurrent._imgadd.getHeight());
mostCurrent._imgadd.SetVisibleAnimated((int) (500),false);
mostCurrent._imgcancel.SetVisibleAnimated((int) (500),true);
// Sleep registers this object to be resumed after the 500 ms animation; the return after it ends
// this call so that the runtime can continue later.
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 1;
return;
case 1:
this.state = -1;
;
if (true) break;

}
}
}
}
/**
 * Reverse of the add animation: slides both labels back onto imgAdd's frame, swaps the cancel icon
 * for the add icon, and hides the labels only once the slide has ended.
 */
public static class ResumableSub_imgcancel_Click extends BA.ResumableSub {
public ResumableSub_imgcancel_Click(newspage parent) {
this.parent = parent;
}
newspage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// slide both add-buttons back under imgAdd
mostCurrent._lblnpic.SetLayoutAnimated((int) (500),mostCurrent._imgadd.getLeft(),mostCurrent._imgadd.getTop(),mostCurrent._imgadd.getWidth(),mostCurrent._imgadd.getHeight());
// Both labels take imgAdd's exact frame, so once hidden they sit under it ready for the next
// reveal.
mostCurrent._lbln.SetLayoutAnimated((int) (500),mostCurrent._imgadd.getLeft(),mostCurrent._imgadd.getTop(),mostCurrent._imgadd.getWidth(),mostCurrent._imgadd.getHeight());
mostCurrent._imgadd.SetVisibleAnimated((int) (500),true);
mostCurrent._imgcancel.SetVisibleAnimated((int) (500),false);
// Waiting the full 500 ms before hiding keeps the labels visible while they slide back.
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 1;
return;
case 1:
this.state = -1;
// Runs on resume after Sleep, so the labels disappear only after the animation has finished.
mostCurrent._lbln.setVisible(false);
mostCurrent._lblnpic.setVisible(false);
if (true) break;

}
}
}
}
/**
 * Sets this as mostCurrent, makes the process-wide BA on the first creation, installs an empty
 * BALayout as content, and defers all B4A setup to afterFirstLayout through the WaitForLayout
 * poller.
 */
@Override
 public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
		// processBA is null only for the first instance in the process; later instances reuse it
		// and instead finish any older instance kept in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.newspage");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and the check against this avoids
			// finishing the instance being created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (newspage).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The title feature has to be requested before setContentView below, or Android
        	// rejects the request.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Cleared so nothing reaches the previous instance's BA until afterFirstLayout stores a
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poller is posted here only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

 }
	/**
	 * Re-posts itself every 5 ms until the root layout has a non-zero width, then fixes the
	 * layout's size to the measured values and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Width 0 means Android has not yet laid out the content view, so the layout sizes
			// would be unknown to the event code.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the measured size into the layout params keeps the layout at the size first
			// measured.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA around the layout, runs process and activity globals, then raises
	 * activity_create and activity_resume in that order; it stops early if another instance has
	 * become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// This BA owns the views created by LoadLayout in the event subs, while processBA is
		// shared by all instances.
		activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.newspage");
		
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before this instance's layouts are loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only when running in the runtime's shell mode: the CREATE event hands the objects over
        // and the activity wrapper is initialized again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2((Object)null, true, "SHELL", false);
			processBA.raiseEvent2((Object)null, true, "CREATE", true, "com.calderex.soft.newspage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first because activity globals and activity_create can read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (newspage) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is true only for the first creation in this process, then cleared below.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create, since mostCurrent can change during that event;
		// resume is raised only for the still-current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (newspage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so items added during
        // activity_create take effect.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }


    }
	/**
	 * Collects menu items added by the event code; onCreateOptionsMenu turns them into real menu
	 * entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when activity_actionbarhomeclick exists, lets an
	 * onCreateOptionsMenu hook take over, and otherwise adds each collected item with its icon and
	 * click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Reflection is used because ActionBar exists only from API 11; any failure is printed
            // and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no collected items it returns false, so no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Items flagged addToBar are passed 1 for setShowAsAction; failures on
                        // older APIs are only printed.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with the runtime's culture, so the raised event is
            // "<name>_click" in lower case.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 // An item id of 16908332 raises activity_actionbarhomeclick and is consumed; any other
		 // item falls through to the default handling.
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
       // The event is raised only when the sub exists, so focus changes cost nothing when it is
       // not handled.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item's title as sender, and always reports the click as
	 * handled.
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
    public static Class<?> getObject() {
		return newspage.class;
	}
	/**
	 * Cached lookups: null means not checked yet, so subExists runs only on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Order of handling: an onkeydown hook, then activity_keypress if that sub exists, then the
	 * default Activity behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is posted to the handler and reported as handled at once;
			// the keypress event then runs on a later message.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the event now, so its answer decides whether the key is consumed.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and turns its result into consume or not; when the event returns
	 * false for Back, it finishes the activity itself.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result is treated like true, so the key is consumed.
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
		// Same rule as key down: activity_keyup returning true or null consumes the key.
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
		// Stores the new intent so a later getIntent call returns it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Dismisses any open message box, raises activity_pause with isFinishing as the user-closed
     * flag and, unless dontPause is set, marks the activity paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause happens before afterFirstLayout ran, so there is
        // nothing to notify.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (newspage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (newspage) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the event was raised but the activity stays marked as active and current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when not finishing, so a new instance created later can finish this one in
        // onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is not finished again by a new onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * Makes this instance current again and, when the BA exists, posts a ResumeMessage so
     * activity_resume runs after onResume has returned.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when the instance was replaced or paused between posting and
			// running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (newspage) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded to the runtime first, then to any onactivityresult hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub of this class, which makes new view wrappers and resets the
     * per-activity state.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	/**
	 * Raises activity_permissionresult once per permission, pairing each name with whether its
	 * grant result is 0, which Android uses for granted.
	 */
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
    /**
     * Invokes initializeProcessGlobals on the package's main class by reflection; any failure
     * there is rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
    	try {
    		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);    		
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    	}
    	
    }
/**
 * Loads the "newspage" layout, styles it from the info module's colour, hides the add button for
 * lower user types, opens the write database, then asks the server for the full news list; the
 * reply is handled by _jobdone under the job name "fullnews1".
 */
public static String _activity_create(boolean _firsttime) throws Exception{
String _payload = "";
mostCurrent._activity.LoadLayout("newspage",mostCurrent.activityBA);
mostCurrent._pnl1_newspagetop.setColor(mostCurrent._info._col);
mostCurrent._lbln.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (180),(int) (0),(int) (0)).getObject());
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
// Shows the character 0xE863 in the Material Icons typeface on the refresh label, which triggers
// _lblup_click.
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xe863)))));
mostCurrent._lblup.setTextSize((float) (24));
mostCurrent._lblnpic.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (180),(int) (0),(int) (0)).getObject());
// Initialized here so the click handlers can search the list before any reply has arrived.
mostCurrent._newslist.Initialize();
// imgAdd stays hidden when _info._usertype is below 3.
if (mostCurrent._info._usertype<3) { 
mostCurrent._imgadd.setVisible(false);};
// _writedb is kept across activity creations, so it is opened only when a previous creation has
// not already done it.
if (_writedb.IsInitialized()==false) { 
_writedb.Initialize(File.getDirInternal(),"syma2.db",true);};
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
// Passing this class as target makes the job's completion arrive in _jobdone; the job name tells
// the reply apart from delete and download jobs.
mostCurrent._fetchjob._initialize(processBA,"fullnews1",newspage.getObject());
// Request fields are school and action, and info's _encoderequest encodes them before posting to
// schoolpage.php under the request base URL.
_payload = "school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=fullnews1";
mostCurrent._fetchjob._poststring(mostCurrent._info._requrl+"schoolpage.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_payload));
// The dialog stays up until _jobdone hides it, whether the job succeeds or fails.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اخبار..."));
 } else {
// With no connection no job is posted, so the list stays empty apart from this toast.
mostCurrent._info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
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
 * Returns true to consume Back while the detail view is open; otherwise Back finishes the activity
 * and false is returned, and every other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// in detail view, Back returns to the list instead of closing
if (_viewmode==2) { 
mostCurrent._pnlnewsview.RemoveView();
mostCurrent._pnlnewspage1.setVisible(true);
_viewmode = (int) (1);
if (true) return true;
 }else {
// Any Back outside the detail view closes this screen.
mostCurrent._activity.Finish();
 };
 };
return false;
}
/**
 * Copies _newstext, which is empty until a detail view has been opened since the globals ran.
 */
public static String  _btncopy_click() throws Exception{
BClipboard _clipboard = null;
_clipboard = new BClipboard();
_clipboard.setText(mostCurrent.activityBA,_newstext);
mostCurrent._info._showtoast(mostCurrent.activityBA,"متن در حافظه کلیپ بورد کپی شد",false);
return "";
}
/**
 * Requires a connection, asks for confirmation with a modal dialog, and on Yes posts a
 * deletenewsv2 request for the id stored in the pressed button's tag; _jobdone finishes the
 * delete.
 */
public static String  _btndelete_click() throws Exception{
int _response = 0;
ButtonWrapper _b = null;
String _payload = "";
// Returns before the dialog when offline, so nothing is sent and _selectednewsid is unchanged.
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)==false) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"خطا در اتصال به اینترنت",false);
if (true) return "";
 };
_response = 0;
// Msgbox2 blocks until the user answers; only the positive button continues.
_response = Common.Msgbox2(BA.ObjectToCharSequence("آیا مایل هستید این خبر را پاک کنید"),BA.ObjectToCharSequence("پاک کردن"),"بله","","خیر",(Bitmap) Common.Null,mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
_b = new ButtonWrapper();
// The sender is the delete button of the pressed row, whose tag holds the row's news id.
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// Kept for _jobdone, which needs the id again when the server confirms.
_selectednewsid = (int) (BA.ObjectToNumber(_b.getTag()));
mostCurrent._deletejob._initialize(processBA,"deletenews",newspage.getObject());
// The session id from the info module is sent with the id being deleted.
_payload = "id="+BA.ObjectToString(_b.getTag())+"&action=deletenewsv2&usid="+BA.NumberToString(mostCurrent._info._sessionid);
mostCurrent._deletejob._poststring(mostCurrent._info._requrl+"schoolpage.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_payload));
 };
return "";
}
/**
 * Finds the _newslist entry whose id equals the pressed edit button's tag and passes its title,
 * body, picture address, type and status to the setnews screen with _update set to 1.
 */
public static String  _btnedite_click() throws Exception{
ButtonWrapper _b = null;
Map _tmpmap = null;
int _i = 0;
_b = new ButtonWrapper();
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_tmpmap = new Map();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._newslist.getSize()-1);
// Counts from 0 to size - 1, so an empty list runs no iterations and nothing opens.
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_tmpmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._newslist.Get(_i)));
// Uses equals on the stored id and the tag, so they must be equal objects of the same type for a
// match.
if ((_tmpmap.Get((Object)("id"))).equals(_b.getTag())) { 
// open the editor prefilled with this news item
Common.StartActivity(processBA,(Object)(mostCurrent._setnews.getObject()));
// Update 1 marks an edit; the add paths set 0 in _imgnews_click and _imgpicnews_click.
mostCurrent._setnews._update = (int) (1);
mostCurrent._setnews._newsid = (int) (BA.ObjectToNumber(_b.getTag()));
mostCurrent._setnews._newstitle = BA.ObjectToString(_tmpmap.Get((Object)("title")));
mostCurrent._setnews._newsbody = BA.ObjectToString(_tmpmap.Get((Object)("news")));
mostCurrent._setnews._newsimageurl = BA.ObjectToString(_tmpmap.Get((Object)("picaddress")));
mostCurrent._setnews._newstype = (int) (BA.ObjectToNumber(_tmpmap.Get((Object)("type"))));
mostCurrent._setnews._top = (int) (BA.ObjectToNumber(_tmpmap.Get((Object)("status"))));
 };
 }
};
return "";
}
/**
 * Saves the picture currently shown in the detail view as a PNG named after the item's title in
 * the syma folder of external storage.
 */
public static String  _btnsave_click() throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
File.OutputStreamWrapper _ostream = null;
// Folder and file name are fixed here and checked below before any file is opened.
String _dir = File.getDirRootExternal()+"/syma";
String _filename = BA.ObjectToString(mostCurrent._lbltitleview.getText())+".png";
// When the title resolves to a path outside the syma folder, such as one containing "../", the
// method returns without writing anything.
if (!isInsideFolder(_dir,_filename)) { 
return "";
 };
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.setObject((Bitmap)(mostCurrent._imgpicview.getBitmap()));
_ostream = new File.OutputStreamWrapper();
// Only the upload screens (sethomework, chat) made the syma folder; a reader who never used them has none yet.
File.MakeDir(File.getDirRootExternal(),"syma");
// Append is false, so a file with the same title is overwritten.
_ostream.setObject((java.io.OutputStream)(File.OpenOutput(_dir,_filename,false).getObject()));
// The finally block closes the stream even if compressing the bitmap throws.
try {
_bmp.WriteToStream((java.io.OutputStream)(_ostream.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
mostCurrent._info._showtoast(mostCurrent.activityBA,"فایل در پوشه syma در حافظه داخلی ذخیره شد",true);
} finally {
_ostream.Close();
}
return "";
}
/**
 * Builds list rows from the local news table instead of the server reply, using the same row
 * layout, tags and positioning as _jobdone.
 */
public static String  _fillnewslist() throws Exception{
int _i = 0;
PanelWrapper _pnltmp = null;
PersianDate _pd = null;
String _d = "";
String _tmpdate = "";
// _readdb opens the same syma2.db file as _writedb, lazily on first use.
if (_readdb.IsInitialized()==false) { 
_readdb.Initialize(File.getDirInternal(),"syma2.db",true);
 };
// Only id, title, news, date and status are read, so rows built here carry no type or picture
// address.
mostCurrent._newscursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _readdb.ExecQuery("SELECT id,title,news,date,status FROM news"));
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._newscursor.getRowCount()-1);
// One pass per cursor row; an empty table adds no rows and leaves the scroll height unchanged.
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
mostCurrent._newscursor.setPosition(_i);
_pnltmp = new PanelWrapper();
_pnltmp.Initialize(mostCurrent.activityBA,"");
// LoadLayout rebinds the named view fields such as _lbltitle, _lblnews, _lbldate, _lbltop,
// _pnlnewspage, _btnedite and _btndelete to this new row's views, so the settings that follow
// apply to this row only.
_pnltmp.LoadLayout("newspagepanel",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._newscursor.GetString("title")));
// The body is left blank when the stored text is the literal string "null".
if ((mostCurrent._newscursor.GetString("news")).equals("null") == false) { 
mostCurrent._lblnews.setText(BA.ObjectToCharSequence(mostCurrent._newscursor.GetString("news")));
 };
// Status 1 shows the row's top badge.
if (mostCurrent._newscursor.GetInt("status")==1) { 
mostCurrent._lbltop.setVisible(true);
 };
_pd = new PersianDate();
// Characters 0 to 3 give the year, 5 to 6 the month and 8 to 9 the day; each goes through
// Double.parseDouble and is truncated to int before PersianDate formats it with "/". A value
// shorter than ten characters makes substring throw.
_d = mostCurrent._newscursor.GetString("date");
// date is stored as yyyy-mm-dd
_tmpdate = _pd.getDate((int) (Double.parseDouble(_d.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_d.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_d.substring((int) (8),(int) (10)))),"/");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_tmpdate));
// The same id goes on the row panel and both buttons, so any of the three click handlers can find
// the item again.
mostCurrent._pnlnewspage.setTag((Object)(mostCurrent._newscursor.GetInt("id")));
mostCurrent._btnedite.setTag((Object)(mostCurrent._newscursor.GetInt("id")));
mostCurrent._btndelete.setTag((Object)(mostCurrent._newscursor.GetInt("id")));
// Only user types 3 and 4 see the edit and delete buttons; for all others they keep their layout
// visibility.
if (mostCurrent._info._usertype==3) { 
mostCurrent._btnedite.setVisible(true);
mostCurrent._btndelete.setVisible(true);
 }else if(mostCurrent._info._usertype==4) { 
mostCurrent._btnedite.setVisible(true);
mostCurrent._btndelete.setVisible(true);
 };
// Each row is added at the current _top with full width and a height of 100% of the screen; its
// real spacing comes from the _top step below.
mostCurrent._scrlnewspage.getPanel().AddView((android.view.View)(_pnltmp.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// For example, with a row panel 300 px high and 5dip equal to 10 px, rows land at 0, 310 and 620
// and the inner panel grows to 930.
_top = (int) (_top+mostCurrent._pnlnewspage.getHeight()+Common.DipToCurrent((int) (5)));
mostCurrent._scrlnewspage.getPanel().setHeight(_top);
 }
};
return "";
}
/**
 * Runs on each activity creation before activity_create: makes new wrappers for all views and jobs
 * and resets _top, _viewmode, _selectednewsid and _newstext.
 */
public static String  _globals() throws Exception{
mostCurrent._imgadd = new ImageViewWrapper();
mostCurrent._imgnews = new ImageViewWrapper();
mostCurrent._imgpicnews = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._scrlnewspage = new ScrollViewWrapper();
mostCurrent._btnedite = new ButtonWrapper();
mostCurrent._lblnews = new LabelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._pnlnewspage = new PanelWrapper();
// Resetting the offset here means a new instance stacks its rows from the top again.
_top = (int) (0);
mostCurrent._newscursor = new SQL.CursorWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._lbldateview = new LabelWrapper();
mostCurrent._lblspare = new LabelWrapper();
mostCurrent._lbltitleview = new LabelWrapper();
mostCurrent._lbltypeview = new LabelWrapper();
mostCurrent._pnlnewsview = new PanelWrapper();
// 1 = list view, 2 = detail view
_viewmode = (int) (1);
// Resets to list mode, so Back in a new instance closes the screen unless a detail view is opened.
mostCurrent._imgpicview = new ImageViewWrapper();
mostCurrent._fetchjob = new httpjob();
mostCurrent._lbln = new LabelWrapper();
mostCurrent._lblnpic = new LabelWrapper();
mostCurrent._pnlnewspage1 = new PanelWrapper();
mostCurrent._btndelete = new ButtonWrapper();
mostCurrent._lbltop = new LabelWrapper();
mostCurrent._deletejob = new httpjob();
_selectednewsid = 0;
mostCurrent._newslist = new List();
mostCurrent._lblup = new LabelWrapper();
mostCurrent._scvnewsviews = new ScrollViewWrapper();
mostCurrent._pnl1_newsviewtop = new PanelWrapper();
mostCurrent._pnl1_newspagetop = new PanelWrapper();
mostCurrent._imgcancel = new ImageViewWrapper();
mostCurrent._btnsave = new ButtonWrapper();
mostCurrent._btncopy = new ButtonWrapper();
_newstext = "";
return "";
}
/**
 * Runs the add animation as a resumable sub; the state machine reaches views through mostCurrent,
 * so no parent is passed.
 */
public static void  _imgadd_click() throws Exception{
ResumableSub_imgadd_Click rsub = new ResumableSub_imgadd_Click(null);
rsub.resume(processBA, null);
}
public static void  _imgcancel_click() throws Exception{
ResumableSub_imgcancel_Click rsub = new ResumableSub_imgcancel_Click(null);
rsub.resume(processBA, null);
}
/**
 * Opens setnews for a new text item (type 1); _update 0 marks it as an add rather than an edit.
 */
public static String  _imgnews_click() throws Exception{
mostCurrent._setnews._update = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._setnews.getObject()));
mostCurrent._setnews._newstype = (int) (1);
return "";
}
/**
 * Same as _imgnews_click but for a picture item (type 2).
 */
public static String  _imgpicnews_click() throws Exception{
mostCurrent._setnews._update = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._setnews.getObject()));
mostCurrent._setnews._newstype = (int) (2);
return "";
}
/**
 * Handles all three job kinds: "download" shows a fetched picture, "fullnews1" rebuilds the list,
 * and "deletenews" confirms a deletion. A failed job of any kind only shows an error box.
 */
public static String  _jobdone(httpjob _job1) throws Exception{
String _response = "";
JSONParser _jp = null;
int _i = 0;
Map _tmpmap = null;
int _newsid = 0;
String _title = "";
String _news = "";
int _status = 0;
int _newstype = 0;
String _imgurl = "";
PanelWrapper _pnltmp = null;
PersianDate _pd = null;
String _d = "";
String _tmpdate = "";
CanvasWrapper.BitmapWrapper _bitmap1 = null;
// Hidden first because both the list request and the picture download show a progress dialog.
Common.ProgressDialogHide();
if (_job1._success==true) { 
// A download reply is a bitmap, so it skips the text decoding used by the other jobs.
if ((_job1._jobname).equals("download")) { 
_bitmap1 = _job1._getbitmap();
mostCurrent._imgpicview.setBitmap((Bitmap)(_bitmap1.getObject()));
mostCurrent._imgpicview.setVisible(true);
// The picture replaces the text scroll view in the detail layout.
mostCurrent._scvnewsviews.setVisible(false);
 }else {
_response = _job1._getstring().trim();
Common.LogImpl("215400973",_response.trim(),0);
// The reply is trimmed and then decoded by info's _decoderesponse before it is parsed.
_response = mostCurrent._info._decoderesponse(mostCurrent.activityBA,_response.trim());
// Maps the job name to 0 for "fullnews1" and 1 for "deletenews"; any other name matches neither
// case.
switch (BA.switchObjectToInt(_job1._jobname,"fullnews1","deletenews")) {
case 0: {
// A refresh starts from an empty panel: views, list and offset are all cleared so rows from the
// earlier reply are not kept.
if (mostCurrent._scrlnewspage.getPanel().getNumberOfViews()>0) { 
mostCurrent._scrlnewspage.getPanel().RemoveAllViews();
mostCurrent._newslist.Clear();
_top = (int) (0);
mostCurrent._scrlnewspage.getPanel().setHeight((int) (0));
 };
Common.LogImpl("215400986","Back from Job:"+_job1._jobname,0);
Common.LogImpl("215400987","Response from server: "+_response,0);
_jp = new JSONParser();
_jp.Initialize(_response);
// The reply must be a JSON array at its top level; each element becomes one row below.
mostCurrent._newslist = _jp.NextArray();
// An empty array leaves the panel empty and only shows a toast.
if (mostCurrent._newslist.getSize()==0) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"اخبار جدیدی موجود نیست",true);
 }else {
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._newslist.getSize()-1);
_i = (int) (0) ;
// One pass per array element; the loop index runs from 0 to size - 1.
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30) ;_i = ((int)(0 + _i + step30))) {
_tmpmap = new Map();
_tmpmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._newslist.Get(_i)));
_newsid = (int) (BA.ObjectToNumber(_tmpmap.Get((Object)("id"))));
_title = BA.ObjectToString(_tmpmap.Get((Object)("title")));
_news = BA.ObjectToString(_tmpmap.Get((Object)("news")));
_d = BA.ObjectToString(_tmpmap.Get((Object)("date")));
_status = (int) (BA.ObjectToNumber(_tmpmap.Get((Object)("status"))));
_newstype = (int) (BA.ObjectToNumber(_tmpmap.Get((Object)("type"))));
_imgurl = BA.ObjectToString(_tmpmap.Get((Object)("pic")));
_pnltmp = new PanelWrapper();
_pnltmp.Initialize(mostCurrent.activityBA,"");
// As in _fillnewslist, loading the row layout points the row view fields at this new row before
// they are styled and filled.
_pnltmp.LoadLayout("newspagepanel",mostCurrent.activityBA);
// Row background is white at alpha 150 with radius 10 and a 2dip border in info's colour.
mostCurrent._pnlnewspage.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)),(int) (10),(int) (Common.DipToCurrent((int) (2))),mostCurrent._info._col).getObject());
mostCurrent._lbltop.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Red,(int) (180),(int) (0),(int) (0)).getObject());
mostCurrent._btndelete.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Red,(int) (5),(int) (0),(int) (0)).getObject());
mostCurrent._btnedite.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
// text news shows a two-line preview
if (_newstype==1) { 
// Only text items get a body preview; picture items keep the layout's default text.
mostCurrent._lblnews.setText(BA.ObjectToCharSequence(_tmpmap.Get((Object)("news"))));
// Limits the preview to two lines with a trailing ellipsis through the limittext method below.
_limittext(mostCurrent._lblnews);
 };
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_tmpmap.Get((Object)("title"))));
_news = BA.ObjectToString(_tmpmap.Get((Object)("news")));
// Status 1 shows the red top badge on this row.
if ((int) (BA.ObjectToNumber(_tmpmap.Get((Object)("status"))))==1) { 
mostCurrent._lbltop.setVisible(true);
 };
_pd = new PersianDate();
_d = BA.ObjectToString(_tmpmap.Get((Object)("date")));
// Same fixed-position yyyy-mm-dd parsing as in _fillnewslist, producing a Persian date joined with
// "/".
_tmpdate = _pd.getDate((int) (Double.parseDouble(_d.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_d.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_d.substring((int) (8),(int) (10)))),"/");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_tmpdate));
// The tag is the map's own id value, which is the object the click handlers later compare with
// equals.
mostCurrent._pnlnewspage.setTag(_tmpmap.Get((Object)("id")));
mostCurrent._btnedite.setTag(_tmpmap.Get((Object)("id")));
mostCurrent._btndelete.setTag(_tmpmap.Get((Object)("id")));
// Edit and delete appear only for user types 3 and 4.
if (mostCurrent._info._usertype==3) { 
mostCurrent._btnedite.setVisible(true);
mostCurrent._btndelete.setVisible(true);
 }else if(mostCurrent._info._usertype==4) { 
mostCurrent._btnedite.setVisible(true);
mostCurrent._btndelete.setVisible(true);
 };
// Rows stack at _top in array order, so the first element is at the top.
mostCurrent._scrlnewspage.getPanel().AddView((android.view.View)(_pnltmp.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Each step adds the row panel's height plus 5dip, as in _fillnewslist.
_top = (int) (_top+mostCurrent._pnlnewspage.getHeight()+Common.DipToCurrent((int) (5)));
// An extra 1.5% of screen height under the last row leaves a margin at the bottom of the scroll
// panel.
mostCurrent._scrlnewspage.getPanel().setHeight((int) (_top+Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));
 }
;
 };
 };
 break; }
case 1: {
// The decoded reply must be the number 1 for success; any other number shows a server error toast
// and keeps the row.
if ((int) (Double.parseDouble(_response))==1) { 
mostCurrent._info._showtoast(mostCurrent.activityBA,"حذف شد",true);
// Removes the same id from the local table, using the id saved when the user confirmed.
_writedb.ExecNonQuery("DELETE FROM news WHERE id="+BA.NumberToString(_selectednewsid));
// Asks the server for the list again; the fullnews1 reply then clears and rebuilds the rows.
_reloadnewspage();
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"مشکلی در سرور",true);
 };
 break; }
}
;
 };
 }else {
// Shown for any failed job, including a failed picture download.
Common.Msgbox(BA.ObjectToCharSequence("مشکلی در ارتباط با سرور،لطفا بعدا تلاش کنید\n"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Opens setnews for a text item; unlike _imgnews_click it leaves setnews's _update value as it is.
 */
public static String  _lbln_click() throws Exception{
mostCurrent._setnews._newstype = (int) (1);
Common.StartActivity(processBA,(Object)(mostCurrent._setnews.getObject()));
return "";
}
public static String  _lblnpic_click() throws Exception{
mostCurrent._setnews._newstype = (int) (2);
Common.StartActivity(processBA,(Object)(mostCurrent._setnews.getObject()));
return "";
}
/**
 * Refresh button: posts the same fullnews1 request as activity_create, and _jobdone replaces the
 * current rows with the reply.
 */
public static String  _lblup_click() throws Exception{
String _payload = "";
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent._fetchjob._initialize(processBA,"fullnews1",newspage.getObject());
_payload = "school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=fullnews1";
mostCurrent._fetchjob._poststring(mostCurrent._info._requrl+"schoolpage.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_payload));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اخبار..."));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
return "";
}
/**
 * Calls this activity's limittext(TextView, int) with 2 lines; it needs the current activity as
 * the JavaObject context because the method lives on this class.
 */
public static String  _limittext(LabelWrapper _lblnews1) throws Exception{
JavaObject _jo = null;
// calls limittext(TextView, int) below by reflection
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("limittext",new Object[]{_lblnews1.getObject(),(Object)(2)});
return "";
}
/**
 * Opens the detail view for the tapped row: hides the list, finds the item by the panel's tag and
 * loads "panelnewsview" on top of the activity, filled according to the item's type.
 */
public static String  _pnlnewspage_click() throws Exception{
PanelWrapper _pnltmp = null;
int _i = 0;
Map _tmpmap = null;
LabelWrapper _l = null;
int _newstype = 0;
String _imgurl = "";
httpjob _djob = null;
PersianDate _pd = null;
String _d = "";
String _tmpdate = "";
// Set first so Back removes the detail panel even if no item matches the tag.
_viewmode = (int) (2);
mostCurrent._pnlnewspage1.setVisible(false);
_pnltmp = new PanelWrapper();
// The sender is the tapped row panel, whose tag holds the item's id.
_pnltmp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_newstext = "";
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._newslist.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))) {
_tmpmap = new Map();
_tmpmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._newslist.Get(_i)));
// On a match the detail layout is loaded; without a match the list stays hidden and no detail view
// is added.
if ((_tmpmap.Get((Object)("id"))).equals(_pnltmp.getTag())) { 
// Loading onto the activity adds the detail panel above the hidden list; _activity_keypress
// removes it again on Back.
mostCurrent._activity.LoadLayout("panelnewsview",mostCurrent.activityBA);
mostCurrent._label2.setTextColor(mostCurrent._info._dx);
mostCurrent._label6.setTextColor(mostCurrent._info._dx);
mostCurrent._label7.setTextColor(mostCurrent._info._dx);
mostCurrent._lbltitleview.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (5),(int) (Common.DipToCurrent((int) (2))),mostCurrent._info._col).getObject());
mostCurrent._lbltypeview.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (5),(int) (Common.DipToCurrent((int) (2))),mostCurrent._info._col).getObject());
mostCurrent._lbldateview.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (5),(int) (Common.DipToCurrent((int) (2))),mostCurrent._info._col).getObject());
mostCurrent._pnl1_newsviewtop.setColor(mostCurrent._info._col);
mostCurrent._scvnewsviews.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (5),(int) (Common.DipToCurrent((int) (2))),mostCurrent._info._col).getObject());
mostCurrent._lbltitleview.setText(BA.ObjectToCharSequence(_tmpmap.Get((Object)("title"))));
// Stored for the copy button; it is cleared to an empty string before the search.
_newstext = BA.ObjectToString(_tmpmap.Get((Object)("news")));
_pd = new PersianDate();
_d = BA.ObjectToString(_tmpmap.Get((Object)("date")));
_tmpdate = _pd.getDate((int) (Double.parseDouble(_d.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_d.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_d.substring((int) (8),(int) (10)))),"/");
mostCurrent._lbldateview.setText(BA.ObjectToCharSequence(_tmpdate));
_newstype = (int) (BA.ObjectToNumber(_tmpmap.Get((Object)("type"))));
// 1 = text news, 2 = picture news
if (_newstype==1) { 
// Text items hide the save button and show the body in a label built in code inside the detail
// scroll view.
mostCurrent._lbltypeview.setText(BA.ObjectToCharSequence("متنی"));
mostCurrent._btnsave.setVisible(false);
// A right-aligned, multi-line label with the app's font asset holds the trimmed body.
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setGravity(Gravity.RIGHT);
_l.setSingleLine(false);
_l.setTextColor(Colors.Black);
_l.setTextSize((float) (14));
_l.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_l.setText(BA.ObjectToCharSequence(_tmpmap.Get((Object)("news"))));
_l.setText(BA.ObjectToCharSequence(_l.getText().trim()));
_l.setPadding(new int[]{(int) (10),(int) (10),(int) (10),(int) (0)});
// Added with a height of 1% of the screen first; its real height is set below once the text can be
// measured at the scroll view's width.
mostCurrent._scvnewsviews.getPanel().AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),mostCurrent._scvnewsviews.getWidth(),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Height is the measured multi-line text height plus 1% of the screen, and the inner panel takes
// the same height so the whole text can scroll.
_l.setHeight((int) (new StringUtils().MeasureMultilineTextHeight((TextView)(_l.getObject()),BA.ObjectToCharSequence(_l.getText()))+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._scvnewsviews.getPanel().setHeight(_l.getHeight());
mostCurrent._scvnewsviews.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (2),(int) (Common.DipToCurrent((int) (2))),mostCurrent._info._col).getObject());
mostCurrent._scvnewsviews.getPanel().setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,Colors.Transparent,(int) (0),(int) (0),(int) (0)).getObject());
 };
// Picture items show the image view and save button, and fetch the image from picaddress.
if (_newstype==2) { 
mostCurrent._imgpicview.setVisible(true);
mostCurrent._lbltypeview.setText(BA.ObjectToCharSequence("تصویری"));
mostCurrent._btnsave.setVisible(true);
mostCurrent._btnsave.setBackground(mostCurrent._info._createcolor1(mostCurrent.activityBA,mostCurrent._info._col,(int) (5),(int) (0),(int) (0)).getObject());
_imgurl = BA.ObjectToString(_tmpmap.Get((Object)("picaddress")));
// Addresses of five characters or fewer are skipped, so no download starts and the image view
// stays empty.
if (_imgurl.length()>5) { 
_djob = new httpjob();
_djob._initialize(processBA,"download",newspage.getObject());
// The download completes in _jobdone under the name "download", which sets the bitmap and hides
// the text scroll view.
_djob._download(_imgurl);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),false);
 };
 };
 };
 }
};
return "";
}
/**
 * Runs once per process: creates the two SQL handles, which are opened later on first use, and
 * zeroes the counter.
 */
public static String  _process_globals() throws Exception{
_readdb = new SQL();
_writedb = new SQL();
_processcounter = (int) (0);
return "";
}
/**
 * Posts the same fullnews1 request as the refresh button; called after a confirmed delete.
 */
public static String  _reloadnewspage() throws Exception{
String _payload = "";
if (mostCurrent._info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent._fetchjob._initialize(processBA,"fullnews1",newspage.getObject());
_payload = "school="+BA.NumberToString(mostCurrent._info._schoolidyar)+"&action=fullnews1";
mostCurrent._fetchjob._poststring(mostCurrent._info._requrl+"schoolpage.php",mostCurrent._info._encoderequest(mostCurrent.activityBA,_payload));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اخبار..."));
 }else {
mostCurrent._info._showtoast(mostCurrent.activityBA,"خطا در اتصال اینترنت",true);
 };
return "";
}
/**
 * Resolves both paths to canonical form, removing "." and ".." parts, and returns true only when
 * the target lies strictly inside the base directory.
 */
private static boolean isInsideFolder(String dir, String name) throws java.io.IOException {
java.io.File base = new java.io.File(dir).getCanonicalFile();
java.io.File target = new java.io.File(base, name).getCanonicalFile();
// The separator is appended so a sibling such as "syma2/x" does not pass as being inside "syma",
// and a name that resolves to the base itself is rejected.
return target.getPath().startsWith(base.getPath() + java.io.File.separator);
}
/**
 * Reached through JavaObject from _limittext: fixes the view to the given number of lines and ends
 * cut text with an ellipsis.
 */
public void limittext(TextView view, int i) {
view.setLines(i);
view.setEllipsize(TextUtils.TruncateAt.END);
}
}
