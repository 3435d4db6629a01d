/*
 * Sets the bounds of four named views in a news panel. LS_320x480_1 derives each left, top, width
 * and height from the width and height arguments or from bounds already set on other views, so its
 * statements must keep their order. LS_general instead scales the whole views map at rate 0.3. A
 * name missing from the map makes get return null, and the .vw access then throws
 * NullPointerException.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_newspanel{

public static void LS_320x480_1 (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// For width 320 and height 480 the panel gets left 19, width 281 and height 81, since each (int)
// cast truncates.
views.get("pnl_newspanel").vw.setLeft((int)(0.0d + width *0.06d));
views.get("pnl_newspanel").vw.setWidth((int)(0.0d + width * 0.94d - ((0.0d + width*0.06d))));
views.get("pnl_newspanel").vw.setTop((int)(0.0d + height *0));
views.get("pnl_newspanel").vw.setHeight((int)(0.0d + height *0.17d - ((int)(0.0d + height*0))));
// Vertical bounds follow the panel's height (top 1, height 26 for a panel 81 tall), while the
// horizontal ones use the width argument.
views.get("lbl_newspanel").vw.setTop((int)(0.0d + views.get("pnl_newspanel").vw.getHeight() * 0.02d));
views.get("lbl_newspanel").vw.setHeight((int)(0.0d + views.get("pnl_newspanel").vw.getHeight() * 0.35d - ((0.0d + views.get("pnl_newspanel").vw.getHeight() * 0.02d))));
views.get("lbl_newspanel").vw.setLeft((int)(0.0d + width *0.01d));
views.get("lbl_newspanel").vw.setWidth((int)(0.0d + width * 0.86d - ((0.0d + width*0.01d))));
views.get("lbl2_newspanel").vw.setLeft(views.get("lbl_newspanel").vw.getLeft());
views.get("lbl2_newspanel").vw.setWidth((int)(0.0d + views.get("lbl_newspanel").vw.getWidth() / (double)3 - (views.get("lbl_newspanel").vw.getLeft())));
views.get("lbl2_newspanel").vw.setHeight((int)(0.0d + views.get("pnl_newspanel").vw.getHeight() * 0.23d));
// Bottom-aligns with the panel: 0 + 81 - 18 gives top 63.
views.get("lbl2_newspanel").vw.setTop((int)(0.0d + views.get("pnl_newspanel").vw.getTop() + views.get("pnl_newspanel").vw.getHeight() - (views.get("lbl2_newspanel").vw.getHeight())));
views.get("lblsubtitle").vw.setLeft(views.get("lbl_newspanel").vw.getLeft());
views.get("lblsubtitle").vw.setWidth((int)(0.0d + views.get("lbl_newspanel").vw.getLeft() + views.get("lbl_newspanel").vw.getWidth() - (views.get("lbl_newspanel").vw.getLeft())));
views.get("lblsubtitle").vw.setTop((int)(0.0d + views.get("lbl_newspanel").vw.getTop() + views.get("lbl_newspanel").vw.getHeight()));
// Fills the gap from the label's bottom (27) to lbl2's top (63), so lbl2 must be placed first.
views.get("lblsubtitle").vw.setHeight((int)(0.0d + views.get("lbl2_newspanel").vw.getTop() - (views.get("lbl_newspanel").vw.getTop() + views.get("lbl_newspanel").vw.getHeight())));
;}

public static void LS_general (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
;}

}
