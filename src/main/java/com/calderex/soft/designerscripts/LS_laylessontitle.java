/*
 * Lays out a square tile and a lesson label sized to match it; the 320x480_1 variant sets their
 * positions, while LS_general only scales every view.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laylessontitle{

public static void LS_320x480_1 (BA ba, View rootView, LayoutValues keywords, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlparent").vw.setLeft((int)((1d / 100 * width)));
// Spans from 1% to 17% of the width; with width 500 that gives a left of 5 and a width of 85 - 5 =
// 80.
views.get("pnlparent").vw.setWidth((int)((17d / 100 * width) - (1d / 100 * width)));
// Copies the width into the height so the tile is square.
views.get("pnlparent").vw.setHeight((int)((views.get("pnlparent").vw.getWidth())));
views.get("pnlparent").vw.setTop((int)((1d / 100 * height)));
views.get("lbllesson").vw.setWidth((int)((views.get("pnlparent").vw.getWidth())));
views.get("lbllesson").vw.setHeight((int)((views.get("pnlparent").vw.getHeight())));
// lbllesson takes the tile's size, with left and top set to 0.
views.get("lbllesson").vw.setLeft((int)((0)));
views.get("lbllesson").vw.setTop((int)((0)));
}
public static void LS_general (BA ba, View rootView, LayoutValues keywords, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
//AutoScaleAll
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
