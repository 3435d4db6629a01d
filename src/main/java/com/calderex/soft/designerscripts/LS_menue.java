/*
 * Positions and sizes a set of named views for one screen by looking each one up in a map keyed by
 * name and setting its left, top, width and height in pixels. LS_320x480_1 works top-down. It
 * first stacks three full-width bands, then pins a column of square labels to the right edge, then
 * fills the space to their left with a column of wide labels. A second group, starting at lbl25,
 * repeats that square-plus-wide pattern from the top. Each statement reads sizes that earlier
 * statements have already set, so the statements must run in the order written. LS_general only
 * sets a scale rate and hands the whole map to a scale call.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds only static methods and no fields, so every value comes from the arguments and from the
 * views' current bounds.
 */
public class LS_menue {

	/**
	 * If a name is missing from views, get returns null and the following .vw access throws a
	 * NullPointerException, leaving the views handled before it already moved. The worked numbers
	 * below use width 320, height 480 and scale 1.
	 */
	public static void LS_320x480_1(BA ba, View rootPanel, LayoutValues layoutValues, Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		// Sets the rate to 0.3 before any view is placed, the same value LS_general uses.
		LayoutBuilder.setScaleRate(0.3);
		// Band one spans the full width from the top: width 320 and height (int)(0.24 * 480) =
		// 115, where the cast drops any fraction.
		views.get("pnl3_homepage").vw.setLeft(0);
		views.get("pnl3_homepage").vw.setWidth((int)(1.0 * width - 0.0));
		views.get("pnl3_homepage").vw.setTop(0);
		views.get("pnl3_homepage").vw.setHeight((int)(0.24 * height - 0.0));
		// Band two copies band one's left, and its width is band one's right edge minus its left,
		// which is 320. It starts at band one's bottom edge, 115.
		views.get("pnl4_homepage").vw.setLeft(views.get("pnl3_homepage").vw.getLeft());
		views.get("pnl4_homepage").vw.setWidth((int)(views.get("pnl3_homepage").vw.getLeft() + views.get("pnl3_homepage").vw.getWidth() - (views.get("pnl3_homepage").vw.getLeft())));
		views.get("pnl4_homepage").vw.setTop(views.get("pnl3_homepage").vw.getTop() + views.get("pnl3_homepage").vw.getHeight());
		// Band two ends at 80% of the height: (int)(384 - 115) = 269, so its bottom lands at 384.
		views.get("pnl4_homepage").vw.setHeight((int)(0.8 * height - (views.get("pnl3_homepage").vw.getTop() + views.get("pnl3_homepage").vw.getHeight())));
		views.get("pnl5_homepage").vw.setLeft(views.get("pnl3_homepage").vw.getLeft());
		views.get("pnl5_homepage").vw.setWidth((int)(views.get("pnl3_homepage").vw.getLeft() + views.get("pnl3_homepage").vw.getWidth() - (views.get("pnl3_homepage").vw.getLeft())));
		// Band three starts at 384 and takes the remaining 480 - 384 = 96 pixels, so the three
		// bands cover the height with no gap or overlap.
		views.get("pnl5_homepage").vw.setTop(views.get("pnl4_homepage").vw.getTop() + views.get("pnl4_homepage").vw.getHeight());
		views.get("pnl5_homepage").vw.setHeight((int)(height * 1.0 - (views.get("pnl4_homepage").vw.getTop() + views.get("pnl4_homepage").vw.getHeight())));
		// lbl7 is a square one tenth of band two's width, (int)(320 * 0.1) = 32. Its height copies
		// its width, so the width must be set first.
		views.get("lbl7_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth()) * 0.1));
		views.get("lbl7_menue").vw.setHeight(views.get("lbl7_menue").vw.getWidth());
		// Right-aligns lbl7 inside band two's horizontal span: 0 + 320 - 32 = 288. The left reads
		// lbl7's own width, which is why the width is set before the left.
		views.get("lbl7_menue").vw.setLeft((int)(views.get("pnl4_homepage").vw.getLeft() + views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()));
		views.get("lbl7_menue").vw.setTop(0);
		views.get("lbl8_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl8_menue").vw.setHeight(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl8_menue").vw.setLeft((int)(views.get("pnl4_homepage").vw.getLeft() + views.get("pnl4_homepage").vw.getWidth() - views.get("lbl8_menue").vw.getWidth()));
		// Each later label in this column sits 2 * scale pixels below the previous label's bottom.
		// lbl8's top is 0 + 32 + 2 = 34, and each row after it adds 34, up to lbl15 at 272.
		views.get("lbl8_menue").vw.setTop((int)((views.get("lbl7_menue").vw.getTop() + views.get("lbl7_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl9_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl9_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		// lbl9 to lbl15 align their right edge with lbl7's; with equal widths this gives the same
		// left, 288.
		views.get("lbl9_menue").vw.setLeft((int)(views.get("lbl7_menue").vw.getLeft() + views.get("lbl7_menue").vw.getWidth() - views.get("lbl9_menue").vw.getWidth()));
		views.get("lbl9_menue").vw.setTop((int)((views.get("lbl8_menue").vw.getTop() + views.get("lbl8_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl10_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl10_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl10_menue").vw.setLeft((int)(views.get("lbl7_menue").vw.getLeft() + views.get("lbl7_menue").vw.getWidth() - views.get("lbl10_menue").vw.getWidth()));
		views.get("lbl10_menue").vw.setTop((int)((views.get("lbl9_menue").vw.getTop() + views.get("lbl9_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl11_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl11_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl11_menue").vw.setLeft((int)(views.get("lbl7_menue").vw.getLeft() + views.get("lbl7_menue").vw.getWidth() - views.get("lbl11_menue").vw.getWidth()));
		views.get("lbl11_menue").vw.setTop((int)((views.get("lbl10_menue").vw.getTop() + views.get("lbl10_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl12_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl12_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl12_menue").vw.setLeft((int)(views.get("lbl7_menue").vw.getLeft() + views.get("lbl7_menue").vw.getWidth() - views.get("lbl12_menue").vw.getWidth()));
		views.get("lbl12_menue").vw.setTop((int)((views.get("lbl11_menue").vw.getTop() + views.get("lbl11_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl13_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl13_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl13_menue").vw.setLeft((int)(views.get("lbl7_menue").vw.getLeft() + views.get("lbl7_menue").vw.getWidth() - views.get("lbl13_menue").vw.getWidth()));
		views.get("lbl13_menue").vw.setTop((int)((views.get("lbl12_menue").vw.getTop() + views.get("lbl12_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl14_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl14_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl14_menue").vw.setLeft((int)(views.get("lbl7_menue").vw.getLeft() + views.get("lbl7_menue").vw.getWidth() - views.get("lbl14_menue").vw.getWidth()));
		views.get("lbl14_menue").vw.setTop((int)((views.get("lbl13_menue").vw.getTop() + views.get("lbl13_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl15_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl15_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl15_menue").vw.setLeft((int)(views.get("lbl7_menue").vw.getLeft() + views.get("lbl7_menue").vw.getWidth() - views.get("lbl15_menue").vw.getWidth()));
		views.get("lbl15_menue").vw.setTop((int)((views.get("lbl14_menue").vw.getTop() + views.get("lbl14_menue").vw.getHeight()) + 2.0 * scale));
		// lbl16 is as wide as band two minus the square column minus a gap of 2% of the width:
		// (int)(320 - 32 - 6.4) = (int)281.6 = 281.
		views.get("lbl16_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl16_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		// Places lbl16 so its right edge stops 2% of the width left of lbl7: (int)(288 - 6.4 -
		// 281) = (int)0.6 = 0. Truncation here and in the width can shift that edge by a pixel.
		views.get("lbl16_menue").vw.setLeft((int)(views.get("lbl7_menue").vw.getLeft() - 0.02 * width - (views.get("lbl16_menue").vw.getWidth())));
		views.get("lbl16_menue").vw.setTop(0);
		views.get("lbl17_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl17_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		// lbl17 to lbl24 align their right edge with lbl16's and stack below it with the same 2 *
		// scale gap. That gives nine wide rows, level with the nine squares lbl7 to lbl15 while
		// both columns share the same height and gap.
		views.get("lbl17_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl17_menue").vw.getWidth()));
		views.get("lbl17_menue").vw.setTop((int)((views.get("lbl16_menue").vw.getTop() + views.get("lbl16_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl18_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl18_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl18_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl18_menue").vw.getWidth()));
		views.get("lbl18_menue").vw.setTop((int)((views.get("lbl17_menue").vw.getTop() + views.get("lbl17_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl19_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl19_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl19_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl19_menue").vw.getWidth()));
		views.get("lbl19_menue").vw.setTop((int)((views.get("lbl18_menue").vw.getTop() + views.get("lbl18_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl20_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl20_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl20_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl20_menue").vw.getWidth()));
		views.get("lbl20_menue").vw.setTop((int)((views.get("lbl19_menue").vw.getTop() + views.get("lbl19_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl21_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl21_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl21_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl21_menue").vw.getWidth()));
		views.get("lbl21_menue").vw.setTop((int)((views.get("lbl20_menue").vw.getTop() + views.get("lbl20_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl22_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl22_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl22_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl22_menue").vw.getWidth()));
		views.get("lbl22_menue").vw.setTop((int)((views.get("lbl21_menue").vw.getTop() + views.get("lbl21_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl23_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl23_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl23_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl23_menue").vw.getWidth()));
		views.get("lbl23_menue").vw.setTop((int)((views.get("lbl22_menue").vw.getTop() + views.get("lbl22_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl24_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl24_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl24_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl24_menue").vw.getWidth()));
		views.get("lbl24_menue").vw.setTop((int)((views.get("lbl23_menue").vw.getTop() + views.get("lbl23_menue").vw.getHeight()) + 2.0 * scale));
		// lbl25 to lbl27 reuse lbl7's size but align to band one's right edge instead of band
		// two's. Because both bands have left 0 and width 320, their left is again 288. They stack
		// at tops 0, 34 and 68.
		views.get("lbl25_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl25_menue").vw.setHeight(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl25_menue").vw.setLeft((int)(views.get("pnl3_homepage").vw.getLeft() + views.get("pnl3_homepage").vw.getWidth() - views.get("lbl25_menue").vw.getWidth()));
		views.get("lbl25_menue").vw.setTop(0);
		views.get("lbl26_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl26_menue").vw.setHeight(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl26_menue").vw.setLeft((int)(views.get("pnl3_homepage").vw.getLeft() + views.get("pnl3_homepage").vw.getWidth() - views.get("lbl26_menue").vw.getWidth()));
		views.get("lbl26_menue").vw.setTop((int)((views.get("lbl25_menue").vw.getTop() + views.get("lbl25_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl27_menue").vw.setWidth(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl27_menue").vw.setHeight(views.get("lbl7_menue").vw.getWidth());
		views.get("lbl27_menue").vw.setLeft((int)(views.get("pnl3_homepage").vw.getLeft() + views.get("pnl3_homepage").vw.getWidth() - views.get("lbl27_menue").vw.getWidth()));
		views.get("lbl27_menue").vw.setTop((int)((views.get("lbl26_menue").vw.getTop() + views.get("lbl26_menue").vw.getHeight()) + 2.0 * scale));
		// lbl28 to lbl30 form the wide column beside the lbl25 group, with the same width and
		// right edge as lbl16.
		views.get("lbl28_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl28_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl28_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl28_menue").vw.getWidth()));
		// lbl28 takes lbl25's top instead of following lbl24, so this group starts a new row at 0.
		// lbl29 and lbl30 follow at 34 and 68, level with lbl26 and lbl27.
		views.get("lbl28_menue").vw.setTop((int)(views.get("lbl25_menue").vw.getTop()));
		views.get("lbl29_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl29_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl29_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl29_menue").vw.getWidth()));
		views.get("lbl29_menue").vw.setTop((int)((views.get("lbl28_menue").vw.getTop() + views.get("lbl28_menue").vw.getHeight()) + 2.0 * scale));
		views.get("lbl30_menue").vw.setWidth((int)((views.get("pnl4_homepage").vw.getWidth() - views.get("lbl7_menue").vw.getWidth()) - 0.02 * width));
		views.get("lbl30_menue").vw.setHeight(views.get("lbl7_menue").vw.getHeight());
		views.get("lbl30_menue").vw.setLeft((int)(views.get("lbl16_menue").vw.getLeft() + views.get("lbl16_menue").vw.getWidth() - views.get("lbl30_menue").vw.getWidth()));
		views.get("lbl30_menue").vw.setTop((int)((views.get("lbl29_menue").vw.getTop() + views.get("lbl29_menue").vw.getHeight()) + 2.0 * scale));
	}
	
	/**
	 * Uses none of the size arguments and places no view itself; once the rate is set to 0.3, the
	 * whole map goes to LayoutBuilder.scaleAll.
	 */
	public static void LS_general(BA ba, View rootPanel, LayoutValues layoutValues, Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	}

}
