/*
 * Lays out pnl1_chatpage as a band inset 1% from the anchor's left, right and top and 16% tall,
 * with pnl2_chatpage near its right end, two labels stacked to the left, and a square lblte.
 * LS_general only scales all views. LS_320x480_1 derives most bounds from pnl1_chatpage and
 * pnl2_chatpage, so those two must be set first.
 */
package com.calderex.soft.designerscripts;

public class LS_chatpagepanel {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int anchorWidth, int anchorHeight, float fontScale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int anchorWidth, int anchorHeight, float fontScale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

views.get("pnl1_chatpage").vw.setLeft((int)((1d/100 * anchorWidth - 0)));
views.get("pnl1_chatpage").vw.setWidth((int)(((99d/100 * anchorWidth) - (1d/100 * anchorWidth))-0));
views.get("pnl1_chatpage").vw.setTop((int)((1d/100 * anchorHeight - 0)));
views.get("pnl1_chatpage").vw.setHeight((int)(((17d/100 * anchorHeight) - (1d/100 * anchorHeight))-0));
views.get("pnl2_chatpage").vw.setTop(views.get("pnl1_chatpage").vw.getTop());
views.get("pnl2_chatpage").vw.setHeight((int)(views.get("pnl1_chatpage").vw.getTop() + views.get("pnl1_chatpage").vw.getHeight() - (1d/100 * anchorHeight) - views.get("pnl1_chatpage").vw.getTop()));
views.get("pnl2_chatpage").vw.setWidth(views.get("pnl1_chatpage").vw.getHeight());
// At 320x480, pnl1_chatpage is left 3, width 313, top 4, height 76. pnl2_chatpage is 71 tall and
// 76 wide, with its right edge 1% inside pnl1_chatpage's: 3 + 313 - 3.2 - 76 = 236.
views.get("pnl2_chatpage").vw.setLeft((int)(views.get("pnl1_chatpage").vw.getLeft() + views.get("pnl1_chatpage").vw.getWidth() - (1d/100 * anchorWidth) - views.get("pnl2_chatpage").vw.getWidth()));
// This replaces the top set above with half of pnl1_chatpage's height less half of its own: 38 -
// 35 = 3. The second half uses integer division.
views.get("pnl2_chatpage").vw.setTop((int)(views.get("pnl1_chatpage").vw.getHeight() / 2.0 - views.get("pnl2_chatpage").vw.getHeight() / 2));
views.get("lbl_chatpage").vw.setLeft((int)((2d/100 * anchorWidth - 0)));
views.get("lbl_chatpage").vw.setWidth((int)((views.get("pnl2_chatpage").vw.getLeft() - (2d/100 * anchorWidth)) - (2d/100 * anchorWidth)));
views.get("lbl_chatpage").vw.setHeight((int)(views.get("pnl2_chatpage").vw.getHeight() / 2.0));
// lbl_chatpage is half of pnl2_chatpage's height (35) and ends at its vertical middle: 3 + 35 - 35
// = 3. lbl2_chatpage copies its left, width and height and starts at 38, so the pair stacks around
// that middle.
views.get("lbl_chatpage").vw.setTop(views.get("pnl2_chatpage").vw.getTop() + views.get("pnl2_chatpage").vw.getHeight() / 2 - views.get("lbl_chatpage").vw.getHeight());
views.get("lbl2_chatpage").vw.setLeft(views.get("lbl_chatpage").vw.getLeft());
views.get("lbl2_chatpage").vw.setWidth((int)(views.get("lbl_chatpage").vw.getLeft() + (views.get("lbl_chatpage").vw.getWidth()) - views.get("lbl_chatpage").vw.getLeft()));
views.get("lbl2_chatpage").vw.setHeight(views.get("lbl_chatpage").vw.getHeight());
views.get("lbl2_chatpage").vw.setTop(views.get("lbl_chatpage").vw.getTop() + views.get("lbl_chatpage").vw.getHeight());
views.get("lblte").vw.setTop((int)(3d/100 * anchorHeight - 0));
views.get("lblte").vw.setLeft((int)((4d/100 * anchorWidth - 0)));
views.get("lblte").vw.setWidth((int)((12d/100 * anchorWidth - 0)));
// Both sides use 12% of the width, so lblte stays square, 38x38 at a width of 320.
views.get("lblte").vw.setHeight((int)((12d/100 * anchorWidth - 0)));

}
}
