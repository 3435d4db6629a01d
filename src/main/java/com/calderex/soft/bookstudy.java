/*
 * Shows one day's records for the student in info._studentid, fetched as JSON from a server
 * script, and lets the user pick another day, delete records or mark them confirmed. The Android
 * lifecycle methods at the top and bottom wrap the static handlers in the middle. onCreate waits
 * for the first layout, afterFirstLayout builds per-instance state and raises activity_create, and
 * the handlers share static fields such as _currentdate and _top through mostCurrent, the live
 * instance. Each network action starts an httpjob whose name ("date", "getbookstudy", "del",
 * "setok") selects the branch of _jobdone that handles the reply. At startup, when
 * info._checkinternet passes, a "date" request runs first; its reply sets _currentdate and
 * triggers the first record load.
 */
package com.calderex.soft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class bookstudy extends Activity  implements B4AActivity{
    /**
     * Running vertical offset, in pixels, where _jobdone places the next record panel inside the
     * scroll view.
     */
    public static int _top;
    public static SQL _db;
    /**
     * First ten characters of the decoded reply to the "date" request, copied into _currentdate.
     */
    public static String _serverdate = "";
    public static int _counter;
    public static SQL.CursorWrapper _cursor;
    public static String _pendingtext = "";
    /**
     * Date string sent as bdate in every record request, set from the server reply at startup and
     * by _setdate afterwards; _process_globals resets it but _globals does not, so it survives
     * activity recreation.
     */
    public static String _currentdate = "";
    public static String _tempdate = "";
    /**
     * Holds the packed year * 10000 + month * 100 + day value that _activity_create gets from
     * _getdate, not a plain day count.
     */
    public static int _dayofyear;
    // 1 while the date picker panel is shown
    public static int _pendingcount;
    /**
     * Picker month, 1 to 12; the day, month and year buttons read it to find the month length, and
     * _monthnames is indexed with _month - 1, so a value outside that range makes Get fail.
     */
    public static int _month;
    /**
     * _year and _day are set only by _setpickerdate and _pickerdatestring; the year buttons change
     * the label text, not _year.
     */
    public static int _year;
    public static int _day;
    /**
     * Instance the static handlers act on: set in onCreate and onResume, cleared in onPause unless
     * dontPause is set, so code that runs while paused finds it null.
     */
    public static bookstudy mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; onCreate clears it so each new instance
	 * waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; afterFirstLayout passes it on and
	 * then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so that the next onCreate can finish it
     * and leave a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached handler lookups, null until the first key event, so subExists runs at most once per
     * instance for each.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public Common __c = null;
public ImageViewWrapper _imgadd = null;
public LabelWrapper _lbldate = null;
public LabelWrapper _lblday = null;
public PanelWrapper _pnlbookstudy = null;
public PanelWrapper _pnldate = null;
public PanelWrapper _pnltop = null;
public ScrollViewWrapper _scrlbookstudy = null;
public httpjob _getjob = null;
public httpjob _datejob = null;
/**
 * Each time _jobdone loads the bookstudypanel layout, these fields up to _lbltstart, plus _btndel
 * and _btnok, are bound to that panel's views, so after a load they point at the last record's
 * views.
 */
public PanelWrapper _bookstudypanel = null;
public LabelWrapper _lbldarsname = null;
public LabelWrapper _lbldes = null;
public LabelWrapper _lbltend = null;
public LabelWrapper _lbltime = null;
public LabelWrapper _lbltstart = null;
public ButtonWrapper _btnback = null;
public ButtonWrapper _btnforward = null;
public ButtonWrapper _btninsert = null;
public LabelWrapper _lblgd = null;
public PanelWrapper _pnlsetbs = null;
public EditTextWrapper _txtdes = null;
public dateutils._period _period = null;
public EditTextWrapper _txttendh = null;
public EditTextWrapper _txttendm = null;
public EditTextWrapper _txttstarth = null;
public EditTextWrapper _txttstartm = null;
public IME _ime = null;
public PanelWrapper _pnlextra = null;
public ManamPersianDate _mpd = null;
public LabelWrapper _lyear = null;
public LabelWrapper _lmonth = null;
public LabelWrapper _lday = null;
/**
 * Filled with the strings "1" to "12" by _setpickerdate and _pickerdatestring; until one of them
 * runs it is empty, and the month buttons' Get calls would fail.
 */
public List _monthnames = null;
/**
 * Overlay holding the date picker layout; _showdatepicker adds it, and both the back key and
 * _setpickerdate remove it.
 */
public PanelWrapper _panel1 = null;
public ButtonWrapper _answer = null;
public ButtonWrapper _daydown = null;
public ButtonWrapper _dayup = null;
public ButtonWrapper _monthdown = null;
public ButtonWrapper _monthup = null;
public PanelWrapper _pndp = null;
public ButtonWrapper _yeardown = null;
public ButtonWrapper _yearup = null;
public LabelWrapper _lblup = null;
public ButtonWrapper _btndel = null;
public ButtonWrapper _btnok = null;
public ButtonWrapper _btnnokfull = null;
public ButtonWrapper _btnokfull = null;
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
     * Creates processBA once per process, and in later instances finishes any instance left in
     * previousOne, so only this one stays live. processBA is marked paused here and unpaused only
     * in afterFirstLayout, which runs once WaitForLayout sees the content view measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // A null processBA marks the first creation in this process; the else branch runs for each
        // later instance.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.calderex.soft", "com.calderex.soft.bookstudy");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (bookstudy).");
                p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // FEATURE_NO_TITLE
        getWindow().requestFeature(1);
        // Drops the old activity reference until afterFirstLayout stores one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
     * into its layout params and runs afterFirstLayout once, on whichever instance is current at
     * that moment.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops without rescheduling if the first layout was already handled or no instance is
            // current, for example after onPause cleared mostCurrent.
            if (afterFirstLayout)
                return;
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
     * Builds activityBA and the ActivityWrapper for this instance, runs the process and activity
     * globals, then activity_create and the first activity_resume; later resumes go through
     * onResume and ResumeMessage. The guard keeps a replaced instance from doing any of this.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calderex.soft", "com.calderex.soft.bookstudy");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.bookstudy", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main, and _globals then resets this activity's view fields;
        // both must come before activity_create, which loads the layout into those fields.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (bookstudy) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // mostCurrent may have changed while activity_create ran, so it is checked again before
        // resuming.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (bookstudy) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or later; a
        // failure is printed, not thrown.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items until onCreateOptionsMenu turns them into real menu entries; the list is
     * created on first use.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Class token passed to StartActivity and to httpjob._initialize as the target for replies.
     */
    public static Class<?> getObject() {
        return bookstudy.class;
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Calls main.initializeProcessGlobals by reflection on the app package name; any failure,
     * including a missing class or method, is rethrown as RuntimeException and stops startup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Loads the bookstudy layout and styles the header. The two whole-day buttons are shown only when
 * info._teacherclass is at least 1. When info._checkinternet passes, the "date" request starts;
 * with no connection nothing is requested and the list stays empty.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("bookstudy",mostCurrent.activityBA);
mostCurrent._pnltop.setColor(info._col);
mostCurrent._pnldate.setBackground(info._createcolor1(mostCurrent.activityBA,info._hint,10,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lbldate.setBackground(info._createcolor1(mostCurrent.activityBA,-1,10,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lbldate.setTextColor(info._text);
mostCurrent._lblday.setTextColor(info._text);
mostCurrent._btnforward.setBackground(info._createcolor1(mostCurrent.activityBA,info._col,180,0,0).getObject());
// Example: day 80 of 2024 yields 14030101, as traced in _getdate.
_dayofyear = _getdate(DateTime.GetDayOfYear(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()));
if (info._teacherclass>=1) { 
mostCurrent._btnnokfull.setVisible(true);
mostCurrent._btnokfull.setVisible(true);
 }
mostCurrent._lblup.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lblup.setText(BA.ObjectToCharSequence(Common.Chr(59491)));
mostCurrent._lblup.setTextSize(24.0F);
if (info._checkinternet(mostCurrent.activityBA)) { 
mostCurrent._datejob._initialize(processBA,"date",getObject());
mostCurrent._datejob._download(info._requrl+"date.php");
// The false argument makes the wait dialog non-cancelable; _jobdone hides it when the reply
// arrives.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),false);
 }
// This 2%y value becomes the offset of the first panel, unless _setdate or a non-empty list in
// _jobdone resets _top to 0 first.
_top = Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
return "";
}
/**
 * Back closes the picker overlay and consumes the key when _pendingcount is 1; otherwise the
 * activity is finished and false is returned to HandleKeyDelayed.runDirectly.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (_pendingcount==1) { 
mostCurrent._panel1.RemoveView();
_pendingcount = 0;
return true;
 }
mostCurrent._activity.Finish();
 }
return false;
}
/**
 * Expects date[0] as display text and date[1] to date[3] as year, month and day strings. They are
 * parsed as doubles and truncated, so "1403" and "1403.0" both give 1403, and non-numeric text
 * throws NumberFormatException.
 */
public static String  _afterdatepicker(String[] _date) throws Exception{
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_date[0]));
_setdate((int)(Double.parseDouble(_date[1])),(int)(Double.parseDouble(_date[2])),(int)(Double.parseDouble(_date[3])));
return "";
}
/**
 * The pressed button's tag holds the record id that _jobdone put there. Only a positive answer to
 * the modal confirmation posts the "del" job, whose reply reaches _jobdone case 2; a negative
 * answer or no connection does nothing.
 */
public static String  _btndel_click() throws Exception{
ButtonWrapper _btn = null;
int _choice = 0;
httpjob _job0 = null;
String _postparameters = "";
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
if (info._checkinternet(mostCurrent.activityBA)) { 
_choice = Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_choice==DialogResponse.POSITIVE) { 
_job0 = new httpjob();
_job0._initialize(processBA,"del",getObject());
// For example, tag 57 gives "action=del&id=57", which is then passed through info._encoderequest.
_postparameters = "action=del&id="+BA.ObjectToString(_btn.getTag());
_job0._poststring(info._requrl+"bookstudy.php",info._encoderequest(mostCurrent.activityBA,_postparameters));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
 }
 }
return "";
}
public static String  _btnforward_click() throws Exception{
Common.StartActivity(processBA,logbookstudy.getObject());
// The target activity is created only after this handler returns on the main thread, so _datenow set
// after the call still reaches it.
logbookstudy._datenow = _currentdate;
return "";
}
/**
 * Sends one request covering every record of _currentdate with action setnokfull. The job name
 * "setok" routes the reply to _jobdone case 3, as with the other confirm actions.
 */
public static String  _btnnokfull_click() throws Exception{
httpjob _provider = null;
String _postparameter = "";
_provider = new httpjob();
_provider._initialize(processBA,"setok",getObject());
_postparameter = "sid="+BA.NumberToString(info._studentid)+"&bdate="+_currentdate+"&action=setnokfull";
_provider._poststring(info._requrl+"bookstudy.php",info._encoderequest(mostCurrent.activityBA,_postparameter));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
/**
 * Confirms a single record: the id comes from the pressed button's tag, set per panel in _jobdone,
 * and the reply is handled in case 3.
 */
public static String  _btnok_click() throws Exception{
ButtonWrapper _btn = null;
httpjob _provider = null;
String _postparameter = "";
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_provider = new httpjob();
_provider._initialize(processBA,"setok",getObject());
_postparameter = "sid="+BA.NumberToString(info._studentid)+"&bsid="+BA.ObjectToString(_btn.getTag())+"&action=setbookstudyok";
_provider._poststring(info._requrl+"bookstudy.php",info._encoderequest(mostCurrent.activityBA,_postparameter));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
/**
 * Same request as _btnnokfull_click but with action setokfull.
 */
public static String  _btnokfull_click() throws Exception{
httpjob _provider = null;
String _postparameter = "";
_provider = new httpjob();
_provider._initialize(processBA,"setok",getObject());
_postparameter = "sid="+BA.NumberToString(info._studentid)+"&bdate="+_currentdate+"&action=setokfull";
_provider._poststring(info._requrl+"bookstudy.php",info._encoderequest(mostCurrent.activityBA,_postparameter));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
public static String  _btnupdate_click() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bookstudypanel_click() throws Exception{
return "";
}
public static String  _btnback_click() throws Exception{
return "";
}
/**
 * Decrements the day label, wrapping from 1 to the month's last day: 31 for months 1 to 6, 30 for
 * 7 to 11, and for month 12 either 30 when the year label mod 4 is 3 or 29 otherwise. Example: day
 * 1 of month 12 becomes 30 in 1403 (1403 % 4 = 3) and 29 in 1402.
 */
public static String  _daydown_click() throws Exception{
if ((mostCurrent._lday.getText()).equals(BA.NumberToString(1))) { 
if (_month==1) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
 }else if(_month<7) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(31));
 }else if(_month>6 && _month<12) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }else if(_month==12) { 
if (Double.parseDouble(mostCurrent._lyear.getText())%4.0==3.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 }
 }
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText())-1.0));
 }
// Strips a ".0" that the double arithmetic can leave, turning "14.0" into "14", so the equals
// checks against whole-number strings keep matching.
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
/**
 * Increments the day label and wraps to 1 in three cases: after 29 in month 12 when the year mod 4
 * is not 3, after 30 in months 7 to 12, and after 31 otherwise. Example: 30 in month 12 of 1403
 * wraps through the second branch, because the first needs a year whose remainder is not 3.
 */
public static String  _dayup_click() throws Exception{
if ((mostCurrent._lday.getText()).equals(BA.NumberToString(29)) && _month==12 && Double.parseDouble(mostCurrent._lyear.getText())%4.0!=3.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else if((mostCurrent._lday.getText()).equals(BA.NumberToString(30)) && _month>6) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else if((mostCurrent._lday.getText()).equals(BA.NumberToString(31))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(1));
 }else {
mostCurrent._lday.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lday.getText())+1.0));
 }
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
/**
 * Runs for each new instance from afterFirstLayout, resetting the view wrappers, _top, _serverdate
 * and the picker state; _currentdate and the other fields set in _process_globals are left alone.
 */
public static String  _globals() throws Exception{
mostCurrent._imgadd = new ImageViewWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._lblday = new LabelWrapper();
mostCurrent._pnlbookstudy = new PanelWrapper();
mostCurrent._pnldate = new PanelWrapper();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._scrlbookstudy = new ScrollViewWrapper();
mostCurrent._getjob = new httpjob();
mostCurrent._datejob = new httpjob();
_tempdate = "";
mostCurrent._bookstudypanel = new PanelWrapper();
mostCurrent._lbldarsname = new LabelWrapper();
mostCurrent._lbldes = new LabelWrapper();
mostCurrent._lbltend = new LabelWrapper();
mostCurrent._lbltime = new LabelWrapper();
mostCurrent._lbltstart = new LabelWrapper();
_top = 0;
_serverdate = "";
mostCurrent._btnback = new ButtonWrapper();
mostCurrent._btnforward = new ButtonWrapper();
mostCurrent._btninsert = new ButtonWrapper();
mostCurrent._lblgd = new LabelWrapper();
mostCurrent._pnlsetbs = new PanelWrapper();
mostCurrent._txtdes = new EditTextWrapper();
mostCurrent._getjob = new httpjob();
mostCurrent._period = new dateutils._period();
mostCurrent._txttendh = new EditTextWrapper();
mostCurrent._txttendm = new EditTextWrapper();
mostCurrent._txttstarth = new EditTextWrapper();
mostCurrent._txttstartm = new EditTextWrapper();
mostCurrent._ime = new IME();
mostCurrent._pnlextra = new PanelWrapper();
mostCurrent._mpd = new ManamPersianDate();
mostCurrent._lyear = new LabelWrapper();
mostCurrent._lmonth = new LabelWrapper();
mostCurrent._lday = new LabelWrapper();
_year = 0;
_month = 0;
_day = 0;
mostCurrent._monthnames = new List();
_dayofyear = 0;
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._answer = new ButtonWrapper();
mostCurrent._daydown = new ButtonWrapper();
mostCurrent._dayup = new ButtonWrapper();
mostCurrent._monthdown = new ButtonWrapper();
mostCurrent._monthup = new ButtonWrapper();
mostCurrent._pndp = new PanelWrapper();
mostCurrent._yeardown = new ButtonWrapper();
mostCurrent._yearup = new ButtonWrapper();
_pendingcount = 0;
mostCurrent._lblup = new LabelWrapper();
mostCurrent._btndel = new ButtonWrapper();
mostCurrent._btnok = new ButtonWrapper();
mostCurrent._btnnokfull = new ButtonWrapper();
mostCurrent._btnokfull = new ButtonWrapper();
return "";
}
public static String  _imgadd_click() throws Exception{
Common.StartActivity(processBA,bookstudyinsert.getObject());
return "";
}
/**
 * Every job reply lands here, so the wait dialog is hidden first. On success the trimmed body goes
 * through info._decoderesponse, and the job name picks the branch: list rebuild, server date,
 * delete result or confirm result. Any other name is ignored, and a job with _success false shows
 * one error message box whatever its name.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _result = "";
JSONParser _jl = null;
List _jlist = null;
Map _reqmap = null;
PanelWrapper _pbookstudy = null;
PersianDate _pd = null;
Common.ProgressDialogHide();
if (_job._success) { 
Common.LogImpl("227262979",_job._getstring().trim(),0);
_result = info._decoderesponse(mostCurrent.activityBA,_job._getstring().trim());
switch (BA.switchObjectToInt(_job._jobname,"getbookstudy","date","del","setok")) {
case 0: {
// Only a non-empty list is cleared, so an empty one keeps _top as it was, such as the 2%y set in
// _activity_create.
if (mostCurrent._scrlbookstudy.getPanel().getNumberOfViews()>0) { 
mostCurrent._scrlbookstudy.getPanel().RemoveAllViews();
_top = 0;
mostCurrent._scrlbookstudy.getPanel().setHeight(0);
 }
Common.LogImpl("227262992","Back from Job:"+_job._jobname,0);
Common.LogImpl("227262993","Response from server: "+_result,0);
_jl = new JSONParser();
_jl.Initialize(_result);
_jlist = new List();
// The reply must be a top-level JSON array of objects; other text makes NextArray throw.
_jlist = _jl.NextArray();
if (_jlist.getSize()==0) { 
// An empty array shows a toast and leaves the list empty.
info._showtoast(mostCurrent.activityBA,"\u0633\u0627\u0639\u062a \u0645\u0637\u0627\u0644\u0639\u0647 \u0627\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",true);
 }else {
final int limit = _jlist.getSize()-1;
for (int _i = 0 ; _i <= limit; _i++) {
_reqmap = new Map();
_reqmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_jlist.Get(_i)));
_pbookstudy = new PanelWrapper();
_pbookstudy.Initialize(mostCurrent.activityBA,"");
// LoadLayout binds the new views to the matching activity fields, so _lbldarsname, _btndel, _btnok
// and the others below refer to this panel until the next pass.
_pbookstudy.LoadLayout("bookstudypanel",mostCurrent.activityBA);
// Each object is read for gdname, tstart, tend, des, btime, id and status.
mostCurrent._lbldarsname.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u062f\u0631\u0633: "+BA.ObjectToString(_reqmap.Get("gdname"))));
mostCurrent._lbltstart.setText(BA.ObjectToCharSequence(_reqmap.Get("tstart")));
mostCurrent._lbltend.setText(BA.ObjectToCharSequence(_reqmap.Get("tend")));
mostCurrent._lbldes.setText(BA.ObjectToCharSequence("\u062a\u0648\u0636\u06cc\u062d\u0627\u062a: "+BA.ObjectToString(_reqmap.Get("des"))));
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(BA.ObjectToString(_reqmap.Get("btime"))+" \u062f\u0642\u06cc\u0642\u0647"));
// Both buttons keep the record id in their tag, and _btndel_click and _btnok_click read it back
// from the sender.
mostCurrent._btndel.setTag(_reqmap.Get("id"));
mostCurrent._btnok.setTag(_reqmap.Get("id"));
mostCurrent._bookstudypanel.setBackground(info._createcolor1(mostCurrent.activityBA,-1,10,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lbldarsname.setBackground(info._createcolor1(mostCurrent.activityBA,info._hint,5,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lbltime.setBackground(info._createcolor1(mostCurrent.activityBA,info._hint,5,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lbltend.setBackground(info._createcolor1(mostCurrent.activityBA,info._hint,5,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lbltstart.setBackground(info._createcolor1(mostCurrent.activityBA,info._hint,5,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._lbldes.setBackground(info._createcolor1(mostCurrent.activityBA,info._hint,5,Common.DipToCurrent(2),info._col).getObject());
mostCurrent._btndel.setBackground(info._createcolor1(mostCurrent.activityBA,-65536,5,0,0).getObject());
mostCurrent._btnok.setBackground(info._createcolor1(mostCurrent.activityBA,-16742144,5,0,0).getObject());
// When status is 1, the confirm button's text changes and the card is tinted translucent green
// (alpha 50).
if ((int)(BA.ObjectToNumber(_reqmap.Get("status")))==1) { 
mostCurrent._btnok.setText(BA.ObjectToCharSequence("\u0639\u062f\u0645 \u062a\u0627\u06cc\u06cc\u062f"));
mostCurrent._bookstudypanel.setColor(Colors.ARGB(50,0,250,0));
 }
// _btnok is shown only when info._teacherclass is at least 1.
if (info._teacherclass>=1) { 
mostCurrent._btnok.setVisible(true);
 }
mostCurrent._scrlbookstudy.getPanel().AddView(_pbookstudy.getObject(),0,_top,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// _top advances by the card's own height plus 1%y, even though the panel was added 100%y tall.
// Example: with 300 px cards and 1%y = 20 px, cards sit at 0, 320 and 640, and after three the
// scroll panel is set to 960 + 40 = 1000 px.
_top = _top+mostCurrent._bookstudypanel.getHeight()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
mostCurrent._scrlbookstudy.getPanel().setHeight(_top+Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
 }
 }
 break; }
case 1: {
Common.LogImpl("227263052",_result,0);
// The text needs at least 10 characters. Positions 0-3, 5-6 and 8-9 are read as year, month and
// day, so "2024-03-20" gives 2024, 3 and 20; shorter text throws StringIndexOutOfBoundsException.
_serverdate = _result.substring(0,10);
_pd = new PersianDate();
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_pd.getDate((int)(Double.parseDouble(_serverdate.substring(0,4))),(int)(Double.parseDouble(_serverdate.substring(5,7))),(int)(Double.parseDouble(_serverdate.substring(8,10))),"/")));
mostCurrent._lblday.setText(BA.ObjectToCharSequence(mostCurrent._mpd.getPersianDayName()));
// The server's date, not the device clock, becomes the bdate for the first load.
_currentdate = _serverdate;
_loadbookstudy(_currentdate);
 break; }
case 2: {
// The reply must parse as a number. A value of 1 shows success and reloads through _upp, any other
// number shows the failure toast, and non-numeric text throws.
if ((int)(Double.parseDouble(_result))==1) { 
info._showtoast(mostCurrent.activityBA," \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u0634\u062f",false);
_upp();
 }else {
info._showtoast(mostCurrent.activityBA,"\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062d\u0630\u0641 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f",false);
 }
 break; }
case 3: {
// Replies longer than four characters are shown as a toast and trigger a reload; shorter ones,
// including empty, are ignored.
if (_result.length()>4) { 
info._showtoast(mostCurrent.activityBA,_result.trim(),false);
_upp();
 }
 break; }
}
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),mostCurrent.activityBA);
 }
return "";
}
/**
 * Sets info._hinttext to "bookstudy" and opens the datepicker activity; that shared field is the
 * only value passed to it here.
 */
public static String  _lbldate_click() throws Exception{
new Phone();
Phone.getSdkVersion();
info._hinttext = "bookstudy";
Common.StartActivity(processBA,datepicker.getObject());
return "";
}
/**
 * Refreshes the list for _currentdate with a new httpjob, the same request as _upp; case 0 in
 * _jobdone clears the old panels first.
 */
public static String  _lblup_click() throws Exception{
httpjob _job = null;
String _postparameters = "";
_job = new httpjob();
_job._initialize(processBA,"getbookstudy",getObject());
_postparameters = "sid="+BA.NumberToString(info._studentid)+"&bdate="+_currentdate+"&action=getbookstudy";
_job._poststring(info._requrl+"bookstudy.php",info._encoderequest(mostCurrent.activityBA,_postparameters));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
/**
 * Shows a non-cancelable wait dialog and posts the getbookstudy request for the given date,
 * reusing mostCurrent._getjob rather than creating a job.
 */
public static String  _loadbookstudy(String _bookstudydate) throws Exception{
String _postparameter = "";
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),false);
mostCurrent._getjob._initialize(processBA,"getbookstudy",getObject());
_postparameter = "sid="+BA.NumberToString(info._studentid)+"&bdate="+_bookstudydate+"&action=getbookstudy";
mostCurrent._getjob._poststring(info._requrl+"bookstudy.php",info._encoderequest(mostCurrent.activityBA,_postparameter));
return "";
}
/**
 * Moves the picker month back one, wrapping from 1 to 12. Only that wrap can shorten the month, so
 * only it clamps the day. Example: day 31 in month 1 of 1402 becomes month 12, day 29.
 */
public static String  _monthdown_click() throws Exception{
if (_month==1) { 
_month = 12;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_month-1)));
// a year with remainder 3 has a 30-day last month, otherwise 29
if (Double.parseDouble(mostCurrent._lyear.getText())%4.0==3.0) { 
if (Double.parseDouble(mostCurrent._lday.getText())>30.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }
 }else if (Double.parseDouble(mostCurrent._lday.getText())>29.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 }
 }else {
_month = _month-1;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_month-1)));
 }
return "";
}
public static String  _monthup_click() throws Exception{
// An increment into months 7 to 11 clamps the day to 30, and into month 12 of a year without
// remainder 3 to 29. Wrapping from 12 to 1 leaves it unchanged.
if (_month==12) { 
_month = 1;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_month-1)));
 }else {
_month = _month+1;
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_month-1)));
// months 7 to 11 have at most 30 days
if (_month>6 && _month<12 && Double.parseDouble(mostCurrent._lday.getText())>30.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(30));
 }
if (_month==12 && Double.parseDouble(mostCurrent._lyear.getText())%4.0!=3.0 && Double.parseDouble(mostCurrent._lday.getText())>29.0) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 }
 }
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
return "";
}
public static String  _p_oncancel() throws Exception{
Common.LogImpl("227066369","cancel",0);
return "";
}
/**
 * Shows the chosen date as year/month/day and hands it to _setdate, which converts it to a
 * Gregorian string and reloads the list.
 */
public static String  _p_ondateset(int _year,int _monthofyear,int _dayofmonth) throws Exception{
Common.LogImpl("226935297",BA.NumberToString(_year)+"/"+BA.NumberToString(_monthofyear)+"/"+BA.NumberToString(_dayofmonth),0);
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(BA.NumberToString(_year)+"/"+BA.NumberToString(_monthofyear)+"/"+BA.NumberToString(_dayofmonth)));
_setdate(_year,_monthofyear,_dayofmonth);
return "";
}
public static String  _p_ondismiss() throws Exception{
Common.LogImpl("227131905","dismiss",0);
return "";
}
/**
 * Resets the process-wide fields, including the empty starting value of _currentdate, which
 * _globals does not touch.
 */
public static String  _process_globals() throws Exception{
_db = new SQL();
_cursor = new SQL.CursorWrapper();
_counter = 0;
_pendingtext = "";
_currentdate = "";
return "";
}
// converts a day of the year and a year into a packed Persian date (year * 10000 + month * 100 + day)
public static int  _getdate(int _dayofyear,int _gyear) throws Exception{
// The sum is truncated to int before the subtraction. Example: day 80 of 2024 gives 80 + 2023 *
// 365.25 = 738980.75, truncated to 738980, minus 226899 = 512081.
int _days = (int) (_dayofyear+(_gyear-1)*365.25)-226899;
// Continuing the example: 512081 / 1461 gives 350 whole cycles (511350 days) and a remainder of
// 731.
int _cycles = (int) (_days/1461.0);
int _dayincycle = _days%1461;
int _persianyear = 0;
// The remainder falls into one of four bands starting at 0, 366, 731 and 1097. The example's 731
// lands in the third, so the day becomes 731 - 730 = 1 and the year 350 * 4 + 3 = 1403, and
// _packdate(1, 1403) returns 14030101.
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
 }
return _packdate(_dayincycle,_persianyear);
}
// converts a Persian date into a Gregorian "yyyy/MM/dd" string
public static String  _togregoriandate(int _pyear,int _pmonth,int _pday) throws Exception{
// _monthdays holds cumulative day counts at the end of each Persian month; _monthdayslep holds
// Gregorian month lengths, with February raised to 29 below when needed.
List _monthdays = new List();
_monthdays.Initialize();
_monthdays.AddAll(Common.ArrayToList(new String[]{"31","62","93","124","155","186","216","246","276","306","336","365"}));
List _monthdayslep = new List();
_monthdayslep.Initialize();
_monthdayslep.AddAll(Common.ArrayToList(new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"}));
// Turns the day of month into a day of the year; for example, month 7 day 10 gives 10 + 186 = 196.
if (_pmonth>1) { 
_pday = (int) (_pday+BA.ObjectToNumber(_monthdays.Get(_pmonth-2)));
 }
// Adds 621 to the year and 79 to the day. A day beyond 366 in a year that info._isleapyear reports
// as 1, or beyond 365 otherwise, rolls into the next year.
int _gyear = _pyear+621;
_pday = _pday+79;
if (info._isleapyear(mostCurrent.activityBA,_gyear)==1) { 
if (_pday>366) { 
_pday = _pday-366;
_gyear = _gyear+1;
 }
 }else if (_pday>365) { 
_pday = _pday-365;
_gyear = _gyear+1;
 }
// February becomes 29 when the possibly advanced year is reported as leap. The loop then subtracts
// month lengths until the remainder fits, and _age ends as the zero-based month index.
if (info._isleapyear(mostCurrent.activityBA,_gyear)==1) { 
_monthdayslep.Set(1,29);
 }
int _age = 0;
// Example: 1403/1/1 gives day 80 of 2024; if 2024 is reported as leap, 80 - 31 - 29 = 20 stops at
// index 2, so the result is "2024/03/20".
while (_pday>BA.ObjectToNumber(_monthdayslep.Get(_age))) {
_pday = (int) (_pday-BA.ObjectToNumber(_monthdayslep.Get(_age)));
_age = _age+1;
 }
int _gmonth = _age+1;
Common.LogImpl("229032488",BA.NumberToString(_gyear),0);
Common.LogImpl("229032489",BA.NumberToString(_gmonth),0);
Common.LogImpl("229032490",BA.NumberToString(_pday),0);
BA.NumberToString(_gyear);
String _monthtext = BA.NumberToString(_gmonth);
String _daytext = BA.NumberToString(_pday);
// Month and day are zero-padded to two digits, so the month and day parts of the result are always
// two characters.
if (_monthtext.length()==1) { 
_monthtext = "0"+BA.NumberToString(_gmonth);
 }
if (_daytext.length()==1) { 
_daytext = "0"+BA.NumberToString(_pday);
 }
return BA.NumberToString(_gyear)+"/"+_monthtext+"/"+_daytext;
}
// shows a packed date in the picker labels and closes the picker
public static String  _setpickerdate(int _packed) throws Exception{
// Re-initializing the list on each call keeps exactly twelve entries.
mostCurrent._monthnames.Initialize();
mostCurrent._monthnames.AddAll(Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
_day = _packed%100;
mostCurrent._lday.setText(BA.ObjectToCharSequence(_day));
_month = (int) (_packed/100.0%100.0);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_month-1)));
_year = (int) (_packed/10000.0);
mostCurrent._lyear.setText(BA.ObjectToCharSequence(_year));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
String _text = mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
Common.LogImpl("228049421",_text,0);
// The overlay is removed only after the labels have been read into the returned text.
mostCurrent._panel1.RemoveView();
return _text;
}
// shows a packed date in the picker labels and returns it as "year/month/day"
public static String  _pickerdatestring(int _packed) throws Exception{
mostCurrent._monthnames.Initialize();
mostCurrent._monthnames.AddAll(Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"}));
_day = _packed%100;
mostCurrent._lday.setText(BA.ObjectToCharSequence(_day));
_month = (int) (_packed/100.0%100.0);
mostCurrent._lmonth.setText(BA.ObjectToCharSequence(mostCurrent._monthnames.Get(_month-1)));
_year = (int) (_packed/10000.0);
mostCurrent._lyear.setText(BA.ObjectToCharSequence(_year));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
// Same decoding as _setpickerdate, except that the overlay stays and nothing is logged.
return mostCurrent._lyear.getText()+"/"+mostCurrent._lmonth.getText()+"/"+mostCurrent._lday.getText();
}
/**
 * Maps (dayofweek + 1) % 7 to one of seven fixed strings and shows it as a toast; the return value
 * is the empty string. Example: 6 selects case 0 and 0 selects case 1, while a negative input can
 * give a negative remainder, the default branch and an empty toast.
 */
public static String  _persiandayname(int _dayofweek) throws Exception{
String _weekday = "";
switch ((_dayofweek+1)%7) {
case 0: {
_weekday = "\u0634\u0646\u0628\u0647";
 break; }
case 1: {
_weekday = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
 break; }
case 2: {
_weekday = "\u062f\u0648\u0634\u0646\u0628\u0647";
 break; }
case 3: {
_weekday = "\u0633\u0647 \u0634\u0646\u0628\u0647";
 break; }
case 4: {
_weekday = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
 break; }
case 5: {
_weekday = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
 break; }
case 6: {
_weekday = "\u062c\u0645\u0639\u0647";
 break; }
default: {
_weekday = "";
 break; }
}
info._showtoast(mostCurrent.activityBA,_weekday,false);
return "";
}
/**
 * Converts the picked Persian date with _togregoriandate into _currentdate, then clears the list
 * and resets _top to 0 before reloading, so the new panels start at the top.
 */
public static String  _setdate(int _year,int _month,int _day) throws Exception{
new ManamPersianDate().PersianToGregorian(_year,_month,_day);
_currentdate = _togregoriandate(_year,_month,_day);
Common.LogImpl("227000837",_currentdate,0);
mostCurrent._scrlbookstudy.getPanel().RemoveAllViews();
_top = 0;
_loadbookstudy(_currentdate);
return "";
}
// packs a day of the year and a year into year * 10000 + month * 100 + day
public static int  _packdate(int _dayofyear,int _packyear) throws Exception{
int _tempmonth = 0;
// Months 1 to 6 have 31 days and 7 to 11 have 30, so the bands start at 1, 32, 63 through 187, 217
// and on to 337, and anything above 336 is month 12. Example: day 200 falls in the 187 to 216
// band, giving month 7, day 14, so the result ends in 0714.
if (_dayofyear<32) { 
_tempmonth = 1;
 }else if(_dayofyear<63 && _dayofyear>31) { 
_tempmonth = 2;
_dayofyear = _dayofyear-31;
 }else if(_dayofyear<94 && _dayofyear>62) { 
_tempmonth = 3;
_dayofyear = _dayofyear-62;
 }else if(_dayofyear<125 && _dayofyear>93) { 
_tempmonth = 4;
_dayofyear = _dayofyear-93;
 }else if(_dayofyear<156 && _dayofyear>124) { 
_tempmonth = 5;
_dayofyear = _dayofyear-124;
 }else if(_dayofyear<187 && _dayofyear>155) { 
_tempmonth = 6;
_dayofyear = _dayofyear-155;
 }else if(_dayofyear<217 && _dayofyear>186) { 
_tempmonth = 7;
_dayofyear = _dayofyear-186;
 }else if(_dayofyear<247 && _dayofyear>216) { 
_tempmonth = 8;
_dayofyear = _dayofyear-216;
 }else if(_dayofyear<277 && _dayofyear>246) { 
_tempmonth = 9;
_dayofyear = _dayofyear-246;
 }else if(_dayofyear<307 && _dayofyear>276) { 
_tempmonth = 10;
_dayofyear = _dayofyear-276;
 }else if(_dayofyear<337 && _dayofyear>306) { 
_tempmonth = 11;
_dayofyear = _dayofyear-306;
 }else if(_dayofyear>336) { 
_tempmonth = 12;
_dayofyear = _dayofyear-336;
 }else {
_dayofyear = 0;
 }
return _packyear*10000+_tempmonth*100+_dayofyear;
}
/**
 * Reloads the list for _currentdate after a delete or confirm result; the request is the same as
 * in _lblup_click.
 */
public static String  _upp() throws Exception{
httpjob _job = null;
String _postparameters = "";
_job = new httpjob();
_job._initialize(processBA,"getbookstudy",getObject());
_postparameters = "sid="+BA.NumberToString(info._studentid)+"&bdate="+_currentdate+"&action=getbookstudy";
_job._poststring(info._requrl+"bookstudy.php",info._encoderequest(mostCurrent.activityBA,_postparameters));
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
/**
 * Covers the whole activity with the datepicker layout in _panel1 and sets _pendingcount so the
 * back key removes it.
 */
public static String  _showdatepicker() throws Exception{
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"panel1");
mostCurrent._panel1.LoadLayout("datepicker",mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._panel1.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_pendingcount = 1;
return "";
}
/**
 * The four time fields form a focus chain: two characters in the start hour move focus to the
 * start minute, then to the end hour, the end minute and finally the description.
 */
public static String  _txttendh_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._txttendh.getText().length()==2) { 
mostCurrent._txttendm.RequestFocus();
 }
return "";
}
public static String  _txttendm_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._txttendm.getText().length()==2) { 
mostCurrent._txtdes.RequestFocus();
 }
return "";
}
public static String  _txttstarth_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._txttstarth.getText().length()==2) { 
mostCurrent._txttstartm.RequestFocus();
 }
return "";
}
public static String  _txttstartm_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._txttstartm.getText().length()==2) { 
mostCurrent._txttendh.RequestFocus();
 }
return "";
}
/**
 * Moves the year label down one. Leaving a year with remainder 3 while on day 30 of month 12
 * clamps the day to 29, since the new year's month 12 has 29 days; for example, 1403/12/30 becomes
 * 1402/12/29.
 */
public static String  _yeardown_click() throws Exception{
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText())-1.0));
// Adding 1 back recovers the year just left, and its remainder decides the clamp.
if (_month==12 && (Double.parseDouble(mostCurrent._lyear.getText())+1.0)%4.0==3.0 && (mostCurrent._lday.getText()).equals(BA.NumberToString(30))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 }
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}
/**
 * Same rule going up: 1403/12/30 becomes 1404/12/29, because 1404 % 4 is 0.
 */
public static String  _yearup_click() throws Exception{
mostCurrent._lyear.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lyear.getText())+1.0));
if (_month==12 && (Double.parseDouble(mostCurrent._lyear.getText())-1.0)%4.0==3.0 && (mostCurrent._lday.getText()).equals(BA.NumberToString(30))) { 
mostCurrent._lday.setText(BA.ObjectToCharSequence(29));
 }
mostCurrent._lday.setText(BA.ObjectToCharSequence(mostCurrent._lday.getText().replace(".0","")));
mostCurrent._lyear.setText(BA.ObjectToCharSequence(mostCurrent._lyear.getText().replace(".0","")));
return "";
}

/**
 * Forwards each result to activity_permissionresult: true when the grant code is 0,
 * PackageManager.PERMISSION_GRANTED, and false otherwise.
 */
@Override
    public void onRequestPermissionsResult(int permissionCode, String[] permissions,
                                           int[] grantResults) {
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
     * Stores the new intent so that later getIntent calls see it, then runs the onnewintent hook.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Before the first layout _activity is null, so only super runs, and a replaced instance is
     * ignored as well. Otherwise an open message box is dismissed and activity_pause receives
     * isFinishing as UserClosed. Unless dontPause is set, processBA is then marked paused and
     * mostCurrent cleared.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (bookstudy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (bookstudy) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance paused without finishing is kept here so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
/**
 * Clears previousOne so the next onCreate does not try to finish a destroyed instance.
 */
@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
/**
 * Takes mostCurrent back. The resume message is posted only once activityBA exists, because the
 * first resume is raised at the end of afterFirstLayout.
 */
@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}
    /**
     * A posted resume that checks, when it runs, that the instance which queued it is still
     * current, so a resume overtaken by another pause or instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		
        public void run() {
        	bookstudy mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
        	BA.LogInfo("** Activity (bookstudy) Resume **");
		    if (mc != mostCurrent)
		    	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
    }
	/**
	 * Passes the full result to processBA first; the hook receives only the two codes, not the
	 * data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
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
    /**
     * Raises activity_windowfocuschanged only when that handler exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Runs activity_keypress for one key code, either posted or inline. A null or true result
	 * consumes the key; false on back finishes the activity and still consumes it; false on any
	 * other key lets default handling run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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

        /**
         * Hooks get the first chance. If activity_keypress exists, back on API 18 or later is
         * posted through HandleKeyDelayed and reported handled at once, so the handler runs after
         * onKeyDown returns. Other keys run inline and fall through to super when not consumed, as
         * does every key when the handler does not exist.
         */
        @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
			if (onKeySubExist == null)
				onKeySubExist = processBA.subExists("activity_keypress");
			if (onKeySubExist) {
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
         * Same pattern for activity_keyup, always inline; without that handler, or on a false
         * result, super.onKeyUp runs.
         */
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
		/**
		 * Enables the action bar home button by reflection when activity_actionbarhomeclick
		 * exists, lets a hook take over, then adds each collected item with its icon and a
		 * listener for its lowercased event name. Returns false, so no menu is shown, when no
		 * items were added.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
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
				MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null)
				    mi.setIcon(bmi.drawable);
                if (Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
							// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied through
							// reflection to items flagged addToBar.
							MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			return true;
		}   
		/**
		 * Only the home item is handled here; other items are handled by their own click
		 * listeners.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
            if (item.getItemId() == android.R.id.home) {
                processBA.raiseEvent(null, "activity_actionbarhomeclick");
                return true;
            }
            else
                return super.onOptionsItemSelected(item); 
        }
        /**
         * Always returns true, after the hook has had the menu, so the menu is shown.
         */
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }

    /**
     * Raises the stored event name plus "_click" with the item's title as sender, and always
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
}
