// Stand-in for the B4A runtime's TextView-based wrapper base (text, font, colour, gravity) shared by Label, Button, EditText and CheckBox, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() { return getObject().getText().toString(); }

	public void setText(CharSequence text) { getObject().setText(text); }

	/** The size in scaled pixels (sp), as the designer gives it. */
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size); }

	public void setTextColor(int color) { getObject().setTextColor(color); }

	public void setGravity(int gravity) { getObject().setGravity(gravity); }

	public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }

	public void setSingleLine(boolean single) { getObject().setSingleLine(single); }

	/** "END", "START", "MIDDLE", "MARQUEE" or "NONE". */
	public void setEllipsize(String where) {
		getObject().setEllipsize("NONE".equalsIgnoreCase(where) ? null : TextUtils.TruncateAt.valueOf(where.toUpperCase(BA.cul)));
	}
}
