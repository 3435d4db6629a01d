/*
 * Runs a two-step online payment against a remote payment gateway. It posts a payment request,
 * hands the caller a browser intent for the returned authority, and later verifies the payment
 * from the Uri the gateway returns to. _initialize must run first, because it fills in the JSON
 * key names and endpoint URLs and stores the event-name prefix and callback target.
 * _requestpayment and _verifypayment each start an httpjob whose completion comes back through
 * callSub into _jobdone, which parses the reply and raises a result event on the callback. The
 * pending request kept in _paymentrequest links the two steps: the first reply fills its
 * Authority, which verification then checks and resends.
 */
package com.calderex.soft;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * An instance tracks one pending payment at a time, since each _requestpayment call replaces the
 * stored request.
 */
public class zarinpalpurchase
		extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Entry the runtime uses to call subs by name. Only "JOBDONE" is routed, to _jobdone with the
	 * first argument cast to httpjob; every other name returns SubNotFound.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args)
			throws Exception {
		// The sender is recorded before dispatch so that code running inside the called sub can
		// retrieve it.
		BA.senderHolder.set(sender);

		if (BA.fastSubCompare(sub, "JOBDONE"))
			return _jobdone((httpjob) (args[0]));
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Sub lookup table shared by all instances; the first instance to initialize loads it by
	 * reflection and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;

	public Common __c = null;
	/**
	 * Key names for the JSON request bodies; they start empty and get their values in
	 * _class_globals.
	 */
	public String _merchant_id_params = "";
	public String _amount_params = "";
	public String _description_params = "";
	public String _callback_url_params = "";
	public String _mobile_params = "";
	public String _email_params = "";
	public String _authority_params = "";

	public String _payment_gateway_url = "";
	public String _payment_request_url = "";
	public String _verification_payment_url = "";
	/**
	 * The payment being processed. It starts as an uninitialized record whose string fields are
	 * null, is replaced on each _requestpayment call and gets its Authority from the StartPayment
	 * reply.
	 */
	public _zpaymentrequest _paymentrequest = null;
	/**
	 * Prefix for the raised event names, for example "zp" gives "zp_ResultPaymentRequest" and
	 * "zp_ResultVerificationPayment".
	 */
	public String _eventname = "";
	public Object _callback = null;

public dateutils _dateutils = null;
public scond _scond = null;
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
 * The BA context is created only once per instance. _class_globals then runs, either by reflection
 * in shell mode or through raiseEvent2, so the defaults are set before _initialize stores its
 * arguments.
 */
private void  innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.calderex.soft.zarinpalpurchase");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(ba))
        this.getClass().getMethod("_class_globals", zarinpalpurchase.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Sets the JSON key names and the three endpoint URLs, and resets the pending request, the event
 * name and the callback.
 */
public String _class_globals() throws Exception {
_merchant_id_params = "MerchantID";
_amount_params = "Amount";
_description_params = "Description";
_callback_url_params = "CallbackURL";
_mobile_params = "Mobile";
_email_params = "Email";
_authority_params = "Authority";
_payment_gateway_url = "https://www.zarinpal.com/pg/StartPay/";
_payment_request_url = "https://www.zarinpal.com/pg/rest/WebGate/PaymentRequest.json";
_verification_payment_url = "https://www.zarinpal.com/pg/rest/WebGate/PaymentVerification.json";
_paymentrequest = new com.calderex.soft.zarinpalpurchase._zpaymentrequest();
_eventname = "";
_callback = new Object();
return "";
}

/**
 * Must be called before any other method. Because innerInitialize runs _class_globals first, the
 * event name and callback assigned afterwards are not overwritten.
 */
public String _initialize(BA _ba, String _eventname_temp, Object _callback_temp) throws Exception {
innerInitialize(_ba);
_eventname = _eventname_temp;
_callback = _callback_temp;
return "";
}

/**
 * Serialises the given request, not the field it shadows, as a JSON object with six keys:
 * MerchantID, Amount, Description, CallbackURL, Mobile and Email. Authority is left out of this
 * body.
 */
public String _buildpaymentjson(com.calderex.soft.zarinpalpurchase._zpaymentrequest _paymentrequest) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = null;
_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_generator.Initialize(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)(_merchant_id_params),(Object)(_paymentrequest.MerchantID), (Object)(_amount_params),(Object)(_paymentrequest.Amount), (Object)(_description_params),(Object)(_paymentrequest.Description), (Object)(_callback_url_params),(Object)(_paymentrequest.CallbackURL), (Object)(_mobile_params),(Object)(_paymentrequest.Mobile), (Object)(_email_params),(Object)(_paymentrequest.Email)}));
return _generator.ToString();
}

/**
 * Completion handler for both jobs, reached through callSub. It picks a branch by job name and
 * success flag, raises one result event for either known job name, then releases the job.
 */
public String  _jobdone(com.calderex.soft.httpjob _job) throws Exception{
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("270254594",_job._getstring().trim(),0);
// The trimmed body is logged raw, then passed through info._decoderesponse, and the decoded text
// is what gets parsed; NextObject expects a JSON object at the top level.
String _text = com.calderex.soft.info._decoderesponse(getActivityBA(),_job._getstring().trim());
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_text);
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
// switchObjectToInt gives 0 for "StartPayment", 1 for "VerificationPayment" and -1 for any other
// name, which matches no case, so no event is raised.
switch (BA.switchObjectToInt(_job._jobname,"StartPayment","VerificationPayment")) {
case 0: {
anywheresoftware.b4a.objects.IntentWrapper _intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The payment page address is the gateway base URL with the Authority appended directly, for
// example Authority "A1" gives the base URL followed by "A1"; the VIEW intent opens it once the
// caller starts it.
String _url = _payment_gateway_url+BA.ObjectToString(_m.Get((Object)("Authority")));
_intent.Initialize("android.intent.action.VIEW",_url);
com.calderex.soft.zarinpalpurchase._resultpaymentrequest _r = new com.calderex.soft.zarinpalpurchase._resultpaymentrequest();
_r.Initialize();
_r.Authority = BA.ObjectToString(_m.Get((Object)("Authority")));
_r.Intent = _intent;
// Status is passed on as the gateway returned it, so the caller judges whether the request was
// accepted.
_r.Status = (int) (BA.ObjectToNumber(_m.Get((Object)("Status"))));
_r.Url = _url;
// Storing the Authority on the pending request is what lets _verifypayment compare it with the
// returned Uri and send it back for verification.
_paymentrequest.Authority = _r.Authority;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_ResultPaymentRequest",(Object)(_r));
 break; }
case 1: {
com.calderex.soft.zarinpalpurchase._resultverificationpayment _r = new com.calderex.soft.zarinpalpurchase._resultverificationpayment();
_r.Initialize();
// A reply without Status counts as 0. Only 100 or 101 mark success, so a reply with Status 102, or
// with no Status at all, gives IsPaymentSuccess false.
int _status = _m.ContainsKey((Object)("Status")) ? (int) (BA.ObjectToNumber(_m.Get((Object)("Status")))) : 0;
_r.IsPaymentSuccess = _status == 100 || _status == 101;
_r.RefId = BA.ObjectToString(_m.Get((Object)("RefID")));
// The verification result carries the same pending request object, including its Authority, back
// to the callback.
_r.Payment = _paymentrequest;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_ResultVerificationPayment",(Object)(_r));
 break; }
}
;
 } else {
// On a failed job no body is read. Each branch still raises the same event as on success, filled
// with empty values, so the caller gets an answer to the call it made.
switch (BA.switchObjectToInt(_job._jobname,"StartPayment","VerificationPayment")) {
case 0: {
com.calderex.soft.zarinpalpurchase._resultpaymentrequest _r = new com.calderex.soft.zarinpalpurchase._resultpaymentrequest();
_r.Initialize();
_r.Authority = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
// Authority and Url take the string form of Null, and the Intent wrapper holds no intent.
_r.Intent = (anywheresoftware.b4a.objects.IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (Intent)(anywheresoftware.b4a.keywords.Common.Null));
// no response was parsed, so Status keeps its initial value
_r.Url = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_ResultPaymentRequest",(Object)(_r));
 break; }
case 1: {
com.calderex.soft.zarinpalpurchase._resultverificationpayment _r = new com.calderex.soft.zarinpalpurchase._resultverificationpayment();
_r.Initialize();
// A failed verification job is reported as unpaid and still carries the pending request.
_r.IsPaymentSuccess = false;
_r.RefId = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
_r.Payment = _paymentrequest;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_ResultVerificationPayment",(Object)(_r));
 break; }
}
;
 };
// The job is released after its result has been handed on, in both the success and the failure
// path.
_job._release();
return "";
}

/**
 * Stores the request as the pending one before posting, so the StartPayment reply handled in
 * _jobdone writes its Authority onto this same object. The job's target is this instance, so its
 * completion arrives through callSub.
 */
public String  _requestpayment(com.calderex.soft.zarinpalpurchase._zpaymentrequest _paymentrequest) throws Exception{
com.calderex.soft.httpjob _job = new com.calderex.soft.httpjob();
_job._initialize(ba,"StartPayment",this);
this._paymentrequest = _paymentrequest;
_job._poststring(_payment_request_url,_buildpaymentjson(_paymentrequest));
// The JSON content type is set on the job's request after _poststring has been given the body.
_job._getrequest().SetContentType("application/json");
return "";
}

/**
 * Handles the intent the app receives when the gateway returns. It does nothing unless the intent
 * is initialized, carries a hierarchical data Uri and a pending request exists.
 */
public String  _verifypayment(anywheresoftware.b4a.objects.IntentWrapper _data) throws Exception{
// The double negation reduces to this: _data is non-null and initialized.
if (_data != null && !anywheresoftware.b4a.keywords.Common.Not(_data.IsInitialized())) {
Reflection _r = new Reflection();
_r.Target = _data.getObject();
// the Uri the payment gateway returned to
_r.Target = _r.RunMethod("getData");
// Uri.getQueryParameter throws for non-hierarchical (opaque) Uris, so isHierarchical is checked
// before any query parameter is read.
if (_r.Target != null && _paymentrequest != null && !anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_r.RunMethod("isHierarchical")))) {
com.calderex.soft.httpjob _job = new com.calderex.soft.httpjob();
_job._initialize(ba,"VerificationPayment",this);
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// the returned authority must match the pending request and the status must be OK
if (!BA.ObjectToString(_r.RunMethod2("getQueryParameter","Authority","java.lang.String")).equals(_paymentrequest.Authority) || anywheresoftware.b4a.keywords.Common.Not(_r.RunMethod2("getQueryParameter","Status","java.lang.String").equals("OK"))) { 
// A mismatch raises an unpaid result at once without contacting the gateway. Before any
// _requestpayment the pending Authority is null, so no returned Authority can match.
com.calderex.soft.zarinpalpurchase._resultverificationpayment _result = new com.calderex.soft.zarinpalpurchase._resultverificationpayment();
_result.Initialize();
_result.IsPaymentSuccess = false;
_result.RefId = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
_result.Payment = _paymentrequest;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_ResultVerificationPayment",(Object)(_result));
return "";
 };
// The verification body resends the stored Authority, MerchantID and Amount, so the amount checked
// is the one originally requested and nothing is taken from the Uri.
_generator.Initialize(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)(_authority_params),(Object)(_paymentrequest.Authority), (Object)(_merchant_id_params),(Object)(_paymentrequest.MerchantID), (Object)(_amount_params),(Object)(_paymentrequest.Amount)}));
_job._poststring(_verification_payment_url,_generator.ToString());
_job._getrequest().SetContentType("application/json");
}
}
return "";
}

/**
 * Payment request record filled by the caller. Initialize marks it initialized and sets every
 * other field to an empty string or zero; this class writes Authority after the StartPayment
 * reply.
 */
public static class _zpaymentrequest{
public boolean IsInitialized;
public String MerchantID;
public long Amount;
public String Description;
public String CallbackURL;
public String Email;
public String Mobile;
public String Authority;
public void Initialize() {
IsInitialized = true;
MerchantID = "";
Amount = 0L;
Description = "";
CallbackURL = "";
Email = "";
Mobile = "";
Authority = "";
}
/**
 * Renders the record's fields as text through BA.TypeToString.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Result of the StartPayment step: the gateway's Status, the Authority, the payment page Url and a
 * VIEW intent for it.
 */
public static class _resultpaymentrequest{
public boolean IsInitialized;
public int Status;
public String Authority;
public String Url;
public anywheresoftware.b4a.objects.IntentWrapper Intent;
public void Initialize() {
IsInitialized = true;
Status = 0;
Authority = "";
Url = "";
Intent = new anywheresoftware.b4a.objects.IntentWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Result of the verification step. RefId is copied from the RefID field of the reply, and Payment
 * is the pending request that was checked.
 */
public static class _resultverificationpayment{
public boolean IsInitialized;
public boolean IsPaymentSuccess;
public String RefId;
public com.calderex.soft.zarinpalpurchase._zpaymentrequest Payment;
public void Initialize() {
IsInitialized = true;
IsPaymentSuccess = false;
RefId = "";
Payment = new com.calderex.soft.zarinpalpurchase._zpaymentrequest();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
