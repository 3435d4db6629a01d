/*
 * Lays out three columns of up buttons, value labels and down buttons for year, month and day,
 * with an answer view below them. LS_general only scales all views at rate 0.3. LS_320x480_1 sizes
 * pndp and yearup from Width and Height. It then derives the other eight up, label and down views
 * from yearup and their neighbours, so yearup must be set first and the statement order kept. All
 * fractions use the Width and Height passed in, not pndp's own size.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_datepicker{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// pndp keeps 10% margins at the sides and 30% at top and bottom, giving about 32, 256, 144 and 192
// at 320x480.
views.get("pndp").vw.setLeft((int)((0.1 * Width)));
views.get("pndp").vw.setWidth((int)((0.9 * Width - (0.1 * Width))));
views.get("pndp").vw.setTop((int)((0.3 * Height)));
views.get("pndp").vw.setHeight((int)((0.7 * Height - (0.3 * Height))));
// At 320x480 yearup gets left (int)19.2=19, width (int)70.4=70, top (int)9.6=9 and height
// (int)38.4=38.
views.get("yearup").vw.setLeft((int)((0.06 * Width)));
views.get("yearup").vw.setWidth((int)((0.28 * Width - (0.06 * Width))));
views.get("yearup").vw.setTop((int)((0.02 * Height)));
views.get("yearup").vw.setHeight((int)((0.1 * Height - (0.02 * Height))));
//the other buttons and labels follow yearup's size
views.get("monthup").vw.setLeft((int)((views.get("yearup").vw.getLeft() + views.get("yearup").vw.getWidth() + 0.01 * Width)));
views.get("monthup").vw.setWidth(views.get("yearup").vw.getWidth());
views.get("monthup").vw.setTop(views.get("yearup").vw.getTop());
views.get("monthup").vw.setHeight(views.get("yearup").vw.getHeight());
// Each column starts 0.01*Width after the previous one ends, truncated: monthup at
// (int)(19+70+3.2)=92, dayup at (int)(92+70+3.2)=165.
views.get("dayup").vw.setLeft((int)((views.get("monthup").vw.getLeft() + views.get("monthup").vw.getWidth() + 0.01 * Width)));
views.get("dayup").vw.setWidth(views.get("yearup").vw.getWidth());
views.get("dayup").vw.setTop(views.get("yearup").vw.getTop());
views.get("dayup").vw.setHeight(views.get("yearup").vw.getHeight());
// The label row sits directly under the up row, at 9+38=47 in the example.
views.get("lyear").vw.setLeft(views.get("yearup").vw.getLeft());
views.get("lyear").vw.setWidth(views.get("yearup").vw.getWidth());
views.get("lyear").vw.setTop(views.get("yearup").vw.getTop() + views.get("yearup").vw.getHeight());
views.get("lyear").vw.setHeight(views.get("yearup").vw.getHeight());
views.get("lmonth").vw.setLeft(views.get("monthup").vw.getLeft());
views.get("lmonth").vw.setWidth(views.get("yearup").vw.getWidth());
views.get("lmonth").vw.setTop(views.get("yearup").vw.getTop() + views.get("yearup").vw.getHeight());
views.get("lmonth").vw.setHeight(views.get("yearup").vw.getHeight());
views.get("lday").vw.setLeft(views.get("dayup").vw.getLeft());
views.get("lday").vw.setWidth(views.get("yearup").vw.getWidth());
views.get("lday").vw.setTop(views.get("yearup").vw.getTop() + views.get("yearup").vw.getHeight());
views.get("lday").vw.setHeight(views.get("yearup").vw.getHeight());
views.get("yeardown").vw.setLeft(views.get("yearup").vw.getLeft());
views.get("yeardown").vw.setWidth(views.get("yearup").vw.getWidth());
// All three down buttons take their top from lyear, whose top and height equal those of lmonth and
// lday, giving 47+38=85.
views.get("yeardown").vw.setTop(views.get("lyear").vw.getTop() + views.get("lyear").vw.getHeight());
views.get("yeardown").vw.setHeight(views.get("yearup").vw.getHeight());
views.get("monthdown").vw.setLeft(views.get("monthup").vw.getLeft());
views.get("monthdown").vw.setWidth(views.get("yearup").vw.getWidth());
views.get("monthdown").vw.setTop(views.get("lyear").vw.getTop() + views.get("lyear").vw.getHeight());
views.get("monthdown").vw.setHeight(views.get("yearup").vw.getHeight());
views.get("daydown").vw.setLeft(views.get("dayup").vw.getLeft());
views.get("daydown").vw.setWidth(views.get("yearup").vw.getWidth());
views.get("daydown").vw.setTop(views.get("lyear").vw.getTop() + views.get("lyear").vw.getHeight());
views.get("daydown").vw.setHeight(views.get("yearup").vw.getHeight());
// answer sits 0.03*Height below the down row, at (int)(85+38+14.4)=137. It is indented 0.1*Width
// from yeardown: left (int)51.2=51, height (int)38.4=38, width about 144.
views.get("answer").vw.setTop((int)((views.get("yeardown").vw.getTop() + views.get("yeardown").vw.getHeight() + 0.03 * Height)));
views.get("answer").vw.setHeight((int)((Height * 0.08)));
views.get("answer").vw.setLeft((int)((views.get("yeardown").vw.getLeft() + 0.1 * Width)));
views.get("answer").vw.setWidth((int)((Width * 0.45)));
}
}
