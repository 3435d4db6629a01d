package com.calderex.soft;

import anywheresoftware.b4a.BA;

public class charts {
private static charts mostCurrent = new charts();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
// One colour per value of a point (stacked or side by side); bars reuse them in order.
public static String  _addbarcolor(BA _ba,_bardata _bd,int _color) throws Exception{
_bd.BarColors.add(_color);
return "";
}
// One bar (or group of bars) labelled _x on the X axis, with _text written above it.
public static String  _addbarpoint(BA _ba,_bardata _bd,String _x,double[] _values,String _text) throws Exception{
_barpoint _p = new _barpoint();
_p.Initialize();
_p.X = _x;
_p.YValues = _values;
_p.Text = _text;
_bd.Points.add(_p);
return "";
}
/**
 * Draws the bars of _bd on a _backcolor background into a bitmap of the panel's size, with the
 * title on top, the Y axis from YStart to YEnd with a grid line every YInterval and the X labels
 * below, and sets it as the panel's background.
 */
public static String  _drawbarschart(BA _ba,_graph _g,_bardata _bd,int _backcolor,anywheresoftware.b4a.objects.PanelWrapper _target) throws Exception{
android.view.View _v = (android.view.View) _target.getObject();
float _d = _v.getResources().getDisplayMetrics().density;
int _w = Math.max(1,_target.getWidth());
int _h = Math.max(1,_target.getHeight());
android.graphics.Bitmap _bmp = android.graphics.Bitmap.createBitmap(_w,_h,android.graphics.Bitmap.Config.ARGB_8888);
android.graphics.Canvas _cv = new android.graphics.Canvas(_bmp);
_cv.drawColor(_backcolor);
android.graphics.Paint _paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
android.graphics.Paint _text = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
_text.setColor(_g.AxisColor);
_text.setTextSize(12*_d);
// chart area
float _left = 40*_d, _top = 36*_d, _right = _w-10*_d, _bottom = _h-28*_d;
_text.setTextAlign(android.graphics.Paint.Align.CENTER);
_text.setTextSize(14*_d);
_cv.drawText(_g.Title,_w/2f,22*_d,_text);
_text.setTextSize(12*_d);
float _range = _g.YEnd-_g.YStart;
if (_range <= 0) _range = 1;
_paint.setColor(_g.AxisColor);
_paint.setStrokeWidth(1*_d);
// Y axis labels and grid lines
_text.setTextAlign(android.graphics.Paint.Align.RIGHT);
float _step = _g.YInterval > 0 ? _g.YInterval : _range;
for (float _y = _g.YStart; _y <= _g.YEnd+_step/1000f; _y += _step) {
	float _py = _bottom-(_y-_g.YStart)/_range*(_bottom-_top);
	_paint.setAlpha(_y == _g.YStart ? 255 : 60);
	_cv.drawLine(_left,_py,_right,_py,_paint);
	_cv.drawText(BA.NumberToString(Math.round(_y*100)/100.0),_left-4*_d,_py+4*_d,_text);
}
_paint.setAlpha(255);
_cv.drawLine(_left,_top,_left,_bottom,_paint);
// bars, one slot per point
int _n = _bd.Points.size();
if (_n > 0) {
	float _slot = (_right-_left)/_n;
	_text.setTextAlign(android.graphics.Paint.Align.CENTER);
	for (int _i = 0; _i < _n; _i++) {
		_barpoint _p = _bd.Points.get(_i);
		float _cx = _left+_slot*(_i+0.5f);
		int _count = _bd.Stacked ? 1 : _p.YValues.length;
		float _bw = Math.min(_bd.BarsWidth > 0 ? _bd.BarsWidth : _slot*0.6f,_slot*0.9f/_count);
		float _x0 = _cx-_bw*_count/2f;
		double _base = 0;
		float _highest = _bottom;
		for (int _j = 0; _j < _p.YValues.length; _j++) {
			double _v0 = _bd.Stacked ? _base : _g.YStart;
			double _v1 = _bd.Stacked ? _base+_p.YValues[_j] : _p.YValues[_j];
			float _ytop = _bottom-(float) ((Math.max(_g.YStart,Math.min(_v1,_g.YEnd))-_g.YStart)/_range)*(_bottom-_top);
			float _ybot = _bottom-(float) ((Math.max(_v0,_g.YStart)-_g.YStart)/_range)*(_bottom-_top);
			float _bx = _bd.Stacked ? _x0 : _x0+_bw*_j;
			_paint.setColor(_bd.BarColors.isEmpty() ? 0xff3f51b5 : _bd.BarColors.get(_j % _bd.BarColors.size()));
			_cv.drawRect(_bx,Math.min(_ytop,_ybot),_bx+_bw,_ybot,_paint);
			_highest = Math.min(_highest,Math.min(_ytop,_ybot));
			_base = _v1;
		}
		_cv.drawText(_p.Text,_cx,_highest-4*_d,_text);
		_cv.drawText(_p.X,_cx,_bottom+18*_d,_text);
	}
}
_target.setBackground(new android.graphics.drawable.BitmapDrawable(_v.getResources(),_bmp));
return "";
}
/**
 * Target is the panel the chart is drawn into; BarsWidth is in pixels; Stacked stacks the values of
 * a point into one bar instead of drawing them side by side.
 */
public static class _bardata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper Target;
public int BarsWidth;
public boolean Stacked;
public java.util.ArrayList<Integer> BarColors;
public java.util.ArrayList<_barpoint> Points;
public void Initialize() {
IsInitialized = true;
Target = new anywheresoftware.b4a.objects.PanelWrapper();
BarsWidth = 0;
Stacked = false;
BarColors = new java.util.ArrayList<Integer>();
Points = new java.util.ArrayList<_barpoint>();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _barpoint{
public boolean IsInitialized;
public String X;
public double[] YValues;
public String Text;
public void Initialize() {
IsInitialized = true;
X = "";
YValues = new double[0];
Text = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _graph{
public boolean IsInitialized;
public String Title;
public float YStart;
public float YEnd;
public float YInterval;
public int AxisColor;
public void Initialize() {
IsInitialized = true;
Title = "";
YStart = 0f;
YEnd = 0f;
YInterval = 0f;
AxisColor = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
