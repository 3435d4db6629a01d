// Stand-in for the B4A runtime's TypefaceWrapper (a Typeface wrapper; fonts loaded from the assets), written from this app's calls.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
	private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

	/**
	 * The font file from the assets (as named, else lower-cased). A name that no asset has gives the
	 * default typeface, with a log line.
	 */
	public static Typeface LoadFromAssets(String fileName) {
		Typeface t = cache.get(fileName);
		if (t != null) return t;
		for (String n : new String[] {fileName, fileName.toLowerCase(BA.cul)}) {
			try {
				t = Typeface.createFromAsset(BA.applicationContext.getAssets(), n);
				break;
			} catch (RuntimeException e) {
				t = null;
			}
		}
		if (t == null) {
			BA.LogInfo("Font asset not found: " + fileName + " (default typeface used)");
			t = Typeface.DEFAULT;
		}
		cache.put(fileName, t);
		return t;
	}

	/** The material icons font (asset materialicons.ttf). */
	public static Typeface getMATERIALICONS() {
		return LoadFromAssets("materialicons.ttf");
	}
}
