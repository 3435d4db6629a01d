/*
 * Positions one layout's views as fractions of OldWidth and OldHeight. LS_320x480_1 places a
 * full-size pnldc, a header strip with label1 across the top and label2 over its left tenth, and
 * scrlmosh filling the rest. LS_general only applies library scaling to every view.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laymosh {

public static void  LS_320x480_1(BA ba,View _viewarg,LayoutValues _lv, Map Props,Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,int OldWidth,int OldHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
views.get("pnldc").vw.setLeft((int)((0d / 100 * OldWidth) - 0d));
views.get("pnldc").vw.setWidth((int)(OldWidth * 1d - 0d));
views.get("pnldc").vw.setTop((int)((0d / 100 * OldHeight) - 0d));
views.get("pnldc").vw.setHeight((int)((1d * OldHeight) - 0d));
views.get("label1").vw.setLeft((int)((0d / 100 * OldWidth) - 0d));
views.get("label1").vw.setWidth((int)(OldWidth * 1d - 0d));
views.get("label1").vw.setTop((int)((0d / 100 * OldHeight) - 0d));
// Each value is computed as a double and truncated by the int cast: with OldHeight 480, 9% is
// 43.2, so the height is stored as 43.
views.get("label1").vw.setHeight((int)((9d / 100 * OldHeight) - 0d));
views.get("label2").vw.setLeft((int)((0d / 100 * OldWidth) - 0d));
views.get("label2").vw.setWidth((int)(OldWidth * 0.1d - 0d));
views.get("label2").vw.setTop((int)((0d / 100 * OldHeight) - 0d));
views.get("label2").vw.setHeight((int)((9d / 100 * OldHeight) - 0d));
// scrlmosh reads pnldc and label1 back, so those two must be set first. Its width reduces to
// pnldc's width and its top to label1's bottom (43). Its height is pnldc's bottom minus that top:
// 480 - 43 = 437.
views.get("scrlmosh").vw.setLeft((int)(views.get("pnldc").vw.getLeft()));
views.get("scrlmosh").vw.setWidth((int)(views.get("pnldc").vw.getLeft()+views.get("pnldc").vw.getWidth() - views.get("pnldc").vw.getLeft()));
views.get("scrlmosh").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
views.get("scrlmosh").vw.setHeight((int)(views.get("pnldc").vw.getTop()+views.get("pnldc").vw.getHeight() - (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
}
public static void  LS_general(BA ba,View _viewarg,LayoutValues _lv, Map Props,Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,int OldWidth,int OldHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}

}
