/*
 * Lays out a full-screen log panel with a spinner at the top right and a label mirrored at the
 * left. Below them runs a column in which full-width caption labels alternate with centred value
 * labels for day, week and month. Every view after the spinner takes its position from views set
 * earlier, and each row's top chains off the row above. Moving a statement ahead of the ones it
 * reads gives it stale geometry, and inserting a row means re-pointing the next row's top. The
 * general variant only scales.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_logbookstudy { public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
views.get("pnllog").vw.setLeft((int)(0));
views.get("pnllog").vw.setWidth((int)((width)*1d - 0d));
views.get("pnllog").vw.setTop((int)(0));
views.get("pnllog").vw.setHeight((int)((height)*1d - 0d));
// The spinner spans 51% to 98% of the width. At width 320 the left is 163 (163.2) and the width is
// 313.6 - 163.2 = 150.4, stored as 150.
views.get("spnlog").vw.setLeft((int)((width)*0.51d));
views.get("spnlog").vw.setWidth((int)((width)*0.98d - (width)*0.51d));
views.get("spnlog").vw.setTop((int)((height)*0.01d));
views.get("spnlog").vw.setHeight((int)((height)*0.09d - (height)*0.01d));
views.get("label1").vw.setWidth((int)((views.get("spnlog").vw.getWidth())));
views.get("label1").vw.setHeight((int)((views.get("spnlog").vw.getHeight())));
views.get("label1").vw.setTop((int)((views.get("spnlog").vw.getTop())));
// mirrors the spinner's position on the opposite side of the screen
views.get("label1").vw.setLeft((int)((width)*1d - (views.get("spnlog").vw.getLeft()+views.get("spnlog").vw.getWidth())));
// The date label runs from label1's left to the spinner's right, inset 6% of the width at both
// ends. At width 320, label1's left is 320 - 313 = 7, so this left is 7 + 19.2, giving 26, and the
// width is (313 - 19.2) - (7 + 19.2) = 267.6, stored as 267.
views.get("lbldate").vw.setLeft((int)((views.get("label1").vw.getLeft() + (width)*0.06d)));
views.get("lbldate").vw.setWidth((int)((views.get("spnlog").vw.getLeft()+views.get("spnlog").vw.getWidth()-(width)*0.06d)-(views.get("label1").vw.getLeft()+(width)*0.06d)));
views.get("lbldate").vw.setHeight((int)((views.get("spnlog").vw.getHeight())));
// Leaves a 2%-of-height gap under the spinner. At 480 the spinner's top is 4 and its height is 38,
// so this top is 4 + 38 + 9.6 = 51.6, stored as 51.
views.get("lbldate").vw.setTop((int)((views.get("spnlog").vw.getTop() + views.get("spnlog").vw.getHeight()+(height)*0.02d)));
views.get("label3").vw.setLeft((int)((views.get("lbldate").vw.getLeft())));
views.get("label3").vw.setWidth((int)((views.get("lbldate").vw.getLeft() + views.get("lbldate").vw.getWidth())-(views.get("lbldate").vw.getLeft())));
views.get("label3").vw.setHeight((int)((views.get("lbldate").vw.getHeight())));
// Each caption sits 8% of the height below the row above it, which is much wider than the 0.25%
// gap between a caption and its value.
views.get("label3").vw.setTop((int)((views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()+(height)*0.08d)));
views.get("lblday").vw.setWidth((int)((views.get("spnlog").vw.getWidth())));
views.get("lblday").vw.setHeight((int)((views.get("spnlog").vw.getHeight())));
// Centres horizontally at half the width minus half the label's width, for example 160 - 75 = 85.
// getWidth()/2 is integer division, so an odd width drops half a pixel.
views.get("lblday").vw.setLeft((int)((width)*0.5d-(views.get("lblday").vw.getWidth()/2)));
// The 0.25% gap keeps each value label tight under its caption; the week and month rows below
// repeat this pattern.
views.get("lblday").vw.setTop((int)((views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()+(height)*0.0025d)));
views.get("label4").vw.setLeft((int)((views.get("lbldate").vw.getLeft())));
views.get("label4").vw.setWidth((int)((views.get("lbldate").vw.getLeft() + views.get("lbldate").vw.getWidth())-(views.get("lbldate").vw.getLeft())));
views.get("label4").vw.setHeight((int)((views.get("lbldate").vw.getHeight())));
views.get("label4").vw.setTop((int)((views.get("lblday").vw.getTop() + views.get("lblday").vw.getHeight()+(height)*0.08d)));
views.get("lblweek").vw.setWidth((int)((views.get("spnlog").vw.getWidth())));
views.get("lblweek").vw.setHeight((int)((views.get("spnlog").vw.getHeight())));
views.get("lblweek").vw.setLeft((int)((width)*0.5d-(views.get("lblweek").vw.getWidth()/2)));
views.get("lblweek").vw.setTop((int)((views.get("label4").vw.getTop() + views.get("label4").vw.getHeight()+(height)*0.0025d)));
views.get("label5").vw.setLeft((int)((views.get("lbldate").vw.getLeft())));
views.get("label5").vw.setWidth((int)((views.get("lbldate").vw.getLeft() + views.get("lbldate").vw.getWidth())-(views.get("lbldate").vw.getLeft())));
views.get("label5").vw.setHeight((int)((views.get("lbldate").vw.getHeight())));
views.get("label5").vw.setTop((int)((views.get("lblweek").vw.getTop() + views.get("lblweek").vw.getHeight()+(height)*0.08d)));
views.get("lblmonth").vw.setWidth((int)((views.get("spnlog").vw.getWidth())));
views.get("lblmonth").vw.setHeight((int)((views.get("spnlog").vw.getHeight())));
views.get("lblmonth").vw.setLeft((int)((width)*0.5d-(views.get("lblmonth").vw.getWidth()/2)));
views.get("lblmonth").vw.setTop((int)((views.get("label5").vw.getTop() + views.get("label5").vw.getHeight()+(height)*0.0025d)));
}
/**
 * Only applies the scale rate to every view; no positions are set here.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
