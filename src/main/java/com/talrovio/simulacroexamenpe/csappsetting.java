/*
 * Holds one company name string, set by class_globals when _initialize runs and read back through
 * _getcompanyname.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class csappsetting extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _companyname = "";
	public b4a.example.dateutils _dateutils = null;
	public com.talrovio.simulacroexamenpe.main _main = null;
	public com.talrovio.simulacroexamenpe.ccconfiguracion _ccconfiguracion = null;
	public com.talrovio.simulacroexamenpe.firebasemessaging _firebasemessaging = null;
	public com.talrovio.simulacroexamenpe.starter _starter = null;
	public com.talrovio.simulacroexamenpe.b4xpages _b4xpages = null;
	public com.talrovio.simulacroexamenpe.b4xcollections _b4xcollections = null;
	public com.talrovio.simulacroexamenpe.httputils2service _httputils2service = null;
	public com.talrovio.simulacroexamenpe.xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA _ba) throws Exception {
		// The BA context is built once per instance, and the static sub table only once for the
		// class.
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "com.talrovio.simulacroexamenpe.csappsetting");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Both branches run class_globals; the shell-mode branch calls it by reflection.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", com.talrovio.simulacroexamenpe.csappsetting.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Runs again on each innerInitialize call, so any changed name returns to this default.
	 */
	public String  _class_globals() throws Exception{
_companyname = "Example Software";
return "";
}
public String  _getcompanyname() throws Exception{
return _companyname;
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Records the sender and returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
