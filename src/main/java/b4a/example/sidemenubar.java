/*
 * Builds a side menu: a full-height panel holding a logo image and a two-line list. The panel sits
 * just off the left or right screen edge and slides in or out with translate animations.
 * Initialize must run before Make, which adds the panel to an activity. Add_Item fills the list,
 * and Show and Hide start the animations. The animation-end handlers move the panel to its final
 * position and raise the module's EventName_Opened or EventName_Closed sub; an item click hides
 * the menu and raises EventName_Click with the item's tag.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sidemenubar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it; the first instance to initialize fills it and later ones
     * reuse it.
     */
    private static java.util.HashMap<String,java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.sidemenubar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs on every call, so each wrapper field is replaced with a fresh instance before
        // Initialize configures it.
        _class_globals();
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _menulv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _plogo = null;
public boolean _pisleft = false;
public int _pbackcolor = 0;
public float _pwidth = 0f;
public anywheresoftware.b4a.objects.AnimationWrapper _l2r = null;
public anywheresoftware.b4a.objects.AnimationWrapper _r2l = null;
public boolean _isopen = false;
public Object _pmodule = null;
public String _peventname = "";
/**
 * Show and Hide set this and only the animation-end handlers clear it, so another Show or Hide
 * during an animation starts nothing.
 */
public boolean _aremoving = false;
public String _subname = "";
public b4a.example.scond _scond = null;
/**
 * The title gets three leading spaces, and an uninitialized bitmap is passed as null so the row
 * shows no image. The tag comes back as the value in the Click event.
 */
public String  _add_item(String _title,String _txt,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,Object _itag) throws Exception{
if (_bmp.IsInitialized()==__c.True) { 
_menulv.AddTwoLinesAndBitmap2("   "+_title,_txt,(android.graphics.Bitmap)(_bmp.getObject()),_itag);
 }else {
_menulv.AddTwoLinesAndBitmap2("   "+_title,_txt,(android.graphics.Bitmap)(__c.Null),_itag);
 };
return "";
}
public String  _class_globals() throws Exception{
_menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
_menulv = new anywheresoftware.b4a.objects.ListViewWrapper();
_plogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pisleft = false;
_pbackcolor = 0;
_pwidth = 0f;
_l2r = new anywheresoftware.b4a.objects.AnimationWrapper();
_r2l = new anywheresoftware.b4a.objects.AnimationWrapper();
_isopen = false;
_pmodule = new Object();
_peventname = "";
_subname = "";
_aremoving = false;
return "";
}
/**
 * Runs after the rightward slide, which is Show for a left menu or Hide for a right menu. The
 * translation moves the view only visually, so Left is set to the end position: 0 when open, 100%x
 * (just past the right edge) when closed.
 */
public String  _el2r_animationend() throws Exception{
_aremoving = __c.False;
if (_isopen==__c.True) { 
_menupanel.setLeft((int) (0));
_subname = _peventname+"_Opened";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew(ba,_pmodule,_subname);
 };
 }else {
_menupanel.setLeft(__c.PerXToCurrent((float) (100),ba));
_subname = _peventname+"_Closed";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew(ba,_pmodule,_subname);
 };
 };
return "";
}
public String  _er2l_animationend() throws Exception{
_aremoving = __c.False;
if (_isopen==__c.True) { 
// Right menu open: with width 240 on a 1080-wide screen, Left becomes 1080 - 240 = 840, so the
// panel's right edge meets the screen edge.
_menupanel.setLeft((int) (__c.PerXToCurrent((float) (100),ba)-_pwidth));
_subname = _peventname+"_Opened";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew(ba,_pmodule,_subname);
 };
 }else {
_menupanel.setLeft((int) (-_pwidth));
_subname = _peventname+"_Closed";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew(ba,_pmodule,_subname);
 };
 };
return "";
}
/**
 * Left menus hide by sliding left and right menus by sliding right; the call is ignored while an
 * animation runs.
 */
public String  _hide() throws Exception{
if (_aremoving==__c.False) { 
if (_pisleft) { 
_r2l.Start((android.view.View)(_menupanel.getObject()));
 }else {
_l2r.Start((android.view.View)(_menupanel.getObject()));
 };
_isopen = __c.False;
 };
_aremoving = __c.True;
return "";
}
/**
 * Gives the width that keeps the bitmap's aspect ratio at the given height; for example, a 50x100
 * bitmap at height 240 gives 120.
 */
public double  _howmuchiswidth(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,double _height) throws Exception{
double _width = 0;
_width = 1.00*_bitmap.getWidth()/(double)_bitmap.getHeight()*_height;
return _width;
}
/**
 * Gives the height for the given width; for example, a 200x100 bitmap at width 300 gives 150.
 */
public double  _howmuckisheight(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,double _width) throws Exception{
double _height = 0;
_height = 1.00*_bitmap.getHeight()/(double)_bitmap.getWidth()*_width;
return _height;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,Object _module,float _width,boolean _isleft,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,int _backcolor,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _logo,float _animspeed_seconds,int _fontcolor) throws Exception{
innerInitialize(_ba);
_menupanel.Initialize(ba,"menuPanel");
_menulv.Initialize(ba,"menulv");
_menulv.getTwoLinesAndBitmap().Label.setGravity(__c.Gravity.CENTER);
_menulv.getTwoLinesAndBitmap().SecondLabel.setGravity(__c.Gravity.CENTER);
_menulv.getTwoLinesAndBitmap().Label.setTypeface(_font.getObject());
_menulv.getTwoLinesAndBitmap().SecondLabel.setTypeface(_font.getObject());
_menulv.getTwoLinesAndBitmap().Label.setTextColor(_fontcolor);
_menulv.getTwoLinesAndBitmap().SecondLabel.setTextColor(_fontcolor);
_menulv.setScrollingBackgroundColor(__c.Colors.Transparent);
_pmodule = _module;
_pwidth = _width;
_pisleft = _isleft;
_pbackcolor = _backcolor;
_plogo.Initialize(ba,"plogo");
_plogo.setBitmap((android.graphics.Bitmap)(_logo.getObject()));
// Both animations shift by the menu width from wherever the panel sits, and the eL2R and eR2L end
// handlers then set the real position.
_l2r.InitializeTranslate(ba,"eL2R",(float) (0),(float) (0),_pwidth,(float) (0));
_r2l.InitializeTranslate(ba,"eR2L",(float) (0),(float) (0),-_pwidth,(float) (0));
// Seconds become milliseconds, so 0.3 gives 300.
_l2r.setDuration((long) (_animspeed_seconds*1000));
_r2l.setDuration((long) (_animspeed_seconds*1000));
_peventname = _eventname;
return "";
}
public String  _make(anywheresoftware.b4a.objects.ActivityWrapper _actv) throws Exception{
_menupanel.setColor(_pbackcolor);
// The panel starts fully off screen: a left menu at x = -width, a right menu at x = 100%x.
if (_pisleft==__c.True) { 
_actv.AddView((android.view.View)(_menupanel.getObject()),(int) (-_pwidth),(int) (0),(int) (_pwidth),__c.PerYToCurrent((float) (100),ba));
 };
if (_pisleft==__c.False) { 
_actv.AddView((android.view.View)(_menupanel.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)),(int) (0),(int) (_pwidth),__c.PerYToCurrent((float) (100),ba));
 };
_plogo.setGravity(__c.Gravity.FILL);
// logo is centred horizontally, 24%y high, width kept to the bitmap's aspect ratio
_menupanel.AddView((android.view.View)(_plogo.getObject()),(int) ((_pwidth-_howmuchiswidth((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_plogo.getBitmap()))),__c.PerYToCurrent((float) (24),ba)))/(double)2),(int) (0),(int) (_howmuchiswidth((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_plogo.getBitmap()))),__c.PerYToCurrent((float) (24),ba))),__c.PerYToCurrent((float) (24),ba));
// The list fills the lower 75%y below the 24%y logo, with a 5-pixel margin on each side.
_menupanel.AddView((android.view.View)(_menulv.getObject()),(int) (5),__c.PerYToCurrent((float) (25),ba),(int) (_pwidth-10),__c.PerYToCurrent((float) (75),ba));
return "";
}
/**
 * Hides first, then passes the clicked row's tag to EventName_Click if the module has that sub.
 */
public String  _menulv_itemclick(int _itemindex,Object _ivalue) throws Exception{
_hide();
_subname = _peventname+"_Click";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew2(ba,_pmodule,_subname,_ivalue);
 };
return "";
}
/**
 * isopen is set when the animation starts, so the end handler knows which position to apply.
 */
public String  _show() throws Exception{
if (_aremoving==__c.False) { 
if (_pisleft) { 
_l2r.Start((android.view.View)(_menupanel.getObject()));
 }else {
_r2l.Start((android.view.View)(_menupanel.getObject()));
 };
_isopen = __c.True;
 };
_aremoving = __c.True;
return "";
}

@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender and reports every sub name as not found here.
		ba.sharedProcessBA.sender = sender;
		return BA.SubDelegator.SubNotFound;
	}
}
