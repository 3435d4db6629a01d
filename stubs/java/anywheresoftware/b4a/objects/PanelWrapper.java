// Stand-in for the B4A runtime's PanelWrapper (a BALayout panel: child views at absolute bounds, layouts loaded into it), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	/** Adds the view at the given bounds (pixels). */
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/** Creates the views of assets/<name>.json inside this panel and runs its designer script. */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}

	public void RemoveAllViews() { getObject().removeAllViews(); }

	public int getNumberOfViews() { return getObject().getChildCount(); }

	public int getSize() { return getObject().getChildCount(); }

	/** The child view at the index. */
	public Object Get(int index) { return getObject().getChildAt(index); }

	public ConcreteViewWrapper GetView(int index) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
	}

	/** Every view below this panel, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<>();
		collect(getObject(), all);
		return new BA.IterableList() {
			public Object Get(int index) { return all.get(index); }
			public int getSize() { return all.size(); }
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> out) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View c = g.getChildAt(i);
			out.add(c);
			if (c instanceof ViewGroup) collect((ViewGroup) c, out);
		}
	}
}
