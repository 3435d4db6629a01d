/*
 * Sets absolute bounds for the views of one layout from the given width and height, and offers a
 * second pass that scales every view. LS_320x480_1 places label1 as a top strip, pnlviewoffer from
 * there to the bottom, and a column of views stacked downward with gaps of 1% of height. Each top
 * is read from the bounds of the view placed before it, so the statements must keep their order.
 * Both methods set the scale rate to 0.3 before anything else.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.Map;

public class LS_viewoffer{

public static void LS_320x480_1 (BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception  {LayoutBuilder.setScaleRate(0.3d);
views.get("label1").vw.setLeft((int)((0d)));
views.get("label1").vw.setWidth((int)((0 + (1.0d * width) - (0d))));
views.get("label1").vw.setTop((int)((0d)));
// With height 480, 0.06 * 480 = 28.8, and the int cast truncates it to 28.
views.get("label1").vw.setHeight((int)((0 + (0.06d * height) - (0d))));
views.get("pnlviewoffer").vw.setLeft((int)((0d)));
views.get("pnlviewoffer").vw.setWidth((int)((0 + (1 * width) - (0d))));
// pnlviewoffer starts where label1 ends and takes the rest of height, so with height 480 it gets
// top 28 and height 452.
views.get("pnlviewoffer").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
views.get("pnlviewoffer").vw.setHeight((int)((0 + (1.0d * height) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()))));
views.get("lblvdate").vw.setLeft((int)((0 + (0.24d * width) - (0d))));
// Width is right edge minus left edge: with width 320, 243.2 - 76.8 = 166.4, cast to 166. The sum
// is done in double before the single truncation.
views.get("lblvdate").vw.setWidth((int)((0 + (0.76d * width) - (0 + (0.24d * width) - (0d)))));
views.get("lblvdate").vw.setTop((int)((0 + (0.01d * height) - (0d))));
views.get("lblvdate").vw.setHeight((int)((0 + (0.07d * height) - (0 + (0.01d * height) - (0d)))));
views.get("label2").vw.setLeft((int)((0 + (0.5d * width) - (0d))));
views.get("label2").vw.setWidth((int)((0 + (0.99d * width) - (0 + (0.5d * width) - (0d)))));
views.get("label2").vw.setHeight((int)((views.get("lblvdate").vw.getHeight())));
// Height is set before top because later rows read both. Top is lblvdate's bottom plus a 1% gap,
// for example 4 + 28 + 4.8 = 36.8, cast to 36.
views.get("label2").vw.setTop((int)((views.get("lblvdate").vw.getTop() + views.get("lblvdate").vw.getHeight() + (0 + (0.01d * height) - (0d)))));
views.get("lblvtitle").vw.setLeft((int)((0 + (0.01d * width) - (0d))));
views.get("lblvtitle").vw.setWidth((int)((0 + (0.99d * width) - (0 + (0.01d * width) - (0d)))));
views.get("lblvtitle").vw.setHeight((int)((views.get("lblvdate").vw.getHeight())));
views.get("lblvtitle").vw.setTop((int)((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() + (0 + (0.01d * height) - (0d)))));
views.get("label3").vw.setLeft((int)((views.get("label2").vw.getLeft())));
// The left terms cancel, so label3 takes label2's width and lines up under it.
views.get("label3").vw.setWidth((int)((views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth() - (views.get("label2").vw.getLeft()))));
views.get("label3").vw.setHeight((int)((views.get("lblvdate").vw.getHeight())));
views.get("label3").vw.setTop((int)((views.get("lblvtitle").vw.getTop() + views.get("lblvtitle").vw.getHeight() + (0 + (0.01d * height) - (0d)))));
views.get("lblvdes").vw.setLeft((int)((0 + (0.01d * width) - (0d))));
views.get("lblvdes").vw.setWidth((int)((0 + (0.99d * width) - (0 + (0.01d * width) - (0d)))));
views.get("lblvdes").vw.setHeight((int)((0 + (0.16d * height) - (0d))));
views.get("lblvdes").vw.setTop((int)((views.get("label3").vw.getTop() + views.get("label3").vw.getHeight() + (0 + (0.01d * height) - (0d)))));
views.get("label5").vw.setLeft((int)((0 + (0.5d * width) - (0d))));
// label5 runs from mid-width to lblvdes's right edge, and txtanswer below copies lblvdes's left
// and width.
views.get("label5").vw.setWidth((int)((views.get("lblvdes").vw.getLeft() + views.get("lblvdes").vw.getWidth() - (0 + (0.5d * width) - (0d)))));
views.get("label5").vw.setHeight((int)((views.get("lblvdate").vw.getHeight())));
views.get("label5").vw.setTop((int)((views.get("lblvdes").vw.getTop() + views.get("lblvdes").vw.getHeight() + (0 + (0.01d * height) - (0d)))));
views.get("txtanswer").vw.setLeft((int)((views.get("lblvdes").vw.getLeft())));
views.get("txtanswer").vw.setWidth((int)((views.get("lblvdes").vw.getLeft() + views.get("lblvdes").vw.getWidth() - (views.get("lblvdes").vw.getLeft()))));
views.get("txtanswer").vw.setHeight((int)((0 + (0.28d * height) - (0d))));
views.get("txtanswer").vw.setTop((int)((views.get("label5").vw.getTop() + views.get("label5").vw.getHeight() + (0 + (0.01d * height) - (0d)))));
views.get("btnsend").vw.setLeft((int)((0 + (0.3d * width) - (0d))));
views.get("btnsend").vw.setWidth((int)((0 + (0.7d * width) - (0 + (0.3d * width) - (0d)))));
// The button height is 1.3 times lblvdate's already truncated height, for example 1.3 * 28 = 36.4,
// cast to 36. It must be set first because the top line below reads it.
views.get("btnsend").vw.setHeight((int)((0 + (1.3d * views.get("lblvdate").vw.getHeight()) - (0d))));
// Anchors the button's bottom edge at 92% of height: 441.6 - 36 = 405.6, cast to 405.
views.get("btnsend").vw.setTop((int)((0 + (0.92d * height) - (views.get("btnsend").vw.getHeight()))));
}
public static void LS_general (BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception  {LayoutBuilder.setScaleRate(0.3d);
// Passes every entry of views to scaleAll under the 0.3 scale rate set just above.
LayoutBuilder.scaleAll(views);
}
}
