/*
 * Replacement for the BASIC runtime's screen values (outside code that can't be had).
 */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Height;
	public float Scale;
}
