/*
 * Positions and sizes the views of one screen layout by taking percentages of step for horizontal
 * values and of total for vertical ones. Each view's bounds are set directly, and later views
 * often read bounds that earlier lines already set. Those reads make the order of statements part
 * of the logic: moving a line can make a view use another view's old bounds. Both methods receive
 * the same views map, keyed by view name. LS_general sets a scale rate and scales all views in one
 * library call.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_sethomework {

	/**
	 * Builds the screen from the top down: a header strip, a title row, a content box, two input
	 * rows and a bottom row of buttons. Each lookup assumes the name is present in views; a
	 * missing key returns null from Map.get, and reading vw then throws NullPointerException.
	 * Every (int) cast truncates, so a view placed relative to another inherits that view's
	 * truncated edges.
	 */
	public static void LS_320x480_1(BA ba, View parent, LayoutValues lv, Map vars,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int step, int total, float scale) throws Exception {
		{
			LayoutBuilder.setScaleRate(0.3);
			// The outer panel covers the full step by total area.
			views.get("pnlsethomework").vw.setLeft((int)0d);
			views.get("pnlsethomework").vw.setWidth((int)((100d / 100 * step) - (0d)));
			views.get("pnlsethomework").vw.setTop((int)0d);
			views.get("pnlsethomework").vw.setHeight((int)((100d / 100 * total) - (0d)));
			// label1 spans 72% to 98% of step. With step 320 and total 480: left 230, width
			// (int)(313.6-230.4)=83, top 43, height (int)(81.6-43.2)=38.
			views.get("label1").vw.setLeft((int)((72d / 100 * step)));
			views.get("label1").vw.setWidth((int)((98d / 100 * step) - ((72d / 100 * step))));
			views.get("label1").vw.setTop((int)((9d / 100 * total)));
			views.get("label1").vw.setHeight((int)((17d / 100 * total) - ((9d / 100 * total))));
			views.get("txttitle").vw.setLeft((int)((2d / 100 * step)));
			// txttitle's right edge lines up with label1's right edge (230+83=313), so its width
			// is 313-6.4, truncated to 306.
			views.get("txttitle").vw.setWidth((int)(((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) - ((2d / 100 * step))));
			views.get("txttitle").vw.setTop((int)(((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) + ((2d / 100 * total))));
			// Start and end share the same top term, so the height works out to label1's height,
			// apart from float rounding.
			views.get("txttitle").vw.setHeight((int)((((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) + ((2d / 100 * total)) + (views.get("label1").vw.getHeight())) - (((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())) + ((2d / 100 * total)))));
			views.get("panel2").vw.setLeft((int)((views.get("txttitle").vw.getLeft()) - ((0.5d / 100 * step))));
			views.get("panel2").vw.setWidth((int)(((views.get("txttitle").vw.getLeft() + views.get("txttitle").vw.getWidth())) + ((0.5d / 100 * step)) - ((views.get("txttitle").vw.getLeft()) - ((0.5d / 100 * step)))));
			views.get("panel2").vw.setTop((int)((views.get("txttitle").vw.getTop()) - ((0.5d / 100 * step))));
			views.get("panel2").vw.setHeight((int)(((views.get("txttitle").vw.getTop() + views.get("txttitle").vw.getHeight())) + ((0.5d / 100 * step)) - ((views.get("txttitle").vw.getTop()) - ((0.5d / 100 * step)))));
			views.get("label2").vw.setHeight((int)(views.get("label1").vw.getHeight()));
			views.get("label2").vw.setWidth((int)(views.get("label1").vw.getWidth()));
			views.get("label2").vw.setTop((int)(((views.get("txttitle").vw.getTop() + views.get("txttitle").vw.getHeight())) + ((2d / 100 * total))));
			views.get("label2").vw.setLeft((int)(((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth())) - (views.get("label2").vw.getWidth())));
			views.get("txtcontent").vw.setLeft((int)(views.get("txttitle").vw.getLeft()));
			views.get("txtcontent").vw.setWidth((int)((views.get("txttitle").vw.getLeft() + views.get("txttitle").vw.getWidth()) - (views.get("txttitle").vw.getLeft())));
			views.get("txtcontent").vw.setTop((int)(((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight())) + ((2d / 100 * total))));
			// The height runs from 2% of total below label2 down to 68% of total. In the example,
			// top 184 and height (int)(326.4-184.6)=141.
			views.get("txtcontent").vw.setHeight((int)((68d / 100 * total) - (((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight())) + ((2d / 100 * total)))));
			// panel1 surrounds txtcontent the same way panel2 surrounds txttitle.
			views.get("panel1").vw.setLeft((int)((views.get("txtcontent").vw.getLeft()) - ((0.5d / 100 * step))));
			views.get("panel1").vw.setWidth((int)(((views.get("txtcontent").vw.getLeft() + views.get("txtcontent").vw.getWidth())) + ((0.5d / 100 * step)) - ((views.get("txtcontent").vw.getLeft()) - ((0.5d / 100 * step)))));
			views.get("panel1").vw.setTop((int)((views.get("txtcontent").vw.getTop()) - ((0.5d / 100 * step))));
			views.get("panel1").vw.setHeight((int)(((views.get("txtcontent").vw.getTop() + views.get("txtcontent").vw.getHeight())) + ((0.5d / 100 * step)) - ((views.get("txtcontent").vw.getTop()) - ((0.5d / 100 * step)))));
			// btndate starts 1% of step left of label1 and ends at label2's right edge. It sits 2%
			// below txtcontent and is 8% of total high.
			views.get("btndate").vw.setLeft((int)((views.get("label1").vw.getLeft()) - ((1d / 100 * step))));
			views.get("btndate").vw.setWidth((int)(((views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth())) - ((views.get("label1").vw.getLeft()) - ((1d / 100 * step)))));
			views.get("btndate").vw.setTop((int)(((views.get("txtcontent").vw.getTop() + views.get("txtcontent").vw.getHeight())) + ((2d / 100 * total))));
			views.get("btndate").vw.setHeight((int)((((views.get("txtcontent").vw.getTop() + views.get("txtcontent").vw.getHeight())) + ((2d / 100 * total)) + ((8d / 100 * total))) - (((views.get("txtcontent").vw.getTop() + views.get("txtcontent").vw.getHeight())) + ((2d / 100 * total)))));
			// lbldeadline fills the gap from 30% of step past txttitle's left to 2% of step before
			// btndate, on btndate's row.
			views.get("lbldeadline").vw.setLeft((int)(((views.get("txttitle").vw.getLeft()) + ((30d / 100 * step)))));
			views.get("lbldeadline").vw.setWidth((int)((views.get("btndate").vw.getLeft()) - ((2d / 100 * step)) - (((views.get("txttitle").vw.getLeft()) + ((30d / 100 * step))))));
			views.get("lbldeadline").vw.setHeight((int)(views.get("btndate").vw.getHeight()));
			views.get("lbldeadline").vw.setTop((int)(views.get("btndate").vw.getTop()));
			// btnfc uses the same horizontal extent as btndate, one row lower.
			views.get("btnfc").vw.setLeft((int)((views.get("label1").vw.getLeft()) - ((1d / 100 * step))));
			views.get("btnfc").vw.setWidth((int)(((views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth())) - ((views.get("label1").vw.getLeft()) - ((1d / 100 * step)))));
			views.get("btnfc").vw.setTop((int)(((views.get("btndate").vw.getTop() + views.get("btndate").vw.getHeight())) + ((2d / 100 * total))));
			views.get("btnfc").vw.setHeight((int)((((views.get("btndate").vw.getTop() + views.get("btndate").vw.getHeight())) + ((2d / 100 * total)) + ((8d / 100 * total))) - (((views.get("btndate").vw.getTop() + views.get("btndate").vw.getHeight())) + ((2d / 100 * total)))));
			// lblfc runs from txttitle's left to 2% before btndate, on btnfc's row.
			views.get("lblfc").vw.setLeft((int)(views.get("txttitle").vw.getLeft()));
			views.get("lblfc").vw.setWidth((int)((views.get("btndate").vw.getLeft()) - ((2d / 100 * step)) - (views.get("txttitle").vw.getLeft())));
			views.get("lblfc").vw.setHeight((int)(views.get("btndate").vw.getHeight()));
			views.get("lblfc").vw.setTop((int)(views.get("btnfc").vw.getTop()));
			// txth sits on btndate's row but takes its left from lblfc. For that reason lblfc has
			// to be placed first.
			views.get("txth").vw.setLeft((int)(views.get("lblfc").vw.getLeft()));
			views.get("txth").vw.setWidth((int)((views.get("lblfc").vw.getLeft() + (14d / 100 * step)) - (views.get("lblfc").vw.getLeft())));
			views.get("txth").vw.setTop((int)(views.get("btndate").vw.getTop()));
			views.get("txth").vw.setHeight((int)((views.get("btndate").vw.getTop() + views.get("btndate").vw.getHeight()) - (views.get("btndate").vw.getTop())));
			// txtm fills the space between txth's right edge and lbldeadline's left edge, with 1%
			// of step of spacing on each side.
			views.get("txtm").vw.setLeft((int)(((views.get("txth").vw.getLeft() + views.get("txth").vw.getWidth())) + ((1d / 100 * step))));
			views.get("txtm").vw.setWidth((int)((views.get("lbldeadline").vw.getLeft()) - ((1d / 100 * step)) - (((views.get("txth").vw.getLeft() + views.get("txth").vw.getWidth())) + ((1d / 100 * step)))));
			views.get("txtm").vw.setTop((int)(views.get("btndate").vw.getTop()));
			views.get("txtm").vw.setHeight((int)((views.get("btndate").vw.getTop() + views.get("btndate").vw.getHeight()) - (views.get("btndate").vw.getTop())));
			// btnok takes the middle 32% to 68% of step. btndon takes 1% to 28%. Both run from 2%
			// below btnfc down to 98% of total.
			views.get("btnok").vw.setLeft((int)((32d / 100 * step)));
			views.get("btnok").vw.setWidth((int)((68d / 100 * step) - ((32d / 100 * step))));
			views.get("btnok").vw.setTop((int)(((views.get("btnfc").vw.getTop() + views.get("btnfc").vw.getHeight())) + ((2d / 100 * total))));
			views.get("btnok").vw.setHeight((int)((98d / 100 * total) - (((views.get("btnfc").vw.getTop() + views.get("btnfc").vw.getHeight())) + ((2d / 100 * total)))));
			views.get("btndon").vw.setLeft((int)((1d / 100 * step)));
			views.get("btndon").vw.setWidth((int)((28d / 100 * step) - ((1d / 100 * step))));
			views.get("btndon").vw.setTop((int)(((views.get("btnfc").vw.getTop() + views.get("btnfc").vw.getHeight())) + ((2d / 100 * total))));
			views.get("btndon").vw.setHeight((int)((98d / 100 * total) - (((views.get("btnfc").vw.getTop() + views.get("btnfc").vw.getHeight())) + ((2d / 100 * total)))));
			// pnlt is a header strip across the full width. It ends at 9% of total, which is also
			// where label1 starts.
			views.get("pnlt").vw.setLeft((int)((0d / 100 * step)));
			views.get("pnlt").vw.setWidth((int)((100d / 100 * step) - ((0d / 100 * step))));
			views.get("pnlt").vw.setTop((int)((0d / 100 * total)));
			views.get("pnlt").vw.setHeight((int)((9d / 100 * total) - ((0d / 100 * total))));
			// lblt fills pnlt exactly.
			views.get("lblt").vw.setLeft((int)(views.get("pnlt").vw.getLeft()));
			views.get("lblt").vw.setWidth((int)((views.get("pnlt").vw.getLeft() + views.get("pnlt").vw.getWidth()) - (views.get("pnlt").vw.getLeft())));
			views.get("lblt").vw.setTop((int)((0d / 100 * total)));
			views.get("lblt").vw.setHeight((int)((views.get("pnlt").vw.getHeight()) - ((0d / 100 * total))));
		}
	}

	/**
	 * Sets scale rate 0.3 and then passes the whole views map to LayoutBuilder.scaleAll, with no
	 * positions computed here.
	 */
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map vars,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int step, int total, float scale) throws Exception {
		{
			LayoutBuilder.setScaleRate(0.3);
			LayoutBuilder.scaleAll(views);
		}
	}

}
