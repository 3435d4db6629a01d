// Stand-in for the B4A runtime's ScrollViewWrapper (a vertical ScrollView holding one inner panel), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ScrollView sv = new ScrollView(ba.context);
			sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
			setObject(sv);
		}
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_scrollchanged"))
			getObject().setOnScrollChangeListener((v, x, y, ox, oy) -> ba.raiseEvent(v, this.eventName + "_scrollchanged", y));
	}

	/** A scroll view made in code: no events, its inner panel this high. */
	public void Initialize(BA ba, int height) {
		Initialize(ba, "");
		getPanel().setHeight(height);
	}

	/** The inner panel: add the scrolled views to it and set its height. */
	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public int getScrollPosition() { return getObject().getScrollY(); }

	/** Scrolls now, and again after the next layout pass (when newly added content has its size). */
	public void setScrollPosition(final int y) {
		final ScrollView sv = getObject();
		sv.scrollTo(0, y);
		sv.post(() -> sv.scrollTo(0, y));
	}
}
