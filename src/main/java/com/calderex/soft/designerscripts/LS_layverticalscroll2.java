/*
 * Sizes an action-bar strip, a label laid over it, and a parent panel that fills the rest of the
 * screen, then a scroll view the size of that panel. Each step reads back geometry set just
 * before, so the bar must be placed first, then the label and panel, and the panel before the
 * scroll view.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layverticalscroll2 { public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Scaling runs before the explicit sizes below, so for these four views the assignments that
// follow take the place of the scaled values.
LayoutBuilder.scaleAll(views);
views.get("pnlactionbar2").vw.setWidth((int)((width)*1d));
// The bar takes 9% of the height, for example 72 px when height is 800.
views.get("pnlactionbar2").vw.setHeight((int)((height)*0.09d));
views.get("pnlactionbar2").vw.setTop((int)(0));
views.get("pnlactionbar2").vw.setLeft((int)(0));
views.get("lblactionbar").vw.setWidth((int)((width)*1d));
views.get("lblactionbar").vw.setHeight((int)((views.get("pnlactionbar2").vw.getHeight())-(0)));
views.get("lblactionbar").vw.setTop((int)(views.get("pnlactionbar2").vw.getTop()));
views.get("lblactionbar").vw.setLeft((int)(views.get("pnlactionbar2").vw.getLeft()));
views.get("pnlparent2").vw.setWidth((int)((width)*1d));
// The panel gets the height the bar leaves, 800 - 72 = 728, and the next line starts it at 0 + 72,
// directly under the bar.
views.get("pnlparent2").vw.setHeight((int)((height)*1d - views.get("pnlactionbar2").vw.getHeight()));
views.get("pnlparent2").vw.setTop((int)(views.get("pnlactionbar2").vw.getTop() + views.get("pnlactionbar2").vw.getHeight()));
views.get("pnlparent2").vw.setLeft((int)(views.get("pnlactionbar2").vw.getLeft()));
views.get("scrollv2").vw.setWidth((int)((views.get("pnlparent2").vw.getWidth())-(0)));
views.get("scrollv2").vw.setHeight((int)((views.get("pnlparent2").vw.getHeight())-(0)));
views.get("scrollv2").vw.setTop((int)(0));
views.get("scrollv2").vw.setLeft((int)(0));
}
}
