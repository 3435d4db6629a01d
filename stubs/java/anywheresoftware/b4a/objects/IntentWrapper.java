// Stand-in for the B4A runtime's IntentWrapper (an android.content.Intent wrapper), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** A new Intent with the action and (if not empty) the data URI. */
	public void Initialize(String action, String uri) {
		setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}

	/** Keeps the data URI (setType alone would clear it). */
	public void SetType(String type) {
		Intent i = getObject();
		if (i.getData() != null) i.setDataAndType(i.getData(), type);
		else i.setType(type);
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	public void PutExtra(String name, Object value) {
		Intent i = getObject();
		if (value instanceof String) i.putExtra(name, (String) value);
		else if (value instanceof Integer) i.putExtra(name, (Integer) value);
		else if (value instanceof Long) i.putExtra(name, (Long) value);
		else if (value instanceof Double) i.putExtra(name, (Double) value);
		else if (value instanceof Float) i.putExtra(name, (Float) value);
		else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
		else if (value instanceof CharSequence) i.putExtra(name, (CharSequence) value);
		else if (value instanceof Parcelable) i.putExtra(name, (Parcelable) value);
		else if (value instanceof String[]) i.putExtra(name, (String[]) value);
		else if (value instanceof Serializable) i.putExtra(name, (Serializable) value);
		else i.putExtra(name, String.valueOf(value));
	}
}
