/*
 * Positions the views of a settings screen by writing pixel bounds into the shared Views map from
 * the screen width and height passed in. LS_320x480_1 stacks the parts from top to bottom: a
 * header strip, a content panel, and a square picture with a smaller square badge centred across
 * its lower edge. Below those come two rows, each with a wide label, a narrower label and a small
 * square label pinned at the right, and then a list that runs down to 90% of the height.
 * LS_general only sets the scale rate and hands the whole map to scaleAll. Many bounds are read
 * back from views placed earlier, so the statements must keep their order.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Both methods take the same parameters and return nothing; their only effect is on the view
 * wrappers held in Views.
 */
public class LS_setting {

/**
 * Each (int) cast truncates, so at 320x480 the header is 43 high (43.2). lbl1_settingtop copies
 * the header's bounds, since Left+Width-Left reduces to Width. The picture sits at left 108
 * (108.8) with width 211.2-108.8=102.4, truncated to 102, and the same height. The badge is 43
 * square at left 108+102/2-43/2 = 108+51-21 = 138, using integer halving, and at top 4+102-9.6,
 * giving 96. Every name read here must be a key in Views.
 */
public static void LS_320x480_1(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
// In each row the narrower label is placed twice. label2 first gets Left 71%x so that its Width
// and Height exist. label1 is then centred on label2's vertical middle with its right edge at
// 96%x. Only after that is label2.Left reset to label1.Left-label2.Width. label4 and label3 repeat
// this pattern. At 320x480, label1 is 25 square at top 19-12=7 and left 282, so label2 moves from
// 227 to 282-73=209. The list starts at 185+38+9.6, giving 232, and is 432-232.6, about 199, high.
LayoutBuilder.setScaleRate((double) (0.3d));
//pnl1_settingtop.Left = 0
Views.get("pnl1_settingtop").vw.setLeft((int)(0));
//pnl1_settingtop.Width = 100%x-0%x
Views.get("pnl1_settingtop").vw.setWidth((int)((width)*(1.0)-(0)));
//pnl1_settingtop.Top = 0
Views.get("pnl1_settingtop").vw.setTop((int)(0));
//pnl1_settingtop.Height = 9%y-0%y
Views.get("pnl1_settingtop").vw.setHeight((int)((height)*(0.09d)-(0)));
//lbl1_settingtop.Left = pnl1_settingtop.Left
Views.get("lbl1_settingtop").vw.setLeft(Views.get("pnl1_settingtop").vw.getLeft());
//lbl1_settingtop.Width = pnl1_settingtop.Left+pnl1_settingtop.Width-pnl1_settingtop.Left
Views.get("lbl1_settingtop").vw.setWidth((int)((Views.get("pnl1_settingtop").vw.getLeft())+(Views.get("pnl1_settingtop").vw.getWidth())-(Views.get("pnl1_settingtop").vw.getLeft())));
//lbl1_settingtop.Top = pnl1_settingtop.Top
Views.get("lbl1_settingtop").vw.setTop(Views.get("pnl1_settingtop").vw.getTop());
//lbl1_settingtop.Height = pnl1_settingtop.Top+pnl1_settingtop.Height-pnl1_settingtop.Top
Views.get("lbl1_settingtop").vw.setHeight((int)((Views.get("pnl1_settingtop").vw.getTop())+(Views.get("pnl1_settingtop").vw.getHeight())-(Views.get("pnl1_settingtop").vw.getTop())));
//pnlsetting.Left = 0
Views.get("pnlsetting").vw.setLeft((int)(0));
//pnlsetting.Width = 100%x
Views.get("pnlsetting").vw.setWidth((int)((width)*(1)+(0)));
//pnlsetting.Top = 9%y
Views.get("pnlsetting").vw.setTop((int)((height)*(0.09d)));
//pnlsetting.Height = 100%y-9%y
Views.get("pnlsetting").vw.setHeight((int)((height)*(1)-(height)*(0.09d)));
//pnlpic.Left = 34%x
Views.get("pnlpic").vw.setLeft((int)((width)*(0.34d)));
//pnlpic.Width = 66%x-34%x
Views.get("pnlpic").vw.setWidth((int)((width)*(0.66d)-(width)*(0.34d)));
//pnlpic.Height = pnlpic.Width
Views.get("pnlpic").vw.setHeight(Views.get("pnlpic").vw.getWidth());
//pnlpic.Top = 1%y
Views.get("pnlpic").vw.setTop((int)((height)*(0.01d)));
//pnleditpic.Height = 9%y
Views.get("pnleditpic").vw.setHeight((int)((height)*(0.09d)));
//pnleditpic.Width = pnleditpic.Height
Views.get("pnleditpic").vw.setWidth(Views.get("pnleditpic").vw.getHeight());
//pnleditpic.Left = pnlpic.Left+pnlpic.Width/2-pnleditpic.Width/2
Views.get("pnleditpic").vw.setLeft((int)(Views.get("pnlpic").vw.getLeft()+Views.get("pnlpic").vw.getWidth()/2-Views.get("pnleditpic").vw.getWidth()/2));
//pnleditpic.Top = pnlpic.Top+pnlpic.Height-2%y
Views.get("pnleditpic").vw.setTop((int)(Views.get("pnlpic").vw.getTop()+Views.get("pnlpic").vw.getHeight()-(height)*(0.02d)));
//btneditpic.Height = 9%y
Views.get("btneditpic").vw.setHeight((int)((height)*(0.09d)));
//btneditpic.Width = btneditpic.Height
Views.get("btneditpic").vw.setWidth(Views.get("btneditpic").vw.getHeight());
//btneditpic.Left = 0
Views.get("btneditpic").vw.setLeft((int)(0));
//btneditpic.Top = 0
Views.get("btneditpic").vw.setTop((int)(0));
//panel1.Left = 2%x
Views.get("panel1").vw.setLeft((int)((width)*(0.02d)));
//panel1.Width = 98%x-2%x
Views.get("panel1").vw.setWidth((int)((width)*(0.98d)-(width)*(0.02d)));
//panel1.Top = pnleditpic.Top+pnleditpic.Height+1%y
Views.get("panel1").vw.setTop((int)(Views.get("pnleditpic").vw.getTop()+Views.get("pnleditpic").vw.getHeight()+(height)*(0.01d)));
//panel1.Height = 8%y
Views.get("panel1").vw.setHeight((int)((height)*(0.08d)));
//lblname.Left = 0
Views.get("lblname").vw.setLeft((int)(0));
//lblname.Width = 65%x-0%x
Views.get("lblname").vw.setWidth((int)((width)*(0.65d)-(0)));
//lblname.Top = 0
Views.get("lblname").vw.setTop((int)(0));
//lblname.Height = panel1.Height-0%y
Views.get("lblname").vw.setHeight((int)(Views.get("panel1").vw.getHeight()-(0)));
//label2.Left = 71%x
Views.get("label2").vw.setLeft((int)((width)*(0.71d)));
//label2.Width = 94%x-71%x
Views.get("label2").vw.setWidth((int)((width)*(0.94d)-(width)*(0.71d)));
//label2.Height = lblname.Height
Views.get("label2").vw.setHeight(Views.get("lblname").vw.getHeight());
//label2.Top = lblname.Top
Views.get("label2").vw.setTop(Views.get("lblname").vw.getTop());
//label1.Width = 8%x
Views.get("label1").vw.setWidth((int)((width)*(0.08d)));
//label1.Height = label1.Width
Views.get("label1").vw.setHeight(Views.get("label1").vw.getWidth());
//label1.Top = label2.Top+label2.Height/2-label1.Height/2
Views.get("label1").vw.setTop((int)(Views.get("label2").vw.getTop()+Views.get("label2").vw.getHeight()/2-Views.get("label1").vw.getHeight()/2));
//label1.Left = 96%x-label1.Width
Views.get("label1").vw.setLeft((int)((width)*(0.96d)-Views.get("label1").vw.getWidth()));
//label2.Left = label1.Left-label2.Width
Views.get("label2").vw.setLeft((int)(Views.get("label1").vw.getLeft()-Views.get("label2").vw.getWidth()));
//panel2.Left = 2%x
Views.get("panel2").vw.setLeft((int)((width)*(0.02d)));
//panel2.Width = 98%x-2%x
Views.get("panel2").vw.setWidth((int)((width)*(0.98d)-(width)*(0.02d)));
//panel2.Top = panel1.Top+panel1.Height+1%y
Views.get("panel2").vw.setTop((int)(Views.get("panel1").vw.getTop()+Views.get("panel1").vw.getHeight()+(height)*(0.01d)));
//panel2.Height = 8%y
Views.get("panel2").vw.setHeight((int)((height)*(0.08d)));
//lbltype.Left = 0
Views.get("lbltype").vw.setLeft((int)(0));
//lbltype.Width = 65%x-0%x
Views.get("lbltype").vw.setWidth((int)((width)*(0.65d)-(0)));
//lbltype.Top = 0
Views.get("lbltype").vw.setTop((int)(0));
//lbltype.Height = panel2.Height-0%y
Views.get("lbltype").vw.setHeight((int)(Views.get("panel2").vw.getHeight()-(0)));
//label4.Left = 71%x
Views.get("label4").vw.setLeft((int)((width)*(0.71d)));
//label4.Width = 94%x-71%x
Views.get("label4").vw.setWidth((int)((width)*(0.94d)-(width)*(0.71d)));
//label4.Height = lbltype.Height
Views.get("label4").vw.setHeight(Views.get("lbltype").vw.getHeight());
//label4.Top = lbltype.Top
Views.get("label4").vw.setTop(Views.get("lbltype").vw.getTop());
//label3.Width = 8%x
Views.get("label3").vw.setWidth((int)((width)*(0.08d)));
//label3.Height = label3.Width
Views.get("label3").vw.setHeight(Views.get("label3").vw.getWidth());
//label3.Top = label4.Top+label4.Height/2-label3.Height/2
Views.get("label3").vw.setTop((int)(Views.get("label4").vw.getTop()+Views.get("label4").vw.getHeight()/2-Views.get("label3").vw.getHeight()/2));
//label3.Left = 96%x-label3.Width
Views.get("label3").vw.setLeft((int)((width)*(0.96d)-Views.get("label3").vw.getWidth()));
//label4.Left = label3.Left-label4.Width
Views.get("label4").vw.setLeft((int)(Views.get("label3").vw.getLeft()-Views.get("label4").vw.getWidth()));
//listsetting.Left = 2%x
Views.get("listsetting").vw.setLeft((int)((width)*(0.02d)));
//listsetting.Width = 98%x-2%x
Views.get("listsetting").vw.setWidth((int)((width)*(0.98d)-(width)*(0.02d)));
//listsetting.Top = panel2.Top+panel2.Height+2%y
Views.get("listsetting").vw.setTop((int)(Views.get("panel2").vw.getTop()+Views.get("panel2").vw.getHeight()+(height)*(0.02d)));
//listsetting.Height = 90%y-(panel2.Top+panel2.Height+2%y)
Views.get("listsetting").vw.setHeight((int)((height)*(0.9d)-(Views.get("panel2").vw.getTop()+Views.get("panel2").vw.getHeight()+(height)*(0.02d))));
}
/**
 * This variant moves no view by name; instead every entry of Views goes through scaleAll.
 */
public static void LS_general(BA ba, View activity, LayoutValues LV, Map Props, Map<String, ViewWrapperAndAnchor> Views, int width, int height, float scale) throws Exception{
// The rate is set first, so it is already in place when the scaleAll call on the next line runs.
LayoutBuilder.setScaleRate((double) (0.3d));
// The raw Map cast drops the ViewWrapperAndAnchor type argument, but the same map object is
// passed.
LayoutBuilder.scaleAll((Map)(Views));
}
}
