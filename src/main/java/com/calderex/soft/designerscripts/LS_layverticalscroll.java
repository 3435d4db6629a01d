/*
 * Places an action bar, a content panel, a horizontal strip and a vertical scroll view below it.
 * LS_general first scales every view with the library, then overwrites positions and sizes, so
 * these explicit values replace the scaled ones.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layverticalscroll {

public static void  LS_general(BA ba,View _viewarg,LayoutValues _lv, Map Props,Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,int OldWidth,int OldHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlactionbar").vw.setTop((int)((0d / 100 * OldHeight) - 0d));
views.get("pnlactionbar").vw.setLeft((int)((0d / 100 * OldWidth) - 0d));
views.get("pnlactionbar").vw.setWidth((int)(OldWidth * 1d - 0d));
// The action bar takes the top 9% of OldHeight, which is 43 at 480, and pnlparent fills the
// remaining 437 beneath it.
views.get("pnlactionbar").vw.setHeight((int)((9d / 100 * OldHeight) - 0d));
views.get("lblactionbar").vw.setTop((int)(views.get("pnlactionbar").vw.getTop()));
views.get("lblactionbar").vw.setLeft((int)(views.get("pnlactionbar").vw.getLeft()));
views.get("lblactionbar").vw.setWidth((int)(OldWidth * 1d - 0d));
views.get("lblactionbar").vw.setHeight((int)(views.get("pnlactionbar").vw.getHeight()));
views.get("pnlparent").vw.setTop((int)(views.get("pnlactionbar").vw.getTop()+views.get("pnlactionbar").vw.getHeight()));
views.get("pnlparent").vw.setLeft((int)(views.get("pnlactionbar").vw.getLeft()));
views.get("pnlparent").vw.setWidth((int)(OldWidth * 1d - 0d));
views.get("pnlparent").vw.setHeight((int)((1d * OldHeight) - views.get("pnlactionbar").vw.getHeight()));
views.get("hscrollvlessons").vw.setTop((int)((5d / 100 * OldHeight) - 0d));
views.get("hscrollvlessons").vw.setLeft((int)((5d / 100 * OldWidth) - 0d));
views.get("hscrollvlessons").vw.setWidth((int)((95d / 100 * OldWidth) - 5d / 100 * OldWidth));
// This height follows the scale argument, not OldHeight: scale 1.5 gives 180.
views.get("hscrollvlessons").vw.setHeight((int)((120d *scale)));
views.get("scrollv").vw.setWidth((int)(views.get("pnlparent").vw.getWidth()));
// scrollv sits 3% of OldHeight below the strip: at 480 and scale 1.5, its top is 218 and its
// height 437 - 14.4 - 180 = 242. The height repeats 120 * scale, so change both together.
views.get("scrollv").vw.setHeight((int)((views.get("pnlparent").vw.getHeight()- ((3d / 100 * OldHeight) - 0d)-(120d *scale))));
views.get("scrollv").vw.setTop((int)(views.get("hscrollvlessons").vw.getTop()+views.get("hscrollvlessons").vw.getHeight()+ ((3d / 100 * OldHeight) - 0d)));
views.get("scrollv").vw.setLeft((int)(0));
}

}
