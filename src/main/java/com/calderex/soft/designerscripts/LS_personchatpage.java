/*
 * Lays out a top label, a panel filling the rest of the height, a scroll view inside that panel
 * and a small view in the top strip. All values are fractions of currentWidth and currentHeight.
 * The panel and scroll view read back label1 and pnlper, so those two must be placed first.
 * LS_general only sets the scale rate and calls scaleAll.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_personchatpage {

public static void LS_320x480_1 (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// label1 spans the full width with height 0.09 × 480 = 43.2 → 43 at 320x480.
viewWrappersAndAnchors.get("label1").vw.setLeft((int)((currentWidth) * 0  / 1.0));
viewWrappersAndAnchors.get("label1").vw.setWidth((int)((0 + currentWidth) * 1.0  - (currentWidth) * 0 ));
viewWrappersAndAnchors.get("label1").vw.setTop((int)((currentHeight) * 0  / 1.0));
viewWrappersAndAnchors.get("label1").vw.setHeight((int)((0 + currentHeight) * 0.09  - (currentHeight) * 0 ));
viewWrappersAndAnchors.get("pnlper").vw.setLeft((int)((currentWidth) * 0 + 0));
viewWrappersAndAnchors.get("pnlper").vw.setWidth((int)((0 + currentWidth) - (currentWidth) * 0 - (0)));
// pnlper starts at label1's bottom (43) and takes the remaining height, 480 - 43 = 437.
viewWrappersAndAnchors.get("pnlper").vw.setTop((int)((currentHeight) * 0 + viewWrappersAndAnchors.get("label1").vw.getTop() + viewWrappersAndAnchors.get("label1").vw.getHeight()));
viewWrappersAndAnchors.get("pnlper").vw.setHeight((int)((currentHeight) * 0 + currentHeight - (currentHeight) * 0 - (viewWrappersAndAnchors.get("label1").vw.getTop() + viewWrappersAndAnchors.get("label1").vw.getHeight())));
viewWrappersAndAnchors.get("scrlpersonchat").vw.setLeft((int)((currentWidth) * 0 + viewWrappersAndAnchors.get("pnlper").vw.getLeft()));
viewWrappersAndAnchors.get("scrlpersonchat").vw.setWidth((int)((0 + viewWrappersAndAnchors.get("pnlper").vw.getLeft() + viewWrappersAndAnchors.get("pnlper").vw.getWidth()) - (currentWidth) * 0 - (0 + viewWrappersAndAnchors.get("pnlper").vw.getLeft())));
// The scroll view is inset 2% below pnlper's top: 43 + 9.6 = 52.6 → 52. Its height is pnlper's
// height minus that top, 437 - 52.6 = 384.4 → 384.
viewWrappersAndAnchors.get("scrlpersonchat").vw.setTop((int)((currentHeight) * 0 + viewWrappersAndAnchors.get("pnlper").vw.getTop() + (currentHeight) * 0.02 ));
viewWrappersAndAnchors.get("scrlpersonchat").vw.setHeight((int)((0 + viewWrappersAndAnchors.get("pnlper").vw.getHeight()) - (currentHeight) * 0 - (viewWrappersAndAnchors.get("pnlper").vw.getTop() + (currentHeight) * 0.02 )));
// spn runs from 40% of the width to pnlper's right edge: left 128, width 320 - 128 = 192. Its top
// is 0 and its height is 38.4 → 38, inside label1's strip.
viewWrappersAndAnchors.get("spn").vw.setLeft((int)((currentWidth) * 0.4  / 1.0));
viewWrappersAndAnchors.get("spn").vw.setWidth((int)((0 + viewWrappersAndAnchors.get("pnlper").vw.getLeft() + viewWrappersAndAnchors.get("pnlper").vw.getWidth()) - (currentWidth) * 0.4 ));
viewWrappersAndAnchors.get("spn").vw.setHeight((int)((currentHeight) * 0 + currentHeight * 0.08  - (currentHeight) * 0 ));
viewWrappersAndAnchors.get("spn").vw.setTop((int)((currentHeight) * 0  / 1.0));

}
public static void LS_general (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewWrappersAndAnchors);

}
}
