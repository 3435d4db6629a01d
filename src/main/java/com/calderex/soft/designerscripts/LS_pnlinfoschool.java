/*
 * Positions two panels for the 320x480 variant. pnl1_infoschool fills the whole container, and
 * pnl1_homepage is a strip across its top. The file has no LS_general method, so nothing here
 * calls scaleAll.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pnlinfoschool {

public static void LS_320x480_1 (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// At 320x480 this panel gets left 0, top 0, width 320 and height 480.
viewWrappersAndAnchors.get("pnl1_infoschool").vw.setLeft((int)((currentWidth) * 0  / 1.0));
viewWrappersAndAnchors.get("pnl1_infoschool").vw.setWidth((int)((currentWidth) * 1.0  - (currentWidth) * 0 ));
viewWrappersAndAnchors.get("pnl1_infoschool").vw.setTop((int)((currentHeight) * 0  / 1.0));
viewWrappersAndAnchors.get("pnl1_infoschool").vw.setHeight((int)((currentHeight) * 1.0  - (currentHeight) * 0 ));
// pnl1_homepage takes its left and width from pnl1_infoschool, so that panel must be placed first.
// Its top is 0 and its height is 0.06 × 480 = 28.8 → 28.
viewWrappersAndAnchors.get("pnl1_homepage").vw.setLeft((int)((currentWidth) * 0 + viewWrappersAndAnchors.get("pnl1_infoschool").vw.getLeft()));
viewWrappersAndAnchors.get("pnl1_homepage").vw.setWidth((int)((0 + viewWrappersAndAnchors.get("pnl1_infoschool").vw.getLeft() + viewWrappersAndAnchors.get("pnl1_infoschool").vw.getWidth()) - (currentWidth) * 0 - (0 + viewWrappersAndAnchors.get("pnl1_infoschool").vw.getLeft())));
viewWrappersAndAnchors.get("pnl1_homepage").vw.setTop((int)((currentHeight) * 0 + (currentHeight) * 0));
viewWrappersAndAnchors.get("pnl1_homepage").vw.setHeight((int)((currentHeight) * 0 + currentHeight * 0.06  - (currentHeight) * 0 - (currentHeight) * 0));

}
}
