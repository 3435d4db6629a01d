/*
 * Sizes one square view, pnl1_menuetop, to 52% of the screen width and centers it at half the
 * width and 40% of the height. LS_general only sets the scale rate and scales the whole map.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_menuetop {

	public static void LS_320x480_1(BA ba, View rootPanel, LayoutValues layoutValues, Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3);
		views.get("pnl1_menuetop").vw.setLeft((int)(0.24 * width));
		views.get("pnl1_menuetop").vw.setWidth((int)(0.76 * width - (0.24 * width)));
		views.get("pnl1_menuetop").vw.setHeight(views.get("pnl1_menuetop").vw.getWidth());
		// With width 320 the side is (int)166.4 = 166, so the left is 160 - 83 = 77. The /2 is
		// integer division, so an odd side rounds down.
		views.get("pnl1_menuetop").vw.setLeft((int)((0.5 * width - (views.get("pnl1_menuetop").vw.getWidth()/2))));
		// With height 480 the top is (int)(192 - 83) = 109.
		views.get("pnl1_menuetop").vw.setTop((int)((0.4 * height - (views.get("pnl1_menuetop").vw.getHeight()/2))));
	}
	
	public static void LS_general(BA ba, View rootPanel, LayoutValues layoutValues, Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
	}

}
