/*
 * Builds a full-screen splash layout. It first runs scaleAll on every view and then sets explicit
 * bounds: pnlsplash and img1_splash cover the whole screen, and img2_splash is a 3:2 box whose
 * bottom sits at 90% of the height. img3_splash is a square centred horizontally whose top
 * overlaps the bottom of img2_splash by 2% of the height.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_splash {

/**
 * At 320x480, img2_splash gets height 57 (57.6), width 57*1.5=85.5, truncated to 85, top
 * 432-57=375 and left 160-42=118. img3_splash is 38 square at left 160-19=141 and top
 * 375+57-9.6=422.4, truncated to 422.
 */
public static void LS_general(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.3d));
// scaleAll runs before the bounds below are written, so those explicit values are the last ones
// set on these views.
LayoutBuilder.scaleAll((Map)(Views));
//pnlsplash.Left = 0
Views.get("pnlsplash").vw.setLeft((int)(0));
//pnlsplash.Width = 100%x-0%x
Views.get("pnlsplash").vw.setWidth((int)((width)*(1)-(0)));
//pnlsplash.Top = 0
Views.get("pnlsplash").vw.setTop((int)(0));
//pnlsplash.Height = 100%y-0%y
Views.get("pnlsplash").vw.setHeight((int)((height)*(1)-(0)));
//img1_splash.Left = 0
Views.get("img1_splash").vw.setLeft((int)(0));
//img1_splash.Width = 100%x-0%x
Views.get("img1_splash").vw.setWidth((int)((width)*(1)-(0)));
//img1_splash.Top = 0
Views.get("img1_splash").vw.setTop((int)(0));
//img1_splash.Height = 100%y-0%y
Views.get("img1_splash").vw.setHeight((int)((height)*(1)-(0)));
//img2_splash.Height = 12%y
Views.get("img2_splash").vw.setHeight((int)((height)*(0.12d)));
//img2_splash.Width = img2_splash.Height*1.5
Views.get("img2_splash").vw.setWidth((int)(Views.get("img2_splash").vw.getHeight()*1.5));
//img2_splash.Top = 90%y-img2_splash.Height
Views.get("img2_splash").vw.setTop((int)((height)*(0.9d)-Views.get("img2_splash").vw.getHeight()));
//img2_splash.Left = 50%x-img2_splash.Width/2
Views.get("img2_splash").vw.setLeft((int)((width)*(0.5d)-Views.get("img2_splash").vw.getWidth()/2));
//img3_splash.Height = 8%y
Views.get("img3_splash").vw.setHeight((int)((height)*(0.08d)));
//img3_splash.Width = img3_splash.Height
Views.get("img3_splash").vw.setWidth(Views.get("img3_splash").vw.getHeight());
//img3_splash.Left = 50%x-img3_splash.Width/2
Views.get("img3_splash").vw.setLeft((int)((width)*(0.5d)-Views.get("img3_splash").vw.getWidth()/2));
//img3_splash.Top = img2_splash.Top+img2_splash.Height-2%y
Views.get("img3_splash").vw.setTop((int)(Views.get("img2_splash").vw.getTop()+Views.get("img2_splash").vw.getHeight()-(height)*(0.02d)));
}
}
