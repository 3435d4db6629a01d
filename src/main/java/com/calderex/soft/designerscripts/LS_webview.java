/*
 * Lays out a single view, webview1, so that it fills the given width and height, and offers a
 * second pass that scales all views after setting the same 0.3 scale rate.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.Map;

public class LS_webview{

public static void LS_320x480_1 (BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception  {LayoutBuilder.setScaleRate(0.3d);
views.get("webview1").vw.setLeft((int)((0 + (0d * width) - (0d))));
// The zero terms cancel, so left and top are 0 and width and height equal the full width and
// height passed in.
views.get("webview1").vw.setWidth((int)((0 + (1d * width) - (0 + (0d * width) - (0d)))));
views.get("webview1").vw.setTop((int)((0 + (0d * height) - (0d))));
views.get("webview1").vw.setHeight((int)((0 + (1d * height) - (0 + (0d * height) - (0d)))));
}
public static void LS_general (BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception  {LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
}
}
