/*
 * Lays out a homework-details screen by giving every named view an absolute left, top, width and
 * height, in pixels, inside one static method. Sizes come from three sources: fixed amounts
 * multiplied by scale, percentages of the width and height arguments, and the position or size of
 * a view placed earlier. The order of statements is therefore the contract: each read of getLeft,
 * getTop, getWidth or getHeight sees whatever earlier statements set. Views stack top to bottom as
 * four icon-and-label rows, a separator, the title and question text, a download button, a second
 * separator and a reply row. The enclosing panel's height is set last from the bottom of the reply
 * box.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds no state; its one static method does all the work and is called with the target views
 * already collected in designerMap.
 */
public class LS_layhomeworkdetails1 {
/**
 * Each designerMap.get must find its key, or the chained .vw access throws NullPointerException.
 * width and height are the pixel sizes that the percentage terms scale against. For example, 15d /
 * 100 * width gives 60 when width is 400.
 */
public static void LS_general(BA ba, View rootView, LayoutValues lv, Map userMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerMap, int width, int height, float scale) throws Exception{
// The general scaling pass runs first at rate 0.3. Any property set explicitly below then
// overwrites the scaled value for that view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(designerMap);
// The panel fills the full width from the left edge. Its height waits until the final statement
// because it depends on every view below.
designerMap.get("pnldetail").vw.setLeft((int)((0)*scale));
designerMap.get("pnldetail").vw.setWidth((int)((100d / 100 * width) - (0)));
designerMap.get("pnldetail").vw.setTop((int)((0)*scale));
designerMap.get("imgbook").vw.setWidth((int)((70d)*scale));
designerMap.get("imgbook").vw.setHeight((int)((70d)*scale));
// Worked example with width 400, height 800 and scale 1: imgbook is 70 square, and its centre
// lands 60 px (15%) in from the panel's right edge, so left = 400 - 60 - 35 = 305.
designerMap.get("imgbook").vw.setLeft((int)(designerMap.get("pnldetail").vw.getWidth()-(15d / 100 * width)-designerMap.get("imgbook").vw.getWidth()/2));
// This centres the icon vertically at 6% of height: 48 - 35 = 13 in the example.
designerMap.get("imgbook").vw.setTop((int)((6d / 100 * height)-designerMap.get("imgbook").vw.getHeight()/2));
designerMap.get("lbllesson").vw.setWidth((int)((21d / 100 * width)));
designerMap.get("lbllesson").vw.setTop((int)(designerMap.get("imgbook").vw.getTop()+designerMap.get("imgbook").vw.getHeight()/2-designerMap.get("lbllesson").vw.getHeight()/2));
designerMap.get("lbllesson").vw.setHeight((int)((10d / 100 * height)));
// The lesson label ends 2% of width left of the book icon. In the example its width is 84, so left
// = 305 - 8 - 84 = 213.
designerMap.get("lbllesson").vw.setLeft((int)(designerMap.get("imgbook").vw.getLeft()-(2d / 100 * width)-designerMap.get("lbllesson").vw.getWidth()));
designerMap.get("lbllessoncontent").vw.setHeight((int)(designerMap.get("lbllesson").vw.getHeight()));
designerMap.get("lbllessoncontent").vw.setTop((int)(designerMap.get("lbllesson").vw.getTop()+designerMap.get("lbllesson").vw.getHeight()/2-designerMap.get("lbllessoncontent").vw.getHeight()/2));
designerMap.get("lbllessoncontent").vw.setLeft((int)((5d)*scale));
// The content label runs from 5*scale to 1% of width past the lesson label's left edge. In the
// example that is width 213 + 4 - 5 = 212, ending at 217.
designerMap.get("lbllessoncontent").vw.setWidth((int)(designerMap.get("lbllesson").vw.getLeft()+(1d / 100 * width)-(5d)*scale));
designerMap.get("imgteacher").vw.setWidth((int)(designerMap.get("imgbook").vw.getWidth()));
designerMap.get("imgteacher").vw.setHeight((int)(designerMap.get("imgbook").vw.getHeight()));
designerMap.get("imgteacher").vw.setLeft((int)(designerMap.get("imgbook").vw.getLeft()+designerMap.get("imgbook").vw.getWidth()/2-designerMap.get("imgteacher").vw.getWidth()/2));
// Each further icon goes in the same column with its centre 15*scale below the bottom of the icon
// above. In the example the top is 13 + 70 + 15 - 35 = 63, so the centre is at 98.
designerMap.get("imgteacher").vw.setTop((int)(designerMap.get("imgbook").vw.getTop()+designerMap.get("imgbook").vw.getHeight()+(15d)*scale-designerMap.get("imgteacher").vw.getHeight()/2));
designerMap.get("lblteacher").vw.setWidth((int)(designerMap.get("lbllesson").vw.getWidth()));
designerMap.get("lblteacher").vw.setHeight((int)(designerMap.get("lbllesson").vw.getHeight()));
designerMap.get("lblteacher").vw.setTop((int)(designerMap.get("imgteacher").vw.getTop()+designerMap.get("imgteacher").vw.getHeight()/2-designerMap.get("lblteacher").vw.getHeight()/2));
// The label is right-aligned to the lesson label's right edge. It has the same width, so it also
// shares that left edge.
designerMap.get("lblteacher").vw.setLeft((int)(designerMap.get("lbllesson").vw.getLeft()+designerMap.get("lbllesson").vw.getWidth()-designerMap.get("lblteacher").vw.getWidth()));
designerMap.get("lblteachercontent").vw.setHeight((int)(designerMap.get("lbllessoncontent").vw.getHeight()));
designerMap.get("lblteachercontent").vw.setTop((int)(designerMap.get("lblteacher").vw.getTop()+designerMap.get("lblteacher").vw.getHeight()/2-designerMap.get("lblteachercontent").vw.getHeight()/2));
designerMap.get("lblteachercontent").vw.setLeft((int)((5d)*scale));
designerMap.get("lblteachercontent").vw.setWidth((int)(designerMap.get("lblteacher").vw.getLeft()+(1d / 100 * width)-(5d)*scale));
designerMap.get("imgtask").vw.setWidth((int)(designerMap.get("imgbook").vw.getWidth()));
designerMap.get("imgtask").vw.setHeight((int)(designerMap.get("imgbook").vw.getHeight()));
designerMap.get("imgtask").vw.setTop((int)(designerMap.get("imgteacher").vw.getTop()+designerMap.get("imgteacher").vw.getHeight()+(15d)*scale-designerMap.get("imgtask").vw.getHeight()/2));
designerMap.get("imgtask").vw.setLeft((int)(designerMap.get("imgteacher").vw.getLeft()+designerMap.get("imgteacher").vw.getWidth()/2-designerMap.get("imgtask").vw.getWidth()/2));
designerMap.get("lbltask").vw.setWidth((int)((25d / 100 * width)));
designerMap.get("lbltask").vw.setHeight((int)(designerMap.get("lbllesson").vw.getHeight()));
designerMap.get("lbltask").vw.setTop((int)(designerMap.get("imgtask").vw.getTop()+designerMap.get("imgtask").vw.getHeight()/2-designerMap.get("lbltask").vw.getHeight()/2));
// The task label is wider, at 25% of width, but keeps the same right edge, so it starts further
// left. In the example left = 213 + 84 - 100 = 197.
designerMap.get("lbltask").vw.setLeft((int)(designerMap.get("lbllesson").vw.getLeft()+designerMap.get("lbllesson").vw.getWidth()-designerMap.get("lbltask").vw.getWidth()));
designerMap.get("lbltaskcontent").vw.setHeight((int)(designerMap.get("lbltask").vw.getHeight()));
designerMap.get("lbltaskcontent").vw.setTop((int)(designerMap.get("lbltask").vw.getTop()+designerMap.get("lbltask").vw.getHeight()/2-designerMap.get("lbltaskcontent").vw.getHeight()/2));
designerMap.get("lbltaskcontent").vw.setLeft((int)((5d)*scale));
// This content label stops 1% of width before its label. In the example that is width 197 - 4 - 5
// = 188.
designerMap.get("lbltaskcontent").vw.setWidth((int)(designerMap.get("lbltask").vw.getLeft()-(1d / 100 * width)-(5d)*scale));
designerMap.get("imgclock").vw.setWidth((int)(designerMap.get("imgbook").vw.getWidth()));
designerMap.get("imgclock").vw.setHeight((int)(designerMap.get("imgbook").vw.getHeight()));
designerMap.get("imgclock").vw.setTop((int)(designerMap.get("imgtask").vw.getTop()+designerMap.get("imgtask").vw.getHeight()+(15d)*scale-designerMap.get("imgclock").vw.getHeight()/2));
designerMap.get("imgclock").vw.setLeft((int)(designerMap.get("imgtask").vw.getLeft()+designerMap.get("imgtask").vw.getWidth()/2-designerMap.get("imgclock").vw.getWidth()/2));
designerMap.get("lbldeadline").vw.setWidth((int)((25d / 100 * width)));
designerMap.get("lbldeadline").vw.setHeight((int)(designerMap.get("lbllesson").vw.getHeight()));
designerMap.get("lbldeadline").vw.setTop((int)(designerMap.get("imgclock").vw.getTop()+designerMap.get("imgclock").vw.getHeight()/2-designerMap.get("lbldeadline").vw.getHeight()/2));
designerMap.get("lbldeadline").vw.setLeft((int)(designerMap.get("lbllesson").vw.getLeft()+designerMap.get("lbllesson").vw.getWidth()-designerMap.get("lbldeadline").vw.getWidth()));
designerMap.get("lbldeadlinecontent").vw.setHeight((int)(designerMap.get("lbllessoncontent").vw.getHeight()));
designerMap.get("lbldeadlinecontent").vw.setTop((int)(designerMap.get("lbldeadline").vw.getTop()+designerMap.get("lbldeadline").vw.getHeight()/2-designerMap.get("lbldeadlinecontent").vw.getHeight()/2));
designerMap.get("lbldeadlinecontent").vw.setLeft((int)((5d)*scale));
designerMap.get("lbldeadlinecontent").vw.setWidth((int)(designerMap.get("lbldeadline").vw.getLeft()-(1d / 100 * width)-(5d)*scale));
designerMap.get("pnlline1").vw.setLeft((int)((10d / 100 * width)));
// The first separator spans the middle 80% of the width, from 10% to 90%.
designerMap.get("pnlline1").vw.setWidth((int)((90d / 100 * width)-(10d / 100 * width)));
designerMap.get("pnlline1").vw.setTop((int)(designerMap.get("imgclock").vw.getTop()+designerMap.get("imgclock").vw.getHeight()+(10d)*scale));
designerMap.get("pnlline1").vw.setHeight((int)((2d)*scale));
designerMap.get("lbltitle").vw.setWidth((int)((30d / 100 * width)));
designerMap.get("lbltitle").vw.setHeight((int)((8d / 100 * height)));
designerMap.get("lbltitle").vw.setTop((int)(designerMap.get("pnlline1").vw.getTop()+designerMap.get("pnlline1").vw.getHeight()+(2d / 100 * height)));
// The title's right edge lines up with the clock icon's right edge.
designerMap.get("lbltitle").vw.setLeft((int)(designerMap.get("imgclock").vw.getLeft()+designerMap.get("imgclock").vw.getWidth()-designerMap.get("lbltitle").vw.getWidth()));
designerMap.get("lblquestion").vw.setLeft((int)((3d / 100 * width)));
// The question text keeps a 3%-of-width margin on each side of the panel.
designerMap.get("lblquestion").vw.setWidth((int)(designerMap.get("pnldetail").vw.getWidth()-(6d / 100 * width)));
designerMap.get("lblquestion").vw.setTop((int)(designerMap.get("lbltitle").vw.getTop()+designerMap.get("lbltitle").vw.getHeight()));
designerMap.get("lblquestion").vw.setHeight((int)((35d / 100 * height)));
designerMap.get("btndownload").vw.setLeft((int)(designerMap.get("lblquestion").vw.getLeft()));
designerMap.get("btndownload").vw.setTop((int)(designerMap.get("lblquestion").vw.getTop()+designerMap.get("lblquestion").vw.getHeight()+(5d)*scale));
designerMap.get("btndownload").vw.setHeight((int)((9d / 100 * height)));
designerMap.get("btndownload").vw.setWidth((int)((38d / 100 * width)));
designerMap.get("pnlline2").vw.setHeight((int)((2d)*scale));
designerMap.get("pnlline2").vw.setWidth((int)(designerMap.get("pnlline1").vw.getWidth()));
// The second separator sits 25*scale below the download button, with the same span as the first.
designerMap.get("pnlline2").vw.setTop((int)(designerMap.get("btndownload").vw.getTop()+designerMap.get("btndownload").vw.getHeight()+(25d)*scale));
designerMap.get("pnlline2").vw.setLeft((int)(designerMap.get("pnlline1").vw.getLeft()));
designerMap.get("upload").vw.setWidth((int)((40d)*scale));
designerMap.get("upload").vw.setHeight((int)((40d)*scale));
designerMap.get("upload").vw.setLeft((int)((2d / 100 * width)));
designerMap.get("upload").vw.setTop((int)(designerMap.get("pnlline2").vw.getTop()+designerMap.get("pnlline2").vw.getHeight()+(10d)*scale));
// The reply box is 90*scale narrower than the question text. That gap holds the upload icon, two
// 2*scale gaps and the reply icon. In the example: question width 376, reply width 286, reply left
// 8 + 40 + 2 = 50.
designerMap.get("edittxtreply").vw.setWidth((int)(designerMap.get("lblquestion").vw.getWidth()-(90d)*scale));
designerMap.get("edittxtreply").vw.setHeight((int)((50d)*scale));
designerMap.get("edittxtreply").vw.setLeft((int)(designerMap.get("upload").vw.getLeft()+designerMap.get("upload").vw.getWidth()+(2d)*scale));
designerMap.get("edittxtreply").vw.setTop((int)(designerMap.get("upload").vw.getTop()));
designerMap.get("lblreplyicon").vw.setWidth((int)((40d)*scale));
designerMap.get("lblreplyicon").vw.setHeight((int)((40d)*scale));
designerMap.get("lblreplyicon").vw.setTop((int)(designerMap.get("edittxtreply").vw.getTop()));
// In the example the reply icon's left is 50 + 286 + 2 = 338, so its right edge, 378, stays inside
// the question text's right edge, 388.
designerMap.get("lblreplyicon").vw.setLeft((int)(designerMap.get("edittxtreply").vw.getLeft()+designerMap.get("edittxtreply").vw.getWidth()+(2d)*scale));
// The panel's height is set to the reply box's bottom edge, so the panel ends exactly where the
// last row ends. This has to run after everything above.
designerMap.get("pnldetail").vw.setHeight((int)(designerMap.get("edittxtreply").vw.getTop()+designerMap.get("edittxtreply").vw.getHeight()));
}
}
