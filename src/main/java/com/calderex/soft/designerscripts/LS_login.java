/*
 * Lays out the login screen for the given width and height in pixels. It first applies B4A's
 * LayoutBuilder scaling to every view at rate 0.3, then sets each view's bounds in a fixed order.
 * Most later views are sized from views placed before them, so the statement order is part of the
 * layout and must be kept when edits are made. The top panel and logo come first, then the lower
 * panel and the labels, fields and button inside it, then the frames and thin line labels around
 * the two text fields.
 */
package com.calderex.soft.designerscripts;

public class LS_login{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception{

anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbl2_login").vw.setWidth(views.get("lbl1_login").vw.getWidth());views.get("lbl2_login").vw.setHeight(views.get("lbl1_login").vw.getHeight());
views.get("lbl2_login").vw.setTop(((int) (views.get("lbl1_login").vw.getTop() + (views.get("lbl1_login").vw.getHeight()))));
views.get("lbl2_login").vw.setLeft(((int) (0.5d * (width) - (views.get("lbl2_login").vw.getWidth()/2))));
views.get("pnlback").vw.setLeft((int)((0d)));
views.get("pnlback").vw.setWidth(((int) (((width) * (1d)) - ((0d)))));
views.get("pnlback").vw.setTop((int)((0d)));
views.get("pnlback").vw.setHeight(((int) (((height) * (0.35d)) - ((0d)))));
// The logo becomes a square 30% of the width wide. For width 1080: 702 - 378 gives 324, and
// centring then gives a left edge of 540 - 162 = 378.
views.get("imglogo").vw.setLeft((int)(0.35d * (width)));
views.get("imglogo").vw.setWidth((int)(0.65d * (width) - (0.35d * (width))));
views.get("imglogo").vw.setHeight((int)(views.get("imglogo").vw.getWidth()));
views.get("imglogo").vw.setLeft((int)(0.5d * (width) - (views.get("imglogo").vw.getWidth())/2));
// Centres the logo on the line one third of the way down pnlback. For a 1920 height, pnlback is
// 672 high, so top = 224 - 162 = 62.
views.get("imglogo").vw.setTop((int)((views.get("pnlback").vw.getHeight()) / 3d - (views.get("imglogo").vw.getHeight())/2));
views.get("pnlback2").vw.setLeft((int)(0.10d * (width)));
views.get("pnlback2").vw.setWidth((int)(0.90d * (width) - (0.10d * (width))));
// The lower panel starts 4% of the height below the logo's bottom. Its height on the next line is
// worked out from the same sum, so its bottom edge lands at 86% of the height. With 1080x1920 the
// top is 462 and the height is 1651.2 - 462.8 = 1188.
views.get("pnlback2").vw.setTop((int)(views.get("imglogo").vw.getTop() + (views.get("imglogo").vw.getHeight()) + ((height) * (0.04d))));
views.get("pnlback2").vw.setHeight((int)((height) * (0.86d) - (views.get("imglogo").vw.getTop() + (views.get("imglogo").vw.getHeight()) + ((height) * (0.04d)))));
// Offsets from here on are centred on pnlback2's width, not the screen width, so these views line
// up inside that panel. lbl1 is 8% of the width narrower than the panel: 864 - 86.4 gives 777, and
// its left edge is 432 - 388 = 44.
views.get("lbl1_login").vw.setWidth((int)(views.get("pnlback2").vw.getWidth() - ((width) * (0.08d))));
views.get("lbl1_login").vw.setHeight((int)((height) * (0.08d)));
views.get("lbl1_login").vw.setTop((int)((height) * (0.02d)));
views.get("lbl1_login").vw.setLeft((int)(views.get("pnlback2").vw.getWidth()/2d - (views.get("lbl1_login").vw.getWidth())/2));
views.get("txt1_login").vw.setWidth(views.get("lbl1_login").vw.getWidth());views.get("txt1_login").vw.setHeight(views.get("lbl1_login").vw.getHeight());
views.get("txt1_login").vw.setLeft((int)(views.get("pnlback2").vw.getWidth()/2d - (views.get("txt1_login").vw.getWidth())/2));
views.get("txt1_login").vw.setTop((int)((height) * (0.2d)));
views.get("lbl3_login").vw.setHeight((int)(views.get("txt1_login").vw.getHeight() * (0.75d)));
views.get("lbl3_login").vw.setWidth((int)(views.get("txt1_login").vw.getWidth()/2d));
views.get("lbl3_login").vw.setLeft((int)(views.get("txt1_login").vw.getLeft() + (views.get("txt1_login").vw.getWidth()) - (views.get("lbl3_login").vw.getWidth())));
views.get("lbl3_login").vw.setTop((int)(views.get("txt1_login").vw.getTop() - (views.get("lbl3_login").vw.getHeight())));
views.get("txt2_login").vw.setWidth(views.get("txt1_login").vw.getWidth());views.get("txt2_login").vw.setHeight(views.get("txt1_login").vw.getHeight());
// txt2 has the same width as txt1, so this right-edge alignment gives it the same left edge.
views.get("txt2_login").vw.setLeft((int)(views.get("txt1_login").vw.getLeft() + (views.get("txt1_login").vw.getWidth()) - (views.get("txt2_login").vw.getWidth())));
views.get("txt2_login").vw.setTop((int)(views.get("txt1_login").vw.getTop() + (views.get("txt1_login").vw.getHeight()) + ((height) * (0.07d))));
views.get("lbl4_login").vw.setHeight(views.get("lbl3_login").vw.getHeight());
views.get("lbl4_login").vw.setWidth(views.get("lbl3_login").vw.getWidth());
// lbl4 has the same size as lbl3, so it takes lbl3's left edge and sits directly above txt2.
views.get("lbl4_login").vw.setLeft((int)(views.get("lbl3_login").vw.getLeft() + (views.get("lbl3_login").vw.getWidth()) - (views.get("lbl4_login").vw.getWidth())));
views.get("lbl4_login").vw.setTop((int)(views.get("txt2_login").vw.getTop() - (views.get("lbl4_login").vw.getHeight())));
views.get("btn1_login").vw.setLeft((int)(views.get("txt1_login").vw.getLeft()));
views.get("btn1_login").vw.setWidth((int)(views.get("txt1_login").vw.getLeft() + (views.get("txt1_login").vw.getWidth()) - (views.get("txt1_login").vw.getLeft())));
views.get("btn1_login").vw.setHeight((int)((height) * (0.08d)));
views.get("btn1_login").vw.setTop((int)(views.get("txt2_login").vw.getTop() + (views.get("txt2_login").vw.getHeight()) + ((height) * (0.03d))));
views.get("lblforget").vw.setLeft((int)(views.get("txt1_login").vw.getLeft()));
views.get("lblforget").vw.setWidth((int)(views.get("txt1_login").vw.getLeft() + (views.get("txt1_login").vw.getWidth()) - (views.get("txt1_login").vw.getLeft())));
views.get("lblforget").vw.setHeight((int)((height) * (0.06d)));
views.get("lblforget").vw.setTop((int)(views.get("btn1_login").vw.getTop() + (views.get("btn1_login").vw.getHeight()) + ((height) * (0.005d))));
views.get("img3_login").vw.setHeight((int)((height) * (0.08d)));
views.get("img3_login").vw.setWidth((int)(views.get("img3_login").vw.getHeight()));
views.get("img3_login").vw.setLeft((int)(0.5d * (width) - (views.get("img3_login").vw.getWidth())/2));
views.get("img3_login").vw.setTop((int)((height) * (0.9d)));
views.get("pnl_txt1").vw.setLeft((int)(views.get("txt1_login").vw.getLeft() - ((width) * (0.005d))));
views.get("pnl_txt1").vw.setWidth((int)(views.get("txt1_login").vw.getLeft() + (views.get("txt1_login").vw.getWidth()) + ((width) * (0.005d)) - (views.get("txt1_login").vw.getLeft() - ((width) * (0.005d)))));
views.get("pnl_txt1").vw.setTop((int)(views.get("txt1_login").vw.getTop() - ((width) * (0.005d))));
views.get("pnl_txt1").vw.setHeight((int)(views.get("txt1_login").vw.getTop() + (views.get("txt1_login").vw.getHeight()) + ((width) * (0.005d)) - (views.get("txt1_login").vw.getTop() - ((width) * (0.005d)))));
views.get("pnl_txt2").vw.setLeft((int)(views.get("txt2_login").vw.getLeft() - ((width) * (0.005d))));
views.get("pnl_txt2").vw.setWidth((int)(views.get("txt2_login").vw.getLeft() + (views.get("txt2_login").vw.getWidth()) + ((width) * (0.005d)) - (views.get("txt2_login").vw.getLeft() - ((width) * (0.005d)))));
views.get("pnl_txt2").vw.setTop((int)(views.get("txt2_login").vw.getTop() - ((width) * (0.005d))));
views.get("pnl_txt2").vw.setHeight((int)(views.get("txt2_login").vw.getTop() + (views.get("txt2_login").vw.getHeight()) + ((width) * (0.005d)) - (views.get("txt2_login").vw.getTop() - ((width) * (0.005d)))));
views.get("label1").vw.setLeft((int)(views.get("txt1_login").vw.getLeft()));
views.get("label1").vw.setWidth((int)(views.get("txt1_login").vw.getLeft() + (views.get("txt1_login").vw.getWidth()) - (views.get("txt1_login").vw.getLeft())));
views.get("label2").vw.setLeft((int)(views.get("label1").vw.getLeft()));
views.get("label2").vw.setWidth((int)(views.get("label1").vw.getLeft() + (views.get("label1").vw.getWidth()) - (views.get("label1").vw.getLeft())));
views.get("label3").vw.setLeft((int)(views.get("label1").vw.getLeft()));
views.get("label3").vw.setWidth((int)(views.get("label1").vw.getLeft() + (views.get("label1").vw.getWidth()) - (views.get("label1").vw.getLeft())));
views.get("label1").vw.setTop((int)(views.get("txt1_login").vw.getTop() - ((height) * (0.002d))));
// label1 becomes a strip 0.2% of the height thick, ending at txt1's top. With height 1920 that is
// 3.84, cast to 3 pixels.
views.get("label1").vw.setHeight((int)(views.get("txt1_login").vw.getTop() - (views.get("txt1_login").vw.getTop() - ((height) * (0.002d)))));
// label2 is centred on the midpoint between txt1's bottom and txt2's top. It is 0.2% of the height
// thick: 0.1% above and 0.1% below that point.
views.get("label2").vw.setTop((int)((views.get("txt1_login").vw.getTop() + (views.get("txt1_login").vw.getHeight()) + views.get("txt2_login").vw.getTop()) / 2d - ((height) * (0.001d))));
views.get("label2").vw.setHeight((int)((views.get("txt1_login").vw.getTop() + (views.get("txt1_login").vw.getHeight()) + views.get("txt2_login").vw.getTop()) / 2d + ((height) * (0.001d)) - ((views.get("txt1_login").vw.getTop() + (views.get("txt1_login").vw.getHeight()) + views.get("txt2_login").vw.getTop()) / 2d - ((height) * (0.001d)))));
// label3 is a strip the same thickness as label1, starting at txt2's bottom edge.
views.get("label3").vw.setTop((int)(views.get("txt2_login").vw.getTop() + (views.get("txt2_login").vw.getHeight())));
views.get("label3").vw.setHeight((int)(views.get("txt2_login").vw.getTop() + (views.get("txt2_login").vw.getHeight()) + ((height) * (0.002d)) - (views.get("txt2_login").vw.getTop() + (views.get("txt2_login").vw.getHeight()))));
}
}
