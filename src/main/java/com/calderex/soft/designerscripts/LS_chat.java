/*
 * Sizes and places the views keyed in `views` as fractions of anchorWidth and anchorHeight.
 * LS_general only sets a scale rate and scales every view. LS_320x480_1 writes explicit bounds,
 * and many of them are chained off bounds already set on other views, so the order of its
 * statements matters. Every key it reads must exist in the map, or `.vw` on the null result throws
 * NullPointerException.
 */
package com.calderex.soft.designerscripts;

public class LS_chat {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int anchorWidth, int anchorHeight, float fontScale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int anchorWidth, int anchorHeight, float fontScale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

views.get("scrl_chat").vw.setLeft((int)((0d/100 * anchorWidth - 0)));
views.get("scrl_chat").vw.setWidth((int)(((100d/100 * anchorWidth) - (0d/100 * anchorWidth))-0));
views.get("scrl_chat").vw.setTop((int)((9d/100 * anchorHeight - 0)));
// At 320x480 this runs from 9% to 92% of the height: 43.2 truncates to a top of 43, and 441.6 -
// 43.2 = 398.4 gives a height of 398.
views.get("scrl_chat").vw.setHeight((int)(((92d/100 * anchorHeight) - (9d/100 * anchorHeight))-0));
views.get("txt_chat").vw.setTop((int)(views.get("scrl_chat").vw.getTop() + views.get("scrl_chat").vw.getHeight() + (0.25d/100 * anchorHeight)));
// txt_chat starts 0.25% below the scroll view (43 + 398 + 1.2 = 442.2, giving 442) and ends 0.25%
// above the bottom, so its height is 479.04 - 442.2 = 36.84, truncated to 36.
views.get("txt_chat").vw.setHeight((int)(((99.75d/100 * anchorHeight) - (views.get("scrl_chat").vw.getTop() + views.get("scrl_chat").vw.getHeight() + (0.25d/100 * anchorHeight))) - 0));
views.get("btn_chat").vw.setHeight(views.get("txt_chat").vw.getHeight());
views.get("btn_chat").vw.setWidth(views.get("btn_chat").vw.getHeight());
views.get("btn_chat").vw.setTop((int)(views.get("txt_chat").vw.getTop() + views.get("txt_chat").vw.getHeight() - views.get("btn_chat").vw.getHeight()));
// The button is square at txt_chat's height (36x36), bottom-aligned with it, and flush with the
// scroll view's right edge (320 - 36 = 284).
views.get("btn_chat").vw.setLeft((int)(views.get("scrl_chat").vw.getLeft() + views.get("scrl_chat").vw.getWidth() - views.get("btn_chat").vw.getWidth()));
views.get("txt_chat").vw.setWidth((int)((views.get("scrl_chat").vw.getWidth() - views.get("btn_chat").vw.getWidth())  - (1d/100 * anchorWidth)));
// txt_chat takes the width left of the button less a 1% gap (320 - 36 - 3.2 = 280). Its left works
// back from the button: 284 - 3.2 - 280 = 0.8, giving 0.
views.get("txt_chat").vw.setLeft((int)(views.get("btn_chat").vw.getLeft() - (1d/100 * anchorWidth) - views.get("txt_chat").vw.getWidth()));
views.get("lblnew_chat").vw.setLeft((int)(0+90d/100*anchorWidth));
views.get("lblnew_chat").vw.setWidth((int)((98d/100*anchorWidth -0 )-90d/100*anchorWidth));
views.get("lblnew_chat").vw.setHeight(views.get("lblnew_chat").vw.getWidth());
// lblnew_chat is a 25-wide square (313.6 - 288) placed 1% above the button's top: 442 - 4.8 - 25 =
// 412.
views.get("lblnew_chat").vw.setTop((int)(views.get("btn_chat").vw.getTop() - (1d/100 * anchorHeight) - views.get("lblnew_chat").vw.getHeight()));
views.get("pnl_chat").vw.setLeft((int)((0d/100 * anchorWidth - 0)));
views.get("pnl_chat").vw.setWidth((int)(((100d/100 * anchorWidth) - (0d/100 * anchorWidth))-0));
views.get("pnl_chat").vw.setTop((int)((0d/100 * anchorHeight - 0)));
views.get("pnl_chat").vw.setHeight((int)(((9d/100 * anchorHeight) - (0d/100 * anchorHeight))-0));
views.get("lbl1_chat").vw.setHeight(views.get("pnl_chat").vw.getHeight());
views.get("lbl1_chat").vw.setWidth(views.get("lbl1_chat").vw.getHeight());
views.get("lbl1_chat").vw.setLeft((int)(views.get("pnl_chat").vw.getLeft() + (1d/100 * anchorWidth)));
views.get("lbl1_chat").vw.setTop(views.get("pnl_chat").vw.getTop());
views.get("lblname_chat").vw.setLeft((int)(views.get("lbl1_chat").vw.getLeft() + views.get("lbl1_chat").vw.getWidth() + (1d/100 * anchorWidth)));
views.get("lblname_chat").vw.setWidth((int)((95d/100 * anchorWidth) - (views.get("lbl1_chat").vw.getLeft() + views.get("lbl1_chat").vw.getWidth() + (1d/100 * anchorWidth))));
views.get("lblname_chat").vw.setHeight(views.get("pnl_chat").vw.getHeight());
views.get("lblname_chat").vw.setTop(views.get("pnl_chat").vw.getTop());
views.get("pnlcir_chat").vw.setHeight(views.get("pnl_chat").vw.getHeight());
views.get("pnlcir_chat").vw.setWidth(views.get("pnlcir_chat").vw.getHeight());
// Square of the header's height (43), ending at 99% of the width: 316.8 - 43 gives a left of 273.
// lblupload below gets the same box.
views.get("pnlcir_chat").vw.setLeft((int)((99d/100 * anchorWidth) - views.get("pnlcir_chat").vw.getWidth()));
views.get("pnlcir_chat").vw.setTop(views.get("pnl_chat").vw.getTop());
views.get("lblupload").vw.setHeight(views.get("pnl_chat").vw.getHeight());
views.get("lblupload").vw.setWidth(views.get("pnlcir_chat").vw.getHeight());
views.get("lblupload").vw.setLeft((int)((99d/100 * anchorWidth) - views.get("lblupload").vw.getWidth()));
views.get("lblupload").vw.setTop(views.get("pnl_chat").vw.getTop());
views.get("lblname_chat").vw.setLeft((int)(40d/100 * anchorWidth));
// This must run after pnl_chat and pnlcir_chat are placed. It replaces the earlier lblname_chat
// bounds with a span from 40% (128) to 3% short of pnlcir_chat's left: 273 - 9.6 - 128 = 135.4,
// giving 135.
views.get("lblname_chat").vw.setWidth((int)((views.get("pnlcir_chat").vw.getLeft() - (3d/100 * anchorWidth)) - 40d/100 * anchorWidth));
views.get("btn_chat").vw.setLeft((int)(views.get("txt_chat").vw.getLeft() + views.get("txt_chat").vw.getWidth()));
// The button is widened to fill from txt_chat's right edge to the anchor's right edge (320 - 280 =
// 40). It keeps its height of 36, so it is no longer square.
views.get("btn_chat").vw.setWidth((int)((100d/100 * anchorWidth - (views.get("txt_chat").vw.getLeft() + views.get("txt_chat").vw.getWidth()))-0));
views.get("chbnotif").vw.setLeft((int)((13d/100 * anchorWidth - 0)));
views.get("chbnotif").vw.setWidth((int)(((38d/100 * anchorWidth) - (13d/100 * anchorWidth))-0));
views.get("chbnotif").vw.setTop((int)((1.5d/100 * anchorHeight - 0)));
// This sits inside the header band, 13% to 38% across and 1.5% to 6.5% down: left 41, width 80,
// top 7, height 24.
views.get("chbnotif").vw.setHeight((int)(((6.5d/100 * anchorHeight) - (1.5d/100 * anchorHeight))-0));

}
}
