// Stand-in for the Accessibility library (the user's accessibility settings), written from this app's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
	public static class Accessibility2 {
		/** The font scale the user chose in the system settings (1 = normal). */
		public static double GetUserFontScale() { return BA.applicationContext.getResources().getConfiguration().fontScale; }
	}
}
