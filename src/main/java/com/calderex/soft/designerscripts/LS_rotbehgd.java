/*
 * Lays out a full-screen panel holding a title strip and a list below it, both inset 2% of Width
 * from each side. LS_general only rescales the anchored views.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_rotbehgd {

public static void LS_320x480_1 (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int Width, int Height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);

//BA.debugLine="pnlRT.SetLeftAndRight(0%x, 100%x)"
anchors.get("pnlrt").vw.setLeft((int)(0d / 100 * Width));
anchors.get("pnlrt").vw.setWidth((int)((100d / 100 * Width) - (0d / 100 * Width)));
anchors.get("pnlrt").vw.setTop((int)(0d / 100 * Height));
anchors.get("pnlrt").vw.setHeight((int)((100d/ 100 * Height) - (0d / 100 * Height)));
//BA.debugLine="lblTitle_RT.SetLeftAndRight(2%x, 98%x)"
anchors.get("lbltitle_rt").vw.setLeft((int)(2d / 100 * Width));
anchors.get("lbltitle_rt").vw.setWidth((int)((98d / 100 * Width) - (2d / 100 * Width)));
anchors.get("lbltitle_rt").vw.setTop((int)(0d / 100 * Height));
// The title covers 0 to 8% of Height and the list starts at 9%, leaving a 1% gap. With Height 480
// the title is 38 high (38.4), and the list starts at 43 (43.2) with height 432.
anchors.get("lbltitle_rt").vw.setHeight((int)((8d / 100 * Height) - (0d / 100 * Height)));
//BA.debugLine="listrt.SetLeftAndRight(2%x, 98%x)"
anchors.get("listrt").vw.setLeft((int)(2d / 100 * Width));
anchors.get("listrt").vw.setWidth((int)((98d / 100 * Width) - (2d / 100 * Width)));
anchors.get("listrt").vw.setTop((int)(9d / 100 * Height));
anchors.get("listrt").vw.setHeight((int)((99d / 100 * Height) - (9d / 100 * Height)));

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
