/*
 * Lays out a chat page header: a full-width bar 16% of the height tall, a square view at its right
 * end, and two stacked labels to its left. LS_320x480_1 builds each bound from ones already set,
 * so reordering its lines changes the result. LS_general scales the whole views map at rate 0.3. A
 * missing name throws NullPointerException at .vw.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_panelchatpage{

public static void LS_320x480_1 (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
views.get("pnl1_chatpage").vw.setLeft((int)(0.0d + width *0));
views.get("pnl1_chatpage").vw.setWidth((int)(0.0d + width * 1d - ((int)(0.0d + width*0))));
views.get("pnl1_chatpage").vw.setTop((int)(0.0d + height *0));
views.get("pnl1_chatpage").vw.setHeight((int)(0.0d + height *0.16d - ((int)(0.0d + height*0))));
views.get("pnl2_chatpage").vw.setTop(views.get("pnl1_chatpage").vw.getTop());
views.get("pnl2_chatpage").vw.setHeight((int)(0.0d + views.get("pnl1_chatpage").vw.getTop() + views.get("pnl1_chatpage").vw.getHeight() - (views.get("pnl1_chatpage").vw.getTop())));
// Width copies pnl1's height, 76 for height 480, so the heights must be set before this square is
// sized.
views.get("pnl2_chatpage").vw.setWidth(views.get("pnl1_chatpage").vw.getHeight());
// Right-aligns: 0 + 320 - 76 gives left 244.
views.get("pnl2_chatpage").vw.setLeft((int)(0.0d + views.get("pnl1_chatpage").vw.getLeft() + views.get("pnl1_chatpage").vw.getWidth() - (views.get("pnl2_chatpage").vw.getWidth())));
views.get("lbl1_chatpage").vw.setLeft((int)(0.0d + width *0));
// Ends 2% of the width short of pnl2: 244 - 6.4 truncates to 237.
views.get("lbl1_chatpage").vw.setWidth((int)(0.0d + views.get("pnl2_chatpage").vw.getLeft() - ((0.0d + width*0.02d)) - (0d)));
views.get("lbl1_chatpage").vw.setTop((int)(0.0d + height *0));
views.get("lbl1_chatpage").vw.setHeight((int)(0.0d + views.get("pnl2_chatpage").vw.getHeight() / (double)2 - ((int)(0.0d + height *0))));
views.get("lbl2_chatpage").vw.setLeft((int)(0.0d + width *0));
views.get("lbl2_chatpage").vw.setWidth((int)(0.0d + views.get("lbl1_chatpage").vw.getLeft() + views.get("lbl1_chatpage").vw.getWidth() - (0d)));
views.get("lbl2_chatpage").vw.setTop(views.get("lbl1_chatpage").vw.getTop() + views.get("lbl1_chatpage").vw.getHeight());
// Reduces to half of pnl2's height, 38, placing lbl2 directly under lbl1.
views.get("lbl2_chatpage").vw.setHeight((int)(0.0d + views.get("lbl1_chatpage").vw.getTop() + views.get("lbl1_chatpage").vw.getHeight() + (views.get("pnl2_chatpage").vw.getHeight()) / (double)2 - ((views.get("lbl1_chatpage").vw.getTop() + views.get("lbl1_chatpage").vw.getHeight()))));
;}

public static void LS_general (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
;}

}
