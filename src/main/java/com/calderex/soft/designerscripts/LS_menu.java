/*
 * Lays out the menu screen for the given width and height in pixels. pnlmenu fills the screen and
 * the top section takes its width. A square picture sits near the right edge, the name and type
 * labels are stacked to its left, and the list spans nearly the full width.
 */
package com.calderex.soft.designerscripts;

public class LS_menu{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlmenu").vw.setLeft((int)(0d * width));
views.get("pnlmenu").vw.setWidth((int)((1d) * width - (views.get("pnlmenu").vw.getLeft())));
views.get("pnlmenu").vw.setTop((int)((0d) * height));
views.get("pnlmenu").vw.setHeight((int)((1d) * height - (views.get("pnlmenu").vw.getTop())));
// Only the left edge, width and top of pnltopmenu are set, so its height stays as it is.
views.get("pnltopmenu").vw.setLeft(views.get("pnlmenu").vw.getLeft());views.get("pnltopmenu").vw.setWidth((int)(views.get("pnlmenu").vw.getLeft() + (views.get("pnlmenu").vw.getWidth()) - (views.get("pnlmenu").vw.getLeft())));views.get("pnltopmenu").vw.setTop((int)((0d) * height));
views.get("pnlpic").vw.setLeft((int)(0.66d * width));
// Gives a square from 66% to 94% of the width: for width 1080, 1015.2 - 712.8 gives 302.
views.get("pnlpic").vw.setWidth((int)((0.94d) * width - (0.66d * width)));
views.get("pnlpic").vw.setHeight(views.get("pnlpic").vw.getWidth());
views.get("pnlpic").vw.setTop(views.get("pnltopmenu").vw.getTop());
views.get("lblnamemenu").vw.setLeft((int)(views.get("pnltopmenu").vw.getLeft() + ((0.01d) * width)));
// The right edge of the name label stops 10% of the width short of pnlpic's left edge.
views.get("lblnamemenu").vw.setWidth((int)((views.get("pnlpic").vw.getLeft()) - ((0.1d) * width) - (views.get("pnltopmenu").vw.getLeft() + ((0.01d) * width))));
// The name label's bottom lines up with pnlpic's bottom, and its height works out to 5% of the
// height, which is 96 for 1920.
views.get("lblnamemenu").vw.setTop((int)(views.get("pnlpic").vw.getTop() + (views.get("pnlpic").vw.getHeight()) - ((0.05d) * height)));
views.get("lblnamemenu").vw.setHeight((int)(views.get("pnlpic").vw.getTop() + (views.get("pnlpic").vw.getHeight()) - (views.get("pnlpic").vw.getTop() + (views.get("pnlpic").vw.getHeight()) - ((0.05) * height))));
views.get("lbltypemenu").vw.setLeft(views.get("lblnamemenu").vw.getLeft());
views.get("lbltypemenu").vw.setWidth((int)(views.get("lblnamemenu").vw.getLeft() + (views.get("lblnamemenu").vw.getWidth()) - (views.get("lblnamemenu").vw.getLeft())));
views.get("lbltypemenu").vw.setHeight(views.get("lblnamemenu").vw.getHeight());
// The type label has the same size as the name label and sits directly below it, so it extends
// past pnlpic's bottom edge.
views.get("lbltypemenu").vw.setTop((int)(views.get("lblnamemenu").vw.getTop() + (views.get("lblnamemenu").vw.getHeight())));
views.get("listmenu").vw.setLeft((int)((0.01d) * width));
views.get("listmenu").vw.setWidth((int)((0.99d) * width - ((0.01d) * width)));
}
}
