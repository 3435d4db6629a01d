// Stand-in for the B4A runtime's ServiceHelper (a service's foreground state; StarterHelper: the starter service runs before everything else), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private static final String CHANNEL = "service";
	private static boolean pendingAutomaticForeground;
	private final Service service;
	private boolean automaticForeground;

	/** Made in each service's onCreate; a service started in the foreground from a receiver shows a notification until StopAutomaticForeground. */
	public ServiceHelper(Service service) {
		this.service = service;
		if (pendingAutomaticForeground) {
			pendingAutomaticForeground = false;
			automaticForeground = true;
			service.startForeground(1, new Notification.Builder(service, CHANNEL).setSmallIcon(android.R.drawable.stat_notify_sync).build());
		}
	}

	/** Creates the notification channel that foreground services use. */
	public static void init() {
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Service", NotificationManager.IMPORTANCE_LOW));
		}
	}

	public void StartForeground(int id, Notification notification) {
		automaticForeground = false;
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public void StopAutomaticForeground() {
		if (!automaticForeground) return;
		automaticForeground = false;
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	// ---- starting services

	/** Services this process created itself because the host didn't (see startService). */
	private static final LinkedHashMap<String, Service> inProcess = new LinkedHashMap<String, Service>();
	private static final HashMap<String, Integer> startCounts = new HashMap<String, Integer>();
	private static Boolean hostRunsServices;
	private static int startId;

	/**
	 * Sends the Intent to start the service. If the host doesn't deliver it (a test host such as
	 * Robolectric only records started services), the service is created and started in this process
	 * when the main looper next runs, as the system would do.
	 */
	public static void startService(final Class<?> cls, final Intent intent) {
		try {
			BA.applicationContext.startService(intent);
		} catch (RuntimeException e) {
			BA.LogInfo("startService: " + e);
		}
		if (hostRunsServices == Boolean.TRUE) return;
		final int before = count(cls.getName());
		BA.handler.post(new Runnable() {
			public void run() {
				if (count(cls.getName()) != before) {
					hostRunsServices = true;
					return;
				}
				hostRunsServices = false;
				runInProcess(cls, intent);
			}
		});
	}

	private static int count(String name) {
		Integer c = startCounts.get(name);
		return c == null ? 0 : c;
	}

	private static void runInProcess(Class<?> cls, Intent intent) {
		try {
			Service s = inProcess.get(cls.getName());
			if (s == null) {
				s = (Service) cls.getDeclaredConstructor().newInstance();
				Object thread = null, am = null;
				try {
					thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
					am = android.app.ActivityManager.class.getMethod("getService").invoke(null);
				} catch (Exception e) {
					// attach without them
				}
				Service.class.getMethod("attach", Context.class, Class.forName("android.app.ActivityThread"), String.class, IBinder.class,
						Application.class, Object.class).invoke(s, BA.applicationContext, thread, cls.getName(), null, BA.applicationContext, am);
				inProcess.put(cls.getName(), s);
				s.onCreate();
			}
			s.onStartCommand(intent, 0, ++startId);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Forgets the services of a previous Application (BA.setApplication). */
	public static void processStarted() {
		inProcess.clear();
		startCounts.clear();
		StarterHelper.starterCreated = StarterHelper.starterRequested = false;
		StarterHelper.waiting.clear();
	}

	/** Stops the service (and destroys it if this process runs it itself). */
	public static void stopService(Class<?> cls, Intent intent) {
		BA.applicationContext.stopService(intent);
		Service s = inProcess.remove(cls.getName());
		if (s != null) s.onDestroy();
	}

	/** Destroys the services this process runs itself (ExitApplication). */
	public static void stopAll() {
		ArrayList<Service> all = new ArrayList<Service>(inProcess.values());
		inProcess.clear();
		for (Service s : all)
			s.onDestroy();
	}

	/** The order in which the starter service runs before the activities and the other services. */
	public static class StarterHelper {
		private static boolean starterCreated, starterRequested;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
		private static Runnable running;

		private static void startStarter(Context context) {
			if (starterRequested) return;
			starterRequested = true;
			try {
				Class<?> c = Class.forName(BA.packageName + ".starter");
				startService(c, new Intent(context, c));
			} catch (ClassNotFoundException e) {
				starterCreated = true;
			}
		}

		/**
		 * True when the starter has been created (the activity posts its layout wait itself). Otherwise
		 * starts it, queues the activity's layout wait to run after the starter's create, and returns false.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) {
			BA.setApplication(activity.getApplication());
			if (starterCreated) return true;
			startStarter(activity.getApplicationContext());
			if (starterCreated) return true;
			addWaitForLayout(waitForLayout);
			return false;
		}

		/** True when the service may raise Service_Create now; else the starter is started first. */
		public static boolean startFromServiceCreate(BA processBA, boolean unused) {
			if (starterCreated) return true;
			startStarter(BA.applicationContext);
			return starterCreated;
		}

		/** Runs the service's start now (true) unless the starter isn't created yet (false: the caller queues it). */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			startCounts.put(processBA.className, count(processBA.className) + 1);
			if (!starterCreated) return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		/** Removes the queued runnable that is running now (it calls this when done). */
		public static void removeWaitForLayout() {
			if (running != null) waiting.remove(running);
		}

		/** Called at the end of the starter's onCreate: the queued runnables run next, in order, from the main looper. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			BA.handler.post(new Runnable() {
				public void run() {
					while (!waiting.isEmpty()) {
						running = waiting.get(0);
						try {
							running.run();
						} finally {
							waiting.remove(running);
							running = null;
						}
					}
				}
			});
		}

		/** The Intent the service was started with (unwrapping the one a receiver passed on). */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			Intent i = intent;
			if (i != null && i.hasExtra("b4a_internal_intent")) i = (Intent) i.getParcelableExtra("b4a_internal_intent");
			return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), i);
		}

		/** A receiver starts the service (in the foreground when asked and needed). */
		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
			if (foreground && Build.VERSION.SDK_INT >= 26) {
				pendingAutomaticForeground = true;
				try {
					context.startForegroundService(intent);
				} catch (RuntimeException e) {
					pendingAutomaticForeground = false;
					BA.LogInfo("startForegroundService: " + e);
				}
			} else
				context.startService(intent);
		}
	}
}
