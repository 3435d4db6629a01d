/*
 * Lays out a home-page item: an outer panel 24% of the width wide, a square view near its top and
 * a label under that square. LS_320x480_1 derives later bounds from earlier ones, so line order
 * matters. LS_general scales the whole views map at rate 0.3.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_panelforhscv_homepage{

public static void LS_320x480_1 (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
views.get("pnl1_hscvhomepage").vw.setLeft((int)(0.0d + width *0.01d));
views.get("pnl1_hscvhomepage").vw.setWidth((int)(0.0d + width * 0.25d - ((0.0d + width*0.01d))));
views.get("pnl1_hscvhomepage").vw.setTop((int)(0.0d + height *0));
// For width 320 and height 480 this gives left 3, width 76 and height 72.
views.get("pnl1_hscvhomepage").vw.setHeight((int)(0.0d + height *0.15d - ((int)(0.0d + height*0))));
views.get("pnl2_hscvhomepage").vw.setTop((int)(0.0d + views.get("pnl1_hscvhomepage").vw.getHeight() * 0.02d));
views.get("pnl2_hscvhomepage").vw.setHeight((int)(0.0d + views.get("pnl1_hscvhomepage").vw.getHeight() * 0.8d - ((0.0d + views.get("pnl1_hscvhomepage").vw.getHeight() * 0.02d))));
// Square: the width copies the height, 56 for a panel 72 tall.
views.get("pnl2_hscvhomepage").vw.setWidth(views.get("pnl2_hscvhomepage").vw.getHeight());
// Centres on 12% of the width; getWidth()/2 is integer division, so 38.4 - 28 truncates to left
// 10.
views.get("pnl2_hscvhomepage").vw.setLeft((int)(0.0d + width *0.12d - (views.get("pnl2_hscvhomepage").vw.getWidth()) / 2));
views.get("lbl1_scvhomepage").vw.setLeft(views.get("pnl1_hscvhomepage").vw.getLeft());
// Width drops 4% of the panel's width: 76 - 3.04 truncates to 72.
views.get("lbl1_scvhomepage").vw.setWidth((int)(0.0d + views.get("pnl1_hscvhomepage").vw.getLeft() + views.get("pnl1_hscvhomepage").vw.getWidth() - ((views.get("pnl1_hscvhomepage").vw.getWidth())*0.04d) - (views.get("pnl1_hscvhomepage").vw.getLeft())));
views.get("lbl1_scvhomepage").vw.setTop((int)(0.0d + views.get("pnl2_hscvhomepage").vw.getTop() + views.get("pnl2_hscvhomepage").vw.getHeight()));
views.get("lbl1_scvhomepage").vw.setHeight((int)(0.0d + views.get("pnl1_hscvhomepage").vw.getHeight() * 0.15d));
;}

public static void LS_general (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
;}

}
