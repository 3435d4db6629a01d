/*
 * Holds the app's process-wide session state, theme colors and shared helper routines, used only
 * through static methods because getObject refuses to hand out an instance. _process_globals sets
 * every static field to its starting value, and _showtoast needs it to have run first so that _tf1
 * is loaded. Outgoing requests pass through _convertpersiandigittoenglishdigit and then a byte
 * reversal with a +2 shift, and _decoderesponse undoes this with a reversal and a −2 shift.
 * _encoderequest reads _requestkey, _sessionid, _schoolidyar and _parranid, so these must be set
 * before a request is built. The other routines style views, convert Jalali dates through
 * _isleapyear and post push messages.
 */
package com.calderex.soft;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;
import b4a.example.scond;

import de.amberhome.objects.SnackbarWrapper;

public class info {
	private static info mostCurrent = new info();
	
/**
 * Sent as the sidsec field of every body built by _encoderequest.
 */
public static int _sessionid = 0;
/**
 * Sent as the parentidsec field by _encoderequest.
 */
public static int _parranid = 0;
public static Accessibility.Accessibility2 _a11y = null;
public static String _message = "";
public static int _state = 0;
/**
 * Sent as the schoolidsec field by _encoderequest.
 */
public static int _schoolidyar = 0;
public static String _requrl = "";
public static String _input = "";
public static String _error = "";
public static int _act = 0;
public static httpjob _main = null;
public static String _key = "";
public static int _of = 0;
public static FirebaseNotificationsService.FirebaseMessageWrapper _hashtag = null;
/**
 * Typeface used by _showtoast; it stays null until _process_globals loads it from the assets.
 */
public static TypefaceWrapper _tf1 = null;
public static String _key1 = "";
public static int _posteq = 0;
public static String _uri = "";
public static String _fontfilename = "";
/**
 * Decimal text of the last status passed to _set_sbr with _store true.
 */
public static String _stat = "";
public static String _msg = "";
public static int _col = 0;
/**
 * Background color for snackbars and toasts.
 */
public static int _accent = 0;
public static int _text = 0;
public static int _subtext = 0;
public static int _hint = 0;
public static int _dx = 0;
public static int _bg = 0;
/**
 * Appended as "&key=" to every payload in _encoderequest; it is empty after _process_globals.
 */
public static String _requestkey = "";
public static int _parid = 0;
/**
 * Sent in the Authorization header by _sendmessage.
 */
public static String _api_key = "";
public static int _usertype = 0;
public static int _gradingtype = 0;
public static int _classid = 0;
public static int _classcount = 0;
public static int _teacherclass = 0;
public static int _studentid = 0;
public static int _retrycount = 0;
public static String _firstname = "";
public static String _lastname = "";
public static String _profilepicture = "";
public static String _hinttext = "";
public static String _paymenturl = "";
public static String _schoolname = "";
public static int _c_white = 0;
public static int _darkestgreencolor = 0;
public Common __c = null;
public dateutils _dateutils = null;
public scond _scond = null;
public main _main1 = null;
public splash _splash = null;
public starter _starter = null;
public login _login = null;
public school _school = null;
public teacher _teacher = null;
public student _student = null;
public newspage _newspage = null;
public setting _setting = null;
public activitygrades1 _activitygrades1 = null;
public chat _chat = null;
public gradeclass _gradeclass = null;
public rotbeh_gd _rotbeh_gd = null;
public personchatpage _personchatpage = null;
public activityhomework _activityhomework = null;
public switch_account _switch_account = null;
public classchannel _classchannel = null;
public actatd _actatd = null;
public activitygrades _activitygrades = null;
public activitylessondetails _activitylessondetails = null;
public activitylessondetails1 _activitylessondetails1 = null;
public bookstudy _bookstudy = null;
public bookstudyinsert _bookstudyinsert = null;
public cdialog _cdialog = null;
public changefontbylabelsize _changefontbylabelsize = null;
public charts _charts = null;
public chatpage _chatpage = null;
public constantresource _constantresource = null;
public datepicker _datepicker = null;
public disciplinarycases _disciplinarycases = null;
public firebasemessaging _firebasemessaging = null;
public gdpage _gdpage = null;
public groups _groups = null;
public homework _homework = null;
public httputils2service _httputils2service = null;
public logbookstudy _logbookstudy = null;
public moshavereh _moshavereh = null;
public nazarsanji _nazarsanji = null;
public notification _notification = null;
public offers _offers = null;
public openlink _openlink = null;
public persondc _persondc = null;
public pgpay _pgpay = null;
public progressdownload _progressdownload = null;
public prupload _prupload = null;
public quizrun _quizrun = null;
public quizteacher _quizteacher = null;
public sendinfo _sendinfo = null;
public setatd _setatd = null;
public setbookstudy _setbookstudy = null;
public setchannelinfo _setchannelinfo = null;
public setdc _setdc = null;
public setgrade _setgrade = null;
public sethomework _sethomework = null;
public setnews _setnews = null;
public setquestion _setquestion = null;
public setquiz _setquiz = null;
public studentquiz _studentquiz = null;
public teacherbookstudy _teacherbookstudy = null;
public techeratd _techeratd = null;
public uploadservice _uploadservice = null;
public viewweb _viewweb = null;

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static ColorDrawable  _createcolor1(BA ba,int _clr,int _w,int _h,int _strk) throws Exception{
ColorDrawable _colordrawable1 = null;
_colordrawable1 = new ColorDrawable();
// A zero stroke or fill color is replaced by Colors.Transparent before the drawable is built.
if (_strk!=0) { 
 }else {
_strk = Common.Colors.Transparent;
 };
if (_clr!=0) { 
 }else {
_clr = Common.Colors.Transparent;
 };
// Initialize2 takes fill color, corner radius, border width and border color, so _w is used as the
// radius and _h as the border width, not as a size.
_colordrawable1.Initialize2(_clr,_w,_h,_strk);
if (true) return _colordrawable1;
return null;
}
public static B4XViewWrapper.B4XBitmapWrapper  _tintopaquepixels(BA ba,B4XViewWrapper.B4XBitmapWrapper _source,int _color) throws Exception{
bitmapcreator _bc = null;
int _y = 0;
int _x = 0;
_bc = new bitmapcreator();
// The creator is sized to the source and works on the process-level BA when one exists.
_bc._initialize(ba.processBA!=null ? ba.processBA : ba,(int) (_source.getWidth()),(int) (_source.getHeight()));
_bc._copypixelsfrombitmap(_source);
{
final int step5 = 1;
final int limit5 = (int) (_bc._mheight-1);
// Walks every row 0.._mheight-1 and every column 0.._mwidth-1 inclusive; the step is fixed at 1,
// so only the ascending condition is used.
for (_y = (int) (0); (step5 > 0 && _y <= limit5) || (step5 < 0 && _y >= limit5); _y = ((int)(0 + _y + step5))) {
{
final int step6 = 1;
final int limit6 = (int) (_bc._mwidth-1);
for (_x = (int) (0); (step6 > 0 && _x <= limit6) || (step6 < 0 && _x >= limit6); _x = ((int)(0 + _x + step6))) {
// Only pixels that _istransparent rejects get the flat color, so the opaque shape becomes a
// single-color silhouette and transparent pixels keep their value.
if (_bc._istransparent(_x,_y)==Common.False) { 
_bc._setcolor(_x,_y,_color);};
 }
};
 }
};
if (true) return _bc._getbitmap();
return null;
}
public static String  _setprogcolor(BA ba,ProgressBarWrapper _pb,int _cl) throws Exception{
JavaObject _o = null;
JavaObject _drawable = null;
_o = new JavaObject();
_o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _pb.getObject());
// Only the indeterminate drawable is tinted, and the blend mode is passed by name as a string.
_drawable = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _o.RunMethod("getIndeterminateDrawable",(Object[])(Common.Null)));
_drawable.RunMethod("setColorFilter",new Object[]{(Object)(_cl),(Object)("SRC_IN")});
return "";
}
public static boolean  _checkinternet(BA ba) throws Exception{
ARIAlib _a = null;
_a = new ARIAlib();
if (_a.TestInterntConnection()) { 
if (true) return Common.True;
 }else {
if (true) return Common.False;
 };
return false;
}
public static String  _convertpersiandigittoenglishdigit(BA ba,String _x) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
// Each pass replaces one of the ten code points U+06F0..U+06F9 with its ASCII digit, so "۱۴۰۲"
// becomes "1402"; no other characters are touched.
_x = _x.replace("\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".substring(_i,(int) (_i+1)),BA.NumberToString(_i));
 }
};
if (true) return _x;
return "";
}
public static String  _jobdone(BA ba,httpjob _j) throws Exception{
// Only a failed job shows the fixed modal message with an empty title; a successful job does
// nothing here.
if (_j._success==Common.False) { 
Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\n"),BA.ObjectToCharSequence(""),ba);
 };
return "";
}
// Reverses the response bytes, shifts each back by 2 and reads the JSON array it holds
public static String  _decoderesponse(BA ba,String _data) throws Exception{
try {
int _found = 0;
Common.LogImpl("",_data,0);
// Two copies are needed: bytes are read from _source and written into _bytes in reverse order, and
// a single array would overwrite bytes before they were read.
byte[] _bytes = _data.getBytes("UTF8");
byte[] _source = _data.getBytes("UTF8");
int _k = 0;
for (int _i = _bytes.length-1; _i >= 0; _i--) {
// Example: input bytes 0x63 0x64 ("cd") are reversed to 0x64 0x63 and shifted to 0x62 0x61, giving
// "ba"; byte arithmetic wraps, so 0x00 becomes 0xFE.
_bytes[_k] = (byte) (_source[_i]-2);
_k++;
}
String _decoded = Common.BytesToString(_bytes,0,_bytes.length,"UTF-8");
JSONParser _parser = new JSONParser();
_parser.Initialize(_decoded);
// The decoded text must be a JSON array; anything else throws and ends in the catch block, which
// returns "".
List _list = _parser.NextArray();
String _value;
if (_list.getSize()==0) {
_value = "";
}else {
int _last = _list.getSize()-1;
_value = "";
_found = 0;
// _value is overwritten for every row, so after the loop it holds the last row's datasece1 text,
// while _found becomes 1 if any row had non-empty text without "null".
for (int _i = 0; _i <= _last; _i++) {
Map _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list.Get(_i));
_value = BA.ObjectToString(_row.Get("datasece1"));
Common.LogImpl("",_value,0);
if (_value.length()>0 && !_value.contains("null") && _value!=null) {
_found = 1;
}
}
}
// An empty array or a set of rows with no usable value returns the whole decoded JSON text instead
// of a field value.
if (_found==0) {
return _decoded;
}
if (_found==1) {
return _value;
}
} 
       catch (Exception e) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
// Builds the JSON request body, then reverses its bytes and shifts each forward by 2
public static String  _encoderequest(BA ba,String _data) throws Exception{
// Digits are normalized first, so the server only ever receives ASCII digits.
String _digits = _convertpersiandigittoenglishdigit(ba,_data);
StringUtils _su = new StringUtils();
String _payload = _digits+"&key="+_requestkey;
String _sid = BA.NumberToString(_sessionid);
String _schoolid = BA.NumberToString(_schoolidyar);
Map _map = new Map();
_map.Initialize();
// Only the payload with its key is Base64-encoded; the id fields go into the JSON as plain values.
_map.Put("postdatasec",_su.EncodeBase64(_payload.getBytes("UTF8")));
_map.Put("sidsec",_sid);
_map.Put("schoolidsec",_schoolid);
_map.Put("paridsec","1");
// _parranid is put as an int, so the generator writes it as a JSON number, while sidsec and
// schoolidsec are strings and paridsec is always the literal "1".
_map.Put("parentidsec",_parranid);
JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
_generator.Initialize(_map);
byte[] _bytes = _generator.ToString().getBytes("UTF8");
byte[] _source = _generator.ToString().getBytes("UTF8");
int _k = 0;
// Example: the JSON "{}" has bytes 0x7B 0x7D, which are reversed to 0x7D 0x7B and shifted to 0x7F
// 0x7D; _decoderesponse applies the inverse steps.
for (int _i = _generator.ToString().length()-1; _i >= 0; _i--) {
_bytes[_k] = (byte) (_source[_i]+2);
_k++;
}
return "jsonsec="+Common.BytesToString(_bytes,0,_bytes.length,"UTF-8");
}
// Same byte reversal and shift as for other requests, for the login data
public static String  _encodeloginrequest(BA ba,String _data) throws Exception{
String _digits = _convertpersiandigittoenglishdigit(ba,_data);
// The text "-2" is sent Base64-encoded as the key2 field.
String _key2 = BA.NumberToString(-2);
// The login payload carries a fixed key instead of _requestkey.
String _payload = _digits+"&key=YOUR_LOGIN_KEY";
byte[] _bytes = _payload.getBytes("UTF8");
byte[] _source = _payload.getBytes("UTF8");
int _k = 0;
// Unlike _encoderequest, the shift is applied to the raw payload bytes and the shifted result is
// then Base64-encoded into postdatasec.
for (int _i = _bytes.length-1; _i >= 0; _i--) {
_bytes[_k] = (byte) (_source[_i]+2);
_k++;
}
StringUtils _su = new StringUtils();
String _result = "postdatasec="+_su.EncodeBase64(_bytes)+"&key2="+_su.EncodeBase64(_key2.getBytes("UTF8"));
return _result;
}
public static int  _isleapyear(BA ba,int _year) throws Exception{
int _rest = _year%100;
// Uses the Gregorian rule, with && binding tighter than ||: 2024 gives 1, 1900 gives 0 and 2000
// gives 1.
if (_rest!=0 && _year%4==0 || _rest==0 && _year%400==0) {
return 1;
}
return 0;
}
public static String  _process_globals() throws Exception{
// Until this runs, the object fields (_a11y, _main, _hashtag, _tf1) are null.
_sessionid = (int) (0);
_parranid = (int) (0);
_a11y = new Accessibility.Accessibility2();
_message = "";
_state = (int) (0);
_schoolidyar = (int) (0);
_requrl = "";
_input = "";
_error = "";
_act = (int) (0);
_main = new httpjob();
_key = main.decodeString(new byte[]{},610795);
_of = (int) (0);
_hashtag = new FirebaseNotificationsService.FirebaseMessageWrapper();
_tf1 = new TypefaceWrapper();
_tf1 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), (android.graphics.Typeface)(TypefaceWrapper.LoadFromAssets(main.decodeString(new byte[]{},597109))));
_key1 = "";
// Built from _key, so _key must be assigned before this line.
_key1 = _key+main.decodeString(new byte[]{},377214);
_posteq = (int) (0);
_uri = "";
_fontfilename = main.decodeString(new byte[]{},913502);
_stat = "";
_msg = "";
// Colors are ARGB ints; 0xff in the top byte means fully opaque.
_col = (int) (0xff363062);
_accent = (int) (0xff435585);
_text = (int) (0xff435585);
// Same RGB as _col at alpha 0x20 (about 12.5% opacity); _hint below is _accent's RGB at alpha
// 0x10.
_subtext = (int) (0x20363062);
_hint = (int) (0x10435585);
_dx = (int) (0xff435585);
_bg = (int) (0xff818fb4);
_requestkey = "";
_parid = (int) (2);
_api_key = main.decodeString(new byte[]{},732857);
_usertype = (int) (0);
_gradingtype = (int) (0);
_classid = (int) (0);
_classcount = (int) (0);
_teacherclass = (int) (0);
_studentid = (int) (0);
_retrycount = (int) (0);
_firstname = "";
_lastname = "";
_profilepicture = "";
_hinttext = "";
_paymenturl = "";
_schoolname = "";
_c_white = (int) (0xffffffff);
_darkestgreencolor = (int) (0xff1b5e20);
return "";
}
// Undoes the user's font scale on every text view inside the panel
public static String  _resetfontscale(BA ba,PanelWrapper _panel) throws Exception{
int _size = _panel.getSize();
// Visits the direct children only; nested groups are handled by the recursive call, so views at
// every depth are reached.
for (int _i = 0; _i < _size; _i++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _panel.Get(_i));
if (_v.getObjectOrNull() instanceof ViewGroup) {
_resetfontscale(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _v.getObject()));
}else if (_v.getObjectOrNull() instanceof TextView) {
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
double _size1 = _lbl.getTextSize();
double _scale = Accessibility.Accessibility2.GetUserFontScale();
_lbl.setTextSize((float) (_size1/_scale));
}else if (_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
SpinnerWrapper _spn = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _v.getObject());
double _size1 = _spn.getTextSize();
double _scale = Accessibility.Accessibility2.GetUserFontScale();
_spn.setTextSize((float) (_size1/_scale));
}else if (_v.getObjectOrNull() instanceof EditText) {
EditTextWrapper _edt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _v.getObject());
double _size1 = _edt.getTextSize();
double _scale = Accessibility.Accessibility2.GetUserFontScale();
_edt.setTextSize((float) (_size1/_scale));
}else if (_v.getObjectOrNull() instanceof Button) {
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _v.getObject());
double _size1 = _btn.getTextSize();
double _scale = Accessibility.Accessibility2.GetUserFontScale();
_btn.setTextSize((float) (_size1/_scale));
}else if (_v.getObjectOrNull() instanceof ListViewWrapper.SimpleListView) {
ListViewWrapper _lv = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), (ListViewWrapper.SimpleListView) _v.getObject());
LabelWrapper _single = _lv.getSingleLineLayout().Label;
double _size1 = _single.getTextSize();
double _scale1 = Accessibility.Accessibility2.GetUserFontScale();
_single.setTextSize((float) (_size1/_scale1));
LabelWrapper _twofirst = _lv.getTwoLinesLayout().Label;
double _size2 = _twofirst.getTextSize();
double _scale2 = Accessibility.Accessibility2.GetUserFontScale();
_twofirst.setTextSize((float) (_size2/_scale2));
LabelWrapper _twosecond = _lv.getTwoLinesLayout().SecondLabel;
double _size3 = _twosecond.getTextSize();
double _scale3 = Accessibility.Accessibility2.GetUserFontScale();
_twosecond.setTextSize((float) (_size3/_scale3));
LabelWrapper _bitmapfirst = _lv.getTwoLinesAndBitmap().Label;
double _size4 = _bitmapfirst.getTextSize();
double _scale4 = Accessibility.Accessibility2.GetUserFontScale();
_bitmapfirst.setTextSize((float) (_size4/_scale4));
LabelWrapper _bitmapsecond = _lv.getTwoLinesAndBitmap().SecondLabel;
double _size5 = _bitmapsecond.getTextSize();
double _scale5 = Accessibility.Accessibility2.GetUserFontScale();
_bitmapsecond.setTextSize((float) (_size5/_scale5));
}
}
return "";
}
// Sends a push message through Firebase Cloud Messaging
public static String  _sendmessage(BA ba,String _to,String _title,String _body) throws Exception{
// Recipients of 25 characters or fewer are ignored without sending anything.
if (_to.length()>25) {
httpjob _job = new httpjob();
BA _processba = ba.processBA!=null ? ba.processBA : ba;
// The job's completion is delivered to the chat module, not to the caller.
_job._initialize(_processba,"",chat.getObject());
Map _payload;
if (_to.startsWith("")) {
// The topic name is the text after the first colon; with no colon, indexOf gives −1 and the whole
// string is used.
_payload = Common.createMap(new Object[]{"","/topics/"+Common.SmartStringFormatter("",_to.substring(_to.indexOf(":")+1))});
}else {
_payload = Common.createMap(new Object[]{"",_to});
}
Map _data = Common.createMap(new Object[]{"title",_title,"body",_body});
if (_to.startsWith("")) {
_payload.Put("notification",Common.createMap(new Object[]{"title",_title,"body",_body,"sound","default"}).getObject());
_payload.Put("priority",10);
}
_payload.Put("data",_data.getObject());
JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
_generator.Initialize(_payload);
_job._poststring("https://fcm.googleapis.com/fcm/send",_generator.ToString());
// The content type and the header are set on the request that _poststring built, so they must come
// after that call.
_job._getrequest().SetContentType("application/json;charset=UTF-8");
_job._getrequest().SetHeader("Authorization","key="+_api_key);
}
return "";
}
// Keeps the numeric status of the last server reply (sendinfo stores every quiz-result status here)
public static String  _set_sbr(BA ba,int _status,boolean _store) throws Exception{
if (_store) {
// With _store false, _stat keeps its old value; a status of 200 is stored as "200".
_stat = BA.NumberToString(_status);
}
return "";
}
public static String  _setdivider(BA ba,ListViewWrapper _lv,int _color,int _height) throws Exception{
Reflection _r = new Reflection();
_r.Target = _lv.getObject();
ColorDrawable _cd = new ColorDrawable();
// A color drawable with corner radius 0 serves as the divider.
_cd.Initialize(_color,0);
_r.RunMethod4("setDivider",new Object[]{_cd.getObject()},new String[]{"android.graphics.drawable.Drawable"});
// The height is set after the divider because setting a divider drawable resets the height to the
// drawable's own height; the number goes in as text and is converted to an int by type name.
_r.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
public static String  _setelevation(BA ba,ConcreteViewWrapper _v,float _height) throws Exception{
// setElevation exists only from API 21, so older devices skip the call without error.
if (Phone.getSdkVersion()>=21) { 
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject())).RunMethod("setElevation",new Object[]{(Object)(_height)});
 };
return "";
}
public static String  _setprgrdrawable(BA ba,ProgressBarWrapper _pb,Object _d) throws Exception{
Reflection _r = null;
Object _clip = null;
_r = new Reflection();
_clip = new Object();
// the last argument is the horizontal clip orientation
_clip = _r.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_d,(Object)(Common.Gravity.LEFT),(Object)(1)},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_r.Target = _pb.getObject();
// The progress drawable must be a layer drawable with an android.R.id.progress layer, which
// setDrawableByLayerId replaces with the clip.
_r.Target = _r.RunMethod("getProgressDrawable");
_r.RunMethod4("setDrawableByLayerId",new Object[]{_r.GetStaticField("android.R$id","progress"),_clip},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
public static String  _setsnackbarbackground(BA ba,SnackbarWrapper _snack,int _color) throws Exception{
((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _snack.getView())).setColor(_color);
return "";
}
// Styles the first text view of the snackbar
public static String  _setsnackbartextcolor(BA ba,SnackbarWrapper _snack,int _color) throws Exception{
PanelWrapper _panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _snack.getView());
// The search covers every nested view, and the break below stops after the first text view found.
BA.IterableList _views = _panel.GetAllViewsRecursive();
int _size = _views.getSize();
for (int _i = 0; _i < _size; _i++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_i));
if (_v.getObjectOrNull() instanceof TextView) {
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
_lbl.setTextColor(_color);
// The font is loaded from the assets by file name on every call.
_lbl.setTypeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
_lbl.setTextSize(15.0F);
break;
}
}
return "";
}
// Converts a Persian (Jalali) date to a Gregorian date in yyyy/MM/dd form
public static String  _persiantogregorian(BA ba,int _year,int _month,int _day) throws Exception{
List _monthends = new List();
_monthends.Initialize();
// Running day totals at the end of each Jalali month: six months of 31 days, five of 30, and 365
// at year end.
_monthends.AddAll(Common.ArrayToList(new String[]{"31","62","93","124","155","186","216","246","276","306","336","365"}));
List _monthdays = new List();
_monthdays.Initialize();
_monthdays.AddAll(Common.ArrayToList(new String[]{"31","28","31","30","31","30","31","31","30","31","30","31"}));
if (_month>1) {
// Turns the date into a day of the year; example: month 3, day 10 gives 10 + 62 = 72.
_day = (int) (_day+BA.ObjectToNumber(_monthends.Get(_month-2)));
}
int _gyear = _year+621;
// Jalali day 1 becomes day 80 of the Gregorian year, which in a non-leap year is March 21 (31 + 28
// + 21).
_day += 79;
// Days past the end of the first Gregorian year roll into the next year, using the leap status of
// the year being left.
if (_isleapyear(ba,_gyear)==1) {
if (_day>366) {
_day -= 366;
_gyear++;
}
}else if (_day>365) {
_day -= 365;
_gyear++;
}
// February's length follows the year that the date landed in.
if (_isleapyear(ba,_gyear)==1) {
_monthdays.Set(1,29);
}
int _m = 0;
// Subtracts whole months until the remainder fits. Example: 1402/01/01 gives day 80 in 2023; 80−31
// = 49, 49−28 = 21, and 21 fits March, so the result is 2023/03/21.
while (_day>BA.ObjectToNumber(_monthdays.Get(_m))) {
_day = (int) (_day-BA.ObjectToNumber(_monthdays.Get(_m)));
_m++;
}
int _gmonth = _m+1;
Common.LogImpl("",BA.NumberToString(_gyear),0);
Common.LogImpl("",BA.NumberToString(_gmonth),0);
Common.LogImpl("",BA.NumberToString(_day),0);
String _monthtext = BA.NumberToString(_gmonth);
String _daytext = BA.NumberToString(_day);
if (_monthtext.length()==1) {
_monthtext = "0"+BA.NumberToString(_gmonth);
}
if (_daytext.length()==1) {
_daytext = "0"+BA.NumberToString(_day);
}
return BA.NumberToString(_gyear)+"/"+_monthtext+"/"+_daytext;
}
public static String  _showsnack(BA _rba,Object _v,String _str) throws Exception{
SnackbarWrapper _s = null;
_s = new SnackbarWrapper();
// _v must be a View, which anchors the snackbar; it stays up for 3000 ms.
_s.Initialize(_rba,"",(View)(_v),BA.ObjectToCharSequence(_str),(int) (3000));
_setsnackbarbackground(_rba,_s,_accent);
_setsnackbartextcolor(_rba,_s,Common.Colors.White);
_s.Show();
return "";
}
public static String  _showtoast(BA ba,Object _text,boolean _long1) throws Exception{
JavaObject _ctxt = null;
JavaObject _jb = null;
CSBuilder _csb = null;
JavaObject _toast = null;
ConcreteViewWrapper _view = null;
ColorDrawable _cd = null;
_ctxt = new JavaObject();
// Uses the process-level context when there is one.
_ctxt.InitializeContext(ba.processBA==null ? ba : ba.processBA);
_jb = new JavaObject();
_csb = new CSBuilder();
_csb.Initialize().Size(14).Color(Common.Colors.White).Typeface(_tf1.getObject()).Append(BA.ObjectToCharSequence(_text)).PopAll();
// Duration 1 is a long toast and 0 a short one.
_toast = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jb.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{_ctxt.getObject(),_csb.getObject(),_long1 ? 1 : 0}));
_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_toast.RunMethod("getView",(Object[])(Common.Null))));
// When getView returns null, the wrapper stays uninitialized and the toast is shown without the
// custom background.
if (_view.IsInitialized()) { 
_cd = new ColorDrawable();
// Accent-colored background with a corner radius of 5 dip.
_cd.Initialize(_accent,Common.DipToCurrent((int) (5)));
_view.setBackground(_cd.getObject());
// Padding is left, top, right, bottom: 7, 5, 7, 5 dip.
_view.setPadding(new int[]{Common.DipToCurrent((int) (7)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (7)),Common.DipToCurrent((int) (5))});
_setelevation(ba,_view,10.0F);
 };
_toast.RunMethod("show",(Object[])(Common.Null));
return "";
}
}
