/*
 * Lays out a panel with four equal square buttons in a two-by-two grid at its top-left corner.
 * LS_320x480_1 sizes pnl_quizanim, then derives every button from btnquestion's size and position.
 * LS_general only sets the 0.3 scale rate and calls LayoutBuilder.scaleAll on the views map.
 */
package com.calderex.soft.designerscripts;

public class LS_quizmenupanel
{

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _values, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("pnl_quizanim").vw.setLeft((int)(0d + width*0.01d));
views.get("pnl_quizanim").vw.setWidth((int)((0d + width*0.42d) - (width*0.01d)));
views.get("pnl_quizanim").vw.setTop((int)(0d + height*0.01d));
views.get("pnl_quizanim").vw.setHeight((int)((0d + height*0.27d) - (0d + height*0.01d)));
// Each button is 10% of the height on a side, 48 at height 480. The height is set first because
// the width copies it.
views.get("btnquestion").vw.setHeight((int)(0d + height*0.1d));
views.get("btnquestion").vw.setWidth(views.get("btnquestion").vw.getHeight());
views.get("btnquestion").vw.setLeft((int)(views.get("pnl_quizanim").vw.getLeft() + (width*0.005d)));
views.get("btnquestion").vw.setTop((int)(views.get("pnl_quizanim").vw.getTop() + (height*0.01d)));
views.get("btnresult").vw.setHeight(views.get("btnquestion").vw.getHeight());
views.get("btnresult").vw.setWidth(views.get("btnresult").vw.getHeight());
views.get("btnresult").vw.setLeft(views.get("btnquestion").vw.getLeft());
// btnresult goes under btnquestion (8 + 48 + 4.8 = 60). btnedit goes to its right after a 2% gap
// (4 + 48 + 6.4 = 58). editquestin fills the remaining cell at left 58, top 60.
views.get("btnresult").vw.setTop((int)((views.get("btnquestion").vw.getTop() + views.get("btnquestion").vw.getHeight()) + (height*0.01d)));
views.get("btnedit").vw.setHeight(views.get("btnquestion").vw.getHeight());
views.get("btnedit").vw.setWidth(views.get("btnedit").vw.getHeight());
views.get("btnedit").vw.setLeft((int)((views.get("btnquestion").vw.getLeft() + views.get("btnquestion").vw.getWidth()) + (width*0.02d)));
views.get("btnedit").vw.setTop(views.get("btnquestion").vw.getTop());
views.get("editquestin").vw.setHeight(views.get("btnquestion").vw.getHeight());
views.get("editquestin").vw.setWidth(views.get("editquestin").vw.getHeight());
views.get("editquestin").vw.setLeft(views.get("btnedit").vw.getLeft());
views.get("editquestin").vw.setTop(views.get("btnresult").vw.getTop());
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _values, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
