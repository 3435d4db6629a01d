// Stand-in for the B4A runtime's AnimationWrapper (a view animation with an AnimationEnd event), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	/** Moves the view by the given pixel offsets (from, to); raises <event>_animationend at the end. */
	public void InitializeTranslate(final BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		final Animation a = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
		final String ev = eventName.toLowerCase(BA.cul) + "_animationend";
		a.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation x) { }
			public void onAnimationRepeat(Animation x) { }
			public void onAnimationEnd(Animation x) { ba.raiseEvent(AnimationWrapper.this, ev); }
		});
		setObject(a);
	}

	public void setDuration(long ms) { getObject().setDuration(ms); }

	public void Start(View view) { view.startAnimation(getObject()); }
}
