/*
 * Replacement for the httputils2service library module (outside code that can't be had); the app only names it.
 */
package com.talrovio.simulacroexamenpe;

public class httputils2service {
	public static String _process_globals() {
		return "";
	}
}
