/*
 * Shows a menu of licence cards taken from the controller, together with a medium-rectangle banner
 * and an interstitial ad, and reacts to taps on those cards. _initialize runs innerInitialize
 * first, which sets every field through _class_globals, and then initializes the user data, ads
 * helper and controller. When the page is created, a resumable sub loads the layout and ads, waits
 * for the controller to raise "complete", and adds one card per list item using _buildlicensecard.
 * A card tap shows the interstitial if it is ready, stores the chosen licence on the main page,
 * pauses 300 ms and then calls _vvvv2 when the licence id is not 0.
 */
package com.talrovio.simulacroexamenpe;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagemenupreguntas extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialize fills it, and later BA objects
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA; any later call goes straight to re-running the class
        // globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xpagemenupreguntas");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces every wrapper field with a new,
        // uninitialized object.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", b4xpagemenupreguntas.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public csdatosusuarios _datosusuarios = null;
public adshelper _adshelper = null;
public AdViewWrapper _abbanner = null;
public AdViewWrapper _abmediumrectangle = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public cscontrolador _controlador = null;
public customlistview _clvmpplicencias = null;
public B4XViewWrapper _lblcmptipopreguntas = null;
/**
 * pkLic of the last tapped card; 0 means nothing is selected, and the click handler navigates only
 * when this is not 0.
 */
public int _selectedlicid = 0;
public ButtonWrapper _btnmppatras = null;
public PanelWrapper _pnlmenupregpcolores = null;
public dateutils _dateutils = null;
public main _main = null;
public ccconfiguracion _ccconfiguracion = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

public String  _banneradfixedsize_adclosed() throws Exception{
Common.LogImpl("63670017","BannerAdFixedSize_AdClosed",0);
return "";
}
public String  _banneradfixedsize_adopened() throws Exception{
Common.LogImpl("63735553","BannerAdFixedSize_AdOpened",0);
return "";
}
public String  _banneradfixedsize_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("63604481","BannerAdFixedSize_FailedToReceiveAd ErrorCode="+_errorcode,0);
// Codes 0 and 2 start the main page's connection check. Codes 1 and 3 set state 1, the same state
// a received ad sets. Any other code is only logged.
if (ccconfiguracion._parseerrorcode(ba,_errorcode)==0) { 
b4xpages._mainpage(ba)._verificarconexion();
 };
if (ccconfiguracion._parseerrorcode(ba,_errorcode)==1) { 
ccconfiguracion._setstate(ba,(byte) (1));
 };
if (ccconfiguracion._parseerrorcode(ba,_errorcode)==2) { 
b4xpages._mainpage(ba)._verificarconexion();
 };
if (ccconfiguracion._parseerrorcode(ba,_errorcode)==3) { 
ccconfiguracion._setstate(ba,(byte) (1));
 };
return "";
}
public String  _banneradfixedsize_receivead() throws Exception{
Common.LogImpl("63538945","BannerAdFixedSize_ReceiveAd",0);
ccconfiguracion._setstate(ba,(byte) (1));
return "";
}
public String  _btnmppatras_click() throws Exception{
// Closes this page, the one that the main page keeps in _preguntasmenu.
b4xpages._vvv1(ba, b4xpages._mainpage(ba)._preguntasmenu);
return "";
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_datosusuarios = new csdatosusuarios();
_adshelper = new adshelper();
_abbanner = new AdViewWrapper();
_abmediumrectangle = new AdViewWrapper();
_iad = new AdViewWrapper.InterstitialAdWrapper();
_controlador = new cscontrolador();
_clvmpplicencias = new customlistview();
_lblcmptipopreguntas = new B4XViewWrapper();
_selectedlicid = (int) (0);
_btnmppatras = new ButtonWrapper();
_pnlmenupregpcolores = new PanelWrapper();
return "";
}
/**
 * Returns at the first wait; the rest of the setup continues when the controller's event arrives.
 */
public void  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);

}
/**
 * States: 0 loads the layout and ads and waits, 5 takes the list, 1/6/3/7 loop over the indices, 4
 * ends. For example, a list of 3 gives limit 2, so cards are added for i = 0, 1 and 2, and state 6
 * then moves to 4.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(b4xpagemenupreguntas parent,B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
b4xpagemenupreguntas parent;
B4XViewWrapper _root1;
List _resultmp = null;
int _i = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._root = _root1;
parent._root.LoadLayout("MenuPreguntasPage",ba);
parent._loadads();
// resumes in state 5 once the controller raises "complete" with the menu list
Common.WaitFor("complete", ba, this, parent._controlador._obtenermenu());
this.state = 5;
return;
case 5:
//C
this.state = 1;
_resultmp = (List) result[0];
if (true) break;

case 1:
//for
this.state = 4;
step5 = 1;
// For an empty list the limit is -1, so the test in state 6 fails at once and no card is added.
limit5 = (int) (_resultmp.getSize()-1);
_i = 0;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 4;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 7:
//C
this.state = 6;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 3:
//C
this.state = 7;
// Each card is built at the list view's current width, and the list item itself is stored as the
// row value that the click handler receives as _value.
parent._clvmpplicencias._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(parent._buildlicensecard((b4xmainpage._typemenulicencias)(_resultmp.Get(_i)),parent._clvmpplicencias._asview().getWidth()).getObject()))),_resultmp.Get(_i));
 if (true) break;

case 4:
//C
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Does nothing; the list from "complete" reaches ResumableSub_B4XPage_Created through WaitFor.
 */
public void _complete(List _list) throws Exception {
}
public String  _loadads() throws Exception{
_adshelper._getadssize();
// real ad units only when the user data is set, test ad units otherwise
if (_datosusuarios._initialized) {
_abmediumrectangle.Initialize2(ba,"BannerAdFixedSize","YOUR_BANNER_AD_UNIT_ID",AdViewWrapper.SIZE_IAB_MRECT);
 }else {
_abmediumrectangle.Initialize2(ba,"BannerAdFixedSize","ca-app-pub-3940256099942544/6300978111",AdViewWrapper.SIZE_IAB_MRECT);
 };
// Centres a 300x250 dip view at the top: left = (full width − 300 dip) / 2. For example, 1080 px
// at density 3 gives (1080 − 900) / 2 = 90 px. _root must already be set, which B4XPage_Created
// does before calling this.
_root.AddView((View)(_abmediumrectangle.getObject()),(int) ((Common.PerXToCurrent((float) (100),ba)-Common.DipToCurrent((int) (300)))/(double)2),(int) (0),Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (250)));
_abmediumrectangle.LoadAd();
if (_datosusuarios._initialized) {
_iad.Initialize(ba,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
 }else {
_iad.Initialize(ba,"iad","ca-app-pub-3940256099942544/1033173712");
 };
// The interstitial is only loaded here; a card tap shows it later if it is ready.
_iad.LoadAd(ba);
return "";
}
public void  _clvmpplicencias_itemclick(int _index,Object _value) throws Exception{
ResumableSub_clvMppLicencias_ItemClick rsub = new ResumableSub_clvMppLicencias_ItemClick(this,_index,_value);
rsub.resume(ba, null);

}
/**
 * States: 0 logs, 1 checks readiness, 3 shows the ad, 4 reloads and records the choice before
 * sleeping, 9 resumes, 5 tests the id, 7 changes page, 8 ends.
 */
public static class ResumableSub_clvMppLicencias_ItemClick extends BA.ResumableSub {
public ResumableSub_clvMppLicencias_ItemClick(b4xpagemenupreguntas parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
b4xpagemenupreguntas parent;
int _index;
Object _value;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
Common.LogImpl("63342338","ANUNCIO AL AIRE",Common.Colors.Green);
if (true) break;

case 1:
//if
this.state = 4;
if (parent._iad.getReady()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._iad.Show(ba);
 if (true) break;

case 4:
//C
this.state = 5;
// Runs whether or not the ad was shown, so every tap requests a new interstitial.
parent._iad.LoadAd(ba);
Common.LogImpl("63342344",BA.ObjectToString(_value),0);
// The selection is kept in the main page's _tmenulicencias as well as in _selectedlicid.
b4xpages._mainpage(ba)._tmenulicencias = (b4xmainpage._typemenulicencias)(_value);
parent._selectedlicid = b4xpages._mainpage(ba)._tmenulicencias.pkLic;
// During this 300 ms pause another tap can start a second instance of this sub.
Common.Sleep(ba,this,(int) (300));
this.state = 9;
return;
case 9:
//C
this.state = 5;
if (true) break;

case 5:
//if
this.state = 8;
if (parent._selectedlicid!=0) { 
this.state = 7;
}if (true) break;

case 7:
//C
this.state = 8;
b4xpages._vvvv2(ba,"Page Preguntas");
 if (true) break;

case 8:
//C
this.state = -1;
if (true) break;

            }
        }
        }
}
/**
 * Builds a panel of width _w and height 100 dip and loads the card layout into it. The layout load
 * is what sets _lblcmptipopreguntas and _pnlmenupregpcolores, so after each call those fields
 * refer to the newest card's views.
 */
public ConcreteViewWrapper  _buildlicensecard(b4xmainpage._typemenulicencias _licencia,int _w) throws Exception{
PanelWrapper _card = null;
_card = new PanelWrapper();
_card.Initialize(ba,"");
_card.SetLayout((int) (0),(int) (0),_w,Common.DipToCurrent((int) (100)));
_card.LoadLayout("cardMenuPreguntas",ba);
_lblcmptipopreguntas.setText(BA.ObjectToCharSequence(_licencia.TipoLicNombre));
// random color and corner radius for each card
b4xpages._mainpage(ba)._cardbackground.Initialize(Common.Rnd(Common.Colors.Black,Common.Colors.White),Common.Rnd((int) (200),(int) (360)));
// The background object belongs to the main page and is re-initialized for every card. Rnd(Black,
// White) picks ints from -16777216 up to -2, which all have alpha 0xFF, so each card is opaque and
// never pure white; the corner radius is 200 to 359.
_pnlmenupregpcolores.setBackground(b4xpages._mainpage(ba)._cardbackground.getObject());
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_card.getObject()));
}
/**
 * innerInitialize must come first because it creates the BA and the objects that the next lines
 * initialize; _selectedlicid starts at 0.
 */
public Object _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
_datosusuarios._initialize(ba);
_adshelper._initialize(ba);
_selectedlicid = (int) (0);
_controlador._initialize(ba);
return this;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _iad_adclosed() throws Exception{
Common.LogImpl("63932161","Closed",0);
return "";
}
public String  _iad_adopened() throws Exception{
Common.LogImpl("63997697","Opened",0);
return "";
}
/**
 * Interstitial failures are only logged, with none of the banner's error-code handling; the next
 * load comes with the next card tap.
 */
public String  _iad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("63866625","Failed: "+_errorcode,0);
return "";
}
public String  _iad_receivead() throws Exception{
Common.LogImpl("63801089","IAd received. Now wait for the right moment to show the ad.",0);
return "";
}
}
