/*
 * Stacks a quiz screen vertically. A header label takes the top 9% of the height, and
 * pnlstudentquiz fills the rest. hscroll is a strip 12% of the height tall, and scrl runs from
 * hscroll's bottom down to 94% of the height. Each Top is read from the bounds of the view placed
 * before it, so the statements depend on this order; LS_general only scales every view.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_studentquiz {

/**
 * At 320x480, label1 is 43 high (43.2), so pnlstudentquiz starts at 43 and is 480-43=437 high.
 * hscroll spans 0 to 57 (57.6), and scrl starts at 57 with height 451.2-57=394.2, truncated to
 * 394. Both copy pnlstudentquiz's Left and Width, since Left+Width-Left reduces to Width.
 */
public static void LS_320x480_1(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.3d));
//label1.Left = 0
Views.get("label1").vw.setLeft((int)(0));
//label1.Width = 100%x-0%x
Views.get("label1").vw.setWidth((int)((width)*(1)-(0)));
//label1.Top = 0
Views.get("label1").vw.setTop((int)(0));
//label1.Height = 9%y-0%y
Views.get("label1").vw.setHeight((int)((height)*(0.09d)-(0)));
//pnlstudentquiz.Left = 0
Views.get("pnlstudentquiz").vw.setLeft((int)(0));
//pnlstudentquiz.Width = 100%x
Views.get("pnlstudentquiz").vw.setWidth((int)((width)*(1)+(0)));
//pnlstudentquiz.Top = label1.Top+label1.Height
Views.get("pnlstudentquiz").vw.setTop((int)(Views.get("label1").vw.getTop()+Views.get("label1").vw.getHeight()));
//pnlstudentquiz.Height = 100%y-(label1.Top+label1.Height)
Views.get("pnlstudentquiz").vw.setHeight((int)((height)*(1)-(Views.get("label1").vw.getTop()+Views.get("label1").vw.getHeight())));
//hscroll.Left = pnlstudentquiz.Left
Views.get("hscroll").vw.setLeft(Views.get("pnlstudentquiz").vw.getLeft());
//hscroll.Width = pnlstudentquiz.Left+pnlstudentquiz.Width-pnlstudentquiz.Left
Views.get("hscroll").vw.setWidth((int)((Views.get("pnlstudentquiz").vw.getLeft())+(Views.get("pnlstudentquiz").vw.getWidth())-(Views.get("pnlstudentquiz").vw.getLeft())));
//hscroll.Top = 0
Views.get("hscroll").vw.setTop((int)(0));
//hscroll.Height = 12%y-0%y
Views.get("hscroll").vw.setHeight((int)((height)*(0.12d)-(0)));
//scrl.Left = pnlstudentquiz.Left
Views.get("scrl").vw.setLeft(Views.get("pnlstudentquiz").vw.getLeft());
//scrl.Width = pnlstudentquiz.Left+pnlstudentquiz.Width-pnlstudentquiz.Left
Views.get("scrl").vw.setWidth((int)((Views.get("pnlstudentquiz").vw.getLeft())+(Views.get("pnlstudentquiz").vw.getWidth())-(Views.get("pnlstudentquiz").vw.getLeft())));
//scrl.Top = hscroll.Top+hscroll.Height
Views.get("scrl").vw.setTop((int)(Views.get("hscroll").vw.getTop()+Views.get("hscroll").vw.getHeight()));
//scrl.Height = 94%y-(hscroll.Top+hscroll.Height)
Views.get("scrl").vw.setHeight((int)((height)*(0.94d)-(Views.get("hscroll").vw.getTop()+Views.get("hscroll").vw.getHeight())));
}
public static void LS_general(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
// The rate is set ahead of the scaleAll pass over all entries of Views.
LayoutBuilder.setScaleRate((double) (0.3d));
LayoutBuilder.scaleAll((Map)(Views));
}
}
