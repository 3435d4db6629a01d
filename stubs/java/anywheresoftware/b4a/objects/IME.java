// Stand-in for the IME library (soft keyboard: hide, height changes, length filters), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class IME {
	private String eventName = "";

	public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }

	/** Resizes the activity with the keyboard and raises <event>_heightchanged(newHeight, oldHeight) when its height changes. */
	public void AddHeightChangedEvent(final BA ba) {
		Activity a = Common.activityOf(ba);
		a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		final String ev = eventName + "_heightchanged";
		a.findViewById(android.R.id.content).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (ob - ot > 0 && b - t != ob - ot) ba.raiseEventFromUI(null, ev, b - t, ob - ot);
			}
		});
	}

	public void HideKeyboard(BA ba) {
		Activity a = Common.activityOf(ba);
		View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
		((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** Limits the text field to length characters. */
	public void SetLengthFilter(Object editText, int length) {
		((TextView) editText).setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
	}
}
