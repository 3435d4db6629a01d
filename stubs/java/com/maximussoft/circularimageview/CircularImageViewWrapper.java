// Stand-in for the maximussoft CircularImageView wrapper (an ImageView drawing its picture clipped to a circle, with a border), written from this app's calls.
package com.maximussoft.circularimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

public class CircularImageViewWrapper {
	private CircularImageView view;

	public void Initialize(BA ba, String eventName) {
		view = new CircularImageView(ba.context);
	}

	public ImageView getObject() {
		return view;
	}

	/** The colour filling the circle behind the picture. */
	public void setColor(int color) { view.fill.setColor(color); view.invalidate(); }
	public void setBorderWidth(int width) { view.border.setStrokeWidth(width); view.invalidate(); }
	public void setBorderColor(int color) { view.border.setColor(color); view.invalidate(); }

	public void SetDrawable(BitmapDrawable drawable) {
		view.setImageDrawable((Drawable) drawable.getObject());
	}

	/** An ImageView that draws its drawable center-cropped into a circle, inside a circular border. */
	public static class CircularImageView extends ImageView {
		final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), border = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Paint image = new Paint(Paint.ANTI_ALIAS_FLAG);

		public CircularImageView(Context context) {
			super(context);
			fill.setColor(Color.TRANSPARENT);
			border.setStyle(Paint.Style.STROKE);
			border.setColor(Color.WHITE);
			border.setStrokeWidth(0);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
			if (w <= 0 || h <= 0) return;
			float bw = border.getStrokeWidth();
			float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
			float r = Math.min(w, h) / 2f - bw;
			canvas.drawCircle(cx, cy, r, fill);
			Bitmap bmp = toBitmap(getDrawable());
			if (bmp != null && r > 0) {
				BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
				float scale = 2 * r / Math.min(bmp.getWidth(), bmp.getHeight());
				Matrix m = new Matrix();
				m.setScale(scale, scale);
				m.postTranslate(cx - bmp.getWidth() * scale / 2f, cy - bmp.getHeight() * scale / 2f);
				shader.setLocalMatrix(m);
				image.setShader(shader);
				canvas.drawCircle(cx, cy, r, image);
			}
			if (bw > 0) canvas.drawCircle(cx, cy, r + bw / 2f, border);
		}

		private static Bitmap toBitmap(Drawable d) {
			if (d == null) return null;
			if (d instanceof android.graphics.drawable.BitmapDrawable) return ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
			int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
			Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			d.setBounds(0, 0, w, h);
			d.draw(c);
			return b;
		}
	}
}
