/*
 * Lays out a screen with a full-size panel, a header strip, and a top section holding a date label
 * and button and a cause label and spinner. Below that section come a scroll view and a square
 * image near the bottom. LS_general only scales all views at rate 0.3. LS_320x480_1 places each
 * view from Width and Height or from the bounds of views set earlier in it, so the statements must
 * keep their order.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_dc{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnldc").vw.setLeft((int)((0)));
views.get("pnldc").vw.setWidth((int)((1.0 * Width - (0.0))));
views.get("pnldc").vw.setTop((int)((0)));
views.get("pnldc").vw.setHeight((int)((1.0 * Height - (0.0))));
views.get("label1").vw.setLeft((int)((0)));
views.get("label1").vw.setWidth((int)((1.0 * Width - (0.0))));
views.get("label1").vw.setTop((int)((0)));
views.get("label1").vw.setHeight((int)((0.09 * Height - (0.0))));
// label2 covers the left 10% of label1's area, with the same top and height: 32 by 43 at 320x480.
views.get("label2").vw.setLeft((int)((0)));
views.get("label2").vw.setWidth((int)((0.1 * Width - (0.0))));
views.get("label2").vw.setTop((int)((0)));
views.get("label2").vw.setHeight((int)((0.09 * Height - (0.0))));
views.get("topdc").vw.setLeft((int)((0)));
views.get("topdc").vw.setWidth((int)((1.0 * Width - (0.0))));
// topdc starts at label1's bottom, and its height is measured to 0.24*Height, so its bottom sits
// at that fraction: (int)(115.2-43)=72.
views.get("topdc").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight());
views.get("topdc").vw.setHeight((int)((0.24 * Height - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()))));
// At 320x480 lbldcdate gets left (int)6.4=6, width about 128, top (int)4.8=4 and height
// (int)33.6=33. These tops come from Height alone, not from topdc's position.
views.get("lbldcdate").vw.setLeft((int)((0.02 * Width)));
views.get("lbldcdate").vw.setWidth((int)((0.42 * Width - (0.02 * Width))));
views.get("lbldcdate").vw.setTop((int)((0.01 * Height)));
views.get("lbldcdate").vw.setHeight((int)((0.08 * Height - (0.01 * Height))));
//btndate mirrors lbldcdate on the right side
views.get("btndate").vw.setHeight(views.get("lbldcdate").vw.getHeight());
views.get("btndate").vw.setWidth(views.get("lbldcdate").vw.getWidth());
// The left is Width minus lbldcdate's left minus the width, so both margins match: 320-6-128=186
// if the width truncates to 128.
views.get("btndate").vw.setLeft((int)((1.0 * Width - views.get("lbldcdate").vw.getLeft() - views.get("btndate").vw.getWidth())));
views.get("btndate").vw.setTop(views.get("lbldcdate").vw.getTop());
views.get("lblcause").vw.setHeight(views.get("lbldcdate").vw.getHeight());
views.get("lblcause").vw.setWidth(views.get("lbldcdate").vw.getWidth());
views.get("lblcause").vw.setLeft(views.get("lbldcdate").vw.getLeft());
// lblcause sits one row down with a 0.01*Height gap: (int)(4+33+4.8)=41.
views.get("lblcause").vw.setTop((int)((views.get("lbldcdate").vw.getTop() + views.get("lbldcdate").vw.getHeight() + 0.01 * Height)));
views.get("spndc").vw.setHeight(views.get("lbldcdate").vw.getHeight());
views.get("spndc").vw.setWidth(views.get("lbldcdate").vw.getWidth());
// spndc's right edge is aligned to btndate's right edge. With equal widths its left equals
// btndate's left.
views.get("spndc").vw.setLeft(views.get("btndate").vw.getLeft() + views.get("btndate").vw.getWidth() - views.get("spndc").vw.getWidth());
views.get("spndc").vw.setTop(views.get("lblcause").vw.getTop());
//scroll view fills the rest of the panel below topdc
views.get("scrldc").vw.setLeft(views.get("pnldc").vw.getLeft());
// scrldc spans pnldc's width, with top 43+72=115 and height 0+480-115=365 at 320x480.
views.get("scrldc").vw.setWidth(views.get("pnldc").vw.getLeft() + views.get("pnldc").vw.getWidth() - views.get("pnldc").vw.getLeft());
views.get("scrldc").vw.setTop(views.get("topdc").vw.getTop() + views.get("topdc").vw.getHeight());
views.get("scrldc").vw.setHeight(views.get("pnldc").vw.getTop() + views.get("pnldc").vw.getHeight() - (views.get("topdc").vw.getTop() + views.get("topdc").vw.getHeight()));
// imgadd is square with its bottom at 0.98*Height: width (int)44.8=44 and top (int)(470.4-44)=426.
views.get("imgadd").vw.setLeft((int)((0.02 * Width)));
views.get("imgadd").vw.setWidth((int)((0.16 * Width - (0.02 * Width))));
views.get("imgadd").vw.setHeight(views.get("imgadd").vw.getWidth());
views.get("imgadd").vw.setTop((int)((Height * 0.98 - views.get("imgadd").vw.getHeight())));
}
}
