/*
 * Shows the results page after an exam. When the page appears it fills a scrolling card list from
 * the main page's `_resultlist` (one entry per wrong answer), or builds a single summary card when
 * that list is empty, and then fills the score and progress labels. The main page's `_examscore`,
 * `_resultlist` and `_elapsedtime` are read as shared state. When the page is created it loads its
 * layout and puts a banner ad at the bottom. The banner callbacks log each event and update
 * `ccconfiguracion` state. `_initialize` must run first, because it creates every field through
 * `_class_globals`.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xpagelistaerrores extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once per class and shared by every instance of
     * this page.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Sets up the runtime context and then runs `class_globals`, which creates all the wrappers
     * below; until this has run every field is null.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // Builds the `BA` only on the first call, so calling `_initialize` again keeps the same
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xpagelistaerrores");
            // Only the first instance fills the static table; later instances pass the already
            // loaded `htSubs` to the `BA` constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is called through reflection; otherwise it is raised as
        // the `class_globals` event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xpagelistaerrores.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pageroot = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public csdatosusuarios _userdata = null;
public adshelper _adshelper = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adviewalt = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
/**
 * List view that holds the result cards; it is cleared and refilled each time the page appears.
 */
public b4a.example3.customlistview _clv2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label10 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label7 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblinformeavance = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblinformenoaciertos = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblinformenoerrores = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblinformenointentos = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbllistafinalnotadeexamen = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblnotafinal = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblpreguntascontestadas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblputpreguntascontestadas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregresarmenu = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltiempotranscurrido = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnllistafinbarraacciontitulo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnllistafinbarrainformacion = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _titlelistfincarview = null;
public csapisresfull2 _apiclient = null;
/**
 * Holds the single summary card when there are no wrong answers; `_initialize` creates it and the
 * empty-result branch clears it.
 */
public anywheresoftware.b4a.objects.collections.List _resultitems = null;
/**
 * Scratch map for the summary card; it is re-initialized before each use, so entries from an
 * earlier appearance are not kept.
 */
public anywheresoftware.b4a.objects.collections.Map _resultitem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
/**
 * These card views are rebound each time `CardListaErrores` is loaded, so they always point at the
 * card most recently built.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarpreguntatitle = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarres3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcarviewtitulonumpregunta = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltemacardview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcardview = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public ccconfiguracion _ccconfiguracion = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

public String  _b4xpage_appear() throws Exception{
// Resets the main page's `_loadstate` to 0 every time this page appears, before any card is built.
b4xpages._mainpage(ba)._loadstate = 0;
// Clearing first keeps the cards from piling up when the page appears again.
_clv2._clear();
if (b4xpages._mainpage(ba)._resultlist.getSize()==0) { 
 // No wrong answers: show a single summary card instead of the error list
_resultitems.Clear();
// 40 matches the maximum shown in the "/40" label below, so only a full score with no errors gets
// the congratulations card; for example, a score of 35 with no errors takes the else branch.
if (b4xpages._mainpage(ba)._examscore==40) { 
_resultitem.Initialize();
_resultitem.Put((Object)("NumeroPreguntaLista20"),(Object)("SU NOTA ES 40"));
_resultitem.Put((Object)("tema"),(Object)(" "));
_resultitem.Put((Object)("title"),(Object)("SU CALIFICACION ES PERFECTA"));
_resultitem.Put((Object)("imagen"),(Object)("felicidades.png"));
_resultitem.Put((Object)("ResUsuario"),(Object)(" "));
_resultitem.Put((Object)("ResCorrecta"),(Object)(" "));
_resultitems.Add(_resultitem.getObject());
_lbltiempotranscurrido.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._elapsedtime));
{
final int step321 = 1;
// After the clear above only one item was added, so the limit is 0 and the loop builds exactly one
// card.
final int limit321 = (int) (_resultitems.getSize()-1);
for (int i = (int) (0) ; (step321 > 0 && i <= limit321) || (step321 < 0 && i >= limit321); i = ((int)(0 + i + step321)) ) {
// Each map is wrapped and passed to `_createresultcard` at the list view's current width; the
// index `i` is stored as the item's value.
_clv2._add((anywheresoftware.b4a.objects.B4XViewWrapper)(Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_createresultcard((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_resultitems.Get(i)))),_clv2._asview().getWidth()).getObject()))),i);
 }
};
 }else {
// Re-initializing clears any keys left from an earlier card before the new ones are put.
_resultitem.Initialize();
// _resultlist is empty in this branch, so both numbers are the same. For example, 35 correct gives
// "SU NOTA ES DE  35/35".
_resultitem.Put((Object)("NumeroPreguntaLista20"),(Object)("SU NOTA ES DE  "+BA.NumberToString(b4xpages._mainpage(ba)._examscore)+"/"+BA.NumberToString(b4xpages._mainpage(ba)._examscore+b4xpages._mainpage(ba)._resultlist.getSize())));
_resultitem.Put((Object)("tema"),(Object)(""));
_resultitem.Put((Object)("title"),(Object)("NO HAS RESPONDIDO TODAS LAS PREGUNTAS"));
_resultitem.Put((Object)("imagen"),(Object)("ERROR.png"));
_resultitem.Put((Object)("ResUsuario"),(Object)(" "));
_resultitem.Put((Object)("ResCorrecta"),(Object)(" "));
_resultitems.Add(_resultitem.getObject());
_lbltiempotranscurrido.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._elapsedtime));
{
final int step333 = 1;
final int limit333 = (int) (_resultitems.getSize()-1);
for (int i = (int) (0) ; (step333 > 0 && i <= limit333) || (step333 < 0 && i >= limit333); i = ((int)(0 + i + step333)) ) {
_clv2._add((anywheresoftware.b4a.objects.B4XViewWrapper)(Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_createresultcard((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_resultitems.Get(i)))),_clv2._asview().getWidth()).getObject()))),i);
 }
};
 };
}else {
 // One card per wrong answer
_lbltiempotranscurrido.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._elapsedtime));
{
final int step341 = 1;
// This branch runs only when _resultlist is not empty, so the loop runs at least once. Each entry
// must be a java.util.Map with the keys that _createresultcard reads.
final int limit341 = (int) (b4xpages._mainpage(ba)._resultlist.getSize()-1);
for (int i = (int) (0) ; (step341 > 0 && i <= limit341) || (step341 < 0 && i >= limit341); i = ((int)(0 + i + step341)) ) {
// Entries are read straight from the main page's list, so this page's `_resultitems` stays unused
// in this branch.
_clv2._add((anywheresoftware.b4a.objects.B4XViewWrapper)(Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_createresultcard((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(b4xpages._mainpage(ba)._resultlist.Get(i)))),_clv2._asview().getWidth()).getObject()))),i);
 }
};
 };
// Worked example: score 32 with 8 wrong answers shows 32 correct, 8 errors, "32/40" and 40
// answered questions.
_lblinformenoaciertos.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._examscore));
_lblinformenoerrores.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._resultlist.getSize()));
// Progress and attempt totals come from `_userdata`, not from this exam's results.
_lblinformeavance.setText(BA.ObjectToCharSequence(BA.NumberToString(_userdata._getavancepercentage())+" %"));
_lblinformenointentos.setText(BA.ObjectToCharSequence(_userdata._getnumintentostotal()));
_lbllistafinalnotadeexamen.setText(BA.ObjectToCharSequence(BA.NumberToString(b4xpages._mainpage(ba)._examscore)+"/40"));
_lblputpreguntascontestadas.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._examscore+b4xpages._mainpage(ba)._resultlist.getSize()));
// When the stored `UserName` setting is the string "0", the title shows only the licence type;
// otherwise it also shows the user name.
if ("0".equals(BA.ObjectToString(starter._settings._get("UserName")))) { 
_titlelistfincarview.setText(BA.ObjectToCharSequence("RESULTADOS LICENCIA: "+b4xpages._mainpage(ba)._tmenulicencias.TipoLicNombre));
 }else {
_titlelistfincarview.setText(BA.ObjectToCharSequence("RESULTADOS POSTULANTE: "+BA.ObjectToString(starter._settings._get("UserName"))+"  LICENCIA: "+b4xpages._mainpage(ba)._tmenulicencias.TipoLicNombre));
 };
return "";
}
/**
 * The root must be stored before `_loadbannerad` runs, because that method adds the ad view to
 * `_pageroot`.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pageroot = _root1;
// Loading the layout binds the page views named in the fields, such as `_clv2` and the report
// labels.
_pageroot.LoadLayout("ListaErroresPage",ba);
// Added after the layout, so the banner is the last child of the root and is drawn above the
// layout's views.
_loadbannerad();
return "";
}
public String  _bannerad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("611337729","BannerAd_AdClosed",0);
return "";
}
public String  _bannerad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("611403265","BannerAd_AdOpened",0);
return "";
}
/**
 * The error code is parsed by `ccconfiguracion._parseerrorcode`. Results 0 and 2 ask the main page
 * to check the connection, 1 and 3 set state 1, and any other result does nothing beyond the log.
 */
public String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("611272193","BannerAd_FailedToReceiveAd ErrorCode="+_errorcode,0);
if (ccconfiguracion._parseerrorcode(ba,_errorcode)==0) { 
b4xpages._mainpage(ba)._verificarconexion();
 };
if (ccconfiguracion._parseerrorcode(ba,_errorcode)==1) { 
ccconfiguracion._setstate(ba,(byte) 1);
 };
if (ccconfiguracion._parseerrorcode(ba,_errorcode)==2) { 
b4xpages._mainpage(ba)._verificarconexion();
 };
if (ccconfiguracion._parseerrorcode(ba,_errorcode)==3) { 
ccconfiguracion._setstate(ba,(byte) 1);
 };
return "";
}
/**
 * A received ad sets the same state 1 as error results 1 and 3.
 */
public String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("611206657","BannerAd_ReceiveAd",0);
ccconfiguracion._setstate(ba,(byte) 1);
return "";
}
/**
 * Creates empty wrappers for every page field; the view wrappers are filled only when a layout
 * that names them is loaded.
 */
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_userdata = new csdatosusuarios();
_adshelper = new adshelper();
_bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_adviewalt = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_pageroot = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clv2 = new b4a.example3.customlistview();
_label1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label10 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label7 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinformeavance = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinformenoaciertos = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinformenoerrores = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblinformenointentos = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbllistafinalnotadeexamen = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblnotafinal = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblpreguntascontestadas = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblputpreguntascontestadas = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblregresarmenu = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltiempotranscurrido = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnllistafinbarraacciontitulo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnllistafinbarrainformacion = new anywheresoftware.b4a.objects.B4XViewWrapper();
_titlelistfincarview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_apiclient = new csapisresfull2();
_resultitems = new anywheresoftware.b4a.objects.collections.List();
_resultitem = new anywheresoftware.b4a.objects.collections.Map();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblcarpreguntatitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblcarres1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblcarres2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblcarres3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblcarviewtitulonumpregunta = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltemacardview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlcardview = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Builds one result card from a map with the keys `NumeroPreguntaLista20`, `tema`, `title`,
 * `imagen`, `ResUsuario` and `ResCorrecta`, and returns the panel for the list view.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createresultcard(anywheresoftware.b4a.objects.collections.Map _question,int _width) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
// The card width comes from the caller and the height is fixed at 550 dip, scaled to the device.
_panel.SetLayout((int) (0),(int) (0),_width,anywheresoftware.b4a.keywords.Common.DipToCurrent(550));
 // Loading the card layout binds the card's views to this page's fields
_panel.LoadLayout("CardListaErrores",ba);
_lblcarviewtitulonumpregunta.setText(BA.ObjectToCharSequence(_question.Get((Object)("NumeroPreguntaLista20"))));
_lbltemacardview.setText(BA.ObjectToCharSequence(_question.Get((Object)("tema"))));
_lblcarpreguntatitle.setText(BA.ObjectToCharSequence(_question.Get((Object)("title"))));
anywheresoftware.b4a.keywords.Common.LogImpl("611010062","Imagen: "+BA.ObjectToString(_question.Get((Object)("imagen"))),0);
// An empty `imagen` value shows the `noimagen.png` placeholder; any other value is loaded as a
// file name from the assets folder, so that name must exist there.
if ((_question.Get((Object)("imagen"))).equals((Object)(""))) { 
_imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimagen.png").getObject()));
 }else {
_imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_question.Get((Object)("imagen")))).getObject()));
 };
_lblcarres1.setText(BA.ObjectToCharSequence(_question.Get((Object)("ResUsuario"))));
// The user's answer is drawn in red (ARGB 255, 225, 26, 26) and the correct answer in green (255,
// 0, 163, 0).
_lblcarres1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (225),(int) (26),(int) (26)));
_lblcarres2.setText(BA.ObjectToCharSequence("Respuesta Correcta"));
_lblcarres3.setText(BA.ObjectToCharSequence(_question.Get((Object)("ResCorrecta"))));
_lblcarres3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (163),(int) (0)));
_lbltemacardview.setText(BA.ObjectToCharSequence(_question.Get((Object)("tema"))));
if (true) return _panel;
return null;
}
/**
 * Must be called before the page is used. After `innerInitialize` it initializes the helper
 * classes with the page's `ba` and prepares the summary list.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_adshelper._initialize(ba);
_userdata._initialize(ba);
_apiclient._initialize(ba);
_resultitems.Initialize();
return this;
}
public String  _lblregresarmenu_click() throws Exception{
// Closes the page object held in the main page's `_errores` field.
b4xpages._closepage(ba,b4xpages._mainpage(ba)._errores);
return "";
}
/**
 * Creates the banner, places it using the sizes map from `adshelper` (keys `native`, `width`,
 * `height`) and starts loading an ad.
 */
public String  _loadbannerad() throws Exception{
anywheresoftware.b4a.objects.collections.Map _nativesettings = null;
_nativesettings = new anywheresoftware.b4a.objects.collections.Map();
_nativesettings = _adshelper._getadssize();
 // Real ad unit when the user data flag is set, otherwise the test ad unit
if (_userdata._initialized==anywheresoftware.b4a.keywords.Common.True) { 
_bannerad.Initialize2(ba,"BannerAd","ca-app-pub-0000000000000000/0000000000",_nativesettings.Get((Object)("native")));
 }else {
_bannerad.Initialize2(ba,"BannerAd","ca-app-pub-3940256099942544/6300978111",_nativesettings.Get((Object)("native")));
 };
 // Banner is anchored to the bottom of the page
_pageroot.AddView((android.view.View)(_bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(double)(anywheresoftware.b4a.BA.ObjectToNumber(_nativesettings.Get((Object)("height"))))),(int) (anywheresoftware.b4a.BA.ObjectToNumber(_nativesettings.Get((Object)("width")))),(int) (anywheresoftware.b4a.BA.ObjectToNumber(_nativesettings.Get((Object)("height")))));
// Loading starts only after the view is added; the result arrives through the `BannerAd_` event
// subs above.
_bannerad.LoadAd();
return "";
}
/**
 * Direct dispatch handles only `B4XPAGE_CREATED`; every other name returns `SubNotFound`.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called sub can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
