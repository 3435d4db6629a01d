package com.calderex.soft;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calderex.soft.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Every _initialize resets the job (name, target, result), so one instance can be reused.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public _httprequest _request = null;
public byte[] _response = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_tag = null;
_request = null;
_response = new byte[0];
return "";
}
/**
 * _target is the module whose _jobdone(httpjob) sub receives the job: a Class for activities and
 * services, or the instance of a class module.
 */
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
// POSTs the text (UTF-8) as a form body; the request is sent once the calling sub has returned.
public String  _poststring(String _link,String _text) throws Exception{
_request = new _httprequest("POST",_link);
_request.body = _text.getBytes("UTF-8");
_request.SetContentType("application/x-www-form-urlencoded");
httputils2service._submitjob(this);
return "";
}
// multipart/form-data upload of one file, under the form field "file"
public String  _postfile(String _link,String _dir,String _filename) throws Exception{
_request = new _httprequest("POST",_link);
_request.file = new java.io.File(_dir,_filename);
httputils2service._submitjob(this);
return "";
}
public String  _download(String _link) throws Exception{
_request = new _httprequest("GET",_link);
httputils2service._submitjob(this);
return "";
}
// GET with _params ("a=1&b=2") as the query string; each name and value is URL-encoded (UTF-8).
public String  _download2(String _link,String _params) throws Exception{
StringBuilder _q = new StringBuilder();
boolean _invalue = false;
for (byte _b : _params.getBytes("UTF-8")) {
	char _c = (char) (_b & 0xff);
	if ((_c >= 'a' && _c <= 'z') || (_c >= 'A' && _c <= 'Z') || (_c >= '0' && _c <= '9') || "-._~".indexOf(_c) >= 0 || _c == '&' || (_c == '=' && !_invalue))
		_q.append(_c);
	else
		_q.append('%').append(String.format("%02X",_b & 0xff));
	// '&' starts the next pair; its first '=' separates the name from the value
	if (_c == '&') _invalue = false;
	else if (_c == '=') _invalue = true;
}
_request = new _httprequest("GET",_link+(_link.contains("?") ? "&" : "?")+_q);
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return new String(_response,"UTF-8");
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
android.graphics.Bitmap _bmp = android.graphics.BitmapFactory.decodeByteArray(_response,0,_response.length);
if (_bmp == null) throw new RuntimeException("Error loading bitmap (job " + _jobname + ")");
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.setObject(_bmp);
return _b;
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_response,0,_response.length);
return _in;
}
// The pending request: its content type and headers can be changed until it is sent.
public _httprequest  _getrequest() throws Exception{
return _request;
}
// The client is shared by every job (it belongs to httputils2service).
public httputils2service._httpclient  _gethttpclient() throws Exception{
httputils2service._process_globals();
return httputils2service._hc;
}
public String  _release() throws Exception{
_response = new byte[0];
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
	}
/**
 * One HTTP request: method, URL, body (text bytes or a file sent as multipart), content type and
 * headers.
 */
public static class _httprequest{
public final String method;
public final String url;
public byte[] body;
public java.io.File file;
public String contenttype;
public final java.util.LinkedHashMap<String,String> headers = new java.util.LinkedHashMap<String,String>();
public _httprequest(String _method,String _url) {
method = _method;
url = _url;
}
public void SetContentType(String _type) {
contenttype = _type;
}
public void SetHeader(String _name,String _value) {
headers.put(_name,_value);
}
}
}
