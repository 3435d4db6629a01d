// Stand-in for the jiahuan CircleTimerView (a one-hour dial counting down one second per tick), written from this app's de/torviro/CircleTimerViewWrapper.java.
package com.jiahuan.circletimerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The dial stands for one hour: the radian (clockwise from the top) is the time left, 2*PI being
 * 60 minutes, so one second is PI/1800. While started, each second takes one second off and calls
 * onTimerTick; at 0 the timer stops and calls onTimerStop.
 */
public class CircleTimerView extends View {
	public interface CircleTimerListener {
		void onTimerStop();
		void onTimerStart();
		void onTimerPause();
		void onTimerTick();
	}

	private static final float SECOND = (float) (Math.PI / 1800);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CircleTimerListener listener;
	private boolean running;
	private float radian;
	private String timerText = "";
	private float numberSize, lineLength, lineWidth, circleStrokeWidth, timerNumberSize, timerTextSize;
	private int circleColor = 0xFFE0E0E0, circleButtonColor = 0xFFFF4081, lineColor = 0xFF9E9E9E, numberColor = Color.DKGRAY,
			shadowColor = 0x66000000, timerNumberColor = Color.BLACK, timerTextColor = Color.GRAY;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running) return;
			radian = Math.max(0, radian - SECOND);
			invalidate();
			if (listener != null) listener.onTimerTick();
			if (radian <= 0) {
				running = false;
				if (listener != null) listener.onTimerStop();
			} else handler.postDelayed(this, 1000);
		}
	};

	public CircleTimerView(Context context) {
		super(context);
		float d = context.getResources().getDisplayMetrics().density, s = context.getResources().getDisplayMetrics().scaledDensity;
		numberSize = 10 * s; lineLength = 6 * d; lineWidth = 1 * d; circleStrokeWidth = 2 * d;
		timerNumberSize = 40 * s; timerTextSize = 14 * s;
	}

	public void setCircleTimerListener(CircleTimerListener l) { listener = l; }

	public void startTimer() {
		if (running || radian <= 0) return;
		running = true;
		if (listener != null) listener.onTimerStart();
		handler.postDelayed(tick, 1000);
	}

	public void pauseTimer() {
		if (!running) return;
		running = false;
		handler.removeCallbacks(tick);
		if (listener != null) listener.onTimerPause();
	}

	public float getRadian() { return radian; }
	/**
	 * This stub has no touch handling, so this setter is the only way to set the time; the public
	 * view also lets the user drag the button round the dial to set it.
	 */
	public void setRadian(float r) { radian = Math.max(0, r); invalidate(); }
	public String getTimerText() { return timerText; }
	public void setTimerText(String t) { timerText = t == null ? "" : t; invalidate(); }
	public float getNumberSize() { return numberSize; }
	public void setNumberSize(float v) { numberSize = v; invalidate(); }
	public float getLineLength() { return lineLength; }
	public void setLineLength(float v) { lineLength = v; invalidate(); }
	public float getLineWidth() { return lineWidth; }
	public void setLineWidth(float v) { lineWidth = v; invalidate(); }
	public float getCircleStrokeWidth() { return circleStrokeWidth; }
	public void setCircleStrokeWidth(float v) { circleStrokeWidth = v; invalidate(); }
	public float getTimerNumberSize() { return timerNumberSize; }
	public void setTimerNumberSize(float v) { timerNumberSize = v; invalidate(); }
	public float getTimerTextSize() { return timerTextSize; }
	public void setTimerTextSize(float v) { timerTextSize = v; invalidate(); }
	public int getCircleColor() { return circleColor; }
	public void setCircleColor(int c) { circleColor = c; invalidate(); }
	public int getCircleButtonColor() { return circleButtonColor; }
	public void setCircleButtonColor(int c) { circleButtonColor = c; invalidate(); }
	public int getLineColor() { return lineColor; }
	public void setLineColor(int c) { lineColor = c; invalidate(); }
	public int getNumberColor() { return numberColor; }
	public void setNumberColor(int c) { numberColor = c; invalidate(); }
	public int getShadowColor() { return shadowColor; }
	public void setShadowColor(int c) { shadowColor = c; invalidate(); }
	public int getTimerNumberColor() { return timerNumberColor; }
	public void setTimerNumberColor(int c) { timerNumberColor = c; invalidate(); }
	public int getTimerTextColor() { return timerTextColor; }
	public void setTimerTextColor(int c) { timerTextColor = c; invalidate(); }

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float button = Math.max(circleStrokeWidth * 3, lineLength);
		float r = Math.min(cx, cy) - button - 1;
		if (r <= 0) return;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(circleStrokeWidth);
		paint.setColor(circleColor);
		canvas.drawCircle(cx, cy, r, paint);
		// the time left as an arc, then one mark a minute (longer every 5) and the 5-minute numbers
		paint.setColor(circleButtonColor);
		canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), -90, (float) Math.toDegrees(radian % (2 * Math.PI)), false, paint);
		paint.setStrokeWidth(lineWidth);
		paint.setColor(lineColor);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int m = 0; m < 60; m++) {
			double a = Math.PI * 2 * m / 60;
			float len = m % 5 == 0 ? lineLength * 1.6f : lineLength, sin = (float) Math.sin(a), cos = (float) Math.cos(a);
			canvas.drawLine(cx + sin * (r - len), cy - cos * (r - len), cx + sin * r, cy - cos * r, paint);
			if (m % 5 == 0) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(numberColor);
				paint.setTextSize(numberSize);
				float nr = r - lineLength * 1.6f - numberSize;
				canvas.drawText(String.valueOf(m), cx + sin * nr, cy - cos * nr + numberSize / 3, paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(lineColor);
			}
		}
		// the button at the current position
		double a = radian;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(circleButtonColor);
		paint.setShadowLayer(button / 3, 0, button / 6, shadowColor);
		canvas.drawCircle(cx + (float) Math.sin(a) * r, cy - (float) Math.cos(a) * r, button * 0.8f, paint);
		paint.clearShadowLayer();
		// time left mm:ss and the text below it
		long secs = Math.round(radian / SECOND);
		paint.setColor(timerNumberColor);
		paint.setTextSize(timerNumberSize);
		canvas.drawText(String.format(java.util.Locale.US, "%02d:%02d", secs / 60, secs % 60), cx, cy + timerNumberSize / 3, paint);
		if (!timerText.isEmpty()) {
			paint.setColor(timerTextColor);
			paint.setTextSize(timerTextSize);
			canvas.drawText(timerText, cx, cy + timerNumberSize / 3 + timerTextSize * 1.5f, paint);
		}
	}
}
