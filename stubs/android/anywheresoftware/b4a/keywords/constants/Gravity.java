/*
 * Replacement for the BASIC runtime's gravity constants (outside code that can't be had).
 */
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int FILL = android.view.Gravity.FILL;
}
