/*
 * Lays out a card panel holding a title, a date label under its right half, a status label on the
 * left and a square button, all for a given width and height. LS_general only sets a 0.3 scale
 * rate and calls LayoutBuilder.scaleAll. In the explicit layout, lbltitle and lbldate must be
 * placed before the status label and button that read their bounds.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_paneloffer{

public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lvs, 
                            java.util.Map otherInformation, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
                            int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
views.get("paneloffer").vw.setLeft((int)(((width))*0.01d));
views.get("paneloffer").vw.setWidth((int)((((width))*0.99d) - (((width))*0.01d)));
views.get("paneloffer").vw.setTop((int)(((height))*0.01d));
views.get("paneloffer").vw.setHeight((int)((((height))*0.29d) - (((height))*0.01d)));
views.get("lbltitle").vw.setLeft((int)(((width))*0.3d));
views.get("lbltitle").vw.setWidth((int)((((width))*0.97d) - (((width))*0.3d)));
views.get("lbltitle").vw.setTop((int)(((height))*0.01d));
views.get("lbltitle").vw.setHeight((int)((((height))*0.17d) - (((height))*0.01d)));
// lbldate starts at lbltitle's horizontal midpoint, found with int division: 96+214/2=203. Its
// width runs to lbltitle's right edge: 310-203=107.
views.get("lbldate").vw.setLeft((int)(views.get("lbltitle").vw.getLeft()+views.get("lbltitle").vw.getWidth()/2));
views.get("lbldate").vw.setWidth((int)((views.get("lbltitle").vw.getLeft()+views.get("lbltitle").vw.getWidth())) - ((views.get("lbltitle").vw.getLeft()+views.get("lbltitle").vw.getWidth()/2)));
views.get("lbldate").vw.setTop((int)(((height))*0.19d));
views.get("lbldate").vw.setHeight((int)((((height))*0.27d) - (((height))*0.19d)));
views.get("lblstatus").vw.setLeft((int)(((width))*0.01d));
// Ends 4% of the width short of lbltitle's left: 96-12.8-3.2=80.
views.get("lblstatus").vw.setWidth((int)((views.get("lbltitle").vw.getLeft())-((width))*0.04d - (((width))*0.01d)));
views.get("lblstatus").vw.setHeight((int)(views.get("lbldate").vw.getHeight()));
// Top is paneloffer's top minus 1% of the height. With height 480 that gives 4-4.8=-0.8, which the
// int cast truncates toward zero to 0.
views.get("lblstatus").vw.setTop((int)((views.get("paneloffer").vw.getTop()) - (((height))*0.01d)));
// Width is set first because the height copies it, making the button square at 38 by 38. Top comes
// last because it subtracts the button's height to line up its bottom with lbldate's: 91+38-38=91.
views.get("btnview").vw.setWidth((int)(((width))*0.12d));
views.get("btnview").vw.setHeight((int)(views.get("btnview").vw.getWidth()));
views.get("btnview").vw.setLeft((int)(views.get("lblstatus").vw.getLeft()));
views.get("btnview").vw.setTop((int)(views.get("lbldate").vw.getTop()+views.get("lbldate").vw.getHeight()) - (views.get("btnview").vw.getHeight()));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lvs, 
                            java.util.Map otherInformation, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
                            int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
