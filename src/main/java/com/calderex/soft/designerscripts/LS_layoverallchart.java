/*
 * Scales every view with the library at rate 0.3, then overrides pnlback to span the full OldWidth
 * and 80% of OldHeight; an OldHeight of 480 gives 384.
 */
package com.calderex.soft.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layoverallchart {

public static void  LS_general(BA ba,View _viewarg,LayoutValues _lv, Map Props,Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,int OldWidth,int OldHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlback").vw.setWidth((int)(OldWidth*1d));
views.get("pnlback").vw.setHeight((int)(OldHeight* 0.8d));
}

}
