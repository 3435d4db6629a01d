// Stand-in for the B4A runtime's ViewWrapper (the base of every view wrapper: bounds, colours, events), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The id given to the next created view; the activity boilerplate resets it. */
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the view (innerInitialize) and wires its events under the lower-cased event name. */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses create their view when keepOldObject is false, then call this with true. */
	@SuppressWarnings("unchecked")
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		if (!keepOldObject) setObject((T) new View(ba.context));
		final View v = getObject();
		if (v.getId() == View.NO_ID) v.setId(++lastId);
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(x, this.eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(x -> { ba.raiseEvent(x, this.eventName + "_longclick"); return true; });
		if (ba.subExists(eventName + "_touch"))
			v.setOnTouchListener((x, e) -> {
				Object r = ba.raiseEvent(x, this.eventName + "_touch", e.getAction(), e.getX(), e.getY());
				return !(r instanceof Boolean) || (Boolean) r;
			});
	}

	/** The view's layout params, made BALayout params when it has none yet. */
	protected ViewGroup.LayoutParams lp() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) { p = new BALayout.LayoutParams(0, 0, v.getWidth(), v.getHeight()); v.setLayoutParams(p); }
		return p;
	}

	/** Width of a view in pixels: the layout value, or (match parent) the parent's, or the measured one. */
	static int widthOf(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p != null && p.width >= 0) return p.width;
		if (p != null && p.width == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View && v.getWidth() == 0)
			return widthOf((View) v.getParent());
		return v.getWidth();
	}

	static int heightOf(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p != null && p.height >= 0) return p.height;
		if (p != null && p.height == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View && v.getHeight() == 0)
			return heightOf((View) v.getParent());
		return v.getHeight();
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) p).left;
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).left = left;
		else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).leftMargin = left;
		getObject().requestLayout();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) p).top;
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop();
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).top = top;
		else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).topMargin = top;
		getObject().requestLayout();
	}

	public int getWidth() { lp(); return widthOf(getObject()); }

	public void setWidth(int width) { lp().width = width; getObject().requestLayout(); }

	public int getHeight() { lp(); return heightOf(getObject()); }

	public void setHeight(int height) { lp().height = height; getObject().requestLayout(); }

	public void SetLayout(int left, int top, int width, int height) {
		ViewGroup.LayoutParams p = lp();
		p.width = width;
		p.height = height;
		setLeft(left);
		setTop(top);
	}

	/** Moves the view to the new bounds; with a duration the move is animated from the old place. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		View v = getObject();
		int dx = getLeft() - left, dy = getTop() - top;
		SetLayout(left, top, width, height);
		if (duration > 0) {
			v.setTranslationX(dx);
			v.setTranslationY(dy);
			v.animate().translationX(0).translationY(0).setDuration(duration).start();
		}
	}

	public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }

	/** Fades the view in or out over the duration. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		View v = getObject();
		v.animate().cancel();
		if (visible) {
			v.setAlpha(duration > 0 ? 0 : 1);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1).setDuration(duration).start();
		} else if (duration > 0) {
			v.animate().alpha(0).setDuration(duration).withEndAction(() -> { v.setVisibility(View.GONE); v.setAlpha(1); }).start();
		} else v.setVisibility(View.GONE);
	}

	public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }

	public void setColor(int color) { getObject().setBackgroundColor(color); }

	/** Takes a Drawable (callers pass it typed Object). */
	public void setBackground(Object drawable) { getObject().setBackground((Drawable) drawable); }

	public Object getTag() { return getObject().getTag(); }

	public void setTag(Object tag) { getObject().setTag(tag); }

	public Object getParent() { return getObject().getParent(); }

	/** Padding as {left, top, right, bottom}. */
	public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }

	public void BringToFront() {
		View v = getObject();
		ViewParent parent = v.getParent();
		v.bringToFront();
		if (parent instanceof View) ((View) parent).requestLayout();
	}

	public void SendToBack() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v.getParent();
			ViewGroup.LayoutParams p = v.getLayoutParams();
			g.removeView(v);
			g.addView(v, 0, p);
		}
	}

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
	}

	public void Invalidate() { getObject().invalidate(); }

	public boolean RequestFocus() { return getObject().requestFocus(); }
}
