/*
 * Fills the root with the background panel and splits a band from 30% to 60% of the height into
 * two halves, with grade on the left and lesson on the right.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laylesson{

public static void LS_general (BA ba, View rootView, LayoutValues keywords, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
//AutoScaleAll
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlback").vw.setLeft((int)((0)));
views.get("pnlback").vw.setWidth((int)((100d / 100 * width) - (0d)));
views.get("pnlback").vw.setTop((int)((0)));
views.get("pnlback").vw.setHeight((int)((100d / 100 * height) - (0d)));
// Right half: the left edge is at 50% of the width, and the width is the remaining 50%.
views.get("lesson").vw.setLeft((int)((50d / 100 * width)));
views.get("lesson").vw.setWidth((int)((100d / 100 * width) - (50d / 100 * width)));
views.get("lesson").vw.setTop((int)((30d / 100 * height)));
// The height is the band's span; with height 800 the label starts at 240 and is 480 - 240 = 240
// tall.
views.get("lesson").vw.setHeight((int)((60d / 100 * height) - (30d / 100 * height)));
// Mirrors lesson on the left half, in the same vertical band.
views.get("grade").vw.setLeft((int)((0d / 100 * width)));
views.get("grade").vw.setWidth((int)((50d / 100 * width) - (0d / 100 * width)));
views.get("grade").vw.setTop((int)((30d / 100 * height)));
views.get("grade").vw.setHeight((int)((60d / 100 * height) - (30d / 100 * height)));
}
}
