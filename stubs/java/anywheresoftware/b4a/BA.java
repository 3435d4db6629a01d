// Stand-in for the B4A runtime's BA (a module's context: raises subs by name, Wait For, pause state, activity results), written from this app's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import anywheresoftware.b4a.keywords.Common;

public class BA {
	public static Application applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Set by ExitApplication: no event, timer tick or resumed sub runs after it (until a new Application starts). */
	public static boolean applicationExited;

	public Context context;
	public Activity activity;
	public Service service;
	public BA processBA;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public String className;
	public Object eventsTarget;
	public BALayout vg;
	private boolean paused;
	private Exception lastException;

	/** Activity, service and process BAs. An activity BA (made with a processBA) shares its subs. */
	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		packageName = pkg;
		if (context instanceof Activity) activity = (Activity) context;
		if (context instanceof Service) service = (Service) context;
		if (context != null) {
			setApplication((Application) context.getApplicationContext());
			Common.Density = context.getResources().getDisplayMetrics().density;
		}
		if (processBA != null) {
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
		} else
			sharedProcessBA = new SharedProcessBA();
		if (activity != null) Common.activityShown(activity);
	}

	/** A new Application (a new process, or the next test in the same JVM): the runtime's process state starts over. */
	public static void setApplication(Application app) {
		if (app == applicationContext) return;
		applicationContext = app;
		processEnded |= applicationExited;
		applicationExited = false;
		if (app != null && processEnded) startModulesOver(app);
		waiters.clear();
		whenResumed.clear();
		results.clear();
		anywheresoftware.b4a.objects.ServiceHelper.processStarted();
	}

	/** ExitApplication ended the process: the start that follows is a new one. */
	private static boolean processEnded;

	/**
	 * The first start after ExitApplication, as in a new process: each activity and service module of the
	 * manifest has no BA, instance or first-time run yet, so the process globals (main.initializeProcessGlobals) run again.
	 */
	private static void startModulesOver(Application app) {
		processEnded = false;
		try {
			android.content.pm.PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(),
					android.content.pm.PackageManager.GET_ACTIVITIES | android.content.pm.PackageManager.GET_SERVICES);
			ArrayList<android.content.pm.ComponentInfo> modules = new ArrayList<android.content.pm.ComponentInfo>();
			if (p.activities != null) java.util.Collections.addAll(modules, p.activities);
			if (p.services != null) java.util.Collections.addAll(modules, p.services);
			for (android.content.pm.ComponentInfo m : modules) {
				Class<?> c = Class.forName(m.name);
				for (Field f : c.getDeclaredFields()) {
					String n = f.getName();
					if (!Modifier.isStatic(f.getModifiers()) || !n.matches("isFirst|afterFirstLayout|processGlobalsRun|processBA|mostCurrent|previousOne")) continue;
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? (Object) n.equals("isFirst") : null);
				}
			}
		} catch (Exception e) {
			throw toRuntime(e);
		}
	}

	/** Class-module BA: subs are instance methods of eventsTarget. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.service = parent.service;
		this.vg = parent.vg;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** Fills htSubs with the module's subs: methods named _x, keyed by x lower-cased. */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && !m.isSynthetic()) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Calls the sub named event (a waiting Wait For takes the event instead). An activity's events are
	 * dropped while it is paused unless allowDuringPause.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (applicationExited) return null;
		String ev = event.toLowerCase(cul);
		if (!allowDuringPause && eventsTarget == null && isActivityPaused()) {
			LogInfo("ignoring event: " + ev + " (" + className + " is paused)");
			return null;
		}
		if (resumeWaiter(ev, sender, params)) return null;
		Method m = htSubs == null ? null : htSubs.get(ev);
		if (m == null) {
			if (eventsTarget instanceof SubDelegator) {
				try {
					Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, params);
					if (r != SubDelegator.SubNotFound) return r;
				} catch (Exception e) {
					throw toRuntime(e);
				}
			}
			if (throwErrorIfMissing) throw new RuntimeException("Sub " + ev + " was not found in " + className + ".");
			return null;
		}
		return invokeSub(m, eventsTarget, sender, params);
	}

	/** Invokes a sub (on target unless static) with the sender set; arguments are fitted to its parameter types. */
	public static Object invokeSub(Method m, Object target, Object sender, Object[] params) {
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		int depth = subDepth.get();
		subDepth.set(depth + 1);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, fitArgs(m, params));
		} catch (InvocationTargetException e) {
			if (depth == 0 && handledByStarter(e.getCause())) return null;
			throw toRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			subDepth.set(depth);
			senderHolder.set(prev);
		}
	}

	private static final ThreadLocal<Integer> subDepth = ThreadLocal.withInitial(() -> 0);

	/** An error no sub caught goes to the starter's Application_Error; its False ends the handling there. */
	private static boolean handledByStarter(Throwable t) {
		try {
			BA s = (BA) Class.forName(packageName + ".starter").getField("processBA").get(null);
			if (s == null || !s.subExists("application_error")) return false;
			LogInfo("** error: " + android.util.Log.getStackTraceString(t));
			anywheresoftware.b4a.objects.B4AException w = new anywheresoftware.b4a.objects.B4AException();
			w.setObject(t instanceof Exception ? (Exception) t : new RuntimeException(t));
			return Boolean.FALSE.equals(s.raiseEvent2(null, true, "application_error", false, w, android.util.Log.getStackTraceString(t)));
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}

	static RuntimeException toRuntime(Throwable t) {
		if (t instanceof Error) throw (Error) t;
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	/** The sub's arguments: numbers converted to the parameter's type, missing ones as 0/false/null. */
	static Object[] fitArgs(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object v = params != null && i < params.length ? params[i] : null;
			Class<?> t = types[i];
			if (t.isPrimitive()) {
				if (t == boolean.class) v = v == null ? Boolean.FALSE : v;
				else if (t == char.class) v = v == null ? Character.valueOf((char) 0) : v;
				else {
					double d = v == null ? 0 : v instanceof Number ? ((Number) v).doubleValue() : ObjectToNumber(v);
					if (t == int.class) v = (int) d;
					else if (t == long.class) v = (long) d;
					else if (t == double.class) v = d;
					else if (t == float.class) v = (float) d;
					else if (t == short.class) v = (short) d;
					else if (t == byte.class) v = (byte) d;
				}
			} else if (v instanceof Number && (t == Double.class || t == Integer.class || t == Long.class || t == Float.class)) {
				Number n = (Number) v;
				v = t == Double.class ? (Object) n.doubleValue() : t == Integer.class ? (Object) n.intValue() : t == Long.class ? (Object) n.longValue() : (Object) n.floatValue();
			} else if (t == String.class && v != null && !(v instanceof String)) v = ObjectToString(v);
			args[i] = v;
		}
		return args;
	}

	/** Posts the event to the main looper. */
	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
		return null;
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissing, params);
			}
		});
	}

	/** Calls the module's hook sub of that name (if any); true when it returns true. */
	public boolean runHook(String hook, Object target, Object[] args) {
		// a resumed activity can show dialogs (a service's Msgbox) before its layout has loaded
		if (hook.equals("onresume") && target instanceof Activity) Common.activityShown((Activity) target);
		Method m = htSubs == null ? null : htSubs.get(hook);
		if (m == null) return false;
		return Boolean.TRUE.equals(invokeSub(m, eventsTarget, null, args));
	}

	// ---- pause state and calls waiting for a module to resume

	private static final HashMap<String, ArrayList<Runnable>> whenResumed = new HashMap<String, ArrayList<Runnable>>();

	public void setActivityPaused(boolean value) {
		paused = value;
		if (value || processBA != null) return;
		if (sharedProcessBA.activityBA != null) {
			BA a = sharedProcessBA.activityBA.get();
			if (a != null && a.activity != null) Common.activityShown(a.activity);
		}
		final ArrayList<Runnable> q = whenResumed.remove(className);
		if (q != null)
			handler.post(new Runnable() {
				public void run() {
					for (Runnable r : q) r.run();
				}
			});
	}

	public boolean isActivityPaused() {
		return processBA != null ? processBA.paused : paused;
	}

	/** Runs r (posted) the next time the module className is unpaused (activity resumed, service created). */
	public static void runWhenResumed(String className, Runnable r) {
		ArrayList<Runnable> q = whenResumed.get(className);
		if (q == null) whenResumed.put(className, q = new ArrayList<Runnable>());
		q.add(r);
	}

	// ---- Wait For

	private static class Waiter {
		String event, module;
		BA ba;
		ResumableSub rs;
		Object sender;
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	/** Registers rs to be resumed by the next event of that name in ba's module (from that sender, if given). */
	public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul);
		w.module = ba.className;
		w.ba = ba;
		w.rs = rs;
		w.sender = sender instanceof ObjectWrapper ? ((ObjectWrapper<?>) sender).getObject() : sender;
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();)
			if (it.next().rs == rs) it.remove();
		waiters.add(w);
	}

	boolean resumeWaiter(String ev, Object sender, Object[] params) {
		return resumeWaiter(ev, sender, params, className);
	}

	/** Resumes the first sub waiting for this event (raised in module, or from sender); true if one took it. */
	public static boolean resumeWaiter(String ev, Object sender, Object[] params, String module) {
		if (sender instanceof ObjectWrapper) sender = ((ObjectWrapper<?>) sender).getObject();
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (!w.event.equals(ev)) continue;
			boolean match = w.sender != null ? w.sender == sender || (params != null && params.length > 0 && params[0] == w.sender)
					: w.module != null && w.module.equals(module);
			if (!match) continue;
			it.remove();
			resume(w.ba, w.rs, params == null ? new Object[0] : params);
			return true;
		}
		return false;
	}

	/** Continues a resumable sub; its errors are thrown unchecked. */
	public static void resume(BA ba, ResumableSub rs, Object[] result) {
		if (applicationExited) return;
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw toRuntime(e);
		}
	}

	// ---- activity results

	private static final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
	private static int nextRequestCode = 1;

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		Activity a = Common.activityOf(this);
		int code = nextRequestCode++;
		results.put(code, callback);
		a.startActivityForResult(intent, code);
	}

	/** The result is handed on once the activity has resumed (it arrives just before onResume): the subs it raises reach the activity through mostCurrent. */
	public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
		final IOnActivityResult r = results.remove(requestCode);
		if (r != null) handler.post(() -> r.ResultArrived(resultCode, data));
	}

	// ---- errors

	public void setLastException(Exception e) {
		(processBA != null ? processBA : this).lastException = e;
	}

	public Exception getLastException() {
		return (processBA != null ? processBA : this).lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	// ---- logging and conversions used by the generated code

	public static void LogInfo(String s) {
		System.out.println(s);
	}

	public static void Log(String s) {
		System.out.println(s);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String NumberToString(float f) {
		return NumberToString((double) f);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Character) return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : "true".equalsIgnoreCase(String.valueOf(o));
	}

	/** Position of the first case equal to o (numbers compare by value), or -1. */
	public static int switchObjectToInt(Object o, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (c instanceof Number) {
				try {
					if (o != null && ObjectToNumber(o) == ((Number) c).doubleValue()) return i;
				} catch (NumberFormatException e) {
					// not a number: no match
				}
			} else if (c == null ? o == null : c.equals(o instanceof CharSequence ? o.toString() : o)) return i;
		}
		return -1;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object getEnumFromString(Class cls, String name) {
		return Enum.valueOf(cls, name);
	}

	/** A custom type's fields as "[name=value, ...]". */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			if (sb.length() > 1) sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				sb.append(f.getName()).append("=?");
			}
		}
		return sb.append(']').toString();
	}

	// ---- nested types

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Object sender;
	}

	/** A resumable sub: its state machine continues in resume. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public Object returnValue;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** Class modules route subs that reflection can't reach through callSub. */
	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface CheckForReinitialize {
		boolean IsInitialized();
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Version {
		float value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Author {
		String value();
	}
}
