/*
 * Static helpers shared across the app: a network check based on phone data and wifi settings, a
 * rough email format test, and a parser that reads an error code out of a JSON error report. A
 * single static byte state is kept for the whole module. It starts at 0, is set to 1 by
 * _process_globals, and can then be read with _getstate or overwritten with _setstate.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

public class ccconfiguracion {
	private static ccconfiguracion mostCurrent = new ccconfiguracion();
    public static byte _state = 0;
	public static Object getObject() {
		// Calling this always throws, whatever the caller expects.
		throw new RuntimeException("Code module does not support this method.");
	}
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public firebasemessaging _firebasemessaging = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
public static byte  _getstate(BA _ba) throws Exception{
return _state;
}
public static boolean  _isconnected(BA _ba) throws Exception{
Phone _p = null;
_p = new Phone();
// connected when mobile data is up or wifi is switched on
return (_p.GetDataState()).equals("CONNECTED") || (_p.GetSettings("wifi_on")).equals(BA.NumberToString(1));
}
public static boolean  _isvalidemail(BA _ba,String _s) throws Exception{
int _count = 0;
int _count2 = 0;
int _i = 0;
// An empty string fails at once. A null string throws here, because equals is called on it.
if ((_s).equals("")) { 
return false;};
// Rough email check: no spaces and an '@' (not first) followed by a '.'
for (_i = 0 ; _i < _s.length(); _i++) {
if ((_s.charAt(_i)==BA.ObjectToChar(" "))) { 
_count = (int) (_count+1);};
if ((_s.charAt(_i)==BA.ObjectToChar("@")) && (_i>0)) { 
_count2 = (int) (_count2+1);};
if ((_count2==1) && (_s.charAt(_i)==BA.ObjectToChar("."))) { 
_count2 = (int) (_count2+1);};
 }
return (_count2==2) && (_count==0);
}
public static int  _parseerrorcode(BA _ba,String _response) throws Exception{
JSONParser _parser = null;
Map _error = null;
String _message = "";
String _cause = "";
Map _responseinfo = null;
List _adapterresponses = null;
String _responseid = "";
String _mediationclassname = "";
String _domain = "";
_parser = new JSONParser();
_parser.Initialize(_response);
_error = new Map();
// Only the first JSON object in the response is read. Of the fields pulled out below, only "Code"
// decides the result.
_error = _parser.NextObject();
_message = BA.ObjectToString(_error.Get((Object)("Message")));
_cause = BA.ObjectToString(_error.Get((Object)("Cause")));
_responseinfo = new Map();
_responseinfo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_error.Get((Object)("Response Info"))));
_adapterresponses = new List();
_adapterresponses = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_responseinfo.Get((Object)("Adapter Responses"))));
_responseid = BA.ObjectToString(_responseinfo.Get((Object)("Response ID")));
_mediationclassname = BA.ObjectToString(_responseinfo.Get((Object)("Mediation Adapter Class Name")));
_domain = BA.ObjectToString(_error.Get((Object)("Domain")));
// The code is converted to a number and truncated to int, so a response with "Code": 3 returns 3.
return (int) (BA.ObjectToNumber(_error.Get((Object)("Code"))));
}
public static String  _process_globals() throws Exception{
// This sets the starting state that _getstate reports until _setstate changes it.
_state = BA.numberCast(byte.class, 1);
return "";
}
public static String  _setstate(BA _ba,byte _status) throws Exception{
_state = _status;
return "";
}
}
