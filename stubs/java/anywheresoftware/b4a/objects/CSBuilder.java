// Stand-in for the B4A runtime's CSBuilder (builds styled text: size, colour and typeface spans), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object[]> open = new ArrayList<>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	/** Opens a span that covers the text appended until it is popped. */
	private CSBuilder push(Object span) {
		open.add(new Object[] { span, getObject().length() });
		return this;
	}

	/** Text size in dip. */
	public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }

	public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }

	/** Takes a Typeface (callers pass it typed Object). */
	public CSBuilder Typeface(Object typeface) {
		return push(new TypefaceSpan((Typeface) typeface));
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	private CSBuilder pop() {
		Object[] s = open.remove(open.size() - 1);
		getObject().setSpan(s[0], (Integer) s[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		while (!open.isEmpty()) pop();
		return this;
	}
}
