/*
 * Sizes and positions the views of a question-entry screen from the parent width w and height h,
 * all in integer pixels. A fixed-size method lays out a top bar and its label, a content panel, a
 * question text box, four answer boxes stacked beneath it, a square radio button beside each
 * answer, an insert button and thin outline panels around every text box. Many statements read
 * bounds that earlier statements set, so their order matters. If a name is missing from the views
 * map, get returns null and the following vw access throws.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_setquestion{

/**
 * Each value is a fraction of w or h, or is derived from a view already placed, and every (int)
 * cast truncates toward zero. The examples below assume w=320 and h=480; for instance, the top bar
 * height 480*0.09=43.2 becomes 43.
 */
public static void LS_320x480_1(BA ba, View view, LayoutValues lv, Map v,
                                 Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h,
                                 float scale) throws Exception{
// Sets the scale rate before any view is placed, using the same 0.3 that LS_general uses.
LayoutBuilder.setScaleRate(0.3);
views.get("pnl1_setquestiontop").vw.setLeft((int)((0)));
views.get("pnl1_setquestiontop").vw.setWidth((int)((w)*1-(0)));
views.get("pnl1_setquestiontop").vw.setTop((int)((0)));
views.get("pnl1_setquestiontop").vw.setHeight((int)((h)*0.09-(0)));
// The label copies the bar's bounds. Its width is the bar's right edge minus its left, which is
// just the bar width (320), and its height is worked out the same way.
views.get("lbl1_setquestiontop").vw.setLeft(views.get("pnl1_setquestiontop").vw.getLeft());
views.get("lbl1_setquestiontop").vw.setWidth((views.get("pnl1_setquestiontop").vw.getLeft()+views.get("pnl1_setquestiontop").vw.getWidth())-(views.get("pnl1_setquestiontop").vw.getLeft()));
views.get("lbl1_setquestiontop").vw.setTop(views.get("pnl1_setquestiontop").vw.getTop());
views.get("lbl1_setquestiontop").vw.setHeight((views.get("pnl1_setquestiontop").vw.getTop()+views.get("pnl1_setquestiontop").vw.getHeight())-(views.get("pnl1_setquestiontop").vw.getTop()));
views.get("pnlsetquestion").vw.setLeft((int)((0)));
views.get("pnlsetquestion").vw.setWidth((int)((w)*1-(0)));
// The panel starts at 9% of h, the same fraction as the bar's height, so the two views meet with
// no gap. Its height is h minus that, 480-43.2=436.8, which truncates to 436.
views.get("pnlsetquestion").vw.setTop((int)((h)*0.09));
views.get("pnlsetquestion").vw.setHeight((int)((h)*1-(h)*0.09));
// The question box spans 4% to 96% of w and 4% to 24% of h: left 12, width 294, top 19, height 96.
views.get("txtquesetion").vw.setLeft((int)((w)*0.04));
views.get("txtquesetion").vw.setWidth((int)((w)*0.96-(w)*0.04));
views.get("txtquesetion").vw.setTop((int)((h)*0.04));
views.get("txtquesetion").vw.setHeight((int)((h)*0.24-(h)*0.04));
// Each answer box is half the question box's height (48) and 88% of its width (258). The box is
// right-aligned with the question box, (12+294)-258=48, and sits 8% of h below it, 115+38.4, which
// truncates to 153.
views.get("txtp1").vw.setHeight((int)((views.get("txtquesetion").vw.getHeight())*0.5));
views.get("txtp1").vw.setWidth((int)((views.get("txtquesetion").vw.getWidth())*0.88));
views.get("txtp1").vw.setLeft((views.get("txtquesetion").vw.getLeft()+views.get("txtquesetion").vw.getWidth())-(views.get("txtp1").vw.getWidth()));
views.get("txtp1").vw.setTop((int)((views.get("txtquesetion").vw.getTop()+views.get("txtquesetion").vw.getHeight())+(h)*0.08));
// txtp2 to txtp4 copy txtp1's size and right edge, so each left is also 48. Each sits 2% of h
// below the box before it, giving tops 210, 267 and 324, so these lines must run in order.
views.get("txtp2").vw.setWidth(views.get("txtp1").vw.getWidth());
views.get("txtp2").vw.setHeight(views.get("txtp1").vw.getHeight());
views.get("txtp2").vw.setLeft((views.get("txtp1").vw.getLeft()+views.get("txtp1").vw.getWidth())-(views.get("txtp2").vw.getWidth()));
views.get("txtp2").vw.setTop((int)((views.get("txtp1").vw.getTop()+views.get("txtp1").vw.getHeight())+(h)*0.02));
views.get("txtp3").vw.setWidth(views.get("txtp1").vw.getWidth());
views.get("txtp3").vw.setHeight(views.get("txtp1").vw.getHeight());
views.get("txtp3").vw.setLeft((views.get("txtp1").vw.getLeft()+views.get("txtp1").vw.getWidth())-(views.get("txtp3").vw.getWidth()));
views.get("txtp3").vw.setTop((int)((views.get("txtp2").vw.getTop()+views.get("txtp2").vw.getHeight())+(h)*0.02));
views.get("txtp4").vw.setWidth(views.get("txtp1").vw.getWidth());
views.get("txtp4").vw.setHeight(views.get("txtp1").vw.getHeight());
views.get("txtp4").vw.setLeft((views.get("txtp1").vw.getLeft()+views.get("txtp1").vw.getWidth())-(views.get("txtp4").vw.getWidth()));
views.get("txtp4").vw.setTop((int)((views.get("txtp3").vw.getTop()+views.get("txtp3").vw.getHeight())+(h)*0.02));
// The radio width is the strip the answer box leaves free, 294-258=36, and the height equals that
// width, so the button is square. It is centred vertically on txtp1 using integer halves,
// 153+24-18=159. Its left is 2% of w left of the question box, 12-6.4, which truncates to 5.
views.get("radiobutton1").vw.setWidth((views.get("txtquesetion").vw.getWidth())-(views.get("txtp1").vw.getWidth()));
views.get("radiobutton1").vw.setHeight(views.get("radiobutton1").vw.getWidth());
views.get("radiobutton1").vw.setTop((views.get("txtp1").vw.getTop()+views.get("txtp1").vw.getHeight()/2)-(views.get("radiobutton1").vw.getHeight()/2));
views.get("radiobutton1").vw.setLeft((int)((views.get("txtquesetion").vw.getLeft())-((w)*0.02)));
views.get("radiobutton2").vw.setWidth((views.get("txtquesetion").vw.getWidth())-(views.get("txtp1").vw.getWidth()));
// Buttons 2 to 4 take their height from radiobutton1's width and copy its left, so radiobutton1
// must be sized and placed first.
views.get("radiobutton2").vw.setHeight(views.get("radiobutton1").vw.getWidth());
views.get("radiobutton2").vw.setTop((views.get("txtp2").vw.getTop()+views.get("txtp2").vw.getHeight()/2)-(views.get("radiobutton2").vw.getHeight()/2));
views.get("radiobutton2").vw.setLeft(views.get("radiobutton1").vw.getLeft());
views.get("radiobutton3").vw.setWidth((views.get("txtquesetion").vw.getWidth())-(views.get("txtp1").vw.getWidth()));
views.get("radiobutton3").vw.setHeight(views.get("radiobutton1").vw.getWidth());
views.get("radiobutton3").vw.setTop((views.get("txtp3").vw.getTop()+views.get("txtp3").vw.getHeight()/2)-(views.get("radiobutton3").vw.getHeight()/2));
views.get("radiobutton3").vw.setLeft(views.get("radiobutton1").vw.getLeft());
views.get("radiobutton4").vw.setWidth((views.get("txtquesetion").vw.getWidth())-(views.get("txtp1").vw.getWidth()));
views.get("radiobutton4").vw.setHeight(views.get("radiobutton1").vw.getWidth());
views.get("radiobutton4").vw.setTop((views.get("txtp4").vw.getTop()+views.get("txtp4").vw.getHeight()/2)-(views.get("radiobutton4").vw.getHeight()/2));
views.get("radiobutton4").vw.setLeft(views.get("radiobutton1").vw.getLeft());
// The insert button spans 30% to 70% of w (left 96, width 128) and is as tall as an answer box. It
// sits 2% of h below txtp4, 372+9.6, which truncates to 381.
views.get("btninsert").vw.setLeft((int)((w)*0.3));
views.get("btninsert").vw.setWidth((int)((w)*0.7-(w)*0.3));
views.get("btninsert").vw.setHeight(views.get("txtp1").vw.getHeight());
views.get("btninsert").vw.setTop((int)((views.get("txtp4").vw.getTop()+views.get("txtp4").vw.getHeight())+(h)*0.02));
// Each outline panel extends past its text box by w*0.005 on every side; the top and bottom
// margins also use w. With a 1.6 margin, left is 12-1.6, which truncates to 10, and width is
// 307.6-10.4=297.2, which truncates to 297.
views.get("pnl_question").vw.setLeft((int)((views.get("txtquesetion").vw.getLeft())-((w)*0.005)));
views.get("pnl_question").vw.setWidth((int)((views.get("txtquesetion").vw.getLeft()+views.get("txtquesetion").vw.getWidth()+((w)*0.005))-(views.get("txtquesetion").vw.getLeft()-(w)*0.005)));
views.get("pnl_question").vw.setTop((int)((views.get("txtquesetion").vw.getTop())-((w)*0.005)));
views.get("pnl_question").vw.setHeight((int)((views.get("txtquesetion").vw.getTop()+views.get("txtquesetion").vw.getHeight()+((w)*0.005))-(views.get("txtquesetion").vw.getTop()-(w)*0.005)));
// Same outline for the answer boxes. These must come after txtp1 to txtp4 reach their final
// bounds.
views.get("pnl_txtp1").vw.setLeft((int)((views.get("txtp1").vw.getLeft())-((w)*0.005)));
views.get("pnl_txtp1").vw.setWidth((int)((views.get("txtp1").vw.getLeft()+views.get("txtp1").vw.getWidth()+((w)*0.005))-(views.get("txtp1").vw.getLeft()-(w)*0.005)));
views.get("pnl_txtp1").vw.setTop((int)((views.get("txtp1").vw.getTop())-((w)*0.005)));
views.get("pnl_txtp1").vw.setHeight((int)((views.get("txtp1").vw.getTop()+views.get("txtp1").vw.getHeight()+((w)*0.005))-(views.get("txtp1").vw.getTop()-(w)*0.005)));
views.get("pnl_txtp2").vw.setLeft((int)((views.get("txtp2").vw.getLeft())-((w)*0.005)));
views.get("pnl_txtp2").vw.setWidth((int)((views.get("txtp2").vw.getLeft()+views.get("txtp2").vw.getWidth()+((w)*0.005))-(views.get("txtp2").vw.getLeft()-(w)*0.005)));
views.get("pnl_txtp2").vw.setTop((int)((views.get("txtp2").vw.getTop())-((w)*0.005)));
views.get("pnl_txtp2").vw.setHeight((int)((views.get("txtp2").vw.getTop()+views.get("txtp2").vw.getHeight()+((w)*0.005))-(views.get("txtp2").vw.getTop()-(w)*0.005)));
views.get("pnl_txtp3").vw.setLeft((int)((views.get("txtp3").vw.getLeft())-((w)*0.005)));
views.get("pnl_txtp3").vw.setWidth((int)((views.get("txtp3").vw.getLeft()+views.get("txtp3").vw.getWidth()+((w)*0.005))-(views.get("txtp3").vw.getLeft()-(w)*0.005)));
views.get("pnl_txtp3").vw.setTop((int)((views.get("txtp3").vw.getTop())-((w)*0.005)));
views.get("pnl_txtp3").vw.setHeight((int)((views.get("txtp3").vw.getTop()+views.get("txtp3").vw.getHeight()+((w)*0.005))-(views.get("txtp3").vw.getTop()-(w)*0.005)));
views.get("pnl_txtp4").vw.setLeft((int)((views.get("txtp4").vw.getLeft())-((w)*0.005)));
views.get("pnl_txtp4").vw.setWidth((int)((views.get("txtp4").vw.getLeft()+views.get("txtp4").vw.getWidth()+((w)*0.005))-(views.get("txtp4").vw.getLeft()-(w)*0.005)));
views.get("pnl_txtp4").vw.setTop((int)((views.get("txtp4").vw.getTop())-((w)*0.005)));
views.get("pnl_txtp4").vw.setHeight((int)((views.get("txtp4").vw.getTop()+views.get("txtp4").vw.getHeight()+((w)*0.005))-(views.get("txtp4").vw.getTop()-(w)*0.005)));

}
/**
 * Sets the rate first, then scales every view in the map with scaleAll.
 */
public static void LS_general(BA ba, View view, LayoutValues lv, Map v,
                                   Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h,
                                   float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
