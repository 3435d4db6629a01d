// Stand-in for the MaterialDialogBuilder library (a styled AlertDialog builder raising <event>_onpositive/_onnegative/_onneutral and _onany), written from this app's calls.
package de.torviro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilder {
	private BA ba;
	private String eventName;
	private CharSequence title, content, positiveText, negativeText, neutralText;
	private Integer titleColor, contentColor, positiveColor, negativeColor, neutralColor, rippleColor;
	private Typeface titleFont, contentFont;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		title = content = positiveText = negativeText = neutralText = null;
		titleColor = contentColor = positiveColor = negativeColor = neutralColor = rippleColor = null;
		titleFont = contentFont = null;
	}

	public MaterialDialogBuilder buttonRippleColor(int color) { rippleColor = color; return this; }
	public MaterialDialogBuilder content(CharSequence text) { content = text; return this; }
	public MaterialDialogBuilder contentColor(int color) { contentColor = color; return this; }
	public MaterialDialogBuilder negativeColor(int color) { negativeColor = color; return this; }
	public MaterialDialogBuilder negativeText(CharSequence text) { negativeText = text; return this; }
	public MaterialDialogBuilder neutralColor(int color) { neutralColor = color; return this; }
	public MaterialDialogBuilder neutralText(CharSequence text) { neutralText = text; return this; }
	public MaterialDialogBuilder positiveColor(int color) { positiveColor = color; return this; }
	public MaterialDialogBuilder positiveText(CharSequence text) { positiveText = text; return this; }
	public MaterialDialogBuilder title(CharSequence text) { title = text; return this; }
	public MaterialDialogBuilder titleColor(int color) { titleColor = color; return this; }
	/** medium: the title's and the buttons' font; regular: the content's font. */
	public MaterialDialogBuilder typeface(Typeface medium, Typeface regular) { titleFont = medium; contentFont = regular; return this; }

	/** Builds and shows the dialog (not modal); a button press raises its event and then _onany. */
	public void show() {
		Context ctx = ba.activity != null ? ba.activity : ba.context;
		// This stub shows a plain platform AlertDialog, styled only through spans and button
		// setters, whereas the public library draws its own Material-styled dialog class.
		AlertDialog.Builder b = new AlertDialog.Builder(ctx);
		if (title != null) b.setTitle(styled(title, titleColor, titleFont));
		if (content != null) b.setMessage(styled(content, contentColor, contentFont));
		if (positiveText != null) b.setPositiveButton(positiveText, listener("POSITIVE"));
		if (negativeText != null) b.setNegativeButton(negativeText, listener("NEGATIVE"));
		if (neutralText != null) b.setNeutralButton(neutralText, listener("NEUTRAL"));
		AlertDialog d = b.create();
		d.show();
		style(d.getButton(DialogInterface.BUTTON_POSITIVE), positiveColor);
		style(d.getButton(DialogInterface.BUTTON_NEGATIVE), negativeColor);
		style(d.getButton(DialogInterface.BUTTON_NEUTRAL), neutralColor);
	}

	private DialogInterface.OnClickListener listener(final String action) {
		return (dialog, which) -> {
			ba.raiseEvent(this, eventName + "_on" + action.toLowerCase(BA.cul), action);
			ba.raiseEvent(this, eventName + "_onany", action);
		};
	}

	private void style(Button btn, Integer color) {
		if (btn == null) return;
		if (color != null) btn.setTextColor(color);
		if (titleFont != null) btn.setTypeface(titleFont);
		if (rippleColor != null)
			btn.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(Color.WHITE)));
	}

	private static CharSequence styled(CharSequence text, Integer color, Typeface font) {
		SpannableString s = new SpannableString(text);
		if (color != null) s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (font != null) s.setSpan(new TypefaceSpan(font), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}
}
