/*
 * Lays out a homework summary panel with lesson and title labels stacked at the top, a two-by-two
 * block of date and deadline labels, and a button row at the bottom. Each view is placed after
 * scaleAll and relative to views already set, so the statement order is required. The panel's own
 * height is set twice, first as a fraction of the layout height and finally to the bottom edge of
 * btnviewtask, so the panel wraps its content.
 */
package com.calderex.soft.designerscripts;

public class LS_layhomework{

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lil, java.util.Map variant, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//Sizes and positions are fractions of the layout width and height.
views.get("pnlhomework").vw.setWidth((int)((width*0.96)));
views.get("pnlhomework").vw.setLeft((int)((width*0.02)));
views.get("pnlhomework").vw.setTop((int)((height*0.02)));
views.get("pnlhomework").vw.setTop((int)((height*0.02)));
views.get("pnlhomework").vw.setHeight((int)((height*0.48)-(height*0.02)));
// The label is inset 4% of the width from each side of the panel: 307-25.6=281.4 gives 281 at
// width 320.
views.get("lbllesson").vw.setWidth((int)((views.get("pnlhomework").vw.getWidth())-width*0.08));
views.get("lbllesson").vw.setHeight((int)((height*0.08)));
views.get("lbllesson").vw.setLeft((int)((width*0.04)));
views.get("lbllesson").vw.setTop((int)((height*0.02)));
views.get("lbltitlecontent").vw.setWidth((int)((views.get("lbllesson").vw.getWidth())));
views.get("lbltitlecontent").vw.setHeight((int)((views.get("lbllesson").vw.getHeight())));
views.get("lbltitlecontent").vw.setTop((int)((views.get("lbllesson").vw.getTop()+views.get("lbllesson").vw.getHeight())));
views.get("lbltitlecontent").vw.setLeft((int)((views.get("lbllesson").vw.getLeft())));
views.get("lbldate").vw.setWidth((int)((width*0.25)));
views.get("lbldate").vw.setHeight((int)((height*0.08)));
views.get("lbldate").vw.setTop((int)((views.get("lbltitlecontent").vw.getTop()+views.get("lbltitlecontent").vw.getHeight())));
// lbldate starts at the panel's horizontal midpoint, 307/2=153.5, cast to 153.
views.get("lbldate").vw.setLeft((int)((views.get("pnlhomework").vw.getWidth())/2d));
views.get("lbldatecontent").vw.setWidth((int)((views.get("lbldate").vw.getWidth())));
views.get("lbldatecontent").vw.setHeight((int)((views.get("lbldate").vw.getHeight())));
// This uses lbldatecontent's own width set just above, so the label ends where lbldate starts:
// 153-80=73.
views.get("lbldatecontent").vw.setLeft((int)((views.get("lbldate").vw.getLeft())-views.get("lbldatecontent").vw.getWidth()));
views.get("lbldatecontent").vw.setTop((int)((views.get("lbldate").vw.getTop())));
views.get("lbldeadlinecontent").vw.setWidth((int)((views.get("lbldatecontent").vw.getWidth())));
views.get("lbldeadlinecontent").vw.setHeight((int)((views.get("lbldatecontent").vw.getHeight())));
views.get("lbldeadlinecontent").vw.setTop((int)((views.get("lbldatecontent").vw.getTop()+views.get("lbldatecontent").vw.getHeight())));
// Right-aligned to lbldatecontent; because the widths are equal, this gives the same left edge,
// 73.
views.get("lbldeadlinecontent").vw.setLeft((int)((views.get("lbldatecontent").vw.getLeft()+views.get("lbldatecontent").vw.getWidth())-views.get("lbldeadlinecontent").vw.getWidth()));
views.get("lbldeadline").vw.setWidth((int)((views.get("lbldate").vw.getWidth())));
views.get("lbldeadline").vw.setHeight((int)((views.get("lbldate").vw.getHeight())));
views.get("lbldeadline").vw.setTop((int)((views.get("lbldate").vw.getTop()+views.get("lbldate").vw.getHeight())));
views.get("lbldeadline").vw.setLeft((int)((views.get("lbldate").vw.getLeft())));
views.get("btnviewtask").vw.setWidth((int)((width*0.2)));
views.get("btnviewtask").vw.setHeight((int)((height*0.08)));
views.get("btnviewtask").vw.setTop((int)((views.get("lbldeadline").vw.getTop()+views.get("lbldeadline").vw.getHeight())));
//Centre the button horizontally in the panel.
views.get("btnviewtask").vw.setLeft(views.get("pnlhomework").vw.getWidth()/2-views.get("btnviewtask").vw.getWidth()/2);
views.get("lblnewtask").vw.setTop((int)((views.get("btnviewtask").vw.getTop())));
views.get("lblnewtask").vw.setLeft((int)((width*0.02)));
views.get("lblnewtask").vw.setWidth((int)((width*0.15)));
views.get("lblnewtask").vw.setHeight((int)((height*0.08)));
// This replaces the earlier 46%-of-height value with the button's top plus its height, e.g.
// 161+38=199, so it must come after btnviewtask is placed.
views.get("pnlhomework").vw.setHeight((int)((views.get("btnviewtask").vw.getTop()+views.get("btnviewtask").vw.getHeight())));

}
}
