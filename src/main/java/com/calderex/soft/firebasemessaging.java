/*
 * Turns incoming push messages into notifications. The nested receiver forwards whatever intent it
 * gets to this service, which builds its process BA and shared state once per process. The service
 * then raises service_create, either directly or from a runnable queued in onStartCommand when the
 * starter helper defers it. Each start runs handleStart, which raises service_start; that hands
 * the intent to the shared wrapper _fm, which is initialized in _service_create, so create must
 * run before any start.
 */
package com.calderex.soft;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends  android.app.Service{
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			// The received intent travels as the "b4a_internal_intent" extra. A null intent still
			// starts the service, just without that extra.
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    static firebasemessaging mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	 public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this block runs once per process. A recreated service only gets
        // a new ServiceHelper and a new service reference below.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.calderex.soft", "com.calderex.soft.firebasemessaging");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
			// Any failure to find or call main.initializeProcessGlobals is rethrown unchecked and
			// stops the service creation.
			c.getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calderex.soft.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the helper returns false, nothing is raised here. In that case service_create is
        // left to the runnable that onStartCommand queues when the start is deferred.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy onStart passes through with flags and startId of 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper takes the runnable, handleStart runs through it. Otherwise create and
    	// start are queued together, and the wait is removed once both have run.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after its process is
		// killed until a new start arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    	
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	// The start sub is found by name. With no parameters it is raised without the intent; if
    	// it does not exist, nothing is raised.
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
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// The process BA is marked paused only after service_destroy has been raised, mirroring
		// the unpause done at create.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null refuses every bind request, so the service can only be started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
_fm.Initialize(processBA,"fm");
return "";
}
/**
 * Called by starter with "general": the push messages the school sends to that topic reach this service.
 */
public static String  _subscribetotopics(String _newtopic) throws Exception{
_fm.SubscribeToTopic(_newtopic);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// A start with a push message raises fm_messagearrived; any other start does nothing more.
if (_startingintent.IsInitialized()) { 
_fm.HandleIntent((android.content.Intent)(_startingintent.getObject()));
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * A push message (a new chat message: info._sendmessage puts its title and text into the data) is shown as a
 * notification that opens the app.
 */
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
// Title and body are read from the message's data map. Tapping the notification opens main.
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(_message.GetData().Get("title")),BA.ObjectToCharSequence(_message.GetData().Get("body")),(Object)(main.getObject()));
// The id is fixed at 1, so each new message replaces the notification already shown instead of
// adding another.
_n.Notify((int) (1));
return "";
}
}
