/*
 * A background Android service that resends quiz results saved in the local resultquiz table of
 * syma.db whenever the phone reports a connected network. The connectivity handler posts each
 * stored row through its own httpjob and then empties the table. Each reply arrives in _jobdone,
 * which writes the row back through _keepresult when the post failed or its decoded status is not
 * 1. The lifecycle methods create one static processBA per process, register the phone events
 * listener in _service_create and route start intents to service_start. The static handlers reach
 * instance fields through mostCurrent, so they need a live service instance.
 */
package com.calderex.soft;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class sendinfo extends  android.app.Service{
	/**
	 * Forwards any broadcast to the service, placing the received intent in the
	 * "b4a_internal_intent" extra; when the intent is null, the service is started without that
	 * extra.
	 */
	public static class sendinfo_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (sendinfo) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, sendinfo.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static handlers below read instance fields
     * through it, so they rely on the service being alive.
     */
    static sendinfo mostCurrent;
	/**
	 * Static and created only while null, so it outlives one service instance and is reused when
	 * the service is created again in the same process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return sendinfo.class;
	}
	@Override
	 public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only the first time: a later onCreate in the same process skips
        // the globals init, loadHtSubs and ServiceHelper.init.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.calderex.soft", "com.calderex.soft.sendinfo");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Looks up the package's main class by reflection; any failure, such as a missing
            // class or an exception thrown by initializeProcessGlobals, is rethrown unchecked and
            // aborts onCreate.
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
			c.getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        
        // Fills processBA.htSubs, which handleStart consults to find the "service_start" sub.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.sendinfo", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; onStartCommand raises it
        // later inside the runnable it queues with addWaitForLayout.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (sendinfo) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, handleStart runs through it; otherwise the queued
    	// runnable raises service_create first and then handleStart, so create comes before start
    	// on that path.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (sendinfo) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service on its own after killing it; only a new start
		// request brings it back.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    	
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (sendinfo) Start **");
    	// The call is chosen by the parameter count of the registered sub. _service_start takes
    	// one IntentWrapper, so the intent is wrapped by handleStartIntent and passed on. With no
    	// registered sub, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        BA.LogInfo("** Service (sendinfo) Destroy **");
    	// Raised before service and mostCurrent are cleared, so the destroy handler can still use
    	// them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.phone.PhoneEvents _phoneevents = null;
public static httpjob _httpjob = null;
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
 * Handles the reply to each resultquiz post. Trace: a reply decoding to "1" gives _sbr 1, shows a
 * toast and keeps nothing. "2" keeps the row and shows a message box. "3" keeps the row silently.
 * The value goes through parseDouble before the int cast, so "1.0" also counts as 1. A non-numeric
 * decoded reply throws NumberFormatException before _set_sbr runs.
 */
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("252625411",_job._getstring().trim(),0);
int _sbr = 0;
_sbr = (int) (0);
// the server reply is encrypted; after decryption it holds a numeric status code
_sbr = (int)(Double.parseDouble(mostCurrent._info._decoderesponse(processBA,_job._getstring().trim())));
mostCurrent._info._set_sbr(processBA,_sbr,anywheresoftware.b4a.keywords.Common.True);
if (_sbr!=1) { 
_keepresult(_job);
 };
if (_sbr==1) { 
mostCurrent._info._showtoast(processBA,"\u0622\u0632\u0645\u0648\u0646 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f",anywheresoftware.b4a.keywords.Common.True);
 }else if(_sbr==2) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0646\u062a\u06cc\u062c\u0647 \u0622\u0632\u0645\u0648\u0646 \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a\n"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
 };
 }else { 
_keepresult(_job);
 };
return "";
}
// A result the server did not record (the post failed, or its status is not 1) goes back into the
// local table, to be sent again at the next connection.
public static String  _keepresult(httpjob _job) throws Exception{
anywheresoftware.b4a.sql.SQL _sb_sqlite = new anywheresoftware.b4a.sql.SQL();
// Opens syma.db in the internal directory, creating it if needed; each call uses its own
// connection and closes it.
_sb_sqlite.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma.db",anywheresoftware.b4a.keywords.Common.True);
// The tag must be a seven-element Object[] in the table's column order (quizid, gdid, sid, ptrue,
// pfalse, non, percent), as the connectivity handler builds it; any other tag type fails the cast.
_sb_sqlite.ExecNonQuery2("INSERT INTO resultquiz VALUES(?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList((Object[]) _job._tag));
_sb_sqlite.Close();
return "";
}
// once the connection is back, sends the quiz results stored locally and clears the table (_jobdone puts back one that is not recorded)
public static String  _phoneevent1_connectivitychanged(String _status,String _state,anywheresoftware.b4a.objects.IntentWrapper _datawrapper) throws Exception{
anywheresoftware.b4a.sql.SQL _sb_sqlite = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
int _quizid = 0;
int _gdid = 0;
int _sid = 0;
int _ptrue = 0;
int _pfalse = 0;
int _non = 0;
double _percent = 0;
_sb_sqlite = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (!_sb_sqlite.IsInitialized()) {
_sb_sqlite.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syma.db",anywheresoftware.b4a.keywords.Common.True);
 };
// The query runs whatever the state is; the cursor and the database are closed at the end on every
// path.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sb_sqlite.ExecQuery("SELECT * FROM resultquiz"));
// The state is compared case-insensitively; any other state leaves the stored rows untouched.
if (_state.toUpperCase().equals("CONNECTED")) { 
if (_cur.getRowCount()>0) { 
{
final int step24 = 1;
final int limit24 = (int) (_cur.getRowCount()-1);
// Walks rows 0 to rowCount-1; with 3 stored rows, _i takes 0, 1 and 2, and one post is started for
// each.
for (_i = (int) (0) ; (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24)) ) {
_cur.setPosition(_i);
_quizid = 0;
_gdid = 0;
_sid = 0;
_ptrue = 0;
_pfalse = 0;
_non = 0;
_percent = 0;
_quizid = (int) (_cur.GetInt("quizid"));
_gdid = (int) (_cur.GetInt("gdid"));
_sid = (int) (_cur.GetInt("sid"));
_ptrue = (int) (_cur.GetInt("ptrue"));
_pfalse = (int) (_cur.GetInt("pfalse"));
_non = (int) (_cur.GetInt("non"));
// percent is read as a double, unlike the other columns, and is sent through NumberToString.
_percent = _cur.GetDouble("percent");
// Targets this module, so the reply of each post arrives in _jobdone; each row has its own job,
// which holds the row for _keepresult.
_httpjob = new httpjob();
_httpjob._initialize(processBA,"resultquiz",sendinfo.getObject());
_httpjob._tag = new Object[]{_quizid,_gdid,_sid,_ptrue,_pfalse,_non,_percent};
// the form data is encrypted before it is posted
_httpjob._poststring(mostCurrent._info._requrl +"quiz2.php",mostCurrent._info._encoderequest(processBA,"quizid="+BA.NumberToString(_quizid)+"&gdid="+BA.NumberToString(_gdid)+"&sid="+BA.NumberToString(_sid)+"&ptrue="+BA.NumberToString(_ptrue)+"&pfalse="+BA.NumberToString(_pfalse)+"&non="+BA.NumberToString(_non)+"&percent="+BA.NumberToString(_percent)+"&action=resultquiz"));
 }
};
// Runs right after the posts are started; a result that is not recorded comes back through _keepresult.
_sb_sqlite.ExecNonQuery("DELETE FROM resultquiz");
 };
 };
// Runs whether or not any rows were sent.
_cur.Close();
_sb_sqlite.Close();
return "";
}
/**
 * Creates the shared static objects; _phoneevents must exist before _service_create initializes
 * it.
 */
public static String  _process_globals() throws Exception{
_phoneevents = new anywheresoftware.b4a.phone.PhoneEvents();
_httpjob = new httpjob();
return "";
}
public static String  _service_create() throws Exception{
// The "phoneevent1" prefix is what routes connectivity events to _phoneevent1_connectivitychanged
// by name.
_phoneevents.Initialize(processBA,"phoneevent1");
// Reads the ServiceHelper through mostCurrent, so this needs the instance set in onCreate.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Takes one parameter, which makes handleStart wrap the start intent before raising it.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
