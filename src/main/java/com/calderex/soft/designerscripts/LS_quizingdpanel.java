/*
 * Lays out one panel holding a name label, a date label and a stack of buttons, placed from the
 * given width and height. LS_320x480_1 first sizes pnlquizingd and derives the labels and buttons
 * from it. It then resets the panel's height so the panel encloses the lowest button. LS_general
 * only sets the scale rate and calls LayoutBuilder.scaleAll. Statements read values set before
 * them, so their order matters.
 */
package com.calderex.soft.designerscripts;

public class LS_quizingdpanel
{

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _values, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("pnlquizingd").vw.setLeft((int)(0d + width*0.01d));
views.get("pnlquizingd").vw.setWidth((int)((0d + width*0.99d) - (width*0.01d)));
views.get("pnlquizingd").vw.setTop((int)(0d + height*0.01d));
// This first height (124.8 - 4.8 = 120 at height 480) only feeds lblnamequiz's height below. It is
// replaced once btn_edit has been placed.
views.get("pnlquizingd").vw.setHeight((int)((0d + height*0.26d) - (0d + height*0.01d)));
views.get("lblnamequiz").vw.setLeft((int)(0d + width*0.51d));
views.get("lblnamequiz").vw.setWidth((int)((0d + width*0.96d) - (0d + width*0.51d)));
views.get("lblnamequiz").vw.setTop(views.get("pnlquizingd").vw.getTop());
// The height is a third of the panel height minus the panel's top offset: 120 / 3.1 - 4 = 34.7,
// stored as 34. The date label and all buttons reuse it.
views.get("lblnamequiz").vw.setHeight((int)((views.get("pnlquizingd").vw.getHeight()/3.1d) - (views.get("pnlquizingd").vw.getTop())));
views.get("lblenddate").vw.setLeft((int)(0d + width*0.02d));
// lblenddate is 2% of the width wider than lblnamequiz: 144 + 6.4 gives 150.
views.get("lblenddate").vw.setWidth((int)((views.get("lblnamequiz").vw.getWidth()) + (width*0.02d)));
views.get("lblenddate").vw.setHeight(views.get("lblnamequiz").vw.getHeight());
views.get("lblenddate").vw.setTop(views.get("lblnamequiz").vw.getTop());
// btndel starts 15% of the width past the date label's right edge (6 + 150 + 48 = 204) and
// stretches to 96% of the width, 307.2 - 204 = 103.
views.get("btndel").vw.setLeft((int)((views.get("lblenddate").vw.getLeft() + views.get("lblenddate").vw.getWidth()) + (width*0.15d)));
views.get("btndel").vw.setWidth((int)((0d + width*0.96d) - ((views.get("lblenddate").vw.getLeft() + views.get("lblenddate").vw.getWidth()) + (width*0.15d))));
views.get("btndel").vw.setHeight(views.get("lblnamequiz").vw.getHeight());
views.get("btndel").vw.setTop((int)((views.get("lblenddate").vw.getTop() + views.get("lblenddate").vw.getHeight()) + (height*0.02d)));
views.get("btn_edit").vw.setLeft(views.get("btndel").vw.getLeft());
views.get("btn_edit").vw.setWidth((int)((views.get("btndel").vw.getLeft() + views.get("btndel").vw.getWidth()) - (views.get("btndel").vw.getLeft())));
views.get("btn_edit").vw.setHeight(views.get("lblnamequiz").vw.getHeight());
views.get("btn_edit").vw.setTop((int)((views.get("btndel").vw.getTop() + views.get("btndel").vw.getHeight()) + (height*0.02d)));
// The panel height becomes btn_edit's bottom plus a 1% margin: 90 + 34 + 4.8 = 128, replacing the
// earlier 120.
views.get("pnlquizingd").vw.setHeight((int)((views.get("btn_edit").vw.getTop() + views.get("btn_edit").vw.getHeight()) + (0d + height*0.01d)));
// The four views below copy btn_edit's rectangle exactly, so all of them share one position: left
// 204, top 90, 103 by 34 in the example.
views.get("editquestin").vw.setLeft(views.get("btn_edit").vw.getLeft());
views.get("editquestin").vw.setWidth(views.get("btn_edit").vw.getWidth());
views.get("editquestin").vw.setTop(views.get("btn_edit").vw.getTop());
views.get("editquestin").vw.setHeight(views.get("btn_edit").vw.getHeight());
views.get("btnquestion").vw.setLeft(views.get("btn_edit").vw.getLeft());
views.get("btnquestion").vw.setWidth(views.get("btn_edit").vw.getWidth());
views.get("btnquestion").vw.setTop(views.get("btn_edit").vw.getTop());
views.get("btnquestion").vw.setHeight(views.get("btn_edit").vw.getHeight());
views.get("btnedit").vw.setLeft(views.get("btn_edit").vw.getLeft());
views.get("btnedit").vw.setWidth(views.get("btn_edit").vw.getWidth());
views.get("btnedit").vw.setTop(views.get("btn_edit").vw.getTop());
views.get("btnedit").vw.setHeight(views.get("btn_edit").vw.getHeight());
views.get("btnresult").vw.setLeft(views.get("btn_edit").vw.getLeft());
views.get("btnresult").vw.setWidth(views.get("btn_edit").vw.getWidth());
views.get("btnresult").vw.setTop(views.get("btn_edit").vw.getTop());
views.get("btnresult").vw.setHeight(views.get("btn_edit").vw.getHeight());
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _values, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
