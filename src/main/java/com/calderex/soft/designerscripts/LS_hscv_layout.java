/*
 * Sets the scale rate for this layout and passes the whole views map to LayoutBuilder.scaleAll,
 * with no per-view placement.
 */
package com.calderex.soft.designerscripts;

public class LS_hscv_layout{

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lil, java.util.Map variant, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
