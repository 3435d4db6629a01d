/*
 * Lays out a screen in percentage bands of OldWidth and OldHeight. In LS_320x480_1, imageview1
 * covers the whole parent, two labels stack in the upper half, and two buttons share one row near
 * the bottom. LS_general only applies library scaling to every view.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laypayment {

public static void  LS_320x480_1(BA ba,View _viewarg,LayoutValues _lv, Map Props,Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,int OldWidth,int OldHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
views.get("imageview1").vw.setLeft((int)((0d / 100 * OldWidth) - 0d));
views.get("imageview1").vw.setWidth((int)(OldWidth * 1d - 0d));
views.get("imageview1").vw.setTop((int)((0d / 100 * OldHeight) - 0d));
views.get("imageview1").vw.setHeight((int)((1d * OldHeight) - 0d));
views.get("label1").vw.setLeft((int)((5d / 100 * OldWidth) - 0d));
// Each width or height is the right edge minus the left edge, both in percent. label1 spans 5% to
// 95%, so with OldWidth 320 that is 304 - 16 = 288.
views.get("label1").vw.setWidth((int)((95d / 100 * OldWidth) - 5d / 100 * OldWidth));
views.get("label1").vw.setTop((int)((3d / 100 * OldHeight) - 0d));
views.get("label1").vw.setHeight((int)((15d / 100 * OldHeight) - 3d / 100 * OldHeight));
views.get("label2").vw.setLeft((int)((5d / 100 * OldWidth) - 0d));
views.get("label2").vw.setWidth((int)((95d / 100 * OldWidth) - 5d / 100 * OldWidth));
views.get("label2").vw.setTop((int)((20d / 100 * OldHeight) - 0d));
views.get("label2").vw.setHeight((int)((50d / 100 * OldHeight) - 20d / 100 * OldHeight));
// Both buttons use the 70% to 80% band, so at OldHeight 480 the top is 336 and the height 48. A 7%
// gap separates them, since button2 ends at 45% and button1 starts at 52%.
views.get("button2").vw.setLeft((int)((12d / 100 * OldWidth) - 0d));
views.get("button2").vw.setWidth((int)((45d / 100 * OldWidth) - 12d / 100 * OldWidth));
views.get("button2").vw.setTop((int)((70d / 100 * OldHeight) - 0d));
views.get("button2").vw.setHeight((int)((80d / 100 * OldHeight) - 70d / 100 * OldHeight));
views.get("button1").vw.setLeft((int)((52d / 100 * OldWidth) - 0d));
views.get("button1").vw.setWidth((int)((88d / 100 * OldWidth) - 52d / 100 * OldWidth));
views.get("button1").vw.setTop((int)((70d / 100 * OldHeight) - 0d));
views.get("button1").vw.setHeight((int)((80d / 100 * OldHeight) - 70d / 100 * OldHeight));
}
public static void  LS_general(BA ba,View _viewarg,LayoutValues _lv, Map Props,Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,int OldWidth,int OldHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}

}
