/*
 * Positions the views of one screen by name as fractions of the parent size. LS_320x480_1 sets
 * explicit geometry without calling scaleAll, while LS_general only sets the scale rate and
 * auto-scales. In LS_320x480_1 a list fills the right side below a 9% header strip, and a left
 * column stacks a button, a date label and label pairs, each placed from the bottom of the one
 * before. Several views are given a provisional left and re-centred on label3 once label3 exists,
 * so statement order matters.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

//Designer Script
public class LS_teacherbookstudy {

public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map<String, Object> props, 
       Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchors, final int width, final int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
vwAndAnchors.get("pnllog").vw.setLeft((int)((width * 0.0)));
vwAndAnchors.get("pnllog").vw.setWidth((int)((width * 1.0 - (width * 0.0))));
vwAndAnchors.get("pnllog").vw.setTop((int)((height * 0.0)));
vwAndAnchors.get("pnllog").vw.setHeight((int)((height * 1.0 - (height * 0.0))));
vwAndAnchors.get("listbookstudy").vw.setLeft((int)((width * 0.56)));
vwAndAnchors.get("listbookstudy").vw.setWidth((int)((width * 1.0 - (width * 0.56))));
vwAndAnchors.get("listbookstudy").vw.setTop((int)((height * 0.09)));
vwAndAnchors.get("listbookstudy").vw.setHeight((int)((height * 1.0 - (height * 0.09))));
vwAndAnchors.get("button1").vw.setLeft((int)((width * 0.08)));
vwAndAnchors.get("button1").vw.setWidth((int)((width * 0.5 - (width * 0.08))));
vwAndAnchors.get("button1").vw.setHeight((int)((height * 0.08)));
// This left is provisional; button1 is re-centred on label3 further down, since label3 is not yet
// placed here.
vwAndAnchors.get("button1").vw.setTop((int)((height * 0.12)));
vwAndAnchors.get("lbldate").vw.setLeft((int)(vwAndAnchors.get("button1").vw.getLeft()));
vwAndAnchors.get("lbldate").vw.setWidth((int)(((vwAndAnchors.get("button1").vw.getLeft() + vwAndAnchors.get("button1").vw.getWidth()) - vwAndAnchors.get("button1").vw.getLeft())));
vwAndAnchors.get("lbldate").vw.setHeight((int)(vwAndAnchors.get("button1").vw.getHeight()));
// lbldate copies button1's span and height and sits 2% of height below it; for 480 px height,
// button1 is 38 high at top 57 and lbldate lands at 104.
vwAndAnchors.get("lbldate").vw.setTop((int)((vwAndAnchors.get("button1").vw.getTop() + vwAndAnchors.get("button1").vw.getHeight() + height * 0.02)));
vwAndAnchors.get("label3").vw.setLeft((int)((width * 0.02)));
vwAndAnchors.get("label3").vw.setWidth((int)((width * 0.54 - (width * 0.02))));
// The column continues with gaps of 7%, then alternately 1% and 4%, each view 38 px at 480 height,
// so label3 is at 175 and lblmonth at 415, ending at 453 inside the screen.
vwAndAnchors.get("label3").vw.setTop((int)((vwAndAnchors.get("lbldate").vw.getTop() + vwAndAnchors.get("lbldate").vw.getHeight() + height * 0.07)));
vwAndAnchors.get("label3").vw.setHeight((int)((height * 0.08)));
vwAndAnchors.get("lblday").vw.setLeft((int)((width * 0.1)));
vwAndAnchors.get("lblday").vw.setWidth((int)((width * 0.55 - (width * 0.1))));
vwAndAnchors.get("lblday").vw.setTop((int)((vwAndAnchors.get("label3").vw.getTop() + vwAndAnchors.get("label3").vw.getHeight() + height * 0.01)));
vwAndAnchors.get("lblday").vw.setHeight((int)(vwAndAnchors.get("label3").vw.getHeight()));
// Overrides the 10% left with a centre on label3 using int division: width 320 gives label3 left 6
// and width 166, lblday width 144, so left is 6 + 83 - 72 = 17.
vwAndAnchors.get("lblday").vw.setLeft((int)(vwAndAnchors.get("label3").vw.getLeft() + vwAndAnchors.get("label3").vw.getWidth() / 2 - vwAndAnchors.get("lblday").vw.getWidth() / 2));
vwAndAnchors.get("label4").vw.setLeft((int)(vwAndAnchors.get("label3").vw.getLeft()));
vwAndAnchors.get("label4").vw.setWidth((int)(((vwAndAnchors.get("label3").vw.getLeft() + vwAndAnchors.get("label3").vw.getWidth()) - vwAndAnchors.get("label3").vw.getLeft())));
vwAndAnchors.get("label4").vw.setTop((int)((vwAndAnchors.get("lblday").vw.getTop() + vwAndAnchors.get("lblday").vw.getHeight() + height * 0.04)));
vwAndAnchors.get("label4").vw.setHeight((int)(vwAndAnchors.get("label3").vw.getHeight()));
// lblweek and lblmonth copy lblday's span only after the re-centring above, so they inherit the
// centred left.
vwAndAnchors.get("lblweek").vw.setLeft((int)(vwAndAnchors.get("lblday").vw.getLeft()));
vwAndAnchors.get("lblweek").vw.setWidth((int)(((vwAndAnchors.get("lblday").vw.getLeft() + vwAndAnchors.get("lblday").vw.getWidth()) - vwAndAnchors.get("lblday").vw.getLeft())));
vwAndAnchors.get("lblweek").vw.setTop((int)((vwAndAnchors.get("label4").vw.getTop() + vwAndAnchors.get("label4").vw.getHeight() + height * 0.01)));
vwAndAnchors.get("lblweek").vw.setHeight((int)(vwAndAnchors.get("label3").vw.getHeight()));
vwAndAnchors.get("label5").vw.setLeft((int)(vwAndAnchors.get("label3").vw.getLeft()));
vwAndAnchors.get("label5").vw.setWidth((int)(((vwAndAnchors.get("label3").vw.getLeft() + vwAndAnchors.get("label3").vw.getWidth()) - vwAndAnchors.get("label3").vw.getLeft())));
vwAndAnchors.get("label5").vw.setTop((int)((vwAndAnchors.get("lblweek").vw.getTop() + vwAndAnchors.get("lblweek").vw.getHeight() + height * 0.04)));
vwAndAnchors.get("label5").vw.setHeight((int)(vwAndAnchors.get("label3").vw.getHeight()));
vwAndAnchors.get("lblmonth").vw.setLeft((int)(vwAndAnchors.get("lblday").vw.getLeft()));
vwAndAnchors.get("lblmonth").vw.setWidth((int)(((vwAndAnchors.get("lblday").vw.getLeft() + vwAndAnchors.get("lblday").vw.getWidth()) - vwAndAnchors.get("lblday").vw.getLeft())));
vwAndAnchors.get("lblmonth").vw.setTop((int)((vwAndAnchors.get("label5").vw.getTop() + vwAndAnchors.get("label5").vw.getHeight() + height * 0.01)));
vwAndAnchors.get("lblmonth").vw.setHeight((int)(vwAndAnchors.get("label3").vw.getHeight()));
// Same centring now that label3 is set: button1 width 134 gives 6 + 83 - 67 = 22 at width 320.
vwAndAnchors.get("button1").vw.setLeft((int)(vwAndAnchors.get("label3").vw.getLeft() + vwAndAnchors.get("label3").vw.getWidth() / 2 - vwAndAnchors.get("button1").vw.getWidth() / 2));
// lbldate has button1's width, so it ends at the same left, 22.
vwAndAnchors.get("lbldate").vw.setLeft((int)(vwAndAnchors.get("label3").vw.getLeft() + vwAndAnchors.get("label3").vw.getWidth() / 2 - vwAndAnchors.get("lbldate").vw.getWidth() / 2));
vwAndAnchors.get("pnlt").vw.setLeft((int)((width * 0.0)));
vwAndAnchors.get("pnlt").vw.setWidth((int)((width * 1.0 - (width * 0.0))));
vwAndAnchors.get("pnlt").vw.setTop((int)((height * 0.0)));
vwAndAnchors.get("pnlt").vw.setHeight((int)((height * 0.09 - (height * 0.0))));
vwAndAnchors.get("lblt").vw.setLeft((int)(vwAndAnchors.get("pnlt").vw.getLeft()));
vwAndAnchors.get("lblt").vw.setWidth((int)(((vwAndAnchors.get("pnlt").vw.getLeft() + vwAndAnchors.get("pnlt").vw.getWidth()) - vwAndAnchors.get("pnlt").vw.getLeft())));
vwAndAnchors.get("lblt").vw.setTop((int)((height * 0.0)));
// lblt fills pnlt exactly, taking its full width and height from top 0.
vwAndAnchors.get("lblt").vw.setHeight((int)((vwAndAnchors.get("pnlt").vw.getHeight() - (height * 0.0))));
vwAndAnchors.get("lblup").vw.setTop((int)(vwAndAnchors.get("pnlt").vw.getTop()));
vwAndAnchors.get("lblup").vw.setHeight((int)(((vwAndAnchors.get("pnlt").vw.getTop() + vwAndAnchors.get("pnlt").vw.getHeight()) - vwAndAnchors.get("pnlt").vw.getTop())));
// lblup is a square at the left edge whose side equals pnlt's height.
vwAndAnchors.get("lblup").vw.setWidth((int)(vwAndAnchors.get("lblup").vw.getHeight()));
vwAndAnchors.get("lblup").vw.setLeft((int)((width * 0.0)));

}
/**
 * Only sets a 0.3 scale rate and auto-scales the views in the map, with no explicit positions.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map<String, Object> props, 
       Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchors, final int width, final int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwAndAnchors);

}
}
