/*
 * Lays out a header band over the top 9% of the anchor, a scroll view filling everything beneath
 * it, and label1 centred in the header. LS_general only sets a scale rate and scales all views.
 * LS_320x480_1 sets explicit bounds, and the scroll view and label read the header's bounds, so
 * the header must be placed first.
 */
package com.calderex.soft.designerscripts;

public class LS_chatpage {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int anchorWidth, int anchorHeight, float fontScale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int anchorWidth, int anchorHeight, float fontScale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

views.get("panel1").vw.setLeft((int)((0d/100 * anchorWidth - 0)));
views.get("panel1").vw.setWidth((int)(((100d/100 * anchorWidth) - (0d/100 * anchorWidth))-0));
views.get("panel1").vw.setTop((int)((0d/100 * anchorHeight - 0)));
views.get("panel1").vw.setHeight((int)(((9d/100 * anchorHeight) - (0d/100 * anchorHeight))-0));
views.get("scrl_chatpage").vw.setLeft((int)((0d/100 * anchorWidth - 0)));
views.get("scrl_chatpage").vw.setWidth((int)(((100d/100 * anchorWidth) - (0d/100 * anchorWidth))-0));
views.get("scrl_chatpage").vw.setTop(views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight());
// At 320x480 the header is 43 tall, so the scroll view starts at 43 and is 480 - 43 = 437 tall,
// reaching the bottom edge exactly.
views.get("scrl_chatpage").vw.setHeight((int)(((100d/100 * anchorHeight) - (views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()))-0));
views.get("label1").vw.setLeft((int)((32d/100 * anchorWidth - 0)));
views.get("label1").vw.setWidth((int)(((68d/100 * anchorWidth) - (32d/100 * anchorWidth))-0));
views.get("label1").vw.setTop(views.get("panel1").vw.getTop());
// label1 spans 32% to 68% (left 102, width 115), symmetric about the centre. Its height works out
// to the header's full height, because top + height - top reduces to height.
views.get("label1").vw.setHeight((int)(views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() - views.get("panel1").vw.getTop()));

}
}
