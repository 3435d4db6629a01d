/*
 * Keeps a width-by-height int array of ARGB pixels, one row after another, that can be filled from
 * a bitmap, tested or written one pixel at a time, and turned back into a bitmap. _initialize must
 * run first, because it sizes the array. The other methods index it as y*width+x and check no
 * bounds, so a coordinate outside the area throws from the array access.
 */
package b4a.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class bitmapcreator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one map is shared by all instances; the first innerInitialize fills it and later
     * instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.bitmapcreator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs _class_globals on every initialize, which resets all three fields before
        // _initialize sets them.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public int _mwidth = 0;
public int _mheight = 0;
public int[] _mbuffer = null;
public String  _class_globals() throws Exception{
_mwidth = 0;
_mheight = 0;
_mbuffer = null;
return "";
}
// A transparent _width x _height buffer of ARGB pixels, row by row.
public String  _initialize(BA _ba,int _width,int _height) throws Exception{
innerInitialize(_ba);
_mwidth = _width;
_mheight = _height;
_mbuffer = new int[_width*_height];
return "";
}
// Copies the bitmap's pixels into the buffer (scaled to the buffer's size when it differs).
public String  _copypixelsfrombitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
android.graphics.Bitmap _b = (android.graphics.Bitmap) _bmp.getObject();
if (_b.getWidth() != _mwidth || _b.getHeight() != _mheight)
	_b = android.graphics.Bitmap.createScaledBitmap(_b,_mwidth,_mheight,true);
_b.getPixels(_mbuffer,0,_mwidth,0,0,_mwidth,_mheight);
return "";
}
public boolean  _istransparent(int _x,int _y) throws Exception{
// The unsigned shift leaves only the alpha byte, for example 0x80FF0000 gives 0x80 (false) and
// 0x00FFFFFF gives 0 (true).
return (_mbuffer[_y*_mwidth+_x] >>> 24) == 0;
}
public String  _setcolor(int _x,int _y,int _color) throws Exception{
_mbuffer[_y*_mwidth+_x] = _color;
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _getbitmap() throws Exception{
// Builds a new ARGB_8888 bitmap from the buffer on each call.
android.graphics.Bitmap _b = android.graphics.Bitmap.createBitmap(_mbuffer,_mwidth,_mheight,android.graphics.Bitmap.Config.ARGB_8888);
return (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), _b);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	// No sub is dispatched by name here; the sender is stored, and every call then returns
	// SubNotFound.
	return BA.SubDelegator.SubNotFound;
	}
}
