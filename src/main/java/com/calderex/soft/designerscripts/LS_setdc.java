/*
 * Sets the position and size of each named view on one screen, given the parent's width and height
 * in pixels and a map from lowercase view names to wrapped views. LS_320x480_1 places views from
 * top to bottom, and each later view reads bounds already written to earlier ones. Reordering its
 * statements would make a view read stale values. LS_general sets the same scale rate and scales
 * the whole map without placing anything. Every double result is cast to int, which drops the
 * fraction.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_setdc {

/**
 * Lays out the screen as fractions of width and height. The repeated "+0.000*width" and
 * "-0.000*height" terms add nothing, so each value comes only from the fraction or from
 * neighbouring views. The examples below use width 320 and height 480.
 */
public static void LS_320x480_1 (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// label3 is a full-width header strip whose height is 9% of the screen: 0.09*480 = 43.2, which
// becomes 43.
views.get("label3").vw.setLeft((int)((0)+0.000*width - 0.0));
views.get("label3").vw.setWidth((int)((width)-0.000*width - (0)-0.000*width));
views.get("label3").vw.setTop((int)((0)+0.000*height - 0.0));
views.get("label3").vw.setHeight((int)((0.090*height)-0.000*height - (0)-0.000*height));
views.get("pnlsetdc").vw.setLeft((int)((0)+0.000*width - 0.0));
views.get("pnlsetdc").vw.setWidth((int)((width)-0.000*width - (0)-0.000*width));
// pnlsetdc starts at label3's bottom edge and fills the rest of the height, so here its top is 43
// and its height is 437.
views.get("pnlsetdc").vw.setTop((int)((views.get("label3").vw.getTop()+views.get("label3").vw.getHeight())+0.000*height - 0.0));
views.get("pnlsetdc").vw.setHeight((int)((height)-0.000*height - ((views.get("label3").vw.getTop()+views.get("label3").vw.getHeight())+0.000*height)-0.000*height));
// btndate spans 64% to 98% of the width, so left is 204 and width is (313.6-204.8) → 108. Its top
// is 9 and its height is (48-9.6) → 38.
views.get("btndate").vw.setLeft((int)((0.640*width)+0.000*width - (0)-0.000*width));
views.get("btndate").vw.setWidth((int)((0.980*width)+0.000*width - ((0.640*width)+0.000*width)-0.000*width));
views.get("btndate").vw.setTop((int)((0.020*height)+0.000*height - (0)-0.000*height));
views.get("btndate").vw.setHeight((int)((0.100*height)+0.000*height - ((0.020*height)+0.000*height)-0.000*height));
// lbldate's left margin copies btndate's right margin, 320-(204+108) = 8. Its width stops 12% of
// the width short of btndate: 204-38.4-8 → 157.
views.get("lbldate").vw.setLeft((int)((width-(views.get("btndate").vw.getLeft()+views.get("btndate").vw.getWidth()))+0.000*width - (0)-0.000*width));
views.get("lbldate").vw.setWidth((int)((views.get("btndate").vw.getLeft())+0.000*width - (width*0.120)-0.000*width - ((width-(views.get("btndate").vw.getLeft()+views.get("btndate").vw.getWidth()))+0.000*width)-0.000*width));
views.get("lbldate").vw.setHeight((int)((views.get("btndate").vw.getHeight())+0.000*height - (0)-0.000*height));
views.get("lbldate").vw.setTop((int)((views.get("btndate").vw.getTop())+0.000*height - 0.0));
// label1 spans from lbldate's right edge to btndate's right edge, 165 to 312, which gives width
// 147. It sits one row below btndate with a 2% gap, so its top is 9+38+9.6 → 56.
views.get("label1").vw.setLeft((int)((views.get("lbldate").vw.getLeft()+views.get("lbldate").vw.getWidth())+0.000*width - 0.0));
views.get("label1").vw.setWidth((int)((views.get("btndate").vw.getLeft()+views.get("btndate").vw.getWidth())+0.000*width - ((views.get("lbldate").vw.getLeft()+views.get("lbldate").vw.getWidth())+0.000*width)-0.000*width));
views.get("label1").vw.setHeight((int)((views.get("btndate").vw.getHeight())+0.000*height - (0)-0.000*height));
views.get("label1").vw.setTop((int)((views.get("btndate").vw.getTop()+views.get("btndate").vw.getHeight())+(0.020*height) - 0.0));
views.get("spnci").vw.setLeft((int)((views.get("lbldate").vw.getLeft()+views.get("lbldate").vw.getWidth())+0.000*width - 0.0));
views.get("spnci").vw.setWidth((int)((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())+0.000*width - ((views.get("lbldate").vw.getLeft()+views.get("lbldate").vw.getWidth())+0.000*width)-0.000*width));
// spnci uses label1's columns, sits directly under it and is 10% taller.
views.get("spnci").vw.setHeight((int)((1.100*(views.get("label1").vw.getHeight()))+0.000*height - (0)-0.000*height));
views.get("spnci").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+0.000*height - 0.0));
// Height is set first because width is then copied from it, which makes btnaddci square. Its top
// is spnci's top minus its own height, so its bottom edge meets spnci's top.
views.get("btnaddci").vw.setHeight((int)((1.00*(views.get("spnci").vw.getHeight()))+0.000*height - (0)-0.000*height));
views.get("btnaddci").vw.setWidth((int)((1.00*(views.get("btnaddci").vw.getHeight()))+0.000*width - (0)-0.000*width));
views.get("btnaddci").vw.setLeft((int)((0.020*width)+0.000*width - (0)-0.000*width));
views.get("btnaddci").vw.setTop((int)((views.get("spnci").vw.getTop())+0.000*height - (1.00*(views.get("btnaddci").vw.getHeight()))-0.000*height));
views.get("txttitle").vw.setLeft((int)((0.020*width)+0.000*width - (0)-0.000*width));
// txttitle runs from 2% of the width to 2% of the width short of spnci's left edge, on spnci's
// row.
views.get("txttitle").vw.setWidth((int)((views.get("spnci").vw.getLeft())+0.000*width - (width*0.020)-0.000*width));
views.get("txttitle").vw.setHeight((int)((1.00*(views.get("spnci").vw.getHeight()))+0.000*height - (0)-0.000*height));
views.get("txttitle").vw.setTop((int)((views.get("spnci").vw.getTop())+0.000*height - 0.0));
views.get("chbsms").vw.setLeft((int)((0.500*width)+0.000*width - (0)-0.000*width));
// chbsms spans from mid-width to label1's right edge and sits 4% of the height below spnci.
views.get("chbsms").vw.setWidth((int)((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())+0.000*width - (width*0.500)-0.000*width));
views.get("chbsms").vw.setHeight((int)((views.get("label1").vw.getHeight())+0.000*height - (0)-0.000*height));
views.get("chbsms").vw.setTop((int)((views.get("spnci").vw.getTop()+views.get("spnci").vw.getHeight())+(height*0.040) - 0.0));
views.get("label2").vw.setLeft((int)((views.get("label1").vw.getLeft())+0.000*width - (0)-0.000*width));
views.get("label2").vw.setWidth((int)((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())+0.000*width - ((views.get("label1").vw.getLeft())+0.000*width)-0.000*width));
views.get("label2").vw.setHeight((int)((views.get("label1").vw.getHeight())+0.000*height - (0)-0.000*height));
// label2 repeats label1's columns and height and sits 4% of the height below chbsms.
views.get("label2").vw.setTop((int)((views.get("chbsms").vw.getTop()+views.get("chbsms").vw.getHeight())+(height*0.040) - 0.0));
views.get("txtdes").vw.setLeft((int)((views.get("lbldate").vw.getLeft())+0.000*width - (0)-0.000*width));
views.get("txtdes").vw.setWidth((int)((views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())+0.000*width - ((views.get("lbldate").vw.getLeft())+0.000*width)-0.000*width));
views.get("txtdes").vw.setTop((int)((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+0.000*height - 0.0));
// txtdes fills from label2's bottom down to a fixed 75% of the height. Its height is 360 minus
// label2's bottom edge.
views.get("txtdes").vw.setHeight((int)((height*0.750)+0.000*height - ((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+0.000*height)-0.000*height));
// btnsabt is half as wide as txtdes. Width is set before left because left reads it back to centre
// the button on mid-width, and getWidth()/2 is an integer division.
views.get("btnsabt").vw.setWidth((int)(((views.get("txtdes").vw.getWidth())/2.0)+0.000*width - (0)-0.000*width));
views.get("btnsabt").vw.setLeft((int)((0.500*width)+0.000*width - (views.get("btnsabt").vw.getWidth()/2)-0.000*width));
views.get("btnsabt").vw.setTop((int)((views.get("txtdes").vw.getTop()+views.get("txtdes").vw.getHeight())+(height*0.020) - 0.0));
}public static void LS_general (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) throws Exception {
// Places no view itself: after the 0.3 rate it passes the whole view map to scaleAll.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}}
