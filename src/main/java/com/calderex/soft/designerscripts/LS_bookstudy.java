/*
 * Holds two layout entry points for the B4A layout builder with the same parameters. LS_320x480_1
 * sets the scale rate to 0.3 and then places every view explicitly from the parent's width and
 * height: a header bar, a date panel, a scroll area beneath it and two bottom buttons. Each later
 * view reads bounds already written by earlier statements, so their order matters. LS_general only
 * sets the rate and applies the library's automatic scaling, so the views keep their scaled
 * positions.
 */
package com.calderex.soft.designerscripts;

public class LS_bookstudy{

public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map customListData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("pnlbookstudy").vw.setLeft((int)(0d));
views.get("pnlbookstudy").vw.setWidth((int)((1d * width) - (0d)));
views.get("pnlbookstudy").vw.setTop((int)(0d));
views.get("pnlbookstudy").vw.setHeight((int)((1d * height) - (0d)));
views.get("pnltop").vw.setLeft((int)(0d));
views.get("pnltop").vw.setWidth((int)((1d * width) - (0d)));
views.get("pnltop").vw.setTop((int)(0d));
views.get("pnltop").vw.setHeight((int)((0.09 * height) - (0d)));
views.get("lblup").vw.setTop((int)(0d));
// lblup is pinned at the left and is as tall as pnltop; its width is copied from that height,
// which makes it square.
views.get("lblup").vw.setHeight((int)((views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()) - (0d)));
views.get("lblup").vw.setWidth((int)(views.get("lblup").vw.getHeight()));
views.get("lblup").vw.setLeft((int)(0d));
views.get("label1").vw.setLeft((int)(views.get("lblup").vw.getLeft() + views.get("lblup").vw.getWidth()));
// label1 fills pnltop to the right of lblup but stops lblup's width short of the right edge; with
// width 1000 and height 2000, lblup is 180 square and label1 spans 180 to 820.
views.get("label1").vw.setWidth((int)((views.get("pnltop").vw.getLeft() + views.get("pnltop").vw.getWidth()) - views.get("lblup").vw.getWidth() - (views.get("lblup").vw.getLeft() + views.get("lblup").vw.getWidth())));
views.get("label1").vw.setTop((int)(views.get("pnltop").vw.getTop()));
views.get("label1").vw.setHeight((int)((views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()) - views.get("pnltop").vw.getTop()));
views.get("pnldate").vw.setLeft((int)(views.get("pnlbookstudy").vw.getLeft() + (0.05 * width)));
// pnldate keeps a margin of 5% of the width on both sides and runs from 2% below pnltop down to
// 28% of the height; with the numbers above it gets left 50, width 900, top 220 and height 340.
views.get("pnldate").vw.setWidth((int)((views.get("pnlbookstudy").vw.getLeft() + views.get("pnlbookstudy").vw.getWidth()) - (0.05 * width) - (views.get("pnlbookstudy").vw.getLeft() + (0.05 * width))));
views.get("pnldate").vw.setTop((int)((views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()) + (0.02 * height)));
views.get("pnldate").vw.setHeight((int)((0.28 * height) - ((views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()) + (0.02 * height))));
views.get("lbldate").vw.setLeft((int)(views.get("pnldate").vw.getLeft() + (0.2 * width)));
views.get("lbldate").vw.setWidth((int)((views.get("pnldate").vw.getLeft() + views.get("pnldate").vw.getWidth()) - (0.2 * width) - (views.get("pnldate").vw.getLeft() + (0.2 * width))));
views.get("lbldate").vw.setTop((int)((0.01 * height)));
views.get("lbldate").vw.setHeight((int)((0.09 * height) - ((0.01 * height))));
// The first left only serves to compute the width, 950 - 200 - 250 = 500. Left is then recomputed
// as half of pnldate's width minus half of lbldate's, 450 - 250 = 200, which centres the label
// measured from 0 and not from pnldate's left. lbldate.width/2 is integer division, so an odd
// width loses a pixel.
views.get("lbldate").vw.setLeft((int)((views.get("pnldate").vw.getWidth()/(double)2) - ((views.get("lbldate").vw.getWidth()/2))));
views.get("lblday").vw.setLeft((int)(views.get("pnldate").vw.getLeft() + (0.2 * width)));
views.get("lblday").vw.setWidth((int)((views.get("pnldate").vw.getLeft() + views.get("pnldate").vw.getWidth()) - (0.2 * width) - (views.get("pnldate").vw.getLeft() + (0.2 * width))));
views.get("lblday").vw.setTop((int)((0.1 * height)));
views.get("lblday").vw.setHeight((int)((0.16 * height) - ((0.1 * height))));
// lblday gets the same width as lbldate and is recentred on lbldate's midpoint: 200 + 250 - 250 =
// 200.
views.get("lblday").vw.setLeft((int)((views.get("lbldate").vw.getLeft() + (views.get("lbldate").vw.getWidth()/2)) - (views.get("lblday").vw.getWidth()/2)));
views.get("btnokfull").vw.setLeft((int)(views.get("pnldate").vw.getLeft()));
// btnokfull's right edge is pnldate's right edge minus 80% of the width; with the numbers above it
// spans 50 to 150. btnnokfull below it gets the same horizontal span.
views.get("btnokfull").vw.setWidth((int)(((views.get("pnldate").vw.getLeft() + views.get("pnldate").vw.getWidth()) - (0.8 * width)) - (views.get("pnldate").vw.getLeft())));
views.get("btnokfull").vw.setTop((int)((0.01 * height)));
views.get("btnokfull").vw.setHeight((int)((0.09 * height) - ((0.01 * height))));
views.get("btnnokfull").vw.setLeft((int)(views.get("pnldate").vw.getLeft()));
views.get("btnnokfull").vw.setWidth((int)(((views.get("pnldate").vw.getLeft() + views.get("pnldate").vw.getWidth()) - (0.8 * width)) - (views.get("pnldate").vw.getLeft())));
views.get("btnnokfull").vw.setTop((int)((0.09 * height)));
views.get("btnnokfull").vw.setHeight((int)((0.17 * height) - ((0.09 * height))));
views.get("scrlbookstudy").vw.setLeft((int)(0d));
views.get("scrlbookstudy").vw.setWidth((int)((1d * width) - (0d)));
views.get("scrlbookstudy").vw.setTop((int)((views.get("pnldate").vw.getTop() + views.get("pnldate").vw.getHeight()) + (0.02 * height)));
// scrlbookstudy starts 2% of the height below pnldate's bottom, 220 + 340 + 40 = 600, and runs to
// the full height, giving 1400.
views.get("scrlbookstudy").vw.setHeight((int)((1d * height) - ((views.get("pnldate").vw.getTop() + views.get("pnldate").vw.getHeight()) + (0.02 * height))));
views.get("imgadd").vw.setLeft((int)(views.get("pnlbookstudy").vw.getLeft() + (0.02 * width)));
views.get("imgadd").vw.setWidth((int)((views.get("pnlbookstudy").vw.getLeft() + (0.16 * width)) - (views.get("pnlbookstudy").vw.getLeft() + (0.02 * width))));
// imgadd is square, 14% of the width wide, and its top is fixed at 90% of the height.
views.get("imgadd").vw.setHeight((int)(views.get("imgadd").vw.getWidth()));
views.get("imgadd").vw.setTop((int)(0.9 * height));
views.get("btnforward").vw.setHeight((int)(views.get("imgadd").vw.getHeight()));
views.get("btnforward").vw.setWidth((int)(views.get("imgadd").vw.getWidth()));
// btnforward copies imgadd's size before its top and left are computed from that size. It is
// centred vertically on imgadd and mirrored to the right with the same margin; for example, its
// left is 1000 - 20 - 140 = 840.
views.get("btnforward").vw.setTop((int)(views.get("imgadd").vw.getTop() + (views.get("imgadd").vw.getHeight()/2) - (views.get("btnforward").vw.getHeight()/2)));
views.get("btnforward").vw.setLeft((int)((1d * width) - views.get("imgadd").vw.getLeft() - views.get("btnforward").vw.getWidth()));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map customListData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// Only the scale rate and the library's automatic scaling apply here, and no view gets an explicit
// position.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
