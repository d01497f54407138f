/*
 * Shows a page listing saved exam results, with summary figures, ad banners and an interstitial
 * ad, and lets the user reopen one result or wipe all stored results. Initialization builds every
 * field in _class_globals first and then initializes the helper objects. Each time the page
 * appears, it refills the list and labels from examStats and builds one card per record with
 * createDataCard. Item clicks and the delete button run as resumable state machines. They hand
 * data to the main page's shared fields or to starter._settings, then show or close pages through
 * b4xpages.
 */
package com.talrovio.simulacroexamenpe;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagedatos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; the first instance fills it, and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper pageView = null;
    public B4XViewWrapper.XUI xui = null;
    public csdatosusuarios userData = null;
    public adshelper adsHelper = null;
    public AdViewWrapper adView = null;
    public AdViewWrapper bannerAdView = null;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    public circularprogressbar _circularprogressbar1 = null;
    public csdatosusuarios examStats = null;
    public B4XViewWrapper tempView = null;
    public B4XViewWrapper _btnpddeletealldata = null;
    public customlistview _clvdatdatos = null;
    public B4XViewWrapper _lbldatnunvidas = null;
    public B4XViewWrapper _lbldatporcentageavance = null;
    public B4XViewWrapper _lbldatrepazo = null;
    public B4XViewWrapper _pnldatinfo = null;
    public B4XViewWrapper _pnldatporcentajes = null;
    /**
     * Filled from examStats on each appearance; each element is cast to b4xmainpage._datosexamen.
     */
    public List examRecords = null;
    /**
     * Holds whichever record the fill loop reached last, so it keeps the final record after the
     * page appears.
     */
    public b4xmainpage._datosexamen currentRecord = null;
    public LabelWrapper _lblcdcategoria = null;
    public LabelWrapper _lblcdpuntos = null;
    public LabelWrapper _lblcdfecha = null;
    public ButtonWrapper _btndpatras = null;
    /**
     * Copy of the progress percentage from the last appearance; the circular bar and the
     * percentage label get their values separately.
     */
    public int progressPercent = 0;

    /**
     * Each state runs its step, sets the next state and returns while Common.Sleep waits; the
     * framework then calls resume again. State -1 ends the loop.
     */
    public static class ResumableSub_btnPdDeleteAllData_Click extends BA.ResumableSub {
        b4xpagedatos parent;

        public ResumableSub_btnPdDeleteAllData_Click(b4xpagedatos parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = -1;
                        parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("eliminando todo..."), false);
                        // Overwrites the stored "DatosExamen" entry with 0; the waits that follow
                        // only pace the dialogs.
                        starter._settings._put("DatosExamen", 0);
                        Common.Sleep(ba, this, 3000);
                        state = 1;
                        return;

                    case 1:
                        state = -1;
                        Common.ProgressDialogHide();
                        Common.Sleep(ba, this, 1000);
                        state = 2;
                        return;

                    case 2:
                        state = -1;
                        parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Limpiando..."), false);
                        Common.Sleep(ba, this, 3000);
                        state = 3;
                        return;

                    case 3:
                        state = -1;
                        parent.__c.ProgressDialogHide();
                        Common.Sleep(ba, this, 1000);
                        state = 4;
                        return;

                    case 4:
                        state = -1;
                        // The timed steps add up to 3 + 1 + 3 + 1 + 2 = 10 seconds before the page
                        // closes.
                        parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Listo"), false);
                        Common.Sleep(ba, this, 2000);
                        state = 5;
                        return;

                    case 5:
                        state = -1;
                        parent.__c.ProgressDialogHide();
                        // The page closed is the one that the main page keeps in _datos, not this
                        // instance.
                        b4xpages._closepage(ba, b4xpages._mainpage(ba)._datos);
                        break;
                }
            }
        }
    }

    /**
     * Asks what to do with the clicked record; on "abrir" it may show the interstitial, then loads
     * the record into the main page and opens the error list.
     */
    public static class ResumableSub_clvDatDatos_ItemClick extends BA.ResumableSub {
        b4xpagedatos parent;
        int _index;
        b4xmainpage._datosexamen _value;
        int _result = 0;

        public ResumableSub_clvDatDatos_ItemClick(b4xpagedatos parent, int _index, b4xmainpage._datosexamen value) {
            this.parent = parent;
            this._index = _index;
            this._value = value;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        // State 1 is set and then replaced by 9 before returning, so the dialog's
                        // reply first reaches state 9. That state stores the reply and passes
                        // control to state 1.
                        state = 1;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Qué desea hacer?"), BA.ObjectToCharSequence("Datos"), "abrir", "Cancel", "", B4AApplication.getIcon(), ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 9;
                        return;

                    case 1:
                        // Defaults to state 8, which ends the sub; only a positive reply goes on
                        // to the ad and loading steps.
                        state = 8;
                        if (this._result == DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        Common.LogImpl("69830409", "ANUNCIO AL AIRE", 0);
                        break;

                    case 4:
                        // When the interstitial is not ready, control skips showing it and goes
                        // straight to state 7.
                        state = 7;
                        if (parent.interstitialAd.getReady()) {
                            state = 6;
                        }
                        break;

                    case 6:
                        state = 7;
                        parent.interstitialAd.Show(ba);
                        break;

                    case 7:
                        state = 8;
                        // Requests a new interstitial so one can be ready for the next click.
                        parent.interstitialAd.LoadAd(ba);
                        // The main page's result list is cleared before the record's error list is
                        // copied in, so errors from earlier records don't pile up.
                        b4xpages._mainpage(ba)._resultlist.Clear();
                        Common.LogImpl("69830416", "Lista errores: " + BA.NumberToString(b4xpages._mainpage(ba)._resultlist.getSize()), 0);
                        b4xpages._mainpage(ba)._resultlist.AddAll(this._value.tListRes);
                        // Score is 40 minus the number of stored errors; a record with 3 errors
                        // gives 37.
                        b4xpages._mainpage(ba)._examscore = 40 - b4xpages._mainpage(ba)._resultlist.getSize();
                        b4xpages._mainpage(ba)._tmenulicencias.TipoLicNombre = this._value.tTipoLicencia;
                        b4xpages._mainpage(ba)._elapsedtime = this._value.tTiempo;
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Cargando"), false);
                        Common.ProgressDialogHide();
                        b4xpages._showpage(ba, "Page ListaErrores");
                        break;

                    case 8:
                        state = -1;
                        break;

                    case 9:
                        state = 1;
                        // The dialog's reply arrives as the first element of results.
                        this._result = ((Integer) results[0]).intValue();
                        break;
                }
            }
        }
    }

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
     * Creates this instance's BA only once. Shell mode calls _class_globals by reflection;
     * otherwise it raises the class_globals event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xpagedatos");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xpagedatos.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Order matters: innerInitialize runs _class_globals, which creates the helper objects. Only
     * after that can they be initialized here, so calling them first would hit null fields.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        this.adsHelper._initialize(this.ba);
        this.userData._initialize(this.ba);
        this.examRecords.Initialize();
        this.examStats._initialize(this.ba);
        return this;
    }

    /**
     * Puts a fresh, uninitialized object in every field. Views are bound later when layouts load.
     */
    public String _class_globals() throws Exception {
        this.pageView = new B4XViewWrapper();
        this.xui = new B4XViewWrapper.XUI();
        this.userData = new csdatosusuarios();
        this.adsHelper = new adshelper();
        this.adView = new AdViewWrapper();
        this.bannerAdView = new AdViewWrapper();
        this.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
        this._circularprogressbar1 = new circularprogressbar();
        this.examStats = new csdatosusuarios();
        this.tempView = new B4XViewWrapper();
        this._btnpddeletealldata = new B4XViewWrapper();
        this._clvdatdatos = new customlistview();
        this._lbldatnunvidas = new B4XViewWrapper();
        this._lbldatporcentageavance = new B4XViewWrapper();
        this._lbldatrepazo = new B4XViewWrapper();
        this._pnldatinfo = new B4XViewWrapper();
        this._pnldatporcentajes = new B4XViewWrapper();
        this.examRecords = new List();
        this.currentRecord = new b4xmainpage._datosexamen();
        this._lblcdcategoria = new LabelWrapper();
        this._lblcdpuntos = new LabelWrapper();
        this._lblcdfecha = new LabelWrapper();
        this._btndpatras = new ButtonWrapper();
        this.progressPercent = 0;
        return "";
    }

    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        this.pageView = root;
        // Ads are added after the layout, so the banner view is added to the root on top of the
        // loaded views.
        root.LoadLayout("DatosPage", this.ba);
        loadAds();
        return "";
    }

    /**
     * The list view and records are cleared first, so repeated appearances rebuild the list
     * instead of duplicating cards.
     */
    public String _b4xpage_appear() throws Exception {
        this._clvdatdatos._clear();
        this.examRecords.Clear();
        int avancePorcentage = this.examStats._getavancepercentage();
        this.progressPercent = avancePorcentage;
        this._circularprogressbar1._setcurrentvalue(avancePorcentage);
        this._lbldatnunvidas.setText(BA.ObjectToCharSequence(this.examStats._getnumdevidas()));
        this._lbldatrepazo.setText(BA.ObjectToCharSequence(this.examStats._getnumintentostotal()));
        this._lbldatporcentageavance.setText(BA.ObjectToCharSequence(BA.NumberToString(this.examStats._getavancepercentage()) + " %"));
        this.examRecords.AddAll(this.examStats._getdatosexamen());
        // The upper bound is size minus 1, inclusive; an empty list gives -1, and the loop does
        // not run.
        int _size = this.examRecords.getSize() - 1;
        for (int index = 0; index <= _size; index++) {
            this.currentRecord = (b4xmainpage._datosexamen) this.examRecords.Get(index);
            // Each card takes the list view's current width. The record itself is stored as the
            // item's value, which the item-click handler gets back.
            this._clvdatdatos._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), createDataCard(this.currentRecord.tTipoLicencia, BA.NumberToString(this.currentRecord.tNota), this.currentRecord.tFecha, this._clvdatdatos._asview().getWidth()).getObject()), this.currentRecord);
        }
        return "";
    }

    /**
     * The ad unit IDs depend on whether userData reports initialized. The banner is a fixed
     * 300x250 dip rectangle at the top of the page.
     */
    public String loadAds() throws Exception {
        this.adsHelper._getadssize();
        if (this.userData._initialized) {
            this.bannerAdView.Initialize2(this.ba, "BannerAdFixedSize", "YOUR_BANNER_AD_UNIT_ID", AdViewWrapper.SIZE_IAB_MRECT);
        } else {
            this.bannerAdView.Initialize2(this.ba, "BannerAdFixedSize", "ca-app-pub-3940256099942544/6300978111", AdViewWrapper.SIZE_IAB_MRECT);
        }
        // Centre the 300dp wide banner horizontally
        this.pageView.AddView((View) this.bannerAdView.getObject(), (int) (((double) (Common.PerXToCurrent(100.0f, this.ba) - Common.DipToCurrent(300))) / 2.0d), 0, Common.DipToCurrent(300), Common.DipToCurrent(250));
        this.bannerAdView.LoadAd();
        if (this.userData._initialized) {
            this.interstitialAd.Initialize(this.ba, "iad", "YOUR_INTERSTITIAL_AD_UNIT_ID");
        } else {
            this.interstitialAd.Initialize(this.ba, "iad", "ca-app-pub-3940256099942544/1033173712");
        }
        this.interstitialAd.LoadAd(this.ba);
        return "";
    }

    public String _banneradfixedsize_receivead() throws Exception {
        this.__c.LogImpl("610223617", "BannerAdFixedSize_ReceiveAd", 0);
        // A received banner sets the configuration state to 1.
        ccconfiguracion._setstate(this.ba, (byte) 1);
        return "";
    }

    public String _banneradfixedsize_adopened() throws Exception {
        this.__c.LogImpl("610420225", "BannerAdFixedSize_AdOpened", 0);
        return "";
    }

    public String _iad_receivead() throws Exception {
        this.__c.LogImpl("610485761", "IAd received. Now wait for the right moment to show the ad.", 0);
        return "";
    }

    public String _iad_adopened() throws Exception {
        this.__c.LogImpl("610682369", "Opened", 0);
        return "";
    }

    public String _iad_adclosed() throws Exception {
        this.__c.LogImpl("610616833", "Closed", 0);
        return "";
    }

    public String _iad_failedtoreceivead(String error) throws Exception {
        this.__c.LogImpl("610551297", "Failed: " + error, 0);
        return "";
    }

    /**
     * Codes 0 and 2 make the main page check the connection, and codes 1 and 3 set the
     * configuration state to 1. Any other code is only logged.
     */
    public String _banneradfixedsize_failedtoreceivead(String error) throws Exception {
        this.__c.LogImpl("610289153", "BannerAdFixedSize_FailedToReceiveAd ErrorCode=" + error, 0);
        if (ccconfiguracion._parseerrorcode(this.ba, error) == 0) {
            b4xpages._mainpage(this.ba)._verificarconexion();
        }
        if (ccconfiguracion._parseerrorcode(this.ba, error) == 1) {
            ccconfiguracion._setstate(this.ba, (byte) 1);
        }
        if (ccconfiguracion._parseerrorcode(this.ba, error) == 2) {
            b4xpages._mainpage(this.ba)._verificarconexion();
        }
        if (ccconfiguracion._parseerrorcode(this.ba, error) == 3) {
            ccconfiguracion._setstate(this.ba, (byte) 1);
        }
        return "";
    }

    public String _banneradfixedsize_adclosed() throws Exception {
        this.__c.LogImpl("610354689", "BannerAdFixedSize_AdClosed", 0);
        return "";
    }

    /**
     * Converts the device height from pixels to dip and picks a height by band. For example, 1920
     * px at scale 3 is 640 dip, which falls in the middle band and gives 50 dip.
     */
    public int getScreenBasedHeight() throws Exception {
        float heightDip = (float) (((double) this.__c.GetDeviceLayoutValues(this.ba).Height) / ((double) this.__c.GetDeviceLayoutValues(this.ba).Scale));
        if (heightDip <= 400.0f) {
            return Common.DipToCurrent(32);
        }
        if (heightDip > 400.0f && heightDip <= 720.0f) {
            return Common.DipToCurrent(50);
        }
        if (heightDip > 720.0f) {
            return Common.DipToCurrent(90);
        }
        return 0;
    }

    public String _btnpdatras_click() throws Exception {
        // Closes the page object that the main page holds in _datos.
        b4xpages._closepage(this.ba, b4xpages._mainpage(this.ba)._datos);
        return "";
    }

    public String _btndpatras_click() throws Exception {
        b4xpages._closepage(this.ba, b4xpages._mainpage(this.ba)._datos);
        return "";
    }

    /**
     * Starts the state machine at state 0; it then continues through its own timed resumes.
     */
    public void _btnpddeletealldata_click() throws Exception {
        new ResumableSub_btnPdDeleteAllData_Click(this).resume(this.ba, null);
    }

    public void _msgbox_result(int result) throws Exception {
    }

    /**
     * Passes the clicked index and record to a new state machine, so each click gets its own
     * dialog flow.
     */
    public void _clvdatdatos_itemclick(int index, b4xmainpage._datosexamen value) throws Exception {
        new ResumableSub_clvDatDatos_ItemClick(this, index, value).resume(this.ba, null);
    }

    /**
     * Builds a 120 dip high card as wide as the given width. The card's label fields are written
     * right after loading cardDatos into it, so they set the texts on this card. For example, a
     * result of "35" shows "Nota: 35/40".
     */
    public ConcreteViewWrapper createDataCard(String tipoLicencia, String resultado, String fecha, int width) throws Exception {
        PanelWrapper root = new PanelWrapper();
        root.Initialize(this.ba, "");
        root.SetLayout(0, 0, width, Common.DipToCurrent(120));
        root.LoadLayout("cardDatos", this.ba);
        this._lblcdcategoria.setText(BA.ObjectToCharSequence("Categoría " + tipoLicencia));
        this._lblcdpuntos.setText(BA.ObjectToCharSequence("Nota: " + resultado + "/40"));
        this._lblcdfecha.setText(BA.ObjectToCharSequence("fecha: " + fecha));
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) root.getObject());
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
