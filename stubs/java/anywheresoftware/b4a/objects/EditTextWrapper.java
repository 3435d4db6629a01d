// Stand-in for the B4A runtime's EditTextWrapper (an EditText wrapper with TextChanged and EnterPressed events), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) setObject(new EditText(ba.context));
		super.innerInitialize(ba, eventName, true);
		final EditText et = getObject();
		if (ba.subExists(eventName + "_textchanged"))
			et.addTextChangedListener(new TextWatcher() {
				String old;
				public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
				public void onTextChanged(CharSequence s, int start, int before, int count) { }
				public void afterTextChanged(Editable s) {
					ba.raiseEvent(et, EditTextWrapper.this.eventName + "_textchanged", old, s.toString());
				}
			});
		if (ba.subExists(eventName + "_enterpressed"))
			et.setOnEditorActionListener((v, actionId, event) -> {
				if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() != android.view.KeyEvent.ACTION_DOWN) return true;
				ba.raiseEvent(et, EditTextWrapper.this.eventName + "_enterpressed");
				return false;
			});
	}

	/** Hides the typed characters (and keeps the field on one line). */
	public void setPasswordMode(boolean password) {
		EditText et = getObject();
		if (password) {
			et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			et.setTransformationMethod(PasswordTransformationMethod.getInstance());
		} else {
			et.setInputType(InputType.TYPE_CLASS_TEXT);
			et.setTransformationMethod(null);
		}
	}
}
