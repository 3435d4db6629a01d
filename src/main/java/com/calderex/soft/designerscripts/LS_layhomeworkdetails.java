/*
 * Lays out a homework-details screen at run time from the screen width, height and scale. A parent
 * panel fills the width and 63% of the height, and an inner info panel sits inside it. Inside that
 * panel, four icons are stacked vertically. Each icon has a caption label and a wider content
 * label placed to its left. Every position is worked out from views placed earlier, so the
 * statements must keep their order. The info panel's height is set last because it reads the clock
 * icon's bottom edge.
 */
package com.calderex.soft.designerscripts;

public class LS_layhomeworkdetails {
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View Parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map previousValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// Every view in the map is scaled before any explicit position is set, so the icon sizes read
// below are already scaled.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlparent").vw.setLeft(0);
views.get("pnlparent").vw.setWidth((int)((1.0*width) - 0));
views.get("pnlparent").vw.setTop(0);
views.get("pnlparent").vw.setHeight((int)((0.63*height) - 0));
// Together with the next line, this insets the info panel by 2% of the width on each side. For
// example, at width 1000 the panel is 960 wide with its left edge at 20.
views.get("pnltaskinfo").vw.setWidth((int) (views.get("pnlparent").vw.getWidth() - (width * 0.04)));
views.get("pnltaskinfo").vw.setLeft((int) (views.get("pnlparent").vw.getLeft() + (width * 0.02)));
views.get("pnltaskinfo").vw.setTop((int) (height * 0.01));

// Centres the book icon on a point 15% of the width in from the info panel's right edge. For
// example, at width 1000 that point is 830, so a 60-wide icon starts at 800.
views.get("imgbook").vw.setLeft((int) ((views.get("pnltaskinfo").vw.getLeft() + views.get("pnltaskinfo").vw.getWidth()) - (width * 0.15) - (views.get("imgbook").vw.getWidth() / 2)));
views.get("imgbook").vw.setTop((int) (views.get("pnltaskinfo").vw.getTop() + (height * 0.05) - (views.get("imgbook").vw.getHeight() / 2)));

views.get("lbllesson").vw.setWidth((int) (width * 0.21));
views.get("lbllesson").vw.setHeight((int) (height * 0.1));
// The lesson label ends 2% of the width left of the book icon and is vertically centred on it. For
// example, with the icon at 800 and a label width of 210, the label starts at 570.
views.get("lbllesson").vw.setLeft((int) (views.get("imgbook").vw.getLeft() - (width * 0.02) - views.get("lbllesson").vw.getWidth()));
views.get("lbllesson").vw.setTop((int) (views.get("imgbook").vw.getTop() + (views.get("imgbook").vw.getHeight() / 2) - (views.get("lbllesson").vw.getHeight() / 2)));
views.get("lbllessoncontent").vw.setWidth((int) (width * 0.3));
views.get("lbllessoncontent").vw.setHeight((int) (views.get("lbllesson").vw.getHeight()));
views.get("lbllessoncontent").vw.setTop((int) (views.get("lbllesson").vw.getTop() + (views.get("lbllesson").vw.getHeight() / 2) - (views.get("lbllessoncontent").vw.getHeight() / 2)));
// The content label's right edge lands 7% of the width past the lesson label's left edge, so the
// two overlap. For example, 570 + 70 - 300 puts its left edge at 340.
views.get("lbllessoncontent").vw.setLeft((int) (views.get("lbllesson").vw.getLeft() + (width * 0.07) - views.get("lbllessoncontent").vw.getWidth()));

views.get("imgteacher").vw.setLeft((int) (views.get("imgbook").vw.getLeft() + (views.get("imgbook").vw.getWidth() / 2) - (views.get("imgteacher").vw.getWidth() / 2)));
// Each lower icon is centred horizontally on the icon above. Its centre sits 15 × scale pixels
// below that icon's bottom edge.
views.get("imgteacher").vw.setTop((int) ((views.get("imgbook").vw.getTop() + views.get("imgbook").vw.getHeight()) + (scale * 15.0) - (views.get("imgteacher").vw.getHeight() / 2)));
views.get("lblteacher").vw.setWidth((int) (views.get("lbllesson").vw.getWidth()));
views.get("lblteacher").vw.setHeight((int) (views.get("lbllesson").vw.getHeight()));
views.get("lblteacher").vw.setTop((int) (views.get("imgteacher").vw.getTop() + (views.get("imgteacher").vw.getHeight() / 2) - (views.get("lblteacher").vw.getHeight() / 2)));
// The caption is right-aligned with the lesson label, and because it has the same width it shares
// the same left edge.
views.get("lblteacher").vw.setLeft((int) (views.get("lbllesson").vw.getLeft() + views.get("lbllesson").vw.getWidth() - views.get("lblteacher").vw.getWidth()));
views.get("lblteachercontent").vw.setWidth((int) (views.get("lbllessoncontent").vw.getWidth()));
views.get("lblteachercontent").vw.setHeight((int) (views.get("lbllessoncontent").vw.getHeight()));
views.get("lblteachercontent").vw.setTop((int) (views.get("lblteacher").vw.getTop() + (views.get("lblteacher").vw.getHeight() / 2) - (views.get("lblteachercontent").vw.getHeight() / 2)));
// This offset is 1% of the width, where the lesson row uses 7%. The content labels therefore do
// not all share one left edge.
views.get("lblteachercontent").vw.setLeft((int) (views.get("lblteacher").vw.getLeft() + (width * 0.01) - views.get("lblteachercontent").vw.getWidth()));

views.get("imgtask").vw.setTop((int) ((views.get("imgteacher").vw.getTop() + views.get("imgteacher").vw.getHeight()) + (scale * 15.0) - (views.get("imgtask").vw.getHeight() / 2)));
views.get("imgtask").vw.setLeft((int) (views.get("imgteacher").vw.getLeft() + (views.get("imgteacher").vw.getWidth() / 2) - (views.get("imgtask").vw.getWidth() / 2)));
views.get("lbltask").vw.setWidth((int) (views.get("lblteacher").vw.getWidth()));
views.get("lbltask").vw.setHeight((int) (views.get("lbllesson").vw.getHeight()));
views.get("lbltask").vw.setTop((int) (views.get("imgtask").vw.getTop() + (views.get("imgtask").vw.getHeight() / 2) - (views.get("lbltask").vw.getHeight() / 2)));
views.get("lbltask").vw.setLeft((int) (views.get("lbllesson").vw.getLeft() + views.get("lbllesson").vw.getWidth() - views.get("lbltask").vw.getWidth()));
views.get("lbltaskcontent").vw.setWidth((int) (views.get("lbllessoncontent").vw.getWidth()));
views.get("lbltaskcontent").vw.setHeight((int) (views.get("lbltask").vw.getHeight()));
views.get("lbltaskcontent").vw.setTop((int) (views.get("lbltask").vw.getTop() + (views.get("lbltask").vw.getHeight() / 2) - (views.get("lbltaskcontent").vw.getHeight() / 2)));
// This row uses the same 7% offset as the lesson row.
views.get("lbltaskcontent").vw.setLeft((int) (views.get("lbltask").vw.getLeft() + (width * 0.07) - views.get("lbltaskcontent").vw.getWidth()));

views.get("imgclock").vw.setTop((int) ((views.get("imgtask").vw.getTop() + views.get("imgtask").vw.getHeight()) + (scale * 15.0) - (views.get("imgclock").vw.getHeight() / 2)));
views.get("imgclock").vw.setLeft((int) (views.get("imgtask").vw.getLeft() + (views.get("imgtask").vw.getWidth() / 2) - (views.get("imgclock").vw.getWidth() / 2)));
views.get("lbldeadline").vw.setWidth((int) (views.get("lbllesson").vw.getWidth()));
views.get("lbldeadline").vw.setHeight((int) (views.get("lbllesson").vw.getHeight()));
views.get("lbldeadline").vw.setTop((int) (views.get("imgclock").vw.getTop() + (views.get("imgclock").vw.getHeight() / 2) - (views.get("lbldeadline").vw.getHeight() / 2)));
views.get("lbldeadline").vw.setLeft((int) (views.get("lbllesson").vw.getLeft() + views.get("lbllesson").vw.getWidth() - views.get("lbldeadline").vw.getWidth()));
views.get("lbldeadlinecontent").vw.setWidth((int) (views.get("lbllessoncontent").vw.getWidth()));
views.get("lbldeadlinecontent").vw.setHeight((int) (views.get("lbllessoncontent").vw.getHeight()));
views.get("lbldeadlinecontent").vw.setTop((int) (views.get("lbldeadline").vw.getTop() + (views.get("lbldeadline").vw.getHeight() / 2) - (views.get("lbldeadlinecontent").vw.getHeight() / 2)));
// This row uses the same 1% offset as the teacher row.
views.get("lbldeadlinecontent").vw.setLeft((int) (views.get("lbldeadline").vw.getLeft() + (width * 0.01) - views.get("lbldeadlinecontent").vw.getWidth()));

// This can only run once the clock icon is placed. The height is the clock's bottom coordinate
// plus 1% of the screen height.
views.get("pnltaskinfo").vw.setHeight((int) ((views.get("imgclock").vw.getTop() + views.get("imgclock").vw.getHeight()) + (height * 0.01)));


}
}
