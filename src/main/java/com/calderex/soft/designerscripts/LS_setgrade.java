/*
 * Lays out a fixed set of named views by giving each one a left, top, width and height computed
 * from the container width W and height H. LS_320x480_1 places every view explicitly, while
 * LS_general only sets a scale rate and passes the whole map to LayoutBuilder.scaleAll. Both
 * methods work through the shared views map, which is keyed by view name. In LS_320x480_1 many
 * views read bounds that earlier lines have already set, so the order of the statements decides
 * the result.
 */
package com.calderex.soft.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_setgrade{
/**
 * Every name looked up here must be present in views, or the .vw access fails. Each (int) cast
 * truncates toward zero, so fractional pixels are dropped. In the examples below, W=320 and H=480.
 */
public static void LS_320x480_1 (BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,
 java.util.Map _eventsandmodules, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
  int W, int H, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The top bar spans the full width and is H*0.09 tall (43 px); lbl1_setgradetop then copies its
// bounds exactly.
views.get("pnl1_setgradetop").vw.setLeft((int)(0));
views.get("pnl1_setgradetop").vw.setWidth((int)((W)-(0)));
views.get("pnl1_setgradetop").vw.setTop((int)(0));
views.get("pnl1_setgradetop").vw.setHeight((int)((H*0.09d)-(0)));
views.get("lbl1_setgradetop").vw.setLeft((int)(views.get("pnl1_setgradetop").vw.getLeft()));
views.get("lbl1_setgradetop").vw.setWidth((int)((views.get("pnl1_setgradetop").vw.getLeft() + views.get("pnl1_setgradetop").vw.getWidth())-(views.get("pnl1_setgradetop").vw.getLeft())));
views.get("lbl1_setgradetop").vw.setTop((int)(views.get("pnl1_setgradetop").vw.getTop()));
views.get("lbl1_setgradetop").vw.setHeight((int)((views.get("pnl1_setgradetop").vw.getTop() + views.get("pnl1_setgradetop").vw.getHeight())-(views.get("pnl1_setgradetop").vw.getTop())));
views.get("pnlsetgrade").vw.setLeft((int)(0));
views.get("pnlsetgrade").vw.setWidth((int)((W)-(0)));
// The main panel starts where the bar ends: top 43 (from 43.2) and height 480-43.2=436.8, which
// truncates to 436.
views.get("pnlsetgrade").vw.setTop((int)(H * 0.09d));
views.get("pnlsetgrade").vw.setHeight((int)((H)-(H * 0.09d)));
// The list takes the right half: left 160, width 160 and height 441 (from H*0.92=441.6).
views.get("list_setgrade").vw.setLeft((int)(W *0.5d));
views.get("list_setgrade").vw.setWidth((int)((W)-(W *0.5d)));
views.get("list_setgrade").vw.setTop((int)(0));
views.get("list_setgrade").vw.setHeight((int)((H * 0.92d)-(0)));
// chb_setgrade and btnrad receive identical rectangles, so they overlap completely.
views.get("chb_setgrade").vw.setLeft((int)(W *0.05d));
views.get("chb_setgrade").vw.setWidth((int)((W *0.48d)-(W *0.05d)));
views.get("chb_setgrade").vw.setTop((int)(H *0.005d));
views.get("chb_setgrade").vw.setHeight((int)((H *0.05d)-(H *0.005d)));
views.get("btnrad").vw.setLeft((int)(W *0.05d));
views.get("btnrad").vw.setWidth((int)((W *0.48d)-(W *0.05d)));
views.get("btnrad").vw.setTop((int)(H *0.005d));
views.get("btnrad").vw.setHeight((int)((H *0.05d)-(H *0.005d)));
views.get("spncatgrade").vw.setLeft((int)(W *0.02d));
views.get("spncatgrade").vw.setWidth((int)((W *0.48d)-(W *0.02d)));
// The spinner spans 357.6 to 388.8 px vertically and the label below starts at 386.4, so the two
// overlap by about 2 px.
views.get("spncatgrade").vw.setTop((int)(H *0.745d));
views.get("spncatgrade").vw.setHeight((int)((H *0.81d)-(H *0.745d)));
views.get("lblcatgrade").vw.setLeft((int)(W *0.02d));
views.get("lblcatgrade").vw.setWidth((int)((W *0.48d)-(W *0.02d)));
views.get("lblcatgrade").vw.setTop((int)(H *0.805d));
views.get("lblcatgrade").vw.setHeight((int)((H *0.86d)-(H *0.805d)));
views.get("btn2_setgrade").vw.setLeft((int)(W *0.04d));
// The width is measured from the list's current left edge, minus a 0.04*W margin on each side:
// 160-12.8-12.8=134.4, giving 134. Because of this, list_setgrade must already be placed.
views.get("btn2_setgrade").vw.setWidth((int)((views.get("list_setgrade").vw.getLeft())-(W *0.04d)-(W *0.04d)));
views.get("btn2_setgrade").vw.setTop((int)(H * 0.28d));
// The top is 134 and the height is 163.2-134.4=28.8, truncated to 28.
views.get("btn2_setgrade").vw.setHeight((int)(H * 0.34d-(H * 0.28d)));
views.get("btn1_setgrade").vw.setLeft((int)(views.get("btn2_setgrade").vw.getLeft()));
views.get("btn1_setgrade").vw.setWidth((int)((views.get("btn2_setgrade").vw.getLeft() + views.get("btn2_setgrade").vw.getWidth())-(views.get("btn2_setgrade").vw.getLeft())));
// The height is set before the top because the top is computed from btn1's own height:
// 134-9.6-28=96.4, so btn1 ends up at 96, just above btn2.
views.get("btn1_setgrade").vw.setHeight((int)(views.get("btn2_setgrade").vw.getHeight()));
views.get("btn1_setgrade").vw.setTop((int)(views.get("btn2_setgrade").vw.getTop()-(H*0.02d)-(views.get("btn1_setgrade").vw.getHeight())));
views.get("lblname_setgrade").vw.setLeft((int)(W *0.02d));
// The width reaches from 0.02*W to btn1's right edge plus 0.02*W: (12+134+6.4)-6.4=146.
views.get("lblname_setgrade").vw.setWidth((int)((views.get("btn1_setgrade").vw.getLeft()+views.get("btn1_setgrade").vw.getWidth()+(W *0.02d))-(W *0.02d)));
views.get("lblname_setgrade").vw.setTop((int)(H*0.07d));
views.get("lblname_setgrade").vw.setHeight((int)(H*0.13d-(H*0.07d)));
views.get("lblfaname_setgrade").vw.setLeft((int)(views.get("lblname_setgrade").vw.getLeft()));
views.get("lblfaname_setgrade").vw.setWidth((int)((views.get("lblname_setgrade").vw.getLeft() + views.get("lblname_setgrade").vw.getWidth())-(views.get("lblname_setgrade").vw.getLeft())));
views.get("lblfaname_setgrade").vw.setHeight((int)(views.get("lblname_setgrade").vw.getHeight()));
// lblfaname sits directly below lblname: 33+28=61.
views.get("lblfaname_setgrade").vw.setTop((int)(views.get("lblname_setgrade").vw.getTop()+views.get("lblname_setgrade").vw.getHeight()));
views.get("txt1_setgrade").vw.setLeft((int)(views.get("lblname_setgrade").vw.getLeft()));
// Only the right edge is halved, not the width, so the result is (6+146)/2-6=70.
views.get("txt1_setgrade").vw.setWidth((int)((views.get("lblname_setgrade").vw.getLeft() + views.get("lblname_setgrade").vw.getWidth())/2d-(views.get("lblname_setgrade").vw.getLeft())));
views.get("txt1_setgrade").vw.setHeight((int)(views.get("lblname_setgrade").vw.getHeight()));
// The top is btn2's bottom plus H*0.04: 134+28+19.2 gives 181.
views.get("txt1_setgrade").vw.setTop((int)((views.get("btn2_setgrade").vw.getTop() + views.get("btn2_setgrade").vw.getHeight())+H*0.04d));
views.get("pnlgrade").vw.setLeft((int)(views.get("lblname_setgrade").vw.getLeft()));
views.get("pnlgrade").vw.setWidth((int)((views.get("lblname_setgrade").vw.getLeft() + views.get("lblname_setgrade").vw.getWidth())/2d+W *0.05d-(views.get("lblname_setgrade").vw.getLeft())));
views.get("pnlgrade").vw.setHeight((int)(views.get("txt1_setgrade").vw.getHeight()));
views.get("pnlgrade").vw.setTop((int)(views.get("btn2_setgrade").vw.getTop() + views.get("btn2_setgrade").vw.getHeight()+W *0.02d));
// txt2 takes position 0,0 and the size of pnlgrade, so its bounds match that panel's size rather
// than its absolute position.
views.get("txt2_setgrade").vw.setLeft((int)(0d));
views.get("txt2_setgrade").vw.setTop((int)(0d));
views.get("txt2_setgrade").vw.setWidth((int)(views.get("pnlgrade").vw.getWidth()));
views.get("txt2_setgrade").vw.setHeight((int)((views.get("pnlgrade").vw.getHeight())/1));
// lbl1 fills the row to the right of txt1 up to lblname's right edge: its left is 6+70=76 and its
// width is 152-76=76.
views.get("lbl1_setgrade").vw.setLeft((int)(views.get("txt1_setgrade").vw.getLeft() + views.get("txt1_setgrade").vw.getWidth()));
views.get("lbl1_setgrade").vw.setWidth((int)((views.get("lblname_setgrade").vw.getLeft() + views.get("lblname_setgrade").vw.getWidth())-(views.get("txt1_setgrade").vw.getLeft() + views.get("txt1_setgrade").vw.getWidth())));
views.get("lbl1_setgrade").vw.setHeight((int)(views.get("txt1_setgrade").vw.getHeight()));
views.get("lbl1_setgrade").vw.setTop((int)(views.get("txt1_setgrade").vw.getTop()));
// The left edge is derived from txt2, which sits at 0, so pnlgrade's own offset is not included:
// 0+86+3.2 gives 89, and the width is 152-89.2, giving 62.
views.get("lbl2_setgrade").vw.setLeft((int)((views.get("txt2_setgrade").vw.getLeft() + views.get("txt2_setgrade").vw.getWidth())+W*0.01d));
views.get("lbl2_setgrade").vw.setWidth((int)((views.get("lblname_setgrade").vw.getLeft() + views.get("lblname_setgrade").vw.getWidth())-((views.get("txt2_setgrade").vw.getLeft() + views.get("txt2_setgrade").vw.getWidth())+W*0.01d)));
views.get("lbl2_setgrade").vw.setHeight((int)(views.get("lbl1_setgrade").vw.getHeight()));
views.get("lbl2_setgrade").vw.setTop((int)(views.get("btn2_setgrade").vw.getTop() + views.get("btn2_setgrade").vw.getHeight()+W *0.02d));
views.get("pnlnazar").vw.setLeft((int)(views.get("lblname_setgrade").vw.getLeft()));
views.get("pnlnazar").vw.setWidth((int)((views.get("lblname_setgrade").vw.getLeft() + views.get("lblname_setgrade").vw.getWidth())-(views.get("lblname_setgrade").vw.getLeft())));
// The top follows lbl2's bottom plus H*0.02: 168+28+9.6 gives 205. The height is a fixed H*0.08,
// which is 38.
views.get("pnlnazar").vw.setTop((int)(views.get("lbl2_setgrade").vw.getTop() + views.get("lbl2_setgrade").vw.getHeight()+H*0.02d));
views.get("pnlnazar").vw.setHeight((int)(H*0.08d));
views.get("lblte").vw.setLeft((int)(views.get("lblname_setgrade").vw.getLeft()));
views.get("lblte").vw.setWidth((int)((views.get("lblname_setgrade").vw.getLeft() + views.get("lblname_setgrade").vw.getWidth())-(views.get("lblname_setgrade").vw.getLeft())));
views.get("lblte").vw.setTop((int)(views.get("pnlnazar").vw.getTop() + views.get("pnlnazar").vw.getHeight()+H*0.01d));
// The top and bottom share the same base (pnlnazar's bottom), so the height reduces to
// H*0.06=28.8, giving 28, with the top at 247.
views.get("lblte").vw.setHeight((int)((views.get("pnlnazar").vw.getTop() + views.get("pnlnazar").vw.getHeight()+H*0.07d)-(views.get("pnlnazar").vw.getTop() + views.get("pnlnazar").vw.getHeight()+H*0.01d)));
views.get("txt3_setgrade").vw.setLeft((int)(0d));
views.get("txt3_setgrade").vw.setTop((int)(0d));
views.get("txt3_setgrade").vw.setWidth((int)(views.get("pnlnazar").vw.getWidth()));
views.get("txt3_setgrade").vw.setHeight((int)(views.get("pnlnazar").vw.getHeight()));
// pnl_txt2 pads txt2 by W*0.005 (1.6 px) on every side. Truncation toward zero turns -1.6 into -1
// for the left and top, while the width 89.2 and height 31.2 become 89 and 31, so the padding is
// uneven by a pixel.
views.get("pnl_txt2").vw.setLeft((int)(views.get("txt2_setgrade").vw.getLeft()-W*0.005d));
views.get("pnl_txt2").vw.setWidth((int)((views.get("txt2_setgrade").vw.getLeft() + views.get("txt2_setgrade").vw.getWidth()+W*0.005d)-(views.get("txt2_setgrade").vw.getLeft()-W*0.005d)));
views.get("pnl_txt2").vw.setTop((int)(views.get("txt2_setgrade").vw.getTop()-W*0.005d));
views.get("pnl_txt2").vw.setHeight((int)((views.get("txt2_setgrade").vw.getTop() + views.get("txt2_setgrade").vw.getHeight()+W*0.005d)-(views.get("txt2_setgrade").vw.getTop()-W*0.005d)));
// pnl_txt3 applies the same padding around txt3, which itself fills pnlnazar's size from 0,0.
views.get("pnl_txt3").vw.setLeft((int)(views.get("txt3_setgrade").vw.getLeft()-W*0.005d));
views.get("pnl_txt3").vw.setWidth((int)((views.get("txt3_setgrade").vw.getLeft() + views.get("txt3_setgrade").vw.getWidth()+W*0.005d)-(views.get("txt3_setgrade").vw.getLeft()-W*0.005d)));
views.get("pnl_txt3").vw.setTop((int)(views.get("txt3_setgrade").vw.getTop()-W*0.005d));
views.get("pnl_txt3").vw.setHeight((int)((views.get("txt3_setgrade").vw.getTop() + views.get("txt3_setgrade").vw.getHeight()+W*0.005d)-(views.get("txt3_setgrade").vw.getTop()-W*0.005d)));
views.get("btndate").vw.setLeft((int)(W *0.02d));
views.get("btndate").vw.setWidth((int)((W *0.48d)-(W *0.02d)));
// The top is lblte's bottom plus H*0.015: 247+28+7.2 gives 282. The height reduces to H*0.06,
// which is 28.
views.get("btndate").vw.setTop((int)(views.get("lblte").vw.getTop() + views.get("lblte").vw.getHeight()+H*0.015d));
views.get("btndate").vw.setHeight((int)((views.get("lblte").vw.getTop() + views.get("lblte").vw.getHeight()+H*0.075d)-(views.get("lblte").vw.getTop() + views.get("lblte").vw.getHeight()+H*0.015d)));
// lbldate shares btndate's row, starting at x=0 with width W*0.32 (102 px).
views.get("lbldate").vw.setLeft((int)(W*0.0d));
views.get("lbldate").vw.setWidth((int)(W*0.32d-(W*0.0d)));
views.get("lbldate").vw.setTop((int)(views.get("btndate").vw.getTop()));
views.get("lbldate").vw.setHeight((int)((views.get("btndate").vw.getTop() + views.get("btndate").vw.getHeight())-(views.get("btndate").vw.getTop())));
views.get("chbsms").vw.setLeft((int)(W *0.02d));
views.get("chbsms").vw.setWidth((int)((W *0.48d)-(W *0.02d)));
views.get("chbsms").vw.setTop((int)(views.get("btndate").vw.getTop() + views.get("btndate").vw.getHeight()+H*0.015d));
// The checkbox is placed one gap below btndate (282+28+7.2 gives 317), and its height is btndate's
// height minus H*0.005: 28-2.4 gives 25.
views.get("chbsms").vw.setHeight((int)((views.get("btndate").vw.getHeight())-(H*0.005d)));
views.get("chbvoice").vw.setLeft((int)(W *0.02d));
views.get("chbvoice").vw.setWidth((int)((W*0.32d)-(W*0.02d)));
// Unlike its neighbours, chbvoice uses a fixed top of H*0.015 (7 px) that does not depend on any
// other view.
views.get("chbvoice").vw.setTop((int)(H*0.015d));
views.get("chbvoice").vw.setHeight((int)(H*0.055d));
}
public static void LS_general (BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,
 java.util.Map _eventsandmodules, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
  int W, int H, float scale) throws Exception{
// Sets the scale rate and passes the whole views map to LayoutBuilder.scaleAll. No bounds are
// computed from W or H here.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
