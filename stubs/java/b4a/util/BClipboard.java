// Stand-in for the BClipboard library (the system clipboard), written from this app's calls.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
	/** Puts the text on the system clipboard. */
	public static void setText(BA ba, String text) {
		((ClipboardManager) BA.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
