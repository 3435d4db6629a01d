// Stand-in for the B4A runtime's AutoCompleteEditTextWrapper (an AutoCompleteTextView wrapper), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;

public class AutoCompleteEditTextWrapper extends EditTextWrapper {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) setObject(new AutoCompleteTextView(ba.context));
		super.innerInitialize(ba, eventName, true);
	}
}
