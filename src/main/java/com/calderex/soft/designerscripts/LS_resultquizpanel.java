/*
 * Positions a result panel and the labels inside it, with each bound computed from a percentage of
 * Width or Height or from a view placed earlier, so the statements depend on their order.
 * lblpercent_resultquiz sits under lblname_resultquiz. lbltrue_resultquiz, lblfalse_resultquiz and
 * lblnon_resultquiz follow as a row of equal-size labels laid out right to left, each placed 2% of
 * Width left of the previous one. LS_general only rescales the anchored views.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_resultquizpanel {

/**
 * Traced with Width 320 and Height 480: lbltrue_resultquiz gets width 121 / 2.1 = 57.6, truncated
 * to 57, height 43, top 65 + 43 − 43 = 65 and left 208 − 12.8 − 57 = 138.2, truncated to 138.
 * lblfalse_resultquiz then gets left 138 − 6.4 − 57 = 74.6, truncated to 74, and lblnon_resultquiz
 * 74 − 6.4 − 57 = 10.6, truncated to 10.
 */
public static void LS_320x480_1 (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int Width, int Height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);

//BA.debugLine="pnl_resultquiz.SetLeftAndRight(1%x, 99%x)"
anchors.get("pnl_resultquiz").vw.setLeft((int)(1d / 100 * Width));
anchors.get("pnl_resultquiz").vw.setWidth((int)((99d / 100 * Width) - (1d / 100 * Width)));
anchors.get("pnl_resultquiz").vw.setTop((int)(1d / 100 * Height));
// The panel spans 1% to 25% of Height. With Height 480 its top is 4 (4.8) and its height 115
// (115.2).
anchors.get("pnl_resultquiz").vw.setHeight((int)((25d/ 100 * Height) - (1d / 100 * Height)));
//BA.debugLine="lblname_resultquiz.SetLeftAndRight(40%x, 97%x)"
anchors.get("lblname_resultquiz").vw.setLeft((int)(40d / 100 * Width));
anchors.get("lblname_resultquiz").vw.setWidth((int)((97d / 100 * Width) - (40d / 100 * Width)));
anchors.get("lblname_resultquiz").vw.setTop((int)(anchors.get("pnl_resultquiz").vw.getTop() + (2d/ 100 * Height)));
anchors.get("lblname_resultquiz").vw.setHeight((int)(((anchors.get("pnl_resultquiz").vw.getHeight() * 1/2D)) - (anchors.get("pnl_resultquiz").vw.getTop() + (2d/ 100 * Height))));
//BA.debugLine="lblpercent_resultquiz.SetLeftAndRight(lblname_resultquiz.Left + (25%x), lblname_resultquiz.Left + lblname_resultquiz.Width - (2%x))"
anchors.get("lblpercent_resultquiz").vw.setLeft((int)(anchors.get("lblname_resultquiz").vw.getLeft() + ((25d/ 100 * Width))));
anchors.get("lblpercent_resultquiz").vw.setWidth((int)((anchors.get("lblname_resultquiz").vw.getLeft() + anchors.get("lblname_resultquiz").vw.getWidth() - (2d / 100 * Width)) - (anchors.get("lblname_resultquiz").vw.getLeft() + ((25d/ 100 * Width)))));
anchors.get("lblpercent_resultquiz").vw.setHeight((int)(anchors.get("lblname_resultquiz").vw.getHeight()));
// The top sits 2% of Height below the name label's bottom: with Height 480 that is 13 + 43 + 9.6 =
// 65.6, truncated to 65.
anchors.get("lblpercent_resultquiz").vw.setTop((int)((anchors.get("lblname_resultquiz").vw.getTop() + anchors.get("lblname_resultquiz").vw.getHeight()) + (2d/ 100 * Height)));
//BA.debugLine="lblfa_resultquiz.SetLeftAndRight(2%x, 40%x)"
anchors.get("lblfa_resultquiz").vw.setLeft((int)(2d / 100 * Width));
anchors.get("lblfa_resultquiz").vw.setWidth((int)((40d / 100 * Width) - (2d / 100 * Width)));
anchors.get("lblfa_resultquiz").vw.setHeight((int)(anchors.get("lblname_resultquiz").vw.getHeight()));
// Shares the name label's top and height, so the two sit side by side. With Width 320 its left is
// 6 (6.4) and its width 121 (121.6), and that width sets the size of the row of labels that
// follows.
anchors.get("lblfa_resultquiz").vw.setTop((int)(anchors.get("lblname_resultquiz").vw.getTop()));
//BA.debugLine="lbltrue_resultquiz.Height = lblpercent_resultquiz.Height"
anchors.get("lbltrue_resultquiz").vw.setHeight(anchors.get("lblpercent_resultquiz").vw.getHeight());
//BA.debugLine="lbltrue_resultquiz.Width = lblfa_resultquiz.Width / 2.1"
anchors.get("lbltrue_resultquiz").vw.setWidth((int)(anchors.get("lblfa_resultquiz").vw.getWidth() / (double)2.1));
//BA.debugLine="lbltrue_resultquiz.Top = (lblpercent_resultquiz.Top + lblpercent_resultquiz.Height) - lbltrue_resultquiz.Height"
anchors.get("lbltrue_resultquiz").vw.setTop((int)((anchors.get("lblpercent_resultquiz").vw.getTop() + anchors.get("lblpercent_resultquiz").vw.getHeight()) - anchors.get("lbltrue_resultquiz").vw.getHeight()));
//BA.debugLine="lbltrue_resultquiz.Left = (lblpercent_resultquiz.Left - (4%x)) -  lbltrue_resultquiz.Width"
anchors.get("lbltrue_resultquiz").vw.setLeft((int)((anchors.get("lblpercent_resultquiz").vw.getLeft() - (4d / 100 * Width)) - anchors.get("lbltrue_resultquiz").vw.getWidth()));
//BA.debugLine="lblfalse_resultquiz.Height = lbltrue_resultquiz.Height	"
anchors.get("lblfalse_resultquiz").vw.setHeight(anchors.get("lbltrue_resultquiz").vw.getHeight());
//BA.debugLine="lblfalse_resultquiz.Width = lbltrue_resultquiz.Width"
anchors.get("lblfalse_resultquiz").vw.setWidth(anchors.get("lbltrue_resultquiz").vw.getWidth());
//BA.debugLine="lblfalse_resultquiz.Top = lbltrue_resultquiz.Top"
anchors.get("lblfalse_resultquiz").vw.setTop(anchors.get("lbltrue_resultquiz").vw.getTop());
//BA.debugLine="lblfalse_resultquiz.Left = lbltrue_resultquiz.Left - 2%x - lblfalse_resultquiz.Width"
anchors.get("lblfalse_resultquiz").vw.setLeft((int)(anchors.get("lbltrue_resultquiz").vw.getLeft() - (2d / 100 * Width) - anchors.get("lblfalse_resultquiz").vw.getWidth()));
//BA.debugLine="lblnon_resultquiz.Height = lbltrue_resultquiz.Height"
anchors.get("lblnon_resultquiz").vw.setHeight(anchors.get("lbltrue_resultquiz").vw.getHeight());
//BA.debugLine="lblnon_resultquiz.Width = lbltrue_resultquiz.Width"
anchors.get("lblnon_resultquiz").vw.setWidth(anchors.get("lbltrue_resultquiz").vw.getWidth());
//BA.debugLine="lblnon_resultquiz.Top = lbltrue_resultquiz.Top"
anchors.get("lblnon_resultquiz").vw.setTop(anchors.get("lbltrue_resultquiz").vw.getTop());
//BA.debugLine="lblnon_resultquiz.Left = lblfalse_resultquiz.Left - 2%x - lblnon_resultquiz.Width"
anchors.get("lblnon_resultquiz").vw.setLeft((int)(anchors.get("lblfalse_resultquiz").vw.getLeft() - (2d / 100 * Width) - anchors.get("lblnon_resultquiz").vw.getWidth()));
//BA.debugLine="lbldelRes.SetLeftAndRight(0.5%x, 10%x)"
anchors.get("lbldelres").vw.setLeft((int)(0.5d / 100 * Width));
anchors.get("lbldelres").vw.setWidth((int)((10d / 100 * Width) - (0.5d / 100 * Width)));
anchors.get("lbldelres").vw.setTop((int)(0.5d / 100 * Height));
// Height is copied from the width just set, so the element stays square whatever the Height. With
// Width 320 it is 30 by 30 at left 1.
anchors.get("lbldelres").vw.setHeight(anchors.get("lbldelres").vw.getWidth());

}

/**
 * Sets no bounds itself; it passes the whole anchors map to scaleAll at rate 0.3.
 */
public static void LS_general (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int Width, int Height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="AutoScaleAll"
LayoutBuilder.scaleAll(anchors);

}
}
