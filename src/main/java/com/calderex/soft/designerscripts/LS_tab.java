/*
 * Stretches tabhost1 over the whole screen in LS_320x480_1, and in LS_general sets the scale rate
 * and runs scaleAll over every view.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tab {

/**
 * At 320x480, tabhost1 gets left 0, top 0, width 320 and height 480, because width*1-0 and
 * height*1-0 keep the screen size unchanged.
 */
public static void LS_320x480_1(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.3d));
//tabhost1.Left = 0
Views.get("tabhost1").vw.setLeft((int)(0));
//tabhost1.Width = 100%x-0%x
Views.get("tabhost1").vw.setWidth((int)((width)*(1)-(0)));
//tabhost1.Top = 0
Views.get("tabhost1").vw.setTop((int)(0));
//tabhost1.Height = 100%y-0%y
Views.get("tabhost1").vw.setHeight((int)((height)*(1)-(0)));
}
public static void LS_general(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
// The rate is set before the scaleAll call on the next line.
LayoutBuilder.setScaleRate((double) (0.3d));
LayoutBuilder.scaleAll((Map)(Views));
}
}
