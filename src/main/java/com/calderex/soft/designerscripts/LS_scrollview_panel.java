/*
 * Lays out a home page of four stacked rows, each a label above a horizontal scroll view, inside a
 * panel. LS_320x480_1 computes positions from the width and height it receives. Each row reads the
 * top and height already written to the row above it, so the statements must run in this order.
 * The method then resizes the panel to the height of the whole stack. LS_general only sets a scale
 * rate and passes all views to the library's scaleAll, with no positioning of its own.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_scrollview_panel{

/**
 * Every statement looks up a view with views.get(...).vw, so a key missing from the map causes a
 * NullPointerException. Width and height drive the row positions; scale enters only the final
 * panel height.
 */
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, Map notUsed, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 // The panel is first sized to the full area it is given. Its height is overwritten at the end
 // once the rows are placed.
 views.get("panel1_verticalscrollview_homepage_j").vw.setLeft((int)(0d));
 views.get("panel1_verticalscrollview_homepage_j").vw.setWidth((int)((1.000000 * width) - 0d));
 views.get("panel1_verticalscrollview_homepage_j").vw.setTop((int)(0d));
 views.get("panel1_verticalscrollview_homepage_j").vw.setHeight((int)((1.000000 * height) - 0d));
 // Only the top and height of the first scroll view are set; its left and width keep their
 // existing values, and every other row copies them. At height 480 the top is (int)33.6 = 33 and
 // the height is (int)(206.4 - 33.6) = 172.
 views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.setTop((int)((0.070000 * height)));
 views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.setHeight((int)((0.430000 * height) - ((0.070000 * height))));
 // Each label spans the same horizontal range as the first scroll view; the width expression
 // reduces to that view's width.
 views.get("label1_homepage_j").vw.setLeft(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft());
 views.get("label1_homepage_j").vw.setWidth((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getWidth()) - views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft()));
 views.get("label1_homepage_j").vw.setTop((int)((0.010000 * height)));
 // The label runs from 1% of the height down to the first scroll view's top; at height 480 that is
 // top 4 and height (int)(33 - 4.8) = 28.
 views.get("label1_homepage_j").vw.setHeight((int)(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getTop() - ((0.010000 * height))));
 views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.setLeft(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft());
 views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.setWidth((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getWidth()) - views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft()));
 // Each later scroll view starts 6% of the height below the bottom of the previous one and copies
 // the first one's height. At height 480 the second starts at (int)(33 + 172 + 28.8) = 233.
 views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.setTop((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getHeight()) + 0.060000 * height));
 views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.setHeight(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getHeight());
 views.get("label2_homepage_j").vw.setLeft(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft());
 views.get("label2_homepage_j").vw.setWidth((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getWidth()) - views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft()));
 // The label fills exactly the gap between two scroll views. Because it reads the next scroll
 // view's top, it must follow that view's placement; at height 480 this gives top 205 and height
 // 28.
 views.get("label2_homepage_j").vw.setTop((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getHeight())));
 views.get("label2_homepage_j").vw.setHeight((int)(views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.getTop() - ((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getHeight()))));
 views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.setLeft(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft());
 views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.setWidth((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getWidth()) - views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft()));
 // At height 480 the third scroll view starts at (int)(233 + 172 + 28.8) = 433.
 views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.setTop((int)((views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.getHeight()) + 0.060000 * height));
 views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.setHeight(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getHeight());
 views.get("label3_homepage_j").vw.setLeft(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft());
 views.get("label3_homepage_j").vw.setWidth((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getWidth()) - views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft()));
 views.get("label3_homepage_j").vw.setTop((int)((views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.getHeight())));
 views.get("label3_homepage_j").vw.setHeight((int)(views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.getTop() - ((views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview2_verticalscrollview_homepage_j").vw.getHeight()))));
 views.get("horizontalscrollview4_verticalscrollview_homepage_j").vw.setLeft(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft());
 views.get("horizontalscrollview4_verticalscrollview_homepage_j").vw.setWidth((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getWidth()) - views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft()));
 // At height 480 the fourth scroll view starts at 633, past the bottom of the panel as first
 // sized. The last statement then sets the panel height to (172 + 28) * 4 + 16 * scale, which is
 // 816 when scale is 1.
 views.get("horizontalscrollview4_verticalscrollview_homepage_j").vw.setTop((int)((views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.getHeight()) + 0.060000 * height));
 views.get("horizontalscrollview4_verticalscrollview_homepage_j").vw.setHeight(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getHeight());
 views.get("label4_homepage_j").vw.setLeft(views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft());
 views.get("label4_homepage_j").vw.setWidth((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft() + views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getWidth()) - views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getLeft()));
 views.get("label4_homepage_j").vw.setTop((int)((views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.getHeight())));
 views.get("label4_homepage_j").vw.setHeight((int)(views.get("horizontalscrollview4_verticalscrollview_homepage_j").vw.getTop() - ((views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.getTop() + views.get("horizontalscrollview3_verticalscrollview_homepage_j").vw.getHeight()))));
 // The panel grows to hold four label/scroll view rows.
 views.get("panel1_verticalscrollview_homepage_j").vw.setHeight((int)((views.get("horizontalscrollview1_verticalscrollview_homepage_j").vw.getHeight() + views.get("label1_homepage_j").vw.getHeight()) * 4.0 + scale * (16.0)));
}
/**
 * Leaves placement to the library's proportional scaling of every view; no bounds are set
 * explicitly.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, Map notUsed, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
