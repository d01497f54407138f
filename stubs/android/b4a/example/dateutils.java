/*
 * Replacement for the date-utilities code module (outside code that can't be had); the app only
 * names its type.
 */
package b4a.example;

public class dateutils {
	public static String _process_globals() {
		return "";
	}
}
