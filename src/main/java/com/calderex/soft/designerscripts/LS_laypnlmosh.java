/*
 * Lays out a panel, pnlmosh, and the labels inside it from top to bottom. lbldate is placed by
 * percentages, and each later row copies its left edge and height. Two rows are split into left
 * and right halves, and lbldes fills what is left of the panel. Positions are read back with
 * getTop and getHeight, so statement order matters. LS_general only applies library scaling.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laypnlmosh {

public static void  LS_320x480_1(BA ba,View _viewarg,LayoutValues _lv, Map Props,Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,int OldWidth,int OldHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// pnlmosh spans 1% to 99% of the width and the top 45% of the height. With OldWidth 320 and
// OldHeight 480 that gives left 3, width 313 and height 216.
views.get("pnlmosh").vw.setLeft((int)((1d / 100 * OldWidth) - 0d));
views.get("pnlmosh").vw.setWidth((int)((99d / 100 * OldWidth) - 1d / 100 * OldWidth));
views.get("pnlmosh").vw.setTop((int)((0d / 100 * OldHeight) - 0d));
views.get("pnlmosh").vw.setHeight((int)((45d / 100 * OldHeight) - 0d));
// lbldate is the reference for every later row; in the same example it gets left 3, width 307, top
// 4 and height 33.
views.get("lbldate").vw.setLeft((int)((1d / 100 * OldWidth) - 0d));
views.get("lbldate").vw.setWidth((int)((97d / 100 * OldWidth) - 1d / 100 * OldWidth));
views.get("lbldate").vw.setTop((int)((1d / 100 * OldHeight) - 0d));
views.get("lbldate").vw.setHeight((int)((8d / 100 * OldHeight) - 1d / 100 * OldHeight));
views.get("lbltitle").vw.setLeft((int)(views.get("lbldate").vw.getLeft()));
views.get("lbltitle").vw.setWidth((int)(views.get("lbldate").vw.getLeft()+views.get("lbldate").vw.getWidth() - views.get("lbldate").vw.getLeft()));
// Each row starts 0.5% of OldHeight (2.4 at 480) above the previous row's bottom, so rows overlap
// slightly. Here lbltitle's top is 4 + 33 - 2.4 = 34.6, truncated to 34.
views.get("lbltitle").vw.setTop((int)(views.get("lbldate").vw.getTop()+views.get("lbldate").vw.getHeight() - 0.5d/100*OldHeight));
// The expression cancels to lbldate's height, so every stacked row is 33 high.
views.get("lbltitle").vw.setHeight((int)(views.get("lbldate").vw.getTop()+views.get("lbldate").vw.getHeight() - 0.5d/100*OldHeight+views.get("lbldate").vw.getHeight() - (views.get("lbldate").vw.getTop()+views.get("lbldate").vw.getHeight() - 0.5d / 100 * OldHeight)));
views.get("lblnamemosh").vw.setLeft((int)(views.get("lbldate").vw.getLeft()));
views.get("lblnamemosh").vw.setWidth((int)(views.get("lbldate").vw.getLeft()+views.get("lbldate").vw.getWidth() - views.get("lbldate").vw.getLeft()));
views.get("lblnamemosh").vw.setTop((int)(views.get("lbltitle").vw.getTop()+views.get("lbltitle").vw.getHeight() - 0.5d/100*OldHeight));
views.get("lblnamemosh").vw.setHeight((int)(views.get("lbltitle").vw.getTop()+views.get("lbltitle").vw.getHeight() - 0.5d/100*OldHeight+views.get("lbldate").vw.getHeight() - (views.get("lbltitle").vw.getTop()+views.get("lbltitle").vw.getHeight() - 0.5d / 100 * OldHeight)));
// lblmoaven takes the right half. Its left is half of lbldate's width (153.5), and its width runs
// to lbldate's right edge: 310 - 153.5 = 156.5, truncated to 156.
views.get("lblmoaven").vw.setLeft((int)((views.get("lbldate").vw.getWidth()/2d - 0)*1d));
views.get("lblmoaven").vw.setWidth((int)((views.get("lbldate").vw.getLeft()+views.get("lbldate").vw.getWidth() - views.get("lbldate").vw.getWidth()/2d)));
views.get("lblmoaven").vw.setTop((int)(views.get("lblnamemosh").vw.getTop()+views.get("lblnamemosh").vw.getHeight() - 0.5d/100*OldHeight));
views.get("lblmoaven").vw.setHeight((int)(views.get("lblnamemosh").vw.getTop()+views.get("lblnamemosh").vw.getHeight() - 0.5d/100*OldHeight+views.get("lbldate").vw.getHeight() - (views.get("lblnamemosh").vw.getTop()+views.get("lblnamemosh").vw.getHeight() - 0.5d / 100 * OldHeight)));
views.get("lblpeygiri").vw.setLeft((int)(views.get("lbldate").vw.getLeft()));
views.get("lblpeygiri").vw.setWidth((int)(views.get("lbldate").vw.getWidth()/2d - views.get("lbldate").vw.getLeft()));
views.get("lblpeygiri").vw.setTop((int)(views.get("lblnamemosh").vw.getTop()+views.get("lblnamemosh").vw.getHeight() - 0.5d/100*OldHeight));
views.get("lblpeygiri").vw.setHeight((int)(views.get("lblnamemosh").vw.getTop()+views.get("lblnamemosh").vw.getHeight() - 0.5d/100*OldHeight+views.get("lbldate").vw.getHeight() - (views.get("lblnamemosh").vw.getTop()+views.get("lblnamemosh").vw.getHeight() - 0.5d / 100 * OldHeight)));
views.get("lblrt").vw.setLeft((int)((views.get("lbldate").vw.getWidth()/2d - 0)*1d));
views.get("lblrt").vw.setWidth((int)((views.get("lbldate").vw.getLeft()+views.get("lbldate").vw.getWidth() - views.get("lbldate").vw.getWidth()/2d)));
views.get("lblrt").vw.setTop((int)(views.get("lblmoaven").vw.getTop()+views.get("lblmoaven").vw.getHeight() - 0.5d/100*OldHeight));
views.get("lblrt").vw.setHeight((int)(views.get("lblmoaven").vw.getTop()+views.get("lblmoaven").vw.getHeight() - 0.5d/100*OldHeight+views.get("lbldate").vw.getHeight() - (views.get("lblmoaven").vw.getTop()+views.get("lblmoaven").vw.getHeight() - 0.5d / 100 * OldHeight)));
views.get("lbltr").vw.setLeft((int)(views.get("lbldate").vw.getLeft()));
views.get("lbltr").vw.setWidth((int)(views.get("lbldate").vw.getWidth()/2d - views.get("lbldate").vw.getLeft()));
views.get("lbltr").vw.setTop((int)(views.get("lblmoaven").vw.getTop()+views.get("lblmoaven").vw.getHeight() - 0.5d/100*OldHeight));
views.get("lbltr").vw.setHeight((int)(views.get("lblmoaven").vw.getTop()+views.get("lblmoaven").vw.getHeight() - 0.5d/100*OldHeight+views.get("lbldate").vw.getHeight() - (views.get("lblmoaven").vw.getTop()+views.get("lblmoaven").vw.getHeight() - 0.5d / 100 * OldHeight)));
views.get("lbldes").vw.setLeft((int)(views.get("lbldate").vw.getLeft()));
views.get("lbldes").vw.setWidth((int)(views.get("lbltitle").vw.getLeft()+views.get("lbltitle").vw.getWidth() - views.get("lbldate").vw.getLeft()));
views.get("lbldes").vw.setTop((int)(views.get("lbltr").vw.getTop()+views.get("lbltr").vw.getHeight()));
views.get("lbldes").vw.setHeight((int)(views.get("pnlmosh").vw.getTop()+views.get("pnlmosh").vw.getHeight() - 1d / 100 * OldHeight-(views.get("lbltr").vw.getTop()+views.get("lbltr").vw.getHeight())));
}
public static void  LS_general(BA ba,View _viewarg,LayoutValues _lv, Map Props,Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,int OldWidth,int OldHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}

}
