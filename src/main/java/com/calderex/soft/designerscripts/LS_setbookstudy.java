/*
 * Sets the bounds of each view in one form from the screen width and height, and offers a second
 * entry point that only scales all views at rate 0.3. In the 320x480 variant, a few views get
 * fixed fractions of the screen. The rest are placed by reading back the left, top, width or
 * height already set on earlier views, so the steps must run in this order. Each name must be a
 * key in the views map, or the lookup yields null and the call throws.
 */
package com.calderex.soft.designerscripts;

import java.util.Map;

public class LS_setbookstudy {

// Positions the views of the layout relative to the screen size for the 320x480 variant.
public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// With width 320 and height 480, the panel gets left 3, width 313 (316.8 - 3.2, truncated), top
// 120 and height 240.
views.get("pnlsetbs").vw.setLeft((int)(0.01*width));
views.get("pnlsetbs").vw.setWidth((int)((0.99*width) - ((0.01*width))));
views.get("pnlsetbs").vw.setTop((int)(0.25*height));
views.get("pnlsetbs").vw.setHeight((int)((0.75*height) - ((0.25*height))));
views.get("spnselectgd").vw.setLeft((int)(0.48*width));
// The right edge comes from pnlsetbs as already set, less 0.04 of the width: at 320 wide, 316 -
// 12.8 - 153.6 = 149.6, so width 149 and a right edge at 302, which label4 and txtdes align to.
views.get("spnselectgd").vw.setWidth((int)((views.get("pnlsetbs").vw.getLeft() + views.get("pnlsetbs").vw.getWidth()) - (0.04*width) - ((0.48*width))));
views.get("spnselectgd").vw.setTop((int)(0.02*height));
views.get("spnselectgd").vw.setHeight((int)((0.1*height) - ((0.02*height))));
// lblgd copies the spinner's height, width and top, so both share one row (38 high at top 9 for
// 480), with lblgd at left 6.
views.get("lblgd").vw.setHeight(views.get("spnselectgd").vw.getHeight());
views.get("lblgd").vw.setWidth(views.get("spnselectgd").vw.getWidth());
views.get("lblgd").vw.setTop(views.get("spnselectgd").vw.getTop());
views.get("lblgd").vw.setLeft((int)(0.02*width));
views.get("label1").vw.setLeft((int)(views.get("lblgd").vw.getLeft()));
// label1 spans 0.02 to 0.23 of the width, 67 pixels at 320, and label2, label3 and label4 copy its
// size and top.
views.get("label1").vw.setWidth((int)((0.23*width) - ((0.02*width))));
views.get("label1").vw.setTop((int)(0.12*height));
views.get("label1").vw.setHeight((int)((0.19*height) - ((0.12*height))));
views.get("label2").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label2").vw.setWidth(views.get("label1").vw.getWidth());
views.get("label2").vw.setTop(views.get("label1").vw.getTop());
// A gap of 0.0025 of the width separates label2 from label1: 6 + 67 + 0.8 truncates to 73.
views.get("label2").vw.setLeft((int)(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()+0.0025*width));
views.get("label4").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label4").vw.setWidth(views.get("label1").vw.getWidth());
views.get("label4").vw.setTop(views.get("label1").vw.getTop());
// label4 is right-aligned to the spinner, so its width must already be set: 302 - 67 = 235 at 320
// wide.
views.get("label4").vw.setLeft((int)(views.get("spnselectgd").vw.getLeft()+views.get("spnselectgd").vw.getWidth()-views.get("label4").vw.getWidth()));
views.get("label3").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label3").vw.setWidth(views.get("label1").vw.getWidth());
views.get("label3").vw.setTop(views.get("label1").vw.getTop());
// label3 sits left of label4 with the same gap, 235 - 0.8 - 67 truncating to 167, so the labels
// form two pairs at the row's ends.
views.get("label3").vw.setLeft((int)(views.get("label4").vw.getLeft()-0.0025*width-views.get("label3").vw.getWidth()));
// The field is 0.01 of the height taller than label1 and starts that much above label1's bottom,
// overlapping it: height 37 and top 85 at 480 high. The other three fields copy this size and top
// and take their left from label2, label3 and label4.
views.get("txttstarth").vw.setHeight((int)(views.get("label1").vw.getHeight()+0.01*height));
views.get("txttstarth").vw.setWidth(views.get("label1").vw.getWidth());
views.get("txttstarth").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()-0.01*height));
views.get("txttstarth").vw.setLeft((int)(views.get("label1").vw.getLeft()));
views.get("txttstartm").vw.setHeight(views.get("txttstarth").vw.getHeight());
views.get("txttstartm").vw.setWidth(views.get("txttstarth").vw.getWidth());
views.get("txttstartm").vw.setTop(views.get("txttstarth").vw.getTop());
views.get("txttstartm").vw.setLeft((int)(views.get("label2").vw.getLeft()));
views.get("txttendh").vw.setHeight(views.get("txttstarth").vw.getHeight());
views.get("txttendh").vw.setWidth(views.get("txttstarth").vw.getWidth());
views.get("txttendh").vw.setTop(views.get("txttstarth").vw.getTop());
views.get("txttendh").vw.setLeft((int)(views.get("label3").vw.getLeft()));
views.get("txttendm").vw.setHeight(views.get("txttstarth").vw.getHeight());
views.get("txttendm").vw.setWidth(views.get("txttstarth").vw.getWidth());
views.get("txttendm").vw.setTop(views.get("txttstarth").vw.getTop());
views.get("txttendm").vw.setLeft((int)(views.get("label4").vw.getLeft()));
views.get("txtdes").vw.setLeft((int)(views.get("lblgd").vw.getLeft()));
views.get("txtdes").vw.setWidth((int)(views.get("spnselectgd").vw.getLeft()+views.get("spnselectgd").vw.getWidth()-views.get("lblgd").vw.getLeft()));
views.get("txtdes").vw.setHeight((int)(views.get("spnselectgd").vw.getHeight()*1.4));
views.get("txtdes").vw.setTop((int)(views.get("txttstarth").vw.getTop()+views.get("txttstarth").vw.getHeight()+0.01*height));
// btninsert is centred between 0.32 and 0.68 of the width, and its top needs txtdes placed first:
// 126 + 53 + 9.6 gives 188 at 480 high.
views.get("btninsert").vw.setLeft((int)(0.32*width));
views.get("btninsert").vw.setWidth((int)((0.68*width) - ((0.32*width))));
views.get("btninsert").vw.setHeight(views.get("lblgd").vw.getHeight());
views.get("btninsert").vw.setTop((int)(views.get("txtdes").vw.getTop()+views.get("txtdes").vw.getHeight()+0.02*height));
// Each panel covers the bounds of its text field.
views.get("panel1").vw.setLeft((int)(views.get("txttstarth").vw.getLeft()));
// Left + width - left reduces to the field's own width, and the height expression likewise reduces
// to its height.
views.get("panel1").vw.setWidth((int)(views.get("txttstarth").vw.getLeft()+views.get("txttstarth").vw.getWidth()-views.get("txttstarth").vw.getLeft()));
views.get("panel1").vw.setTop((int)(views.get("txttstarth").vw.getTop()));
views.get("panel1").vw.setHeight((int)(views.get("txttstarth").vw.getTop()+views.get("txttstarth").vw.getHeight()-views.get("txttstarth").vw.getTop()));
views.get("panel2").vw.setLeft((int)(views.get("txttendh").vw.getLeft()));
views.get("panel2").vw.setWidth((int)(views.get("txttendh").vw.getLeft()+views.get("txttendh").vw.getWidth()-views.get("txttendh").vw.getLeft()));
views.get("panel2").vw.setTop((int)(views.get("txttendh").vw.getTop()));
views.get("panel2").vw.setHeight((int)(views.get("txttendh").vw.getTop()+views.get("txttendh").vw.getHeight()-views.get("txttendh").vw.getTop()));
views.get("panel3").vw.setLeft((int)(views.get("txttstartm").vw.getLeft()));
views.get("panel3").vw.setWidth((int)(views.get("txttstartm").vw.getLeft()+views.get("txttstartm").vw.getWidth()-views.get("txttstartm").vw.getLeft()));
views.get("panel3").vw.setTop((int)(views.get("txttstartm").vw.getTop()));
views.get("panel3").vw.setHeight((int)(views.get("txttstartm").vw.getTop()+views.get("txttstartm").vw.getHeight()-views.get("txttstartm").vw.getTop()));
views.get("panel4").vw.setLeft((int)(views.get("txttendm").vw.getLeft()));
views.get("panel4").vw.setWidth((int)(views.get("txttendm").vw.getLeft()+views.get("txttendm").vw.getWidth()-views.get("txttendm").vw.getLeft()));
views.get("panel4").vw.setTop((int)(views.get("txttendm").vw.getTop()));
views.get("panel4").vw.setHeight((int)(views.get("txttendm").vw.getTop()+views.get("txttendm").vw.getHeight()-views.get("txttendm").vw.getTop()));
views.get("panel5").vw.setLeft((int)(views.get("txtdes").vw.getLeft()));
views.get("panel5").vw.setWidth((int)(views.get("txtdes").vw.getLeft()+views.get("txtdes").vw.getWidth()-views.get("txtdes").vw.getLeft()));
views.get("panel5").vw.setTop((int)(views.get("txtdes").vw.getTop()));
views.get("panel5").vw.setHeight((int)(views.get("txtdes").vw.getTop()+views.get("txtdes").vw.getHeight()-views.get("txtdes").vw.getTop()));
}
// Scales all views of the layout.
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception{
// The rate is set before scaleAll runs, matching the 0.3 used by the variant method.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
