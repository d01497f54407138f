/*
 * Replacement for the rich-text engine library class (outside code that can't be had): it gives the
 * BBCode view its context and parent.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctextengine {
	BA ba;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.ba = ba;
		return "";
	}
}
