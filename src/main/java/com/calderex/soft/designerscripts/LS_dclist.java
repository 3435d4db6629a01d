/*
 * Positions the views of a list screen from the width i and height j passed in. LS_320x480_1
 * places each view by fractions of i and j and by edges of views it has already placed. LS_general
 * instead scales every view in the map at a rate of 0.3. Each view is looked up by name in
 * ViewWrappersAndAnchors, so every name used here has to be a key there.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dclist
{

/**
 * Statements run in order, and later ones read edges already written, so label1 must be placed
 * before dclistpanel and listdc. With i=320 and j=480, label1 is 320 by 43 at the top, and
 * dclistpanel starts at y=43 and is 480−43=437 tall.
 */
public static void LS_320x480_1(BA ba, View view, LayoutValues LV, Map NewChildren, Map<String, LayoutBuilder.ViewWrapperAndAnchor> ViewWrappersAndAnchors, int i, int j, float f)
    throws Exception
{
        LayoutBuilder.setScaleRate(0.3d);
        ViewWrappersAndAnchors.get("label1").vw.setLeft(0);
        ViewWrappersAndAnchors.get("label1").vw.setWidth((int)(1.0D * i - 0.0));
        ViewWrappersAndAnchors.get("label1").vw.setTop(0);
        ViewWrappersAndAnchors.get("label1").vw.setHeight((int)(0.09D * j - 0.0));
        ViewWrappersAndAnchors.get("dclistpanel").vw.setLeft(0);
        ViewWrappersAndAnchors.get("dclistpanel").vw.setWidth((int)(1.0D * i - 0.0));
        ViewWrappersAndAnchors.get("dclistpanel").vw.setTop(ViewWrappersAndAnchors.get("label1").vw.getTop() + ViewWrappersAndAnchors.get("label1").vw.getHeight());
        ViewWrappersAndAnchors.get("dclistpanel").vw.setHeight((int)(1.0D * j - (ViewWrappersAndAnchors.get("label1").vw.getTop() + ViewWrappersAndAnchors.get("label1").vw.getHeight())));
        // listdc spans 45% to 98% of i: left 144, width 313.6−144=169.6, truncated to 169.
        ViewWrappersAndAnchors.get("listdc").vw.setLeft((int)(0.45D * i));
        ViewWrappersAndAnchors.get("listdc").vw.setWidth((int)(0.98D * i - 0.45D * i));
        // Starts 0.02*j above dclistpanel's top, over label1's bottom: 43−9.6=33.4 gives 33, and
        // the height 437−33.4 gives 403.
        ViewWrappersAndAnchors.get("listdc").vw.setTop((int)((ViewWrappersAndAnchors.get("label1").vw.getTop() + ViewWrappersAndAnchors.get("label1").vw.getHeight()) - 0.02D * j));
        ViewWrappersAndAnchors.get("listdc").vw.setHeight((int)(ViewWrappersAndAnchors.get("dclistpanel").vw.getHeight() - ((ViewWrappersAndAnchors.get("label1").vw.getTop() + ViewWrappersAndAnchors.get("label1").vw.getHeight()) - 0.02D * j)));
        ViewWrappersAndAnchors.get("label2").vw.setLeft((int)(0.01D * i));
        ViewWrappersAndAnchors.get("label2").vw.setWidth((int)(0.99D * i - 0.01D * i));
        ViewWrappersAndAnchors.get("label2").vw.setTop(0);
        ViewWrappersAndAnchors.get("label2").vw.setHeight((int)(0.06D * j - 0.0));
}

public static void LS_general(BA ba, View view, LayoutValues LV, Map NewChildren, Map<String, LayoutBuilder.ViewWrapperAndAnchor> ViewWrappersAndAnchors, int i, int j, float f)
    throws Exception
{
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(ViewWrappersAndAnchors);
}
}
