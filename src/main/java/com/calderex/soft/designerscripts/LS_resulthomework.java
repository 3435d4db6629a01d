/*
 * Positions the views of one screen by writing pixel bounds into the views held in the anchors
 * map. Each bound is computed as a percentage of Width and Height, or from a view already placed
 * in the same method, so the order of statements matters. LS_general instead rescales the anchored
 * views at rate 0.3.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_resulthomework {

/**
 * Each right or bottom edge is turned into a size by subtracting the left or top, and every (int)
 * cast truncates toward zero.
 */
public static void LS_320x480_1 (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int Width, int Height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);

//BA.debugLine="pnlResult.SetTopAndBottom(0, 100%y)"
anchors.get("pnlresult").vw.setLeft((int)(0d));
anchors.get("pnlresult").vw.setWidth((int)((100d / 100 * Width) - (0d / 100 * Width)));
anchors.get("pnlresult").vw.setTop((int)(0d));
anchors.get("pnlresult").vw.setHeight((int)((100d/ 100 * Height) - (0d / 100 * Height)));
//BA.debugLine="listHomework.SetLeftAndRight(56%x, 100%x)"
anchors.get("listhomework").vw.setLeft((int)(56d/ 100 * Width));
// The width is taken from the unrounded edges. With Width 320 the left is 179 (from 179.2) and the
// width 140 (from 140.8), so the list ends one pixel short of the right edge.
anchors.get("listhomework").vw.setWidth((int)((100d / 100 * Width) - (56d/ 100 * Width)));
anchors.get("listhomework").vw.setTop((int)(9d / 100 * Height));
anchors.get("listhomework").vw.setHeight((int)((100d/ 100 * Height) - (9d / 100 * Height)));
//BA.debugLine="lblname.SetLeftAndRight(1%x, listHomework.Left - 1%x)"
anchors.get("lblname").vw.setLeft((int)(1d / 100 * Width));
// Reads the left already set on listhomework, so listhomework must be placed first. With Width 320
// the width is 179 − 3.2 − 3.2 = 172.6, truncated to 172.
anchors.get("lblname").vw.setWidth((int)((anchors.get("listhomework").vw.getLeft() - 1d/ 100 * Width) - (1d / 100 * Width)));
anchors.get("lblname").vw.setTop((int)(10d / 100 * Height));
anchors.get("lblname").vw.setHeight((int)((20d / 100 * Height) - (10d / 100 * Height)));
//BA.debugLine="lbldateH.SetLeftAndRight(lblname.Left, lblname.Left + lblname.Width)"
anchors.get("lbldateh").vw.setLeft((int)(anchors.get("lblname").vw.getLeft()));
// Right minus left reduces to lblname's width, so lbldateh, btndon and lblcontenth all share
// lblname's horizontal span.
anchors.get("lbldateh").vw.setWidth((int)((anchors.get("lblname").vw.getLeft() + anchors.get("lblname").vw.getWidth()) - anchors.get("lblname").vw.getLeft()));
anchors.get("lbldateh").vw.setTop((int)(82d / 100 * Height));
anchors.get("lbldateh").vw.setHeight((int)((90d / 100 * Height) - (82d / 100 * Height)));
//BA.debugLine="btnDon.SetLeftAndRight(lblname.Left, lblname.Left + lblname.Width)"
anchors.get("btndon").vw.setLeft((int)(anchors.get("lblname").vw.getLeft()));
anchors.get("btndon").vw.setWidth((int)((anchors.get("lblname").vw.getLeft() + anchors.get("lblname").vw.getWidth()) - anchors.get("lblname").vw.getLeft()));
anchors.get("btndon").vw.setTop((int)(91d / 100 * Height));
anchors.get("btndon").vw.setHeight((int)((99d / 100 * Height) - (91d / 100 * Height)));
//BA.debugLine="lblcontentH.SetLeftAndRight(lblname.Left, lblname.Left + lblname.Width)"
anchors.get("lblcontenth").vw.setLeft((int)(anchors.get("lblname").vw.getLeft()));
anchors.get("lblcontenth").vw.setWidth((int)((anchors.get("lblname").vw.getLeft() + anchors.get("lblname").vw.getWidth()) - anchors.get("lblname").vw.getLeft()));
anchors.get("lblcontenth").vw.setTop((int)((anchors.get("lblname").vw.getTop() + anchors.get("lblname").vw.getHeight()) + (2d/ 100 * Height)));
// Fills the gap between lblname's bottom and lbldateh's top, leaving 2% of Height on each side, so
// both views must already be placed. With Height 480, lblname ends at 96 and the top is 105
// (105.6). The height is 393 − 9.6 − 105.6 = 277.8, truncated to 277.
anchors.get("lblcontenth").vw.setHeight((int)((anchors.get("lbldateh").vw.getTop() - (2d/ 100 * Height)) - ((anchors.get("lblname").vw.getTop() + anchors.get("lblname").vw.getHeight()) + (2d/ 100 * Height))));
// The top bar spans the full width from 0 to 9% of Height, the same fraction at which listhomework
// starts.
anchors.get("pnlt").vw.setLeft((int)(0d / 100 * Width));
anchors.get("pnlt").vw.setWidth((int)((100d / 100 * Width) - (0d / 100 * Width)));
anchors.get("pnlt").vw.setTop((int)(0d / 100 * Height));
anchors.get("pnlt").vw.setHeight((int)((9d / 100 * Height) - (0d / 100 * Height)));
//BA.debugLine="lblT.SetLeftAndRight(pnlT.Left, pnlT.Left + pnlT.Width)"
anchors.get("lblt").vw.setLeft((int)(anchors.get("pnlt").vw.getLeft()));
anchors.get("lblt").vw.setWidth((int)((anchors.get("pnlt").vw.getLeft() + anchors.get("pnlt").vw.getWidth()) - anchors.get("pnlt").vw.getLeft()));
anchors.get("lblt").vw.setTop((int)(0d / 100 * Height));
anchors.get("lblt").vw.setHeight((int)((anchors.get("pnlt").vw.getHeight()) - (0d / 100 * Height)));
//BA.debugLine="lblup.SetTopAndBottom(lblT.Top, lblT.Top + lblT.Height)"
anchors.get("lblup").vw.setTop((int)(anchors.get("lblt").vw.getTop()));
// Height is copied from lblt, then the width is set to that height and the left to 0. This gives a
// square at the bar's left end: with Height 480 it is 43 by 43.
anchors.get("lblup").vw.setHeight((int)((anchors.get("lblt").vw.getTop() + anchors.get("lblt").vw.getHeight()) - anchors.get("lblt").vw.getTop()));
//BA.debugLine="lblup.Width = lblup.Height"
anchors.get("lblup").vw.setWidth(anchors.get("lblup").vw.getHeight());
//BA.debugLine="lblup.Left = 0"
anchors.get("lblup").vw.setLeft(0);

}

/**
 * Sets no bounds itself; it hands the whole anchors map to scaleAll at the 0.3 rate set just
 * before.
 */
public static void LS_general (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int Width, int Height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="AutoScaleAll"
LayoutBuilder.scaleAll(anchors);

}
}
