/*
 * Wraps a CircleTimerView for the BA runtime. _initialize creates the view, stores it through
 * setObject, and hooks its timer listener so that stop, start, pause and tick callbacks become
 * events named from eventName. Every accessor forwards to that stored view, so Initialize must run
 * before any of them. As a designer custom view, DesignerCreateView puts the view into the base
 * panel's parent at the base's bounds and drops the base. Left and top are then read and written
 * through the BALayout.LayoutParams that AddToParent installs.
 */
package de.torviro;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.jiahuan.circletimerview.CircleTimerView;

@BA.ShortName("CircleTimerView")
@BA.Version(1.00f)

public class CircleTimerViewWrapper extends ViewWrapper<CircleTimerView> implements Common.DesignerCustomView {

    /**
     * Default caption written into the new view at the end of _initialize; later setTimerText
     * calls change the view, not this field.
     */
    private String timerText = "Wrapped by SampleDev";
    private BA ba;
    private String eventName;

    @Override
    public void Initialize(final BA ba, String eventName) {
        // Delegates with a null placeholder for the unused second argument.
        _initialize(ba, (Object)null, eventName);
    }
    
    @Override
    public void _initialize(final BA ba, Object dummy, String eventName) {
        // Lowercased with BA.cul so the subExists and raiseEvent names built below match. A null
        // eventName throws here, before any view is created.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        CircleTimerView ictv = new CircleTimerView(ba.context);
        setObject(ictv);

        /* CircleTimerView Listener */
        ictv.setCircleTimerListener(new CircleTimerView.CircleTimerListener() {
            @Override
            public void onTimerStop() {
                // Each callback checks that the sub exists before raising, so a missing handler
                // only logs a line. The stop, start and pause events carry no arguments.
                if (ba.subExists(CircleTimerViewWrapper.this.eventName + "_ontimerstop")) {
                    BA.Log("lib:Raising.. "+ CircleTimerViewWrapper.this.eventName +"_ontimerstop()");
                    ba.raiseEvent(ba.context, CircleTimerViewWrapper.this.eventName + "_ontimerstop", null);
                }
                else {
                    BA.Log("lib: NOTFOUND '"+ CircleTimerViewWrapper.this.eventName +"_ontimerstop");
                }
            }

            @Override
            public void onTimerStart() {
                if (ba.subExists(CircleTimerViewWrapper.this.eventName + "_ontimerstart")) {
                    BA.Log("lib:Raising.. "+ CircleTimerViewWrapper.this.eventName +"_ontimerstart()");
                    ba.raiseEvent(ba.context, CircleTimerViewWrapper.this.eventName + "_ontimerstart", null);
                }
                else {
                    BA.Log("lib: NOTFOUND '"+ CircleTimerViewWrapper.this.eventName +"_ontimerstart");
                }
            }

            @Override
            public void onTimerPause() {
                if (ba.subExists(CircleTimerViewWrapper.this.eventName + "_ontimerpause")) {
                    BA.Log("lib:Raising.. "+ CircleTimerViewWrapper.this.eventName +"_ontimerpause()");
                    ba.raiseEvent(ba.context, CircleTimerViewWrapper.this.eventName + "_ontimerpause", null);
                }
                else {
                    BA.Log("lib: NOTFOUND '"+ CircleTimerViewWrapper.this.eventName +"_ontimerpause");
                }
            }

            @Override
            public void onTimerTick() {
                if (ba.subExists(CircleTimerViewWrapper.this.eventName + "_ontimertick")) {
                    BA.Log("lib:Raising.. "+ CircleTimerViewWrapper.this.eventName +"_ontimertick()");
                    // The tick event passes the current getRadian() value as its one argument,
                    // read from the view at the moment of the tick.
                    ba.raiseEvent(ba.context, CircleTimerViewWrapper.this.eventName + "_ontimertick", getRadian());
                }
                else {
                    BA.Log("lib: NOTFOUND '"+ CircleTimerViewWrapper.this.eventName +"_ontimertick");
                }
            }
        });
        // Runs after setObject because getObject returns the view stored there.
        getObject().setTimerText(timerText);
    }

    /**
     * Wrapper Methods
     */
    public String getTimerText() {
        // The getters and setters from here on forward straight to the wrapped view and keep no
        // state of their own.
        return getObject().getTimerText();
    }

    public void setTimerText(String text) {
        getObject().setTimerText(text);
    }

    public float getRadian() {
        return getObject().getRadian();
    }

    public void setRadian(float radian) {
        getObject().setRadian(radian);
    }

    public void startTimer() {
        getObject().startTimer();
    }

    public void pauseTimer() {
        getObject().pauseTimer();
    }

    public float getNumberSize() {
        return getObject().getNumberSize();
    }

    public void setNumberSize(float numberSize) {
        getObject().setNumberSize(numberSize);
    }

    public float getLineLength() {
        return getObject().getLineLength();
    }

    public void setLineLength(float lineLength) {
        getObject().setLineLength(lineLength);
    }

    public float getLineWidth() {
        return getObject().getLineWidth();
    }

    public void setLineWidth(float lineWidth) {
        getObject().setLineWidth(lineWidth);
    }

    public float getCircleStrokeWidth() {
        return getObject().getCircleStrokeWidth();
    }

    public void setCircleStrokeWidth(float circleStrokeWidth) {
        getObject().setCircleStrokeWidth(circleStrokeWidth);
    }

    public float getTimerNumberSize() {
        return getObject().getTimerNumberSize();
    }

    public void setTimerNumberSize(float timerNumberSize) {
        getObject().setTimerNumberSize(timerNumberSize);
    }

    public float getTimerTextSize() {
        return getObject().getTimerTextSize();
    }

    public void setTimerTextSize(float timerTextSize) {
        getObject().setTimerTextSize(timerTextSize);
    }

    public int getCircleColor() {
        return getObject().getCircleColor();
    }

    public void setCircleColor(int color) {
        getObject().setCircleColor(color);
    }

    public int getCircleButtonColor() {
        return getObject().getCircleButtonColor();
    }

    public void setCircleButtonColor(int color) {
        getObject().setCircleButtonColor(color);
    }

    public int getLineColor() {
        return getObject().getLineColor();
    }

    public void setLineColor(int color) {
        getObject().setLineColor(color);
    }

    public int getNumberColor() {
        return getObject().getNumberColor();
    }

    public void setNumberColor(int color) {
        getObject().setNumberColor(color);
    }

    public int getShadowColor() {
        return getObject().getShadowColor();
    }

    public void setShadowColor(int color) {
        getObject().setShadowColor(color);
    }

    public int getTimerNumberColor() {
        return getObject().getTimerNumberColor();
    }

    public void setTimerNumberColor(int color) {
        getObject().setTimerNumberColor(color);
    }

    public int getTimerTextColor() {
        return getObject().getTimerTextColor();
    }

    public void setTimerTextColor(int color) {
        getObject().setTimerTextColor(color);
    }

    public void AddToParent(ViewGroup p, int Left, int Top, int Width, int Height){
        // The BALayout.LayoutParams built here hold left and top, which setLeft, getLeft, setTop
        // and getTop later cast back to.
        p.addView(getObject(), new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    /**
     * DesignerCustomView interface
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Adds the timer view at the base panel's bounds before RemoveView runs, because the
        // parent is taken from base, so base must still be attached.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    /**
     * Left and Top are kept in the BALayout layout parameters
     */
    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).left = left;
        // Changing the params field alone does not move the view; requestLayout on the parent has
        // it laid out again with the new left.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        // Returns the stored value from the params, which holds whatever setLeft last wrote even
        // before the parent has laid out again.
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;
        // Same as setLeft: writes top into the params, then asks the parent to lay out again.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        // Like getLeft, reads top from the params rather than from the view's last layout.
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;
    }

}
