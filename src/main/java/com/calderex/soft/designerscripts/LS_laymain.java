/*
 * Scales every view, then stretches the scroll view over the whole width and height, starting at
 * the top left corner.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laymain{

public static void LS_general (BA ba, View rootView, LayoutValues keywords, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
//AutoScaleAll
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Placement after scaleAll replaces whatever size and position the scroll view was scaled to.
views.get("scrollv").vw.setLeft((int)((0)));
views.get("scrollv").vw.setWidth((int)((100d / 100 * width) - (0d)));
views.get("scrollv").vw.setTop((int)((0)));
views.get("scrollv").vw.setHeight((int)((100d / 100 * height) - (0d)));
}
}
