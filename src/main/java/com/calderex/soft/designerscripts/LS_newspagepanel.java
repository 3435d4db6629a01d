/*
 * Lays out one panel. LS_320x480_1 places a title label, a text label below it, a row with two
 * buttons and a date label, and a small square inside the title. It positions them mostly from
 * lbltitle's bounds and from percentages of width and height. LS_general only sets the scale rate
 * and calls scaleAll. Later views read bounds written earlier, so the statements must keep their
 * order.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_newspagepanel{

public static void LS_320x480_1 (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map extras, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwvaMap, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
vwvaMap.get("pnlnewspage").vw.setLeft((int)((width)*(1d / 100) ));
vwvaMap.get("pnlnewspage").vw.setWidth((int)((width)*(99d / 100) - (width)*(1d / 100)));
vwvaMap.get("pnlnewspage").vw.setTop((int)((height)*(2d / 100) ));
vwvaMap.get("pnlnewspage").vw.setHeight((int)((height)*(31d / 100) - (height)*(2d / 100)));
vwvaMap.get("lbltitle").vw.setLeft((int)((width)*(2d / 100) ));
vwvaMap.get("lbltitle").vw.setWidth((int)((width)*(96d / 100) - (width)*(2d / 100)));
vwvaMap.get("lbltitle").vw.setTop(0);
vwvaMap.get("lbltitle").vw.setHeight((int)((height)*(8d / 100) - (0d / 100 * height)));
vwvaMap.get("lblnews").vw.setLeft(vwvaMap.get("lbltitle").vw.getLeft());
vwvaMap.get("lblnews").vw.setWidth(vwvaMap.get("lbltitle").vw.getLeft() + vwvaMap.get("lbltitle").vw.getWidth() - vwvaMap.get("lbltitle").vw.getLeft());
// lblnews starts 1% of height below lbltitle and ends at 17% of height. At 320x480 lbltitle is 38
// tall, so lblnews starts at 42 with height 38 (81.6 - 42.8).
vwvaMap.get("lblnews").vw.setTop((int)((vwvaMap.get("lbltitle").vw.getTop() + vwvaMap.get("lbltitle").vw.getHeight()) + (1d / 100 * height)));
vwvaMap.get("lblnews").vw.setHeight((int)((height)*(17d / 100) - ((vwvaMap.get("lbltitle").vw.getTop() + vwvaMap.get("lbltitle").vw.getHeight()) + (1d / 100 * height))));
// The button row is keyed to half of lbltitle's width. btnedite starts 18% of width past that
// point and ends at lbltitle's right edge. With lbltitle at left 6 and width 300, btnedite gets
// left 207, width 98 and top 84.
vwvaMap.get("btnedite").vw.setLeft((int)(vwvaMap.get("lbltitle").vw.getWidth() / 2d + (18d / 100 * width)));
vwvaMap.get("btnedite").vw.setWidth((int)((vwvaMap.get("lbltitle").vw.getLeft() + vwvaMap.get("lbltitle").vw.getWidth()) - (vwvaMap.get("lbltitle").vw.getWidth() / 2d + (18d / 100 * width))));
vwvaMap.get("btnedite").vw.setTop((int)((vwvaMap.get("lblnews").vw.getTop() + vwvaMap.get("lblnews").vw.getHeight()) + (1d / 100 * height)));
vwvaMap.get("btnedite").vw.setHeight((int)((height)*(8d / 100) - (0d / 100 * height)));
// btndelete spans from 5% of width before the half-width point to 15% after it, which gives left
// 134 and width 64. It takes btnedite's top and height for the row.
vwvaMap.get("btndelete").vw.setLeft((int)(vwvaMap.get("lbltitle").vw.getWidth() / 2d - (5d / 100 * width)));
vwvaMap.get("btndelete").vw.setWidth((int)(vwvaMap.get("lbltitle").vw.getWidth() / 2d + (15d / 100 * width) - (vwvaMap.get("lbltitle").vw.getWidth() / 2d - (5d / 100 * width))));
vwvaMap.get("btndelete").vw.setTop(vwvaMap.get("btnedite").vw.getTop());
vwvaMap.get("btndelete").vw.setHeight(vwvaMap.get("btnedite").vw.getHeight());
vwvaMap.get("lbldate").vw.setLeft(vwvaMap.get("lbltitle").vw.getLeft());
// lbldate fills from lbltitle's left to 4% of width short of btndelete, so btndelete must be
// placed first. The width is 134 - 12.8 - 6 = 115.2, truncated to 115.
vwvaMap.get("lbldate").vw.setWidth((int)(vwvaMap.get("btndelete").vw.getLeft() - (4d / 100 * width) - vwvaMap.get("lbltitle").vw.getLeft()));
vwvaMap.get("lbldate").vw.setHeight(vwvaMap.get("btnedite").vw.getHeight());
vwvaMap.get("lbldate").vw.setTop(vwvaMap.get("btnedite").vw.getTop());
// lbltop is inset by 2% of width from lbltitle's top, bottom and left, and its width copies its
// height to make a square. The height is 38 - 6.4 - 6.4 = 25.2, so lbltop is 25 by 25 at left 12.
vwvaMap.get("lbltop").vw.setTop((int)(vwvaMap.get("lbltitle").vw.getTop() + (2d / 100 * width)));
vwvaMap.get("lbltop").vw.setHeight((int)((vwvaMap.get("lbltitle").vw.getTop() + vwvaMap.get("lbltitle").vw.getHeight()) - (2d / 100 * width) - (vwvaMap.get("lbltitle").vw.getTop() + (2d / 100 * width))));
vwvaMap.get("lbltop").vw.setWidth(vwvaMap.get("lbltop").vw.getHeight());
vwvaMap.get("lbltop").vw.setLeft((int)(vwvaMap.get("lbltitle").vw.getLeft() + (2d / 100 * width)));
;
}

public static void LS_general (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map extras, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwvaMap, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwvaMap);
;
}
}
