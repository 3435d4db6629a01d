/*
 * Lays out a form from the width i and height j passed in. LS_320x480_1 fills the area with panel1
 * and puts a header strip and the pnleditgrade area under it. Inside that area it builds rows
 * downward: label1, txtgrade and lblstatus; then label2; then the tall txtnazar; then label4 with
 * lbldate; then btnupdate with btndel. Each row's top comes from the bottom of the row above plus
 * a 0.04*j gap, so the statements must keep their order. Two frame panels are placed last around
 * txtnazar and txtgrade. LS_general instead scales every view in the map at a rate of 0.3.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_editgradepanel
{

public static void LS_320x480_1(BA ba, View view, LayoutValues LV, Map NewChildren, Map<String, LayoutBuilder.ViewWrapperAndAnchor> ViewWrappersAndAnchors, int i, int j, float f)
    throws Exception
{
        LayoutBuilder.setScaleRate(0.3d);
        // panel1 covers the full i by j area. The header and pnleditgrade copy its left edge and
        // width, so with i=320 both are 320 wide from x=0.
        ViewWrappersAndAnchors.get("panel1").vw.setLeft(0);
        ViewWrappersAndAnchors.get("panel1").vw.setWidth((int)(1.0D * i - 0.0));
        ViewWrappersAndAnchors.get("panel1").vw.setTop(0);
        ViewWrappersAndAnchors.get("panel1").vw.setHeight((int)(1.0D * j - 0.0));
        ViewWrappersAndAnchors.get("lbl1_editgradetop").vw.setLeft(ViewWrappersAndAnchors.get("panel1").vw.getLeft());
        // Left plus width minus left is just panel1's width.
        ViewWrappersAndAnchors.get("lbl1_editgradetop").vw.setWidth(ViewWrappersAndAnchors.get("panel1").vw.getLeft() + ViewWrappersAndAnchors.get("panel1").vw.getWidth() - ViewWrappersAndAnchors.get("panel1").vw.getLeft());
        ViewWrappersAndAnchors.get("lbl1_editgradetop").vw.setHeight((int)(0.09D * j));
        ViewWrappersAndAnchors.get("lbl1_editgradetop").vw.setTop(ViewWrappersAndAnchors.get("panel1").vw.getTop());
        ViewWrappersAndAnchors.get("pnleditgrade").vw.setLeft(ViewWrappersAndAnchors.get("panel1").vw.getLeft());
        ViewWrappersAndAnchors.get("pnleditgrade").vw.setWidth(ViewWrappersAndAnchors.get("panel1").vw.getLeft() + ViewWrappersAndAnchors.get("panel1").vw.getWidth() - ViewWrappersAndAnchors.get("panel1").vw.getLeft());
        // pnleditgrade runs from 14% to 86% of j. With j=480 its top is 67 and its height is
        // 412.8−67.2=345.6, so 345, leaving a 0.05*j gap under the 0.09*j header.
        ViewWrappersAndAnchors.get("pnleditgrade").vw.setTop((int)(0.14D * j));
        ViewWrappersAndAnchors.get("pnleditgrade").vw.setHeight((int)(0.86D * j - 0.14D * j));
        // Width and height come before the left edge, because the left is computed from the width
        // to right-align label1 0.02*i inside pnleditgrade's right edge: 320−6.4−64=249.6, so 249.
        ViewWrappersAndAnchors.get("label1").vw.setWidth((int)(0.2D * i));
        ViewWrappersAndAnchors.get("label1").vw.setHeight((int)(0.06D * j));
        ViewWrappersAndAnchors.get("label1").vw.setLeft((int)((ViewWrappersAndAnchors.get("pnleditgrade").vw.getLeft() + ViewWrappersAndAnchors.get("pnleditgrade").vw.getWidth()) - 0.02D * i - ViewWrappersAndAnchors.get("label1").vw.getWidth()));
        // A fixed 0.02*j that does not depend on pnleditgrade's top.
        ViewWrappersAndAnchors.get("label1").vw.setTop((int)(0.02D * j));
        // txtgrade takes label1's size and sits 0.02*i to its left: 249−6.4−64=178.6, so 178. Its
        // width again has to be set before the left edge that reads it.
        ViewWrappersAndAnchors.get("txtgrade").vw.setWidth(ViewWrappersAndAnchors.get("label1").vw.getWidth());
        ViewWrappersAndAnchors.get("txtgrade").vw.setHeight(ViewWrappersAndAnchors.get("label1").vw.getHeight());
        ViewWrappersAndAnchors.get("txtgrade").vw.setLeft((int)(ViewWrappersAndAnchors.get("label1").vw.getLeft() - 0.02D * i - ViewWrappersAndAnchors.get("txtgrade").vw.getWidth()));
        ViewWrappersAndAnchors.get("txtgrade").vw.setTop(ViewWrappersAndAnchors.get("label1").vw.getTop());
        ViewWrappersAndAnchors.get("lblstatus").vw.setHeight(ViewWrappersAndAnchors.get("label1").vw.getHeight());
        // 2.4 times label1's width, 153 for i=320, so lblstatus, starting at 6, ends at 159, clear
        // of txtgrade at 178.
        ViewWrappersAndAnchors.get("lblstatus").vw.setWidth((int)(2.3999999999999999D * ViewWrappersAndAnchors.get("label1").vw.getWidth()));
        ViewWrappersAndAnchors.get("lblstatus").vw.setTop(ViewWrappersAndAnchors.get("label1").vw.getTop());
        ViewWrappersAndAnchors.get("lblstatus").vw.setLeft((int)(0.02D * i));
        ViewWrappersAndAnchors.get("label2").vw.setLeft((int)(0.02D * i));
        // Reaches from 0.02*i to label1's right edge: 249+64−6.4=306.6, so 306.
        ViewWrappersAndAnchors.get("label2").vw.setWidth((int)((ViewWrappersAndAnchors.get("label1").vw.getLeft() + ViewWrappersAndAnchors.get("label1").vw.getWidth()) - 0.02D * i));
        ViewWrappersAndAnchors.get("label2").vw.setHeight(ViewWrappersAndAnchors.get("label1").vw.getHeight());
        // For j=480 label2's top is 9+28+19.2=56.2, so 56, and the next line gives txtnazar
        // 56+28+19.2, so 103.
        ViewWrappersAndAnchors.get("label2").vw.setTop((int)((ViewWrappersAndAnchors.get("lblstatus").vw.getTop() + ViewWrappersAndAnchors.get("lblstatus").vw.getHeight()) + 0.04D * j));
        ViewWrappersAndAnchors.get("txtnazar").vw.setLeft(ViewWrappersAndAnchors.get("label2").vw.getLeft());
        ViewWrappersAndAnchors.get("txtnazar").vw.setWidth(ViewWrappersAndAnchors.get("label2").vw.getLeft() + ViewWrappersAndAnchors.get("label2").vw.getWidth() - ViewWrappersAndAnchors.get("label2").vw.getLeft());
        ViewWrappersAndAnchors.get("txtnazar").vw.setTop((int)((ViewWrappersAndAnchors.get("label2").vw.getTop() + ViewWrappersAndAnchors.get("label2").vw.getHeight()) + 0.04D * j));
        // One third of pnleditgrade's height, 345/3=115, so txtnazar's height follows the form
        // area, not its own row.
        ViewWrappersAndAnchors.get("txtnazar").vw.setHeight((int)(ViewWrappersAndAnchors.get("pnleditgrade").vw.getHeight() / 3D));
        // label4 spans 51% to 85% of i and lbldate 15% to 49%, each 108 wide for i=320. lbldate
        // copies label4's top and height.
        ViewWrappersAndAnchors.get("label4").vw.setLeft((int)(0.51D * i));
        ViewWrappersAndAnchors.get("label4").vw.setWidth((int)(0.85D * i - 0.51D * i));
        ViewWrappersAndAnchors.get("label4").vw.setHeight(ViewWrappersAndAnchors.get("label1").vw.getHeight());
        ViewWrappersAndAnchors.get("label4").vw.setTop((int)((ViewWrappersAndAnchors.get("txtnazar").vw.getTop() + ViewWrappersAndAnchors.get("txtnazar").vw.getHeight()) + 0.04D * j));
        ViewWrappersAndAnchors.get("lbldate").vw.setLeft((int)(0.14999999999999999D * i));
        ViewWrappersAndAnchors.get("lbldate").vw.setWidth((int)(0.48999999999999999D * i - 0.14999999999999999D * i));
        ViewWrappersAndAnchors.get("lbldate").vw.setTop(ViewWrappersAndAnchors.get("label4").vw.getTop());
        ViewWrappersAndAnchors.get("lbldate").vw.setHeight(ViewWrappersAndAnchors.get("label4").vw.getTop() + ViewWrappersAndAnchors.get("label4").vw.getHeight() - ViewWrappersAndAnchors.get("label4").vw.getTop());
        ViewWrappersAndAnchors.get("btnupdate").vw.setLeft((int)(0.55D * i));
        ViewWrappersAndAnchors.get("btnupdate").vw.setWidth((int)(0.85D * i - 0.55D * i));
        ViewWrappersAndAnchors.get("btnupdate").vw.setTop((int)((ViewWrappersAndAnchors.get("label4").vw.getTop() + ViewWrappersAndAnchors.get("label4").vw.getHeight()) + 0.04D * j));
        // The height is derived from the width (96/2.2=43.6, so 43), so the width must be set
        // first. btndel then copies btnupdate's top and height over the 15% to 45% span.
        ViewWrappersAndAnchors.get("btnupdate").vw.setHeight((int)(ViewWrappersAndAnchors.get("btnupdate").vw.getWidth() / 2.2000000000000002D));
        ViewWrappersAndAnchors.get("btndel").vw.setLeft((int)(0.14999999999999999D * i));
        ViewWrappersAndAnchors.get("btndel").vw.setWidth((int)(0.45D * i - 0.14999999999999999D * i));
        ViewWrappersAndAnchors.get("btndel").vw.setTop(ViewWrappersAndAnchors.get("btnupdate").vw.getTop());
        ViewWrappersAndAnchors.get("btndel").vw.setHeight(ViewWrappersAndAnchors.get("btnupdate").vw.getTop() + ViewWrappersAndAnchors.get("btnupdate").vw.getHeight() - ViewWrappersAndAnchors.get("btnupdate").vw.getTop());
        // Frame around txtnazar, inset by 0.5% of the width on every side.
        ViewWrappersAndAnchors.get("pnl_txtnazar").vw.setLeft((int)(ViewWrappersAndAnchors.get("txtnazar").vw.getLeft() - 0.005D * i));
        ViewWrappersAndAnchors.get("pnl_txtnazar").vw.setWidth((int)((ViewWrappersAndAnchors.get("txtnazar").vw.getLeft() + ViewWrappersAndAnchors.get("txtnazar").vw.getWidth()) + 0.005D * i - (ViewWrappersAndAnchors.get("txtnazar").vw.getLeft() - 0.005D * i)));
        // Top and height use the same 0.005*i as the sides, so the margin is equal in pixels. For
        // i=320 and txtnazar at (6, 103), 306 by 115, the frame is at (4, 101), 309 by 118.
        ViewWrappersAndAnchors.get("pnl_txtnazar").vw.setTop((int)(ViewWrappersAndAnchors.get("txtnazar").vw.getTop() - 0.005D * i));
        ViewWrappersAndAnchors.get("pnl_txtnazar").vw.setHeight((int)((ViewWrappersAndAnchors.get("txtnazar").vw.getTop() + ViewWrappersAndAnchors.get("txtnazar").vw.getHeight()) + 0.005D * i - (ViewWrappersAndAnchors.get("txtnazar").vw.getTop() - 0.005D * i)));
        // pnl_txtgrade gets exactly txtgrade's rectangle with no margin, so it must come after the
        // txtgrade lines it reads.
        ViewWrappersAndAnchors.get("pnl_txtgrade").vw.setLeft(ViewWrappersAndAnchors.get("txtgrade").vw.getLeft());
        ViewWrappersAndAnchors.get("pnl_txtgrade").vw.setWidth(ViewWrappersAndAnchors.get("txtgrade").vw.getLeft() + ViewWrappersAndAnchors.get("txtgrade").vw.getWidth() - ViewWrappersAndAnchors.get("txtgrade").vw.getLeft());
        ViewWrappersAndAnchors.get("pnl_txtgrade").vw.setTop(ViewWrappersAndAnchors.get("txtgrade").vw.getTop());
        ViewWrappersAndAnchors.get("pnl_txtgrade").vw.setHeight(ViewWrappersAndAnchors.get("txtgrade").vw.getTop() + ViewWrappersAndAnchors.get("txtgrade").vw.getHeight() - ViewWrappersAndAnchors.get("txtgrade").vw.getTop());
}

public static void LS_general(BA ba, View view, LayoutValues LV, Map NewChildren, Map<String, LayoutBuilder.ViewWrapperAndAnchor> ViewWrappersAndAnchors, int i, int j, float f)
    throws Exception
{
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(ViewWrappersAndAnchors);
}
}
