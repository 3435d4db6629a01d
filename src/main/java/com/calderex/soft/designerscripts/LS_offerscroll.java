/*
 * Lays out an offer screen: a full-size container, a top bar, a scroll view filling the rest, a
 * square image at bottom left and a label centred in the bar. LS_320x480_1 reads the bounds of
 * views placed earlier, so statement order matters. LS_general scales every view in the map at
 * rate 0.3. A missing name throws NullPointerException at .vw.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_offerscroll{

public static void LS_320x480_1 (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
views.get("pnloffer").vw.setLeft((int)(0.0d + width *0));
views.get("pnloffer").vw.setWidth((int)(0.0d + width * 1d - ((int)(0.0d + width*0))));
views.get("pnloffer").vw.setTop((int)(0.0d + height *0));
views.get("pnloffer").vw.setHeight((int)(0.0d + height *1d - ((int)(0.0d + height*0))));
views.get("plntop").vw.setLeft(views.get("pnloffer").vw.getLeft());
// Left plus width minus left is just pnloffer's width, 320 for width 320; the height is 6% of the
// height argument, 28 for 480.
views.get("plntop").vw.setWidth((int)(0.0d + views.get("pnloffer").vw.getLeft() + views.get("pnloffer").vw.getWidth() - (views.get("pnloffer").vw.getLeft())));
views.get("plntop").vw.setTop((int)(0.0d + height *0));
views.get("plntop").vw.setHeight((int)(0.0d + height *0.06d - ((int)(0.0d + height*0))));
views.get("scrloffer").vw.setLeft((int)(0.0d + width *0));
views.get("scrloffer").vw.setWidth((int)(0.0d + width * 1d - ((int)(0.0d + width*0))));
views.get("scrloffer").vw.setTop(views.get("plntop").vw.getTop() + views.get("plntop").vw.getHeight());
// Starts at plntop's bottom and runs to the full height: 480 - 28 = 452.
views.get("scrloffer").vw.setHeight((int)(0.0d + height * 1d - (views.get("plntop").vw.getTop() + views.get("plntop").vw.getHeight())));
views.get("imgadd").vw.setLeft((int)(0.0d + width *0.02d));
views.get("imgadd").vw.setWidth((int)(0.0d + width * 0.16d - ((0.0d + width*0.02d))));
// Height copies the width just computed (44 for width 320), making the image square.
views.get("imgadd").vw.setHeight(views.get("imgadd").vw.getWidth());
// Sits a margin of 2% of the width above scrloffer's bottom: 28 + 452 - 6.4 - 44 truncates to 429.
views.get("imgadd").vw.setTop((int)(0.0d + views.get("scrloffer").vw.getTop() + views.get("scrloffer").vw.getHeight() - ((0.0d + width *0.02d)) - (views.get("imgadd").vw.getHeight())));
views.get("label1").vw.setLeft((int)(0.0d + width *0.32d));
views.get("label1").vw.setWidth((int)(0.0d + width * 0.68d - ((0.0d + width*0.32d))));
views.get("label1").vw.setTop(views.get("plntop").vw.getTop());
views.get("label1").vw.setHeight((int)(0.0d + views.get("plntop").vw.getTop() + views.get("plntop").vw.getHeight() - (views.get("plntop").vw.getTop())));
;}

public static void LS_general (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
;}

}
