// Stand-in for the flm AnimationPlus library wrapper, written from this app's calls.
package flm.b4a.animationplus;

import android.view.View;

public class AnimationPlusWrapper {
	/** Stops the animation running on the view (and clears it from the view). */
	public void Stop(View v) {
		if (v.getAnimation() != null) v.getAnimation().cancel();
		v.clearAnimation();
	}
}
