/*
 * Places every view of the homework-detail layout in code after first scaling them all. It builds
 * a right-aligned column of four icons, each with a label beside it and a content label filling
 * the space to its left, followed by a divider, a title, a question box, a download button, lbl1
 * and a reply box. Each position is computed from views placed earlier, so the statements must
 * keep this order, and the outer panel is sized last. A name missing from the views map yields
 * null, and the following .vw access throws a NullPointerException.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layhomeworkdetails3{

public static void LS_general (BA ba, View rootView, LayoutValues keywords, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
//AutoScaleAll
LayoutBuilder.setScaleRate(0.3);
// Scaling runs first so every size and position assigned below replaces the scaled value, while
// any dimension not assigned here keeps the one scaleAll gave it.
LayoutBuilder.scaleAll(views);
views.get("pnldetail").vw.setLeft((int)((0)));
views.get("pnldetail").vw.setWidth((int)((100d / 100 * width) - (0d)));
views.get("pnldetail").vw.setTop((int)((0)));
// The book icon is a square of 70 times scale, and the other three icons copy its size, so
// changing it here resizes all of them.
views.get("imgbook").vw.setWidth((int)((70d * scale)));
views.get("imgbook").vw.setHeight((int)((70d * scale)));
// Centres the icon on a point 15% of the screen width in from the panel's right edge; with width
// 1000 and scale 2, the icon is 140 wide and its left is 1000 - 150 - 70 = 780.
views.get("imgbook").vw.setLeft((int)((views.get("pnldetail").vw.getWidth()) - 15d / 100 * width - ((views.get("imgbook").vw.getWidth())) / 2));
views.get("imgbook").vw.setTop((int)((6d / 100 * height) - ((views.get("imgbook").vw.getHeight())) / 2));
views.get("lbllesson").vw.setWidth((int)((21d / 100 * width)));
views.get("lbllesson").vw.setTop((int)((views.get("imgbook").vw.getTop()) + (views.get("imgbook").vw.getHeight()) / 2 - ((views.get("lbllesson").vw.getHeight())) / 2));
views.get("lbllesson").vw.setHeight((int)((10d / 100 * height)));
// Puts the label's right edge 2% of the width left of the icon; continuing the example, its left
// is 780 - 20 - 210 = 550.
views.get("lbllesson").vw.setLeft((int)((views.get("imgbook").vw.getLeft()) - 2d / 100 * width - (views.get("lbllesson").vw.getWidth())));
views.get("lbllessoncontent").vw.setHeight((int)((views.get("lbllesson").vw.getHeight())));
views.get("lbllessoncontent").vw.setTop((int)((views.get("lbllesson").vw.getTop()) + (views.get("lbllesson").vw.getHeight()) / 2 - ((views.get("lbllessoncontent").vw.getHeight())) / 2));
// The content label runs from 5*scale to 1% of the width past the label's left edge, so it
// slightly overlaps the label; in the example its left is 10 and its width is 550 + 10 - 10 = 550.
views.get("lbllessoncontent").vw.setLeft((int)((5d * scale)));
views.get("lbllessoncontent").vw.setWidth((int)((views.get("lbllesson").vw.getLeft()) + 1d / 100 * width - 5d * scale));
views.get("imgteacher").vw.setWidth((int)((views.get("imgbook").vw.getWidth())));
views.get("imgteacher").vw.setHeight((int)((views.get("imgbook").vw.getHeight())));
// This icon has the book icon's width and is centred on it, so the whole icon column shares one
// left edge.
views.get("imgteacher").vw.setLeft((int)((views.get("imgbook").vw.getLeft()) + (views.get("imgbook").vw.getWidth()) / 2 - ((views.get("imgteacher").vw.getWidth())) / 2));
// The top is the book's bottom plus 15*scale minus half this icon's height; since the height is
// 70*scale, each icon in the column starts 50*scale below the previous one (100 px at scale 2).
views.get("imgteacher").vw.setTop((int)((views.get("imgbook").vw.getTop()) + (views.get("imgbook").vw.getHeight()) + 15d * scale - ((views.get("imgteacher").vw.getHeight())) / 2));
views.get("lblteacher").vw.setWidth((int)((views.get("lbllesson").vw.getWidth())));
views.get("lblteacher").vw.setHeight((int)((views.get("lbllesson").vw.getHeight())));
views.get("lblteacher").vw.setTop((int)((views.get("imgteacher").vw.getTop()) + (views.get("imgteacher").vw.getHeight()) / 2 - ((views.get("lblteacher").vw.getHeight())) / 2));
// Right-aligns the label with the lesson label, so all side labels share one right edge whatever
// their widths.
views.get("lblteacher").vw.setLeft((int)((views.get("lbllesson").vw.getLeft()) + (views.get("lbllesson").vw.getWidth()) - (views.get("lblteacher").vw.getWidth())));
views.get("lblteachercontent").vw.setHeight((int)((views.get("lbllessoncontent").vw.getHeight())));
views.get("lblteachercontent").vw.setTop((int)((views.get("lblteacher").vw.getTop()) + (views.get("lblteacher").vw.getHeight()) / 2 - ((views.get("lblteachercontent").vw.getHeight())) / 2));
views.get("lblteachercontent").vw.setLeft((int)((5d * scale)));
views.get("lblteachercontent").vw.setWidth((int)((views.get("lblteacher").vw.getLeft()) + 1d / 100 * width - 5d * scale));
views.get("imgtask").vw.setWidth((int)((views.get("imgbook").vw.getWidth())));
views.get("imgtask").vw.setHeight((int)((views.get("imgbook").vw.getHeight())));
views.get("imgtask").vw.setTop((int)((views.get("imgteacher").vw.getTop()) + (views.get("imgteacher").vw.getHeight()) + 15d * scale - ((views.get("imgtask").vw.getHeight())) / 2));
views.get("imgtask").vw.setLeft((int)((views.get("imgteacher").vw.getLeft()) + (views.get("imgteacher").vw.getWidth()) / 2 - ((views.get("imgtask").vw.getWidth())) / 2));
// This label is wider than the lesson label (25% against 21% of the width), so with the shared
// right edge it reaches further left.
views.get("lbltask").vw.setWidth((int)((25d / 100 * width)));
views.get("lbltask").vw.setHeight((int)((views.get("lbllesson").vw.getHeight())));
views.get("lbltask").vw.setTop((int)((views.get("imgtask").vw.getTop()) + (views.get("imgtask").vw.getHeight()) / 2 - ((views.get("lbltask").vw.getHeight())) / 2));
views.get("lbltask").vw.setLeft((int)((views.get("lbllesson").vw.getLeft()) + (views.get("lbllesson").vw.getWidth()) - (views.get("lbltask").vw.getWidth())));
views.get("lbltaskcontent").vw.setHeight((int)((views.get("lbltask").vw.getHeight())));
views.get("lbltaskcontent").vw.setTop((int)((views.get("lbltask").vw.getTop()) + (views.get("lbltask").vw.getHeight()) / 2 - ((views.get("lbltaskcontent").vw.getHeight())) / 2));
views.get("lbltaskcontent").vw.setLeft((int)((5d * scale)));
// Unlike the lesson and teacher rows, this width subtracts 1% of the width, so the content label's
// right edge stops that far short of the task label.
views.get("lbltaskcontent").vw.setWidth((int)((views.get("lbltask").vw.getLeft()) - 1d / 100 * width - 5d * scale));
views.get("imgclock").vw.setWidth((int)((views.get("imgbook").vw.getWidth())));
views.get("imgclock").vw.setHeight((int)((views.get("imgbook").vw.getHeight())));
views.get("imgclock").vw.setTop((int)((views.get("imgtask").vw.getTop()) + (views.get("imgtask").vw.getHeight()) + 15d * scale - ((views.get("imgclock").vw.getHeight())) / 2));
views.get("imgclock").vw.setLeft((int)((views.get("imgtask").vw.getLeft()) + (views.get("imgtask").vw.getWidth()) / 2 - ((views.get("imgclock").vw.getWidth())) / 2));
views.get("lbldeadline").vw.setWidth((int)((25d / 100 * width)));
views.get("lbldeadline").vw.setHeight((int)((views.get("lbllesson").vw.getHeight())));
views.get("lbldeadline").vw.setTop((int)((views.get("imgclock").vw.getTop()) + (views.get("imgclock").vw.getHeight()) / 2 - ((views.get("lbldeadline").vw.getHeight())) / 2));
views.get("lbldeadline").vw.setLeft((int)((views.get("lbllesson").vw.getLeft()) + (views.get("lbllesson").vw.getWidth()) - (views.get("lbldeadline").vw.getWidth())));
views.get("lbldeadlinecontent").vw.setHeight((int)((views.get("lbllessoncontent").vw.getHeight())));
views.get("lbldeadlinecontent").vw.setTop((int)((views.get("lbldeadline").vw.getTop()) + (views.get("lbldeadline").vw.getHeight()) / 2 - ((views.get("lbldeadlinecontent").vw.getHeight())) / 2));
views.get("lbldeadlinecontent").vw.setLeft((int)((5d * scale)));
views.get("lbldeadlinecontent").vw.setWidth((int)((views.get("lbldeadline").vw.getLeft()) - 1d / 100 * width - 5d * scale));
// A divider from 10% to 90% of the width, 10*scale below the clock icon and 2*scale thick.
views.get("pnlline1").vw.setLeft((int)((10d / 100 * width)));
views.get("pnlline1").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("pnlline1").vw.setTop((int)((views.get("imgclock").vw.getTop()) + (views.get("imgclock").vw.getHeight()) + 10d * scale));
views.get("pnlline1").vw.setHeight((int)((2d * scale)));
views.get("lbltitle").vw.setWidth((int)((30d / 100 * width)));
views.get("lbltitle").vw.setHeight((int)((8d / 100 * height)));
views.get("lbltitle").vw.setTop((int)((views.get("pnlline1").vw.getTop()) + (views.get("pnlline1").vw.getHeight()) + 2d / 100 * height));
// Right-aligns the title with the icon column's right edge.
views.get("lbltitle").vw.setLeft((int)((views.get("imgclock").vw.getLeft()) + (views.get("imgclock").vw.getWidth()) - (views.get("lbltitle").vw.getWidth())));
views.get("lblquestion").vw.setLeft((int)((3d / 100 * width)));
// Leaves a margin of 3% of the screen width on each side of the panel width.
views.get("lblquestion").vw.setWidth((int)((views.get("pnldetail").vw.getWidth()) - (6d / 100 * width)));
views.get("lblquestion").vw.setTop((int)((views.get("lbltitle").vw.getTop()) + (views.get("lbltitle").vw.getHeight())));
views.get("lblquestion").vw.setHeight((int)((35d / 100 * height)));
views.get("btndownload").vw.setLeft((int)((views.get("lblquestion").vw.getLeft())));
views.get("btndownload").vw.setTop((int)((views.get("lblquestion").vw.getTop()) + (views.get("lblquestion").vw.getHeight()) + 5d * scale));
views.get("btndownload").vw.setHeight((int)((9d / 100 * height)));
views.get("btndownload").vw.setWidth((int)((38d / 100 * width)));
views.get("lbl1").vw.setWidth((int)((views.get("btndownload").vw.getWidth())));
views.get("lbl1").vw.setHeight((int)((views.get("btndownload").vw.getHeight())));
// lbl1 copies the button's size but right-aligns with the question box, 10*scale below the button.
views.get("lbl1").vw.setLeft((int)((views.get("lblquestion").vw.getLeft()) + (views.get("lblquestion").vw.getWidth()) - (views.get("lbl1").vw.getWidth())));
views.get("lbl1").vw.setTop((int)((views.get("btndownload").vw.getTop()) + (views.get("btndownload").vw.getHeight()) + 10d * scale));
views.get("lblstudentreply").vw.setWidth((int)((views.get("lblquestion").vw.getWidth())));
views.get("lblstudentreply").vw.setHeight((int)((views.get("lblquestion").vw.getHeight())));
views.get("lblstudentreply").vw.setTop((int)((views.get("lbl1").vw.getTop()) + (views.get("lbl1").vw.getHeight()) + 5d * scale));
// lbl1's right edge equals the question's right edge, and the reply copies the question's width,
// so the reply lines up with the question box on both sides.
views.get("lblstudentreply").vw.setLeft((int)((views.get("lbl1").vw.getLeft()) + (views.get("lbl1").vw.getWidth()) - (views.get("lblstudentreply").vw.getWidth())));
//the panel grows to hold everything down to the student reply
views.get("pnldetail").vw.setHeight((int)((views.get("lblstudentreply").vw.getTop()) + (views.get("lblstudentreply").vw.getHeight())));
}
}
