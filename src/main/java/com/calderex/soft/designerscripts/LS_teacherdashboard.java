/*
 * Sets a 0.3 scale rate and auto-scales this screen's views through LayoutBuilder, with no
 * explicit positions, so their designer sizes are only scaled.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

//Designer Script
public class LS_teacherdashboard {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map<String, Object> props, 
       Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchors, final int width, final int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwAndAnchors);

}
}
