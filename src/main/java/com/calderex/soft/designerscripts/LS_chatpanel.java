/*
 * Sets horizontal bounds and heights for a row of views as fractions of the anchor; most tops are
 * not set here. LS_general only scales all views. LS_320x480_1 chains l2, lbldownload and lbldel
 * off l3 and l2, so those views must be placed in the order written.
 */
package com.calderex.soft.designerscripts;

public class LS_chatpanel {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int anchorWidth, int anchorHeight, float fontScale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int anchorWidth, int anchorHeight, float fontScale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

views.get("btnt").vw.setLeft((int)((98d/100 * anchorWidth - 0)));
views.get("btnt").vw.setWidth((int)(((115d/100 * anchorWidth) - (98d/100 * anchorWidth))-0));
views.get("btnt").vw.setTop((int)((100d/100 * anchorHeight - 0)));
// btnt spans 98% to 115% across and 100% to 115% down. At 320x480 it starts at left 313 and top
// 480, and extends past both the right and bottom edges of the anchor.
views.get("btnt").vw.setHeight((int)(((115d/100 * anchorHeight) - (100d/100 * anchorHeight))-0));
views.get("pa1").vw.setLeft((int)(2d/100 * anchorWidth));
views.get("pa1").vw.setWidth((int)((70d/100 * anchorWidth - 2d/100 * anchorWidth)));
views.get("l1").vw.setLeft((int)(2d/100 * anchorWidth));
views.get("l1").vw.setWidth((int)((66d/100 * anchorWidth - 2d/100 * anchorWidth)));
// l1 sits 5 units, scaled by fontScale, below pa1's current top.
views.get("l1").vw.setTop((int)(views.get("pa1").vw.getTop() + 5d*fontScale));
views.get("l3").vw.setLeft((int)(2d/100 * anchorWidth));
views.get("l3").vw.setWidth((int)((24d/100 * anchorWidth - 2d/100 * anchorWidth)));
views.get("l2").vw.setLeft((int)(views.get("l3").vw.getLeft() + views.get("l3").vw.getWidth()));
views.get("l2").vw.setWidth((int)((20d/100 * anchorWidth - 0)));
views.get("lbldownload").vw.setLeft((int)(views.get("l2").vw.getLeft() + views.get("l2").vw.getWidth() + (10d*fontScale)));
views.get("lbldownload").vw.setWidth((int)((20d/100 * anchorWidth - 0)));
// lbldel takes the left that lbldownload has before its 10 x fontScale offset. l2 ends at 76 + 64
// = 140, and both labels are 64 wide, so the two overlap.
views.get("lbldel").vw.setLeft((int)(views.get("l2").vw.getLeft() + views.get("l2").vw.getWidth()));
views.get("lbldel").vw.setWidth((int)((20d/100 * anchorWidth - 0)));
views.get("lblseen").vw.setLeft((int)(1d/100 * anchorWidth - 0));
views.get("lblseen").vw.setWidth((int)((6d/100 * anchorWidth - 1d/100 * anchorWidth)));
// lblseen spans 1% to 6% of the width and copies that into its height, so it is a 16x16 square at
// a width of 320.
views.get("lblseen").vw.setHeight(views.get("lblseen").vw.getWidth());
views.get("l3").vw.setHeight((int)(6d/100 * anchorHeight - 0));
views.get("l2").vw.setHeight(views.get("l3").vw.getHeight());
views.get("lbldownload").vw.setHeight(views.get("l3").vw.getHeight());
// l3 is 6% of the height (28 at 480), and l2, lbldownload and lbldel copy it, so the whole row
// shares one height.
views.get("lbldel").vw.setHeight(views.get("l3").vw.getHeight());

}
}
