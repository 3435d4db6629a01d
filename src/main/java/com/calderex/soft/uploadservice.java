package com.calderex.soft;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;
import b4a.example.scond;

public class uploadservice extends  android.app.Service{
	public static class uploadservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (uploadservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, uploadservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    static uploadservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return uploadservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // Set before any event is raised, since the event subs reach the service only through
        // mostCurrent.
        mostCurrent = this;
        // processBA is static, so this setup runs once per process, not once per service instance.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.calderex.soft", "com.calderex.soft.uploadservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Any failure here is rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.uploadservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (uploadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

    @Override
   	public void onStart(android.content.Intent intent, int startId) {
        // Forwards to onStartCommand with flags and startId set to zero.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When the starter is ready, handleStart runs now; otherwise create and start are queued
        // together until layout is ready.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (uploadservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The system will not restart the service after killing it; a lost upload must be started
        // again by the caller.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (uploadservice) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // A service_start sub that takes a parameter is given the wrapped starting intent.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (uploadservice) Destroy **");
		// Raised before mostCurrent is cleared, because _service_destroy reaches the service
		// through mostCurrent._service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public static httpjob _uploadjob = null;
public static int _retrycount = 0;
public static double _filesize = 0;
public static String _filepath = "";
public static String _filefolder = "";
public static String _uploadtag = "";
public static anywheresoftware.b4a.objects.Timer _ti = null;
public static String _exptoken = "";
public static anywheresoftware.b4a.objects.NotificationWrapper _progressnotification = null;
public static String _stagedname = "";
public static String _stageddir = "";
// Builds the silent notification shown while the service runs in the foreground.
public static NotificationWrapper  _createnotification(String _ntext) throws Exception{
// One shared wrapper is reinitialised on each call, so _process_globals must have created it
// first.
_progressnotification.Initialize();
_progressnotification.setIcon("icon");
_progressnotification.setSound(anywheresoftware.b4a.keywords.Common.False);
_progressnotification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_progressnotification.setLight(anywheresoftware.b4a.keywords.Common.False);
_progressnotification.SetInfoNew(processBA,BA.ObjectToCharSequence("Nexora"),BA.ObjectToCharSequence(_ntext),(Object)(prupload.getObject()));
return _progressnotification;
}
/**
 * Expects _exptoken to be set first; the first attempt reuses the job made in _process_globals.
 */
public static String  _j_upload(String _path,String _folder) throws Exception{
_filepath = _path;
_filefolder = _folder;
_uploadtag = _exptoken;
// The job name must stay "upload" to match the switch in _jobdone; any other name is ignored
// there.
_uploadjob._initialize(processBA,"upload",getObject());
_retrycount = (int) (0);
_filesize = anywheresoftware.b4a.keywords.Common.File.Size(_path,_folder);
// 3600000 ms is one hour, the limit for a single attempt.
_uploadjob._gethttpclient().setTimeout((int) (3600000));
_uploadjob._postfile(info._fontfilename /*String*/ +"upload.php?usid="+BA.NumberToString(info._sessionid)+"&exp="+_exptoken,_path,_folder);
// Tick interval of 300 ms; _ti_tick does nothing.
_ti.Initialize(processBA,"ti",(long) (300));
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
String _responsetrim = "";
if (_j._success) { 
// Trimmed before decryption so surrounding whitespace in the reply is not passed to the decryptor.
_responsetrim = _j._getstring().trim();
anywheresoftware.b4a.keywords.Common.LogImpl("269599234",_responsetrim,0);
_responsetrim = info._decoderesponse /*String*/ (processBA,_responsetrim);
switch (BA.switchObjectToInt(_j._jobname,"upload")) {
case 0: {
// A decrypted reply longer than five characters counts as a successful upload.
if (_responsetrim.length()>5) { 
mostCurrent._service.StopAutomaticForeground();
// Id 1 matches the id given to StartForeground in _service_start.
mostCurrent._service.StopForeground((int) (1));
_ti.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The decrypted reply is passed to j_complete in prupload.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(prupload.getObject()),"j_complete",(Object)(_responsetrim));
 }else {
mostCurrent._service.StopAutomaticForeground();
mostCurrent._service.StopForeground((int) (1));
_ti.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(prupload.getObject()),"j_fail");
 };
 break; }
}
;
 }else {
// Retry the upload with a fresh job before giving up.
if (_retrycount<=3) { 
_retrycount = (int) (_retrycount+1);
_uploadjob = new httpjob();
_uploadjob._initialize(processBA,"upload",getObject());
_uploadjob._gethttpclient().setTimeout((int) (3600000));
// Retries use _uploadtag, copied when the upload began, so a later change to _exptoken does not
// alter the query of a retry.
_uploadjob._postfile(info._fontfilename /*String*/ +"upload.php?usid="+BA.NumberToString(info._sessionid)+"&exp="+_uploadtag,_filepath,_filefolder);
 }else {
mostCurrent._service.StopAutomaticForeground();
mostCurrent._service.StopForeground((int) (1));
_ti.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(prupload.getObject()),"j_fail");
 };
// Logged after every failed attempt, including the last one that sends j_fail.
anywheresoftware.b4a.keywords.Common.LogImpl("269599281",_j._errormessage,0);
 };
return "";
}
public static String  _process_globals() throws Exception{
_uploadjob = new httpjob();
_retrycount = 0;
_filesize = 0;
_filepath = "";
_filefolder = "";
_uploadtag = "";
_exptoken = "";
_progressnotification = new anywheresoftware.b4a.objects.NotificationWrapper();
_ti = new anywheresoftware.b4a.objects.Timer();
_stagedname = "";
_stageddir = "";
return "";
}
public static String  _service_destroy() throws Exception{
mostCurrent._service.StopAutomaticForeground();
mostCurrent._service.StopForeground((int) (1));
_ti.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = _createnotification("در حال ارسال فایل...");
// The notification id must stay 1 to match the StopForeground calls.
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_n.getObject()));
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _ti_tick() throws Exception{
return "";
}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public Common __c = null;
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
public setquestion _setquestion = null;
public setquiz _setquiz = null;
public studentquiz _studentquiz = null;
public teacherbookstudy _teacherbookstudy = null;
public techeratd _techeratd = null;
public viewweb _viewweb = null;
}
