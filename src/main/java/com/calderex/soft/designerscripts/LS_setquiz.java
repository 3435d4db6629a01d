package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

/**
 * Holds the layout code for the setquiz screen: one variant with explicit positions for a 320x480
 * layout, and a general variant that only auto-scales.
 */
public class LS_setquiz {

public static void LS_320x480_1(BA ba, View v, LayoutValues lv, Map extras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Sets LayoutBuilder's scale rate to 0.3, the same value LS_general uses. This variant sets every
// position from percentages and does not call scaleAll itself.
LayoutBuilder.setScaleRate(0.3);
//BA.debugLineNum = 8;BA.debugLine="pnl1_setquiztop.Left = 0";
views.get("pnl1_setquiztop").vw.setLeft((int)(0d));
//BA.debugLineNum = 9;BA.debugLine="pnl1_setquiztop.Width = 100%x - 0";
views.get("pnl1_setquiztop").vw.setWidth((int)((100d / 100 * width) - (0d)));
//BA.debugLineNum = 10;BA.debugLine="pnl1_setquiztop.Top = 0";
views.get("pnl1_setquiztop").vw.setTop((int)(0d));
//BA.debugLineNum = 11;BA.debugLine="pnl1_setquiztop.Height = 9%y - 0";
views.get("pnl1_setquiztop").vw.setHeight((int)((9d / 100 * height) - (0d)));
//BA.debugLineNum = 12;BA.debugLine="lbl1_setquiztop.Left = pnl1_setquiztop.Left";
views.get("lbl1_setquiztop").vw.setLeft(views.get("pnl1_setquiztop").vw.getLeft());
//BA.debugLineNum = 13;BA.debugLine="lbl1_setquiztop.Width = pnl1_setquiztop.Left+pnl1_setquiztop.Width - pnl1_setquiztop.Left";
views.get("lbl1_setquiztop").vw.setWidth((int)((views.get("pnl1_setquiztop").vw.getLeft()+views.get("pnl1_setquiztop").vw.getWidth())-(views.get("pnl1_setquiztop").vw.getLeft())));
//BA.debugLineNum = 14;BA.debugLine="lbl1_setquiztop.Top = pnl1_setquiztop.Top";
views.get("lbl1_setquiztop").vw.setTop(views.get("pnl1_setquiztop").vw.getTop());
//BA.debugLineNum = 15;BA.debugLine="lbl1_setquiztop.Height = pnl1_setquiztop.Top+pnl1_setquiztop.Height - pnl1_setquiztop.Top";
views.get("lbl1_setquiztop").vw.setHeight((int)((views.get("pnl1_setquiztop").vw.getTop()+views.get("pnl1_setquiztop").vw.getHeight())-(views.get("pnl1_setquiztop").vw.getTop())));
//BA.debugLineNum = 18;BA.debugLine="pnlsetquiz.Left = 0x";
views.get("pnlsetquiz").vw.setLeft((int)(0d));
//BA.debugLineNum = 19;BA.debugLine="pnlsetquiz.Width = 100%x";
views.get("pnlsetquiz").vw.setWidth((int)((100d / 100 * width)));
//BA.debugLineNum = 20;BA.debugLine="pnlsetquiz.Top = 9%y";
views.get("pnlsetquiz").vw.setTop((int)((9d / 100 * height)));
//BA.debugLineNum = 21;BA.debugLine="pnlsetquiz.Height = 100%y - 9%y";
views.get("pnlsetquiz").vw.setHeight((int)((100d / 100 * height) - (9d / 100 * height)));
//BA.debugLineNum = 23;BA.debugLine="label1.Left = 60%x";
views.get("label1").vw.setLeft((int)((60d / 100 * width)));
//BA.debugLineNum = 24;BA.debugLine="label1.Width = 98%x - 60%x";
views.get("label1").vw.setWidth((int)((98d / 100 * width) - (60d / 100 * width)));
//BA.debugLineNum = 25;BA.debugLine="label1.Top = 5%y";
views.get("label1").vw.setTop((int)((5d / 100 * height)));
//BA.debugLineNum = 26;BA.debugLine="label1.Height = 14%y - 5%y";
views.get("label1").vw.setHeight((int)((14d / 100 * height) - (5d / 100 * height)));
//BA.debugLineNum = 28;BA.debugLine="txtname.Height = label1.Height";
views.get("txtname").vw.setHeight(views.get("label1").vw.getHeight());
//BA.debugLineNum = 29;BA.debugLine="txtname.Top = label1.Top";
views.get("txtname").vw.setTop(views.get("label1").vw.getTop());
//BA.debugLineNum = 30;BA.debugLine="txtname.Left = 2%x";
views.get("txtname").vw.setLeft((int)((2d / 100 * width)));
//BA.debugLineNum = 31;BA.debugLine="txtname.Width = label1.Left - 2%x - 2%x";
views.get("txtname").vw.setWidth((int)((views.get("label1").vw.getLeft())-((2d / 100 * width))-((2d / 100 * width))));
//BA.debugLineNum = 33;BA.debugLine="label5.Height = label1.Height";
views.get("label5").vw.setHeight(views.get("label1").vw.getHeight());
//BA.debugLineNum = 34;BA.debugLine="label5.Width = label1.Width";
views.get("label5").vw.setWidth(views.get("label1").vw.getWidth());
//BA.debugLineNum = 35;BA.debugLine="label5.Left = label1.Left + label1.Width - label5.Width";
views.get("label5").vw.setLeft((int)((views.get("label1").vw.getLeft())+(views.get("label1").vw.getWidth())-(views.get("label5").vw.getWidth())));
//BA.debugLineNum = 36;BA.debugLine="label5.Top = label1.Top + label1.Height + 5%y";
views.get("label5").vw.setTop((int)((views.get("label1").vw.getTop())+(views.get("label1").vw.getHeight())+((5d / 100 * height))));
//BA.debugLineNum = 38;BA.debugLine="txttime.Height = label1.Height";
views.get("txttime").vw.setHeight(views.get("label1").vw.getHeight());
//BA.debugLineNum = 39;BA.debugLine="txttime.Top = label5.Top";
views.get("txttime").vw.setTop(views.get("label5").vw.getTop());
//BA.debugLineNum = 40;BA.debugLine="txttime.Left = txtname.Left";
views.get("txttime").vw.setLeft(views.get("txtname").vw.getLeft());
//BA.debugLineNum = 41;BA.debugLine="txttime.Width = label1.Left - 2%x - txtname.Left";
views.get("txttime").vw.setWidth((int)((views.get("label1").vw.getLeft())-((2d / 100 * width))-(views.get("txtname").vw.getLeft())));
//BA.debugLineNum = 43;BA.debugLine="btndate.Height = label1.Height";
views.get("btndate").vw.setHeight(views.get("label1").vw.getHeight());
//BA.debugLineNum = 44;BA.debugLine="btndate.Width = label1.Width";
views.get("btndate").vw.setWidth(views.get("label1").vw.getWidth());
//BA.debugLineNum = 45;BA.debugLine="btndate.Left = label1.Left + label1.Width - btndate.Width";
views.get("btndate").vw.setLeft((int)((views.get("label1").vw.getLeft())+(views.get("label1").vw.getWidth())-(views.get("btndate").vw.getWidth())));
//BA.debugLineNum = 46;BA.debugLine="btndate.Top = label5.Top + label5.Height + 5%y";
views.get("btndate").vw.setTop((int)((views.get("label5").vw.getTop())+(views.get("label5").vw.getHeight())+((5d / 100 * height))));
//BA.debugLineNum = 48;BA.debugLine="lbldate.Height = txtname.Height";
views.get("lbldate").vw.setHeight(views.get("txtname").vw.getHeight());
//BA.debugLineNum = 49;BA.debugLine="lbldate.Top = btndate.Top";
views.get("lbldate").vw.setTop(views.get("btndate").vw.getTop());
//BA.debugLineNum = 50;BA.debugLine="lbldate.Left = txtname.Left";
views.get("lbldate").vw.setLeft(views.get("txtname").vw.getLeft());
//BA.debugLineNum = 51;BA.debugLine="lbldate.Width = label1.Left - 2%x - txtname.Left";
views.get("lbldate").vw.setWidth((int)((views.get("label1").vw.getLeft())-((2d / 100 * width))-(views.get("txtname").vw.getLeft())));
//BA.debugLineNum = 53;BA.debugLine="label3.Height = label1.Height";
views.get("label3").vw.setHeight(views.get("label1").vw.getHeight());
//BA.debugLineNum = 54;BA.debugLine="label3.Width = label1.Width";
views.get("label3").vw.setWidth(views.get("label1").vw.getWidth());
//BA.debugLineNum = 55;BA.debugLine="label3.Left = label1.Left + label1.Width - label3.Width";
views.get("label3").vw.setLeft((int)((views.get("label1").vw.getLeft())+(views.get("label1").vw.getWidth())-(views.get("label3").vw.getWidth())));
//BA.debugLineNum = 56;BA.debugLine="label3.Top = btndate.Top + btndate.Height + 4%y";
views.get("label3").vw.setTop((int)((views.get("btndate").vw.getTop())+(views.get("btndate").vw.getHeight())+((4d / 100 * height))));
//BA.debugLineNum = 58;BA.debugLine="txtstart.Width = label1.Width";
views.get("txtstart").vw.setWidth(views.get("label1").vw.getWidth());
//BA.debugLineNum = 59;BA.debugLine="txtstart.Height = label1.Height";
views.get("txtstart").vw.setHeight(views.get("label1").vw.getHeight());
//BA.debugLineNum = 60;BA.debugLine="txtstart.Left = txtname.Left + txtname.Width - txtstart.Width";
views.get("txtstart").vw.setLeft((int)((views.get("txtname").vw.getLeft())+(views.get("txtname").vw.getWidth())-(views.get("txtstart").vw.getWidth())));
//BA.debugLineNum = 61;BA.debugLine="txtstart.Top = label3.Top";
views.get("txtstart").vw.setTop(views.get("label3").vw.getTop());
//BA.debugLineNum = 63;BA.debugLine="label4.Height = label1.Height";
views.get("label4").vw.setHeight(views.get("label1").vw.getHeight());
//BA.debugLineNum = 64;BA.debugLine="label4.Width = label1.Width";
views.get("label4").vw.setWidth(views.get("label1").vw.getWidth());
//BA.debugLineNum = 65;BA.debugLine="label4.Left = label1.Left + label1.Width - label4.Width";
views.get("label4").vw.setLeft((int)((views.get("label1").vw.getLeft())+(views.get("label1").vw.getWidth())-(views.get("label4").vw.getWidth())));
//BA.debugLineNum = 66;BA.debugLine="label4.Top = label3.Top + label3.Height + 2%y";
views.get("label4").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())+((2d / 100 * height))));
//BA.debugLineNum = 68;BA.debugLine="txtend.Width = label1.Width";
views.get("txtend").vw.setWidth(views.get("label1").vw.getWidth());
//BA.debugLineNum = 69;BA.debugLine="txtend.Height = label1.Height";
views.get("txtend").vw.setHeight(views.get("label1").vw.getHeight());
//BA.debugLineNum = 70;BA.debugLine="txtend.Left = txtname.Left + txtname.Width - txtend.Width";
views.get("txtend").vw.setLeft((int)((views.get("txtname").vw.getLeft())+(views.get("txtname").vw.getWidth())-(views.get("txtend").vw.getWidth())));
//BA.debugLineNum = 71;BA.debugLine="txtend.Top = label4.Top";
views.get("txtend").vw.setTop(views.get("label4").vw.getTop());
//BA.debugLineNum = 73;BA.debugLine="btnfc.Height = label1.Height - 1%y";
views.get("btnfc").vw.setHeight((int)((views.get("label1").vw.getHeight())-((1d / 100 * height))));
//BA.debugLineNum = 74;BA.debugLine="btnfc.Width = label1.Width";
views.get("btnfc").vw.setWidth(views.get("label1").vw.getWidth());
//BA.debugLineNum = 75;BA.debugLine="btnfc.Left = label1.Left + label1.Width - btnfc.Width";
views.get("btnfc").vw.setLeft((int)((views.get("label1").vw.getLeft())+(views.get("label1").vw.getWidth())-(views.get("btnfc").vw.getWidth())));
//BA.debugLineNum = 76;BA.debugLine="btnfc.Top = label4.Top + label4.Height + 2%y";
views.get("btnfc").vw.setTop((int)((views.get("label4").vw.getTop())+(views.get("label4").vw.getHeight())+((2d / 100 * height))));
//BA.debugLineNum = 78;BA.debugLine="lblfc.Width = 55%x";
views.get("lblfc").vw.setWidth((int)((55d / 100 * width)));
//BA.debugLineNum = 79;BA.debugLine="lblfc.Height = label1.Height - 1%y";
views.get("lblfc").vw.setHeight((int)((views.get("label1").vw.getHeight())-((1d / 100 * height))));
//BA.debugLineNum = 80;BA.debugLine="lblfc.Left = txtname.Left + txtname.Width - lblfc.Width";
views.get("lblfc").vw.setLeft((int)((views.get("txtname").vw.getLeft())+(views.get("txtname").vw.getWidth())-(views.get("lblfc").vw.getWidth())));
//BA.debugLineNum = 81;BA.debugLine="lblfc.Top = btnfc.Top";
views.get("lblfc").vw.setTop(views.get("btnfc").vw.getTop());
//BA.debugLineNum = 84;BA.debugLine="btninsert.Left = 30%x";
views.get("btninsert").vw.setLeft((int)((30d / 100 * width)));
//BA.debugLineNum = 85;BA.debugLine="btninsert.Width = 70%x - 30%x";
views.get("btninsert").vw.setWidth((int)((70d / 100 * width) - (30d / 100 * width)));
//BA.debugLineNum = 86;BA.debugLine="btninsert.Top = 80%y";
views.get("btninsert").vw.setTop((int)((80d / 100 * height)));
//BA.debugLineNum = 87;BA.debugLine="btninsert.Height = 88%y - 80%y";
views.get("btninsert").vw.setHeight((int)((88d / 100 * height) - (80d / 100 * height)));
//BA.debugLineNum = 88;BA.debugLine="btndon.Left = 1%x";
views.get("btndon").vw.setLeft((int)((1d / 100 * width)));
//BA.debugLineNum = 89;BA.debugLine="btndon.Width = 25%x - 1%x";
views.get("btndon").vw.setWidth((int)((25d / 100 * width) - (1d / 100 * width)));
//BA.debugLineNum = 90;BA.debugLine="btndon.Top = 80%y";
views.get("btndon").vw.setTop((int)((80d / 100 * height)));
//BA.debugLineNum = 91;BA.debugLine="btndon.Height = 88%y - 80%y";
views.get("btndon").vw.setHeight((int)((88d / 100 * height) - (80d / 100 * height)));
//BA.debugLineNum = 93;BA.debugLine="pnl_txtname.Left = txtname.Left - 0.5%x";
views.get("pnl_txtname").vw.setLeft((int)((views.get("txtname").vw.getLeft())-((0.5d / 100 * width))));
//BA.debugLineNum = 94;BA.debugLine="pnl_txtname.Width = txtname.Left+txtname.Width + 0.5%x - (txtname.Left - 0.5%x)";
views.get("pnl_txtname").vw.setWidth((int)((views.get("txtname").vw.getLeft()+views.get("txtname").vw.getWidth())+((0.5d / 100 * width))-((views.get("txtname").vw.getLeft())-((0.5d / 100 * width)))));
//BA.debugLineNum = 95;BA.debugLine="pnl_txtname.Top = txtname.Top - 0.5%x";
views.get("pnl_txtname").vw.setTop((int)((views.get("txtname").vw.getTop())-((0.5d / 100 * width))));
//BA.debugLineNum = 96;BA.debugLine="pnl_txtname.Height = txtname.Top + txtname.Height + 0.5%x - (txtname.Top - 0.5%x)";
views.get("pnl_txtname").vw.setHeight((int)((views.get("txtname").vw.getTop()+views.get("txtname").vw.getHeight())+((0.5d / 100 * width))-((views.get("txtname").vw.getTop())-((0.5d / 100 * width)))));
//BA.debugLineNum = 98;BA.debugLine="pnl_txttime.Left = txttime.Left - 0.5%x";
views.get("pnl_txttime").vw.setLeft((int)((views.get("txttime").vw.getLeft())-((0.5d / 100 * width))));
//BA.debugLineNum = 99;BA.debugLine="pnl_txttime.Width = txttime.Left+txttime.Width + 0.5%x - (txttime.Left - 0.5%x)";
views.get("pnl_txttime").vw.setWidth((int)((views.get("txttime").vw.getLeft()+views.get("txttime").vw.getWidth())+((0.5d / 100 * width))-((views.get("txttime").vw.getLeft())-((0.5d / 100 * width)))));
//BA.debugLineNum = 100;BA.debugLine="pnl_txttime.Top = txttime.Top - 0.5%x";
views.get("pnl_txttime").vw.setTop((int)((views.get("txttime").vw.getTop())-((0.5d / 100 * width))));
//BA.debugLineNum = 101;BA.debugLine="pnl_txttime.Height = txttime.Top + txttime.Height + 0.5%x - (txttime.Top - 0.5%x)";
views.get("pnl_txttime").vw.setHeight((int)((views.get("txttime").vw.getTop()+views.get("txttime").vw.getHeight())+((0.5d / 100 * width))-((views.get("txttime").vw.getTop())-((0.5d / 100 * width)))));
//BA.debugLineNum = 103;BA.debugLine="pnl_txtstart.Left = txtstart.Left - 0.5%x";
views.get("pnl_txtstart").vw.setLeft((int)((views.get("txtstart").vw.getLeft())-((0.5d / 100 * width))));
//BA.debugLineNum = 104;BA.debugLine="pnl_txtstart.Width = txtstart.Left+txtstart.Width + 0.5%x - (txtstart.Left - 0.5%x)";
views.get("pnl_txtstart").vw.setWidth((int)((views.get("txtstart").vw.getLeft()+views.get("txtstart").vw.getWidth())+((0.5d / 100 * width))-((views.get("txtstart").vw.getLeft())-((0.5d / 100 * width)))));
//BA.debugLineNum = 105;BA.debugLine="pnl_txtstart.Top = txtstart.Top - 0.5%x";
views.get("pnl_txtstart").vw.setTop((int)((views.get("txtstart").vw.getTop())-((0.5d / 100 * width))));
//BA.debugLineNum = 106;BA.debugLine="pnl_txtstart.Height = txtstart.Top + txtstart.Height + 0.5%x - (txtstart.Top - 0.5%x)";
views.get("pnl_txtstart").vw.setHeight((int)((views.get("txtstart").vw.getTop()+views.get("txtstart").vw.getHeight())+((0.5d / 100 * width))-((views.get("txtstart").vw.getTop())-((0.5d / 100 * width)))));
//BA.debugLineNum = 108;BA.debugLine="pnl_txtend.Left = txtend.Left - 0.5%x";
views.get("pnl_txtend").vw.setLeft((int)((views.get("txtend").vw.getLeft())-((0.5d / 100 * width))));
//BA.debugLineNum = 109;BA.debugLine="pnl_txtend.Width = txtend.Left+txtend.Width + 0.5%x - (txtend.Left - 0.5%x)";
views.get("pnl_txtend").vw.setWidth((int)((views.get("txtend").vw.getLeft()+views.get("txtend").vw.getWidth())+((0.5d / 100 * width))-((views.get("txtend").vw.getLeft())-((0.5d / 100 * width)))));
//BA.debugLineNum = 110;BA.debugLine="pnl_txtend.Top = txtend.Top - 0.5%x";
views.get("pnl_txtend").vw.setTop((int)((views.get("txtend").vw.getTop())-((0.5d / 100 * width))));
//BA.debugLineNum = 111;BA.debugLine="pnl_txtend.Height = txtend.Top + txtend.Height + 0.5%x - (txtend.Top - 0.5%x)";
views.get("pnl_txtend").vw.setHeight((int)((views.get("txtend").vw.getTop()+views.get("txtend").vw.getHeight())+((0.5d / 100 * width))-((views.get("txtend").vw.getTop())-((0.5d / 100 * width)))));

}
/**
 * General layout applied to every screen size. The whole step is to set a scale rate of 0.3 and
 * auto-scale all views.
 */
public static void LS_general(BA ba, View v, LayoutValues lv, Map extras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
//BA.debugLineNum = 4;BA.debugLine="AutoScaleAll";
LayoutBuilder.setScaleRate(0.3);
// Applies the rate set just above to every entry in views. It must run after setScaleRate, because
// scaleAll reads whatever rate is current when it is called.
LayoutBuilder.scaleAll(views);

}
}
