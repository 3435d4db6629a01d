/*
 * Lays out one row for the B4A layout builder, replacing the auto-scaled bounds at rate 0.3 with
 * values from the parent's width and height and from pnlpatd's width. pnlpatd spans 2% to 98% of
 * the width and the top 9% of the height. The three controls in that row share edges derived from
 * half of pnlpatd's width minus 25% or 8% of the full width, so pnlpatd must be placed first.
 */
package com.calderex.soft.designerscripts;

public class LS_atdperson{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map customListData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlpatd").vw.setLeft((int)((0.02 * width)));
views.get("pnlpatd").vw.setWidth((int)((0.98 * width) - ((0.02 * width))));
views.get("pnlpatd").vw.setTop((int)((0d * height)));
views.get("pnlpatd").vw.setHeight((int)((0.09 * height) - ((0d * height))));
// With width 1000, pnlpatd is 960 wide and half of it is 480, so lblname runs from 400 to 940,
// chbtakhir from 230 to 400 and chbstatus from 10 to 230; the three abut without overlapping.
views.get("lblname").vw.setLeft((int)((views.get("pnlpatd").vw.getWidth()/(double)2) - (0.08 * width)));
views.get("lblname").vw.setWidth((int)((0.94 * width) - ((views.get("pnlpatd").vw.getWidth()/(double)2) - (0.08 * width))));
views.get("lblname").vw.setTop((int)((0.01 * height)));
views.get("lblname").vw.setHeight((int)((0.08 * height) - ((0.01 * height))));
views.get("chbstatus").vw.setLeft((int)((0.01 * width)));
views.get("chbstatus").vw.setWidth((int)(((views.get("pnlpatd").vw.getWidth()/(double)2) - (0.25 * width)) - ((0.01 * width))));
views.get("chbstatus").vw.setTop((int)((0.01 * height)));
views.get("chbstatus").vw.setHeight((int)((0.08 * height) - ((0.01 * height))));
views.get("chbtakhir").vw.setLeft((int)((views.get("pnlpatd").vw.getWidth()/(double)2) - (0.25 * width)));
views.get("chbtakhir").vw.setWidth((int)(((views.get("pnlpatd").vw.getWidth()/(double)2) - (0.08 * width)) - ((views.get("pnlpatd").vw.getWidth()/(double)2) - (0.25 * width))));
views.get("chbtakhir").vw.setTop((int)((0.01 * height)));
views.get("chbtakhir").vw.setHeight((int)((0.08 * height) - ((0.01 * height))));
// lblstatus begins at 9% of the height, exactly where pnlpatd ends, in a second row below it.
views.get("lblstatus").vw.setLeft((int)((0.02 * width)));
views.get("lblstatus").vw.setWidth((int)((0.38 * width) - ((0.02 * width))));
views.get("lblstatus").vw.setTop((int)((0.09 * height)));
views.get("lblstatus").vw.setHeight((int)((0.16 * height) - ((0.09 * height))));
}
}
