/*
 * Holds two layout routines for one screen. LS_general only scales all views at rate 0.3.
 * LS_320x480_1 places a full-width header label, a small square label at its right end and a
 * scroll view filling the space below. Each bound it sets reads views placed before it, so the
 * statements must keep their order. A name missing from views makes get return null, and the vw
 * access then throws.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_dashboard{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
// This routine sets the rate but calls no scaleAll; it only assigns explicit bounds.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("lbl1_dashboard").vw.setLeft((int)((0)));
views.get("lbl1_dashboard").vw.setWidth((int)((1.0 * Width - (0.0))));
// At Height 480 the header starts at 0 and is (int)43.2=43 tall.
views.get("lbl1_dashboard").vw.setTop((int)((0.0 * Height)));
views.get("lbl1_dashboard").vw.setHeight((int)((0.09 * Height - (0.0 * Height))));
views.get("lbl2_dashboard").vw.setTop((int)((0.005 * Height)));
views.get("lbl2_dashboard").vw.setHeight((int)((0.055 * Height - (0.005 * Height))));
// The width copies the height just computed, about 24 at Height 480, which makes the label square.
// With scale 1 its left is about 320-8-24=288. Its top is later centred with integer division:
// 0+43/2-24/2=21-12=9.
views.get("lbl2_dashboard").vw.setWidth(views.get("lbl2_dashboard").vw.getHeight());
//right aligned with an 8dip margin
views.get("lbl2_dashboard").vw.setLeft((int)((1.0 * Width - scale * 8.0 - views.get("lbl2_dashboard").vw.getWidth())));
//vertically centred on lbl1_dashboard
views.get("lbl2_dashboard").vw.setTop(views.get("lbl1_dashboard").vw.getTop() + views.get("lbl1_dashboard").vw.getHeight() / 2 - views.get("lbl2_dashboard").vw.getHeight() / 2);
views.get("scrollview1").vw.setLeft((int)((0)));
views.get("scrollview1").vw.setWidth((int)((1.0 * Width - (0.0))));
// scrollview1 starts at the header's bottom and takes Height minus that, so it ends at the bottom
// edge: 480-43=437.
views.get("scrollview1").vw.setTop(views.get("lbl1_dashboard").vw.getTop() + views.get("lbl1_dashboard").vw.getHeight());
views.get("scrollview1").vw.setHeight((int)((1.0 * Height - (views.get("lbl1_dashboard").vw.getTop() + views.get("lbl1_dashboard").vw.getHeight()))));
}
}
