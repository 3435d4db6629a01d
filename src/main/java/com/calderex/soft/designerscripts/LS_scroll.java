/*
 * Lays out a full-screen panel with a top bar covering 0 to 9% of Height and a scroll view filling
 * the rest. It then places a label across the bar and a smaller element at the bar's left. Several
 * bounds read values set earlier on pnlt, so pnlt must be placed before lblt and lblup. LS_general
 * only rescales the anchored views.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_scroll {

public static void LS_320x480_1 (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int Width, int Height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);

//BA.debugLine="pnlscroll.SetLeftAndRight(0%x, 100%x)"
anchors.get("pnlscroll").vw.setLeft((int)(0d));
anchors.get("pnlscroll").vw.setWidth((int)((100d / 100 * Width) - (0d / 100 * Width)));
anchors.get("pnlscroll").vw.setTop((int)(0d));
anchors.get("pnlscroll").vw.setHeight((int)((100d/ 100 * Height) - (0d / 100 * Height)));
//BA.debugLine="scroll.SetLeftAndRight(0%x,100%x)"
anchors.get("scroll").vw.setLeft((int)(0d / 100 * Width));
anchors.get("scroll").vw.setWidth((int)((100d / 100 * Width) - (0d / 100 * Width)));
anchors.get("scroll").vw.setTop((int)(9d / 100 * Height));
// Starts at 9% of Height, where the top bar ends. With Height 480 both edges truncate to 43, so
// the bar and the scroll view meet without overlap.
anchors.get("scroll").vw.setHeight((int)((100d/ 100 * Height) - (9d / 100 * Height)));
//BA.debugLine="pnlT.SetTopAndBottom(0%y, 9%y)"
anchors.get("pnlt").vw.setLeft((int)(0d / 100 * Width));
anchors.get("pnlt").vw.setWidth((int)((100d / 100 * Width) - (0d / 100 * Width)));
anchors.get("pnlt").vw.setTop((int)(0d / 100 * Height));
anchors.get("pnlt").vw.setHeight((int)((9d / 100 * Height) - (0d / 100 * Height)));
//BA.debugLine="lblT.SetLeftAndRight(pnlT.Left, pnlT.Left + pnlT.Width)"
anchors.get("lblt").vw.setLeft((int)(anchors.get("pnlt").vw.getLeft()));
anchors.get("lblt").vw.setWidth((int)((anchors.get("pnlt").vw.getLeft() + anchors.get("pnlt").vw.getWidth()) - anchors.get("pnlt").vw.getLeft()));
anchors.get("lblt").vw.setTop((int)(0d / 100 * Height));
// The label fills the bar: it has the same left, width and height as pnlt, with top 0.
anchors.get("lblt").vw.setHeight((int)((anchors.get("pnlt").vw.getHeight()) - (0d / 100 * Height)));
//BA.debugLine="lblUp.SetLeftAndRight(1%x, 10%x)"
anchors.get("lblup").vw.setLeft((int)(1d / 100 * Width));
// Spans 1% to 10% of Width. With Width 320 the left is 3 (3.2) and the width 28 (28.8).
anchors.get("lblup").vw.setWidth((int)((10d / 100 * Width) - (1d / 100 * Width)));
//BA.debugLine="lblUp.SetTopAndBottom(pnlT.Top, pnlT.Top + pnlT.Height)"
anchors.get("lblup").vw.setTop((int)(anchors.get("pnlt").vw.getTop()));
// Height equals pnlt's height, 43 with Height 480, so the element spans the whole bar vertically.
anchors.get("lblup").vw.setHeight((int)((anchors.get("pnlt").vw.getTop() + anchors.get("pnlt").vw.getHeight()) - anchors.get("pnlt").vw.getTop()));

}

/**
 * Sets no bounds; it passes the anchors map to scaleAll at rate 0.3.
 */
public static void LS_general (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int Width, int Height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="AutoScaleAll"
LayoutBuilder.scaleAll(anchors);

}
}
