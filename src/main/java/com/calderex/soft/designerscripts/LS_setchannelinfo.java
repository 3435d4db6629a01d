/*
 * Sets the bounds of each view in a form from the screen width and height, and offers a second
 * entry point that only scales all views at rate 0.3. A full-width bar with a label sits on top,
 * and a panel fills the rest. Below a top-right button, the other views are stacked downward, each
 * top computed from the bottom of the view above, so the steps must run in this order.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_setchannelinfo {

// Positions the views of the layout relative to the screen size for the 320x480 variant.
public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// At 480 high, the bar is 43 pixels tall (0.09 * 480 = 43.2, truncated).
views.get("pnl1_setchannelinfotop").vw.setLeft((int)(0));
views.get("pnl1_setchannelinfotop").vw.setWidth((int)((1.0*width) - (0)));
views.get("pnl1_setchannelinfotop").vw.setTop((int)(0));
views.get("pnl1_setchannelinfotop").vw.setHeight((int)((0.09*height) - (0)));
// Each expression reduces to the bar's own edge or size, so the label exactly fills the bar.
views.get("lbl_setchannelinfotop").vw.setLeft((int)(views.get("pnl1_setchannelinfotop").vw.getLeft()));
views.get("lbl_setchannelinfotop").vw.setWidth((int)((views.get("pnl1_setchannelinfotop").vw.getLeft() + views.get("pnl1_setchannelinfotop").vw.getWidth()) - (views.get("pnl1_setchannelinfotop").vw.getLeft())));
views.get("lbl_setchannelinfotop").vw.setTop((int)(views.get("pnl1_setchannelinfotop").vw.getTop()));
views.get("lbl_setchannelinfotop").vw.setHeight((int)((views.get("pnl1_setchannelinfotop").vw.getTop() + views.get("pnl1_setchannelinfotop").vw.getHeight()) - (views.get("pnl1_setchannelinfotop").vw.getTop())));
views.get("pnlchannelinfo").vw.setLeft((int)(0));
views.get("pnlchannelinfo").vw.setWidth((int)(1.0*width-0));
// The panel's top is recomputed as 0.09 of the height rather than read from the bar; at 480 both
// give 43, and the panel is 436 tall.
views.get("pnlchannelinfo").vw.setTop((int)(0.09*height));
views.get("pnlchannelinfo").vw.setHeight((int)(1.0*height-0.09*height));
views.get("btnselect").vw.setLeft((int)(0.6*width));
views.get("btnselect").vw.setWidth((int)((0.98*width) - ((0.6*width))));
views.get("btnselect").vw.setTop((int)(0.04*height));
views.get("btnselect").vw.setHeight((int)((0.12*height) - ((0.04*height))));
views.get("lbladdress").vw.setLeft((int)(0.02*width));
// The label ends near btnselect's right edge: 364 - 6.4 = 357.6, so width 357 at 320 wide.
views.get("lbladdress").vw.setWidth((int)(views.get("btnselect").vw.getLeft()+views.get("btnselect").vw.getWidth()-(0.02*width)));
views.get("lbladdress").vw.setTop((int)(views.get("btnselect").vw.getTop()+views.get("btnselect").vw.getHeight()+0.02*height));
// The height reduces to 0.02 of the height plus btnselect's height: 9.6 + 38 = 47.6, so 47 at 480
// high.
views.get("lbladdress").vw.setHeight((int)(views.get("btnselect").vw.getTop()+views.get("btnselect").vw.getHeight()+0.04*height+views.get("btnselect").vw.getHeight()-(views.get("btnselect").vw.getTop()+views.get("btnselect").vw.getHeight()+0.02*height)));
views.get("label1").vw.setHeight(views.get("btnselect").vw.getHeight());
views.get("label1").vw.setWidth(views.get("btnselect").vw.getWidth());
// label1 has btnselect's size and is right-aligned to it, and its top leaves 0.08 of the height
// below lbladdress: 66 + 47 + 38.4 gives 151.
views.get("label1").vw.setTop((int)(views.get("lbladdress").vw.getTop()+views.get("lbladdress").vw.getHeight()+0.08*height));
views.get("label1").vw.setLeft((int)(views.get("btnselect").vw.getLeft()+views.get("btnselect").vw.getWidth()-views.get("label1").vw.getWidth()));
views.get("txttitle").vw.setLeft((int)(views.get("lbladdress").vw.getLeft()));
views.get("txttitle").vw.setWidth((int)(views.get("lbladdress").vw.getLeft()+views.get("lbladdress").vw.getWidth()-views.get("lbladdress").vw.getLeft()));
views.get("txttitle").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+0.02*height));
// txttitle extends down to 0.75 of the height: 360 - 198.6 gives 161.
views.get("txttitle").vw.setHeight((int)(0.75*height-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+0.02*height)));
// pnlhash frames txttitle with a small margin on every side.
views.get("pnlhash").vw.setLeft((int)(views.get("lbladdress").vw.getLeft()-0.005*width));
views.get("pnlhash").vw.setWidth((int)(views.get("lbladdress").vw.getLeft()+views.get("lbladdress").vw.getWidth()+0.005*width-(views.get("lbladdress").vw.getLeft()-0.005*width)));
// The vertical margin also uses 0.005 of the width, not of the height.
views.get("pnlhash").vw.setTop((int)(views.get("txttitle").vw.getTop()-0.005*width));
views.get("pnlhash").vw.setHeight((int)(views.get("txttitle").vw.getTop()+views.get("txttitle").vw.getHeight()+0.005*width-(views.get("txttitle").vw.getTop()-0.005*width)));
views.get("btnsend").vw.setLeft((int)(0.32*width));
views.get("btnsend").vw.setWidth((int)((0.68*width) - ((0.32*width))));
views.get("btnsend").vw.setTop((int)(views.get("txttitle").vw.getTop()+views.get("txttitle").vw.getHeight()+0.02*height));
// btnsend fills from just below txttitle down to 0.85 of the height: 408 - 368.6 gives 39 at 480
// high.
views.get("btnsend").vw.setHeight((int)(0.85*height-(views.get("txttitle").vw.getTop()+views.get("txttitle").vw.getHeight()+0.02*height)));
}
// Scales all views of the layout.
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception{
// The rate is 0.3 when scaleAll runs, as in the variant method.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
