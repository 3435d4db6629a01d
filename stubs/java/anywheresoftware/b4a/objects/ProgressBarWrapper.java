// Stand-in for the B4A runtime's ProgressBarWrapper (a horizontal ProgressBar), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ProgressBar pb = new ProgressBar(ba.context, null, android.R.attr.progressBarStyleHorizontal);
			setObject(pb);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void setIndeterminate(boolean value) { getObject().setIndeterminate(value); }
}
