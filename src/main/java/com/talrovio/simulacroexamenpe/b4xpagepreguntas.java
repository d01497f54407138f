/*
 * Lists driving-test questions on this page and filters them by title. Whenever the page appears,
 * and whenever the search text changes, a query asynchronously combines rows from two tables for
 * the main page's current category and licence. The rows go into a preoptimized custom list view,
 * which fills each row only when it scrolls into view. The page also manages a bottom banner ad
 * and an open ad, pauses and resumes ads as the page goes to the background or foreground, and
 * closes itself when a shared connection state reads 0.
 */
package com.talrovio.simulacroexamenpe;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagepreguntas extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so it is shared by every instance; the first instance to initialize fills it through
 * loadHtSubs, and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public csdatosusuarios _userdata = null;
public adshelper _adshelper = null;
public AdViewWrapper _bannerad = null;
public AdViewWrapper _bannerad2 = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public String _openadunitid = "";
public preoptimizedclv _preoptimizedlist = null;
public customlistview _clvsearchresults = null;
public ImageViewWrapper _imageview1 = null;
public B4XViewWrapper _lblcarpreguntatitle = null;
public B4XViewWrapper _lblcarres1 = null;
public B4XViewWrapper _lblcarres2 = null;
public B4XViewWrapper _lblcarres3 = null;
public B4XViewWrapper _lblcarres4 = null;
public B4XViewWrapper _lblcartema = null;
public B4XViewWrapper _lblcarviewtitulonumpregunta = null;
public LabelWrapper _lbltitulopp = null;
public b4xfloattextfield _b4xflttxtsearch = null;
public ButtonWrapper _btnppatras = null;
public dateutils _dateutils = null;
public main _main = null;
public ccconfiguracion _ccconfiguracion = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * The BA is built only on the first call; later calls just run class_globals again, by reflection
 * in shell mode and through raiseEvent2 otherwise.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xpagepreguntas");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", b4xpagepreguntas.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Starts the resumable sub, which runs synchronously until its first Sleep.
 */
public void _b4xflttxtsearch_textchanged(String _old,String _new) throws Exception{
ResumableSub_B4XFltTxtSearch_TextChanged rsub = new ResumableSub_B4XFltTxtSearch_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
/**
 * Reloads the full, unfiltered list every time the page appears. The two ? placeholders take fkCat
 * and pkLic from the main page's licence menu, in that order, and the combined rows are sorted by
 * pg_NumPreg.
 */
public String  _b4xpage_appear() throws Exception{
Common.LogImpl("64259842","Abriendo--> "+b4xpages._mainpage(ba)._tmenulicencias.TipoLicNombre,0);
_lbltitulopp.setText(BA.ObjectToCharSequence("BALOTARIO CLASE "+b4xpages._mainpage(ba)._tmenulicencias.TipoLicNombre));
_runselectquery("select * from(Select * from t_pg where Fk_Pk_Cat_Id = ? union all Select * from t_pe where Fk_Pk_Lic_Id = ?) As t order by pg_NumPreg;",b4xpages._mainpage(ba)._tmenulicencias.fkCat,b4xpages._mainpage(ba)._tmenulicencias.pkLic);
return "";
}
public String  _b4xpage_background() throws Exception{
_adshelper._pauseads();
return "";
}
/**
 * The layout loads before the banner is added, so the banner is the later child of _root and sits
 * above the layout's views.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("PreguntasPage",ba);
_loadbannerad();
b4xpages._settitle(ba,this,"B4XPages - Preguntas MTC");
_b4xflttxtsearch._hinttext = "Buscar preguntas";
_b4xflttxtsearch._update();
// Uses "PCLV" as the event prefix, which routes the list's hint requests to _pclv_hintrequested.
_preoptimizedlist._initialize(ba,this,"PCLV",_clvsearchresults);
_clvsearchresults._sv.setColor(Common.Colors.White);
return "";
}
public String  _b4xpage_foreground() throws Exception{
_adshelper._resumeads(10);
return "";
}
public String  _bannerad_adclosed() throws Exception{
Common.LogImpl("65177345","BannerAd_AdClosed",0);
return "";
}
public String  _bannerad_adopened() throws Exception{
Common.LogImpl("65242881","BannerAd_AdOpened",0);
return "";
}
/**
 * Up to four checks of the same code follow. Codes 0 and 2 ask the main page to verify the
 * connection, codes 1 and 3 set the shared state to 1, and any other code only gets logged.
 */
public String  _bannerad_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("65111809","BannerAd_FailedToReceiveAd ErrorCode="+_error,0);
if (ccconfiguracion._parseerrorcode(ba,_error)==0) { 
b4xpages._mainpage(ba)._verificarconexion();
 };
if (ccconfiguracion._parseerrorcode(ba,_error)==1) { 
ccconfiguracion._setstate(ba,(byte) 1);
 };
if (ccconfiguracion._parseerrorcode(ba,_error)==2) { 
b4xpages._mainpage(ba)._verificarconexion();
 };
if (ccconfiguracion._parseerrorcode(ba,_error)==3) { 
ccconfiguracion._setstate(ba,(byte) 1);
 };
return "";
}
public String  _bannerad_receivead() throws Exception{
Common.LogImpl("65046273","BannerAd_ReceiveAd",0);
// State 1 is the value that later checks treat as connected; only 0 makes the page close itself.
ccconfiguracion._setstate(ba,(byte) 1);
return "";
}
public String  _btnppatras_click() throws Exception{
// The back button closes this page, the one that the main page keeps in _preguntas.
b4xpages._closepage(ba,b4xpages._mainpage(ba)._preguntas);
return "";
}
/**
 * Recreates every wrapper and view field on each initialize. The open-ad unit id set here is the
 * one _loadbannerad passes to the ads helper.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_userdata = new csdatosusuarios();
_adshelper = new adshelper();
_bannerad = new AdViewWrapper();
_bannerad2 = new AdViewWrapper();
_interstitialad = new AdViewWrapper.InterstitialAdWrapper();
_openadunitid = "YOUR_OPEN_AD_UNIT_ID";
_preoptimizedlist = new preoptimizedclv();
_clvsearchresults = new customlistview();
_imageview1 = new ImageViewWrapper();
_lblcarpreguntatitle = new B4XViewWrapper();
_lblcarres1 = new B4XViewWrapper();
_lblcarres2 = new B4XViewWrapper();
_lblcarres3 = new B4XViewWrapper();
_lblcarres4 = new B4XViewWrapper();
_lblcartema = new B4XViewWrapper();
_lblcarviewtitulonumpregunta = new B4XViewWrapper();
_lbltitulopp = new LabelWrapper();
_b4xflttxtsearch = new b4xfloattextfield();
_btnppatras = new ButtonWrapper();
return "";
}
public String  _clvsearchresults_itemclick(int _index,Object _value) throws Exception{
// Values are always rowsearchresultdata objects built by _createrowdata, so the cast holds for
// every item added by the query sub.
Common.LogImpl("64784130","Value = "+Common.SmartStringFormatter("",((b4xmainpage._rowsearchresultdata) _value).Titulo),0);
Common.LogImpl("64784131","Index = "+Common.SmartStringFormatter("",_index),0);
return "";
}
public void _clvsearchresults_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
ResumableSub_CLVSearchResults_VisibleRangeChanged rsub = new ResumableSub_CLVSearchResults_VisibleRangeChanged(this,_firstindex,_lastindex);
rsub.resume(ba, null);
}
public b4xmainpage._rowsearchresultdata _createrowdata(int _numpreg,String _tema,String _titulo,String _img,String _rescorrect,String _res1,String _res2,String _res3,String _res4) throws Exception{
b4xmainpage._rowsearchresultdata _r = null;
_r = new b4xmainpage._rowsearchresultdata();
_r.Initialize();
_r.NumPreg = _numpreg;
_r.Tema = _tema;
_r.Titulo = _titulo;
_r.img = _img;
_r.ResCorrect = _rescorrect;
_r.Res1 = _res1;
_r.Res2 = _res2;
_r.Res3 = _res3;
_r.Res4 = _res4;
return _r;
}
/**
 * Resets all four answer labels to white, then colours exactly one green. Any value that is not
 * res1, res2 or res3 falls to the last branch, so both "res4" and an unexpected string make label
 * 4 green. For example, "res2" makes only _lblcarres2 green.
 */
public String  _highlightcorrectanswer(String _res) throws Exception{
_lblcarres1.setTextColor(Common.Colors.White);
_lblcarres2.setTextColor(Common.Colors.White);
_lblcarres3.setTextColor(Common.Colors.White);
_lblcarres4.setTextColor(Common.Colors.White);
if (_res.equals("res1")) { 
_lblcarres1.setTextColor(Common.Colors.Green);
 }else if(_res.equals("res2")) { 
_lblcarres2.setTextColor(Common.Colors.Green);
 }else if(_res.equals("res3")) { 
_lblcarres3.setTextColor(Common.Colors.Green);
 }else {
_lblcarres4.setTextColor(Common.Colors.Green);
 };
return "";
}
/**
 * innerInitialize must run first, because the helper initializers receive this.ba, which it
 * creates.
 */
public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_adshelper._initialize(this.ba);
_userdata._initialize(this.ba);
return this;
}
/**
 * Reads the ad size from the helper's map. The keys "native", "width" and "height" hold the ad
 * size object and its pixel dimensions.
 */
public String  _loadbannerad() throws Exception{
Map _adconfig = null;
_adconfig = new Map();
_adconfig = _adshelper._getadssize();
// Registered users get the real banner unit, everyone else the AdMob test unit
if (_userdata._initialized) { 
_bannerad.Initialize2(ba,"BannerAd","YOUR_BANNER_AD_UNIT_ID",_adconfig.Get("native"));
 }else {
_bannerad.Initialize2(ba,"BannerAd","ca-app-pub-3940256099942544/6300978111",_adconfig.Get("native"));
 };
// Banner pinned to the bottom of the page
_root.AddView(_bannerad.getObject(),0,(int) (Common.PerYToCurrent(100.0f,ba)-BA.ObjectToNumber(_adconfig.Get("height"))),(int) BA.ObjectToNumber(_adconfig.Get("width")),(int) BA.ObjectToNumber(_adconfig.Get("height")));
_bannerad.LoadAd();
// The "OpenAd" event prefix routes the open ad's results to _openad_receivead and
// _openad_failedtoreceivead.
_adshelper._loadopenad(_openadunitid,this,"OpenAd");
return "";
}
public String  _openad_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("65373953","OpenAd_FailedToReceiveAd ErrorCode="+Common.SmartStringFormatter("",_error),Common.Colors.Green);
return "";
}
public String  _openad_receivead() throws Exception{
Common.LogImpl("65308417","OpenAd_ReceiveAd",Common.Colors.Green);
return "";
}
/**
 * Looks up the item at the requested index and returns its question number as the hint value.
 */
public Object  _pclv_hintrequested(int _index) throws Exception{
b4xmainpage._rowsearchresultdata _v = null;
_v = (b4xmainpage._rowsearchresultdata) _clvsearchresults._getvalue(_index);
Common.LogImpl("64587522",BA.NumberToString(_v.NumPreg),0);
return _v.NumPreg;
}
/**
 * The query must contain exactly two ? placeholders, bound to _fkcat and then _fklic.
 */
public void _runselectquery(String _query,int _fkcat,int _fklic) throws Exception{
ResumableSub_SelectSQLQuery rsub = new ResumableSub_SelectSQLQuery(this,_query,_fkcat,_fklic);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
// Event target of the Wait For in ResumableSub_SelectSQLQuery
public void  _sql_querycomplete(boolean _success,SQL.ResultSetWrapper _rs) throws Exception{
}
/**
 * Runs as a state machine. With connection state 0 it shows a dialog, waits 2 s, then closes the
 * page. Otherwise, text longer than 2 characters runs a title LIKE filter, empty text reloads the
 * full list, and 1 or 2 characters change nothing. For example, "ab" leaves the list as is, and
 * "abc" filters on '%abc%'.
 */
public static class ResumableSub_B4XFltTxtSearch_TextChanged extends BA.ResumableSub {
public ResumableSub_B4XFltTxtSearch_TextChanged(b4xpagepreguntas parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
b4xpagepreguntas parent;
String _old;
String _new;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
// State 0: no connection
if (ccconfiguracion._getstate(ba)==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 16;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Se perdi\u00f3 conexi\u00f3n"),false);
Common.Sleep(ba,this,2000);
// The state is set before returning so that, after the 2 s Sleep, the resume continues at case 17
// to hide the dialog and close the page.
this.state = 17;
return;
case 17:
this.state = 16;
Common.ProgressDialogHide();
b4xpages._closepage(ba,b4xpages._mainpage(ba)._preguntas);
if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 15;
if (_new.length()>2) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 15;
// Quotes are doubled so the search text stays inside the SQL string literal
parent._runselectquery(("Select * from(Select * from t_pg where Fk_Pk_Cat_Id = ? union all Select * from t_pe where Fk_Pk_Lic_Id = ?) As t WHERE pg_Titulo like '%"+Common.SmartStringFormatter("",_new).replace("'","''")+"%' order by pg_NumPreg"),b4xpages._mainpage(ba)._tmenulicencias.fkCat,b4xpages._mainpage(ba)._tmenulicencias.pkLic);
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
// Lengths 1 and 2 fail this test as well as the one above, so they skip straight to the end
// without querying.
if (_new.length()==0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent._runselectquery("select * from(Select * from t_pg where Fk_Pk_Cat_Id = ? union all Select * from t_pe where Fk_Pk_Lic_Id = ?) As t order by pg_NumPreg;",b4xpages._mainpage(ba)._tmenulicencias.fkCat,b4xpages._mainpage(ba)._tmenulicencias.pkLic);
if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Fills only the rows the preoptimized list reports as needing content. For each one, it adds a
 * full-size panel, loads the SearchRow layout, and writes that row's data into the page's label
 * and image fields. After the loop, connection state 0 closes the page after a 2 s dialog.
 */
public static class ResumableSub_CLVSearchResults_VisibleRangeChanged extends BA.ResumableSub {
public ResumableSub_CLVSearchResults_VisibleRangeChanged(b4xpagepreguntas parent,int _firstindex,int _lastindex) {
this.parent = parent;
this._firstindex = _firstindex;
this._lastindex = _lastindex;
}
b4xpagepreguntas parent;
int _firstindex;
int _lastindex;
BA.IterableList group1;
int index1;
int groupLen1;
int _i = 0;
customlistview._clvitem _row = null;
B4XViewWrapper _pnl = null;
b4xmainpage._rowsearchresultdata _resultvalues = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// The delegate returns the row indices to fill for this visible range; an empty result skips the
// loop and goes straight to the connection check.
group1 = parent._preoptimizedlist._visiblerangechangeddelegate(_firstindex,_lastindex);
index1 = 0;
groupLen1 = group1.getSize();
this.state = 14;
if (true) break;

case 14:
this.state = 10;
if (index1 < groupLen1) {
this.state = 3;
_i = (int) BA.ObjectToNumber(group1.Get(index1));}
if (true) break;

case 15:
this.state = 14;
index1++;
if (true) break;

case 3:
this.state = 4;
_row = parent._clvsearchresults._getrawlistitem(_i);
_pnl = new B4XViewWrapper();
_pnl = parent._xui.CreatePanel(ba,"");
_row.Panel.AddView((View) _pnl.getObject(),0,0,_row.Panel.getWidth(),_row.Panel.getHeight());
// The label fields are written right after this layout loads, so each row's values land in the
// views just created for that row.
_pnl.LoadLayout("SearchRow",ba);
_resultvalues = (b4xmainpage._rowsearchresultdata) _row.Value;
parent._lblcarviewtitulonumpregunta.setText(BA.ObjectToCharSequence("Pregunta "+BA.NumberToString(_resultvalues.NumPreg)));
parent._lblcartema.setText(BA.ObjectToCharSequence(_resultvalues.Tema));
parent._lblcarpreguntatitle.setText(BA.ObjectToCharSequence(_resultvalues.Titulo));
parent._lblcarres1.setText(BA.ObjectToCharSequence(_resultvalues.Res1));
parent._lblcarres2.setText(BA.ObjectToCharSequence(_resultvalues.Res2));
parent._lblcarres3.setText(BA.ObjectToCharSequence(_resultvalues.Res3));
parent._lblcarres4.setText(BA.ObjectToCharSequence(_resultvalues.Res4));
if (true) break;

case 4:
this.state = 9;
// Images come from the assets folder; a missing file falls back to noimagen.png, scaled to the
// image view's current size.
if (File.Exists(File.getDirAssets(),_resultvalues.img)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.LogImpl("64653077","ruta: "+_resultvalues.img+" EXISTE",0);
parent._imageview1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_resultvalues.img,parent._imageview1.getWidth(),parent._imageview1.getHeight()).getObject());
if (true) break;

case 8:
this.state = 9;
parent._imageview1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"noimagen.png",parent._imageview1.getWidth(),parent._imageview1.getHeight()).getObject());
if (true) break;

case 9:
this.state = 15;
// Runs last for each row, so the green marking applies to the answer labels just filled.
parent._highlightcorrectanswer(_resultvalues.ResCorrect);
if (true) break;

case 10:
this.state = 13;
// State 0: no connection
if (ccconfiguracion._getstate(ba)==0) { 
this.state = 12;
}
if (true) break;

case 12:
this.state = 13;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Se perdi\u00f3 conexi\u00f3n a internet"),false);
Common.Sleep(ba,this,2000);
this.state = 16;
return;
case 16:
this.state = 13;
Common.ProgressDialogHide();
b4xpages._closepage(ba,b4xpages._mainpage(ba)._preguntas);
if (true) break;

case 13:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Clears the list and starts an async query, then waits for sql_querycomplete from that query's
 * sender. On success it clears again, adds one 700 dip white item per row, commits, and closes the
 * result set. On failure it logs the last exception and leaves the list empty.
 */
public static class ResumableSub_SelectSQLQuery extends BA.ResumableSub {
public ResumableSub_SelectSQLQuery(b4xpagepreguntas parent,String _query,int _fkcat,int _fklic) {
this.parent = parent;
this._query = _query;
this._fkcat = _fkcat;
this._fklic = _fklic;
}
b4xpagepreguntas parent;
String _query;
int _fkcat;
int _fklic;
Object _senderfilter = null;
boolean _success = false;
SQL.ResultSetWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._clvsearchresults._clear();
_senderfilter = b4xpages._mainpage(ba)._sqlite.ExecQueryAsync(ba,"SQL",_query,Common.ArrayToList(new Object[]{(Object)(_fkcat),(Object)(_fklic)}));
// The sender filter ties this wait to this query's completion event, so completions of other
// queries do not resume it.
Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
this.state = 11;
return;
case 11:
this.state = 1;
// The event arguments arrive in order: the success flag first, then the result set.
_success = (Boolean) result[0];
_rs = (SQL.ResultSetWrapper) result[1];
if (true) break;

case 1:
this.state = 10;
if (_success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// Cleared again when the rows arrive, so the rows of a search that completed earlier are dropped.
parent._clvsearchresults._clear();
if (true) break;

case 4:
this.state = 7;
// Loops between cases 4 and 6 until NextRow returns false; a query with no rows goes straight to
// commit with an empty list.
if (_rs.NextRow()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 4;
// Column order must match _createrowdata's parameters: number, topic, title, image, correct
// answer, then answers 1 to 4.
parent._preoptimizedlist._additem(Common.DipToCurrent(700),Common.Colors.White,parent._createrowdata(_rs.GetInt("pg_NumPreg"),_rs.GetString("pg_Tema"),_rs.GetString("pg_Titulo"),_rs.GetString("pg_Imagen"),_rs.GetString("pg_ResCorect"),_rs.GetString("pg_Res1"),_rs.GetString("pg_Res2"),_rs.GetString("pg_Res3"),_rs.GetString("pg_Res4")));
if (true) break;

case 7:
this.state = 10;
// Commit runs once, after every row is added, so the list builds its items in one pass.
parent._preoptimizedlist._commit();
_rs.Close();
if (true) break;

case 9:
this.state = 10;
Common.LogImpl("64456461",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
}
