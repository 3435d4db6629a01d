/*
 * Places two labels side by side inside a top panel 18% of the layout height tall, with the date
 * on the left half and the grade on the right, separated by 2% margins. The explicit placements
 * run after scaleAll, so they override whatever it set for these views.
 */
package com.calderex.soft.designerscripts;

public class LS_laygrade{

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lil, java.util.Map variant, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//Sizes and positions are fractions of the layout width and height.
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setWidth((int)((width*1.0)-0.0));
views.get("panel1").vw.setTop(0);
views.get("panel1").vw.setHeight((int)((height*0.18)-0.0));
views.get("lblgrade").vw.setLeft((int)((width*0.51)));
views.get("lblgrade").vw.setWidth((int)((width*0.98)-(width*0.51)));
views.get("lblgrade").vw.setTop((int)((height*0.02)));
// The height spans from 2% below the panel top to 2% above its bottom; at height 480,
// 86-9.6-9.6=66.8, giving 66.
views.get("lblgrade").vw.setHeight((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())-height*0.02-(height*0.02)));
views.get("lbldate").vw.setLeft((int)((width*0.02)));
views.get("lbldate").vw.setWidth((int)((width*0.49)-(width*0.02)));
views.get("lbldate").vw.setTop((int)((height*0.02)));
views.get("lbldate").vw.setHeight((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())-height*0.02-(height*0.02)));

}
}
