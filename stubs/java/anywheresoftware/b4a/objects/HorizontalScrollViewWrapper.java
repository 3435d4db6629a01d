// Stand-in for the B4A runtime's HorizontalScrollViewWrapper (a HorizontalScrollView holding one inner panel), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			HorizontalScrollView sv = new HorizontalScrollView(ba.context);
			sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT));
			setObject(sv);
		}
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_scrollchanged"))
			getObject().setOnScrollChangeListener((v, x, y, ox, oy) -> ba.raiseEvent(v, this.eventName + "_scrollchanged", x));
	}

	/** Initializes it with the inner panel's width. */
	public void Initialize(BA ba, int width, String eventName) {
		Initialize(ba, eventName);
		getPanel().setWidth(width);
	}

	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}
}
