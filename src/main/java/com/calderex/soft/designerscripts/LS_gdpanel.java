/*
 * Lays out a row panel 12% of the screen height tall, spanning 2% to 98% of the width, with two
 * labels side by side that fill its height. lblname_gdpanel spans 50% to 94% of the width.
 * lblclassname_gdpanel first gets a zero width at the same left, then is resized to
 * lblname_gdpanel's width and moved to end 2% of the width before it. LS_general only scales all
 * views.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_gdpanel{
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	width, int 	height, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("gdpanel").vw.setLeft((int)((width*0.0)+width*0.02));
views.get("gdpanel").vw.setWidth((int)((width*0.98)-(width*0.02)));
views.get("gdpanel").vw.setTop((int)((height*0.0)+height*0.0));
views.get("gdpanel").vw.setHeight((int)((height*0.12)-(height*0.0)-(height*0.0)+height*0.0));
views.get("lblname_gdpanel").vw.setLeft((int)((width*0.0)+width*0.5));
views.get("lblname_gdpanel").vw.setWidth((int)((width*0.94)-(width*0.5)));
views.get("lblname_gdpanel").vw.setTop((int)((height*0.0)+height*0.0));
// The panel's top is 0, so this height equals the panel's height, 12% of the screen height.
views.get("lblname_gdpanel").vw.setHeight((int)((views.get("gdpanel").vw.getTop()+views.get("gdpanel").vw.getHeight())-((height*0.0)+height*0.0)));
views.get("lblclassname_gdpanel").vw.setLeft((int)(0+width*0.5));
views.get("lblclassname_gdpanel").vw.setWidth((int)((views.get("lblname_gdpanel").vw.getLeft())-width*0.5));
views.get("lblclassname_gdpanel").vw.setTop((int)(views.get("lblname_gdpanel").vw.getTop()));
views.get("lblclassname_gdpanel").vw.setHeight((int)((views.get("lblname_gdpanel").vw.getTop()+views.get("lblname_gdpanel").vw.getHeight())-(views.get("lblname_gdpanel").vw.getTop())));
// At width 320, lblname_gdpanel has left 160 and width 140 (300.8 − 160, truncated).
// lblclassname_gdpanel therefore gets width 140 and left 160 − 6.4 − 140 = 13.6, truncated to 13.
views.get("lblclassname_gdpanel").vw.setWidth((int)(0+views.get("lblname_gdpanel").vw.getWidth()));
views.get("lblclassname_gdpanel").vw.setLeft((int)((views.get("lblname_gdpanel").vw.getLeft())-width*0.02-views.get("lblclassname_gdpanel").vw.getWidth()));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	userWidth, int 	userHeight, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
