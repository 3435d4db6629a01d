/*
 * Builds a full-screen page with a top band and a scroll area that fills the rest. LS_320x480_1
 * places each view from percentages of width and height and chains most positions off views set
 * just before. LS_general only applies the 0.3 scale rate and calls scaleAll. The square views in
 * the bottom-left corner share imgadd's bounds, and lblup is a square sized to the band's height.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_newspage{

public static void LS_320x480_1 (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map extras, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwvaMap, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
vwvaMap.get("pnlnewspage1").vw.setLeft((int)((width)*(0d / 100) ));
vwvaMap.get("pnlnewspage1").vw.setWidth((int)((width)*(100d / 100) - (width)*(0d / 100)));
vwvaMap.get("pnlnewspage1").vw.setTop((int)((height)*(0d / 100) ));
vwvaMap.get("pnlnewspage1").vw.setHeight((int)((height)*(100d / 100) - (height)*(0d / 100)));
vwvaMap.get("pnl1_newspagetop").vw.setLeft((int)(0d / 100 * width));
vwvaMap.get("pnl1_newspagetop").vw.setWidth((int)((width)*(100d / 100) - (width)*(0d / 100)));
vwvaMap.get("pnl1_newspagetop").vw.setTop((int)(0d / 100 * height));
vwvaMap.get("pnl1_newspagetop").vw.setHeight((int)((height)*(9d / 100) - (height)*(0d / 100)));
// label1 copies the band's bounds exactly; its height expression reduces to the band's height.
vwvaMap.get("label1").vw.setLeft(vwvaMap.get("pnl1_newspagetop").vw.getLeft());
vwvaMap.get("label1").vw.setWidth(vwvaMap.get("pnl1_newspagetop").vw.getLeft() + vwvaMap.get("pnl1_newspagetop").vw.getWidth() - vwvaMap.get("pnl1_newspagetop").vw.getLeft());
vwvaMap.get("label1").vw.setTop(vwvaMap.get("pnl1_newspagetop").vw.getTop());
vwvaMap.get("label1").vw.setHeight(vwvaMap.get("pnl1_newspagetop").vw.getTop()+vwvaMap.get("pnl1_newspagetop").vw.getHeight() - vwvaMap.get("pnl1_newspagetop").vw.getTop());
vwvaMap.get("scrlnewspage").vw.setLeft(vwvaMap.get("label1").vw.getLeft());
vwvaMap.get("scrlnewspage").vw.setWidth(vwvaMap.get("label1").vw.getLeft() + vwvaMap.get("label1").vw.getWidth() - vwvaMap.get("label1").vw.getLeft());
vwvaMap.get("scrlnewspage").vw.setTop(vwvaMap.get("label1").vw.getTop() + vwvaMap.get("label1").vw.getHeight());
// The scroll view fills from label1's bottom to the bottom edge, so its height is height minus
// that bottom. With height 480 the band is 43 tall, so the scroll view gets top 43 and height 437.
vwvaMap.get("scrlnewspage").vw.setHeight((int)((height)*(100d / 100) - (vwvaMap.get("label1").vw.getTop() + vwvaMap.get("label1").vw.getHeight())));
vwvaMap.get("imgadd").vw.setLeft((int)((width)*(2d / 100) ));
vwvaMap.get("imgadd").vw.setWidth((int)((width)*(16d / 100) - (width)*(2d / 100)));
// The height is set from the width before the top is computed, because the top subtracts this
// height. With width 320 the image is 44 square, and its top is 480 - 6.4 - 44 = 429.6, truncated
// to 429. That leaves a margin of 2% of width above the bottom.
vwvaMap.get("imgadd").vw.setHeight(vwvaMap.get("imgadd").vw.getWidth());
vwvaMap.get("imgadd").vw.setTop((int)(vwvaMap.get("scrlnewspage").vw.getTop()+vwvaMap.get("scrlnewspage").vw.getHeight() - (2d / 100 * width) - vwvaMap.get("imgadd").vw.getHeight()));
vwvaMap.get("imgcancel").vw.setLeft((int)((width)*(2d / 100) ));
vwvaMap.get("imgcancel").vw.setWidth((int)((width)*(16d / 100) - (width)*(2d / 100)));
vwvaMap.get("imgcancel").vw.setHeight(vwvaMap.get("imgcancel").vw.getWidth());
vwvaMap.get("imgcancel").vw.setTop((int)(vwvaMap.get("scrlnewspage").vw.getTop()+vwvaMap.get("scrlnewspage").vw.getHeight() - (2d / 100 * width) - vwvaMap.get("imgcancel").vw.getHeight()));
// lbln and lblnpic copy imgadd's size and position, so they must come after imgadd is placed.
// imgpicnews takes only imgadd's size and sits at 0,0.
vwvaMap.get("lbln").vw.setHeight(vwvaMap.get("imgadd").vw.getHeight());
vwvaMap.get("lbln").vw.setWidth(vwvaMap.get("imgadd").vw.getWidth());
vwvaMap.get("lbln").vw.setTop(vwvaMap.get("imgadd").vw.getTop());
vwvaMap.get("lbln").vw.setLeft(vwvaMap.get("imgadd").vw.getLeft());
vwvaMap.get("lblnpic").vw.setWidth(vwvaMap.get("imgadd").vw.getWidth());
vwvaMap.get("lblnpic").vw.setHeight(vwvaMap.get("imgadd").vw.getHeight());
vwvaMap.get("lblnpic").vw.setLeft(vwvaMap.get("imgadd").vw.getLeft());
vwvaMap.get("lblnpic").vw.setTop(vwvaMap.get("imgadd").vw.getTop());
vwvaMap.get("imgpicnews").vw.setWidth(vwvaMap.get("imgadd").vw.getWidth());
vwvaMap.get("imgpicnews").vw.setHeight(vwvaMap.get("imgadd").vw.getHeight());
vwvaMap.get("imgpicnews").vw.setLeft((int)(0d / 100 * width));
vwvaMap.get("imgpicnews").vw.setTop((int)(0d / 100 * height));
vwvaMap.get("lblup").vw.setTop((int)(0d / 100 * height));
vwvaMap.get("lblup").vw.setHeight((int)(vwvaMap.get("pnl1_newspagetop").vw.getHeight() - (0d / 100 * height)));
// The width copies the height set just above, which makes lblup a square as tall as the band: 43
// by 43 at 320x480.
vwvaMap.get("lblup").vw.setWidth(vwvaMap.get("lblup").vw.getHeight());
vwvaMap.get("lblup").vw.setLeft((int)(0d / 100 * width));
;
}

public static void LS_general (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map extras, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwvaMap, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwvaMap);
;
}
}
