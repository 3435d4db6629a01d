/*
 * Lays out one homework card: a title row across the top, a bottom row with two buttons and a
 * deadline label, and a content label filling the space between. LS_320x480_1 chains the
 * placements, each view reading the edges of views set before it, so reordering the statements
 * would read stale positions. LS_general only sets the scale rate and passes all views to
 * LayoutBuilder.scaleAll.
 */
package com.calderex.soft.designerscripts;

public class LS_homeworkpanel{

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lil, java.util.Map variant, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//Sizes and positions are fractions of the layout width and height.
views.get("pnlhomework").vw.setLeft((int)((width*0.02)));
views.get("pnlhomework").vw.setWidth((int)((width*0.98)-(width*0.02)));
views.get("pnlhomework").vw.setTop((int)((width*0.0)));
views.get("pnlhomework").vw.setHeight((int)((height*0.4)-(width*0.0)));
views.get("lbltitle").vw.setLeft((int)((width*0.02)));
views.get("lbltitle").vw.setWidth((int)((width*0.94)-(width*0.02)));
views.get("lbltitle").vw.setTop((int)((height*0.02)));
views.get("lbltitle").vw.setHeight((int)((height*0.1)-(height*0.02)));
// Deadline starts 10% of the width right of the panel's midpoint; at width 320 the panel is 307
// wide, so 153.5+32=185.5, cast to 185.
views.get("deadline").vw.setLeft((int)((views.get("pnlhomework").vw.getWidth()/2d+width*0.1)));
// It ends at the title's right edge, 6+294=300, so the width is 300-185.5=114.5, giving 114.
views.get("deadline").vw.setWidth((int)((views.get("lbltitle").vw.getLeft()+views.get("lbltitle").vw.getWidth())-((views.get("pnlhomework").vw.getWidth()/2d+width*0.1))));
views.get("deadline").vw.setHeight(views.get("lbltitle").vw.getHeight());
// Bottom-anchored 2% of the height above the panel's bottom, e.g. 0+192-9.6-38=144.4, so top 144.
views.get("deadline").vw.setTop((int)((views.get("pnlhomework").vw.getTop()+views.get("pnlhomework").vw.getHeight()-height*0.02-(views.get("deadline").vw.getHeight()))));
views.get("btnedite").vw.setLeft((int)((views.get("pnlhomework").vw.getWidth())/2d-width*0.18));
// btnedite runs from 18% of the width left of the panel midpoint to 2% before deadline, e.g. left
// 153.5-57.6=95.9 and width 185-6.4-95.9=82.7, so 82.
views.get("btnedite").vw.setWidth((int)((views.get("deadline").vw.getLeft())-width*0.02-((views.get("pnlhomework").vw.getWidth())/2d-width*0.18)));
views.get("btnedite").vw.setHeight((int)((views.get("deadline").vw.getHeight()+height*0.01)));
// Both buttons are 1% of the height taller than deadline and raised by the same amount, so their
// bottoms line up with it.
views.get("btnedite").vw.setTop((int)((views.get("deadline").vw.getTop()-height*0.01)));
views.get("btndelete").vw.setLeft((int)((views.get("lbltitle").vw.getLeft())));
// btndelete fills from the title's left edge to 2% before btnedite, e.g. 95-6.4-6=82.6, so 82.
views.get("btndelete").vw.setWidth((int)((views.get("btnedite").vw.getLeft())-width*0.02-(views.get("lbltitle").vw.getLeft())));
views.get("btndelete").vw.setHeight((int)((views.get("deadline").vw.getHeight()+height*0.01)));
views.get("btndelete").vw.setTop((int)((views.get("deadline").vw.getTop()-height*0.01)));
views.get("lblcontent").vw.setLeft((int)((views.get("lbltitle").vw.getLeft())));
views.get("lblcontent").vw.setWidth((int)((views.get("lbltitle").vw.getLeft()+views.get("lbltitle").vw.getWidth())-(views.get("lbltitle").vw.getLeft())));
views.get("lblcontent").vw.setTop((int)((views.get("lbltitle").vw.getTop()+views.get("lbltitle").vw.getHeight()+height*0.02)));
// The content label takes the gap between the title and deadline, less a 2%-of-height margin on
// each side, e.g. 144-9.6-56.6=77.8, so 77.
views.get("lblcontent").vw.setHeight((int)((views.get("deadline").vw.getTop())-height*0.02-((views.get("lbltitle").vw.getTop()+views.get("lbltitle").vw.getHeight()+height*0.02))));

}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lil, java.util.Map variant, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
