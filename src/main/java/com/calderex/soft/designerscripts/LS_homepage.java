/*
 * Scales every view of a home page, then sets absolute bounds for the named views from the width
 * and height. These views are a title strip, a full-screen panel, a scroll view under the strip, a
 * square image near its bottom, a dashboard panel with a square progress view and a centred image,
 * and a square lbl6_homepage on the title's right. The later bounds read edges of views set
 * earlier, so the order of the statements matters.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_homepage {
    public static void LS_general(BA ba, View view, LayoutValues LV, Map extras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        // scaleAll runs first, so each setter below replaces the scaled value for that view; views
        // not named below keep only the scaled bounds.
        LayoutBuilder.scaleAll(views);
        views.get("lbl1_homepage").vw.setLeft((int)(0d));
        views.get("lbl1_homepage").vw.setWidth((int)((width * 1.0) - 0d));
        views.get("lbl1_homepage").vw.setTop((int)(0d));
        views.get("lbl1_homepage").vw.setHeight((int)((height * 0.09) - 0d));
        views.get("pnlhome").vw.setLeft((int)(0 + width * 0.0));
        views.get("pnlhome").vw.setWidth((int)((width * 1.0) - (0 + width * 0.0)));
        views.get("pnlhome").vw.setTop((int)(0 + height * 0.0));
        views.get("pnlhome").vw.setHeight((int)((height * 1.0) - (0 + height * 0.0)));
        views.get("scv_homepage").vw.setLeft((int)(0d));
        views.get("scv_homepage").vw.setWidth((int)((width * 1.0) - 0d));
        views.get("scv_homepage").vw.setTop((int)(height * 0.09));
        views.get("scv_homepage").vw.setHeight((int)((height * 1.0) - height * 0.09));
        views.get("img3_homepage").vw.setLeft((int)(0 + width * 0.02));
        views.get("img3_homepage").vw.setWidth((int)((0 + width * 0.16) - (0 + width * 0.02)));
        views.get("img3_homepage").vw.setHeight((int)(views.get("img3_homepage").vw.getWidth()));
        // The gap above the scroll view's bottom uses 10% of the width, not the height. At 320x480
        // the bottom is 43 + 436 = 479, so the top is 479 - 32 - 44 = 403.
        views.get("img3_homepage").vw.setTop((int)(((views.get("scv_homepage").vw.getTop() + views.get("scv_homepage").vw.getHeight()) - width * 0.1 - views.get("img3_homepage").vw.getHeight())));
        views.get("pnldashboard").vw.setWidth((int)(0 + width * 0.18));
        views.get("pnldashboard").vw.setLeft((int)(0 + width * 0.005));
        views.get("pnldashboard").vw.setHeight((int)(views.get("pnldashboard").vw.getWidth()));
        views.get("pnldashboard").vw.setTop((int)(((views.get("scv_homepage").vw.getTop() + views.get("scv_homepage").vw.getHeight()) - height * 0.02 - views.get("pnldashboard").vw.getHeight())));
        views.get("prgdashboard").vw.setLeft((int)(0d));
        views.get("prgdashboard").vw.setWidth((int)((0 + width * 0.185) - 0d));
        views.get("prgdashboard").vw.setHeight((int)(views.get("prgdashboard").vw.getWidth()));
        // The top equals 18.5% of the width minus the equal height, so it truncates to 0 (59.2 -
        // 59 at 320 wide).
        views.get("prgdashboard").vw.setTop((int)((0 + width * 0.185) - views.get("prgdashboard").vw.getHeight()));
        views.get("imgdashboard").vw.setLeft((int)(0d + width * 0.0225));
        views.get("imgdashboard").vw.setWidth((int)((0d + width * 0.1675) - (0d + width * 0.0225)));
        views.get("imgdashboard").vw.setHeight((int)(views.get("imgdashboard").vw.getWidth()));
        // Centres imgdashboard on prgdashboard. Halves of int sizes use integer division: 29 - 23
        // = 6 at 320 wide, and the next line then replaces the earlier left with that same
        // centring.
        views.get("imgdashboard").vw.setTop((int)(views.get("prgdashboard").vw.getTop() + views.get("prgdashboard").vw.getHeight() / 2 - views.get("imgdashboard").vw.getHeight() / 2));
        views.get("imgdashboard").vw.setLeft((int)(views.get("prgdashboard").vw.getLeft() + views.get("prgdashboard").vw.getWidth() / 2 - views.get("imgdashboard").vw.getWidth() / 2));
        views.get("lbl6_homepage").vw.setTop((int)(0 + height * 0.005));
        views.get("lbl6_homepage").vw.setHeight((int)((0 + height * 0.055) - (0 + height * 0.005)));
        views.get("lbl6_homepage").vw.setWidth(views.get("lbl6_homepage").vw.getHeight());
        views.get("lbl6_homepage").vw.setLeft((int)((0 + width * 0.99) - views.get("lbl6_homepage").vw.getWidth()));
        // Replaces the top from above by centring on lbl1_homepage. At 480 high this gives 43/2 -
        // 24/2 = 21 - 12 = 9, and the label is right-aligned at 292.
        views.get("lbl6_homepage").vw.setTop((int)(views.get("lbl1_homepage").vw.getTop() + views.get("lbl1_homepage").vw.getHeight() / 2 - views.get("lbl6_homepage").vw.getHeight() / 2));
    }
}
