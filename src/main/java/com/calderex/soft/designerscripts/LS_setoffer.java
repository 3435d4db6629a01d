/*
 * Lays out an offer-entry screen the same way, finding each view by its lowercase name in views
 * and sizing it by fractions of width and height. Later views read bounds already set on earlier
 * ones, so the order of the blocks matters. LS_general only scales all views.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_setoffer {

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View va, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//label3
views.get("label3").vw.setLeft((int)(0d + width * 0d));
views.get("label3").vw.setWidth((int)((0d + width * 1 - (0d + width * 0d))));
views.get("label3").vw.setTop((int)(0d + height * 0d));
views.get("label3").vw.setHeight((int)((0d + height * 0.06 - (0d + height * 0d))));
//pnlsetoffer
views.get("pnlsetoffer").vw.setLeft((int)(0d + width * 0d));
views.get("pnlsetoffer").vw.setWidth((int)((0d + width * 1 - (0d + width * 0d))));
// The panel starts under the header and takes the remaining height, (int)(480 - 28) = 452, so it
// ends at the bottom edge.
views.get("pnlsetoffer").vw.setTop(views.get("label3").vw.getTop() + views.get("label3").vw.getHeight());
views.get("pnlsetoffer").vw.setHeight((int)((0d + height * 1 - (views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()))));
//label1
views.get("label1").vw.setLeft((int)(0d + width * 0.5d));
views.get("label1").vw.setWidth((int)((0d + width * 0.98 - (0d + width * 0.5d))));
views.get("label1").vw.setHeight((int)((0d + height * 0.08d)));
views.get("label1").vw.setTop((int)(0d + height * 0.08d));
//txttitle
views.get("txttitle").vw.setLeft((int)(0d + width * 0.01d));
views.get("txttitle").vw.setWidth((int)((0d + width * 0.99 - (0d + width * 0.01d))));
views.get("txttitle").vw.setHeight((int)((0d + height * 0.12d)));
// txttitle sits 1% of the height below label1: (int)(38 + 38 + 4.8) = 80.
views.get("txttitle").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + 0d + height * 0.01d));
//label2
views.get("label2").vw.setLeft(views.get("label1").vw.getLeft());
// The width is label1's right edge minus half the screen width, which equals label1's width while
// label1 starts at 50%: (int)(160 + 153 - 160) = 153.
views.get("label2").vw.setWidth((int)((views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - (0d + width * 0.5d))));
views.get("label2").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label2").vw.setTop((int)(views.get("txttitle").vw.getTop() + views.get("txttitle").vw.getHeight() + 0d + height * 0.04d));
//txtdes
views.get("txtdes").vw.setLeft(views.get("txttitle").vw.getLeft());
views.get("txtdes").vw.setWidth((int)((views.get("txttitle").vw.getLeft() + views.get("txttitle").vw.getWidth() - (views.get("txttitle").vw.getLeft()))));
// The description box is three title heights tall: 3 * 57 = 171.
views.get("txtdes").vw.setHeight((int)((3d * views.get("txttitle").vw.getHeight())));
views.get("txtdes").vw.setTop((int)(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() + 0d + height * 0.01d));
//btnSendW
views.get("btnsendw").vw.setLeft((int)(0d + width * 0.3d));
views.get("btnsendw").vw.setWidth((int)((0d + width * 0.7 - (0d + width * 0.3d))));
// The height is set before the top because the top subtracts it, which puts the button's bottom
// edge at 92% of the height: height (int)(1.3 * 38) = 49, top (int)(441.6 - 49) = 392.
views.get("btnsendw").vw.setHeight((int)((1.3 * views.get("label1").vw.getHeight())));
views.get("btnsendw").vw.setTop((int)(0d + height * 0.92 - (views.get("btnsendw").vw.getHeight())));

}
/**
 * Sets no positions; it scales every view in the map at rate 0.3.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View va, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
