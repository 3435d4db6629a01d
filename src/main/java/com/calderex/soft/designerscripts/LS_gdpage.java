/*
 * Lays out a full-screen page in bands that run downward. A title label spans the top 6% of the
 * height. Below it spnclass sits on the right side, then label2 and label3 sit side by side, and
 * scrl1_gdpage fills the space down to the bottom. Each band's top is read from the bottom of the
 * band above, so the statements must run in order. label3 is sized twice, and only its final
 * placement to the left of label2 stands.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_gdpage{
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	width, int 	height, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The zero terms cancel, so the panel covers exactly 0, 0, width, height.
views.get("pnlgdpage").vw.setLeft((int)((width*0.0)+width*0.0));
views.get("pnlgdpage").vw.setWidth((int)((width*1.0)-(width*0.0)-(width*0.0)-(width*0.0)+width*0.0));
views.get("pnlgdpage").vw.setTop((int)((height*0.0)+height*0.0));
views.get("pnlgdpage").vw.setHeight((int)((height*1.0)-(height*0.0)-(height*0.0)+height*0.0));
views.get("label1").vw.setLeft((int)((views.get("pnlgdpage").vw.getLeft())+width*0.02));
// label1 is inset 2% of the width on each side; at width 320, left is 6 and width is 320 − 6.4 −
// 6.4 = 307.
views.get("label1").vw.setWidth((int)((views.get("pnlgdpage").vw.getLeft()+views.get("pnlgdpage").vw.getWidth())-(width*0.0)-(width*0.02)-((views.get("pnlgdpage").vw.getLeft())+width*0.02)));
views.get("label1").vw.setTop((int)(0));
views.get("label1").vw.setHeight((int)((height*0.06)-(height*0.0)));
views.get("spnclass").vw.setLeft((int)((width*0.0)+width*0.4));
views.get("spnclass").vw.setWidth((int)((width*0.98)-(width*0.4)));
views.get("spnclass").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
// Adding label1's height to its bottom and then subtracting that bottom leaves label1's height; at
// height 480 this makes spnclass 28 tall at top 28.
views.get("spnclass").vw.setHeight((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+views.get("label1").vw.getHeight())-((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()))));
// label2 spans 50% to 98% of the width and sits one label1 height below spnclass; at 320x480 this
// gives left 160, width 153 and top 56.
views.get("label2").vw.setLeft((int)((width*0.0)+width*0.5));
views.get("label2").vw.setWidth((int)((width*0.98)-(width*0.5)));
views.get("label2").vw.setTop((int)((views.get("spnclass").vw.getTop()+views.get("spnclass").vw.getHeight())));
views.get("label2").vw.setHeight((int)((views.get("spnclass").vw.getTop()+views.get("spnclass").vw.getHeight()+views.get("label1").vw.getHeight())-((views.get("spnclass").vw.getTop()+views.get("spnclass").vw.getHeight()))));
views.get("label3").vw.setLeft((int)(0+width*0.5));
// This first width is label2's left minus half the width, which is 0 while label2 starts at 50%;
// the last two statements replace it.
views.get("label3").vw.setWidth((int)((views.get("label2").vw.getLeft())-width*0.5));
views.get("label3").vw.setTop((int)(views.get("label2").vw.getTop()));
views.get("label3").vw.setHeight((int)((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())-(views.get("label2").vw.getTop())));
views.get("scrl1_gdpage").vw.setLeft((int)(0+views.get("pnlgdpage").vw.getLeft()));
views.get("scrl1_gdpage").vw.setWidth((int)(views.get("pnlgdpage").vw.getLeft()+views.get("pnlgdpage").vw.getWidth()-views.get("pnlgdpage").vw.getLeft()));
// The scroll view takes the rest of the screen from label2's bottom; at height 480 its top is 84
// and its height is 396.
views.get("scrl1_gdpage").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
views.get("scrl1_gdpage").vw.setHeight((int)(height*1.0-(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())));
// label3 takes label2's width and is moved to end where label2 begins; at width 320 that is width
// 153 and left 160 − 153 = 7.
views.get("label3").vw.setWidth((int)(0+views.get("label2").vw.getWidth()));
views.get("label3").vw.setLeft((int)((views.get("label2").vw.getLeft())-views.get("label3").vw.getWidth()));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	userWidth, int 	userHeight, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
