/*
 * Gives this layout only automatic scaling: LS_general sets LayoutBuilder's scale rate to 0.3 and
 * calls scaleAll on vwvaMap, with no per-view positions.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_mypage{

public static void LS_general (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map extras, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwvaMap, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwvaMap);
;
}
}
