// Stand-in for the B4A runtime's Colors (colour constants and ARGB/RGB), written from this app's calls.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000, Blue = 0xFF0000FF, Green = 0xFF00FF00, LightGray = 0xFFCCCCCC, Red = 0xFFFF0000,
			Transparent = 0, White = 0xFFFFFFFF, Yellow = 0xFFFFFF00;

	public static int ARGB(int alpha, int r, int g, int b) {
		return (alpha << 24) | (r << 16) | (g << 8) | b;
	}

	public static int RGB(int r, int g, int b) {
		return ARGB(255, r, g, b);
	}
}
