// Stand-in for the modified dmax SpotsDialog (a progress dialog: a message over a row of moving spots, styled by public fields), written from this app's Spotsd.java.
package dmax.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SpotsDialog extends Dialog {
	public CharSequence message;
	public Typeface mCustomTyeface;
	public int mTextcolor = Color.DKGRAY;
	/** The number of spots. */
	public int mprogressSize = 8;
	/** The message's text size in sp. */
	public float mTextSize = 14;
	/** null leaves the dialog's default (cancelable). */
	public Boolean mCancelable;
	public int mBackgroundColor = Color.WHITE;

	public SpotsDialog(Context context, CharSequence message) {
		super(context);
		this.message = message;
	}

	/** stringId: a string resource holding the message (0 for none). */
	public SpotsDialog(Context context, int stringId) {
		super(context);
		if (stringId != 0) message = context.getText(stringId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (mCancelable != null) setCancelable(mCancelable);
		float d = getContext().getResources().getDisplayMetrics().density;
		LinearLayout box = new LinearLayout(getContext());
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER_HORIZONTAL);
		box.setPadding((int) (24 * d), (int) (20 * d), (int) (24 * d), (int) (20 * d));
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(mBackgroundColor);
		bg.setCornerRadius(6 * d);
		box.setBackground(bg);
		TextView text = new TextView(getContext());
		text.setText(message);
		text.setTextColor(mTextcolor);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
		if (mCustomTyeface != null) text.setTypeface(mCustomTyeface);
		text.setGravity(Gravity.CENTER);
		box.addView(text);
		box.addView(new Spots(getContext(), Math.max(1, mprogressSize), mTextcolor),
				new LinearLayout.LayoutParams((int) (200 * d), (int) (24 * d)));
		setContentView(box);
		if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/** Spots that run across the view one after another, slowing down in the middle. */
	static class Spots extends View {
		private static final long RUN = 1500, DELAY = 150;
		private final int count;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Spots(Context c, int count, int color) {
			super(c);
			this.count = count;
			paint.setColor(color);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float r = getHeight() / 5f;
			long cycle = RUN + DELAY * count, t = SystemClock.uptimeMillis() % cycle;
			for (int i = 0; i < count; i++) {
				long local = t - i * DELAY;
				if (local < 0 || local > RUN) continue;
				double f = (double) local / RUN;
				float x = (float) ((0.5 + 4 * Math.pow(f - 0.5, 3)) * getWidth());
				canvas.drawCircle(x, getHeight() / 2f, r, paint);
			}
			postInvalidateDelayed(40);
		}
	}
}
