// Stand-in for the B4A runtime's CompoundButtonWrapper (CheckBox and RadioButton wrappers with a CheckedChange event), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (ba.subExists(eventName + "_checkedchange"))
			getObject().setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, this.eventName + "_checkedchange", checked));
	}

	public boolean getChecked() { return getObject().isChecked(); }

	public void setChecked(boolean checked) { getObject().setChecked(checked); }

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			if (!keepOldObject) setObject(new CheckBox(ba.context));
			super.innerInitialize(ba, eventName, true);
		}
	}

	/** Radio buttons that share a parent panel uncheck each other. */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			if (!keepOldObject) setObject(new RadioButton(ba.context));
			super.innerInitialize(ba, eventName, true);
			getObject().setOnCheckedChangeListener((b, checked) -> {
				if (checked && b.getParent() instanceof android.view.ViewGroup) {
					android.view.ViewGroup g = (android.view.ViewGroup) b.getParent();
					for (int i = 0; i < g.getChildCount(); i++)
						if (g.getChildAt(i) != b && g.getChildAt(i) instanceof RadioButton) ((RadioButton) g.getChildAt(i)).setChecked(false);
				}
				if (ba.subExists(this.eventName + "_checkedchange")) ba.raiseEvent(b, this.eventName + "_checkedchange", checked);
			});
		}
	}
}
