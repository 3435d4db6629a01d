/*
 * Places the views of a groups screen in absolute pixels. Each edge is a fraction of the width and
 * height passed in, or an edge copied from a view set earlier, so the order of the statements
 * matters. LS_320x480_1 builds a top bar with a square lblup, a lblchat label in the bar, and two
 * header labels, each with a list under it. Along the bottom it places a row of a square imgadd,
 * btndel beside it and btndes under the right list, with label3 below imgadd. LS_general only sets
 * the scale rate and scales every view in the map.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_groups {
    public static void LS_320x480_1(BA ba, View view, LayoutValues LV, Map extras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        views.get("pnlgradeview").vw.setLeft((int)(0d));
        views.get("pnlgradeview").vw.setWidth((int)((width * 1.0) - 0d));
        views.get("pnlgradeview").vw.setTop((int)(0d));
        views.get("pnlgradeview").vw.setHeight((int)((height * 1.0) - 0d));
        // label1 and the right column start at 61% of the width. At 320 wide that gives left
        // (int)195.2 = 195 and width (int)124.8 = 124.
        views.get("label1").vw.setLeft((int)(0 + width * 0.61));
        views.get("label1").vw.setWidth((int)((width * 1.0) - (0 + width * 0.61)));
        views.get("label1").vw.setTop((int)(0 + height * 0.09));
        views.get("label1").vw.setHeight((int)((0 + height * 0.17) - (0 + height * 0.09)));
        views.get("lblchat").vw.setLeft((int)(0 + width * 0.02));
        views.get("lblchat").vw.setWidth((int)((0 + width * 0.21) - (0 + width * 0.02)));
        views.get("lblchat").vw.setTop((int)(0 + height * 0.015));
        views.get("lblchat").vw.setHeight((int)((0 + height * 0.075) - (0 + height * 0.015)));
        views.get("label2").vw.setLeft((int)(0d));
        views.get("label2").vw.setWidth((int)((views.get("label1").vw.getLeft() - width * 0.02) - 0d));
        views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop()));
        views.get("label2").vw.setHeight((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) - views.get("label1").vw.getTop()));
        views.get("liststudent").vw.setLeft((int)(views.get("label1").vw.getLeft()));
        views.get("liststudent").vw.setWidth((int)((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()) - views.get("label1").vw.getLeft()));
        views.get("liststudent").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + height * 0.0075));
        // liststudent stops at 90% of the height instead of the bottom, which leaves room for the
        // button row. At 320x480 its top is 84 and its height is (int)(432 - 84.6) = 347, so it
        // ends at 431.
        views.get("liststudent").vw.setHeight((int)(height * 0.9 - ((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + height * 0.0075)));
        views.get("listnote").vw.setLeft((int)(views.get("label2").vw.getLeft()));
        views.get("listnote").vw.setWidth((int)((views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth()) - views.get("label2").vw.getLeft()));
        views.get("listnote").vw.setTop((int)(views.get("liststudent").vw.getTop()));
        // listnote reuses liststudent's top but sets its own bottom at 99% of the height. At 480
        // high that gives a height of (int)(475.2 - 84) = 391.
        views.get("listnote").vw.setHeight((int)((height * 0.99 - views.get("liststudent").vw.getTop())));
        views.get("imgadd").vw.setLeft((int)(0 + width * 0.01));
        views.get("imgadd").vw.setWidth((int)((0 + width * 0.13) - (0 + width * 0.01)));
        views.get("imgadd").vw.setHeight((int)(views.get("imgadd").vw.getWidth()));
        // imgadd is made square from its width, then placed a margin of 1% of the width above the
        // bottom. At 320x480 it has left 3, size 38 and top (int)(480 - 3.2 - 38) = 438.
        views.get("imgadd").vw.setTop((int)(((height - 0 - width * 0.01) - views.get("imgadd").vw.getHeight())));
        // btndel starts 5% of the width past imgadd's right edge and ends 20% past it, so it is
        // 15% of the width wide. It also copies imgadd's top and height. At 320 wide its left is 3
        // + 38 + 16 = 57 and its width is 48.
        views.get("btndel").vw.setLeft((int)((views.get("imgadd").vw.getLeft() + views.get("imgadd").vw.getWidth()) + width * 0.05));
        views.get("btndel").vw.setWidth((int)(((views.get("imgadd").vw.getLeft() + views.get("imgadd").vw.getWidth()) + width * 0.2) - ((views.get("imgadd").vw.getLeft() + views.get("imgadd").vw.getWidth()) + width * 0.05)));
        views.get("btndel").vw.setTop((int)(views.get("imgadd").vw.getTop()));
        views.get("btndel").vw.setHeight((int)((views.get("imgadd").vw.getTop() + views.get("imgadd").vw.getHeight()) - views.get("imgadd").vw.getTop()));
        // btndes spans liststudent's column and shares imgadd's row, so liststudent and imgadd
        // must already be placed.
        views.get("btndes").vw.setLeft((int)(views.get("liststudent").vw.getLeft()));
        views.get("btndes").vw.setWidth((int)((views.get("liststudent").vw.getLeft() + views.get("liststudent").vw.getWidth()) - views.get("liststudent").vw.getLeft()));
        views.get("btndes").vw.setTop((int)(views.get("imgadd").vw.getTop()));
        views.get("btndes").vw.setHeight((int)((views.get("imgadd").vw.getTop() + views.get("imgadd").vw.getHeight()) - views.get("imgadd").vw.getTop()));
        views.get("label3").vw.setLeft((int)(views.get("listnote").vw.getLeft()));
        // At 320x480 label3 is 3*2 + 38 - 0 = 44 wide, starting at 476 with height 4.
        views.get("label3").vw.setWidth((int)((views.get("imgadd").vw.getLeft() * 2.0 + views.get("imgadd").vw.getWidth()) - views.get("listnote").vw.getLeft()));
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
        views.get("lblup").vw.setLeft((int)(0 + width * 0.01));
        views.get("lblup").vw.setWidth((int)((0 + width * 0.1) - (0 + width * 0.01)));
        views.get("lblup").vw.setTop((int)(views.get("pnlt").vw.getTop()));
        views.get("lblup").vw.setHeight((int)((views.get("pnlt").vw.getTop() + views.get("pnlt").vw.getHeight()) - views.get("pnlt").vw.getTop()));
        // Overrides the width from two lines above with the pnlt height, making lblup square in
        // the bar.
        views.get("lblup").vw.setWidth(views.get("lblup").vw.getHeight());
        views.get("lblup").vw.setLeft((int)(0 + width * 0.01));
    }

    public static void LS_general(BA ba, View view, LayoutValues LV, Map extras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
    }
}
