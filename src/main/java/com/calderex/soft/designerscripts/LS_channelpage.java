/*
 * Lays out a page with a header bar, a scroll view below it, a square image in the bottom-left
 * corner, a full-screen panel and a square label in the top-left corner. All sizes are fractions
 * of Width and Height or copies of views already placed. LS_general only sets the scale rate and
 * passes the map to LayoutBuilder.scaleAll.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_channelpage{

public static void LS_320x480_1 (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
map.get("pnl1_channelpage").vw.setLeft(0);
map.get("pnl1_channelpage").vw.setWidth((int)((1.0*Width)-0.0));
map.get("pnl1_channelpage").vw.setTop(0);
map.get("pnl1_channelpage").vw.setHeight((int)((0.09*Height)-0.0));
map.get("lbl1_channelpage").vw.setLeft(map.get("pnl1_channelpage").vw.getLeft());
map.get("lbl1_channelpage").vw.setWidth((int)((map.get("pnl1_channelpage").vw.getLeft()+map.get("pnl1_channelpage").vw.getWidth())-map.get("pnl1_channelpage").vw.getLeft()));
map.get("lbl1_channelpage").vw.setTop(map.get("pnl1_channelpage").vw.getTop());
map.get("lbl1_channelpage").vw.setHeight((int)((map.get("pnl1_channelpage").vw.getTop()+map.get("pnl1_channelpage").vw.getHeight())-map.get("pnl1_channelpage").vw.getTop()));
map.get("scrlchannel").vw.setLeft((int)(0));
map.get("scrlchannel").vw.setWidth((int)((1.0*Width)-0.0));
// The scroll view runs from the header's bottom to the full Height. At 320x480 the header is
// (int)43.2 = 43 high, so scrlchannel is 437 high.
map.get("scrlchannel").vw.setTop((int)((map.get("pnl1_channelpage").vw.getTop()+map.get("pnl1_channelpage").vw.getHeight())));
map.get("scrlchannel").vw.setHeight((int)((1.0*Height)-((map.get("pnl1_channelpage").vw.getTop()+map.get("pnl1_channelpage").vw.getHeight()))));
map.get("imgadd").vw.setLeft((int)(0.02*Width));
map.get("imgadd").vw.setWidth((int)((0.16*Width)-(0.02*Width)));
// The height copies the width so imgadd stays square, which means the width must be set first.
map.get("imgadd").vw.setHeight(map.get("imgadd").vw.getWidth());
// The bottom margin uses 0.02*Width so that it matches the left margin. At 320x480 the top is
// (int)(480 - 6.4 - 44) = 429.
map.get("imgadd").vw.setTop((int)((map.get("scrlchannel").vw.getTop()+map.get("scrlchannel").vw.getHeight())-0.02*Width-map.get("imgadd").vw.getHeight()));
map.get("panel1").vw.setLeft((int)(Width*0.0));
map.get("panel1").vw.setWidth((int)((Width*1.0)-(Width*0.0)));
map.get("panel1").vw.setTop((int)(Height*0.0));
map.get("panel1").vw.setHeight((int)((1.0*Height)-(Height*0.0)));
map.get("lblup").vw.setTop(0);
map.get("lblup").vw.setHeight((int)((map.get("pnl1_channelpage").vw.getTop()+map.get("pnl1_channelpage").vw.getHeight())-0.0));
// lblup is a square whose side equals the header's bottom edge, so its height has to be set before
// the width copies it.
map.get("lblup").vw.setWidth(map.get("lblup").vw.getHeight());
map.get("lblup").vw.setLeft(0);
}
public static void LS_general (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(map);
}
}
