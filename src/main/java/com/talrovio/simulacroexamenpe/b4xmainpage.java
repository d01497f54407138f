/*
 * The main page of a B4XPages app. When the page is created it loads the main layout, starts the
 * ad consent and ad loading flow, and registers the other pages under string ids. It then records
 * a device identifier, writes default encrypted settings on first run, and fills a card menu from
 * an asset file. After that it asks a server API about device registration and versions to decide
 * between a forced update and an update notice, subscribes to a messaging topic, checks
 * notification permission and reads the advertising id. Long flows are resumable subs: each is a
 * class whose resume method moves a state field forward and returns at each Sleep or Wait For,
 * then is re-entered with that event's arguments in result.
 */
package com.talrovio.simulacroexamenpe;

import android.view.View;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Implements BA.SubDelegator, but callSub finds no sub for any name. Fields are public and shared
 * by the page and its resumable subs, which reach them through parent.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The method table is static, so every instance shares it; it stays null until the first
     * instance runs innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates ba only once per instance and fills htSubs by reflection only for the first
     * instance. It then runs class_globals, called directly in shell mode and raised as an event
     * otherwise, which gives every field a fresh object; any field use must come after it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _pageroot = null;
public B4XViewWrapper.XUI _xui = null;
public FirebaseAnalyticsWrapper _firebaseanalytics = null;
/**
 * Server API helper used for device registration, version checks, saving app data and reading
 * VersionCode, UpdateEmer, Estado and Url.
 */
public csapisresfull2 _apiclient = null;
/**
 * Its _initialized flag chooses which ad unit ids _loadads uses.
 */
public csdatosusuarios _userdata = null;
public csappsetting _appsettings = null;
public adshelper _ads = null;
public AdViewWrapper _objad = null;
/**
 * Created empty; _loadads initializes and loads it, and the menu shows it only when getReady is
 * true.
 */
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public AdViewWrapper _advbannermenu = null;
public int _examscore = 0;
public SQLCipher _sqlite = null;
public _typemenulicencias _tmenulicencias = null;
public B4XViewWrapper _lblmnlogo = null;
public B4XViewWrapper _pnlmpinicio = null;
public B4XViewWrapper _pnlmplogo = null;
public customlistview _clvmpmenu = null;
public b4xpagemenusimulador _simuladormenu = null;
public b4xpagemenupreguntas _preguntasmenu = null;
public b4xpagepreguntas _preguntas = null;
public b4xpagesimulador _simulador = null;
public b4xpagelistaerrores _errores = null;
public b4xpagedatos _datos = null;
public b4xpagenosotros _nosotros = null;
public b4xpagenewversion _versionempage = null;
/**
 * Replaced in _initialize by the lines of Menu_App.txt; each line becomes one card and is also the
 * value compared in _clvmpmenu_itemclick.
 */
public List _menuitems = null;
public B4XViewWrapper _lblcmpitemsmenu = null;
public List _resultlist = null;
public String _elapsedtime = "";
/**
 * Written encrypted under "UserData" only when that entry reads "0".
 */
public _test _defaultuserdata = null;
public String _krec = "";
public String _krec2empty = "";
/**
 * Holds the values written through _apiclient._saveappdata when the "appdata" entry reads "0".
 */
public _datapp _dapp = null;
public Phone _p = null;
/**
 * Set in B4XPage_Created from Build.SERIAL or android_id, then stored under "Sn".
 */
public String _deviceid = "";
public byte _loadstate = 0;
/**
 * Bound to the colored panel of the card being built, so it always refers to the card most
 * recently loaded in _createmenuitemview.
 */
public PanelWrapper _pnlmainpcolores = null;
/**
 * One drawable object that _createmenuitemview re-initializes for each card.
 */
public ColorDrawable _cardbackground = null;
public b4xloadingindicator _loadingindicator = null;
/**
 * Job for the menu connectivity check; it is initialized per check and released at the end.
 */
public httpjob _servidor = null;
/**
 * Job for the background connectivity check, kept apart from _servidor so the two checks never
 * share a job.
 */
public httpjob _verificar = null;
public dateutils _dateutils = null;
public main _main = null;
public ccconfiguracion _configuracion = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Record for one exam result: response list, licence type, score, time and date text. Initialize
 * sets empty defaults and sets IsInitialized to true.
 */
public static class _datosexamen{
public boolean IsInitialized;
public List tListRes;
public String tTipoLicencia;
public int tNota;
public String tTiempo;
public String tFecha;
public void Initialize() {
IsInitialized = true;
tListRes = new List();
tTipoLicencia = "";
tNota = 0;
tTiempo = "";
tFecha = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * App and version metadata record. On first run every String is set to "0" and every number to 0
 * before it is saved.
 */
public static class _datapp{
public boolean IsInitialized;
public String Name;
public int VersionCode;
public String VersionName;
public String FechaLimite;
public byte UpdateEmer;
public String Url;
public byte Estado;
public int ControlVer;
public void Initialize() {
IsInitialized = true;
Name = "";
VersionCode = 0;
VersionName = "";
FechaLimite = "";
UpdateEmer = 0;
Url = "";
Estado = 0;
ControlVer = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record for one question row: number, topic, title, image name, correct answer and four answer
 * texts.
 */
public static class _rowsearchresultdata{
public boolean IsInitialized;
public int NumPreg;
public String Tema;
public String Titulo;
public String img;
public String ResCorrect;
public String Res1;
public String Res2;
public String Res3;
public String Res4;
public void Initialize() {
IsInitialized = true;
NumPreg = 0;
Tema = "";
Titulo = "";
img = "";
ResCorrect = "";
Res1 = "";
Res2 = "";
Res3 = "";
Res4 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Per-user totals saved encrypted under "UserData"; B4XPage_Created creates it with all counters
 * at 0.
 */
public static class _test{
public boolean IsInitialized;
public int NumAciertosExamenTotal;
public int NumIntentosTotal;
public int NumDeVidas;
public int AvancePorcentage;
public void Initialize() {
IsInitialized = true;
NumAciertosExamenTotal = 0;
NumIntentosTotal = 0;
NumDeVidas = 0;
AvancePorcentage = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Licence menu entry: its key, category key and display name.
 */
public static class _typemenulicencias{
public boolean IsInitialized;
public int pkLic;
public int fkCat;
public String TipoLicNombre;
public void Initialize() {
IsInitialized = true;
pkLic = 0;
fkCat = 0;
TipoLicNombre = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Gives every object field a new, uninitialized instance and resets scalars. Some are initialized
 * later: _ads, _resultlist and the API helpers in _initialize, and both ad views in _loadads.
 */
public String  _class_globals() throws Exception{
_pageroot = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_firebaseanalytics = new FirebaseAnalyticsWrapper();
_apiclient = new csapisresfull2();
_userdata = new csdatosusuarios();
_appsettings = new csappsetting();
_ads = new adshelper();
_objad = new AdViewWrapper();
_interstitialad = new AdViewWrapper.InterstitialAdWrapper();
_advbannermenu = new AdViewWrapper();
_examscore = 0;
_sqlite = new SQLCipher();
_tmenulicencias = new _typemenulicencias();
_lblmnlogo = new B4XViewWrapper();
_pnlmpinicio = new B4XViewWrapper();
_pnlmplogo = new B4XViewWrapper();
_clvmpmenu = new customlistview();
_simuladormenu = new b4xpagemenusimulador();
_preguntasmenu = new b4xpagemenupreguntas();
_preguntas = new b4xpagepreguntas();
_simulador = new b4xpagesimulador();
_errores = new b4xpagelistaerrores();
_datos = new b4xpagedatos();
_nosotros = new b4xpagenosotros();
_versionempage = new b4xpagenewversion();
_menuitems = new List();
_lblcmpitemsmenu = new B4XViewWrapper();
_resultlist = new List();
_elapsedtime = "";
// Constructed without Initialize, so IsInitialized stays false until the first-run branch of
// B4XPage_Created sets it.
_defaultuserdata = new _test();
// keys used to encrypt the stored "appdata" and "UserData" settings
_krec = "YOUR_APPDATA_KEY";
_krec2empty = "YOUR_USERDATA_KEY";
_dapp = new _datapp();
_p = new Phone();
_deviceid = "";
_loadstate = 0;
_pnlmainpcolores = new PanelWrapper();
_cardbackground = new ColorDrawable();
_loadingindicator = new b4xloadingindicator();
_servidor = new httpjob();
_verificar = new httpjob();
return "";
}
public String  _bannerad_adclosed() throws Exception{
Common.LogImpl("61245185","BannerAd_AdClosed",0);
return "";
}
public String  _bannerad_adopened() throws Exception{
Common.LogImpl("61310721","BannerAd_AdOpened",0);
return "";
}
/**
 * Maps the error text through ccconfiguracion._parseerrorcode. Codes 0 and 2 start a background
 * connectivity check, codes 1 and 3 set the state to 1 directly, and any other code does nothing.
 * For example, a parse result of 2 runs _verificarconexion. Each test parses the text again.
 */
public String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("61179649","BannerAd_FailedToReceiveAd ErrorCode="+_errorcode,0);
if (ccconfiguracion._parseerrorcode(ba,_errorcode) == 0) {
_verificarconexion();}
if (ccconfiguracion._parseerrorcode(ba,_errorcode) == 1) {
ccconfiguracion._setstate(ba,(byte) 1);}
if (ccconfiguracion._parseerrorcode(ba,_errorcode) == 2) {
_verificarconexion();}
if (ccconfiguracion._parseerrorcode(ba,_errorcode) == 3) {
ccconfiguracion._setstate(ba,(byte) 1);}
return "";
}
/**
 * A received banner sets the shared connection state to 1, the same value a successful check
 * writes.
 */
public String  _bannerad_receivead() throws Exception{
ccconfiguracion._setstate(ba,(byte) 1);
return "";
}
/**
 * Starts the sub at once; it runs synchronously up to its first wait. Callers Wait For "complete"
 * on the returned wrapper to get a boolean.
 */
public Common.ResumableSubWrapper  _checknotificationpermission() throws Exception{
ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Returns true without asking when the device SDK is below 33, when the app's target SDK is below
 * 33, or when notifications are already enabled. Otherwise it requests POST_NOTIFICATIONS and
 * returns whether it was granted.
 */
public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
public ResumableSub_CheckAndRequestNotificationPermission(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
JavaObject _ctxt = null;
int _targetsdkversion = 0;
JavaObject _notificationsmanager = null;
boolean _notificationsenabled = false;
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices return true at
// once.
if (Phone.getSdkVersion()<33) {
this.state = 3;
}
break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this,true);
return;

case 6:
this.state = 7;
_ctxt = new JavaObject();
_ctxt.InitializeContext(ba);
// Reads targetSdkVersion from the app's ApplicationInfo through JavaObject and converts it to int.
_targetsdkversion = (int)(BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo",(Object[])(Common.Null)).GetField("targetSdkVersion")));
break;

case 7:
this.state = 12;
if (_targetsdkversion<33) {
this.state = 9;
}
break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this,true);
return;

case 12:
this.state = 13;
_notificationsmanager = new JavaObject();
// Fetches NotificationManager through getSystemService("notification") so areNotificationsEnabled
// can be called on it.
_notificationsmanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ctxt.RunMethod("getSystemService",new Object[]{"notification"}));
_notificationsenabled = BA.ObjectToBoolean(_notificationsmanager.RunMethod("areNotificationsEnabled",(Object[])(Common.Null)));
break;

case 13:
this.state = 18;
if (_notificationsenabled) {
this.state = 15;
}
break;

case 15:
this.state = 18;
Common.ReturnFromResumableSub(this,true);
return;

case 18:
this.state = -1;
_rp = new RuntimePermissions();
_rp.CheckAndRequest(ba,"android.permission.POST_NOTIFICATIONS");
// The answer arrives as the b4xpage_permissionresult event, carrying the permission name in
// result[0] and the granted flag in result[1].
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 19;
return;

case 19:
this.state = -1;
_permission = (String) result[0];
_result = (Boolean) result[1];
Common.LogImpl("6983053",_permission+": "+BA.ObjectToString(_result),0);
Common.ReturnFromResumableSub(this,_result);
return;
            }
        }
    }
}
/**
 * The value is the menu line text stored with the card. Each branch matches the exact text, so
 * renaming a line in Menu_App.txt needs the matching string here changed too; text that matches no
 * branch does nothing.
 */
public void  _clvmpmenu_itemclick(int _index,Object _value) throws Exception{
ResumableSub_clvMpMenu_ItemClick rsub = new ResumableSub_clvMpMenu_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_clvMpMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_clvMpMenu_ItemClick(b4xmainpage parent,int _index,Object _value) {
this.parent = parent;
this.__index = _index;
this.__value = _value;
}
b4xmainpage parent;
int __index;
Object __value;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Waits 100 ms before acting on the tap; any branch runs only after this pause.
Common.Sleep(ba,this,100);
this.state = 31;
return;

case 31:
this.state = 1;
break;

case 1:
this.state = 4;
if ("Simulador".equals(BA.ObjectToString(__value))) {
this.state = 3;
}
break;

case 3:
this.state = 4;
b4xpages._showpage(ba,"Page MSimulador");
break;

case 4:
this.state = 7;
if ("Preguntas".equals(BA.ObjectToString(__value))) {
this.state = 6;
}
break;

case 6:
this.state = 7;
b4xpages._showpage(ba,"Page MPreguntas");
break;

case 7:
this.state = 16;
if ("Historial".equals(BA.ObjectToString(__value))) {
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
// The stored string "0" for "DatosExamen" is treated as no saved exam data: a toast is shown
// instead of the Datos page.
if ("0".equals(BA.ObjectToString(starter._settings._get("DatosExamen")))) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("Aún no tiene datos"),true);
break;

case 14:
this.state = 15;
b4xpages._showpage(ba,"Page Datos");
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 23;
if ("Quitar Anuncios".equals(BA.ObjectToString(__value))) {
this.state = 18;
}
break;

case 18:
this.state = 19;
// Shows an async dialog and resumes on msgbox_result with that dialog as sender. Only the positive
// button opens the store page in the browser; cancel and dismiss do nothing.
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("Aplicación premium sin anuncios, no necesitas una conexión a internet. Prepárate para tu examen donde quieras."),BA.ObjectToCharSequence("Aviso"),"Obtener","Cancel","",B4AApplication.getIcon());
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 32;
return;

case 32:
this.state = 19;
_result = (Integer) result[0];
break;

case 19:
this.state = 22;
if (_result==DialogResponse.POSITIVE) {
this.state = 21;
}
break;

case 21:
this.state = 22;
Common.StartActivity(ba,Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.simulacropremium"));
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 30;
if ("Políticas de privacidad/Calificar".equals(BA.ObjectToString(__value))) {
this.state = 25;
}
break;

case 25:
this.state = 26;
b4xpages._showpage(ba,"Page Nosotros");
Common.LogImpl("6852042","ANUNCIO AL AIRE",Colors.Green);
break;

case 26:
this.state = 29;
// Shows the interstitial only if it has already loaded, so the tap never waits for an ad.
if (parent._interstitialad.getReady()) {
this.state = 28;
}
break;

case 28:
this.state = 29;
parent._interstitialad.Show(ba);
break;

case 29:
this.state = 30;
break;

case 30:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Builds one 120 dip high card of the given width. LoadLayout binds _lblcmpitemsmenu and
 * _pnlmainpcolores to the views of this card, so they are set right after loading and before the
 * next card replaces them.
 */
public ConcreteViewWrapper  _createmenuitemview(String _itemname,int _width) throws Exception{
PanelWrapper _pnl = null;
_pnl = new PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.SetLayout(0,0,_width,Common.DipToCurrent(120));
_pnl.LoadLayout("cardMenuItems",ba);
_lblcmpitemsmenu.setText(BA.ObjectToCharSequence(_itemname));
// random color and corner radius for the item background
_cardbackground.Initialize(Common.Rnd(Colors.Black,Colors.White),Common.Rnd(200,360));
_pnlmainpcolores.setBackground(_cardbackground.getObject());
// Returns the panel as a plain view so CustomListView._add can take it.
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_pnl.getObject()));
}
/**
 * Callers Wait For "complete" on the returned wrapper and receive the id string.
 */
public Common.ResumableSubWrapper  _fetchadvertisingid() throws Exception{
ResumableSub_GetAdvertisingId rsub = new ResumableSub_GetAdvertisingId(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetAdvertisingId extends BA.ResumableSub {
public ResumableSub_GetAdvertisingId(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
JavaObject _jo = null;
boolean _success = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_jo = new JavaObject();
// Wraps this page in a JavaObject so GetAdvertisingId can be called by name. That method raises
// advertisingid_ready, which this sub waits for.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent);
_jo.RunMethod("GetAdvertisingId",(Object[])(Common.Null));
Common.WaitFor("advertisingid_ready", ba, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
// The success flag is read, but only the id is returned. On failure GetAdvertisingId raises its
// error result of false with an empty id.
_success = (Boolean) result[0];
_id = (String) result[1];
Common.ReturnFromResumableSub(this,_id);
return;
            }
        }
    }
}
public String  _iad_adclosed() throws Exception{
Common.LogImpl("61507329","Closed",0);
return "";
}
public String  _iad_adopened() throws Exception{
Common.LogImpl("61572865","Opened",0);
return "";
}
/**
 * Interstitial failures are only logged; no retry or state change follows.
 */
public String  _iad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("61441793","Failed: "+_errorcode,0);
return "";
}
public String  _iad_receivead() throws Exception{
return "";
}
/**
 * Setup called with the caller's BA. The page UI is not built here; that happens in
 * B4XPage_Created.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// innerInitialize must run first, because it creates _ads, _resultlist and the other fields used
// below.
_ads._initialize(ba);
_resultlist.Initialize();
_appsettings._initialize(ba);
_userdata._initialize(ba);
_apiclient._initialize(ba);
// Reads Menu_App.txt from assets one line per item, replacing the list made in _class_globals;
// B4XPage_Created builds one card per line.
_menuitems = File.ReadList(File.getDirAssets(),"Menu_App.txt");
return "";
}
/**
 * Runs only at the end of the consent flow. The size map from _ads supplies the "native" size
 * object and the "width" and "height" used to place the banner.
 */
public String  _loadads() throws Exception{
Map _adconfig = null;
_adconfig = new Map();
_adconfig = _ads._getadssize();
// _userdata._initialized picks which pair of ad unit ids is used, for both the banner and the
// interstitial.
if (_userdata._initialized) {
_objad.Initialize2(ba,"BannerAd","YOUR_BANNER_AD_UNIT_ID",_adconfig.Get("native"));
 }else {
_objad.Initialize2(ba,"BannerAd","ca-app-pub-3940256099942544/6300978111",_adconfig.Get("native"));
 }
// Places the banner at the top-left corner of the page root, using the width and height from the
// map.
_pageroot.AddView(_objad.getObject(),0,0,(int)(BA.ObjectToNumber(_adconfig.Get("width"))),(int)(BA.ObjectToNumber(_adconfig.Get("height"))));
_objad.LoadAd();
if (_userdata._initialized) {
_interstitialad.Initialize(ba,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
 }else {
_interstitialad.Initialize(ba,"iad","ca-app-pub-3940256099942544/1033173712");
 }
// Loads the interstitial right away so it may be ready when the privacy item is tapped.
_interstitialad.LoadAd(ba);
return "";
}
public void  _verificarconexion() throws Exception{
ResumableSub_VerificarConexion rsub = new ResumableSub_VerificarConexion(this);
rsub.resume(ba, null);
}
/**
 * Background check. If _isconnected is false, the state is set to 0 and a toast is shown.
 * Otherwise a GET with a 5 second timeout runs on _verificar: success writes state 1 and failure
 * writes 0, and the job is released after either result.
 */
public static class ResumableSub_VerificarConexion extends BA.ResumableSub {
public ResumableSub_VerificarConexion(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
httpjob _k = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 12;
if (parent._isconnected()) {
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
Common.LogImpl("61703939","Metodo Verificar Conexión LLAMADO ==>",0);
// Uses an empty event name with this page as target. The Wait For below names _verificar as
// sender, so only this job's jobdone resumes the sub.
parent._verificar._initialize(ba,"",parent);
parent._verificar._download("https://www.google.com");
// 5000 ms, so a stalled request counts as failed after about 5 seconds.
parent._verificar._getrequest().setTimeout(5000);
Common.WaitFor("jobdone", ba, this, parent._verificar);
this.state = 13;
return;

case 13:
this.state = 4;
_k = (httpjob) result[0];
break;

case 4:
this.state = 9;
if (parent._verificar._success) {
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.LogImpl("61703947","Verificar_Internet: SI ",0);
ccconfiguracion._setstate(ba,(byte) 1);
break;

case 8:
this.state = 9;
ccconfiguracion._setstate(ba,(byte) 0);
Common.LogImpl("61703951","Verificar_Internet: NO ",0);
break;

case 9:
this.state = 12;
// Released on both the success and failure paths; the not-connected path never created a request.
parent._verificar._release();
break;

case 11:
this.state = 12;
ccconfiguracion._setstate(ba,(byte) 0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Conéctese a una red Wifi"),false);
break;

case 12:
this.state = -1;
break;
            }
        }
    }
}
public void  _verificarconexionmenu() throws Exception{
ResumableSub_VerificarConexionMenu rsub = new ResumableSub_VerificarConexionMenu(this);
rsub.resume(ba, null);
}
/**
 * Same decision path as the background check, but it uses _servidor, shows a progress dialog while
 * waiting and shows a toast for every outcome.
 */
public static class ResumableSub_VerificarConexionMenu extends BA.ResumableSub {
public ResumableSub_VerificarConexionMenu(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
httpjob _k = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 12;
if (parent._isconnected()) {
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
Common.LogImpl("61638403","Metodo Verificar Conexión LLAMADO MENU ",0);
parent._servidor._initialize(ba,"",parent);
Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("Conectado..."));
parent._servidor._download("https://www.google.com/");
parent._servidor._getrequest().setTimeout(5000);
Common.WaitFor("jobdone", ba, this, parent._servidor);
this.state = 13;
return;

case 13:
this.state = 4;
_k = (httpjob) result[0];
break;

case 4:
this.state = 9;
if (parent._servidor._success) {
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.LogImpl("61638411","Verificar_Internet: SI ",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Conectado"),false);
ccconfiguracion._setstate(ba,(byte) 1);
break;

case 8:
this.state = 9;
ccconfiguracion._setstate(ba,(byte) 0);
Common.LogImpl("61638417","Verificar_Internet: NO ",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Verifique su conexión"),false);
break;

case 9:
this.state = 12;
// Hides the dialog on both request outcomes. The not-connected branch never showed one, so it only
// shows its toast.
Common.ProgressDialogHide();
parent._servidor._release();
break;

case 11:
this.state = 12;
ccconfiguracion._setstate(ba,(byte) 0);
Common.ToastMessageShow(BA.ObjectToCharSequence("No tiene conexión a internet"),false);
break;

case 12:
this.state = -1;
break;
            }
        }
    }
}
// true when mobile data is connected or Wi-Fi is switched on
public boolean  _isconnected() throws Exception{
return Phone.GetDataState().equals("CONNECTED") || Phone.GetSettings("wifi_on").equals(BA.NumberToString(1));
}
/**
 * Called by B4XPages with the page root when the page is created; it starts the startup sequence.
 */
public void  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
/**
 * Runs startup in order: layout and ads, page registration, device id, first-run settings, logo
 * then menu, device registration, version check and update handling, topic subscription,
 * notification permission, then the advertising id. Each server call is awaited through "complete"
 * before the next one starts.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(b4xmainpage parent,B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
b4xmainpage parent;
B4XViewWrapper _root1;
int limit59;
int step59;
Reflection _r = null;
int _api = 0;
int _i = 0;
byte _resultid = 0;
byte _resultgvc = 0;
byte _resultgda = 0;
Object _sf = null;
int _result = 0;
boolean _haspermission = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._firebaseanalytics.Initialize();
parent._pageroot = _root1;
parent._pageroot.LoadLayout("MainPage",ba);
// The consent flow returns at its first wait, so page registration continues while ads are still
// being set up.
parent._checkconsentandaddads();
parent._simuladormenu._initialize(ba);
// These string ids must match the _showpage calls, for example "Page MSimulador" in the menu click
// and "Page NewVersion" below.
b4xpages._addpage(ba,"Page MSimulador",parent._simuladormenu);
parent._preguntasmenu._initialize(ba);
b4xpages._addpage(ba,"Page MPreguntas",parent._preguntasmenu);
parent._preguntas._initialize(ba);
b4xpages._addpage(ba,"Page Preguntas",parent._preguntas);
parent._simulador._initialize(ba);
b4xpages._addpage(ba,"Page Simulador",parent._simulador);
parent._errores._initialize(ba);
b4xpages._addpage(ba,"Page ListaErrores",parent._errores);
parent._datos._initialize(ba);
b4xpages._addpage(ba,"Page Datos",parent._datos);
parent._nosotros._initialize(ba);
b4xpages._addpage(ba,"Page Nosotros",parent._nosotros);
parent._versionempage._initialize(ba);
b4xpages._addpage(ba,"Page NewVersion",parent._versionempage);
_r = new Reflection();
_api = 0;
_api = (int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
break;

case 1:
this.state = 12;
// API levels below 9 use android_id. Newer ones read Build.SERIAL and fall back to android_id when
// it reads "unknown" in any case; for example, "UNKNOWN" lowercases to "unknown" and switches to
// android_id.
if (_api<9) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 12;
parent._deviceid = Phone.GetSettings("android_id");
break;

case 5:
this.state = 6;
parent._deviceid = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
break;

case 6:
this.state = 11;
if (parent._deviceid.toLowerCase().equals("unknown")) {
this.state = 8;
}
break;

case 8:
this.state = 11;
parent._deviceid = Phone.GetSettings("android_id");
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
starter._settings._put("Sn",parent._deviceid);
break;

case 13:
this.state = 16;
// A "0" read back from "UserData" is taken to mean nothing is stored yet, so a zeroed _test is
// written encrypted.
if ("0".equals(BA.ObjectToString(starter._settings._getencrypted("UserData","<store-password>")))) {
this.state = 15;
}
break;

case 15:
this.state = 16;
parent._defaultuserdata.Initialize();
parent._defaultuserdata.NumAciertosExamenTotal = 0;
parent._defaultuserdata.NumIntentosTotal = 0;
parent._defaultuserdata.NumDeVidas = 0;
parent._defaultuserdata.AvancePorcentage = 0;
starter._settings._putencrypted("UserData",parent._defaultuserdata,"<store-password>");
Common.LogImpl("6720946","File UserData Created",0);
break;

case 16:
this.state = 19;
// The same first-run rule for "appdata", but the zeroed record is saved through
// _apiclient._saveappdata rather than written here.
if ("0".equals(BA.ObjectToString(starter._settings._getencrypted("appdata","kvs-password-placeholder")))) {
this.state = 18;
}
break;

case 18:
this.state = 19;
parent._dapp.Initialize();
parent._dapp.Name = BA.NumberToString(0);
parent._dapp.VersionCode = 0;
parent._dapp.VersionName = BA.NumberToString(0);
parent._dapp.FechaLimite = BA.NumberToString(0);
parent._dapp.UpdateEmer = 0;
parent._dapp.Url = BA.NumberToString(0);
parent._dapp.Estado = 0;
parent._dapp.ControlVer = 0;
parent._apiclient._saveappdata(parent._dapp);
Common.LogImpl("6720963","File appdata Created",0);
break;

case 19:
this.state = 20;
// Shows the logo panel with the company name, pauses 1000 ms, then fades in the main panel over
// 1000 ms.
parent._pnlmpinicio.setVisible(false);
parent._pnlmplogo.setVisible(true);
parent._appsettings._initialize(ba);
parent._lblmnlogo.setText(BA.ObjectToCharSequence(parent._appsettings._companyname));
Common.Sleep(ba,this,1000);
this.state = 65;
return;

case 65:
this.state = 20;
parent._pnlmpinicio.SetVisibleAnimated(1000,true);
break;

case 20:
this.state = 23;
this.step59 = 1;
// Loops i from 0 to size-1 with step 1: state 66 tests, 22 adds a card and 67 increments. With an
// empty list the limit is -1, so no card is added.
this.limit59 = parent._menuitems.getSize()-1;
_i = 0;
this.state = 66;
break;

case 66:
this.state = 23;
if (this.step59 > 0 && _i <= this.limit59 || this.step59 < 0 && _i >= this.limit59) this.state = 22;
break;

case 67:
this.state = 66;
_i = _i + this.step59;
break;

case 22:
this.state = 67;
// Sizes each card to the list view's current width and stores the line text as the item value that
// _clvmpmenu_itemclick compares.
parent._clvmpmenu._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createmenuitemview(BA.ObjectToString(parent._menuitems.Get(_i)),parent._clvmpmenu._asview().getWidth()).getObject())),parent._menuitems.Get(_i));
break;

case 23:
this.state = 24;
parent._pnlmplogo.SetVisibleAnimated(500,false);
break;

case 24:
this.state = 29;
// A stored "idd" of "0" leads to registering the device with the server and waiting for its result
// byte. Any other value skips registration.
if ("0".equals(BA.ObjectToString(starter._settings._get("idd")))) {
this.state = 26;
}else {
this.state = 28;
}
break;

case 26:
this.state = 29;
Common.LogImpl("6720980","Consultando Dispositivo...",0);
Common.WaitFor("complete", ba, this, parent._apiclient._insertnewdevice());
this.state = 68;
return;

case 68:
this.state = 29;
_resultid = (Byte) result[0];
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 30;
// Always asks the server about the installed version code and the stored "idpk". A result of 1
// then fetches app data; other results add nothing here.
Common.WaitFor("complete", ba, this, parent._apiclient._getversionid(B4AApplication.getVersionCode(),(int)(BA.ObjectToNumber(starter._settings._get("idpk")))));
this.state = 69;
return;

case 69:
this.state = 30;
_resultgvc = (Byte) result[0];
break;

case 30:
this.state = 43;
if (_resultgvc==1) {
this.state = 32;
}else {
this.state = 38;
}
break;

case 32:
this.state = 33;
Common.WaitFor("complete", ba, this, parent._apiclient._getdatapp());
this.state = 70;
return;

case 70:
this.state = 33;
_resultgda = (Byte) result[0];
break;

case 33:
this.state = 36;
if (_resultgda==1) {
this.state = 35;
}
break;

case 35:
this.state = 36;
Common.LogImpl("6720997","Datos obtenidos. Disponible Nueva version",0);
break;

case 36:
this.state = 43;
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 42;
if (_resultgvc==0) {
this.state = 41;
}
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 56;
// Forced update when the server version code is higher and either updateemer is 1 or the app's
// Estado is 0. For example, server 12, installed 10, updateemer 1 opens the NewVersion page.
if (parent._apiclient.getVersionCode()>B4AApplication.getVersionCode()&&(parent._apiclient.getUpdateEmer()==1||parent._apiclient.getEstado()==0)) {
this.state = 45;
}else {
this.state = 47;
}
break;

case 45:
this.state = 56;
Common.LogImpl("6721014","actualizar si o si de emergencia",0);
b4xpages._showpage(ba,"Page NewVersion");
b4xpages._vvv1(ba,b4xpages._vvv0(ba));
break;

case 47:
this.state = 48;
break;

case 48:
this.state = 55;
// Reached only when the forced case was false. For example, server 12, installed 10, UpdateEmer 0
// and Estado 1 shows the notice, and ACTUALIZAR opens the server URL.
if (parent._apiclient.getVersionCode()>B4AApplication.getVersionCode()&&parent._apiclient.getUpdateEmer()==0) {
this.state = 50;
}
break;

case 50:
this.state = 51;
Common.LogImpl("6721020","Aviso de emergencia",0);
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("Por favor actualice de inmediato"),BA.ObjectToCharSequence("Nueva actualización disponible."),"ACTUALIZAR","","Luego",B4AApplication.getIcon());
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 71;
return;

case 71:
this.state = 51;
_result = (Integer) result[0];
break;

case 51:
this.state = 54;
if (_result==DialogResponse.POSITIVE) {
this.state = 53;
}
break;

case 53:
this.state = 54;
Common.StartActivity(ba,Phone.PhoneIntents.OpenBrowser(parent._apiclient.getUrl()));
Common.Sleep(ba,this,0);
this.state = 72;
return;

case 72:
this.state = 54;
break;

case 54:
this.state = 55;
break;

case 55:
this.state = 56;
// This 1000 ms pause is on the non-forced path, whether or not the notice was shown; the forced
// path goes straight on.
Common.Sleep(ba,this,1000);
this.state = 73;
return;

case 73:
this.state = 56;
break;

case 56:
this.state = 57;
// Queues the topic subscription on the messaging service with "general" and does not wait for it.
Common.CallSubDelayed2(ba,firebasemessaging.getObject(),"SubscribeToTopics",new Object[]{"general"});
Common.WaitFor("complete", ba, this, parent._checknotificationpermission());
this.state = 74;
return;

case 74:
this.state = 57;
_haspermission = (Boolean) result[0];
break;

case 57:
this.state = 60;
// A denied or failed permission only logs and shows a toast; startup continues.
if (!_haspermission) {
this.state = 59;
}
break;

case 59:
this.state = 60;
Common.LogImpl("6721044","no permission",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("no permission"),true);
break;

case 60:
this.state = 61;
// Waits for the advertising id string, which is empty when the lookup failed.
Common.WaitFor("complete", ba, this, parent._fetchadvertisingid());
this.state = 75;
return;

case 75:
this.state = 61;
_id = (String) result[0];
break;

case 61:
this.state = 64;
if (!_id.equals("")) {
this.state = 63;
}
break;

case 63:
this.state = 64;
break;

case 64:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Waits for MobileAds to be ready. It requests consent info only when the UMP status is UNKNOWN,
 * and shows the form only when the status is REQUIRED and a form is available. _loadads runs at
 * the end on every path.
 */
public void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new AdViewWrapper.MobileAdsWrapper();
Common.WaitFor("mobileads_ready", ba, this, _m.Initialize(ba));
this.state = 8;
return;

case 8:
this.state = 1;
break;

case 1:
this.state = 4;
if (parent._ads._getumpstatus().equals("UNKNOWN")) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, parent._ads._umprequestconsentinformation(false));
this.state = 9;
return;

case 9:
this.state = 4;
_success = (Boolean) result[0];
break;

case 4:
this.state = 7;
if (parent._ads._getumpstatus().equals("REQUIRED") && parent._ads._umpisconsentformavailable()) {
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, parent._ads._umpshowconsentform());
this.state = 10;
return;

case 10:
this.state = 7;
_success = (Boolean) result[0];
break;

case 7:
this.state = -1;
parent._loadads();
break;
            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// called by name through JavaObject; raises advertisingid_ready with (success, id)
public void GetAdvertisingId() {
// The callable runs off the main thread and reads the id from AdvertisingIdClient using the page's
// context. If it throws, advertisingid_ready is raised with false and an empty id instead.
BA.runAsync(ba, this, "advertisingid_ready", new Object[]{false, ""}, new Callable<Object[]>() {
@Override
public Object[] call() throws Exception {
String id = AdvertisingIdClient.getAdvertisingIdInfo(b4xmainpage.this.ba.context).getId();
return new Object[]{true, id};
}
});
}
/**
 * Empty handlers named after the events that the Wait For calls above resume on, with the same
 * argument lists. The work happens in the waiting resumable subs.
 */
public void  _advertisingid_ready(boolean _success,String _id) throws Exception{
}
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public void  _complete(byte _id) throws Exception{
}
public void  _jobdone(httpjob _j) throws Exception{
}
public void  _mobileads_ready() throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
}
