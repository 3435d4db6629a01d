/*
 * Holds two layout variants for a lesson row. The first places a lesson panel from the width and
 * height, a backing label with the same bounds, and a text label inset from both. The second only
 * sets the scale rate and scales every view.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lessonpanel { public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
views.get("pnllesson").vw.setLeft((int)(0));
views.get("pnllesson").vw.setWidth((int)((width)*0.4d - 0d));
// The top margin is 1% of the width and the height subtracts that same amount, so the panel's
// bottom lands at 10% of the height. At 320x480 the top is 3 (3.2 truncated) and the height is 48
// - 3.2 = 44.8, stored as 44.
views.get("pnllesson").vw.setTop((int)((width)*0.01d));
views.get("pnllesson").vw.setHeight((int)((height)*0.1d - (width)*0.01d));
views.get("lblblesson").vw.setLeft((int)((views.get("pnllesson").vw.getLeft())));
// (left + width) - left reduces to the panel's own width, so the backing label matches it exactly.
views.get("lblblesson").vw.setWidth((int)((views.get("pnllesson").vw.getLeft() + views.get("pnllesson").vw.getWidth())-(views.get("pnllesson").vw.getLeft())));
views.get("lblblesson").vw.setTop((int)((views.get("pnllesson").vw.getTop())));
views.get("lblblesson").vw.setHeight((int)((views.get("pnllesson").vw.getTop() + views.get("pnllesson").vw.getHeight())-(views.get("pnllesson").vw.getTop())));
views.get("lbllesson").vw.setLeft((int)((views.get("lblblesson").vw.getLeft() + (width)*0.02d)));
// Insets the label by 2% of the width on each side. At width 320 the panel width is 128, so the
// width is (128 - 6.4) - 6.4 = 115.2, stored as 115, and the left is 6.
views.get("lbllesson").vw.setWidth((int)((views.get("lblblesson").vw.getLeft()+views.get("lblblesson").vw.getWidth()-(width)*0.02d)-(views.get("lblblesson").vw.getLeft()+(width)*0.02d)));
// Top and height come from the screen height, not from the panel, spanning 1% to 9%. At 480 the
// top is 4 and the height is 43.2 - 4.8 = 38.4, stored as 38.
views.get("lbllesson").vw.setTop((int)((height)*0.01d));
views.get("lbllesson").vw.setHeight((int)((height)*0.09d - (height)*0.01d));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
