/*
 * Shows and hides a cancellable progress dialog with a styled title. _initialize must run first:
 * through innerInitialize it sets up the runtime context and runs _class_globals, which creates
 * the dialog object; the object is then configured with the caller's title and cancel flag.
 * _showdialog and _dismissdialog then act on that same object. Calling them before _initialize
 * leaves _spotsdialog null.
 */
package com.calderex.soft;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class progressdialogc extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance fills it by reflection over
     * this class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The context is built only once per instance, so calling _initialize again keeps the
        // existing BA but still reruns the globals step below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calderex.soft.progressdialogc");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals: shell mode invokes it by reflection, otherwise it
        // goes through the event system under the name "class_globals".
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", progressdialogc.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Of the module references below, only the dialog field is assigned here; the rest stay null in
  * this class.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public dmax.dialog.Spotsd _spotsdialog = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.scond _scond = null;
public com.calderex.soft.main _main = null;
public com.calderex.soft.splash _splash = null;
public com.calderex.soft.starter _starter = null;
public com.calderex.soft.login _login = null;
public com.calderex.soft.info _info = null;
public com.calderex.soft.school _school = null;
public com.calderex.soft.teacher _teacher = null;
public com.calderex.soft.student _student = null;
public com.calderex.soft.newspage _newspage = null;
public com.calderex.soft.setting _setting = null;
public com.calderex.soft.activitygrades1 _activitygrades1 = null;
public com.calderex.soft.chat _chat = null;
public com.calderex.soft.gradeclass _gradeclass = null;
public com.calderex.soft.rotbeh_gd _rotbeh_gd = null;
public com.calderex.soft.personchatpage _personchatpage = null;
public com.calderex.soft.activityhomework _activityhomework = null;
public com.calderex.soft.switch_account _switch_account = null;
public com.calderex.soft.classchannel _classchannel = null;
public com.calderex.soft.actatd _actatd = null;
public com.calderex.soft.activitygrades _activitygrades = null;
public com.calderex.soft.activitylessondetails _activitylessondetails = null;
public com.calderex.soft.activitylessondetails1 _activitylessondetails1 = null;
public com.calderex.soft.bookstudy _bookstudy = null;
public com.calderex.soft.bookstudyinsert _bookstudyinsert = null;
public com.calderex.soft.cdialog _cdialog = null;
public com.calderex.soft.changefontbylabelsize _changefontbylabelsize = null;
public com.calderex.soft.charts _charts = null;
public com.calderex.soft.chatpage _chatpage = null;
public com.calderex.soft.constantresource _constantresource = null;
public com.calderex.soft.datepicker _datepicker = null;
public com.calderex.soft.disciplinarycases _disciplinarycases = null;
public com.calderex.soft.firebasemessaging _firebasemessaging = null;
public com.calderex.soft.gdpage _gdpage = null;
public com.calderex.soft.groups _groups = null;
public com.calderex.soft.homework _homework = null;
public com.calderex.soft.httputils2service _httputils2service = null;
public com.calderex.soft.logbookstudy _logbookstudy = null;
public com.calderex.soft.moshavereh _moshavereh = null;
public com.calderex.soft.nazarsanji _nazarsanji = null;
public com.calderex.soft.notification _notification = null;
public com.calderex.soft.offers _offers = null;
public com.calderex.soft.openlink _openlink = null;
public com.calderex.soft.persondc _persondc = null;
public com.calderex.soft.pgpay _pgpay = null;
public com.calderex.soft.progressdownload _progressdownload = null;
public com.calderex.soft.prupload _prupload = null;
public com.calderex.soft.quizrun _quizrun = null;
public com.calderex.soft.quizteacher _quizteacher = null;
public com.calderex.soft.sendinfo _sendinfo = null;
public com.calderex.soft.setatd _setatd = null;
public com.calderex.soft.setbookstudy _setbookstudy = null;
public com.calderex.soft.setchannelinfo _setchannelinfo = null;
public com.calderex.soft.setdc _setdc = null;
public com.calderex.soft.setgrade _setgrade = null;
public com.calderex.soft.sethomework _sethomework = null;
public com.calderex.soft.setnews _setnews = null;
public com.calderex.soft.setquestion _setquestion = null;
public com.calderex.soft.setquiz _setquiz = null;
public com.calderex.soft.studentquiz _studentquiz = null;
public com.calderex.soft.teacherbookstudy _teacherbookstudy = null;
public com.calderex.soft.techeratd _techeratd = null;
public com.calderex.soft.uploadservice _uploadservice = null;
public com.calderex.soft.viewweb _viewweb = null;
/**
 * Runs on every _initialize call, so each call replaces any earlier dialog object with a fresh
 * one.
 */
public String  _class_globals() throws Exception{
_spotsdialog = new dmax.dialog.Spotsd();
return "";
}
/**
 * _cancle is passed straight to the dialog setup as its cancel flag; _mtitel becomes the title
 * text.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _mtitel,boolean _cancle) throws Exception{
// Must come before the setup call, because it creates _spotsdialog; without it Initialize1 would
// run on a null field. The setup also reads info._c_white and loads a font file from the app's
// assets.
innerInitialize(_ba);
 // dark gray text, 12pt, font from assets, gravity 8
_spotsdialog.Initialize1(ba,BA.ObjectToCharSequence(_mtitel),-12303292,(float) (12),__c.Typeface.LoadFromAssets("iransansmobile.ttf"),8,info._c_white,_cancle);
return "";
}
/**
 * Any exception from closing the dialog is caught, stored as the last exception and logged, so
 * callers always get "" and never see the failure.
 */
public String  _dismissdialog() throws Exception{
try {
_spotsdialog.DisMissDialog();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
__c.LogImpl("246989316",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Unlike _dismissdialog, this has no try/catch, so a failure while showing reaches the caller.
 */
public String  _showdialog() throws Exception{
_spotsdialog.ShowDialog();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// The sender is recorded for the runtime, but no sub names are matched: every call returns
	// SubNotFound.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
	}
}
