/*
 * Gives the horizontal scroller its size and position in one variant, while the other variant only
 * scales.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layhorizontalscroll{

/**
 * Sets the scale rate but does not call scaleAll; only hscroll is placed, across the full width at
 * the top and 12% of the height tall.
 */
public static void LS_320x480_1 (BA ba, View rootView, LayoutValues keywords, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
views.get("hscroll").vw.setLeft((int)((0)));
views.get("hscroll").vw.setWidth((int)((100d / 100 * width) - (0d)));
views.get("hscroll").vw.setHeight((int)((12d / 100 * height)));
views.get("hscroll").vw.setTop((int)((0)));
}
/**
 * Scales all views and places none explicitly.
 */
public static void LS_general (BA ba, View rootView, LayoutValues keywords, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
//AutoScaleAll
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
