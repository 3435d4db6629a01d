/*
 * Lays out a panel and three labels, but only through LS_general. That method first scales every
 * view and then gives these four views explicit bounds. All fractions are of the full currentWidth
 * and currentHeight, not of the panel's size.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pnlatd {

public static void LS_general (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// scaleAll runs before the explicit sets, so the lines below replace the scaled bounds of these
// four views.
LayoutBuilder.scaleAll(viewWrappersAndAnchors);
// At 320x480 the panel gets left 6, width 313.6 - 6.4 = 307.2 → 307, top 0 and height 0.17 × 480 =
// 81.6 → 81.
viewWrappersAndAnchors.get("pnlatd").vw.setLeft((int)((currentWidth) * 0.02  / 1.0));
viewWrappersAndAnchors.get("pnlatd").vw.setWidth((int)((0 + currentWidth) * 0.98  - (currentWidth) * 0.02 ));
viewWrappersAndAnchors.get("pnlatd").vw.setTop((int)((currentHeight) * 0 + 0));
viewWrappersAndAnchors.get("pnlatd").vw.setHeight((int)((currentHeight) * 0 + currentHeight * 0.17  - (currentHeight) * 0));
// lblday spans 2%–94% across and 1%–8% down: width 300.8 - 6.4 = 294.4 → 294, height 38.4 - 4.8 =
// 33.6 → 33.
viewWrappersAndAnchors.get("lblday").vw.setLeft((int)((currentWidth) * 0.02  / 1.0));
viewWrappersAndAnchors.get("lblday").vw.setWidth((int)((0 + currentWidth) * 0.94  - (currentWidth) * 0.02 ));
viewWrappersAndAnchors.get("lblday").vw.setTop((int)((currentHeight) * 0 + (currentHeight) * 0.01 ));
viewWrappersAndAnchors.get("lblday").vw.setHeight((int)((currentHeight) * 0 + currentHeight * 0.08  - (0 + (currentHeight) * 0.01 + (currentHeight) * 0)));
// lbldars and lblstatus share the 9%–16% row (top 43, height 33). lblstatus covers 2%–40% of the
// width and lbldars covers 45%–94%, leaving a 5% gap between them.
viewWrappersAndAnchors.get("lbldars").vw.setLeft((int)((currentWidth) * 0.45  / 1.0));
viewWrappersAndAnchors.get("lbldars").vw.setWidth((int)((0 + currentWidth) * 0.94  - (currentWidth) * 0.45 ));
viewWrappersAndAnchors.get("lbldars").vw.setTop((int)((currentHeight) * 0 + (currentHeight) * 0.09 ));
viewWrappersAndAnchors.get("lbldars").vw.setHeight((int)((currentHeight) * 0 + currentHeight * 0.16  - (0 + (currentHeight) * 0.09 + (currentHeight) * 0)));
viewWrappersAndAnchors.get("lblstatus").vw.setLeft((int)((currentWidth) * 0.02  / 1.0));
viewWrappersAndAnchors.get("lblstatus").vw.setWidth((int)((0 + currentWidth) * 0.4  - (currentWidth) * 0.02 ));
viewWrappersAndAnchors.get("lblstatus").vw.setTop((int)((currentHeight) * 0 + (currentHeight) * 0.09 ));
viewWrappersAndAnchors.get("lblstatus").vw.setHeight((int)((currentHeight) * 0.16  - (currentHeight) * 0.09 ));

}
}
