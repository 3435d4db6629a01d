/*
 * Stretches scrl_gradeclass over the whole screen in LS_320x480_1, where the zero terms cancel to
 * 0, 0, width, height. LS_general instead applies the library's uniform scaling to all views at
 * rate 0.3 and reads none of its size parameters.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_gradeclass{
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	width, int 	height, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("scrl_gradeclass").vw.setLeft((int)((width*0.0)+width*0.0));
views.get("scrl_gradeclass").vw.setWidth((int)((width*1.0)-(width*0.0)-(width*0.0)+width*0.0));
views.get("scrl_gradeclass").vw.setTop((int)((height*0.0)+height*0.0));
views.get("scrl_gradeclass").vw.setHeight((int)((height*1.0)-(height*0.0)-(height*0.0)+height*0.0));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	userWidth, int 	userHeight, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
