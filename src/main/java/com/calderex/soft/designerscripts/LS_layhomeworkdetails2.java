/*
 * Lays out a detail screen from the parent's width and height by setting position and size on each
 * view, looked up by name in the views map. Views are placed relative to ones already set, so
 * statement order matters. The book icon anchors a column of four icons. Each label and its
 * content view are centred on their icon's row. The detail panel's height is set last, from the
 * bottom of the download button.
 */
package com.calderex.soft.designerscripts;

public class LS_layhomeworkdetails2 {
/**
 * The width and height are the layout's available size, and scale converts the fixed dip amounts
 * below into pixels. The lookup by name uses whatever entries the caller's map holds.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues lv, 
        java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The scale rate is set before scaleAll runs. The explicit sets that follow replace the scaled
// values only for the properties they touch.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("pnldetail").vw.setLeft((int)(0d));
views.get("pnldetail").vw.setWidth((int)((width) - (0d)));
views.get("pnldetail").vw.setTop((int)(0d));
views.get("imgbook").vw.setWidth((int)(70d*scale));
views.get("imgbook").vw.setHeight((int)(70d*scale));
// The icon's horizontal centre sits 15% of the width in from the panel's right edge. With width
// 1000 and scale 1, left is 1000 - 150 - 35 = 815.
views.get("imgbook").vw.setLeft((int)((views.get("pnldetail").vw.getWidth()) - ((width*0.15))-(views.get("imgbook").vw.getWidth()/2)));
// The icon is centred at 6% of the height. With height 1600, top is 96 - 35 = 61.
views.get("imgbook").vw.setTop((int)((height*0.06)-(views.get("imgbook").vw.getHeight()/2)));
views.get("lbllesson").vw.setWidth((int)((width*0.21)));
// The label's top is computed from its height before the next line sets that height, so the
// centring uses the height left by scaleAll.
views.get("lbllesson").vw.setTop((int)((views.get("imgbook").vw.getTop() + views.get("imgbook").vw.getHeight()/2)-(views.get("lbllesson").vw.getHeight()/2)));
views.get("lbllesson").vw.setHeight((int)((height*0.1)));
// The label's right edge ends 2% of the width left of the book icon. With width 1000, left is 815
// - 20 - 210 = 585.
views.get("lbllesson").vw.setLeft((int)((views.get("imgbook").vw.getLeft())-((width*0.02))-(views.get("lbllesson").vw.getWidth())));
views.get("lbllessoncontent").vw.setHeight((int)(views.get("lbllesson").vw.getHeight()));
views.get("lbllessoncontent").vw.setTop((int)((views.get("lbllesson").vw.getTop() + views.get("lbllesson").vw.getHeight()/2)-(views.get("lbllessoncontent").vw.getHeight()/2)));
views.get("lbllessoncontent").vw.setLeft((int)(5d*scale));
// The content runs from 5*scale to 1% of the width past the label's left, so it slightly overlaps
// the label. With the numbers above, its right edge is 595.
views.get("lbllessoncontent").vw.setWidth((int)((views.get("lbllesson").vw.getLeft())+((width*0.01))-(5d*scale)));
views.get("imgteacher").vw.setWidth((int)(views.get("imgbook").vw.getWidth()));
views.get("imgteacher").vw.setHeight((int)(views.get("imgbook").vw.getHeight()));
views.get("imgteacher").vw.setLeft((int)((views.get("imgbook").vw.getLeft() + views.get("imgbook").vw.getWidth()/2)-(views.get("imgteacher").vw.getWidth()/2)));
// Each following icon's centre lies 15*scale below the previous icon's bottom. At scale 1 with
// 70-pixel icons, that gives a row pitch of 50.
views.get("imgteacher").vw.setTop((int)(((views.get("imgbook").vw.getTop() + views.get("imgbook").vw.getHeight()))+(15d*scale)-(views.get("imgteacher").vw.getHeight()/2)));
views.get("lblteacher").vw.setWidth((int)(views.get("lbllesson").vw.getWidth()));
views.get("lblteacher").vw.setHeight((int)(views.get("lbllesson").vw.getHeight()));
views.get("lblteacher").vw.setTop((int)((views.get("imgteacher").vw.getTop() + views.get("imgteacher").vw.getHeight()/2)-(views.get("lblteacher").vw.getHeight()/2)));
// The label's right edge is aligned with the lesson label's right edge. Later rows reuse that
// edge.
views.get("lblteacher").vw.setLeft((int)((views.get("lbllesson").vw.getLeft() + views.get("lbllesson").vw.getWidth())-(views.get("lblteacher").vw.getWidth())));
views.get("lblteachercontent").vw.setHeight((int)(views.get("lbllessoncontent").vw.getHeight()));
views.get("lblteachercontent").vw.setTop((int)((views.get("lblteacher").vw.getTop() + views.get("lblteacher").vw.getHeight()/2)-(views.get("lblteachercontent").vw.getHeight()/2)));
views.get("lblteachercontent").vw.setLeft((int)(5d*scale));
views.get("lblteachercontent").vw.setWidth((int)((views.get("lblteacher").vw.getLeft())+((width*0.01))-(5d*scale)));
views.get("imgtask").vw.setWidth((int)(views.get("imgbook").vw.getWidth()));
views.get("imgtask").vw.setHeight((int)(views.get("imgbook").vw.getHeight()));
views.get("imgtask").vw.setTop((int)(((views.get("imgteacher").vw.getTop() + views.get("imgteacher").vw.getHeight()))+(15d*scale)-(views.get("imgtask").vw.getHeight()/2)));
views.get("imgtask").vw.setLeft((int)((views.get("imgteacher").vw.getLeft() + views.get("imgteacher").vw.getWidth()/2)-(views.get("imgtask").vw.getWidth()/2)));
views.get("lbltask").vw.setWidth((int)((width*0.25)));
views.get("lbltask").vw.setHeight((int)(views.get("lbllesson").vw.getHeight()));
views.get("lbltask").vw.setTop((int)((views.get("imgtask").vw.getTop() + views.get("imgtask").vw.getHeight()/2)-(views.get("lbltask").vw.getHeight()/2)));
// This label is wider (25% of the width) but right-aligned to the same edge, so its left edge sits
// further left.
views.get("lbltask").vw.setLeft((int)((views.get("lbllesson").vw.getLeft() + views.get("lbllesson").vw.getWidth())-(views.get("lbltask").vw.getWidth())));
views.get("lbltaskcontent").vw.setHeight((int)(views.get("lbltask").vw.getHeight()));
views.get("lbltaskcontent").vw.setTop((int)((views.get("lbltask").vw.getTop() + views.get("lbltask").vw.getHeight()/2)-(views.get("lbltaskcontent").vw.getHeight()/2)));
views.get("lbltaskcontent").vw.setLeft((int)(5d*scale));
// This content subtracts the 1% instead of adding it, so it stops short of its label rather than
// overlapping it.
views.get("lbltaskcontent").vw.setWidth((int)((views.get("lbltask").vw.getLeft())-((width*0.01))-(5d*scale)));
views.get("imgclock").vw.setWidth((int)(views.get("imgbook").vw.getWidth()));
views.get("imgclock").vw.setHeight((int)(views.get("imgbook").vw.getHeight()));
views.get("imgclock").vw.setTop((int)(((views.get("imgtask").vw.getTop() + views.get("imgtask").vw.getHeight()))+(15d*scale)-(views.get("imgclock").vw.getHeight()/2)));
views.get("imgclock").vw.setLeft((int)((views.get("imgtask").vw.getLeft() + views.get("imgtask").vw.getWidth()/2)-(views.get("imgclock").vw.getWidth()/2)));
views.get("lbldeadline").vw.setWidth((int)((width*0.25)));
views.get("lbldeadline").vw.setHeight((int)(views.get("lbllesson").vw.getHeight()));
views.get("lbldeadline").vw.setTop((int)((views.get("imgclock").vw.getTop() + views.get("imgclock").vw.getHeight()/2)-(views.get("lbldeadline").vw.getHeight()/2)));
views.get("lbldeadline").vw.setLeft((int)((views.get("lbllesson").vw.getLeft() + views.get("lbllesson").vw.getWidth())-(views.get("lbldeadline").vw.getWidth())));
// The height is copied from the lesson content view, not from this row's own label.
views.get("lbldeadlinecontent").vw.setHeight((int)(views.get("lbllessoncontent").vw.getHeight()));
views.get("lbldeadlinecontent").vw.setTop((int)((views.get("lbldeadline").vw.getTop() + views.get("lbldeadline").vw.getHeight()/2)-(views.get("lbldeadlinecontent").vw.getHeight()/2)));
views.get("lbldeadlinecontent").vw.setLeft((int)(5d*scale));
views.get("lbldeadlinecontent").vw.setWidth((int)((views.get("lbldeadline").vw.getLeft())-((width*0.01))-(5d*scale)));
views.get("pnlline1").vw.setLeft((int)((width*0.1)));
// The divider spans from 10% to 90% of the width, for example 100 to 900 at width 1000.
views.get("pnlline1").vw.setWidth((int)((width*0.9)-(width*0.1)));
// The divider sits 10*scale below the clock icon's bottom and is 2*scale tall.
views.get("pnlline1").vw.setTop((int)((views.get("imgclock").vw.getTop() + views.get("imgclock").vw.getHeight())+(10d*scale)));
views.get("pnlline1").vw.setHeight((int)(2d*scale));
views.get("lbltitle").vw.setWidth((int)((width*0.3)));
views.get("lbltitle").vw.setHeight((int)((height*0.08)));
views.get("lbltitle").vw.setTop((int)((views.get("pnlline1").vw.getTop() + views.get("pnlline1").vw.getHeight())+((height*0.02))));
// The title's right edge is aligned with the clock icon's right edge.
views.get("lbltitle").vw.setLeft((int)((views.get("imgclock").vw.getLeft() + views.get("imgclock").vw.getWidth())-(views.get("lbltitle").vw.getWidth())));
views.get("lblquestion").vw.setLeft((int)((width*0.03)));
// The question area is inset 3% of the width on each side, for example 940 wide at width 1000.
views.get("lblquestion").vw.setWidth((int)((views.get("pnldetail").vw.getWidth())-(width*0.06)));
views.get("lblquestion").vw.setTop((int)((views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight())));
views.get("lblquestion").vw.setHeight((int)(height*0.35));
views.get("btndownload").vw.setLeft((int)(views.get("lblquestion").vw.getLeft()));
// The button is placed 5*scale below the question area and shares its left edge.
views.get("btndownload").vw.setTop((int)((views.get("lblquestion").vw.getTop() + views.get("lblquestion").vw.getHeight())+(5d*scale)));
views.get("btndownload").vw.setHeight((int)(height*0.09));
views.get("btndownload").vw.setWidth((int)((width*0.38)));
// This must run last: the panel's height ends exactly at the button's bottom, which depends on
// every row above it.
views.get("pnldetail").vw.setHeight((int)((views.get("btndownload").vw.getTop() + views.get("btndownload").vw.getHeight())));
}
}
