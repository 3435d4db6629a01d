// Stand-in for the B4A runtime's ImageViewWrapper (an ImageView showing a bitmap), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ImageView iv = new ImageView(ba.context);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			setObject(iv);
		}
		super.innerInitialize(ba, eventName, true);
	}

	/** The shown bitmap, or null. */
	public Bitmap getBitmap() {
		Drawable d = getObject().getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	/** Takes a Bitmap (callers pass it typed Object). */
	public void setBitmap(Object bitmap) { getObject().setImageBitmap((Bitmap) bitmap); }

	/** FILL stretches the bitmap over the view; CENTER shows it centred at its size; others fit it inside. */
	public void setGravity(int gravity) {
		ImageView.ScaleType t = (gravity & Gravity.FILL) == Gravity.FILL ? ImageView.ScaleType.FIT_XY
				: gravity == Gravity.CENTER ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER;
		getObject().setScaleType(t);
	}
}
