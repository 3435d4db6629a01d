// Stand-in for the B4A runtime's ActivityWrapper (the activity's root BALayout and the layouts loaded into it), written from this app's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	/** Wraps the activity's root layout (ba.vg) and wires its events under the name. */
	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name.toLowerCase(BA.cul), true);
	}

	public void Finish() { ba.activity.finish(); }

	/** The Intent the activity was started (or last brought back) with. */
	public IntentWrapper GetStartingIntent() {
		IntentWrapper i = new IntentWrapper();
		i.setObject(ba.activity.getIntent());
		return i;
	}
}
