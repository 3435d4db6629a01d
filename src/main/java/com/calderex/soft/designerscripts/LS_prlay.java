/*
 * Places a full-size panel, a horizontal band panel, and a column of labels, a view named pr and a
 * button, for the 320x480 variant. Each bound is a fixed fraction of currentWidth or
 * currentHeight. No view reads another's bounds, so these lines do not depend on their order.
 * LS_general only sets the scale rate and calls scaleAll.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_prlay {

public static void LS_320x480_1 (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// panel1 covers the full container: 320x480 at 0,0.
viewWrappersAndAnchors.get("panel1").vw.setLeft((int)((currentWidth) * 0  / 1.0));
viewWrappersAndAnchors.get("panel1").vw.setWidth((int)((currentWidth) * 1.0  - (currentWidth) * 0 ));
viewWrappersAndAnchors.get("panel1").vw.setTop((int)((currentHeight) * 0  / 1.0));
viewWrappersAndAnchors.get("panel1").vw.setHeight((int)((currentHeight) * 1.0  - (currentHeight) * 0 ));
// pnlpr spans 37%–63% of the height: top 177.6 → 177, height 302.4 - 177.6 = 124.8 → 124. Its
// width is 2%–98%, which gives 307.
viewWrappersAndAnchors.get("pnlpr").vw.setLeft((int)((currentWidth) * 0.02  / 1.0));
viewWrappersAndAnchors.get("pnlpr").vw.setWidth((int)((0 + currentWidth) * 0.98  - (currentWidth) * 0.02 ));
viewWrappersAndAnchors.get("pnlpr").vw.setTop((int)((currentHeight) * 0.37  / 1.0));
viewWrappersAndAnchors.get("pnlpr").vw.setHeight((int)((0 + currentHeight) * 0.63  - (currentHeight) * 0.37 ));
// label1, lblpr and pr are stacked without gaps at 2%–10%, 10%–16% and 16%–22% of the full height.
// At 480 their tops are 9, 48 and 76, and their heights are 38, 28 and 28.
viewWrappersAndAnchors.get("label1").vw.setLeft((int)((currentWidth) * 0.02  / 1.0));
viewWrappersAndAnchors.get("label1").vw.setWidth((int)((0 + currentWidth) * 0.94  - (currentWidth) * 0.02 ));
viewWrappersAndAnchors.get("label1").vw.setTop((int)((currentHeight) * 0.02  / 1.0));
viewWrappersAndAnchors.get("label1").vw.setHeight((int)((0 + currentHeight) * 0.1  - (currentHeight) * 0.02 ));
viewWrappersAndAnchors.get("lblpr").vw.setLeft((int)((currentWidth) * 0.02  / 1.0));
viewWrappersAndAnchors.get("lblpr").vw.setWidth((int)((0 + currentWidth) * 0.94  - (currentWidth) * 0.02 ));
viewWrappersAndAnchors.get("lblpr").vw.setTop((int)((currentHeight) * 0.1  / 1.0));
viewWrappersAndAnchors.get("lblpr").vw.setHeight((int)((0 + currentHeight) * 0.16  - (currentHeight) * 0.1 ));
viewWrappersAndAnchors.get("pr").vw.setLeft((int)((currentWidth) * 0.02  / 1.0));
viewWrappersAndAnchors.get("pr").vw.setWidth((int)((0 + currentWidth) * 0.94  - (currentWidth) * 0.02 ));
viewWrappersAndAnchors.get("pr").vw.setTop((int)((currentHeight) * 0.16  / 1.0));
viewWrappersAndAnchors.get("pr").vw.setHeight((int)((0 + currentHeight) * 0.22  - (currentHeight) * 0.16 ));
// btncancel is centred across 30%–70% of the width (left 96, width 128) and spans 24%–31% of the
// height (top 115, height 33.6 → 33).
viewWrappersAndAnchors.get("btncancel").vw.setLeft((int)((currentWidth) * 0.3  / 1.0));
viewWrappersAndAnchors.get("btncancel").vw.setWidth((int)((0 + currentWidth) * 0.7  - (currentWidth) * 0.3 ));
viewWrappersAndAnchors.get("btncancel").vw.setTop((int)((currentHeight) * 0.24  / 1.0));
viewWrappersAndAnchors.get("btncancel").vw.setHeight((int)((0 + currentHeight) * 0.31  - (currentHeight) * 0.24 ));

}
/**
 * Sets the scale rate to 0.3 and runs scaleAll over every entry, with no per-view positions.
 */
public static void LS_general (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewWrappersAndAnchors);

}
}
