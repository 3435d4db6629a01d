/*
 * Positions the views of one layout during a designer-script pass. LS_320x480_1 places each view
 * by hand from percentages of width and height, while LS_general only sets the scale rate and
 * calls LayoutBuilder.scaleAll. Both look up views in vwvaMap by name, and every name read must be
 * present: a missing key makes get return null, and the .vw access then throws. Several views take
 * their bounds from views placed earlier, so the order of the statements is part of the layout.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_multi_login{

public static void LS_320x480_1 (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map extras, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwvaMap, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Each edge pair is computed as a span, the right percentage minus the left percentage, truncated
// once. With width 320 the panel gets left 12 and width 294 (307.2 - 12.8), so its right edge
// lands at 306 rather than 307.
vwvaMap.get("pnlmutlulogin").vw.setLeft((int)((width)*(4d / 100)));
vwvaMap.get("pnlmutlulogin").vw.setWidth((int)((width)*(96d / 100) - (width)*(4d / 100)));
vwvaMap.get("pnlmutlulogin").vw.setTop((int)((height)*(21d / 100) ));
vwvaMap.get("pnlmutlulogin").vw.setHeight((int)((height)*(75d / 100) - (height)*(21d / 100)));
vwvaMap.get("label1").vw.setLeft((int)((width)*(1d / 100) ));
vwvaMap.get("label1").vw.setWidth((int)((width)*(52d / 100) - (width)*(1d / 100)));
vwvaMap.get("label1").vw.setTop((int)((height)*(1d / 100) ));
vwvaMap.get("label1").vw.setHeight((int)((height)*(6d / 100) - (height)*(1d / 100)));
vwvaMap.get("listview_multilogin").vw.setLeft((int)((width)*(1d / 100) ));
vwvaMap.get("listview_multilogin").vw.setWidth((int)((width)*(52d / 100) - (width)*(1d / 100)));
vwvaMap.get("listview_multilogin").vw.setTop((int)((height)*(6d / 100) ));
vwvaMap.get("listview_multilogin").vw.setHeight((int)((height)*(48d / 100) - (height)*(6d / 100)));
vwvaMap.get("label2").vw.setLeft((int)((width)*(53d / 100) ));
vwvaMap.get("label2").vw.setWidth((int)((width)*(91d / 100) - (width)*(53d / 100)));
vwvaMap.get("label2").vw.setTop((int)((height)*(1d / 100) ));
vwvaMap.get("label2").vw.setHeight((int)((height)*(6d / 100) - (height)*(1d / 100)));
vwvaMap.get("txtname_ml").vw.setLeft((int)((width)*(53d / 100) ));
vwvaMap.get("txtname_ml").vw.setWidth((int)((width)*(91d / 100) - (width)*(53d / 100)));
vwvaMap.get("txtname_ml").vw.setTop((int)((height)*(10d / 100) ));
vwvaMap.get("txtname_ml").vw.setHeight((int)((height)*(16d / 100) - (height)*(10d / 100)));
// The three text fields form a stack, so txtname_ml must be placed first. Each field copies the
// left and width of the one above it and starts at that field's bottom. With height 480,
// txtname_ml gets top 48 and height 28 (76.8 - 48), which gives the fields below it tops of 76 and
// 104.
vwvaMap.get("txtusername_ml").vw.setLeft(vwvaMap.get("txtname_ml").vw.getLeft());
vwvaMap.get("txtusername_ml").vw.setWidth(vwvaMap.get("txtname_ml").vw.getLeft() + vwvaMap.get("txtname_ml").vw.getWidth() - vwvaMap.get("txtname_ml").vw.getLeft());
vwvaMap.get("txtusername_ml").vw.setTop(vwvaMap.get("txtname_ml").vw.getTop() + vwvaMap.get("txtname_ml").vw.getHeight());
vwvaMap.get("txtusername_ml").vw.setHeight(vwvaMap.get("txtname_ml").vw.getHeight());
vwvaMap.get("txtpass_ml").vw.setLeft(vwvaMap.get("txtusername_ml").vw.getLeft());
vwvaMap.get("txtpass_ml").vw.setWidth(vwvaMap.get("txtusername_ml").vw.getLeft() + vwvaMap.get("txtusername_ml").vw.getWidth() - vwvaMap.get("txtusername_ml").vw.getLeft());
vwvaMap.get("txtpass_ml").vw.setTop(vwvaMap.get("txtusername_ml").vw.getTop() + vwvaMap.get("txtusername_ml").vw.getHeight());
vwvaMap.get("txtpass_ml").vw.setHeight(vwvaMap.get("txtusername_ml").vw.getHeight());
// The two buttons share a column from 60% to 87% of width. At 320x480, btnadd_ml sits at left 192
// and top 158 with a size of 86 by 24, and btnexit starts at top 196.
vwvaMap.get("btnadd_ml").vw.setLeft((int)((width)*(60d / 100) ));
vwvaMap.get("btnadd_ml").vw.setWidth((int)((width)*(87d / 100) - (width)*(60d / 100)));
vwvaMap.get("btnadd_ml").vw.setTop((int)((height)*(33d / 100) ));
vwvaMap.get("btnadd_ml").vw.setHeight((int)((height)*(38d / 100) - (height)*(33d / 100)));
vwvaMap.get("btnexit").vw.setLeft((int)((width)*(60d / 100) ));
vwvaMap.get("btnexit").vw.setWidth((int)((width)*(87d / 100) - (width)*(60d / 100)));
vwvaMap.get("btnexit").vw.setTop((int)((height)*(41d / 100) ));
vwvaMap.get("btnexit").vw.setHeight((int)((height)*(46d / 100) - (height)*(41d / 100)));
vwvaMap.get("label3").vw.setLeft((int)((width)*(1d / 100) ));
vwvaMap.get("label3").vw.setWidth((int)((width)*(52d / 100) - (width)*(1d / 100)));
vwvaMap.get("label3").vw.setTop((int)((height)*(48d / 100) ));
vwvaMap.get("label3").vw.setHeight((int)((height)*(54d / 100) - (height)*(48d / 100)));
;
}

public static void LS_general (BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map extras, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwvaMap, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwvaMap);
;
}
}
