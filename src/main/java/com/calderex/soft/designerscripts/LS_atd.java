/*
 * Places the views of one layout for the B4A layout builder. After the library's automatic scaling
 * at rate 0.3, each view's left, width, top and height are overwritten with values taken from the
 * parent's width and height or from views already placed above it. Many views read the bounds of
 * earlier ones, so the statement order matters: moving a view above the view it reads would make
 * it see scaled bounds, not final ones. Every name looked up must be present in the views map.
 */
package com.calderex.soft.designerscripts;

public class LS_atd{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map customListData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnl").vw.setLeft((int)(0d));
views.get("pnl").vw.setWidth((int)((1d * width) - (0d)));
views.get("pnl").vw.setTop((int)(0d));
views.get("pnl").vw.setHeight((int)((1d * height) - (0d)));
views.get("label1").vw.setLeft((int)(0d));
views.get("label1").vw.setWidth((int)((1d * width) - (0d)));
views.get("label1").vw.setTop((int)(0d));
views.get("label1").vw.setHeight((int)((0.09 * height) - (0d)));
views.get("label2").vw.setLeft((int)(0d));
views.get("label2").vw.setWidth((int)((0.1 * width) - (0d)));
views.get("label2").vw.setTop((int)(0d));
views.get("label2").vw.setHeight((int)((0.09 * height) - (0d)));
views.get("top").vw.setLeft((int)(0d));
views.get("top").vw.setWidth((int)((1d * width) - (0d)));
// top starts at label1's bottom and ends at 24% of the height; with height 2000, label1 is 180
// tall, so top gets top 180 and height 480 - 180 = 300.
views.get("top").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
views.get("top").vw.setHeight((int)((0.24 * height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
views.get("lbldate").vw.setLeft((int)((0.02 * width)));
views.get("lbldate").vw.setWidth((int)((0.42 * width) - ((0.02 * width))));
views.get("lbldate").vw.setTop((int)((0.01 * height)));
views.get("lbldate").vw.setHeight((int)((0.08 * height) - ((0.01 * height))));
// btndate copies lbldate's size first because its left is computed from its own width two steps
// later.
views.get("btndate").vw.setHeight((int)(views.get("lbldate").vw.getHeight()));
views.get("btndate").vw.setWidth((int)(views.get("lbldate").vw.getWidth()));
// Mirrors lbldate: left = width - lbldate.left - own width leaves a right margin equal to
// lbldate's left margin; with width 1000, lbldate has left 20 and width 400, so btndate spans 580
// to 980.
views.get("btndate").vw.setLeft((int)(((1d * width) - views.get("lbldate").vw.getLeft()) - views.get("btndate").vw.getWidth()));
views.get("btndate").vw.setTop((int)(views.get("lbldate").vw.getTop()));
views.get("lblcause").vw.setHeight((int)(views.get("lbldate").vw.getHeight()));
views.get("lblcause").vw.setWidth((int)(views.get("lbldate").vw.getWidth()));
views.get("lblcause").vw.setLeft((int)(views.get("lbldate").vw.getLeft()));
// lblcause sits directly under lbldate with a gap of 1% of the height, in the same column.
views.get("lblcause").vw.setTop((int)((views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()) + (0.01 * height)));
views.get("spn").vw.setHeight((int)(views.get("lbldate").vw.getHeight()));
views.get("spn").vw.setWidth((int)(views.get("lbldate").vw.getWidth()));
// spn is right-aligned with btndate's right edge, so it stands under btndate in the same row as
// lblcause.
views.get("spn").vw.setLeft((int)((views.get("btndate").vw.getLeft() + views.get("btndate").vw.getWidth()) - views.get("spn").vw.getWidth()));
views.get("spn").vw.setTop((int)(views.get("lblcause").vw.getTop()));
views.get("scrl").vw.setLeft((int)(views.get("pnl").vw.getLeft()));
views.get("scrl").vw.setWidth((int)((views.get("pnl").vw.getLeft() + views.get("pnl").vw.getWidth()) - views.get("pnl").vw.getLeft()));
views.get("scrl").vw.setTop((int)(views.get("top").vw.getTop() + views.get("top").vw.getHeight()));
// scrl spans pnl's full width and fills the space from top's bottom down to pnl's bottom.
views.get("scrl").vw.setHeight((int)((views.get("pnl").vw.getTop() + views.get("pnl").vw.getHeight()) - (views.get("top").vw.getTop() + views.get("top").vw.getHeight())));
views.get("imgadd").vw.setLeft((int)((0.02 * width)));
views.get("imgadd").vw.setWidth((int)((0.16 * width) - ((0.02 * width))));
// imgadd is square, and its height is set before its top because the top subtracts that height to
// put the bottom edge at 98% of the height.
views.get("imgadd").vw.setHeight((int)(views.get("imgadd").vw.getWidth()));
views.get("imgadd").vw.setTop((int)((0.98 * height) - views.get("imgadd").vw.getHeight()));
views.get("btnsabt").vw.setLeft((int)((0.3 * width)));
views.get("btnsabt").vw.setWidth((int)((0.7 * width) - ((0.3 * width))));
// btnsabt takes imgadd's width as its height, so the two bottom-aligned views share one row
// height.
views.get("btnsabt").vw.setHeight((int)(views.get("imgadd").vw.getWidth()));
views.get("btnsabt").vw.setTop((int)((0.98 * height) - views.get("btnsabt").vw.getHeight()));
}
}
