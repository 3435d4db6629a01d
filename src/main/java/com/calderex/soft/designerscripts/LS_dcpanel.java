/*
 * Lays out a panel holding a date label, a title label, a description label and a row of three
 * buttons, from the width i and height j passed in. LS_320x480_1 chains the views top-down:
 * lbldate fixes the first row, lbltitle fills the rest of it, lbldes sits under both, and the
 * three buttons sit side by side below lbldes. The panel gets a provisional height first and is
 * resized last to wrap the buttons. LS_general instead scales every view in the map at a rate of
 * 0.3.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dcpanel
{

public static void LS_320x480_1(BA ba, View view, LayoutValues LV, Map NewChildren, Map<String, LayoutBuilder.ViewWrapperAndAnchor> ViewWrappersAndAnchors, int i, int j, float f)
    throws Exception
{
        LayoutBuilder.setScaleRate(0.3d);
        // The 0.36*j height set below is provisional: lbldes reads it before the last statement
        // replaces it. Changing it therefore changes lbldes, not the panel's final size.
        ViewWrappersAndAnchors.get("pnldcpanel").vw.setLeft((int)(0.01D * i));
        ViewWrappersAndAnchors.get("pnldcpanel").vw.setWidth((int)(0.99D * i - 0.01D * i));
        ViewWrappersAndAnchors.get("pnldcpanel").vw.setTop(0);
        ViewWrappersAndAnchors.get("pnldcpanel").vw.setHeight((int)(0.36D * j - 0.0));
        // With i=320 and j=480, lbldate sits at (3, 4) and is 102 wide and 38 tall, after
        // truncating 3.2, 4.8, 102.4 and 38.4.
        ViewWrappersAndAnchors.get("lbldate").vw.setLeft((int)(0.01D * i));
        ViewWrappersAndAnchors.get("lbldate").vw.setWidth((int)(0.33D * i - 0.01D * i));
        ViewWrappersAndAnchors.get("lbldate").vw.setTop((int)(0.01D * j));
        ViewWrappersAndAnchors.get("lbldate").vw.setHeight((int)(0.09D * j - 0.01D * j));
        // Starts 0.02*i right of lbldate (3+102+6.4=111.4, so 111) and ends 0.02*i inside the
        // panel's right edge, giving a width of 316−6.4−111.4=198.
        ViewWrappersAndAnchors.get("lbltitle").vw.setLeft((int)((ViewWrappersAndAnchors.get("lbldate").vw.getLeft() + ViewWrappersAndAnchors.get("lbldate").vw.getWidth()) + 0.02D * i));
        ViewWrappersAndAnchors.get("lbltitle").vw.setWidth((int)((ViewWrappersAndAnchors.get("pnldcpanel").vw.getLeft() + ViewWrappersAndAnchors.get("pnldcpanel").vw.getWidth()) - 0.02D * i - ((ViewWrappersAndAnchors.get("lbldate").vw.getLeft() + ViewWrappersAndAnchors.get("lbldate").vw.getWidth()) + 0.02D * i)));
        ViewWrappersAndAnchors.get("lbltitle").vw.setTop(ViewWrappersAndAnchors.get("lbldate").vw.getTop());
        // Top plus height minus top is lbldate's height, so both labels share one row.
        ViewWrappersAndAnchors.get("lbltitle").vw.setHeight(ViewWrappersAndAnchors.get("lbldate").vw.getTop() + ViewWrappersAndAnchors.get("lbldate").vw.getHeight() - ViewWrappersAndAnchors.get("lbldate").vw.getTop());
        ViewWrappersAndAnchors.get("lbldes").vw.setLeft(ViewWrappersAndAnchors.get("lbldate").vw.getLeft());
        // Runs from lbldate's left edge to lbltitle's right edge: 111+198−3=306.
        ViewWrappersAndAnchors.get("lbldes").vw.setWidth(ViewWrappersAndAnchors.get("lbltitle").vw.getLeft() + ViewWrappersAndAnchors.get("lbltitle").vw.getWidth() - ViewWrappersAndAnchors.get("lbldate").vw.getLeft());
        ViewWrappersAndAnchors.get("lbldes").vw.setTop((int)((ViewWrappersAndAnchors.get("lbltitle").vw.getTop() + ViewWrappersAndAnchors.get("lbltitle").vw.getHeight()) + 0.01D * j));
        // Fills from 0.01*j under the title row to 0.15*j above the provisional panel bottom,
        // which leaves that band for the buttons: 172−72−46.8=53.2, so 53.
        ViewWrappersAndAnchors.get("lbldes").vw.setHeight((int)((ViewWrappersAndAnchors.get("pnldcpanel").vw.getTop() + ViewWrappersAndAnchors.get("pnldcpanel").vw.getHeight()) - 0.15D * j - ((ViewWrappersAndAnchors.get("lbltitle").vw.getTop() + ViewWrappersAndAnchors.get("lbltitle").vw.getHeight()) + 0.01D * j)));
        // Buttons are 0.3*i wide with 0.02*i gaps, so for i=320 they start at 6, 108 and 210, each
        // 96 wide.
        ViewWrappersAndAnchors.get("btndelete").vw.setLeft((int)(ViewWrappersAndAnchors.get("lbldate").vw.getLeft() + 0.01D * i));
        ViewWrappersAndAnchors.get("btndelete").vw.setWidth((int)(0.3D * i));
        ViewWrappersAndAnchors.get("btndelete").vw.setHeight((int)(0.07D * j));
        ViewWrappersAndAnchors.get("btndelete").vw.setTop((int)((ViewWrappersAndAnchors.get("lbldes").vw.getTop() + ViewWrappersAndAnchors.get("lbldes").vw.getHeight()) + 0.02D * j));
        // btnedite and btnok copy btndelete's size and top, so btndelete must be fully placed
        // before these lines.
        ViewWrappersAndAnchors.get("btnedite").vw.setLeft((int)((ViewWrappersAndAnchors.get("btndelete").vw.getLeft() + ViewWrappersAndAnchors.get("btndelete").vw.getWidth()) + 0.02D * i));
        ViewWrappersAndAnchors.get("btnedite").vw.setWidth(ViewWrappersAndAnchors.get("btndelete").vw.getWidth());
        ViewWrappersAndAnchors.get("btnedite").vw.setHeight(ViewWrappersAndAnchors.get("btndelete").vw.getHeight());
        ViewWrappersAndAnchors.get("btnedite").vw.setTop(ViewWrappersAndAnchors.get("btndelete").vw.getTop());
        ViewWrappersAndAnchors.get("btnok").vw.setLeft((int)((ViewWrappersAndAnchors.get("btnedite").vw.getLeft() + ViewWrappersAndAnchors.get("btnedite").vw.getWidth()) + 0.02D * i));
        ViewWrappersAndAnchors.get("btnok").vw.setWidth(ViewWrappersAndAnchors.get("btndelete").vw.getWidth());
        ViewWrappersAndAnchors.get("btnok").vw.setHeight(ViewWrappersAndAnchors.get("btndelete").vw.getHeight());
        ViewWrappersAndAnchors.get("btnok").vw.setTop(ViewWrappersAndAnchors.get("btnedite").vw.getTop());
        // Must run last because it reads btndelete's final bottom. It resizes the panel to end
        // 0.02*j below the buttons: 108+33+9.6=150.6, so 150 replaces the first 172.
        ViewWrappersAndAnchors.get("pnldcpanel").vw.setHeight((int)((ViewWrappersAndAnchors.get("btndelete").vw.getTop() + ViewWrappersAndAnchors.get("btndelete").vw.getHeight()) + 0.02D * j));
}

public static void LS_general(BA ba, View view, LayoutValues LV, Map NewChildren, Map<String, LayoutBuilder.ViewWrapperAndAnchor> ViewWrappersAndAnchors, int i, int j, float f)
    throws Exception
{
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(ViewWrappersAndAnchors);
}
}
