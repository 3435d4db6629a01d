// Stand-in for the B4A runtime's TabHostWrapper (a TabHost with its tab strip and content frame), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import anywheresoftware.b4a.BA;

public class TabHostWrapper extends ViewWrapper<TabHost> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			TabHost th = new TabHost(ba.context, null);
			LinearLayout box = new LinearLayout(ba.context);
			box.setOrientation(LinearLayout.VERTICAL);
			TabWidget tabs = new TabWidget(ba.context);
			tabs.setId(android.R.id.tabs);
			FrameLayout content = new FrameLayout(ba.context);
			content.setId(android.R.id.tabcontent);
			box.addView(tabs, new LinearLayout.LayoutParams(-1, -2));
			box.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
			th.addView(box, new FrameLayout.LayoutParams(-1, -1));
			th.setup();
			setObject(th);
		}
		super.innerInitialize(ba, eventName, true);
	}
}
