/*
 * Positions and sizes the views of a news-entry screen as fractions of the given width and height,
 * finding each view by its lowercase name in the views map. LS_320x480_1 places the views one
 * after another, and many later views read the left, top, width or height already set on earlier
 * ones. The order of the blocks is therefore part of the layout: moving a block above a view it
 * reads would use that view's earlier bounds. A second group of views, starting with pnlpicnews,
 * copies the first group's bounds so both groups fill the same rectangles.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_setnews {

/**
 * Every key read here must be present in views, because Map.get returns null for an absent key and
 * the .vw access then throws NullPointerException. Each value is cast to int, which truncates, so
 * the worked numbers below (width 320, height 480) drop fractions.
 */
public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View va, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//pnl1SetNewsTop
views.get("pnl1_setnewstop").vw.setLeft((int)(0d + width * 0d));
views.get("pnl1_setnewstop").vw.setWidth((int)((0d + width * 1 - (0d + width * 0d))));
views.get("pnl1_setnewstop").vw.setTop((int)(0d + height * 0d));
views.get("pnl1_setnewstop").vw.setHeight((int)((0d + height * 0.09 - (0d + height * 0d))));
//label1SetNewstop
views.get("lbl1_setnewstop").vw.setLeft(views.get("pnl1_setnewstop").vw.getLeft());
views.get("lbl1_setnewstop").vw.setWidth((int)((views.get("pnl1_setnewstop").vw.getLeft() + views.get("pnl1_setnewstop").vw.getWidth() - (views.get("pnl1_setnewstop").vw.getLeft()))));
views.get("lbl1_setnewstop").vw.setTop(views.get("pnl1_setnewstop").vw.getTop());
views.get("lbl1_setnewstop").vw.setHeight((int)((views.get("pnl1_setnewstop").vw.getTop() + views.get("pnl1_setnewstop").vw.getHeight() - (views.get("pnl1_setnewstop").vw.getTop()))));
//pnlmatn
views.get("pnlmatn").vw.setLeft((int)(0d + width * 0d));
views.get("pnlmatn").vw.setWidth((int)((0d + width * 1 - (0d + width * 0d))));
// The body panel starts directly under the bar by using the bar's height (43) as its top, and its
// height is 91% of the screen, 436.8 truncated to 436.
views.get("pnlmatn").vw.setTop(views.get("pnl1_setnewstop").vw.getHeight());
views.get("pnlmatn").vw.setHeight((int)((0d + height * 1 - (0d + height * 0.09d))));
//label3
views.get("label3").vw.setLeft((int)(0d + width * 0.16d));
views.get("label3").vw.setWidth((int)((0d + width * 0.84 - (0d + width * 0.16d))));
views.get("label3").vw.setTop((int)(0d + height * 0.02d));
views.get("label3").vw.setHeight((int)((0d + height * 0.1 - (0d + height * 0.02d))));
//label1
views.get("label1").vw.setHeight((int)((0d + height * 0.08d)));
views.get("label1").vw.setWidth((int)((0d + width * 0.32d)));
// Right-aligns the label at 98% of the width by subtracting the width set just above (0.32 * 320 =
// 102): (int)(313.6 - 102) = 211, so the right edge lands at 313.
views.get("label1").vw.setLeft((int)(0d + width * 0.98d - (views.get("label1").vw.getWidth())));
views.get("label1").vw.setTop(views.get("label3").vw.getTop() + views.get("label3").vw.getHeight());
//txttitle
views.get("txttitle").vw.setHeight(views.get("label1").vw.getHeight());
// Each following row stacks under the previous one with a gap of 2% of the height, so txttitle's
// top is (int)(47 + 38 + 9.6) = 94.
views.get("txttitle").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + (0d + height * 0.02d)));
views.get("txttitle").vw.setLeft((int)(0d + width * 0.02d));
views.get("txttitle").vw.setWidth((int)((0d + width * 0.98 - (0d + width * 0.02d))));
//label2
views.get("label2").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label2").vw.setWidth(views.get("label1").vw.getWidth());
// Aligns label2's right edge with label1's, and because the width was just copied this gives
// label1's left, 211.
views.get("label2").vw.setLeft(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - (views.get("label2").vw.getWidth()));
views.get("label2").vw.setTop((int)(views.get("txttitle").vw.getTop() + views.get("txttitle").vw.getHeight() + (0d + height * 0.02d)));
//txtmatn
views.get("txtmatn").vw.setLeft(views.get("txttitle").vw.getLeft());
views.get("txtmatn").vw.setWidth((int)((views.get("txttitle").vw.getLeft() + views.get("txttitle").vw.getWidth() - (views.get("txttitle").vw.getLeft()))));
// The text body starts at (int)(141 + 38 + 9.6) = 188 and is 40% of the height (192), so it ends
// at 380.
views.get("txtmatn").vw.setTop((int)(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() + (0d + height * 0.02d)));
views.get("txtmatn").vw.setHeight((int)((0d + height * 0.4d)));
//checkbox
views.get("checkbox").vw.setWidth((int)((2d * views.get("label1").vw.getWidth())));
views.get("checkbox").vw.setHeight(views.get("label1").vw.getHeight());
views.get("checkbox").vw.setLeft(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - (views.get("checkbox").vw.getWidth()));
views.get("checkbox").vw.setTop((int)(views.get("txtmatn").vw.getTop() + views.get("txtmatn").vw.getHeight() + 0d + height * 0.01));
//btnok
views.get("btnok").vw.setWidth((int)((0d + width * 0.24d)));
views.get("btnok").vw.setHeight(views.get("label1").vw.getHeight());
views.get("btnok").vw.setTop(views.get("checkbox").vw.getTop());
// The button shares the checkbox row but starts at txttitle's left edge, on the opposite side.
views.get("btnok").vw.setLeft(views.get("txttitle").vw.getLeft());
//pnlPicNews
views.get("pnlpicnews").vw.setLeft(views.get("pnlmatn").vw.getLeft());
views.get("pnlpicnews").vw.setWidth((int)((views.get("pnlmatn").vw.getLeft() + views.get("pnlmatn").vw.getWidth() - (views.get("pnlmatn").vw.getLeft()))));
views.get("pnlpicnews").vw.setTop(views.get("pnlmatn").vw.getTop());
views.get("pnlpicnews").vw.setHeight((int)((views.get("pnlmatn").vw.getTop() + views.get("pnlmatn").vw.getHeight() - (views.get("pnlmatn").vw.getTop()))));
//label4
views.get("label4").vw.setLeft(views.get("label3").vw.getLeft());
views.get("label4").vw.setWidth((int)((views.get("label3").vw.getLeft() + views.get("label3").vw.getWidth() - (views.get("label3").vw.getLeft()))));
views.get("label4").vw.setTop(views.get("label3").vw.getTop());
views.get("label4").vw.setHeight((int)((views.get("label3").vw.getTop() + views.get("label3").vw.getHeight() - (views.get("label3").vw.getTop()))));
//label5
views.get("label5").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label5").vw.setWidth(views.get("label1").vw.getWidth());
views.get("label5").vw.setLeft(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - (views.get("label5").vw.getWidth()));
views.get("label5").vw.setTop(views.get("label1").vw.getTop());
//txttitlepic
views.get("txttitlepic").vw.setLeft(views.get("txttitle").vw.getLeft());
views.get("txttitlepic").vw.setWidth((int)((views.get("txttitle").vw.getLeft() + views.get("txttitle").vw.getWidth() - (views.get("txttitle").vw.getLeft()))));
views.get("txttitlepic").vw.setTop(views.get("txttitle").vw.getTop());
views.get("txttitlepic").vw.setHeight((int)((views.get("txttitle").vw.getTop() + views.get("txttitle").vw.getHeight() - (views.get("txttitle").vw.getTop()))));
//btnSelectPic
views.get("btnselect").vw.setLeft(views.get("label2").vw.getLeft());
views.get("btnselect").vw.setWidth((int)((views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth() - (views.get("label2").vw.getLeft()))));
views.get("btnselect").vw.setTop(views.get("label2").vw.getTop());
views.get("btnselect").vw.setHeight((int)((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() - (views.get("label2").vw.getTop()))));
//IMG
views.get("img").vw.setLeft(views.get("txtmatn").vw.getLeft());
views.get("img").vw.setWidth((int)((views.get("txtmatn").vw.getLeft() + views.get("txtmatn").vw.getWidth() - (views.get("txtmatn").vw.getLeft()))));
views.get("img").vw.setTop(views.get("txtmatn").vw.getTop());
// The image matches txtmatn except that 5% of the height is taken off the bottom: (int)(188 + 192
// - 24 - 188) = 168.
views.get("img").vw.setHeight((int)((views.get("txtmatn").vw.getTop() + views.get("txtmatn").vw.getHeight() - (0d + height * 0.05) - (views.get("txtmatn").vw.getTop()))));
//checkboxpic
views.get("checkboxpic").vw.setLeft(views.get("checkbox").vw.getLeft());
views.get("checkboxpic").vw.setWidth((int)((views.get("checkbox").vw.getLeft() + views.get("checkbox").vw.getWidth() - (views.get("checkbox").vw.getLeft()))));
views.get("checkboxpic").vw.setTop(views.get("checkbox").vw.getTop());
views.get("checkboxpic").vw.setHeight((int)((views.get("checkbox").vw.getTop() + views.get("checkbox").vw.getHeight() - (views.get("checkbox").vw.getTop()))));
//btnOkPic
views.get("btnokpic").vw.setLeft(views.get("btnok").vw.getLeft());
views.get("btnokpic").vw.setWidth((int)((views.get("btnok").vw.getLeft() + views.get("btnok").vw.getWidth() - (views.get("btnok").vw.getLeft()))));
views.get("btnokpic").vw.setTop(views.get("btnok").vw.getTop());
views.get("btnokpic").vw.setHeight((int)((views.get("btnok").vw.getTop() + views.get("btnok").vw.getHeight() - (views.get("btnok").vw.getTop()))));
//rect
views.get("pnl_txttitle").vw.setLeft((int)((views.get("txttitle").vw.getLeft() - (0d + width * 0.005))));
views.get("pnl_txttitle").vw.setWidth((int)(((views.get("txttitle").vw.getLeft() + views.get("txttitle").vw.getWidth()+ 0d + width * 0.005) - (views.get("txttitle").vw.getLeft() - (0d + width * 0.005)))));
views.get("pnl_txttitle").vw.setTop((int)((views.get("txttitle").vw.getTop() - (0d + width * 0.005))));
views.get("pnl_txttitle").vw.setHeight((int)(((views.get("txttitle").vw.getTop() + views.get("txttitle").vw.getHeight()+ 0d + width * 0.005) - (views.get("txttitle").vw.getTop() - (0d + width * 0.005)))));
//rect
views.get("pnl_txtmatn").vw.setLeft((int)((views.get("txtmatn").vw.getLeft() - (0d + width * 0.005))));
views.get("pnl_txtmatn").vw.setWidth((int)(((views.get("txtmatn").vw.getLeft() + views.get("txtmatn").vw.getWidth()+ 0d + width * 0.005) - (views.get("txtmatn").vw.getLeft() - (0d + width * 0.005)))));
views.get("pnl_txtmatn").vw.setTop((int)((views.get("txtmatn").vw.getTop() - (0d + width * 0.005))));
views.get("pnl_txtmatn").vw.setHeight((int)(((views.get("txtmatn").vw.getTop() + views.get("txtmatn").vw.getHeight()+ 0d + width * 0.005) - (views.get("txtmatn").vw.getTop() - (0d + width * 0.005)))));
//rect
views.get("pnl_txttitlepic").vw.setLeft(views.get("pnl_txttitle").vw.getLeft());
views.get("pnl_txttitlepic").vw.setWidth((int)((views.get("pnl_txttitle").vw.getLeft() + views.get("pnl_txttitle").vw.getWidth() - (views.get("pnl_txttitle").vw.getLeft()))));
views.get("pnl_txttitlepic").vw.setTop(views.get("pnl_txttitle").vw.getTop());
views.get("pnl_txttitlepic").vw.setHeight((int)((views.get("pnl_txttitle").vw.getTop() + views.get("pnl_txttitle").vw.getHeight() - (views.get("pnl_txttitle").vw.getTop()))));

}
/**
 * Sets no positions; it scales every view in the map through scaleAll at the rate set on the line
 * before.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View va, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
