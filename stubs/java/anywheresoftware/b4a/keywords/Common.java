// Stand-in for the B4A runtime's Common (the language keywords: dialogs, CallSub, Sleep/Wait For, StartActivity, conversions), written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	// Holders of the constant classes (their members are static).
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final DialogResponse DialogResponse = null;
	public static final DateTime DateTime = null;
	public static final TypefaceWrapper Typeface = null;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	/** The activity shown last (set when an activity BA is made or an activity resumes). */
	public static WeakReference<Activity> lastActivity;
	private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	// ---- logging, numbers, strings

	public static void LogImpl(String id, String message, int color) {
		System.out.println(message);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static double Round2(double d, int digits) {
		double f = Math.pow(10, digits);
		return Math.round(d * f) / f;
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** The number with at least minInt integer digits, at most maxFrac fraction digits, grouped. */
	public static String NumberFormat(double number, int minInt, int maxFrac) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minInt);
		nf.setMaximumFractionDigits(maxFrac);
		nf.setGroupingUsed(true);
		return nf.format(number);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, Charset.forName(charset));
	}

	/** The smart string literal's formatter: "" writes the value as plain text (numbers as NumberToString). */
	public static String SmartStringFormatter(String format, Object value) {
		String f = format.toLowerCase(BA.cul);
		if (f.equals("xml")) return BA.ObjectToString(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
		if (f.equals("date")) return anywheresoftware.b4a.keywords.DateTime.Date((long) BA.ObjectToNumber(value));
		if (f.equals("time")) return anywheresoftware.b4a.keywords.DateTime.Time((long) BA.ObjectToNumber(value));
		if (f.length() > 0 && f.matches("\\d+\\.\\d+")) {
			String[] p = f.split("\\.");
			return NumberFormat(BA.ObjectToNumber(value), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
		}
		return BA.ObjectToString(value);
	}

	public static List ArrayToList(Object[] array) {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(array)));
	}

	/** A Map of the key/value pairs (key1, value1, key2, value2...). */
	public static Map createMap(Object[] data) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < data.length; i += 2)
			m.Put(data[i], data[i + 1]);
		return m;
	}

	public static B4AException LastException(BA ba) {
		return (B4AException) AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.getLastException());
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	// ---- screen units

	private static BALayout layoutOf(BA ba) {
		if (ba == null) return null;
		if (ba.vg != null) return ba.vg;
		BA p = ba.processBA != null ? ba.processBA : ba;
		BA a = p.sharedProcessBA == null || p.sharedProcessBA.activityBA == null ? null : p.sharedProcessBA.activityBA.get();
		return a == null ? null : a.vg;
	}

	/** Percent of the activity's width (its layout once measured, else the display's). */
	public static int PerXToCurrent(float percent, BA ba) {
		BALayout l = layoutOf(ba);
		int w = l != null && l.getWidth() > 0 ? l.getWidth() : metrics().widthPixels;
		return (int) (percent / 100 * w);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		BALayout l = layoutOf(ba);
		int h = l != null && l.getHeight() > 0 ? l.getHeight() : metrics().heightPixels;
		return (int) (percent / 100 * h);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * metrics().density);
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	// ---- dialogs

	/** Called by BA when an activity gets its BA or resumes. */
	public static void activityShown(Activity a) {
		lastActivity = new WeakReference<Activity>(a);
		for (WeakReference<Activity> w : activities)
			if (w.get() == a) return;
		activities.add(new WeakReference<Activity>(a));
	}

	/** The activity a BA belongs to (the shown activity for process and service BAs); null if none is shown. */
	public static Activity activityOf(BA ba) {
		if (ba != null) {
			if (ba.activity != null && !ba.activity.isFinishing()) return ba.activity;
			BA p = ba.processBA != null ? ba.processBA : ba;
			BA a = p.sharedProcessBA == null || p.sharedProcessBA.activityBA == null ? null : p.sharedProcessBA.activityBA.get();
			if (a != null && a.activity != null && !a.activity.isFinishing()) return a.activity;
		}
		Activity last = lastActivity == null ? null : lastActivity.get();
		return last == null || last.isFinishing() ? null : last;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Modal: shows the buttons whose text isn't empty and returns the DialogResponse of the one pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
		if (activityOf(ba) == null) return result[0];
		AlertDialog d = buildDialog(message, title, positive, cancel, negative, icon, ba, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		});
		Msgbox.waitFor(d);
		return result[0];
	}

	/** Shows the dialog and returns; the answer comes as the msgbox_result event (DialogResponse value). */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		if (activityOf(ba) == null) return null;
		final AlertDialog[] holder = new AlertDialog[1];
		final boolean[] answered = {false};
		AlertDialog d = buildDialog(message, title, positive, cancel, negative, icon == null || !icon.IsInitialized() ? null : (Bitmap) icon.getObject(), ba,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						answered[0] = true;
						ba.raiseEvent(holder[0], "msgbox_result", which);
					}
				});
		holder[0] = d;
		d.setCancelable(cancelable);
		d.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				if (!answered[0]) ba.raiseEvent(holder[0], "msgbox_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
			}
		});
		d.show();
		Msgbox.track(d);
		return d;
	}

	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	private static AlertDialog buildDialog(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba,
			DialogInterface.OnClickListener l) {
		Activity a = activityOf(ba);
		AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title);
		if (positive.length() > 0) b.setPositiveButton(positive, l);
		if (cancel.length() > 0) b.setNeutralButton(cancel, l);
		if (negative.length() > 0) b.setNegativeButton(negative, l);
		if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
		return b.create();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Activity a = activityOf(ba);
		if (a == null) return;
		progressDialog = new ProgressDialog(a);
		progressDialog.setMessage(text);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
		Msgbox.track(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
		progressDialog = null;
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Runs the main looper's messages that are already due, then returns. */
	public static void DoEvents() {
		Msgbox.runPending();
	}

	// ---- activities and services

	private static Class<?> moduleClass(Object o) {
		if (o instanceof Class) return (Class<?>) o;
		if (o instanceof String) {
			try {
				return Class.forName(BA.packageName + "." + ((String) o).toLowerCase(BA.cul));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("Module not found: " + o);
			}
		}
		return null;
	}

	/** Starts an activity given as a Class, its module name or an Intent (a real Intent from the application context). */
	public static void StartActivity(BA ba, Object activity) {
		if (BA.applicationExited) return;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, moduleClass(activity));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		if (BA.applicationExited) return;
		Class<?> c = moduleClass(service);
		ServiceHelper.startService(c, new Intent(BA.applicationContext, c));
	}

	public static void StopService(BA ba, Object service) {
		Class<?> c = moduleClass(service);
		ServiceHelper.stopService(c, new Intent(BA.applicationContext, c));
	}

	/** Finishes every shown activity and stops the services; the JVM keeps running (a flag stops further events). */
	public static void ExitApplication() {
		BA.LogInfo("** ExitApplication **");
		Msgbox.dismiss(true);
		ProgressDialogHide();
		for (WeakReference<Activity> w : activities)
			if (w.get() != null && !w.get().isFinishing()) w.get().finish();
		activities.clear();
		ServiceHelper.stopAll();
		BA.applicationExited = true;
	}

	// ---- CallSub

	/** The BA that raises a module's subs: a class instance's ba, an activity's or service's processBA. */
	private static BA moduleBA(Object module) {
		if (module instanceof B4AClass.ImplB4AClass) return ((B4AClass.ImplB4AClass) module).ba;
		Class<?> c = moduleClass(module);
		if (c == null) return null;
		Object v = staticField(c, "processBA");
		return v instanceof BA ? (BA) v : null;
	}

	private static Object staticField(Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return Modifier.isStatic(f.getModifiers()) ? f.get(null) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** Calls the sub now; nothing happens (returns "") when the target is a paused or not running activity. */
	private static Object callSub(BA ba, Object module, String sub, Object[] args) {
		if (BA.applicationExited) return "";
		Object sender = ba == null ? null : ba.eventsTarget;
		BA t = moduleBA(module);
		if (t != null) {
			if (t.eventsTarget == null && t.isActivityPaused()) return "";
			return t.raiseEvent2(sender, true, sub, false, args);
		}
		Class<?> c = moduleClass(module);
		if (c == null || Activity.class.isAssignableFrom(c)) return "";
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : c.getDeclaredMethods())
			if (m.getName().toLowerCase(BA.cul).equals(name) && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				return BA.invokeSub(m, null, sender, args);
			}
		return "";
	}

	/**
	 * Calls the sub from the main looper once the current code has returned. An activity that is paused
	 * gets the call when it resumes; one that isn't running, or a service that isn't, is started first.
	 */
	private static void callSubDelayed(final BA ba, final Object module, final String sub, final Object[] args) {
		BA.handler.post(new Runnable() {
			public void run() {
				if (BA.applicationExited) return;
				final Class<?> c = module instanceof B4AClass.ImplB4AClass ? null : moduleClass(module);
				Runnable call = new Runnable() {
					public void run() {
						callSub(ba, module, sub, args);
					}
				};
				BA t = moduleBA(module);
				if (c != null && Activity.class.isAssignableFrom(c)) {
					if (!activityAlive(c, t)) {
						BA.runWhenResumed(c.getName(), call);
						StartActivity(ba, c);
					} else if (t.isActivityPaused()) BA.runWhenResumed(c.getName(), call);
					else call.run();
				} else if (c != null && android.app.Service.class.isAssignableFrom(c) && (t == null || t.service == null)) {
					BA.runWhenResumed(c.getName(), call);
					StartService(ba, c);
				} else call.run();
			}
		});
	}

	private static boolean activityAlive(Class<?> c, BA t) {
		if (t == null) return false;
		if (staticField(c, "mostCurrent") != null) return true;
		BA a = t.sharedProcessBA.activityBA == null ? null : t.sharedProcessBA.activityBA.get();
		return a != null && a.activity != null && !a.activity.isFinishing() && !a.activity.isDestroyed();
	}

	public static Object CallSubNew(BA ba, Object module, String sub) {
		return callSub(ba, module, sub, new Object[0]);
	}

	public static Object CallSubNew2(BA ba, Object module, String sub, Object arg) {
		return callSub(ba, module, sub, new Object[] {arg});
	}

	public static void CallSubDelayed(BA ba, Object module, String sub) {
		callSubDelayed(ba, module, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
		callSubDelayed(ba, module, sub, new Object[] {arg});
	}

	public static void CallSubDelayed3(BA ba, Object module, String sub, Object arg1, Object arg2) {
		callSubDelayed(ba, module, sub, new Object[] {arg1, arg2});
	}

	public static boolean SubExists(BA ba, Object module, String sub) {
		BA t = moduleBA(module);
		if (t != null) return t.subExists(sub);
		Class<?> c = moduleClass(module);
		if (c != null)
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equalsIgnoreCase("_" + sub)) return true;
		return false;
	}

	// ---- resumable subs

	/** Resumes rs (with no result) after ms; in a paused activity it resumes when the activity resumes. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (ba.eventsTarget == null && ba.isActivityPaused())
					BA.runWhenResumed(ba.className, this);
				else BA.resume(ba, rs, null);
			}
		}, Math.max(0, ms));
	}

	/** rs resumes when the event is next raised in ba's module (from sender, if not null), with the event's arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWaiter(event, ba, rs, sender);
	}

	/** Ends a resumable sub that returns a value: whoever waits for its "complete" gets the value. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		if (rs.completed) return;
		rs.completed = true;
		rs.returnValue = value;
		BA.handler.post(new Runnable() {
			public void run() {
				BA.resumeWaiter("complete", rs, new Object[] {value}, null);
			}
		});
	}

	/** The value of a resumable sub that returns something (so that Wait For (sub) Complete can wait for it). */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/** A class module that the designer can place in a layout. */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String eventName) throws Exception;

		void DesignerCreateView(anywheresoftware.b4a.objects.PanelWrapper base, anywheresoftware.b4a.objects.LabelWrapper lbl, Map props) throws Exception;
	}
}
