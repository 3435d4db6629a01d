/*
 * Lays out a student page. LS_320x480_1 stretches scr1_studentpage over the full width and height,
 * and LS_general only sets the scale rate and runs scaleAll over every view.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_studentpage {

/**
 * At 320x480, scr1_studentpage gets left 0, top 0, width 320 and height 480; this is the only view
 * the method touches.
 */
public static void LS_320x480_1(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.3d));
//scr1_studentpage.Left = 0
Views.get("scr1_studentpage").vw.setLeft((int)(0));
//scr1_studentpage.Width = 100%x-0%x
Views.get("scr1_studentpage").vw.setWidth((int)((width)*(1)-(0)));
//scr1_studentpage.Top = 0
Views.get("scr1_studentpage").vw.setTop((int)(0));
//scr1_studentpage.Height = 100%y-0%y
Views.get("scr1_studentpage").vw.setHeight((int)((height)*(1)-(0)));
}
public static void LS_general(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
// The rate is set before the scaleAll pass that follows.
LayoutBuilder.setScaleRate((double) (0.3d));
LayoutBuilder.scaleAll((Map)(Views));
}
}
