/*
 * Shows the Nosotros page. Once the page framework reports the page as created, the page keeps the
 * root view it was given and loads the NosotrosPage layout into it. Initialize must run first, so
 * that ba exists for that load.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page "Page Nosotros", opened from the menu item "Políticas de privacidad/Calificar". It shows the
 * NosotrosPage layout.
 */
public class b4xpagenosotros extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by every instance: the first instance to initialize fills it by reflection, and later
	 * instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.b4xpagenosotros");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		// This runs on every initialize call, so calling initialize again replaces _root with a
		// fresh, empty wrapper.
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_root = new B4XViewWrapper();
		return "";
	}

	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		_root = _root1;
		_root.LoadLayout("NosotrosPage", ba);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
