// Stand-in for the B4A runtime's BitmapDrawable wrapper (a drawable showing a bitmap), written from this app's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
	/** Takes a Bitmap (callers pass it typed Object). */
	public void Initialize(Object bitmap) {
		setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), (Bitmap) bitmap));
	}
}
