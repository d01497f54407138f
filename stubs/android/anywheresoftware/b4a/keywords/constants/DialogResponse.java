/*
 * Replacement for the BASIC runtime's dialog results (outside code that can't be had): Android's
 * button codes.
 */
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1;
	public static final int CANCEL = -3;
	public static final int NEGATIVE = -2;
}
