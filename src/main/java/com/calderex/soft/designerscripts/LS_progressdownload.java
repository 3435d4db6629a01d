/*
 * Lays out a centred panel holding a progress bar, a square label above the bar's right end, and
 * two labels side by side below it. LS_general first scales all views and then sets these views'
 * bounds in a fixed order. Later views read the bounds of earlier ones, so the order matters.
 * pnlprogress is sized first and then re-centred from that size, and lblprogress, lblwait and
 * lblsize are anchored to prgdownload and to each other.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_progressdownload {

public static void LS_general (BA ba, android.view.View ViewObject, LayoutValues lvs, Map variantsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewWrappersAndAnchors, int currentWidth, int currentHeight, float bT ) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// scaleAll runs first, so every explicit set below replaces the scaled bounds of these views.
LayoutBuilder.scaleAll(viewWrappersAndAnchors);
// At 320x480 the first pass gives the panel width 300.8 - 19.2 = 281.6 → 281 and height 0.3 × 480
// = 144. The left and top set here are then replaced.
viewWrappersAndAnchors.get("pnlprogress").vw.setLeft((int)((currentWidth) * 0 + currentWidth * 0.06  - (currentWidth) * 0));
viewWrappersAndAnchors.get("pnlprogress").vw.setWidth((int)((currentWidth) * 0 + currentWidth * 0.94  - (currentWidth) * 0 - (0 + currentWidth * 0.06  - (currentWidth) * 0)));
viewWrappersAndAnchors.get("pnlprogress").vw.setTop((int)((currentHeight) * 0 + (currentHeight) * 0));
viewWrappersAndAnchors.get("pnlprogress").vw.setHeight((int)((currentHeight) * 0 + currentHeight * 0.3  - (currentHeight) * 0 - (currentHeight) * 0));
// The size must already be set because the centring reads it back. The new top is half the height
// minus half the panel: 240 - 72 = 168. The left is recomputed the same way from the width.
viewWrappersAndAnchors.get("pnlprogress").vw.setTop((int)((currentHeight) * 0 + currentHeight * 0.5  - (0 + viewWrappersAndAnchors.get("pnlprogress").vw.getHeight() / 2) - (currentHeight) * 0 + (currentHeight) * 0 ));
viewWrappersAndAnchors.get("pnlprogress").vw.setLeft((int)((currentWidth) * 0 + currentWidth * 0.5  - (0 + viewWrappersAndAnchors.get("pnlprogress").vw.getWidth() / 2) - (currentWidth) * 0 + (currentWidth) * 0 ));
// The bar spans 5%–84% of the width and 8%–16% of the height: left 16, width 268.8 - 16 = 252.8 →
// 252, top 38, height 38.
viewWrappersAndAnchors.get("prgdownload").vw.setLeft((int)((currentWidth) * 0 + currentWidth * 0.05  - (currentWidth) * 0));
viewWrappersAndAnchors.get("prgdownload").vw.setWidth((int)((currentWidth) * 0 + currentWidth * 0.84  - (currentWidth) * 0 - (0 + currentWidth * 0.05  - (currentWidth) * 0)));
viewWrappersAndAnchors.get("prgdownload").vw.setTop((int)((currentHeight) * 0 + currentHeight * 0.08  - (currentHeight) * 0));
viewWrappersAndAnchors.get("prgdownload").vw.setHeight((int)((currentHeight) * 0 + currentHeight * 0.16  - (currentHeight) * 0 - (currentHeight) * 0.08 ));
// lblprogress is 10% of the width wide and ends at the bar's right edge: left 268 - 32 = 236,
// width 268 - 236 = 32.
viewWrappersAndAnchors.get("lblprogress").vw.setLeft((int)((currentWidth) * 0 + (0 + viewWrappersAndAnchors.get("prgdownload").vw.getLeft() + viewWrappersAndAnchors.get("prgdownload").vw.getWidth()) - (currentWidth) * 0.1 ));
viewWrappersAndAnchors.get("lblprogress").vw.setWidth((int)((0 + viewWrappersAndAnchors.get("prgdownload").vw.getLeft() + viewWrappersAndAnchors.get("prgdownload").vw.getWidth()) - ((0 + viewWrappersAndAnchors.get("prgdownload").vw.getLeft() + viewWrappersAndAnchors.get("prgdownload").vw.getWidth()) - (currentWidth) * 0.1 )));
// The height copies the width, making the label square. The top then places it just above the bar:
// 38 - 32 = 6. The width must be set before these two lines run.
viewWrappersAndAnchors.get("lblprogress").vw.setHeight((int)(viewWrappersAndAnchors.get("lblprogress").vw.getWidth()));
viewWrappersAndAnchors.get("lblprogress").vw.setTop((int)((currentHeight) * 0 + viewWrappersAndAnchors.get("prgdownload").vw.getTop() - (currentHeight) * 0 - (0 + viewWrappersAndAnchors.get("lblprogress").vw.getHeight())));
viewWrappersAndAnchors.get("lblwait").vw.setLeft((int)((currentWidth) * 0 + currentWidth * 0.4  - (currentWidth) * 0));
viewWrappersAndAnchors.get("lblwait").vw.setWidth((int)((currentWidth) * 0.84  - (currentWidth) * 0.4 ));
// lblwait starts 3% below the bar's bottom: 76 + 14.4 = 90.4 → 90. Its height runs to 27% of the
// container: 129.6 - 90.4 = 39.2 → 39.
viewWrappersAndAnchors.get("lblwait").vw.setTop((int)((currentHeight) * 0 + (0 + viewWrappersAndAnchors.get("prgdownload").vw.getTop() + viewWrappersAndAnchors.get("prgdownload").vw.getHeight()) - (currentHeight) * 0 + (currentHeight) * 0.03 ));
viewWrappersAndAnchors.get("lblwait").vw.setHeight((int)((currentHeight) * 0 + currentHeight * 0.27  - ((0 + viewWrappersAndAnchors.get("prgdownload").vw.getTop() + viewWrappersAndAnchors.get("prgdownload").vw.getHeight()) + (currentHeight) * 0.03 )));
// lblsize fills the space left of lblwait with a 3% margin on each side: left 9.6 → 9, width 128 -
// 9.6 - 9.6 = 108.8 → 108. It copies lblwait's top and height, so lblwait must be placed first.
viewWrappersAndAnchors.get("lblsize").vw.setLeft((int)((currentWidth) * 0 + (currentWidth) * 0.03 ));
viewWrappersAndAnchors.get("lblsize").vw.setWidth((int)((currentWidth) * 0 + (0 + viewWrappersAndAnchors.get("lblwait").vw.getLeft()) - (currentWidth) * 0 - (currentWidth) * 0.03  - ((currentWidth) * 0 + (currentWidth) * 0.03 ) - (currentWidth) * 0));
viewWrappersAndAnchors.get("lblsize").vw.setHeight((int)(viewWrappersAndAnchors.get("lblwait").vw.getHeight()));
viewWrappersAndAnchors.get("lblsize").vw.setTop((int)(viewWrappersAndAnchors.get("lblwait").vw.getTop()));

}
}
