/*
 * Places the named views of one screen from the vwAndAnchors map in a fixed order, each size or
 * position taken from the parent width and height or from a view placed earlier. Auto-scaling runs
 * first, then explicit values overwrite the geometry of each named view. Later steps read back the
 * truncated int geometry of earlier ones, so reordering lines changes the result.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

//Designer Script
public class LS_tatd {

/**
 * Every name looked up must exist in vwAndAnchors, or get returns null and the .vw access throws;
 * each (int) cast truncates, so 9% of a 1000 px height gives 90.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map<String, Object> props, 
       Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchors, final int width, final int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwAndAnchors);
vwAndAnchors.get("pnl").vw.setLeft((int)(0d));
vwAndAnchors.get("pnl").vw.setWidth((int)((width - 0d)));
vwAndAnchors.get("pnl").vw.setTop((int)(0d));
vwAndAnchors.get("pnl").vw.setHeight((int)((height - 0d)));
vwAndAnchors.get("label1").vw.setLeft((int)(0d));
vwAndAnchors.get("label1").vw.setWidth((int)((width - 0d)));
vwAndAnchors.get("label1").vw.setTop((int)(0d));
vwAndAnchors.get("label1").vw.setHeight((int)((height * 0.09 - 0d)));
vwAndAnchors.get("label2").vw.setTop((int)(vwAndAnchors.get("label1").vw.getTop()));
vwAndAnchors.get("label2").vw.setHeight((int)(((vwAndAnchors.get("label1").vw.getTop() + vwAndAnchors.get("label1").vw.getHeight()) - vwAndAnchors.get("label1").vw.getTop())));
// label2 copies label1's top and height and then takes that height as its width, making a square
// at the left edge, 90 by 90 for height 1000.
vwAndAnchors.get("label2").vw.setWidth((int)(vwAndAnchors.get("label2").vw.getHeight()));
vwAndAnchors.get("label2").vw.setLeft((int)(0d));
vwAndAnchors.get("top").vw.setLeft((int)(0d));
vwAndAnchors.get("top").vw.setWidth((int)((width - 0d)));
vwAndAnchors.get("top").vw.setTop((int)((vwAndAnchors.get("label1").vw.getTop() + vwAndAnchors.get("label1").vw.getHeight())));
vwAndAnchors.get("top").vw.setHeight((int)(((height * 0.19 - (vwAndAnchors.get("label1").vw.getTop() + vwAndAnchors.get("label1").vw.getHeight())))));
vwAndAnchors.get("lbldate").vw.setLeft((int)((width * 0.02)));
vwAndAnchors.get("lbldate").vw.setWidth((int)((width * 0.42 - (width * 0.02))));
vwAndAnchors.get("lbldate").vw.setTop((int)((height * 0.01)));
vwAndAnchors.get("lbldate").vw.setHeight((int)((height * 0.08 - (height * 0.01))));
vwAndAnchors.get("btndate").vw.setHeight((int)(vwAndAnchors.get("lbldate").vw.getHeight()));
vwAndAnchors.get("btndate").vw.setWidth((int)(vwAndAnchors.get("lbldate").vw.getWidth()));
// Width is set before left because left subtracts btndate's own width: with width 1000, lbldate
// has left 20 and width 400, so btndate gets 1000 - 20 - 400 = 580, mirroring lbldate's 20 px
// margin on the right.
vwAndAnchors.get("btndate").vw.setLeft((int)((width - vwAndAnchors.get("lbldate").vw.getLeft() - vwAndAnchors.get("btndate").vw.getWidth())));
vwAndAnchors.get("btndate").vw.setTop((int)(vwAndAnchors.get("lbldate").vw.getTop()));
vwAndAnchors.get("lblcause").vw.setHeight((int)(vwAndAnchors.get("lbldate").vw.getHeight()));
vwAndAnchors.get("lblcause").vw.setWidth((int)(vwAndAnchors.get("lbldate").vw.getWidth()));
vwAndAnchors.get("lblcause").vw.setLeft((int)(vwAndAnchors.get("lbldate").vw.getLeft()));
// With height 1000, lbldate's top 10 plus height 70 plus a 1% gap of 10 puts lblcause at 90.
vwAndAnchors.get("lblcause").vw.setTop((int)((vwAndAnchors.get("lbldate").vw.getTop() + vwAndAnchors.get("lbldate").vw.getHeight() + height * 0.01)));
vwAndAnchors.get("spn").vw.setHeight((int)(vwAndAnchors.get("lbldate").vw.getHeight()));
vwAndAnchors.get("spn").vw.setWidth((int)(vwAndAnchors.get("lbldate").vw.getWidth()));
// Right edge aligned with btndate's; both copy lbldate's width, so this left equals btndate's
// left.
vwAndAnchors.get("spn").vw.setLeft((int)((vwAndAnchors.get("btndate").vw.getLeft() + vwAndAnchors.get("btndate").vw.getWidth() - vwAndAnchors.get("spn").vw.getWidth())));
vwAndAnchors.get("spn").vw.setTop((int)((height * 0.01)));
vwAndAnchors.get("scrl").vw.setLeft((int)(vwAndAnchors.get("pnl").vw.getLeft()));
vwAndAnchors.get("scrl").vw.setWidth((int)(((vwAndAnchors.get("pnl").vw.getLeft() + vwAndAnchors.get("pnl").vw.getWidth()) - vwAndAnchors.get("pnl").vw.getLeft())));
vwAndAnchors.get("scrl").vw.setTop((int)((vwAndAnchors.get("top").vw.getTop() + vwAndAnchors.get("top").vw.getHeight())));
vwAndAnchors.get("scrl").vw.setHeight((int)(((height * 0.9 - (vwAndAnchors.get("top").vw.getTop() + vwAndAnchors.get("top").vw.getHeight())))));
vwAndAnchors.get("imgadd").vw.setLeft((int)((width * 0.02)));
vwAndAnchors.get("imgadd").vw.setWidth((int)((width * 0.14 - (width * 0.02))));
// Height copies the width just set, making imgadd square, and its top puts its bottom at 99% of
// height: width 1000 and height 1600 give 120 px at top 1464.
vwAndAnchors.get("imgadd").vw.setHeight((int)(vwAndAnchors.get("imgadd").vw.getWidth()));
vwAndAnchors.get("imgadd").vw.setTop((int)((height * 0.99 - vwAndAnchors.get("imgadd").vw.getHeight())));
vwAndAnchors.get("btnsabt").vw.setLeft((int)((width * 0.3)));
vwAndAnchors.get("btnsabt").vw.setWidth((int)((width * 0.7 - (width * 0.3))));
// btnsabt and btndel also take imgadd's width as height and end at 99%, so the bottom row shares
// one height.
vwAndAnchors.get("btnsabt").vw.setHeight((int)(vwAndAnchors.get("imgadd").vw.getWidth()));
vwAndAnchors.get("btnsabt").vw.setTop((int)((height * 0.99 - vwAndAnchors.get("btnsabt").vw.getHeight())));
vwAndAnchors.get("btndel").vw.setLeft((int)((width * 0.75)));
vwAndAnchors.get("btndel").vw.setWidth((int)((width * 0.95 - (width * 0.75))));
vwAndAnchors.get("btndel").vw.setHeight((int)(vwAndAnchors.get("imgadd").vw.getWidth()));
vwAndAnchors.get("btndel").vw.setTop((int)((height * 0.99 - vwAndAnchors.get("btndel").vw.getHeight())));

}
}
