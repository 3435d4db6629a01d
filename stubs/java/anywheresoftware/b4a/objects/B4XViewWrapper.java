// Stand-in for the B4A XUI library's B4XViewWrapper (here only its bitmap wrapper is used), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper {
	/** Wraps a Bitmap. */
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() { return getObject().getWidth(); }

		public int getHeight() { return getObject().getHeight(); }
	}
}
