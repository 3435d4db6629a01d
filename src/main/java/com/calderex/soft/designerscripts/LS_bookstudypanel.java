/*
 * Places a panel's labels and buttons as fractions of the given Width and Height, and each method
 * first sets LayoutBuilder's scale rate to 0.3. LS_320x480_1 fixes the right column and first row
 * with lbldarsname and the left column with lbltime. Later views copy those edges, so every view
 * must be placed before any view that reads it back. LS_general places nothing itself and passes
 * the whole map to LayoutBuilder.scaleAll.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bookstudypanel{

/**
 * Each int cast wraps a whole double expression, so a width taken as a difference of edges
 * truncates only once. At 320x480, lbldarsname gets left (int)179.2 = 179 and width (int)(307.2 -
 * 179.2) = 128.
 */
public static void LS_320x480_1 (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
map.get("bookstudypanel").vw.setLeft((int)(0.01*Width));
map.get("bookstudypanel").vw.setWidth((int)((0.99*Width)-(0.01*Width)));
map.get("bookstudypanel").vw.setTop((int)(0.0*Height));
map.get("bookstudypanel").vw.setHeight((int)((0.32*Height)-(0.0*Height)));
map.get("lbldarsname").vw.setLeft((int)(0.56*Width));
map.get("lbldarsname").vw.setWidth((int)((0.96*Width)-(0.56*Width)));
map.get("lbldarsname").vw.setTop((int)(0.01*Height));
map.get("lbldarsname").vw.setHeight((int)((0.08*Height)-(0.01*Height)));
map.get("lbltime").vw.setLeft((int)(0.02*Width));
map.get("lbltime").vw.setWidth((int)((0.42*Width)-(0.02*Width)));
// lbltime shares lbldarsname's row, so lbldarsname's top and height must already be set above.
map.get("lbltime").vw.setHeight(map.get("lbldarsname").vw.getHeight());
map.get("lbltime").vw.setTop(map.get("lbldarsname").vw.getTop());
map.get("lbltstart").vw.setLeft(map.get("lbltime").vw.getLeft());
map.get("lbltstart").vw.setWidth((int)((map.get("lbltime").vw.getLeft()+map.get("lbltime").vw.getWidth())-map.get("lbltime").vw.getLeft()));
map.get("lbltstart").vw.setHeight(map.get("lbldarsname").vw.getHeight());
// The second row starts 1% of Height below the first; at 320x480 that is (int)(4 + 33 + 4.8) = 41.
map.get("lbltstart").vw.setTop((int)((map.get("lbldarsname").vw.getTop()+map.get("lbldarsname").vw.getHeight())+0.01*Height));
map.get("lbltend").vw.setLeft(map.get("lbldarsname").vw.getLeft());
map.get("lbltend").vw.setWidth((int)((map.get("lbldarsname").vw.getLeft()+map.get("lbldarsname").vw.getWidth())-map.get("lbldarsname").vw.getLeft()));
map.get("lbltend").vw.setHeight(map.get("lbltstart").vw.getHeight());
map.get("lbltend").vw.setTop(map.get("lbltstart").vw.getTop());
// lbldes starts 15% of Width right of lbltime's left edge, which leaves a 14% strip for the
// buttons plus a 1% gap, and it runs to lbldarsname's right edge.
map.get("lbldes").vw.setLeft((int)(map.get("lbltime").vw.getLeft()+(0.15*Width)));
map.get("lbldes").vw.setWidth((int)((map.get("lbldarsname").vw.getLeft()+map.get("lbldarsname").vw.getWidth())-(map.get("lbltime").vw.getLeft()+(0.15*Width))));
map.get("lbldes").vw.setTop((int)((map.get("lbltend").vw.getTop()+map.get("lbltend").vw.getHeight())+(0.01*Height)));
map.get("lbldes").vw.setHeight((int)((0.31*Height)-((map.get("lbltend").vw.getTop()+map.get("lbltend").vw.getHeight())+(0.01*Height))));
map.get("btndel").vw.setLeft(map.get("lbltime").vw.getLeft());
map.get("btndel").vw.setWidth((int)((map.get("lbltime").vw.getLeft()+(0.14*Width))-map.get("lbltime").vw.getLeft()));
map.get("btndel").vw.setTop((int)((map.get("lbltend").vw.getTop()+map.get("lbltend").vw.getHeight())+(0.01*Height)));
// btndel ends at 23.5% of Height and btnok fills down to 31%. At 320x480, btndel is 112.8 - 78.8 =
// 34 high, and btnok starts at (int)116.8 = 116 with height 148.8 - 116.8 = 32.
map.get("btndel").vw.setHeight((int)((0.235*Height)-((map.get("lbltend").vw.getTop()+map.get("lbltend").vw.getHeight())+(0.01*Height))));
map.get("btnok").vw.setLeft(map.get("lbltime").vw.getLeft());
map.get("btnok").vw.setWidth((int)((map.get("lbltime").vw.getLeft()+(0.14*Width))-map.get("lbltime").vw.getLeft()));
map.get("btnok").vw.setTop((int)((map.get("btndel").vw.getTop()+map.get("btndel").vw.getHeight())+(0.01*Height)));
map.get("btnok").vw.setHeight((int)((0.31*Height)-((map.get("btndel").vw.getTop()+map.get("btndel").vw.getHeight())+(0.01*Height))));
}
public static void LS_general (BA ba, View view, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(map);
}
}
