/*
 * Lays out a screen with a full-width title bar, a scroll area beneath it and a small square
 * button in the bottom-left corner, all as fractions of the given width and height. LS_320x480_1
 * computes each rectangle, with later views copying earlier ones. LS_general only sets the 0.3
 * scale rate and calls LayoutBuilder.scaleAll on the views map.
 */
package com.calderex.soft.designerscripts;

public class LS_quizingd
{

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _values, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("btnnewquiz").vw.setLeft((int)(0d + width*0.02d));
views.get("btnnewquiz").vw.setWidth((int)((0d + width*0.16d) - (width*0.02d)));
// The button is square: its height copies the width just set (6 to 51.2 gives 44 at width 320), so
// the width must be set first.
views.get("btnnewquiz").vw.setHeight(views.get("btnnewquiz").vw.getWidth());
// The bottom margin is 2% of the width: 480 - 6.4 - 44 = 429.6, stored as 429.
views.get("btnnewquiz").vw.setTop((int)((0d + height*1d) - (width*0.02d) - (views.get("btnnewquiz").vw.getHeight())));
views.get("scrl_quizingd").vw.setLeft((int)(0d + width*0d));
views.get("scrl_quizingd").vw.setWidth((int)((0d + width*1d) - (0d + width*0d)));
// The scroll view starts where pnlt ends, at 9% of the height (43 at height 480), and runs to the
// bottom.
views.get("scrl_quizingd").vw.setTop((int)(0d + height*0.09d));
views.get("scrl_quizingd").vw.setHeight((int)((0d + height*1d) - (0d + height*0.09d)));
views.get("pnlquizingd").vw.setLeft((int)(0d + width*0d));
views.get("pnlquizingd").vw.setWidth((int)((0d + width*1d) - (0d + width*0d)));
views.get("pnlquizingd").vw.setTop((int)(0d + height*0d));
views.get("pnlquizingd").vw.setHeight((int)((0d + height*1d) - (0d + height*0d)));
views.get("pnlt").vw.setLeft((int)(0d + width*0d));
views.get("pnlt").vw.setWidth((int)((0d + width*1d) - (0d + width*0d)));
views.get("pnlt").vw.setTop((int)(0d + height*0d));
views.get("pnlt").vw.setHeight((int)((0d + height*0.09d) - (0d + height*0d)));
views.get("lblt").vw.setLeft(views.get("pnlt").vw.getLeft());
views.get("lblt").vw.setWidth((int)((views.get("pnlt").vw.getLeft()) + (views.get("pnlt").vw.getWidth()) - (views.get("pnlt").vw.getLeft())));
views.get("lblt").vw.setTop((int)(0d + height*0d));
views.get("lblt").vw.setHeight((int)((views.get("pnlt").vw.getHeight()) - (0d + height*0d)));
// lblup is a square matching the title bar's height, 43 by 43 in the example, so its width is read
// back only after its height is set.
views.get("lblup").vw.setTop(views.get("pnlt").vw.getTop());
views.get("lblup").vw.setHeight((int)((views.get("pnlt").vw.getTop() + views.get("pnlt").vw.getHeight()) - (views.get("pnlt").vw.getTop())));
views.get("lblup").vw.setWidth(views.get("lblup").vw.getHeight());
views.get("lblup").vw.setLeft((int)(0d + width*0.01d));
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _values, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
