/*
 * Shows a page announcing a new version, with one button that opens a browser on
 * apiClient.getUrl() and another that shows MainPage. _initialize builds the BA, rebuilds the
 * field wrappers through class_globals and then initializes apiClient so the address is ready when
 * the user clicks.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagenewversion extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	private static HashMap<String, Method> htSubs;

	public Common __c = null;

	public B4XViewWrapper pageRoot = null;
	public B4XViewWrapper.XUI xui = null;
	public ButtonWrapper _btnpnvactulizar = null;
	public ButtonWrapper _btnnvpatras = null;
	public csapisresfull2 apiClient = null;
	public dateutils dateUtils = null;
	public main mainModule = null;
	public ccconfiguracion ccConfiguracion = null;
	public firebasemessaging firebaseMessaging = null;
	public starter starter = null;
	public b4xpages b4xPages = null;
	public b4xcollections b4xCollections = null;
	public httputils2service httpUtils2Service = null;
	public xuiviewsutils xuiViewsUtils = null;

	private void innerInitialize(
		final BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xpagenewversion");

			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}

		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", b4xpagenewversion.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _b4xpage_created(
		final B4XViewWrapper root1) throws Exception {
		// The root is stored before the layout loads; LoadLayout binds the two button fields.
		pageRoot = root1;
		pageRoot.LoadLayout("NewVersionPage", ba);
		return "";
	}

	public String _btnnvpatras_click() throws Exception {
		// Shows MainPage by its id without closing this page.
		b4xPages._showpage(ba, "MainPage");
		return "";
	}

	public String _btnpnvactulizar_click() throws Exception {
		Phone.PhoneIntents _intentbrowser = null;
		_intentbrowser = new Phone.PhoneIntents();
		// Opens the update address in the browser
		anywheresoftware.b4a.keywords.Common.StartActivity(ba, _intentbrowser.OpenBrowser(apiClient.getUrl()));
		return "";
	}

	public String _class_globals() throws Exception {
		pageRoot = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		_btnpnvactulizar = new ButtonWrapper();
		_btnnvpatras = new ButtonWrapper();
		apiClient = new csapisresfull2();
		return "";
	}

	/**
	 * apiClient must be initialized after innerInitialize, because class_globals replaces it with
	 * a new instance and would discard earlier setup.
	 */
	public Object _initialize(final BA ba) throws Exception {
		innerInitialize(ba);
		apiClient._initialize(this.ba);
		return this;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// This is the only sub dispatched directly by name; every other name returns SubNotFound.
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((B4XViewWrapper) args[0]);
		return BA.SubDelegator.SubNotFound;
	}
}
