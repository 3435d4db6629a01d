/*
 * Places the views of a grade screen in absolute pixels from the screen width and height. Each
 * edge is either a fraction of those sizes or copied from a view already placed above it.
 * LS_320x480_1 places a top bar with a square lblup, a bar button, two header labels with a list
 * under each, a square imgadd near the bottom left and label3 below it. Later views read getLeft,
 * getTop, getWidth and getHeight from earlier ones, so the statements must keep their order.
 * LS_general only scales every view in the map.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_gradeview {
    public static void LS_320x480_1(BA ba, View view, LayoutValues LV, Map extras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        views.get("pnlgradeview").vw.setLeft((int)(0d));
        views.get("pnlgradeview").vw.setWidth((int)((width * 1.0) - 0d));
        views.get("pnlgradeview").vw.setTop((int)(0d));
        views.get("pnlgradeview").vw.setHeight((int)((height * 1.0) - 0d));
        // label1 runs from 51% of the width to the right edge. Each value is cast to int
        // separately, so at 320x480 left is 163 and width is (int)156.8 = 156, leaving the right
        // edge at 319.
        views.get("label1").vw.setLeft((int)(0 + width * 0.51));
        views.get("label1").vw.setWidth((int)((width * 1.0) - (0 + width * 0.51)));
        views.get("label1").vw.setTop((int)(0 + height * 0.09));
        views.get("label1").vw.setHeight((int)((0 + height * 0.17) - (0 + height * 0.09)));
        views.get("label2").vw.setLeft((int)(0d));
        // label2 fills the left side up to a gap of 2% of the width before label1 and copies
        // label1's top and height, so label1 must be placed first. At 320 wide this is 163 - 6.4 =
        // 156.6, giving 156.
        views.get("label2").vw.setWidth((int)((views.get("label1").vw.getLeft() - width * 0.02) - 0d));
        views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop()));
        views.get("label2").vw.setHeight((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) - views.get("label1").vw.getTop()));
        views.get("btnrotbeh").vw.setLeft((int)(0 + width * 0.15));
        views.get("btnrotbeh").vw.setWidth((int)((0 + width * 0.45) - (0 + width * 0.15)));
        views.get("btnrotbeh").vw.setTop((int)(0 + height * 0.005));
        views.get("btnrotbeh").vw.setHeight((int)((0 + height * 0.079) - (0 + height * 0.005)));
        // liststudent takes label1's column and starts 0.75% of the height under label1's bottom.
        // At 320x480 its top is (int)(43 + 38 + 3.6) = 84 and its height is (int)395.4 = 395.
        views.get("liststudent").vw.setLeft((int)(views.get("label1").vw.getLeft()));
        views.get("liststudent").vw.setWidth((int)((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()) - views.get("label1").vw.getLeft()));
        views.get("liststudent").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + height * 0.0075));
        views.get("liststudent").vw.setHeight((int)((height * 1.0) - ((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + height * 0.0075)));
        views.get("listgrade").vw.setLeft((int)(views.get("label2").vw.getLeft()));
        views.get("listgrade").vw.setWidth((int)((views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth()) - views.get("label2").vw.getLeft()));
        views.get("listgrade").vw.setTop((int)(views.get("liststudent").vw.getTop()));
        views.get("listgrade").vw.setHeight((int)((views.get("liststudent").vw.getTop() + views.get("liststudent").vw.getHeight()) - views.get("liststudent").vw.getTop()));
        views.get("imgadd").vw.setLeft((int)(0 + width * 0.02));
        views.get("imgadd").vw.setWidth((int)((0 + width * 0.16) - (0 + width * 0.02)));
        // The height copies the width just set, which makes imgadd square. The top then uses that
        // height to leave a margin of 2% of the width above the bottom: at 320x480 that gives
        // width 44 and top (int)(480 - 6.4 - 44) = 429.
        views.get("imgadd").vw.setHeight((int)(views.get("imgadd").vw.getWidth()));
        views.get("imgadd").vw.setTop((int)(((height - 0 - width * 0.02) - views.get("imgadd").vw.getHeight())));
        views.get("label3").vw.setLeft((int)(views.get("listgrade").vw.getLeft()));
        // label3 is as wide as imgadd's left margin twice plus its width, less listgrade's left,
        // and fills the strip under imgadd. At 320x480 that is 6*2 + 44 - 0 = 56 wide, with top
        // 473 and height 7.
        views.get("label3").vw.setWidth((int)((views.get("imgadd").vw.getLeft() * 2.0 + views.get("imgadd").vw.getWidth()) - views.get("listgrade").vw.getLeft()));
        views.get("label3").vw.setTop((int)(views.get("imgadd").vw.getTop() + views.get("imgadd").vw.getHeight()));
        views.get("label3").vw.setHeight((int)((height - (views.get("imgadd").vw.getTop() + views.get("imgadd").vw.getHeight()))));
        views.get("pnlt").vw.setLeft((int)(0 + width * 0.0));
        views.get("pnlt").vw.setWidth((int)((width * 1.0) - (0 + width * 0.0)));
        views.get("pnlt").vw.setTop((int)(0 + height * 0.0));
        views.get("pnlt").vw.setHeight((int)((0 + height * 0.09) - (0 + height * 0.0)));
        views.get("lblt").vw.setLeft((int)(views.get("pnlt").vw.getLeft()));
        views.get("lblt").vw.setWidth((int)((views.get("pnlt").vw.getLeft() + views.get("pnlt").vw.getWidth()) - views.get("pnlt").vw.getLeft()));
        views.get("lblt").vw.setTop((int)(0 + height * 0.0));
        views.get("lblt").vw.setHeight((int)((views.get("pnlt").vw.getHeight()) - (0 + height * 0.0)));
        views.get("lblup").vw.setLeft((int)(0d + width * 0.01));
        views.get("lblup").vw.setWidth((int)((0d + width * 0.1) - (0d + width * 0.01)));
        views.get("lblup").vw.setTop((int)(views.get("pnlt").vw.getTop()));
        views.get("lblup").vw.setHeight((int)((views.get("pnlt").vw.getTop() + views.get("pnlt").vw.getHeight()) - views.get("pnlt").vw.getTop()));
        // Replaces the width set two lines above with lblup's height, the full pnlt height, so
        // lblup ends up square (43x43 at 480 high).
        views.get("lblup").vw.setWidth(views.get("lblup").vw.getHeight());
        views.get("lblup").vw.setLeft((int)(0d + width * 0.01));
    }

    public static void LS_general(BA ba, View view, LayoutValues LV, Map extras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
    }
}
