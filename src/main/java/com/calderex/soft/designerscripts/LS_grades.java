/*
 * Builds a screen with a bar across the top 9% of the height and a label that covers the bar
 * exactly. Below the bar, pnlparent fills the remaining height, and scrollv spans pnlparent's
 * width and height from 0, 0. LS_general is the only method here, so it scales all views first and
 * then sets these views' bounds directly from width and height.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_grades{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	width, int 	height, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// scaleAll runs before the explicit bounds below, so those bounds replace whatever scaling set for
// these views.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlactionbar").vw.setWidth((int)(0+width*1.0));
views.get("pnlactionbar").vw.setHeight((int)(0+height*0.09));
views.get("pnlactionbar").vw.setTop((int)(0));
views.get("pnlactionbar").vw.setLeft((int)(0));
views.get("lblactionbar").vw.setWidth((int)(0+width*1.0));
views.get("lblactionbar").vw.setHeight((int)(0+views.get("pnlactionbar").vw.getHeight()));
views.get("lblactionbar").vw.setTop((int)(views.get("pnlactionbar").vw.getTop()));
views.get("lblactionbar").vw.setLeft((int)(views.get("pnlactionbar").vw.getLeft()));
views.get("pnlparent").vw.setWidth((int)(0+width*1.0));
// At 320x480 the bar is 43 tall (43.2 truncated), so pnlparent starts at 43 and is 437 tall.
views.get("pnlparent").vw.setHeight((int)(0+height*1.0-views.get("pnlactionbar").vw.getHeight()));
views.get("pnlparent").vw.setTop((int)(views.get("pnlactionbar").vw.getTop()+views.get("pnlactionbar").vw.getHeight()));
views.get("pnlparent").vw.setLeft((int)(views.get("pnlactionbar").vw.getLeft()));
// scrollv is set to 320 by 437 at 0, 0 at that size, while pnlparent's top is 43.
views.get("scrollv").vw.setLeft((int)(0+0));
views.get("scrollv").vw.setWidth((int)(0+width*1.0-0));
views.get("scrollv").vw.setTop((int)(0+0));
views.get("scrollv").vw.setHeight((int)(0+views.get("pnlparent").vw.getHeight()-0));
}
}
