/*
 * Lays out one screen by scaling every view at rate 0.3 and then stacking a full-size panel, an
 * image, a label and a button in a column, each sized from Width and Height or from the bounds of
 * the view above it. The later views read getLeft, getWidth, getTop and getHeight of earlier ones,
 * so the statements must keep their order.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_checkinternet{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
// The rate is set before scaleAll, which runs on the next line.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlcheckinternet").vw.setLeft((int)((0)));
views.get("pnlcheckinternet").vw.setWidth((int)((1.0 * Width - (0.0))));
views.get("pnlcheckinternet").vw.setTop((int)((0)));
views.get("pnlcheckinternet").vw.setHeight((int)((1.0 * Height - (0.0))));
// At 320x480 the image gets left (int)102.4=102, width (int)115.2=115, height 115 and top
// (int)115.2=115.
views.get("imageview1").vw.setLeft((int)((0.32 * Width)));
views.get("imageview1").vw.setWidth((int)((0.68 * Width - (0.32 * Width))));
//keep the image square
views.get("imageview1").vw.setHeight(views.get("imageview1").vw.getWidth());
views.get("imageview1").vw.setTop((int)((0.24 * Height)));
// label1 reaches 0.02*Width past each side of the image: left (int)(102-6.4)=95, width
// (int)(223.4-95.6)=127.
views.get("label1").vw.setLeft((int)((views.get("imageview1").vw.getLeft() - 0.02 * Width)));
views.get("label1").vw.setWidth((int)((views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth() + 0.02 * Width - (views.get("imageview1").vw.getLeft() - 0.02 * Width))));
views.get("label1").vw.setTop(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight());
// The height is 0.08*Height measured from the image bottom at 230, so (int)38.4=38.
views.get("label1").vw.setHeight((int)((views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + 0.08 * Height - (views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()))));
// btncheck copies label1's left, width and height, and its top adds a 0.08*Height gap:
// (int)(230+38+38.4)=306.
views.get("btncheck").vw.setHeight(views.get("label1").vw.getHeight());
views.get("btncheck").vw.setLeft(views.get("label1").vw.getLeft());
views.get("btncheck").vw.setWidth(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - views.get("label1").vw.getLeft());
views.get("btncheck").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + 0.08 * Height)));
}
}
