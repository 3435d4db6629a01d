// Stand-in for the SlidingMenu library (a menu panel that slides in over the side of the activity), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class SlidingMenuWrapper {
	/** setMode value: the menu comes in from the right side. */
	public static final Object RIGHT = Gravity.RIGHT;
	private BALayout menu;
	private View content;
	private int behindOffset, gravity = Gravity.LEFT;

	/** Adds the (hidden) menu panel over the activity's content; the activity's layout slides aside when it shows. */
	public void Initialize(BA ba, String eventName) {
		Activity a = Common.activityOf(ba);
		content = ba.vg;
		menu = new BALayout(a);
		menu.setVisibility(View.GONE);
		((ViewGroup) a.findViewById(android.R.id.content)).addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, gravity));
	}

	/** The menu panel, to add views to. */
	public PanelWrapper getMenu() { return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), menu); }

	/** How much of the activity stays in view beside the open menu (pixels). */
	public void setBehindOffset(int offset) { behindOffset = offset; }

	public void setMode(Object mode) { gravity = (Integer) mode; }

	public boolean getVisible() { return menu.getVisibility() == View.VISIBLE; }

	public void ShowMenu() {
		View parent = (View) menu.getParent();
		int width = Math.max(0, (parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels) - behindOffset);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
		menu.setLayoutParams(lp);
		menu.setVisibility(View.VISIBLE);
		menu.bringToFront();
		int side = gravity == Gravity.RIGHT ? 1 : -1;
		menu.setTranslationX(side * width);
		menu.animate().translationX(0).setDuration(200);
		if (content != null) content.animate().translationX(-side * width).setDuration(200);
	}

	public void HideMenus() {
		menu.animate().cancel();
		menu.setTranslationX(0);
		menu.setVisibility(View.GONE);
		if (content != null) {
			content.animate().cancel();
			content.setTranslationX(0);
		}
	}
}
