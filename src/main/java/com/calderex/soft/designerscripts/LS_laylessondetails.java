/*
 * After scaling, stacks a full-width chart panel over the top 70% of the height and a lesson panel
 * from 72% of the height to the bottom, both on a full-screen background panel.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laylessondetails{

public static void LS_general (BA ba, View rootView, LayoutValues keywords, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
//AutoScaleAll
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlback").vw.setLeft((int)((0)));
views.get("pnlback").vw.setWidth((int)((100d / 100 * width) - (0d)));
views.get("pnlback").vw.setTop((int)((0)));
views.get("pnlback").vw.setHeight((int)((100d / 100 * height) - (0d)));
views.get("pnllessonchart").vw.setLeft((int)((0)));
views.get("pnllessonchart").vw.setWidth((int)((100d / 100 * width) - (0d)));
views.get("pnllessonchart").vw.setTop((int)((0)));
// Ends at 70% of the height; with height 1000 the chart spans 0 to 700.
views.get("pnllessonchart").vw.setHeight((int)((70d / 100 * height) - (0d)));
views.get("pnllesson").vw.setLeft((int)((0)));
views.get("pnllesson").vw.setWidth((int)((100d / 100 * width) - (0d)));
// Starts 2% of the height below the chart, leaving a gap; with height 1000 the panel spans 720 to
// 1000, a height of 280.
views.get("pnllesson").vw.setTop((int)((72d / 100 * height)));
views.get("pnllesson").vw.setHeight((int)((100d / 100 * height) - (72d / 100 * height)));
}
}
