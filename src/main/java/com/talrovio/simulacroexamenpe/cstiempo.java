/*
 * Formats a timer value as minutes-and-seconds text, counting back from a 40-minute limit.
 * _initialize builds the BA context and the shared sub table, then runs class_globals. _formattime
 * holds all the logic and keeps no state between calls. callSub answers every name with
 * SubNotFound.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cstiempo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled on the first instance's initialization and reused by every later
     * instance.
     */
    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public firebasemessaging _firebasemessaging = null;
    public ccconfiguracion _ccconfiguracion = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public xuiviewsutils _xuiviewsutils = null;
    public b4xcollections _b4xcollections = null;
    public dateutils _dateutils = null;
private void innerInitialize(BA _ba) throws Exception{
// Guarding on ba means repeated _initialize calls keep the first context.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.cstiempo");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode class_globals is invoked by reflection; otherwise it is raised as an event.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.talrovio.simulacroexamenpe.cstiempo.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
// Turns a value made of minute and second digits (mss, mmss, or seconds only) into "XmYs",
// counted back from 40 minutes when the seconds are not zero; zero or less gives "40m0s".
public String  _formattime(String _tsegundos) throws Exception{
String _ssegundos = "";
int _seg = 0;
int _min = 0;
_ssegundos = "";
_seg = 0;
_min = 0;
// Input that is not numeric, including empty text, makes parseDouble throw before any branch runs.
if ((Double.parseDouble(_tsegundos)>0)) { 
if ((_tsegundos.length()==4)) { 
_min = (int)(Double.parseDouble(_tsegundos.substring((int) (0),(int) (2))));
anywheresoftware.b4a.keywords.Common.LogImpl("618546705","Conversion Minutos CS------->"+BA.NumberToString(_min),0);
_seg = (int)(Double.parseDouble(_tsegundos.substring((int) (2),(int) (4))));
anywheresoftware.b4a.keywords.Common.LogImpl("618546708","Conversion Segundos------->"+BA.NumberToString(_seg),0);
// A value of 1230 gives 39-12=27 and 60-30=30, so the result is "27m30s". A value of 1200 has zero
// seconds, so it stays "12m0s" and is not counted back.
if ((_seg!=0)) { 
_min = (int) (39-_min);
_seg = (int) (60-_seg);
 };
 }else if((_tsegundos.length()==3)) { 
_min = (int)(Double.parseDouble(_tsegundos.substring((int) (0),(int) (1))));
anywheresoftware.b4a.keywords.Common.LogImpl("618546718","Conversion Minutos CS------->"+BA.NumberToString(_min),0);
_seg = (int)(Double.parseDouble(_tsegundos.substring((int) (1),(int) (3))));
anywheresoftware.b4a.keywords.Common.LogImpl("618546721","Conversion Segundos CS------->"+BA.NumberToString(_seg),0);
if ((_seg!=0)) { 
_min = (int) (39-_min);
_seg = (int) (60-_seg);
 };
 }else if((_tsegundos.length()==2)) { 
_min = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("618546733","Conversion Minutos CS------->"+BA.NumberToString(_min),0);
_seg = (int)(Double.parseDouble(_tsegundos.substring((int) (0),(int) (2))));
anywheresoftware.b4a.keywords.Common.LogImpl("618546736","Conversion Segundos CS------->"+BA.NumberToString(_seg),0);
if ((_seg!=0)) { 
_min = (int) (39-_min);
_seg = (int) (60-_seg);
 };
 }else {
_min = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("618546746","Conversion Minutos CS------->"+BA.NumberToString(_min),0);
// This branch takes lengths of 1 or more than 4, and only the first character is parsed. For
// example, 7 becomes 39m53s.
_seg = (int)(Double.parseDouble(_tsegundos.substring((int) (0),(int) (1))));
anywheresoftware.b4a.keywords.Common.LogImpl("618546749","Conversion Segundos CS------->"+BA.NumberToString(_seg),0);
if ((_seg!=0)) { 
_min = (int) (39-_min);
_seg = (int) (60-_seg);
 };
 };
 }else {
_min = (int) (40);
_seg = (int) (0);
 };
_ssegundos = BA.NumberToString(_min)+"m"+BA.NumberToString(_seg)+"s";
return _ssegundos;
}
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
