/*
 * Replacement for the BASIC runtime's colour constants (outside code that can't be had).
 */
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
	public static final int Green = 0xFF00FF00;
	public static final int Yellow = 0xFFFFFF00;
	public static final int Blue = 0xFF0000FF;
	public static final int Magenta = 0xFFFF00FF;
	public static final int LightGray = 0xFFCCCCCC;
	public static final int Transparent = 0;

	public static int ARGB(int a, int r, int g, int b) {
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
}
