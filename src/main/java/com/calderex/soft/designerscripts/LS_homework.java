/*
 * Positions the views of a layout with a full-size panel, a bar across the top 9% of the height, a
 * scrolling area filling the rest, and a square image near the scroll area's bottom-left corner.
 * LS_320x480_1 sets each view's edges from fractions of the width and height passed in, and reads
 * back views it has already placed, so its statement order matters. LS_general only sets the scale
 * rate and hands the whole views map to LayoutBuilder.scaleAll.
 */
package com.calderex.soft.designerscripts;

public class LS_homework{

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lil, java.util.Map variant, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//Sizes and positions are fractions of the layout width and height.
views.get("scrlhomework").vw.setLeft((int)((width*0.0)));
views.get("scrlhomework").vw.setWidth((int)((width*1.0)-(width*0.0)));
// Each (int) cast truncates after the subtraction, so at 320x480 the top is 43 (from 43.2) and the
// height 436 (from 436.8), leaving the bottom at 479 rather than 480.
views.get("scrlhomework").vw.setTop((int)((height*0.09)));
views.get("scrlhomework").vw.setHeight((int)((height*1.0)-(height*0.09)));
views.get("imgadd").vw.setLeft((int)((width*0.02)));
views.get("imgadd").vw.setWidth((int)((width*0.16)-(width*0.02)));
// The height copies the width just truncated, which makes the image square: 51.2-6.4=44.8 gives 44
// by 44 at width 320.
views.get("imgadd").vw.setHeight(views.get("imgadd").vw.getWidth());
// This must follow the scroll view's placement, because it puts the image's bottom 2% of the width
// above the scroll view's bottom, e.g. 43+436-6.4-44=428.6, so top 428.
views.get("imgadd").vw.setTop((int)(views.get("scrlhomework").vw.getTop()+views.get("scrlhomework").vw.getHeight()-width*0.02-(views.get("imgadd").vw.getHeight())));
views.get("panel1").vw.setLeft((int)((width*0.0)));
views.get("panel1").vw.setWidth((int)((width*1.0)-(width*0.0)));
views.get("panel1").vw.setTop((int)((height*0.0)));
views.get("panel1").vw.setHeight((int)((height*1.0)-(height*0.0)));
views.get("pnlt").vw.setLeft((int)((width*0.0)));
views.get("pnlt").vw.setWidth((int)((width*1.0)-(width*0.0)));
views.get("pnlt").vw.setTop((int)((height*0.0)));
views.get("pnlt").vw.setHeight((int)((height*0.09)-(height*0.0)));
views.get("lblt").vw.setLeft((int)((views.get("pnlt").vw.getLeft())));
views.get("lblt").vw.setWidth((int)((views.get("pnlt").vw.getLeft()+views.get("pnlt").vw.getWidth())-(views.get("pnlt").vw.getLeft())));
views.get("lblt").vw.setTop((int)((height*0.0)));
views.get("lblt").vw.setHeight((int)((views.get("pnlt").vw.getHeight())-(height*0.0)));
views.get("lblup").vw.setTop((int)((views.get("pnlt").vw.getTop())));
views.get("lblup").vw.setHeight((int)((views.get("pnlt").vw.getTop()+views.get("pnlt").vw.getHeight())-(views.get("pnlt").vw.getTop())));
// The width copies the height taken from pnlt, so lblup is a square as tall as the bar and depends
// on pnlt being placed first.
views.get("lblup").vw.setWidth(views.get("lblup").vw.getHeight());
views.get("lblup").vw.setLeft((int)((width*0.01)));

}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lil, java.util.Map variant, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
