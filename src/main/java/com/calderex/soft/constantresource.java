/*
 * Loads two typefaces from the app's assets into static fields when _process_globals runs, and
 * both fields stay null until then. Each asset name comes from main.decodeString, called with an
 * empty byte array and a number, and is passed to TypefaceWrapper.LoadFromAssets. The remaining
 * instance fields are module references left null and unused here. getObject throws, so the module
 * is reached only through its statics.
 */
package com.calderex.soft;

import b4a.example.dateutils;
import b4a.example.scond;

public class constantresource {
private static constantresource mostCurrent = new constantresource();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so each typeface is loaded once and shared by all code that reads the module's fields.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _asset_typeface1 = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _asset_typeface2 = null;
public dateutils _dateutils = null;
public scond _scond = null;
public main _main = null;
public splash _splash = null;
public starter _starter = null;
public login _login = null;
public info _info = null;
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
/**
 * Must run before any code reads the typeface fields. An exception from loading escapes through
 * the declared throws Exception, and if the first load fails the second typeface is never loaded.
 */
public static String  _process_globals() throws Exception{
// Loads the two typefaces from assets; the asset file names are stored encoded.
_asset_typeface1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The fresh wrapper from the line above is discarded, because ConvertToWrapper wraps the loaded
// Typeface in another new wrapper that replaces it.
_asset_typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(com.calderex.soft.main.decodeString(new byte[]{},85958)));
_asset_typeface2 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Same steps as for the first typeface, with a different number passed to decodeString.
_asset_typeface2 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(com.calderex.soft.main.decodeString(new byte[]{},794855)));
// Returns an empty string once both loads succeed.
return "";
}
}
