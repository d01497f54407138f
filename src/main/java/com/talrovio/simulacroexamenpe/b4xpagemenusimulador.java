/*
 * Builds a menu page that lists licence types as cards in a custom list view, shows a banner and
 * an interstitial ad, and leads to the simulator page. On creation the page loads its layout and
 * starts the ads. It then waits for the controller's menu list and adds one card per entry, each
 * built by createMenuItemView. Each time the page appears and the main page's _loadstate is 1, it
 * offers to resume a pending exam. Tapping a card shows the interstitial if one is loaded, stores
 * the chosen entry on the main page, pauses 300 ms and opens the simulator page when the licence
 * id is non-zero.
 */
package com.talrovio.simulacroexamenpe;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagemenusimulador extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so it is shared by every instance; the first innerInitialize fills it through
	 * loadHtSubs and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;

	public Common __c = null;

	public B4XViewWrapper pageRoot = null;
	public B4XViewWrapper.XUI xui = null;
	public csapisresfull2 apiClient = null;
	public csdatosusuarios userData = null;
	public csappsetting appSettings = null;
	public adshelper adsHelper = null;
	public AdViewWrapper bannerAd = null;
	public AdViewWrapper bannerAdView = null;
	public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
	public cscontrolador controller = null;
	/**
	 * The pkLic of the last tapped card; 0 means no usable licence, and the item click then stays
	 * on this page.
	 */
	public int selectedLicenceId = 0;
	public customlistview _clvmsplicencias = null;
	public List licenseList = null;
	public B4XViewWrapper _lblcmltipolicencias = null;
	public ButtonWrapper _btnmspatras = null;
	public PanelWrapper _pnlmenulicenciaspcolores = null;
	public dateutils dateUtils = null;
	public main mainModule = null;
	public ccconfiguracion ccConfiguracion = null;
	public firebasemessaging firebaseMessaging = null;
	public starter starter = null;
	public b4xpages b4xPages = null;
	public b4xcollections b4xCollections = null;
	public httputils2service httpUtils2Service = null;
	public xuiviewsutils xuiViewsUtils = null;

	/**
	 * The BA is created only when this.ba is still null, but class_globals runs on every call, so
	 * the field wrappers are rebuilt each time.
	 */
	private void innerInitialize(
		final BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xpagemenusimulador");

			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}

		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", b4xpagemenusimulador.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public void _b4xpage_appear() throws Exception {
		new ResumableSub_B4XPage_Appear(this).resume(ba, null);
	}

	/**
	 * When _loadstate is not 1, the states run 0, 1, 11 and end without a dialog. When it is 1,
	 * the states run 3 (dialog and suspend), 12 (read the answer), 4 (positive test), 7 (negative
	 * test), 10, 11 and then end.
	 */
	public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
		public ResumableSub_B4XPage_Appear(b4xpagemenusimulador parent) {
			this.parent = parent;
		}

		b4xpagemenusimulador parent;
		Object msgboxFuture = null;
		int result;

		@Override
		public void resume(
			BA ba,
			Object[] args) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					continue;
				case 1:
					state = 11;
					// A pending exam asks the user whether to resume it
					if (1 == parent.b4xPages._mainpage(ba)._loadstate) {
						state = 3;
					}
					continue;
				case 3:
					state = 4;
					msgboxFuture = parent.xui.Msgbox2Async(ba,
						BA.ObjectToCharSequence("Ud. tiene un examen pendiente. ¿Desea continuar?"),
						BA.ObjectToCharSequence("Aviso"), "Si", "", "No",
						(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
							new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
					// WaitFor suspends this sub and returns to the caller; the response later
					// comes back as args[0] in a new resume call, which state 12 handles.
					parent.__c.WaitFor("msgbox_result", ba, this, msgboxFuture);
					this.state = 12;
					return;
				case 12:
					this.state = 4;
					result = (Integer) args[0];
					continue;
				case 4:
					state = 7;
					// Positive and negative are tested one after the other. Any other response
					// leaves _loadstate unchanged and stays on this page.
					if (DialogResponse.POSITIVE == result) {
						state = 6;
					}
					continue;
				case 6:
					state = 7;
					parent.b4xPages._showpage(ba, "Page Simulador");
					continue;
				case 7:
					state = 10;
					if (DialogResponse.NEGATIVE == result) {
						state = 9;
					}
					continue;
				case 9:
					state = 10;
					// With _loadstate reset to 0, the test in state 1 fails on later appears, so
					// the user is not asked again.
					parent.b4xPages._mainpage(ba)._loadstate = 0;
					parent.b4xPages._mainpage(ba)._simulador._timer1.setEnabled(Common.False);
					continue;
				case 10:
					state = 11;
					continue;
				case 11:
					state = -1;
					continue;
				}
			}
		}
	}

	public void _b4xpage_created(
		final B4XViewWrapper root1) throws Exception {
		new ResumableSub_B4XPage_Created(this, root1).resume(ba, null);
	}

	/**
	 * Trace for a menu of 3 entries: limit3 is 2, and cards are added for _i = 0, 1 and 2. At _i =
	 * 3 the test in state 6 fails and state 4 ends the sub. An empty list gives a limit3 of -1, so
	 * no card is added.
	 */
	public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
		public ResumableSub_B4XPage_Created(b4xpagemenusimulador parent, B4XViewWrapper root1) {
			this.parent = parent;
			this.root1 = root1;
		}

		b4xpagemenusimulador parent;
		B4XViewWrapper root1;
		anywheresoftware.b4a.objects.collections.List parlicencias = null;
		int _i;
		int step3;
		int limit3;

		@Override
		public void resume(
			BA ba,
			Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					parent.pageRoot = root1;
					parent.pageRoot.LoadLayout("MenuSimuladorPage", ba);
					// pageRoot is assigned just above, and loadAds adds the banner to it, so this
					// call must stay after that assignment.
					parent.loadAds();
					parent.__c.WaitFor("complete", ba, this, parent.controller._obtenermenu());
					state = 5;
					return;
				case 5:
					state = 1;
					parlicencias = (anywheresoftware.b4a.objects.collections.List) result[0];
					if (true) break;
				case 1:
					this.state = 4;
					step3 = 1;
					limit3 = (int) (parlicencias.getSize() - 1);
					_i = (int) (0);
					this.state = 6;
					if (true) break;
				case 3:
					this.state = 7;
					// Each card is as wide as the list, and the entry itself is stored as the item
					// value that the item click later receives as _value.
					parent._clvmsplicencias._add(
						(B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
							new B4XViewWrapper(),
							parent.createMenuItemView(
								(b4xmainpage._typemenulicencias) (parlicencias.Get(_i)),
								parent._clvmsplicencias._asview().getWidth()).getObject())),
						parlicencias.Get(_i));
					if (true) break;
				case 6:
					this.state = 4;
					if (step3 > 0 && _i <= limit3 || step3 < 0 && _i >= limit3) this.state = 3;
					if (true) break;
				case 7:
					this.state = 6;
					_i = _i + step3;
					if (true) break;
				case 4:
					this.state = -1;
					if (true) break;
				}
			}
		}
	}

	public String _banneradfixedsize_adclosed() throws Exception {
		Common.LogImpl("62555905", "BannerAdFixedSize_AdClosed", 0);
		return "";
	}

	public String _banneradfixedsize_adopened() throws Exception {
		Common.LogImpl("62621441", "BannerAdFixedSize_AdOpened", 0);
		return "";
	}

	public String _banneradfixedsize_failedtoreceivead(
		final String s) throws Exception {
		Common.LogImpl("62490369", "BannerAdFixedSize_FailedToReceiveAd ErrorCode=" + s, 0);
		// Depending on the parsed error code, either check the connection or only update the stored state
		if (ccconfiguracion._parseerrorcode(ba, s) == 0) {
			b4xPages._mainpage(ba)._verificarconexion();
		}
		// Codes 0 and 2 trigger a connection check, and codes 1 and 3 set state 1. Any other code
		// matches none of the four tests, so only the log line takes effect.
		if (ccconfiguracion._parseerrorcode(ba, s) == 1) {
			ccconfiguracion._setstate(ba, (byte) 1);
		}
		if (ccconfiguracion._parseerrorcode(ba, s) == 2) {
			b4xPages._mainpage(ba)._verificarconexion();
		}
		if (ccconfiguracion._parseerrorcode(ba, s) == 3) {
			ccconfiguracion._setstate(ba, (byte) 1);
		}
		return "";
	}

	public String _banneradfixedsize_receivead() throws Exception {
		Common.LogImpl("62424833", "BannerAdFixedSize_ReceiveAd", 0);
		// A received banner sets the same state 1 as error codes 1 and 3.
		ccconfiguracion._setstate(ba, (byte) 1);
		return "";
	}

	public String _btnmspatras_click() throws Exception {
		// Closes the page instance held in the main page's _simuladormenu.
		b4xPages._closepage(ba, b4xPages._mainpage(ba)._simuladormenu);
		return "";
	}

	/**
	 * Called from innerInitialize before _initialize sets up adsHelper, controller and userData.
	 * Module references such as dateUtils and b4xPages are not assigned here.
	 */
	public String _class_globals() throws Exception {
		pageRoot = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		apiClient = new csapisresfull2();
		userData = new csdatosusuarios();
		appSettings = new csappsetting();
		adsHelper = new adshelper();
		bannerAd = new AdViewWrapper();
		bannerAdView = new AdViewWrapper();
		interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
		controller = new cscontrolador();
		selectedLicenceId = (int) (0);
		_clvmsplicencias = new customlistview();
		licenseList = new List();
		_lblcmltipolicencias = new B4XViewWrapper();
		_btnmspatras = new ButtonWrapper();
		_pnlmenulicenciaspcolores = new PanelWrapper();
		return "";
	}

	public void _clvmsplicencias_itemclick(final int i, final Object obj) throws Exception {
		new ResumableSub_clvMspLicencias_ItemClick(this, i, obj).resume(ba, null);
	}

	/**
	 * States 0 and 1 log and test the ad, 3 shows it, 4 stores the choice and sleeps, and 9
	 * resumes. State 5 then tests the id, 7 opens the simulator and 8 ends.
	 */
	public static class ResumableSub_clvMspLicencias_ItemClick extends BA.ResumableSub {
		public ResumableSub_clvMspLicencias_ItemClick(b4xpagemenusimulador parent, int _index, Object _value) {
			this.parent = parent;
			this._index = _index;
			this._value = _value;
		}

		b4xpagemenusimulador parent;
		int _index;
		Object _value;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					parent.__c.LogImpl("62228226", "ANUNCIO AL AIRE", Common.Colors.Green);
					if (true) break;
				case 1:
					this.state = 4;
					if (parent.interstitialAd.getReady()) {
						this.state = 3;
					}
					if (true) break;
				case 3:
					this.state = 4;
					parent.interstitialAd.Show(ba);
					if (true) break;
				case 4:
					this.state = 5;
					parent.__c.LogImpl("62228232", BA.ObjectToString(_value), 0);
					// The cast holds because the item values were added from the controller's menu
					// list in the created sub.
					parent.b4xPages._mainpage(ba)._tmenulicencias = (b4xmainpage._typemenulicencias) (_value);
					parent.selectedLicenceId = parent.b4xPages._mainpage(ba)._tmenulicencias.pkLic;
					// The sub resumes in state 9 after 300 ms, so the navigation below happens
					// after the pause.
					parent.__c.Sleep(ba, this, (int) (300));
					this.state = 9;
					return;
				case 9:
					this.state = 5;
					if (true) break;
				case 5:
					this.state = 8;
					if (parent.selectedLicenceId != 0) {
						this.state = 7;
					}
					if (true) break;
				case 7:
					this.state = 8;
					// The shared _resultlist is emptied before the simulator page opens, so the
					// logged size should be 0.
					parent.b4xPages._mainpage(ba)._resultlist.Clear();
					parent.__c.LogImpl("62228238", "lista vacia? " + BA.NumberToString(parent.b4xPages._mainpage(ba)._resultlist.getSize()), 0);
					parent.b4xPages._showpage(ba, "Page Simulador");
					if (true) break;
				case 8:
					this.state = -1;
					if (true) break;
				}
			}
		}
	}

	/**
	 * Builds a card that fills the given width and is 100 dip tall. The label text and background
	 * are set after LoadLayout, which binds the page fields to this card's views.
	 */
	public ConcreteViewWrapper createMenuItemView(final b4xmainpage._typemenulicencias _menulicencia, final int _width) throws Exception {
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
		_pnl = new PanelWrapper();
		_pnl.Initialize(ba, "");
		_pnl.SetLayout((int) (0), (int) (0), _width, Common.DipToCurrent((int) (100)));
		_pnl.LoadLayout("cardMenuLicencias", ba);
		_lblcmltipolicencias.setText(BA.ObjectToCharSequence(_menulicencia.TipoLicNombre));
		// Random background colour and corner radius for each card
		b4xPages._mainpage(ba)._cardbackground.Initialize(Common.Rnd(Colors.Black, Colors.White), Common.Rnd((int) (200), (int) (360)));
		_pnlmenulicenciaspcolores.setBackground(b4xPages._mainpage(ba)._cardbackground.getObject());
		return (ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_pnl.getObject())));
	}

	public String _iad_adclosed() throws Exception {
		Common.LogImpl("62818049", "Closed", 0);
		return "";
	}

	public String _iad_adopened() throws Exception {
		Common.LogImpl("62883585", "Opened", 0);
		return "";
	}

	public String _iad_failedtoreceivead(final String _errormessage) throws Exception {
		Common.LogImpl("62752513", "Failed: " + _errormessage, 0);
		return "";
	}

	public String _iad_receivead() throws Exception {
		Common.LogImpl("62686977", "IAd received. Now wait for the right moment to show the ad.", 0);
		return "";
	}

	/**
	 * Returns SubNotFound for every sub name, unlike the page in b4xpagenewversion, which handles
	 * B4XPAGE_CREATED here.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * These empty subs have the names of the events awaited by WaitFor; their results reach the
	 * resumable subs through resume.
	 */
	public void _complete(List list) throws Exception {
	}

	public void _msgbox_result(int i) throws Exception {
	}

	/**
	 * innerInitialize must run first, because class_globals replaces adsHelper, controller and
	 * userData with new instances. Initializing them before it would lose that setup. The
	 * controller must be ready before _b4xpage_created calls _obtenermenu.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		adsHelper._initialize(this.ba);
		selectedLicenceId = (int) (0);
		controller._initialize(this.ba);
		userData._initialize(this.ba);
		return this;
	}

	public String loadAds() throws Exception {
		adsHelper._getadssize();
		// Production ad units when the flag is set, Google's test ad units otherwise
		if (userData._initialized) {
			bannerAdView.Initialize2(ba, "BannerAdFixedSize", "YOUR_BANNER_AD_UNIT_ID", AdViewWrapper.SIZE_IAB_MRECT);
		} else {
			bannerAdView.Initialize2(ba, "BannerAdFixedSize", "ca-app-pub-3940256099942544/6300978111", AdViewWrapper.SIZE_IAB_MRECT);
		}
		// Centers a 300x250 dip banner at the top. For example, a 1080 px wide screen at density 3
		// makes 300 dip 900 px, so x = (1080 - 900) / 2 = 90.
		pageRoot.AddView(bannerAdView.getObject(), (int) ((Common.PerXToCurrent((float) (100), ba) - Common.DipToCurrent((int) (300))) / (double) 2), (int) (0), Common.DipToCurrent((int) (300)), Common.DipToCurrent((int) (250)));
		bannerAdView.LoadAd();
		// The same userData flag chooses the interstitial unit, and the "iad" prefix routes its
		// events to the _iad_ handlers.
		if (userData._initialized) {
			interstitialAd.Initialize(ba, "iad", "YOUR_INTERSTITIAL_AD_UNIT_ID");
		} else {
			interstitialAd.Initialize(ba, "iad", "ca-app-pub-3940256099942544/1033173712");
		}
		// The interstitial loads when the page is created, so getReady in the item click can
		// already be true by the first tap.
		interstitialAd.LoadAd(ba);
		return "";
	}

	public String _openad_failedtoreceivead(final String _errormessage) throws Exception {
		Common.LogImpl("63014657", "OpenAd_FailedToReceiveAd ErrorCode=" + Common.SmartStringFormatter("", (Object) (_errormessage)), Common.Colors.Green);
		return "";
	}

	public String _openad_receivead() throws Exception {
		Common.LogImpl("62949121", "OpenAd_ReceiveAd", Common.Colors.Green);
		return "";
	}
}
