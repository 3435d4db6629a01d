// Stand-in for the amberhome Snackbar wrapper (a bar with a message at the bottom of the screen), written from this app's calls.
package de.amberhome.objects;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SnackbarWrapper {
	private LinearLayout bar;
	private View anchor;
	private int duration;

	/** Duration: a time in ms, or -1 short, 0 long, -2 until dismissed. */
	public void Initialize(BA ba, String eventName, View parent, CharSequence text, int duration) {
		anchor = parent;
		this.duration = duration;
		bar = new LinearLayout(parent.getContext());
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0xFF323232);
		float d = parent.getResources().getDisplayMetrics().density;
		bar.setPadding((int) (24 * d), (int) (14 * d), (int) (24 * d), (int) (14 * d));
		TextView tv = new TextView(parent.getContext());
		tv.setText(text);
		tv.setTextColor(Color.WHITE);
		tv.setMaxLines(2);
		bar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
	}

	public ViewGroup getView() {
		return bar;
	}

	/** Adds the bar at the bottom of the window's content and removes it when its time is up. */
	public void Show() {
		View root = anchor.getRootView();
		View content = root.findViewById(android.R.id.content);
		ViewGroup host = content instanceof ViewGroup ? (ViewGroup) content
				: anchor instanceof ViewGroup ? (ViewGroup) anchor : (ViewGroup) root;
		if (bar.getParent() != null) ((ViewGroup) bar.getParent()).removeView(bar);
		host.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		int ms = duration > 0 ? duration : duration == -1 ? 1500 : duration == 0 ? 2750 : -1;
		if (ms > 0) bar.postDelayed(() -> {
			if (bar.getParent() != null) ((ViewGroup) bar.getParent()).removeView(bar);
		}, ms);
	}
}
