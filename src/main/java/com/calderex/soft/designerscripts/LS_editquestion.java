/*
 * Positions the views of a question-editing layout: a panel near the top of the screen, a wide
 * label across the panel's top, and a two-by-two grid of text labels, each with a small square
 * label beside it, below that label. LS_320x480_1 derives every bound from the width and height it
 * receives. Each later view reads the bounds already set on earlier views, so the statements must
 * keep their order. The panel's height is set twice, and the second value is the one that stands.
 * LS_general only applies the library's uniform scaling.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_editquestion{
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	width, int 	height, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The panel spans 1% to 99% of the width and starts 1% down; at width 320 that gives left 3 and
// width 313 (316.8 − 3.2 = 313.6, truncated). The height set here is provisional, because the last
// statement replaces it.
views.get("pnlquestionedit").vw.setLeft((int)((width*0.0)+width*0.01));
views.get("pnlquestionedit").vw.setWidth((int)((width*0.99)-(width*0.01)));
views.get("pnlquestionedit").vw.setTop((int)((height*0.0)+height*0.01));
views.get("pnlquestionedit").vw.setHeight((int)((height*0.34)-(height*0.01)));
views.get("lblquestionedit").vw.setLeft((int)((views.get("pnlquestionedit").vw.getLeft())+width*0.005));
// The right edge sits 2.5% of the width inside the panel's right edge and the left edge 0.5%
// inside its left edge; at width 320 that is (3 + 313) − 8 − 4.6 = 303.4, truncated to 303.
views.get("lblquestionedit").vw.setWidth((int)((views.get("pnlquestionedit").vw.getLeft()+views.get("pnlquestionedit").vw.getWidth())-(width*0.025)-((views.get("pnlquestionedit").vw.getLeft())+width*0.005)));
views.get("lblquestionedit").vw.setTop((int)((views.get("pnlquestionedit").vw.getTop())));
views.get("lblquestionedit").vw.setHeight((int)((views.get("pnlquestionedit").vw.getTop()+height*0.14)-((views.get("pnlquestionedit").vw.getTop()))));
// lblp1 is the right cell of the first row: half the label's width less 8% of the screen width (at
// width 320, 151.5 − 25.6 = 125). It ends 5% of the width inside the label's right edge, so its
// left is 307 − 16 − 125 = 166, leaving room for lbl1.
views.get("lblp1").vw.setWidth((int)(((views.get("lblquestionedit").vw.getWidth())/2.0)-width*0.08));
views.get("lblp1").vw.setHeight((int)(0+height*0.08));
views.get("lblp1").vw.setLeft((int)((views.get("lblquestionedit").vw.getLeft()+views.get("lblquestionedit").vw.getWidth())-width*0.05-(views.get("lblp1").vw.getWidth())));
views.get("lblp1").vw.setTop((int)((views.get("lblquestionedit").vw.getTop()+views.get("lblquestionedit").vw.getHeight())+height*0.02));
// lbl1 is a square 5% of the width on each side, placed right after lblp1 and centred on its
// middle. The integer halving can leave it one pixel off centre.
views.get("lbl1").vw.setWidth((int)(0+width*0.05));
views.get("lbl1").vw.setHeight((int)(0+views.get("lbl1").vw.getWidth()));
views.get("lbl1").vw.setLeft((int)(views.get("lblp1").vw.getLeft()+views.get("lblp1").vw.getWidth()));
views.get("lbl1").vw.setTop((int)((views.get("lblp1").vw.getTop()+views.get("lblp1").vw.getHeight()/2)-views.get("lbl1").vw.getHeight()/2));
// lblp2 copies lblp1's size and row but is anchored 5% of the width inside the label's left edge,
// which mirrors the right column.
views.get("lblp2").vw.setWidth((int)(0+views.get("lblp1").vw.getWidth()));
views.get("lblp2").vw.setHeight((int)(0+views.get("lblp1").vw.getHeight()));
views.get("lblp2").vw.setTop((int)(views.get("lblp1").vw.getTop()));
views.get("lblp2").vw.setLeft((int)((views.get("lblquestionedit").vw.getLeft())+width*0.05));
views.get("lbl2").vw.setWidth((int)(0+views.get("lbl1").vw.getWidth()));
views.get("lbl2").vw.setHeight((int)(0+views.get("lbl1").vw.getHeight()));
views.get("lbl2").vw.setTop((int)(views.get("lbl1").vw.getTop()));
views.get("lbl2").vw.setLeft((int)(views.get("lblp2").vw.getLeft()+views.get("lblp2").vw.getWidth()));
// The second row repeats the 2% vertical gap below lblp1 and reuses the left edges of the first
// row's views.
views.get("lblp3").vw.setWidth((int)(0+views.get("lblp1").vw.getWidth()));
views.get("lblp3").vw.setHeight((int)(0+views.get("lblp1").vw.getHeight()));
views.get("lblp3").vw.setLeft((int)(views.get("lblp1").vw.getLeft()));
views.get("lblp3").vw.setTop((int)((views.get("lblp1").vw.getTop()+views.get("lblp1").vw.getHeight())+height*0.02));
views.get("lbl3").vw.setWidth((int)(0+views.get("lbl1").vw.getWidth()));
views.get("lbl3").vw.setHeight((int)(0+views.get("lbl1").vw.getHeight()));
views.get("lbl3").vw.setLeft((int)(views.get("lbl1").vw.getLeft()));
views.get("lbl3").vw.setTop((int)((views.get("lblp3").vw.getTop()+views.get("lblp3").vw.getHeight()/2)-views.get("lbl3").vw.getHeight()/2));
views.get("lblp4").vw.setWidth((int)(0+views.get("lblp1").vw.getWidth()));
views.get("lblp4").vw.setHeight((int)(0+views.get("lblp1").vw.getHeight()));
views.get("lblp4").vw.setLeft((int)(views.get("lblp2").vw.getLeft()));
views.get("lblp4").vw.setTop((int)(views.get("lblp3").vw.getTop()));
views.get("lbl4").vw.setWidth((int)(0+views.get("lbl1").vw.getWidth()));
views.get("lbl4").vw.setHeight((int)(0+views.get("lbl1").vw.getHeight()));
views.get("lbl4").vw.setLeft((int)(views.get("lbl2").vw.getLeft()));
views.get("lbl4").vw.setTop((int)(views.get("lbl3").vw.getTop()));
// Replaces the provisional height so the panel ends 1% of the height below the second row. At
// height 480: panel top 4, label height 67, lblp1 top 80 and height 38, lblp3 top 127, so the
// panel height is 127 + 38 + 4.8 = 169.
views.get("pnlquestionedit").vw.setHeight((int)((views.get("lblp3").vw.getTop()+views.get("lblp3").vw.getHeight())+height*0.01));
}
/**
 * Reads none of the size parameters and scales every view at rate 0.3.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map otherLV , Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int 	userWidth, int 	userHeight, float 	scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
