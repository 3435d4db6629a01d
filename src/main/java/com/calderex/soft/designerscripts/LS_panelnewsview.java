/*
 * Lays out a screen's views for a given width and height: a header strip across the top 9%, a body
 * panel below it, and a stack of labels, two buttons, a scroll view and an image inside.
 * LS_320x480_1 sets left, width, top and height for every view it names. Most values are fractions
 * of width or height, or are copied from views placed earlier, so a view's getters are read only
 * after its own setters have run. LS_general sets a 0.3 scale rate and passes the whole view map
 * to LayoutBuilder.scaleAll.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_panelnewsview{

/**
 * Sets absolute bounds; the worked numbers below use width 320 and height 480, and every int cast
 * truncates. If a name is absent from views, get returns null and the .vw access throws
 * NullPointerException.
 */
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lvs, 
                            java.util.Map otherInformation, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
                            int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
views.get("pnl1_newsviewtop").vw.setLeft((int)(0d));
views.get("pnl1_newsviewtop").vw.setWidth((int)((((width))*1d) - (0d)));
views.get("pnl1_newsviewtop").vw.setTop((int)(0d));
// The header spans the full width and 9% of the height: 480*0.09=43.2, truncated to 43.
views.get("pnl1_newsviewtop").vw.setHeight((int)((((height))*0.09d) - (0d)));
// lbl1_newsviewtop copies the header's bounds exactly, because (left+width)-left reduces to the
// header's width, and the height works out the same way.
views.get("lbl1_newsviewtop").vw.setLeft((int)(views.get("pnl1_newsviewtop").vw.getLeft()));
views.get("lbl1_newsviewtop").vw.setWidth((int)((views.get("pnl1_newsviewtop").vw.getLeft()+views.get("pnl1_newsviewtop").vw.getWidth())) - ((views.get("pnl1_newsviewtop").vw.getLeft())));
views.get("lbl1_newsviewtop").vw.setTop((int)(views.get("pnl1_newsviewtop").vw.getTop()));
views.get("lbl1_newsviewtop").vw.setHeight((int)((views.get("pnl1_newsviewtop").vw.getTop()+views.get("pnl1_newsviewtop").vw.getHeight())) - ((views.get("pnl1_newsviewtop").vw.getTop())));
views.get("pnlnewsview").vw.setLeft((int)(0d));
views.get("pnlnewsview").vw.setWidth((int)((((width))*1d) - (0d)));
// The body panel starts where the header ends, 9% down, and its height 480-43.2=436.8 truncates to
// 436, filling the rest.
views.get("pnlnewsview").vw.setTop((int)(((height))*0.09d));
views.get("pnlnewsview").vw.setHeight((int)((((height))*1d) - (((height))*0.09d)));
// label2 spans 2% to 98% of the width and 1% to 9% of the height, giving left 6, width 313.6-6.4 →
// 307, top 4 and height 38. Many later views copy these values, so label2 must be placed before
// them.
views.get("label2").vw.setLeft((int)(((width))*0.02d));
views.get("label2").vw.setWidth((int)((((width))*0.98d) - (((width))*0.02d)));
views.get("label2").vw.setTop((int)(((height))*0.01d));
views.get("label2").vw.setHeight((int)((((height))*0.09d) - (((height))*0.01d)));
views.get("lbltypeview").vw.setLeft((int)(views.get("label2").vw.getLeft()));
// Width is half of label2's width, less 8% of the screen width, less label2's left:
// 307/2d-25.6-6=121.9 → 121.
views.get("lbltypeview").vw.setWidth((int)((views.get("label2").vw.getWidth()/2d)-((width))*0.08d - (views.get("label2").vw.getLeft())));
views.get("lbltypeview").vw.setHeight((int)(views.get("label2").vw.getHeight()));
// Sits directly under label2, at 4+38=42.
views.get("lbltypeview").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
views.get("lbldateview").vw.setLeft((int)(((width))*0.01d));
views.get("lbldateview").vw.setWidth((int)((((width))*0.42d) - (((width))*0.01d)));
views.get("lbldateview").vw.setHeight((int)(views.get("label2").vw.getHeight()));
views.get("lbldateview").vw.setTop((int)(((height))*0.01d));
views.get("label6").vw.setLeft((int)(((width))*0.6d));
views.get("label6").vw.setWidth((int)((((width))*0.98d) - (((width))*0.6d)));
// label6 is 1% of the height shorter than label2: 38-4.8=33.2 → 33. Its top copies lbldateview's
// top of 4, so lbldateview must be set first.
views.get("label6").vw.setHeight((int)((views.get("label2").vw.getHeight()) - (((height))*0.01d)));
views.get("label6").vw.setTop((int)(views.get("lbldateview").vw.getTop()));
views.get("lbltitleview").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("lbltitleview").vw.setWidth((int)((views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())) - ((views.get("label2").vw.getLeft())));
// Top is label6's bottom raised by 1% of the height: 4+33-4.8=32.2 → 32.
views.get("lbltitleview").vw.setTop((int)((views.get("label6").vw.getTop()+views.get("label6").vw.getHeight()) - (((height))*0.01d)));
// The terms cancel to label2's height, so the title runs from 32 to 70.
views.get("lbltitleview").vw.setHeight((int)((views.get("label6").vw.getTop()+views.get("label6").vw.getHeight())+views.get("label2").vw.getHeight() - (((height))*0.01d) - ((views.get("label6").vw.getTop()+views.get("label6").vw.getHeight()) - (((height))*0.01d))));
views.get("label7").vw.setLeft((int)(views.get("label6").vw.getLeft()));
views.get("label7").vw.setWidth((int)((views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth())) - ((views.get("label6").vw.getLeft())));
views.get("label7").vw.setTop((int)(views.get("lbltitleview").vw.getTop()+views.get("lbltitleview").vw.getHeight()));
// The terms cancel to label2's height minus 1% of the height, 38-4.8 → 33, so label7 runs from 70
// to 103.
views.get("label7").vw.setHeight((int)((views.get("lbltitleview").vw.getTop()+views.get("lbltitleview").vw.getHeight())+views.get("label2").vw.getHeight() - (((height))*0.01d) - ((views.get("lbltitleview").vw.getTop()+views.get("lbltitleview").vw.getHeight()))));
views.get("btncopy").vw.setLeft((int)(((width))*0.02d));
views.get("btncopy").vw.setWidth((int)((((width))*0.25d) - (((width))*0.02d)));
// btncopy starts half a percent below the title's bottom, 70+2.4 → 72. It ends label2's height
// minus 1.9% of the height below that bottom, giving a height of 70+38-9.12-72.4=26.48 → 26.
views.get("btncopy").vw.setTop((int)((views.get("lbltitleview").vw.getTop()+views.get("lbltitleview").vw.getHeight())+(((height))*0.005d)));
views.get("btncopy").vw.setHeight((int)((views.get("lbltitleview").vw.getTop()+views.get("lbltitleview").vw.getHeight())+views.get("label2").vw.getHeight()-((height))*0.019d - ((views.get("lbltitleview").vw.getTop()+views.get("lbltitleview").vw.getHeight())+(((height))*0.005d))));
// btnsave takes lbltypeview's horizontal extent (6, 121) and label7's vertical extent (70, 33), so
// both must already be placed.
views.get("btnsave").vw.setLeft((int)(views.get("lbltypeview").vw.getLeft()));
views.get("btnsave").vw.setWidth((int)((views.get("lbltypeview").vw.getLeft()+views.get("lbltypeview").vw.getWidth())) - ((views.get("lbltypeview").vw.getLeft())));
views.get("btnsave").vw.setTop((int)(views.get("label7").vw.getTop()));
views.get("btnsave").vw.setHeight((int)((views.get("label7").vw.getTop()+views.get("label7").vw.getHeight())) - ((views.get("label7").vw.getTop())));
views.get("scvnewsviews").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("scvnewsviews").vw.setWidth((int)((views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())) - ((views.get("label2").vw.getLeft())));
// The scroll view fills from 0.5% below label7's bottom down to 90% of the height: top 105.4 → 105
// and height 432-105.4 → 326.
views.get("scvnewsviews").vw.setTop((int)((views.get("label7").vw.getTop()+views.get("label7").vw.getHeight())+(((height))*0.005d)));
views.get("scvnewsviews").vw.setHeight((int)((((height))*0.9d) - (views.get("label7").vw.getTop()+views.get("label7").vw.getHeight()+(((height))*0.005d))));
views.get("imgpicview").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("imgpicview").vw.setWidth((int)((views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())) - ((views.get("label2").vw.getLeft())));
// The image uses a 2% gap below label7 and ends at 86% of the height: top 112.6 → 112 and height
// 412.8-112.6 → 300.
views.get("imgpicview").vw.setTop((int)((views.get("label7").vw.getTop()+views.get("label7").vw.getHeight())+(((height))*0.02d)));
views.get("imgpicview").vw.setHeight((int)((((height))*0.86d) - (views.get("label7").vw.getTop()+views.get("label7").vw.getHeight()+(((height))*0.02d))));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lvs, 
                            java.util.Map otherInformation, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
                            int width, int height, float scale) throws Exception{
// The rate is set before scaleAll runs on the whole map.
LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
