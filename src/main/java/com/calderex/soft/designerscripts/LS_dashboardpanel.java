/*
 * LS_general scales all views at rate 0.3, and LS_320x480_1 sets pnl_dashboard's bounds from Width
 * and Height alone.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_dashboardpanel{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// A 1% inset on each side gives left (int)3.2=3 and width (int)313.6=313 at Width 320.
views.get("pnl_dashboard").vw.setLeft((int)((0.01 * Width)));
views.get("pnl_dashboard").vw.setWidth((int)((0.99 * Width - (0.01 * Width))));
// The top is fixed at 1, and the height subtracts it so the bottom lands at 0.21*Height:
// (int)(100.8-1)=99 at 480.
views.get("pnl_dashboard").vw.setTop((int)((1)));
views.get("pnl_dashboard").vw.setHeight((int)((0.21 * Height - (1.0))));
}
}
