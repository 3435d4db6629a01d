/*
 * Lays out a channel card: a panel, a title row, and a date label in the right half with a
 * download button and a delete button below the title. Several sizes derive from views placed
 * earlier, so the statement order must be kept. LS_general hands the map to LayoutBuilder.scaleAll
 * after setting the scale rate.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_channelpanel{

public static void LS_320x480_1 (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
map.get("pnlchannel").vw.setLeft((int)(0.01*Width));
map.get("pnlchannel").vw.setWidth((int)((0.99*Width)-(0.01*Width)));
map.get("pnlchannel").vw.setTop((int)(0.01*Height));
map.get("pnlchannel").vw.setHeight((int)((0.32*Height)-(0.01*Height)));
map.get("lbltitle").vw.setLeft((int)(0.02*Width));
map.get("lbltitle").vw.setWidth((int)((0.97*Width)-(0.02*Width)));
map.get("lbltitle").vw.setTop((int)(0.02*Height));
map.get("lbltitle").vw.setHeight((int)((0.10*Height)-(0.02*Height)));
// Left is half of pnlchannel's width, not offset by its left, plus 8% of Width. At 320x480 this
// gives 313/2 + 25.6 = 182.1, so left is 182 and width is (int)(310.4 - 182.1) = 128.
map.get("lbldate").vw.setLeft((int)((map.get("pnlchannel").vw.getWidth()/(double)2)+(0.08*Width)));
map.get("lbldate").vw.setWidth((int)((0.97*Width)-((map.get("pnlchannel").vw.getWidth()/(double)2)+(0.08*Width))));
map.get("lbldate").vw.setTop((int)((map.get("lbltitle").vw.getTop()+map.get("lbltitle").vw.getHeight())+(0.10*Height)));
// The expression reduces to 0.08*Height, cast after subtracting, which gives 38 at a height of
// 480.
map.get("lbldate").vw.setHeight((int)((((map.get("lbltitle").vw.getTop()+map.get("lbltitle").vw.getHeight())+(0.10*Height))+0.08*Height)-((map.get("lbltitle").vw.getTop()+map.get("lbltitle").vw.getHeight())+(0.10*Height))));
// The height is set first because the width derives from it. At 320x480 the height is (int)(38 -
// 9.6) = 28 and the width is (int)(28 + 19.2) = 47.
map.get("btndownload").vw.setHeight((int)((map.get("lbldate").vw.getHeight())-(0.02*Height)));
map.get("btndownload").vw.setWidth((int)(map.get("btndownload").vw.getHeight()+(0.06*Width)));
// centred vertically on lbldate, using integer halves
map.get("btndownload").vw.setTop(map.get("lbldate").vw.getTop()+map.get("lbldate").vw.getHeight()/2-map.get("btndownload").vw.getHeight()/2);
map.get("btndownload").vw.setLeft(map.get("lbltitle").vw.getLeft());
map.get("btndel").vw.setWidth((int)((0.2*Width)));
// btndel sits 1% of Height below btndownload's top and uses the same height formula. At 320x480
// that top is (int)(100 + 4.8) = 104.
map.get("btndel").vw.setTop((int)(map.get("btndownload").vw.getTop()+(0.01*Height)));
map.get("btndel").vw.setHeight((int)((map.get("lbldate").vw.getHeight())-(0.02*Height)));
}
public static void LS_general (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(map);
}
}
