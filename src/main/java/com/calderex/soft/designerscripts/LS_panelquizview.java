/*
 * Sets the position and size of one panel and three labels from the current container size. In the
 * 320x480 variant each view's left, width, top and height are fractions of currentWidth and
 * currentHeight. The labels are placed in a chain: each one reads back the panel or label set just
 * before it, so the lines must keep their order. LS_general only sets the scale rate and calls
 * scaleAll on the map. Views are looked up by name, so a name that is not a key makes get return
 * null, and the .vw access then throws NullPointerException.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_panelquizview {

/**
 * Every (int) cast truncates. For 320x480 the panel gets left 3.2 → 3, width 316.8 - 3.2 = 313.6 →
 * 313, top 0 and height 120.
 */
public static void LS_320x480_1 (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
viewWrappersAndAnchors.get("pnl_quizview").vw.setLeft((int)((currentWidth) * 0.01  / 1.0));
viewWrappersAndAnchors.get("pnl_quizview").vw.setWidth((int)((0 + currentWidth) * 0.99  - (currentWidth) * 0.01 ));
viewWrappersAndAnchors.get("pnl_quizview").vw.setTop((int)((currentHeight) * 0  / 1.0));
viewWrappersAndAnchors.get("pnl_quizview").vw.setHeight((int)((0 + currentHeight) * 0.25  - (currentHeight) * 0 ));
// The label starts 2% of the width inside the panel's left edge and ends 3% short of its right
// edge. That gives left 3 + 6.4 = 9.4 → 9 and width 316 - 9.6 - 9.4 = 297.
viewWrappersAndAnchors.get("lbl1_quizview").vw.setLeft((int)((0 + viewWrappersAndAnchors.get("pnl_quizview").vw.getLeft()) + (currentWidth) * 0.02 ));
viewWrappersAndAnchors.get("lbl1_quizview").vw.setWidth((int)((0 + viewWrappersAndAnchors.get("pnl_quizview").vw.getLeft() + viewWrappersAndAnchors.get("pnl_quizview").vw.getWidth()) - (currentWidth) * 0.03  - ((0 + viewWrappersAndAnchors.get("pnl_quizview").vw.getLeft()) + (currentWidth) * 0.02 )));
// Top and height read the panel's top, so the panel lines must run first. The panel top cancels
// out of the height, which leaves 0.08 × 480 = 38.4 → 38, with top 4.8 → 4.
viewWrappersAndAnchors.get("lbl1_quizview").vw.setTop((int)((0 + viewWrappersAndAnchors.get("pnl_quizview").vw.getTop()) + (currentHeight) * 0.01 ));
viewWrappersAndAnchors.get("lbl1_quizview").vw.setHeight((int)((0 + viewWrappersAndAnchors.get("pnl_quizview").vw.getTop()) + (currentHeight) * 0.01 + (currentHeight) * 0.08  - ((0 + viewWrappersAndAnchors.get("pnl_quizview").vw.getTop()) + (currentHeight) * 0.01 )));
// lbl2 copies lbl1's left, width and height and starts at lbl1's bottom (4 + 38 = 42).
viewWrappersAndAnchors.get("lbl2_quizview").vw.setLeft((int)((currentWidth) * 0 + viewWrappersAndAnchors.get("lbl1_quizview").vw.getLeft()));
viewWrappersAndAnchors.get("lbl2_quizview").vw.setWidth((int)((0 + viewWrappersAndAnchors.get("lbl1_quizview").vw.getLeft() + viewWrappersAndAnchors.get("lbl1_quizview").vw.getWidth()) - (currentWidth) * 0 - (0 + viewWrappersAndAnchors.get("lbl1_quizview").vw.getLeft())));
viewWrappersAndAnchors.get("lbl2_quizview").vw.setHeight((int)((currentHeight) * 0 + viewWrappersAndAnchors.get("lbl1_quizview").vw.getHeight()));
viewWrappersAndAnchors.get("lbl2_quizview").vw.setTop((int)((currentHeight) * 0 + viewWrappersAndAnchors.get("lbl1_quizview").vw.getTop() + viewWrappersAndAnchors.get("lbl1_quizview").vw.getHeight()));
// The key lbl3_quizveiw must match the map exactly as written. This label again takes lbl1's left
// and height and sits under lbl2, at 42 + 38 = 80 for a 480 height.
viewWrappersAndAnchors.get("lbl3_quizveiw").vw.setLeft((int)((currentWidth) * 0 + viewWrappersAndAnchors.get("lbl1_quizview").vw.getLeft()));
viewWrappersAndAnchors.get("lbl3_quizveiw").vw.setWidth((int)((0 + viewWrappersAndAnchors.get("lbl2_quizview").vw.getLeft() + viewWrappersAndAnchors.get("lbl2_quizview").vw.getWidth()) - (currentWidth) * 0 - (0 + viewWrappersAndAnchors.get("lbl1_quizview").vw.getLeft())));
viewWrappersAndAnchors.get("lbl3_quizveiw").vw.setHeight((int)((currentHeight) * 0 + viewWrappersAndAnchors.get("lbl1_quizview").vw.getHeight()));
viewWrappersAndAnchors.get("lbl3_quizveiw").vw.setTop((int)((currentHeight) * 0 + viewWrappersAndAnchors.get("lbl2_quizview").vw.getTop() + viewWrappersAndAnchors.get("lbl2_quizview").vw.getHeight()));

}
/**
 * Sets the scale rate to 0.3 and runs scaleAll over every entry. No view gets an explicit position
 * here.
 */
public static void LS_general (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewWrappersAndAnchors);

}
}
