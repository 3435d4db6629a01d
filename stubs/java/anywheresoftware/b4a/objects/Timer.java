// Stand-in for the B4A runtime's Timer (raises <event>_tick on the main looper every interval while enabled), written from this app's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	/** Starts (the first tick comes after one interval) or stops the ticks. */
	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled) return;
		this.enabled = enabled;
		generation++;
		if (enabled) schedule(generation);
	}

	private void schedule(final int gen) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (!enabled || gen != generation || BA.applicationExited) return;
				schedule(gen);
				ba.raiseEvent(Timer.this, eventName);
			}
		}, Math.max(1, interval));
	}
}
