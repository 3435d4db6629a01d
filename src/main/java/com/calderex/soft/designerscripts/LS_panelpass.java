/*
 * Lays out a centred panel holding three rows, each a label on the right and a text field on the
 * left, with a button centred below them. LS_general only sets a 0.3 scale rate and calls
 * LayoutBuilder.scaleAll. In the explicit layout, label1 and txtoldpass fix the sizes and edges
 * that the later rows copy. The panel and button are centred by setting their size first and then
 * recomputing left or top from it.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_panelpass{

public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lvs, 
                            java.util.Map otherInformation, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
                            int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
views.get("pnlpass").vw.setLeft((int)(((width))*0.06d));
views.get("pnlpass").vw.setWidth((int)((((width))*0.94d) - (((width))*0.06d)));
views.get("pnlpass").vw.setTop((int)(0d));
views.get("pnlpass").vw.setHeight((int)((((height))*0.57d) - (0d)));
// This replaces the first top and left. With height 480 the panel is 273 tall, so top becomes
// 240-273/2=104 using int division, and left becomes 160-281/2=20. Width and height must be set
// before these two lines.
views.get("pnlpass").vw.setTop((int)(((height))*0.5d-(views.get("pnlpass").vw.getHeight()/2)));
views.get("pnlpass").vw.setLeft((int)(((width))*0.5d-(views.get("pnlpass").vw.getWidth()/2)));
views.get("label1").vw.setLeft((int)(((width))*0.6d));
views.get("label1").vw.setWidth((int)((((width))*0.84d) - (((width))*0.6d)));
views.get("label1").vw.setTop((int)(((height))*0.05d));
views.get("label1").vw.setHeight((int)((((height))*0.14d) - (((height))*0.05d)));
views.get("txtoldpass").vw.setLeft((int)(((width))*0.03d));
// The field runs from 3% of the width to 3% short of label1's left: 192-9.6-9.6=172.8 → 172.
views.get("txtoldpass").vw.setWidth((int)((views.get("label1").vw.getLeft())-((width))*0.03d - (((width))*0.03d)));
views.get("txtoldpass").vw.setHeight((int)(views.get("label1").vw.getHeight()));
views.get("txtoldpass").vw.setTop((int)(views.get("label1").vw.getTop()));
// Size is set before left because left is computed from label2's own width to line up its right
// edge with label1's: 192+76-76=192. Top is 5% of the height below label1: 24+43+24=91.
views.get("label2").vw.setHeight((int)(views.get("label1").vw.getHeight()));
views.get("label2").vw.setWidth((int)(views.get("label1").vw.getWidth()));
views.get("label2").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+(((height))*0.05d)));
views.get("label2").vw.setLeft((int)(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()) - (views.get("label2").vw.getWidth()));
views.get("txtnewpass").vw.setHeight((int)(views.get("txtoldpass").vw.getHeight()));
views.get("txtnewpass").vw.setWidth((int)(views.get("txtoldpass").vw.getWidth()));
views.get("txtnewpass").vw.setTop((int)(views.get("label2").vw.getTop()));
// Text fields follow the same pattern, with their right edge matched to txtoldpass's, so with
// equal widths the left stays at 9.
views.get("txtnewpass").vw.setLeft((int)(views.get("txtoldpass").vw.getLeft()+views.get("txtoldpass").vw.getWidth()) - (views.get("txtnewpass").vw.getWidth()));
views.get("label3").vw.setHeight((int)(views.get("label1").vw.getHeight()));
views.get("label3").vw.setWidth((int)(views.get("label1").vw.getWidth()));
// Uses a 2% gap instead of 5%: 91+43+9.6=143.6 → 143.
views.get("label3").vw.setTop((int)((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+((height))*0.02d));
views.get("label3").vw.setLeft((int)(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()) - (views.get("label3").vw.getWidth()));
views.get("txtrenewpass").vw.setHeight((int)(views.get("txtoldpass").vw.getHeight()));
views.get("txtrenewpass").vw.setWidth((int)(views.get("txtoldpass").vw.getWidth()));
views.get("txtrenewpass").vw.setTop((int)(views.get("label3").vw.getTop()));
views.get("txtrenewpass").vw.setLeft((int)(views.get("txtoldpass").vw.getLeft()+views.get("txtoldpass").vw.getWidth()) - (views.get("txtrenewpass").vw.getWidth()));
views.get("btnsabt").vw.setLeft((int)(((width))*0.18d));
views.get("btnsabt").vw.setWidth((int)((((width))*0.62d) - (((width))*0.18d)));
views.get("btnsabt").vw.setHeight((int)(views.get("label1").vw.getHeight()));
// Sits 4% of the height below label3: 143+43+19.2 → 205.
views.get("btnsabt").vw.setTop((int)((views.get("label3").vw.getTop()+views.get("label3").vw.getHeight())+((height))*0.04d));
// Replaces the earlier left and centres the button on half of pnlpass's width, not the screen's:
// 281/2d-140/2=70.5 → 70.
views.get("btnsabt").vw.setLeft((int)(views.get("pnlpass").vw.getWidth()/2d-(views.get("btnsabt").vw.getWidth()/2)));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lvs, 
                            java.util.Map otherInformation, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
                            int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
