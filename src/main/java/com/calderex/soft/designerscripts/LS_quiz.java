/*
 * Lays out a quiz screen by giving each named view a left, top, width and height computed as
 * fractions of the given width and height. LS_320x480_1 stacks a header label, four equal answer
 * labels and a panel filling the rest, then places two buttons with a square label between them
 * and two buttons beneath. LS_general instead sets the same scale rate and hands the whole views
 * map to LayoutBuilder.scaleAll. Many views are placed from views set earlier, so the order of the
 * statements must be kept.
 */
package com.calderex.soft.designerscripts;

public class LS_quiz
{

/**
 * Examples below use width 320 and height 480. Each (int) cast truncates, so 25.6 becomes 25.
 * Every name must be a key in views, or get returns null and the .vw access fails.
 */
public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _values, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
// The header spans 8% to 92% of the width: left 25 and width 294.4 - 25.6 = 268; top 4 and height
// 124.8, stored as 124.
views.get("label1_quiz").vw.setLeft((int)(0d + width*0.08d));
views.get("label1_quiz").vw.setWidth((int)((0d + width*0.92d) - (width*0.08d)));
views.get("label1_quiz").vw.setTop((int)(0d + height*0.01d));
views.get("label1_quiz").vw.setHeight((int)((0d + height*0.27d) - (height*0.01d)));
views.get("lbl_p1").vw.setLeft(views.get("label1_quiz").vw.getLeft());
// The left terms cancel, so each answer label takes exactly label1_quiz's width, 268 in the
// example.
views.get("lbl_p1").vw.setWidth((int)((views.get("label1_quiz").vw.getLeft()) + (views.get("label1_quiz").vw.getWidth()) - (views.get("label1_quiz").vw.getLeft())));
// Each answer label sits 1% of the height below the previous one: 4 + 124 + 4.8 gives 132 for
// lbl_p1, then 184, 236 and 288, each 48 high.
views.get("lbl_p1").vw.setTop((int)(views.get("label1_quiz").vw.getTop() + views.get("label1_quiz").vw.getHeight() + height*0.01d));
views.get("lbl_p1").vw.setHeight((int)(0d + height*0.1d));
views.get("lbl_p2").vw.setLeft(views.get("label1_quiz").vw.getLeft());
views.get("lbl_p2").vw.setWidth((int)((views.get("label1_quiz").vw.getLeft()) + (views.get("label1_quiz").vw.getWidth()) - (views.get("label1_quiz").vw.getLeft())));
views.get("lbl_p2").vw.setTop((int)(views.get("lbl_p1").vw.getTop() + views.get("lbl_p1").vw.getHeight() + height*0.01d));
views.get("lbl_p2").vw.setHeight((int)(0d + height*0.1d));
views.get("lbl_p3").vw.setLeft(views.get("label1_quiz").vw.getLeft());
views.get("lbl_p3").vw.setWidth((int)((views.get("label1_quiz").vw.getLeft()) + (views.get("label1_quiz").vw.getWidth()) - (views.get("label1_quiz").vw.getLeft())));
views.get("lbl_p3").vw.setTop((int)(views.get("lbl_p2").vw.getTop() + views.get("lbl_p2").vw.getHeight() + height*0.01d));
views.get("lbl_p3").vw.setHeight((int)(0d + height*0.1d));
views.get("lbl_p4").vw.setLeft(views.get("label1_quiz").vw.getLeft());
views.get("lbl_p4").vw.setWidth((int)((views.get("label1_quiz").vw.getLeft()) + (views.get("label1_quiz").vw.getWidth()) - (views.get("label1_quiz").vw.getLeft())));
views.get("lbl_p4").vw.setTop((int)(views.get("lbl_p3").vw.getTop() + views.get("lbl_p3").vw.getHeight() + height*0.01d));
views.get("lbl_p4").vw.setHeight((int)(0d + height*0.1d));
views.get("panel1").vw.setLeft((int)(0d + width*0.02d));
views.get("panel1").vw.setWidth((int)((0d + width*0.98d) - (width*0.02d)));
// panel1 starts 2% of the height under lbl_p4 (288 + 48 + 9.6 = 345) and runs to 99% of the
// height, 475.2 - 345.6 = 129.
views.get("panel1").vw.setTop((int)((views.get("lbl_p4").vw.getTop() + views.get("lbl_p4").vw.getHeight()) + (height*0.02d)));
views.get("panel1").vw.setHeight((int)((0d + height*0.99d) - ((views.get("lbl_p4").vw.getTop() + views.get("lbl_p4").vw.getHeight()) + (height*0.02d))));
views.get("btn2_quiz").vw.setWidth((int)((views.get("lbl_p1").vw.getWidth())/2d - (width*0.08d)));
views.get("btn2_quiz").vw.setHeight((int)(0d + height*0.1d));
views.get("btn2_quiz").vw.setLeft(views.get("label1_quiz").vw.getLeft());
views.get("btn2_quiz").vw.setTop((int)(0d + height*0.03d));
// Width comes before left because btn3_quiz is right-aligned with the header: 25 + 268 - 108 =
// 185.
views.get("btn3_quiz").vw.setWidth((int)((views.get("lbl_p1").vw.getWidth())/2d - (width*0.08d)));
views.get("btn3_quiz").vw.setHeight((int)(0d + height*0.1d));
views.get("btn3_quiz").vw.setLeft((int)(views.get("label1_quiz").vw.getLeft() + views.get("label1_quiz").vw.getWidth() - views.get("btn3_quiz").vw.getWidth()));
views.get("btn3_quiz").vw.setTop((int)(0d + height*0.03d));
views.get("label2_quiz").vw.setLeft((int)(views.get("btn2_quiz").vw.getLeft() + views.get("btn2_quiz").vw.getWidth()));
views.get("label2_quiz").vw.setWidth((int)((views.get("btn3_quiz").vw.getLeft()) - (views.get("btn2_quiz").vw.getLeft() + views.get("btn2_quiz").vw.getWidth())));
views.get("label2_quiz").vw.setHeight((int)(views.get("label2_quiz").vw.getWidth()));
// The label is centred vertically on btn2_quiz, and both halvings use integer division: (14 + 24)
// - 26 = 12.
views.get("label2_quiz").vw.setTop((int)((views.get("btn2_quiz").vw.getTop() + views.get("btn2_quiz").vw.getHeight()/2) - (views.get("label2_quiz").vw.getHeight()/2)));
// The gap under label2_quiz is 1% of the width, not of the height: 12 + 52 + 3.2 gives top 67 for
// both btn1_quiz and btnfile.
views.get("btn1_quiz").vw.setTop((int)((views.get("label2_quiz").vw.getTop() + views.get("label2_quiz").vw.getHeight()) + (width*0.01d)));
views.get("btn1_quiz").vw.setHeight((int)(0d + height*0.1d));
views.get("btn1_quiz").vw.setLeft((int)(0d + width*0.32d));
views.get("btn1_quiz").vw.setWidth((int)((0d + width*0.68d) - (width*0.32d)));
views.get("btnfile").vw.setTop((int)((views.get("label2_quiz").vw.getTop() + views.get("label2_quiz").vw.getHeight()) + (width*0.01d)));
views.get("btnfile").vw.setHeight((int)(0d + height*0.1d));
views.get("btnfile").vw.setLeft((int)(0d + width*0.01d));
views.get("btnfile").vw.setWidth((int)((0d + width*0.29d) - (width*0.01d)));
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _values, java.util.Map otherLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
