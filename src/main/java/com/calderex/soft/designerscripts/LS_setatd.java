/*
 * Lays out a screen: a full-size panel, a top strip of two labels, a panel below the strip holding
 * controls sized from lbldate, a scroll area under that panel, and a square image near the bottom.
 * LS_general first lets the library scale every view, then overwrites each view's bounds with
 * values computed from width and height. Many views copy sizes or edges from views placed earlier,
 * so the statements must keep their order.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_setatd{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, Map notUsed, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 // Scaling runs before the explicit bounds, so for every view set below, the computed values are
 // the ones that remain.
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("pnl").vw.setLeft((int)(0d));
 views.get("pnl").vw.setWidth((int)((1.000000 * width) - 0d));
 views.get("pnl").vw.setTop((int)(0d));
 views.get("pnl").vw.setHeight((int)((1.000000 * height) - 0d));
 views.get("label1").vw.setLeft((int)(0d));
 views.get("label1").vw.setWidth((int)((1.000000 * width) - 0d));
 views.get("label1").vw.setTop((int)(0d));
 views.get("label1").vw.setHeight((int)((0.090000 * height) - 0d));
 // label2 covers the left tenth of label1's strip at the same height.
 views.get("label2").vw.setLeft((int)(0d));
 views.get("label2").vw.setWidth((int)((0.100000 * width) - 0d));
 views.get("label2").vw.setTop((int)(0d));
 views.get("label2").vw.setHeight((int)((0.090000 * height) - 0d));
 views.get("pnltop").vw.setLeft((int)(0d));
 views.get("pnltop").vw.setWidth((int)((1.000000 * width) - 0d));
 // pnltop runs from label1's bottom down to 27% of the height. At height 480, label1 is (int)43.2
 // = 43 tall, so pnltop has top 43 and height (int)(129.6 - 43) = 86.
 views.get("pnltop").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
 views.get("pnltop").vw.setHeight((int)((0.270000 * height) - ((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()))));
 views.get("lbldate").vw.setLeft((int)((0.020000 * width)));
 views.get("lbldate").vw.setWidth((int)((0.420000 * width) - ((0.020000 * width))));
 views.get("lbldate").vw.setTop((int)((0.010000 * height)));
 views.get("lbldate").vw.setHeight((int)((0.080000 * height) - ((0.010000 * height))));
 // btndate copies lbldate's size. Its width must be set before its left, because the left is
 // computed from it.
 views.get("btndate").vw.setHeight(views.get("lbldate").vw.getHeight());
 views.get("btndate").vw.setWidth(views.get("lbldate").vw.getWidth());
 // Mirrors lbldate, leaving a right margin equal to lbldate's left margin. At width 320, lbldate
 // has left 6 and width 128, so btndate's left is 320 - 134 = 186 and its right edge is 314.
 views.get("btndate").vw.setLeft((int)((1.000000 * width) - (views.get("lbldate").vw.getLeft() + views.get("btndate").vw.getWidth())));
 views.get("btndate").vw.setTop(views.get("lbldate").vw.getTop());
 views.get("lblcause").vw.setHeight(views.get("lbldate").vw.getHeight());
 views.get("lblcause").vw.setWidth(views.get("lbldate").vw.getWidth());
 views.get("lblcause").vw.setLeft(views.get("lbldate").vw.getLeft());
 // lblcause sits 1% of the height below lbldate, with the same left and size.
 views.get("lblcause").vw.setTop((int)((views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()) + 0.010000 * height));
 views.get("txttime").vw.setLeft((int)((0.350000 * width)));
 views.get("txttime").vw.setWidth((int)((0.750000 * width) - ((0.350000 * width))));
 views.get("txttime").vw.setTop((int)((views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()) + 0.010000 * height));
 // txttime and label3 start on lblcause's row and both end at 17% of the height.
 views.get("txttime").vw.setHeight((int)((0.170000 * height) - ((views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()) + 0.010000 * height)));
 views.get("label3").vw.setLeft((int)((0.760000 * width)));
 views.get("label3").vw.setWidth((int)((0.980000 * width) - ((0.760000 * width))));
 views.get("label3").vw.setTop((int)((views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()) + 0.010000 * height));
 views.get("label3").vw.setHeight((int)((0.170000 * height) - ((views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()) + 0.010000 * height)));
 views.get("spn").vw.setHeight(views.get("lbldate").vw.getHeight());
 views.get("spn").vw.setWidth(views.get("lbldate").vw.getWidth());
 // spn's right edge lines up with btndate's right edge on lblcause's row; at width 320 its left is
 // 314 - 128 = 186.
 views.get("spn").vw.setLeft((int)((views.get("btndate").vw.getLeft() + views.get("btndate").vw.getWidth()) - views.get("spn").vw.getWidth()));
 views.get("spn").vw.setTop(views.get("lblcause").vw.getTop());
 views.get("scrl").vw.setLeft(views.get("pnl").vw.getLeft());
 views.get("scrl").vw.setWidth((int)((views.get("pnl").vw.getLeft() + views.get("pnl").vw.getWidth()) - views.get("pnl").vw.getLeft()));
 // scrl takes pnl's full width and fills from pnltop's bottom to pnl's bottom.
 views.get("scrl").vw.setTop((int)((views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight())));
 views.get("scrl").vw.setHeight((int)((views.get("pnl").vw.getTop() + views.get("pnl").vw.getHeight()) - ((views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()))));
 views.get("imgadd").vw.setLeft((int)((0.020000 * width)));
 views.get("imgadd").vw.setWidth((int)((0.160000 * width) - ((0.020000 * width))));
 // The height copies the width just set, which makes the view square. The top is computed
 // afterwards so the bottom lands at 98% of the height; at 320x480 the side is (int)(51.2 - 6.4) =
 // 44 and the top is (int)(470.4 - 44) = 426.
 views.get("imgadd").vw.setHeight(views.get("imgadd").vw.getWidth());
 views.get("imgadd").vw.setTop((int)((0.980000 * height) - views.get("imgadd").vw.getHeight()));
 views.get("btnsabt").vw.setLeft((int)((0.020000 * width)));
 // btnsabt ends 1% of the width before txttime's left and shares txttime's top and height. At
 // width 320, txttime's left is 112, so the width is (int)(112 - 3.2 - 6.4) = 102.
 views.get("btnsabt").vw.setWidth((int)((views.get("txttime").vw.getLeft() - 0.010000 * width) - ((0.020000 * width))));
 views.get("btnsabt").vw.setTop(views.get("txttime").vw.getTop());
 views.get("btnsabt").vw.setHeight((int)((views.get("txttime").vw.getTop() + views.get("txttime").vw.getHeight()) - views.get("txttime").vw.getTop()));
}
}
