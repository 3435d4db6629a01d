// Stand-in for the B4A runtime's LayoutBuilder (loads a layout from assets/<name>.json, binds its views and runs its designer script), written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Unlike the B4A runtime, which reads compiled .bal layout files, this stub builds a layout from a
 * JSON asset. Each entry gives a view's name, an optional wrapper type, a parent, bounds in dip
 * and a few designer properties. The stub then fills the module's _name fields and calls the
 * layout's designer script class by reflection.
 */
public class LayoutBuilder {
	private static double scaleRate = 0.3;

	/** A layout's view as the designer script sees it. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
	}

	public static void setScaleRate(double rate) { scaleRate = rate; }

	/**
	 * Scales every view's bounds and text size for the screen: 1 + rate * (screen diagonal / the
	 * 320x480 dip diagonal - 1).
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double diag = Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density;
		// The factor compares the screen diagonal in dip with the 320x480 diagonal, whereas B4A's
		// own AutoScale compares 100%x + 100%y with 320dip + 430dip. For example, at the default
		// rate 0.3 a 640x960 dip screen has a ratio of 2, which gives f = 1 + 0.3 * (2 - 1) = 1.3.
		double f = 1 + scaleRate * (diag / Math.hypot(320, 480) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> v = a.vw;
			v.SetLayout((int) (v.getLeft() * f), (int) (v.getTop() * f), (int) (v.getWidth() * f), (int) (v.getHeight() * f));
			if (v instanceof TextViewWrapper) ((TextViewWrapper<?>) v).setTextSize((float) (((TextViewWrapper<?>) v).getTextSize() * f));
		}
	}

	/**
	 * Reads assets/<name lower-cased>.json, creates its views inside parent (each wrapper initialized with
	 * ba and its name as event name), puts each into the module's field _<name>, then runs the designer
	 * script designerscripts.LS_<name>: LS_general, then LS_320x480_1, with the parent's size.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String lower = name.toLowerCase(BA.cul);
		JSONArray list = new JSONArray(readAsset(ba, lower + ".json"));
		float d = ba.context.getResources().getDisplayMetrics().density;
		int width = size(parent, true), height = size(parent, false);
		// a panel not added yet (a row the code adds after loading it, at 100%x x 100%y): the screen's size
		if (width == 0 && parent.getParent() == null) { width = Common.PerXToCurrent(100, ba); height = Common.PerYToCurrent(100, ba); }
		Object module = module(ba);
		Class<?> moduleClass = module != null ? module.getClass() : Class.forName(ba.className);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			String vname = o.getString("name").toLowerCase(BA.cul);
			Field field = field(moduleClass, "_" + vname);
			if (field == null && !o.has("type")) throw new IllegalArgumentException(lower + ".json: view " + vname + " has no type and its module no field");
			Class<?> type = o.has("type") ? wrapperClass(o.getString("type")) : field.getType();
			ViewWrapper w = (ViewWrapper) type.getDeclaredConstructor().newInstance();
			w.Initialize(ba, vname);
			View view = (View) w.getObject();
			ViewGroup host = parent;
			if (o.has("parent")) {
				ViewWrapper p = views.get(o.getString("parent").toLowerCase(BA.cul)).vw;
				if (p instanceof ScrollViewWrapper) p = ((ScrollViewWrapper) p).getPanel();
				else if (p instanceof HorizontalScrollViewWrapper) p = ((HorizontalScrollViewWrapper) p).getPanel();
				host = (ViewGroup) p.getObject();
			}
			int left = (int) (o.optDouble("left", 0) * d), top = (int) (o.optDouble("top", 0) * d);
			int hostW = host == parent ? width : size(host, true), hostH = host == parent ? height : size(host, false);
			// A view given no width stretches from its left edge to the host's right edge. With a
			// host 1080 px wide and left 40 dip at density 3, it gets 1080 - 120 = 960 px. A view
			// given no height fills to the bottom if it is a ViewGroup and is 50 dip tall
			// otherwise.
			int w1 = o.has("width") ? (int) (o.getDouble("width") * d) : Math.max(0, hostW - left);
			int h1 = o.has("height") ? (int) (o.getDouble("height") * d)
					: view instanceof ViewGroup ? Math.max(0, hostH - top) : (int) (50 * d);
			host.addView(view, new BALayout.LayoutParams(left, top, w1, h1));
			if (w instanceof ScrollViewWrapper) ((ScrollViewWrapper) w).getPanel().setHeight(o.has("panelHeight") ? (int) (o.getDouble("panelHeight") * d) : h1);
			if (w instanceof HorizontalScrollViewWrapper) ((HorizontalScrollViewWrapper) w).getPanel().setWidth(o.has("panelWidth") ? (int) (o.getDouble("panelWidth") * d) : w1);
			apply(ba, o, w, view);
			if (field != null) {
				Object value = w;
				if (!field.getType().isInstance(w)) {
					AbsObjectWrapper x = (AbsObjectWrapper) field.getType().getDeclaredConstructor().newInstance();
					x.setObject(view);
					value = x;
				}
				field.set(Modifier.isStatic(field.getModifiers()) ? null : module, value);
			}
			views.put(vname, new ViewWrapperAndAnchor(w));
		}
		runScript(ba, lower, parent, views, width, height, d);
	}

	/** The designer properties a layout file may give. */
	private static void apply(BA ba, JSONObject o, ViewWrapper<?> w, View view) throws Exception {
		view.setTag(o.has("tag") ? o.get("tag") : "");
		if (o.has("visible")) view.setVisibility(o.getBoolean("visible") ? View.VISIBLE : View.GONE);
		if (o.has("enabled")) view.setEnabled(o.getBoolean("enabled"));
		if (o.has("color")) view.setBackgroundColor(color(o.get("color")));
		if (o.has("padding")) { int p = (int) (o.getDouble("padding") * view.getResources().getDisplayMetrics().density); view.setPadding(p, p, p, p); }
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			if (o.has("text")) tv.setText(o.getString("text"));
			if (o.has("textSize")) ((TextViewWrapper<?>) w).setTextSize((float) o.getDouble("textSize"));
			if (o.has("textColor")) tv.setTextColor(color(o.get("textColor")));
			if (o.has("gravity")) tv.setGravity(o.getInt("gravity"));
		}
		if (view instanceof EditText) {
			if (o.has("hint")) ((EditText) view).setHint(o.getString("hint"));
			if (o.optBoolean("password")) ((EditTextWrapper) w).setPasswordMode(true);
		}
		if (view instanceof CompoundButton && o.has("checked")) ((CompoundButton) view).setChecked(o.getBoolean("checked"));
		if (view instanceof ImageView && o.has("image")) {
			try (InputStream in = ba.context.getAssets().open(o.getString("image"))) {
				((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
			}
		}
	}

	/** An int colour or a "#RRGGBB" / "#AARRGGBB" string. */
	private static int color(Object c) {
		return c instanceof Number ? ((Number) c).intValue() : Color.parseColor(c.toString());
	}

	private static int size(ViewGroup g, boolean width) {
		ConcreteViewWrapper c = new ConcreteViewWrapper();
		c.setObject(g);
		return width ? c.getWidth() : c.getHeight();
	}

	/** The module instance whose fields get the views: the class instance, the activity, or its mostCurrent. */
	private static Object module(BA ba) throws Exception {
		if (ba.eventsTarget != null) return ba.eventsTarget;
		if (ba.activity != null && ba.activity.getClass().getName().equals(ba.className)) return ba.activity;
		try {
			return Class.forName(ba.className).getField("mostCurrent").get(null);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Field field(Class<?> c, String name) {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// try the superclass
			}
		}
		return null;
	}

	/** "LabelWrapper", "Label", "CompoundButtonWrapper.CheckBoxWrapper", "CheckBox" or a fully qualified class name. */
	private static Class<?> wrapperClass(String type) throws ClassNotFoundException {
		if (Character.isLowerCase(type.charAt(0))) {
			try {
				return Class.forName(type);
			} catch (ClassNotFoundException e) {
				return Class.forName(type.replaceFirst("\\.([A-Z][^.]*)$", "\\$$1"));
			}
		}
		String t = type.endsWith("Wrapper") ? type : type + "Wrapper";
		if (t.equals("CheckBoxWrapper") || t.equals("RadioButtonWrapper")) t = "CompoundButtonWrapper." + t;
		return Class.forName("anywheresoftware.b4a.objects." + t.replace('.', '$'));
	}

	private static String readAsset(BA ba, String file) throws Exception {
		try (InputStream in = ba.context.getAssets().open(file)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
			return out.toString("UTF-8");
		}
	}

	/** Runs LS_general and then LS_320x480_1 of the layout's script, where they exist. */
	private static void runScript(BA ba, String layout, View parent, Map<String, ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + layout);
		} catch (ClassNotFoundException e) {
			return;
		}
		LayoutValues lv = new LayoutValues();
		// Only the general script and the 320x480 variant run, in that order, whatever the screen.
		// The B4A runtime instead picks the variant that best matches the device.
		for (String m : new String[] { "LS_general", "LS_320x480_1" }) {
			Method method;
			try {
				method = script.getMethod(m, BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
			} catch (NoSuchMethodException e) {
				continue;
			}
			try {
				method.invoke(null, ba, parent, lv, new HashMap<String, Object>(), views, width, height, scale);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
			}
		}
	}
}
