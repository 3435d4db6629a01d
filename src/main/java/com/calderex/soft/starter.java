package com.calderex.soft;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.reflect.Method;

public class starter extends Service{

	/**
	 * Turns any broadcast into a start of this service. The received intent travels inside the new
	 * start intent under the b4a_internal_intent extra, and startServiceFromReceiver then launches
	 * the service with it.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// A null broadcast intent is simply not attached; the service is still started.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
	/**
	 * Set to the running instance in onCreate. The static request methods read info through it, so
	 * calling them before the service has been created would dereference null.
	 */
	static starter mostCurrent;
	/**
	 * Shared by the whole process and built only once: onCreate creates it only while it is null.
	 * A later creation of the service keeps the same BA, its loaded subs and its state, and only
	 * repoints the service reference.
	 */
	public static BA processBA;
	private ServiceHelper _service;
    @Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.calderex.soft", "com.calderex.soft.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Calls the main module's initializeProcessGlobals by reflection, with the class
                // name built from the package name. Any failure is rethrown unchecked, so onCreate
                // stops instead of running with process globals that were never set.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
            // Indexes this class's methods by name into htSubs. raiseEvent and handleStart find
            // subs such as service_create and service_start through that table, so this must
            // happen before the first event below is raised.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new ServiceHelper is made on every creation. processBA.service is repointed to this
        // instance even when the BA itself came from an earlier creation.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Runs _service_create through the htSubs table, which queues the subscription to the
        // general topic.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		ServiceHelper.StarterHelper.runWaitForLayouts();    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older start entry point. It routes into onStartCommand with zero flags and a zero start
		// id, so both entry points share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper reports the process ready, handleStart runs directly. Otherwise the
    	// start is queued. The queued runnable raises service_create again before handleStart,
    	// then removes itself from the wait list.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: after the system kills the process, it does not recreate the service
		// until something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Raises the empty _service_taskremoved sub, so a removed task changes no state here.
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The sub is looked up by name. If the module has no service_start, a start does nothing
    	// beyond the log line.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A service_start that takes a parameter receives the start intent wrapped by
    		// handleStartIntent. A parameterless one is called with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // No destroy event is raised, so _service_destroy is not called from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Each request type has its own job object, but _generaljob is shared by the login, news, date and
 * time requests. Each of those calls reinitialises it for its own job name.
 */
public static httpjob _generaljob = null;
public static httpjob _topstudentjob = null;
public static httpjob _toptecherjob = null;
public static httpjob _gdjob = null;
public static httpjob _gradejob = null;
public static httpjob _quizjob = null;
public static httpjob _quizviewjob = null;
public static httpjob _reservejob = null;
public static httpjob _reservejob0 = null;
public static httpjob _schooljob = null;
public static httpjob _homeworkjob = null;
public static httpjob _infojob = null;
public static httpjob _picjob = null;
public static httpjob _parentjob = null;
public static int _jobcount = 0;
/**
 * _symadb holds the login table and is opened by _database. _syma2db holds the cached server data
 * for news, school, top, gd, grade, grademo, quiz, quizview and homeWork, and _database1 empties
 * it on each service start.
 */
public static anywheresoftware.b4a.sql.SQL _symadb = null;
public static anywheresoftware.b4a.sql.SQL _syma2db = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
/**
 * School of the logged-in user, taken from the login reply. The news, school, top student and top
 * teacher requests send it as their school field.
 */
public static int _schoolid = 0;
/**
 * Initialised in JobDone with event prefix t1 and a 10 ms interval once the startup counter has
 * reached three. Its tick runs _t1_tick.
 */
public static anywheresoftware.b4a.objects.Timer _refreshtimer = null;
/**
 * Filled by the date reply. It first holds the first ten characters of the decoded reply and is
 * then replaced by the PersianDate.getDate result; _timetext keeps the two characters that follow.
 */
public static String _persiandate = "";
public static String _timetext = "";
/**
 * Counts finished startup replies for news, school, top students and the user's profile; the check
 * in JobDone starts the timer when the count is three. Only _process_globals sets it back to zero.
 */
public static int _retrycount = 0;
public static int _synccount = 0;
/**
 * Array from the latest news reply. It is assigned before the rows are cached, so it stays
 * available after JobDone ends.
 */
public static anywheresoftware.b4a.objects.collections.List _newslist = null;
public static String _pendingtext = "";
public static anywheresoftware.b4a.objects.collections.List _toplist = null;
/**
 * Password from the latest _loginuser call. The login branch writes it into the login table row
 * when the reply arrives.
 */
public static String _loginpassword = "";
public static int _startcount = 0;
public b4a.example.dateutils _dateutils = null;
public b4a.example.scond _scond = null;
public com.calderex.soft.main _main = null;
public com.calderex.soft.splash _splash = null;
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
public com.calderex.soft.setnews _setnews = null;
public com.calderex.soft.setquestion _setquestion = null;
public com.calderex.soft.setquiz _setquiz = null;
public com.calderex.soft.studentquiz _studentquiz = null;
public com.calderex.soft.teacherbookstudy _teacherbookstudy = null;
public com.calderex.soft.techeratd _techeratd = null;
public com.calderex.soft.uploadservice _uploadservice = null;
public com.calderex.soft.viewweb _viewweb = null;

/**
 * Passed as the target module when a job is initialised, so each job reports its result back to
 * this module.
 */
public static Class<?> getObject() {
		return starter.class;
	}
	/**
	 * Reports an unhandled error to the server and lets the default handling go on.
	 */
public static boolean _application_error(B4AException _e1,String _dd) throws Exception{
httpjob _httpo = new httpjob();
_httpo._initialize(processBA,"error",getObject());
// The exception text and the _dd argument are placed straight into the query, and the whole string
// goes through encoderequest. A job named error has no branch in JobDone, so its reply is only
// decoded, logged and released.
String _url = "action=error&error="+BA.ObjectToString(_e1)+"&ster="+_dd;
_httpo._poststring((""+mostCurrent._info._requrl /*String*/ +"manageschool.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_url));
return false;
}
/**
 * Returns true only when the file at the path parses as a package, carries at least one signature,
 * declares this app's package name, and has a signature array equal, element by element and in
 * order, to the installed app's. A missing file, a file with no signatures, another package name
 * or any exception all give false.
 */
private static boolean _issignedasapp(String _apkpath) {
try {
android.content.pm.PackageManager _pkm = BA.applicationContext.getPackageManager();
String _own = BA.applicationContext.getPackageName();
android.content.pm.PackageInfo _archive = _pkm.getPackageArchiveInfo(_apkpath, android.content.pm.PackageManager.GET_SIGNATURES);
if (_archive == null || _archive.signatures == null || _archive.signatures.length == 0 || !_own.equals(_archive.packageName)) {
return false;
}
android.content.pm.PackageInfo _installed = _pkm.getPackageInfo(_own, android.content.pm.PackageManager.GET_SIGNATURES);
return _installed.signatures != null && java.util.Arrays.equals(_archive.signatures, _installed.signatures);
} catch (Exception e) {
return false;
}
}
public static String  _checkversion() throws Exception{
// Sends nothing when info reports no connection. The chver reply goes to the JobDone branch that
// compares version codes and may offer a download.
if (mostCurrent._info._checkinternet /*boolean*/ (processBA)) { 
httpjob _versionjob = new httpjob();
_versionjob._initialize(processBA,"chver",starter.getObject());
_versionjob._poststring((""+mostCurrent._info._requrl /*String*/ +"schoolpage.php"),mostCurrent._info._encoderequest /*String*/ (processBA,"action=chver"));
 };
return "";
}
public static void  _closeapp() throws Exception{
// Runs with no parent instance. The sub waits two seconds and then exits the process.
ResumableSub_closeapp rsub = new ResumableSub_closeapp(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_closeapp extends BA.ResumableSub {
public ResumableSub_closeapp(com.calderex.soft.starter parent) {
this.parent = parent;
}
com.calderex.soft.starter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 schedules a two-second Sleep, sets the state to 1 and returns. When the sleep ends
    // the framework calls resume again, which reaches state 1 and exits the application. State -1
    // makes any further resume a no-op.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = -1;
Common.Sleep(processBA,this,2000);
state = 1;
return;
case 1:
state = -1;
Common.ExitApplication();
break;

            }
        }
    }
}
public static String  _database() throws Exception{
// vers.txt marks that syma.db has been set up. While it is absent, syma.db is deleted first, so
// the copy below takes a fresh file from the assets, and the current version code is written. Once
// vers.txt exists, this branch is skipped.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vers.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma.db");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vers.txt",BA.NumberToString(B4AApplication.getVersionCode()));
 };
// Files are copied only when missing, so rows written into syma.db and not.db survive later
// starts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"syma.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma.db");
 };
// Opened once per process. The third argument allows the database file to be created if it does
// not exist.
if (_symadb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_symadb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"not.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"not.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"not.db");
 };
return "";
}
public static String  _database1() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma2.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"syma2.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma2.db");
 };
if (_syma2db.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_syma2db.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma2.db",anywheresoftware.b4a.keywords.Common.True);
 };
// Every start empties the nine cached tables, so a screen shows server data only after its request
// has run again.
_syma2db.ExecNonQuery("DELETE from gd");
_syma2db.ExecNonQuery("DELETE from grade");
_syma2db.ExecNonQuery("DELETE from grademo");
_syma2db.ExecNonQuery("DELETE from homeWork");
_syma2db.ExecNonQuery("DELETE from news");
_syma2db.ExecNonQuery("DELETE from quiz");
_syma2db.ExecNonQuery("DELETE from quizview");
_syma2db.ExecNonQuery("DELETE from school");
_syma2db.ExecNonQuery("DELETE from top");
return "";
}
public static String  _requestdate() throws Exception{
// Plain GET through the shared general job. The reply is handled by the date branch of JobDone,
// which reads it by character position.
_generaljob._initialize(processBA,"date",starter.getObject());
_generaljob._download((""+mostCurrent._info._requrl /*String*/ +"date.php"));
return "";
}
public static String  _getgd() throws Exception{
String _jsondata = "";
_gdjob._initialize(processBA,"getgd",starter.getObject());
// sid is the session id set by the login branch. The job name getgd sends the reply to the branch
// that refills gd and opens the student page.
_jsondata = (""+"sid="+BA.NumberToString(mostCurrent._info._sessionid /*int*/ )+"&action=getgd"+"");
_gdjob._poststring((""+mostCurrent._info._requrl /*String*/ +"studentpage.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _getgd1() throws Exception{
String _jsondata = "";
if (mostCurrent._info._checkinternet /*boolean*/ (processBA)) { 
// Job name getgd1 sends the reply to the branch that refills gd and opens the teacher page. With
// no connection only a toast is shown and no request is sent.
_gdjob._initialize(processBA,"getgd1",starter.getObject());
_jsondata = (""+"teacherid="+BA.NumberToString(mostCurrent._info._sessionid /*int*/ )+"&action=getgd1"+"");
_gdjob._poststring((""+mostCurrent._info._requrl /*String*/ +"teacher.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
 }else {
mostCurrent._info._showtoast /*String*/ (processBA,"\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a\u060c\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _getgd2() throws Exception{
String _jsondata = "";
if (mostCurrent._info._checkinternet /*boolean*/ (processBA)) { 
// Uses the same job name getgd1 as _getgd1, so its reply is handled the same way and opens the
// teacher page. This request sends the school id instead of the session id, to a different script.
_gdjob._initialize(processBA,"getgd1",starter.getObject());
_jsondata = (""+"schoolid="+BA.NumberToString(mostCurrent._info._schoolidyar /*int*/ )+"&action=getgd1"+"");
_gdjob._poststring((""+mostCurrent._info._requrl /*String*/ +"manageschool.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
 }else {
mostCurrent._info._showtoast /*String*/ (processBA,"\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a\u060c\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _getgrade() throws Exception{
String _jsondata = "";
_gradejob._initialize(processBA,"getgrade",starter.getObject());
_jsondata = (""+"sid="+BA.NumberToString(mostCurrent._info._sessionid /*int*/ )+"&action=getgrade"+"");
// The reply replaces the grade table and then opens activitygrades1. An empty reply shows a toast
// and keeps the old rows.
_gradejob._poststring((""+mostCurrent._info._requrl /*String*/ +"studentpage.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _gethomework() throws Exception{
String _jsondata = "";
_homeworkjob._initialize(processBA,"gethomework",starter.getObject());
_jsondata = (""+"sid="+BA.NumberToString(mostCurrent._info._sessionid /*int*/ )+"&action=gethomework"+"");
// The reply replaces the homeWork table and opens activityhomework.
_homeworkjob._poststring((""+mostCurrent._info._requrl /*String*/ +"homework.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _requestnews() throws Exception{
String _jsondata = "";
_generaljob._initialize(processBA,"news",starter.getObject());
_jsondata = (""+"school="+BA.NumberToString(_schoolid)+"&action=news"+"");
// Sends the news request, then the top student and school requests, without waiting for any reply.
// All three replies feed the startup counter in JobDone.
_generaljob._poststring((""+mostCurrent._info._requrl /*String*/ +"schoolpage.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
_gettopstudent();
_getschool();
return "";
}
public static String  _getparentinfo() throws Exception{
String _jsondata = "";
_parentjob._initialize(processBA,"getparentinfo",starter.getObject());
// parranid is the record id kept by the login branch for type 1 users; the value is also logged.
_jsondata = (""+"sid="+BA.NumberToString(mostCurrent._info._parranid /*int*/ )+"&action=getparentinfo"+"");
anywheresoftware.b4a.keywords.Common.LogImpl("22818053",BA.NumberToString(mostCurrent._info._parranid /*int*/ ),0);
_parentjob._poststring((""+mostCurrent._info._requrl /*String*/ +"teacher.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _getpicperson() throws Exception{
String _jsondata = "";
_picjob._initialize(processBA,"getpicperson",starter.getObject());
// Sends action getpic to the teacher script under job name getpicperson. Its reply fills the
// profile from the teacherfname and teacherlname keys.
_jsondata = (""+"sid="+BA.NumberToString(mostCurrent._info._sessionid /*int*/ )+"&action=getpic"+"");
_picjob._poststring((""+mostCurrent._info._requrl /*String*/ +"teacher.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _getpicstudent() throws Exception{
String _jsondata = "";
_picjob._initialize(processBA,"getpicstudent",starter.getObject());
// Same action, but sent to the student script under job name getpicstudent. That reply branch
// reads fname, lname and classid instead.
_jsondata = (""+"sid="+BA.NumberToString(mostCurrent._info._sessionid /*int*/ )+"&action=getpic"+"");
_picjob._poststring((""+mostCurrent._info._requrl /*String*/ +"studentpage.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _getquiz(int _id) throws Exception{
String _jsondata = "";
if (mostCurrent._info._checkinternet /*boolean*/ (processBA)) { 
_quizjob._initialize(processBA,"getquiz",starter.getObject());
_jsondata = (""+"quizid="+BA.NumberToString(_id)+"&action=getquiz"+"");
_quizjob._poststring((""+mostCurrent._info._requrl /*String*/ +"quiz.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
// The quiz id is stored in quizrun when the request is sent, not when the reply arrives. A second
// _getquiz before the first reply overwrites it.
mostCurrent._quizrun._quizid /*int*/  = _id;
 }else {
mostCurrent._info._showtoast /*String*/ (processBA,"\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a\u060c\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _getquizview() throws Exception{
String _jsondata = "";
_quizviewjob._initialize(processBA,"getquizview",starter.getObject());
_jsondata = (""+"sid="+BA.NumberToString(mostCurrent._info._sessionid /*int*/ )+"&action=getquizview"+"");
// The reply replaces the quizview table and opens studentquiz.
_quizviewjob._poststring((""+mostCurrent._info._requrl /*String*/ +"quiz.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _getschool() throws Exception{
String _jsondata = "";
_schooljob._initialize(processBA,"getschool",starter.getObject());
_jsondata = (""+"school="+BA.NumberToString(_schoolid)+"&action=getschool"+"");
// The reply caches school rows and may change info's request URL and payment address.
_schooljob._poststring((""+mostCurrent._info._requrl /*String*/ +"schoolpage.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _requesttime() throws Exception{
_generaljob._initialize(processBA,"time",starter.getObject());
// The time job name has no branch in JobDone's dispatch, so its reply is only decoded, logged and
// released.
_generaljob._download((""+mostCurrent._info._requrl /*String*/ +"time.php"));
return "";
}
public static String  _gettopstudent() throws Exception{
String _jsondata = "";
_topstudentjob._initialize(processBA,"topstudent",starter.getObject());
_jsondata = (""+"school="+BA.NumberToString(_schoolid)+"&action=topstudent"+"");
_topstudentjob._poststring((""+mostCurrent._info._requrl /*String*/ +"schoolpage.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _gettopteacher() throws Exception{
String _jsondata = "";
_toptecherjob._initialize(processBA,"topteacher",starter.getObject());
_jsondata = (""+"school="+BA.NumberToString(_schoolid)+"&action=topteacher"+"");
// The top teacher reply caches rows in the top table, but unlike the top student reply it does not
// touch the startup counter.
_toptecherjob._poststring((""+mostCurrent._info._requrl /*String*/ +"schoolpage.php"),mostCurrent._info._encoderequest /*String*/ (processBA,_jsondata));
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
// Each finished job gets its own handler instance with its own copies of the handler's locals. The
// parent argument is null because the handler reaches shared state through static fields.
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
public static String  _loginuser(String _user,String _pass) throws Exception{
String _jsondata = "";
// The password is kept for the login table row written when the reply arrives. User and password
// are joined as form fields and encoded with encodeloginrequest instead of encoderequest.
_loginpassword = _pass;
_generaljob._initialize(processBA,"login",starter.getObject());
_jsondata = "user="+_user+"&pass="+_pass;
_generaljob._poststring((""+mostCurrent._info._requrl /*String*/ +"login.php"),mostCurrent._info._encodeloginrequest /*String*/ (processBA,_jsondata));
return "";
}
public static String  _process_globals() throws Exception{
// Gives every process global a new object or a zero or empty value. The job objects, databases and
// lists must exist before _database, _database1 or any request method uses them.
_generaljob = new httpjob();
_topstudentjob = new httpjob();
_toptecherjob = new httpjob();
_gdjob = new httpjob();
_gradejob = new httpjob();
_quizjob = new httpjob();
_quizviewjob = new httpjob();
_reservejob = new httpjob();
_reservejob0 = new httpjob();
_schooljob = new httpjob();
_homeworkjob = new httpjob();
_infojob = new httpjob();
_picjob = new httpjob();
_parentjob = new httpjob();
_jobcount = 0;
_symadb = new SQL();
_syma2db = new SQL();
_cursor = new SQL.CursorWrapper();
_schoolid = 0;
_refreshtimer = new Timer();
_persiandate = "";
_timetext = "";
_retrycount = 0;
_synccount = 0;
_newslist = new List();
_pendingtext = "";
_toplist = new List();
_loginpassword = "";
_startcount = 0;
return "";
}
public static String  _service_create() throws Exception{
// Queued with CallSubDelayed2, so SubscribeToTopics runs in firebasemessaging once that module can
// handle it, not inline during creation.
Common.CallSubDelayed2(processBA,firebasemessaging.getObject(),"SubscribeToTopics","general");
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// The local databases are prepared before anything else runs; _database1 also empties the cached
// tables on each start.
_database();
_database1();
_toplist.Initialize();
// Takes the service out of automatic foreground mode once start handling is done.
mostCurrent._service.StopAutomaticForeground();
return "";
}
	/**
	 * Fired once the startup requests have all come back: closes the start pages and opens the school page.
	 */
public static String  _t1_tick() throws Exception{
login._closedbytimer = true;
Common.CallSubNew(processBA,splash.getObject(),"finish");
Common.CallSubNew(processBA,login.getObject(),"finish");
Common.CallSubNew(processBA,school.getObject(),"finish2");
Common.StartActivity(processBA,school.getObject());
// The timer was started with a 10 ms interval. Disabling it here makes the tick act only once for
// each time JobDone enables it.
_refreshtimer.setEnabled(false);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
@Override
public IBinder onBind(Intent intent) {
return null;
}
	/**
	 * Handles every finished http job; the states emulate the resumable sub.
	 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(com.calderex.soft.starter parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
com.calderex.soft.starter parent;
httpjob _job;
/**
 * Each loop over a reply array has its own limit and step pair. The step is set to 1 and the limit
 * to the array size minus one just before that loop starts.
 */
int _loginlimit;
int _newslimit;
int _schoollimit;
int _topstudentlimit;
int _topteacherlimit;
int _gdlimit;
int _gdteacherlimit;
int _picstudentlimit;
int _picpersonlimit;
int _parentlimit;
int _gradelimit;
int _quizviewlimit;
int _quizlimit;
int _homeworklimit;
int _loginstep;
int _newsstep;
int _schoolstep;
int _topstudentstep;
int _topteacherstep;
int _gdstep;
int _gdteacherstep;
int _picstudentstep;
int _picpersonstep;
int _parentstep;
int _gradestep;
int _quizviewstep;
int _quizstep;
int _homeworkstep;
/**
 * The handler's locals are kept as fields so that their values survive between resume calls, such
 * as across the two-second Sleep on the failed-login path.
 */
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.IntentWrapper _iu = null;
String _jobstring = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
String _date = "";
int _y = 0;
int _m = 0;
int _d = 0;
PersianDate _per = null;
int _id = 0;
int _typee = 0;
int _school1 = 0;
String _melicode = "";
anywheresoftware.b4a.objects.collections.List _listofpersons = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _person = null;
int _status = 0;
int _schoolid = 0;
String _title = "";
String _news = "";
String _pic1 = "";
anywheresoftware.b4a.sql.SQL _sqlnot = null;
int _adminid = 0;
String _name = "";
String _phone = "";
String _address = "";
String _logo = "";
String _upur = "";
String _fname = "";
String _lname = "";
String _class = "";
int _classid = 0;
byte[] _buffer = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _teacherid = 0;
int _gdid = 0;
int _darsid = 0;
int _unit = 0;
String _darsname = "";
String _teacherfname = "";
String _teacherlname = "";
String _classname = "";
String _res7 = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser7 = null;
anywheresoftware.b4a.objects.collections.List _listofpersons7 = null;
anywheresoftware.b4a.objects.collections.Map _person7 = null;
float _noma = 0f;
int _nomt = 0;
String _nazar = "";
int _quiztime = 0;
int _quizid = 0;
int _qid = 0;
int _timestart = 0;
int _timeend = 0;
String _ptrue = "";
String _p1 = "";
String _p2 = "";
String _p3 = "";
String _p4 = "";
String _quizname = "";
String _enddate = "";
String _qusetion = "";
String _res1 = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.List _listofpersons1 = null;
anywheresoftware.b4a.objects.collections.Map _person1 = null;
anywheresoftware.b4a.objects.collections.List _loginlist = null;
int _prever = 0;
int _ver = 0;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
int _chint = 0;
httpjob _httpo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state and moves on with continue. catchState names the state an exception
    // jumps to; 0 lets the exception leave resume.
    while (true) {
        try {
            switch (state) {
case -1:
return;

case 0:
state = 1;
continue;

case 1:
// From here on, any exception not covered by an inner handler goes to state 324, which logs it and
// releases the job.
catchState = 324;
state = 3;
continue;

case 3:
state = 4;
catchState = 324;
Common.LogImpl("21703938",BA.ObjectToString(_job._success),0);
continue;

case 4:
// A failed job goes to state 317; a successful one continues to the job name checks.
if (_job._success) { 
state = 6;
}else {
state = 317;
}
continue;

case 6:
state = 7;
continue;

case 7:
// downloadapp is checked before the body is read as text, because its body is a package file and
// not an encoded reply.
if (_job._jobname.equals("downloadapp")) { 
state = 9;
}else {
state = 21;
}
continue;

case 9:
state = 10;
continue;

case 10:
// Errors while writing or checking the package go to state 18, which closes any opened stream,
// instead of to the general handler.
catchState = 18;
state = 12;
continue;

case 12:
state = 13;
catchState = 18;
continue;

case 13:
state = 16;
if (!File.IsDirectory(File.getDirInternal(),"appupdate")) { 
state = 15;
}
continue;

case 15:
state = 16;
File.MakeDir(File.getDirInternal(),"appupdate");
continue;

case 16:
state = 19;
_input = new File.InputStreamWrapper();
_out = new File.OutputStreamWrapper();
_input = _job._getinputstream();
// The false argument opens the file for overwrite, so an earlier appupdate.apk is replaced rather
// than appended to.
_out = File.OpenOutput(File.getDirInternal()+"/appupdate","appupdate.apk",false);
File.Copy2(_input.getObject(),_out.getObject());
_input.Close();
_out.Close();
// Only a package whose signatures match the installed app is offered to the installer. Otherwise
// the file is deleted, so a later step cannot pick it up.
if (starter._issignedasapp(File.Combine(File.getDirInternal()+"/appupdate","appupdate.apk"))) {
mostCurrent._info._showtoast(processBA,"\u0644\u0637\u0641\u0627 \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f",true);
_iu = new IntentWrapper();
// The package stays in the app's own folder, where no other app can replace it after the check; the
// installer reads it through updateprovider, with read access granted (FLAG_GRANT_READ_URI_PERMISSION).
_iu.Initialize("android.intent.action.VIEW","content://"+updateprovider.AUTHORITY+"/appupdate.apk");
// The package archive MIME type lets the system route the content URI to the package installer.
_iu.SetType("application/vnd.android.package-archive");
_iu.setFlags((int) (1));
Common.StartActivity(processBA,_iu.getObject());
} else {
File.Delete(File.getDirInternal()+"/appupdate","appupdate.apk");
Common.LogImpl("21703962","update package does not match the installed app signature",0);
}
continue;

case 18:
state = 19;
catchState = 324;
// Logs the error and closes whichever of the two streams was opened before the failure. Then it
// continues to the common release path.
Common.LogImpl("21703963",Common.LastException(processBA).getMessage(),0);
if (_input != null && _input.IsInitialized()) _input.Close();
if (_out != null && _out.IsInitialized()) _out.Close();
continue;

case 19:
// Skips all the text branches and goes straight to the common release path.
state = 315;
catchState = 324;
continue;

case 21:
state = 22;
Common.LogImpl("21703969",_job._getstring().trim(),0);
// Each non-download reply is logged raw and then decoded through info. All branches below parse
// _jobstring, the decoded text, and not the raw body.
_jobstring = mostCurrent._info._decoderesponse(processBA,_job._getstring().trim());
continue;

case 22:
state = 314;
// switchObjectToInt returns the position of the matching name, from 0 for date to 16 for
// downloadapp. A name not in the list, such as error or time, gives -1 and falls to the default,
// which keeps state 314 and so only releases the job.
switch (BA.switchObjectToInt(_job._jobname,"date","login","news","getschool","topstudent","topteacher","getgd","getgd1","getpicstudent","getpicperson","getparentinfo","getgrade","getquizview","getquiz","gethomework","chver","downloadapp")) {
case 0:
state = 24;
continue;
case 1:
state = 26;
continue;
case 2:
state = 49;
continue;
case 3:
state = 88;
continue;
case 4:
state = 115;
continue;
case 5:
state = 132;
continue;
case 6:
state = 144;
continue;
case 7:
state = 156;
continue;
case 8:
state = 168;
continue;
case 9:
state = 185;
continue;
case 10:
state = 202;
continue;
case 11:
state = 219;
continue;
case 12:
state = 239;
continue;
case 13:
state = 259;
continue;
case 14:
state = 271;
continue;
case 15:
state = 291;
continue;
case 16:
state = 313;
continue;
default:
continue;
}

case 24:
state = 314;
_res = "";
_res = _jobstring;
Common.LogImpl("21703977","Back from Job:"+_job._jobname,0);
Common.LogImpl("21703978","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_date = "";
_y = 0;
_m = 0;
_d = 0;
_date = _jobstring;
// The decoded reply is read by position: characters 0 to 9 hold the date, with the year at 0 to 3,
// the month at 5 and 6, and the day at 8 and 9; characters 10 and 11 go to _timetext. A reply
// shorter than twelve characters makes substring throw, which the general handler logs.
starter._persiandate = _date.substring(0,10);
starter._timetext = _date.substring(10,12);
_per = new PersianDate();
// Each date part is parsed as a double and cut to an int before getDate joins the result with
// slashes. The result replaces _persiandate and is shown as a toast.
starter._persiandate = _per.getDate((int) Double.parseDouble(starter._persiandate.substring(0,4)),(int) Double.parseDouble(starter._persiandate.substring(5,7)),(int) Double.parseDouble(starter._persiandate.substring(8,10)),"/");
mostCurrent._info._showtoast(processBA,starter._persiandate,true);
continue;

case 26:
state = 27;
_res = "";
_res = _jobstring;
Common.LogImpl("21703997","Back from Job:"+_job._jobname,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_id = 0;
_typee = 0;
_school1 = 0;
_melicode = "";
continue;

case 27:
// Only NextArray is guarded here. A reply that is not a JSON array goes to state 31, which gives
// the same failed-login feedback as an empty array and also logs the exception.
catchState = 31;
state = 29;
continue;

case 29:
state = 32;
catchState = 31;
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 31:
state = 47;
catchState = 324;
Common.CallSubNew(processBA,splash.getObject(),"finish");
Common.CallSubDelayed(processBA,login.getObject(),"Snack");
login._progresscircle.setVisible(false);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),false);
Common.LogImpl("21704012",BA.ObjectToString(Common.LastException(processBA)),0);
continue;

case 32:
catchState = 324;
// An empty array means no account matched. Splash is finished, login shows its snack, its progress
// circle is hidden and a toast is shown; no request follows.
if (_listofpersons.getSize()==0) { 
state = 34;
}else {
state = 36;
}
continue;

case 34:
state = 47;
Common.CallSubNew(processBA,splash.getObject(),"finish");
Common.CallSubDelayed(processBA,login.getObject(),"Snack");
login._progresscircle.setVisible(false);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),false);
continue;

case 36:
state = 37;
continue;

case 37:
_loginstep = 1;
// With n records the loop runs i from 0 to n-1. For two records the limit is 1, giving passes i=0
// and i=1, and the second record's values are the ones left in info.
_loginlimit = _listofpersons.getSize()-1;
_i = 0;
state = 326;
continue;

case 39:
state = 40;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_id = (int) BA.ObjectToNumber(_person.Get("id"));
_typee = (int) BA.ObjectToNumber(_person.Get("type"));
_school1 = (int) BA.ObjectToNumber(_person.Get("school"));
_melicode = BA.ObjectToString(_person.Get("melicode"));
Common.LogImpl("21704035","mmm :"+_melicode,0);
mostCurrent._info._requestkey = BA.ObjectToString(_person.Get("keycode"));
// The old row for this id is removed, and any active row is marked inactive, before the insert
// below. The row just inserted with status 1 is then the only active one.
starter._symadb.ExecNonQuery("DELETE FROM login WHERE id="+BA.NumberToString(_id));
starter._symadb.ExecNonQuery("UPDATE login SET status=0 WHERE status=1");
mostCurrent._info._state = (int) BA.ObjectToNumber(_person.Get("status"));
continue;

case 40:
// Type 1 records carry a separate sid. It becomes the session id, and the record id is kept as
// parranid for _getparentinfo. Every other type uses the record id as the session id.
if (_typee==1) { 
state = 42;
}else {
state = 44;
}
continue;

case 42:
state = 45;
mostCurrent._info._sessionid = (int) BA.ObjectToNumber(_person.Get("sid"));
mostCurrent._info._parranid = _id;
Common.LogImpl("21704045",BA.NumberToString(mostCurrent._info._parranid),0);
mostCurrent._info._usertype = _typee;
mostCurrent._info._schoolidyar = _school1;
starter._schoolid = _school1;
// Inserted columns: sid, melicode, type, active flag 1, school and the password saved by
// _loginuser.
starter._symadb.ExecNonQuery2("INSERT INTO login VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{_person.Get("sid"),_melicode,Integer.valueOf(_typee),"1",Integer.valueOf(_school1),starter._loginpassword}));
continue;

case 44:
state = 45;
mostCurrent._info._sessionid = _id;
mostCurrent._info._usertype = _typee;
mostCurrent._info._schoolidyar = _school1;
starter._schoolid = _school1;
starter._symadb.ExecNonQuery2("INSERT INTO login VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_id),_melicode,Integer.valueOf(_typee),"1",Integer.valueOf(_school1),starter._loginpassword}));
continue;

case 45:
state = 327;
continue;

case 46:
state = 47;
// Runs once after the loop and starts the news, top student and school requests for the school id
// just stored.
_requestnews();
continue;

case 47:
state = 314;
continue;

case 49:
state = 50;
_res = "";
_res = _jobstring;
Common.LogImpl("21704073","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704074","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
// Emptied before parsing, so afterwards it holds only the type 2 items of this reply.
school._pendingitems.Initialize();
_id = 0;
_status = 0;
_schoolid = 0;
_typee = 0;
_title = "";
_news = "";
_date = "";
_pic1 = "";
_pic1 = "";
// This NextArray has no inner guard. A malformed reply goes to state 324 and skips the counter
// logic below.
starter._newslist = _parser.NextArray();
continue;

case 50:
if (starter._newslist.getSize()==0) { 
state = 52;
}else {
state = 54;
}
continue;

case 52:
state = 71;
mostCurrent._info._showtoast(processBA,"\u0627\u062e\u0628\u0627\u0631\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a",true);
continue;

case 54:
state = 55;
continue;

case 55:
_newsstep = 1;
_newslimit = starter._newslist.getSize()-1;
_i = 0;
state = 328;
continue;

case 57:
state = 58;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) starter._newslist.Get(_i));
_id = (int) BA.ObjectToNumber(_person.Get("id"));
_title = BA.ObjectToString(_person.Get("title"));
_news = BA.ObjectToString(_person.Get("news"));
_date = BA.ObjectToString(_person.Get("date"));
_status = (int) BA.ObjectToNumber(_person.Get("status"));
_typee = (int) BA.ObjectToNumber(_person.Get("type"));
_pic1 = BA.ObjectToString(_person.Get("pic"));
continue;

case 58:
state = 61;
// Type 2 items are also kept in school._pendingitems. Every item, whatever its type, is inserted
// into news below.
if (_typee==2) { 
state = 60;
}
continue;

case 60:
state = 61;
school._pendingitems.Add(_person.getObject());
continue;

case 61:
state = 62;
starter._syma2db.ExecNonQuery2("INSERT INTO news VALUES(?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_id),_title,_news,_date,Integer.valueOf(_status),Integer.valueOf(_typee),_pic1}));
continue;

case 62:
state = 69;
// Only the first item of the reply updates not.db: its id becomes endid.newsid and n1 is reset to
// 0.
if (_i==0) { 
state = 64;
}
continue;

case 64:
state = 65;
// _sqlnot is a new SQL object at this point, so the IsInitialized check below always leads to
// opening not.db.
_sqlnot = new SQL();
continue;

case 65:
state = 68;
if (!_sqlnot.IsInitialized()) { 
state = 67;
}
continue;

case 67:
state = 68;
_sqlnot.Initialize(File.getDirInternal(),"not.db",true);
continue;

case 68:
state = 69;
// The UPDATE has no WHERE clause, so it applies to every row of endid. The connection is closed
// right after.
_sqlnot.ExecNonQuery("UPDATE endid SET newsid="+BA.NumberToString(_id)+" , n1=0");
_sqlnot.Close();
continue;

case 69:
state = 329;
continue;

case 70:
state = 71;
continue;

case 71:
// Startup counter, shared with the school, top student and profile branches. Example: replies
// arrive as school, top student, news, then picstudent. The counter goes 0 to 1, 1 to 2, and news
// takes it from 2 to 3 and requests the profile. The profile reply then finds 3 and starts the
// timer instead of counting.
if (starter._retrycount==3) { 
state = 73;
}else {
state = 75;
}
continue;

case 73:
state = 86;
// Ten-millisecond interval with event prefix t1, so the tick goes to _t1_tick, which switches the
// timer off again.
starter._refreshtimer.Initialize(processBA,"t1",10L);
starter._refreshtimer.setEnabled(true);
continue;

case 75:
state = 76;
starter._retrycount++;
continue;

case 76:
state = 79;
// Picks the profile request by user type. This code is reached only while the counter is below
// three, so a news reply that arrives fourth requests no profile.
if (mostCurrent._info._usertype==0) { 
state = 78;
}
continue;

case 78:
state = 79;
_getpicstudent();
continue;

case 79:
state = 82;
if (mostCurrent._info._usertype==1) { 
state = 81;
}
continue;

case 81:
state = 82;
_getparentinfo();
continue;

case 82:
state = 85;
// Types 2, 3, 4, 6 and 7 request the staff picture. Type 5 or any other value requests no profile,
// so only three counting replies arrive for such a user.
if (mostCurrent._info._usertype==2 || mostCurrent._info._usertype==3 || mostCurrent._info._usertype==4 || mostCurrent._info._usertype==6 || mostCurrent._info._usertype==7) { 
state = 84;
}
continue;

case 84:
state = 85;
_getpicperson();
continue;

case 85:
state = 86;
continue;

case 86:
state = 314;
continue;

case 88:
state = 89;
_res = "";
_res = _jobstring;
Common.LogImpl("21704135","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704136","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_id = 0;
_adminid = 0;
_name = "";
_phone = "";
_address = "";
_logo = "";
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 89:
if (_listofpersons.getSize()==0) { 
state = 91;
}else {
state = 93;
}
continue;

case 91:
state = 108;
// An empty school reply shows a toast and still goes through the counter check below.
mostCurrent._info._showtoast(processBA,"\u0645\u062f\u0631\u0633\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",true);
continue;

case 93:
state = 94;
continue;

case 94:
_schoolstep = 1;
_schoollimit = _listofpersons.getSize()-1;
_i = 0;
state = 330;
continue;

case 96:
state = 97;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_id = (int) BA.ObjectToNumber(_person.Get("id"));
_name = BA.ObjectToString(_person.Get("name"));
_phone = BA.ObjectToString(_person.Get("phone"));
_address = BA.ObjectToString(_person.Get("address"));
_logo = BA.ObjectToString(_person.Get("logo"));
_adminid = (int) BA.ObjectToNumber(_person.Get("adminid"));
// The payment address and grading type from the record replace info's values. With several
// records, the last one's values remain.
mostCurrent._info._paymenturl = BA.ObjectToString(_person.Get("onlinepay"));
mostCurrent._info._gradingtype = (int) BA.ObjectToNumber(_person.Get("ty"));
continue;

case 97:
state = 100;
// While info's own _retrycount is 0, the record's http field replaces info._key and rebuilds
// _requrl with that scheme. Later requests then go to the address built here.
if (mostCurrent._info._retrycount==0) { 
state = 99;
}
continue;

case 99:
state = 100;
mostCurrent._info._key = BA.ObjectToString(_person.Get("http"));
mostCurrent._info._requrl = mostCurrent._info._key+"://school-portal.example/app/";
continue;

case 100:
state = 101;
_upur = BA.ObjectToString(_person.Get("uploadurl"));
continue;

case 101:
state = 106;
// Only an uploadurl longer than six characters is copied into info._fontfilename. Shorter values,
// including an empty string, leave the previous value.
if (_upur.length()>6) { 
state = 103;
}
continue;

case 103:
state = 106;
mostCurrent._info._fontfilename = BA.ObjectToString(_person.Get("uploadurl"));
continue;

case 106:
state = 331;
starter._syma2db.ExecNonQuery2("INSERT INTO school VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_id),_name,_phone,_address,Integer.valueOf(_adminid),_logo}));
continue;

case 107:
state = 108;
continue;

case 108:
if (starter._retrycount==3) { 
state = 110;
}else {
state = 112;
}
continue;

case 110:
state = 113;
starter._refreshtimer.Initialize(processBA,"t1",10L);
starter._refreshtimer.setEnabled(true);
continue;

case 112:
state = 113;
starter._retrycount++;
continue;

case 113:
state = 314;
continue;

case 115:
state = 116;
_res = "";
_res = _jobstring;
Common.LogImpl("21704183","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704184","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_fname = "";
_lname = "";
_class = "";
_pic1 = "";
_id = 0;
_classid = 0;
_typee = 0;
_buffer = new byte[0];
_su = new StringUtils();
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 116:
// An empty top student reply goes straight to the counter check, with no toast.
if (_listofpersons.getSize()==0) { 
state = 118;
}else {
state = 120;
}
continue;

case 118:
state = 125;
continue;

case 120:
state = 121;
starter._toplist.Initialize();
continue;

case 121:
_topstudentstep = 1;
_topstudentlimit = _listofpersons.getSize()-1;
_i = 0;
state = 332;
continue;

case 123:
state = 333;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_id = (int) BA.ObjectToNumber(_person.Get("id"));
_fname = BA.ObjectToString(_person.Get("fname"));
_lname = BA.ObjectToString(_person.Get("lname"));
_classid = (int) BA.ObjectToNumber(_person.Get("classid"));
_class = BA.ObjectToString(_person.Get("class"));
_pic1 = BA.ObjectToString(_person.Get("pic"));
// Top students are cached with 0 in the sixth column and top teachers with 2, so both kinds share
// the top table.
starter._syma2db.ExecNonQuery2("INSERT INTO top VALUES(?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_id),_fname,_lname,Integer.valueOf(_classid),_class,"0",_pic1}));
continue;

case 124:
state = 125;
continue;

case 125:
if (starter._retrycount==3) { 
state = 127;
}else {
state = 129;
}
continue;

case 127:
state = 130;
starter._refreshtimer.Initialize(processBA,"t1",10L);
starter._refreshtimer.setEnabled(true);
continue;

case 129:
state = 130;
starter._retrycount++;
continue;

case 130:
state = 314;
continue;

case 132:
state = 133;
_parser = new JSONParser();
_parser.Initialize(_jobstring);
_teacherid = 0;
_fname = "";
_lname = "";
_pic1 = "";
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 133:
// An empty top teacher reply just ends; this branch has no counter check.
if (_listofpersons.getSize()==0) { 
state = 135;
}else {
state = 137;
}
continue;

case 135:
state = 142;
continue;

case 137:
state = 138;
continue;

case 138:
_topteacherstep = 1;
_topteacherlimit = _listofpersons.getSize()-1;
_i = 0;
state = 334;
continue;

case 140:
state = 335;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_teacherid = (int) BA.ObjectToNumber(_person.Get("teacherid"));
_fname = BA.ObjectToString(_person.Get("teacherfname"));
_lname = BA.ObjectToString(_person.Get("teacherlname"));
_pic1 = BA.ObjectToString(_person.Get("pic"));
// Teacher rows leave the class id and class name columns empty.
starter._syma2db.ExecNonQuery2("INSERT INTO top VALUES(?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_teacherid),_fname,_lname,"","","2",_pic1}));
continue;

case 141:
state = 142;
continue;

case 142:
state = 314;
continue;

case 144:
state = 145;
_res = "";
_res = _jobstring;
Common.LogImpl("21704257","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704258","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_gdid = 0;
_darsid = 0;
_teacherid = 0;
_classid = 0;
_unit = 0;
_darsname = "";
_teacherfname = "";
_teacherlname = "";
_classname = "";
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 145:
// An empty reply shows a toast and hides any progress dialog, and no page is opened.
if (_listofpersons.getSize()==0) { 
state = 147;
}else {
state = 149;
}
continue;

case 147:
state = 154;
mostCurrent._info._showtoast(processBA,"\u06af\u0631\u0648\u0647 \u062f\u0631\u0633\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",true);
Common.ProgressDialogHide();
continue;

case 149:
state = 150;
// The table is cleared only when rows arrived, so an empty reply keeps the gd rows already stored.
starter._syma2db.ExecNonQuery("DELETE FROM gd ");
continue;

case 150:
_gdstep = 1;
_gdlimit = _listofpersons.getSize()-1;
_i = 0;
state = 336;
continue;

case 152:
state = 337;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_gdid = (int) BA.ObjectToNumber(_person.Get("gdid"));
_darsid = (int) BA.ObjectToNumber(_person.Get("darsid"));
_teacherid = (int) BA.ObjectToNumber(_person.Get("teacherid"));
_classid = (int) BA.ObjectToNumber(_person.Get("classid"));
_unit = (int) BA.ObjectToNumber(_person.Get("unit"));
_darsname = BA.ObjectToString(_person.Get("darsname"));
_teacherfname = BA.ObjectToString(_person.Get("teacherfname"));
_teacherlname = BA.ObjectToString(_person.Get("teacherlname"));
_classname = BA.ObjectToString(_person.Get("classname"));
starter._syma2db.ExecNonQuery2("INSERT INTO gd VALUES(?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_gdid),Integer.valueOf(_teacherid),_teacherfname,_teacherlname,Integer.valueOf(_darsid),_darsname,Integer.valueOf(_unit),Integer.valueOf(_classid),_classname}));
continue;

case 153:
state = 154;
// After all rows are cached, the school page is finished and the student page is started.
Common.CallSubNew(processBA,school.getObject(),"finish");
Common.StartActivity(processBA,student.getObject());
continue;

case 154:
state = 314;
continue;

case 156:
state = 157;
_res = "";
_res = _jobstring;
Common.LogImpl("21704299","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704300","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_gdid = 0;
_darsid = 0;
_teacherid = 0;
_classid = 0;
_unit = 0;
_darsname = "";
_teacherfname = "";
_teacherlname = "";
_classname = "";
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 157:
if (_listofpersons.getSize()==0) { 
state = 159;
}else {
state = 161;
}
continue;

case 159:
state = 166;
mostCurrent._info._showtoast(processBA,"\u06af\u0631\u0648\u0647 \u062f\u0631\u0633\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",true);
Common.ProgressDialogHide();
continue;

case 161:
state = 162;
starter._syma2db.ExecNonQuery("DELETE FROM gd ");
continue;

case 162:
_gdteacherstep = 1;
_gdteacherlimit = _listofpersons.getSize()-1;
_i = 0;
state = 338;
continue;

case 164:
state = 339;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_gdid = (int) BA.ObjectToNumber(_person.Get("gdid"));
_darsid = (int) BA.ObjectToNumber(_person.Get("darsid"));
_teacherid = (int) BA.ObjectToNumber(_person.Get("teacherid"));
_classid = (int) BA.ObjectToNumber(_person.Get("classid"));
_unit = (int) BA.ObjectToNumber(_person.Get("unit"));
_darsname = BA.ObjectToString(_person.Get("darsname"));
_teacherfname = BA.ObjectToString(_person.Get("teacherfname"));
_teacherlname = BA.ObjectToString(_person.Get("teacherlname"));
_classname = BA.ObjectToString(_person.Get("classname"));
starter._syma2db.ExecNonQuery2("INSERT INTO gd VALUES(?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_gdid),Integer.valueOf(_teacherid),_teacherfname,_teacherlname,Integer.valueOf(_darsid),_darsname,Integer.valueOf(_unit),Integer.valueOf(_classid),_classname}));
continue;

case 165:
state = 166;
// Same caching as the getgd branch, but the page started afterwards is the teacher page.
Common.CallSubNew(processBA,school.getObject(),"finish");
Common.StartActivity(processBA,teacher.getObject());
continue;

case 166:
state = 314;
continue;

case 168:
state = 169;
_res = "";
_res = _jobstring;
Common.LogImpl("21704344","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704345","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 169:
// An empty reply skips the counter logic entirely, so it neither increments the counter nor starts
// the timer.
if (_listofpersons.getSize()==0) { 
state = 171;
}else {
state = 173;
}
continue;

case 171:
state = 183;
continue;

case 173:
state = 174;
continue;

case 174:
_picstudentstep = 1;
_picstudentlimit = _listofpersons.getSize()-1;
_i = 0;
state = 340;
continue;

case 176:
state = 341;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
// Each record overwrites info's profile fields, so with several records the last one wins.
mostCurrent._info._profilepicture = BA.ObjectToString(_person.Get("pic"));
mostCurrent._info._firstname = BA.ObjectToString(_person.Get("fname"));
mostCurrent._info._lastname = BA.ObjectToString(_person.Get("lname"));
mostCurrent._info._classid = (int) BA.ObjectToNumber(_person.Get("classid"));
continue;

case 177:
if (starter._retrycount==3) { 
state = 179;
}else {
state = 181;
}
continue;

case 179:
state = 182;
starter._refreshtimer.Initialize(processBA,"t1",10L);
starter._refreshtimer.setEnabled(true);
continue;

case 181:
state = 182;
starter._retrycount++;
continue;

case 182:
state = 183;
continue;

case 183:
state = 314;
continue;

case 185:
state = 186;
_res = "";
_res = _jobstring;
Common.LogImpl("21704377","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704378","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 186:
if (_listofpersons.getSize()==0) { 
state = 188;
}else {
state = 190;
}
continue;

case 188:
state = 200;
continue;

case 190:
state = 191;
continue;

case 191:
_picpersonstep = 1;
_picpersonlimit = _listofpersons.getSize()-1;
_i = 0;
state = 342;
continue;

case 193:
state = 343;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
// Staff records use the teacherfname and teacherlname keys and set no class id.
mostCurrent._info._profilepicture = BA.ObjectToString(_person.Get("pic"));
mostCurrent._info._firstname = BA.ObjectToString(_person.Get("teacherfname"));
mostCurrent._info._lastname = BA.ObjectToString(_person.Get("teacherlname"));
continue;

case 194:
if (starter._retrycount==3) { 
state = 196;
}else {
state = 198;
}
continue;

case 196:
state = 199;
starter._refreshtimer.Initialize(processBA,"t1",10L);
starter._refreshtimer.setEnabled(true);
continue;

case 198:
state = 199;
starter._retrycount++;
continue;

case 199:
state = 200;
continue;

case 200:
state = 314;
continue;

case 202:
state = 203;
_res7 = "";
_res7 = _jobstring;
Common.LogImpl("21704410","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704411","Response from server: "+_res7,0);
_parser7 = new JSONParser();
_parser7.Initialize(_res7);
_listofpersons7 = new List();
_listofpersons7 = _parser7.NextArray();
continue;

case 203:
// This branch uses its own parser and list fields, but follows the same empty check and counter
// logic as the picture branches.
if (_listofpersons7.getSize()==0) { 
state = 205;
}else {
state = 207;
}
continue;

case 205:
state = 217;
continue;

case 207:
state = 208;
continue;

case 208:
_parentstep = 1;
_parentlimit = _listofpersons7.getSize()-1;
_i = 0;
state = 344;
continue;

case 210:
state = 345;
_person7 = new Map();
_person7 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons7.Get(_i));
// Parent records set the name and class id but not the profile picture.
mostCurrent._info._firstname = BA.ObjectToString(_person7.Get("fname"));
mostCurrent._info._lastname = BA.ObjectToString(_person7.Get("lname"));
mostCurrent._info._classid = (int) BA.ObjectToNumber(_person7.Get("classid"));
continue;

case 211:
if (starter._retrycount==3) { 
state = 213;
}else {
state = 215;
}
continue;

case 213:
state = 216;
starter._refreshtimer.Initialize(processBA,"t1",10L);
starter._refreshtimer.setEnabled(true);
continue;

case 215:
state = 216;
starter._retrycount++;
continue;

case 216:
state = 217;
continue;

case 217:
state = 314;
continue;

case 219:
state = 220;
_res = "";
_res = _jobstring;
Common.LogImpl("21704446","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704447","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_noma = 0f;
_gdid = 0;
_nomt = 0;
_id = 0;
_status = 0;
_nazar = "";
_date = "";
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 220:
if (_listofpersons.getSize()==0) { 
state = 222;
}else {
state = 224;
}
continue;

case 222:
state = 237;
mostCurrent._info._showtoast(processBA,"\u0646\u0645\u0631\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",true);
Common.ProgressDialogHide();
continue;

case 224:
state = 225;
// Cleared only when rows arrived; an empty reply shows a toast, hides the progress dialog and
// keeps the old grade rows.
starter._syma2db.ExecNonQuery("DELETE FROM grade");
continue;

case 225:
_gradestep = 1;
_gradelimit = _listofpersons.getSize()-1;
_i = 0;
state = 346;
continue;

case 227:
state = 228;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_gdid = (int) BA.ObjectToNumber(_person.Get("gdid"));
_id = (int) BA.ObjectToNumber(_person.Get("id"));
_noma = (float) BA.ObjectToNumber(_person.Get("noma"));
_nomt = (int) BA.ObjectToNumber(_person.Get("nomt"));
_status = (int) BA.ObjectToNumber(_person.Get("status"));
_nazar = BA.ObjectToString(_person.Get("nazar"));
_date = BA.ObjectToString(_person.Get("date"));
continue;

case 228:
state = 235;
// For grades, the endid update for the first item runs before that item is inserted, and it
// records the grade id and resets g1.
if (_i==0) { 
state = 230;
}
continue;

case 230:
state = 231;
_sqlnot = new SQL();
continue;

case 231:
state = 234;
if (!_sqlnot.IsInitialized()) { 
state = 233;
}
continue;

case 233:
state = 234;
_sqlnot.Initialize(File.getDirInternal(),"not.db",true);
continue;

case 234:
state = 235;
_sqlnot.ExecNonQuery("UPDATE endid SET gradeid="+BA.NumberToString(_id)+" , g1=0");
_sqlnot.Close();
continue;

case 235:
state = 347;
// name, cgid and ty are inserted exactly as returned by the parser, with no number conversion.
starter._syma2db.ExecNonQuery2("INSERT INTO grade VALUES(?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_id),Integer.valueOf(_gdid),Float.valueOf(_noma),Integer.valueOf(_nomt),Integer.valueOf(_status),_nazar,_date,_person.Get("name"),_person.Get("cgid"),_person.Get("ty")}));
continue;

case 236:
state = 237;
// Opened after the loop, once all grade rows are cached.
Common.StartActivity(processBA,activitygrades1.getObject());
continue;

case 237:
state = 314;
continue;

case 239:
state = 240;
// The progress dialog is hidden before parsing, so it closes even when the reply is empty or
// malformed.
Common.ProgressDialogHide();
_res = "";
_res = _jobstring;
Common.LogImpl("21704492","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704493","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_gdid = 0;
_quiztime = 0;
_quizid = 0;
_qid = 0;
_timestart = 0;
_timeend = 0;
_ptrue = "";
_p1 = "";
_p2 = "";
_p3 = "";
_p4 = "";
_quizname = "";
_enddate = "";
_qusetion = "";
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 240:
if (_listofpersons.getSize()==0) { 
state = 242;
}else {
state = 244;
}
continue;

case 242:
state = 257;
mostCurrent._info._showtoast(processBA,"\u0622\u0632\u0645\u0648\u0646\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",true);
continue;

case 244:
state = 245;
starter._syma2db.ExecNonQuery("DELETE FROM quizview ");
continue;

case 245:
_quizviewstep = 1;
_quizviewlimit = _listofpersons.getSize()-1;
_i = 0;
state = 348;
continue;

case 247:
state = 248;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_gdid = (int) BA.ObjectToNumber(_person.Get("gdid"));
_quizid = (int) BA.ObjectToNumber(_person.Get("quizid"));
_quiztime = (int) BA.ObjectToNumber(_person.Get("quiztime"));
_timestart = (int) BA.ObjectToNumber(_person.Get("timestart"));
_timeend = (int) BA.ObjectToNumber(_person.Get("timeend"));
_enddate = BA.ObjectToString(_person.Get("enddate"));
_quizname = BA.ObjectToString(_person.Get("quizname"));
continue;

case 248:
state = 255;
if (_i==0) { 
state = 250;
}
continue;

case 250:
state = 251;
_sqlnot = new SQL();
continue;

case 251:
state = 254;
if (!_sqlnot.IsInitialized()) { 
state = 253;
}
continue;

case 253:
state = 254;
_sqlnot.Initialize(File.getDirInternal(),"not.db",true);
continue;

case 254:
state = 255;
// The first quizview item's quiz id goes into endid.quizid and q1 is reset to 0.
_sqlnot.ExecNonQuery("UPDATE endid SET quizid="+BA.NumberToString(_quizid)+" , q1=0");
_sqlnot.Close();
continue;

case 255:
state = 349;
starter._syma2db.ExecNonQuery2("INSERT INTO quizview VALUES(?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_quizid),_quizname,Integer.valueOf(_gdid),Integer.valueOf(_quiztime),_enddate,Integer.valueOf(_timestart),Integer.valueOf(_timeend)}));
continue;

case 256:
state = 257;
Common.StartActivity(processBA,studentquiz.getObject());
continue;

case 257:
state = 314;
continue;

case 259:
state = 260;
_res = "";
_res = _jobstring;
Common.LogImpl("21704537","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704538","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_gdid = 0;
_quiztime = 0;
_quizid = 0;
_qid = 0;
_ptrue = "";
_p1 = "";
_p2 = "";
_p3 = "";
_p4 = "";
_quizname = "";
_enddate = "";
_qusetion = "";
_listofpersons = new List();
_listofpersons = _parser.NextArray();
continue;

case 260:
if (_listofpersons.getSize()==0) { 
state = 262;
}else {
state = 264;
}
continue;

case 262:
state = 269;
// An empty reply shows a toast and keeps the old quiz rows, since the table is cleared only when
// questions arrive.
mostCurrent._info._showtoast(processBA,"\u0633\u0648\u0627\u0644\u06cc \u062f\u0631 \u0622\u0632\u0645\u0648\u0646 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",true);
continue;

case 264:
state = 265;
starter._syma2db.ExecNonQuery("DELETE FROM quiz");
continue;

case 265:
_quizstep = 1;
_quizlimit = _listofpersons.getSize()-1;
_i = 0;
state = 350;
continue;

case 267:
state = 351;
_person = new Map();
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons.Get(_i));
_quizid = (int) BA.ObjectToNumber(_person.Get("quizid"));
_qid = (int) BA.ObjectToNumber(_person.Get("qid"));
_ptrue = BA.ObjectToString(_person.Get("ptrue"));
_p1 = BA.ObjectToString(_person.Get("p1"));
_p2 = BA.ObjectToString(_person.Get("p2"));
_p3 = BA.ObjectToString(_person.Get("p3"));
_p4 = BA.ObjectToString(_person.Get("p4"));
_qusetion = BA.ObjectToString(_person.Get("question"));
// Column order is quiz id, question id, question text, the four options and then ptrue.
starter._syma2db.ExecNonQuery2("INSERT INTO quiz VALUES(?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Integer.valueOf(_quizid),Integer.valueOf(_qid),_qusetion,_p1,_p2,_p3,_p4,_ptrue}));
continue;

case 268:
state = 269;
Common.StartActivity(processBA,quizrun.getObject());
continue;

case 269:
state = 314;
continue;

case 271:
state = 272;
// Unlike the other branches, homeWork is cleared before the reply is checked, so an empty reply
// leaves the table empty.
starter._syma2db.ExecNonQuery("DELETE FROM homeWork");
_res1 = "";
_res1 = _jobstring;
Common.LogImpl("21704580","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704581","Response from server: "+_res1,0);
_parser1 = new JSONParser();
_parser1.Initialize(_res1);
_listofpersons1 = new List();
_listofpersons1 = _parser1.NextArray();
continue;

case 272:
if (_listofpersons1.getSize()==0) { 
state = 274;
}else {
state = 276;
}
continue;

case 274:
state = 289;
mostCurrent._info._showtoast(processBA,"\u062a\u06a9\u0644\u06cc\u0641\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a",true);
continue;

case 276:
state = 277;
continue;

case 277:
_homeworkstep = 1;
_homeworklimit = _listofpersons1.getSize()-1;
_i = 0;
state = 352;
continue;

case 279:
state = 280;
_person1 = new Map();
_person1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _listofpersons1.Get(_i));
// All seven values are inserted exactly as returned by the parser, with no conversion.
starter._syma2db.ExecNonQuery2("INSERT INTO homeWork VALUES(?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{_person1.Get("taskId"),_person1.Get("content"),_person1.Get("title"),_person1.Get("taskDate"),_person1.Get("deadline"),_person1.Get("taskFile"),_person1.Get("gdid")}));
continue;

case 280:
state = 287;
if (_i==0) { 
state = 282;
}
continue;

case 282:
state = 283;
_sqlnot = new SQL();
continue;

case 283:
state = 286;
if (!_sqlnot.IsInitialized()) { 
state = 285;
}
continue;

case 285:
state = 286;
_sqlnot.Initialize(File.getDirInternal(),"not.db",true);
continue;

case 286:
state = 287;
// The first task's taskId is bound as a parameter and written to endid.hwid, and h1 is reset to 0.
_sqlnot.ExecNonQuery2("UPDATE endid SET hwid=? , h1=0",Common.ArrayToList(new Object[]{_person1.Get("taskId")}));
_sqlnot.Close();
continue;

case 287:
state = 353;
continue;

case 288:
state = 289;
Common.StartActivity(processBA,activityhomework.getObject());
continue;

case 289:
state = 314;
continue;

case 291:
state = 292;
continue;

case 292:
// Any error in the version branch goes to state 310, which logs the message and then continues to
// release the job.
catchState = 310;
state = 294;
continue;

case 294:
state = 295;
catchState = 310;
_res = "";
_res = _jobstring;
Common.LogImpl("21704617","Back from Job:"+_job._jobname,0);
Common.LogImpl("21704618","Response from server: "+_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_loginlist = new List();
_loginlist = _parser.NextArray();
continue;

case 295:
if (_loginlist.getSize()==0) { 
state = 297;
}else {
state = 299;
}
continue;

case 297:
state = 308;
continue;

case 299:
state = 300;
_person = new Map();
// Only the first record of the reply is read.
_person = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _loginlist.Get(0));
_prever = 0;
_ver = 0;
_pm = new PackageManagerWrapper();
// Compares the installed version code with the server's vercode. Example: installed 41 and vercode
// 42 gives 42 > 41, so the dialog is shown; an equal or lower vercode skips it.
_prever = _pm.GetVersionCode("com.calderex.soft");
_ver = (int) BA.ObjectToNumber(_person.Get("vercode"));
continue;

case 300:
state = 307;
if (_ver>_prever) { 
state = 302;
}
continue;

case 302:
state = 303;
_chint = 0;
// Msgbox2 blocks until the user answers and returns the pressed button. The middle button text is
// empty, so only the positive and negative buttons are offered.
_chint = Common.Msgbox2(BA.ObjectToCharSequence("\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0646\u0645\u0648\u0646\u0647 \u0645\u0646\u062a\u0634\u0631 \u0634\u062f\u0647 \u0627\u0633\u062a\u060c\u0647\u0645 \u0627\u06a9\u0646\u0648\u0646 \u0628\u0647 \u0631\u0648\u0632 \u0645\u06cc \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap) Common.Null,processBA);
continue;

case 303:
state = 306;
// the user accepted the update
if (_chint==DialogResponse.POSITIVE) { 
state = 305;
}
continue;

case 305:
state = 306;
_httpo = new httpjob();
_httpo._initialize(processBA,"downloadapp",starter.getObject());
// The package address comes from the same record. The download runs as a new job named
// downloadapp, whose result reaches the package branch at the top of this handler.
_httpo._download(BA.ObjectToString(_person.Get("address")));
continue;

case 306:
state = 307;
continue;

case 307:
state = 308;
continue;

case 308:
state = 311;
continue;

case 310:
state = 311;
catchState = 324;
Common.LogImpl("21704654",Common.LastException(processBA).getMessage(),0);
continue;

case 311:
state = 314;
catchState = 324;
continue;

case 313:
state = 314;
continue;

case 314:
state = 315;
continue;

case 315:
state = 322;
continue;

case 317:
state = 318;
// Any failed job logs its error message and shows a blocking message box before the job name is
// checked.
Common.LogImpl("21704694",_job._errormessage,0);
Common.Msgbox(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f\u060c\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u062f\u06cc\u06af\u0631 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0646\u0627\u0645\u0648\u0641\u0642"),processBA);
continue;

case 318:
state = 321;
// Only a failed login ends the app. The handler sleeps two seconds and returns; the next resume
// starts at state 354, which exits the application and still continues to release the job.
if (_job._jobname.equals("login")) { 
state = 320;
}
continue;

case 320:
state = 321;
Common.Sleep(processBA,this,2000);
state = 354;
return;

case 321:
state = 322;
continue;

case 322:
state = 325;
// Every branch that finishes without an exception passes through here to release the job.
_job._release();
continue;

case 324:
state = 325;
catchState = 0;
// Catch-all target. It logs the exception and releases the job; catchState was set to 0 just
// before, so an error during release leaves resume.
Common.LogImpl("21704705",Common.LastException(processBA).getMessage(),0);
_job._release();
continue;

case 325:
state = -1;
catchState = 0;
continue;

// loop conditions and increments of the for loops above
case 326:
// Every loop pair below works the same way. The check state goes to the body while i is within the
// limit for the step's sign, and otherwise to the state after the loop; the increment state adds
// the step and returns to the check. Empty arrays are routed away before each loop starts.
state = 46;
if ((_loginstep > 0 && _i <= _loginlimit) || (_loginstep < 0 && _i >= _loginlimit)) state = 39;
continue;
case 327:
state = 326;
_i = _i + _loginstep;
continue;

case 328:
state = 70;
if ((_newsstep > 0 && _i <= _newslimit) || (_newsstep < 0 && _i >= _newslimit)) state = 57;
continue;
case 329:
state = 328;
_i = _i + _newsstep;
continue;

case 330:
state = 107;
if ((_schoolstep > 0 && _i <= _schoollimit) || (_schoolstep < 0 && _i >= _schoollimit)) state = 96;
continue;
case 331:
state = 330;
_i = _i + _schoolstep;
continue;

case 332:
state = 124;
if ((_topstudentstep > 0 && _i <= _topstudentlimit) || (_topstudentstep < 0 && _i >= _topstudentlimit)) state = 123;
continue;
case 333:
state = 332;
_i = _i + _topstudentstep;
continue;

case 334:
state = 141;
if ((_topteacherstep > 0 && _i <= _topteacherlimit) || (_topteacherstep < 0 && _i >= _topteacherlimit)) state = 140;
continue;
case 335:
state = 334;
_i = _i + _topteacherstep;
continue;

case 336:
state = 153;
if ((_gdstep > 0 && _i <= _gdlimit) || (_gdstep < 0 && _i >= _gdlimit)) state = 152;
continue;
case 337:
state = 336;
_i = _i + _gdstep;
continue;

case 338:
state = 165;
if ((_gdteacherstep > 0 && _i <= _gdteacherlimit) || (_gdteacherstep < 0 && _i >= _gdteacherlimit)) state = 164;
continue;
case 339:
state = 338;
_i = _i + _gdteacherstep;
continue;

case 340:
state = 177;
if ((_picstudentstep > 0 && _i <= _picstudentlimit) || (_picstudentstep < 0 && _i >= _picstudentlimit)) state = 176;
continue;
case 341:
state = 340;
_i = _i + _picstudentstep;
continue;

case 342:
state = 194;
if ((_picpersonstep > 0 && _i <= _picpersonlimit) || (_picpersonstep < 0 && _i >= _picpersonlimit)) state = 193;
continue;
case 343:
state = 342;
_i = _i + _picpersonstep;
continue;

case 344:
state = 211;
if ((_parentstep > 0 && _i <= _parentlimit) || (_parentstep < 0 && _i >= _parentlimit)) state = 210;
continue;
case 345:
state = 344;
_i = _i + _parentstep;
continue;

case 346:
state = 236;
if ((_gradestep > 0 && _i <= _gradelimit) || (_gradestep < 0 && _i >= _gradelimit)) state = 227;
continue;
case 347:
state = 346;
_i = _i + _gradestep;
continue;

case 348:
state = 256;
if ((_quizviewstep > 0 && _i <= _quizviewlimit) || (_quizviewstep < 0 && _i >= _quizviewlimit)) state = 247;
continue;
case 349:
state = 348;
_i = _i + _quizviewstep;
continue;

case 350:
state = 268;
if ((_quizstep > 0 && _i <= _quizlimit) || (_quizstep < 0 && _i >= _quizlimit)) state = 267;
continue;
case 351:
state = 350;
_i = _i + _quizstep;
continue;

case 352:
state = 288;
if ((_homeworkstep > 0 && _i <= _homeworklimit) || (_homeworkstep < 0 && _i >= _homeworklimit)) state = 279;
continue;
case 353:
state = 352;
_i = _i + _homeworkstep;
continue;

case 354:
state = 321;
// Reached after the two-second sleep on the failed-login path; the state was set to 321 first, so
// release still follows.
Common.ExitApplication();
continue;

default:
continue;
            }
        } catch (Exception e) {
            // With catchState 0, no handler is active and the exception propagates to whoever
            // called resume. Otherwise the handler state runs next and reads the exception through
            // LastException.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
