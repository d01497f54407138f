/*
 * Replacement for the b4xcollections library module (outside code that can't be had); the app only names it.
 */
package com.talrovio.simulacroexamenpe;

public class b4xcollections {
	public static String _process_globals() {
		return "";
	}
}
