/*
 * Lays out a single-column form. LS_general sets the scale rate and runs LayoutBuilder.scaleAll
 * over vwvaMap. It then overrides four views with explicit percentage positions, and each of them
 * reads bounds set by the lines before it.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_nazarsanji{

public static void LS_general (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map extras, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwvaMap, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwvaMap);
vwvaMap.get("lblsubject").vw.setLeft((int)((width)*(0d / 100) ));
vwvaMap.get("lblsubject").vw.setWidth((int)((width)*(100d / 100) - (width)*(0d / 100)));
vwvaMap.get("lblsubject").vw.setTop((int)(0d / 100 * height));
vwvaMap.get("lblsubject").vw.setHeight((int)((height)*(9d / 100) - (height)*(0d / 100)));
vwvaMap.get("lblnazar").vw.setLeft((int)((width)*(5d / 100) ));
vwvaMap.get("lblnazar").vw.setWidth((int)((width)*(95d / 100) - (width)*(5d / 100)));
vwvaMap.get("lblnazar").vw.setTop((int)((height)*(12d / 100) ));
vwvaMap.get("lblnazar").vw.setHeight((int)((height)*(19d / 100) - (height)*(12d / 100)));
// edtnazar lines up under lblnazar and takes its left and width. Its height, though, is a flat 40%
// of height rather than a span. At 320x480, lblnazar ends at 90 (57 + 33), so edtnazar runs from
// 90 to 282.
vwvaMap.get("edtnazar").vw.setLeft(vwvaMap.get("lblnazar").vw.getLeft());
vwvaMap.get("edtnazar").vw.setWidth(vwvaMap.get("lblnazar").vw.getLeft() + vwvaMap.get("lblnazar").vw.getWidth() - vwvaMap.get("lblnazar").vw.getLeft());
vwvaMap.get("edtnazar").vw.setTop(vwvaMap.get("lblnazar").vw.getTop() + vwvaMap.get("lblnazar").vw.getHeight());
vwvaMap.get("edtnazar").vw.setHeight((int)((height)*(40d / 100) ));
vwvaMap.get("btnsend").vw.setLeft((int)((width)*(30d / 100) ));
vwvaMap.get("btnsend").vw.setWidth((int)((width)*(70d / 100) - (width)*(30d / 100)));
// The top adds a gap of 5% of height below edtnazar, so these lines must follow the edtnazar
// lines: 282 + 24 gives 306.
vwvaMap.get("btnsend").vw.setTop((int)((vwvaMap.get("edtnazar").vw.getTop() + vwvaMap.get("edtnazar").vw.getHeight()) + (5d / 100 * height)));
vwvaMap.get("btnsend").vw.setHeight((int)((height)*(9d / 100) - (height)*(0d / 100)));
;
}
}
