// Stand-in for the B4A StringUtils library (URL and Base64 encoding, text height measuring), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.Base64;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
	public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException { return URLEncoder.encode(text, charset); }

	public String EncodeBase64(byte[] data) { return Base64.encodeToString(data, Base64.NO_WRAP); }

	public byte[] DecodeBase64(String data) { return Base64.decode(data, Base64.DEFAULT); }

	/** The height (pixels) the text takes in the label at its current width, padding included. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		android.view.ViewGroup.LayoutParams lp = label.getLayoutParams();
		int width = Math.max(1, (lp != null && lp.width > 0 ? lp.width : label.getWidth()) - label.getPaddingLeft() - label.getPaddingRight());
		StaticLayout l = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
				.setIncludePad(label.getIncludeFontPadding()).setUseLineSpacingFromFallbacks(label.isFallbackLineSpacing()).build();
		return l.getHeight() + label.getPaddingTop() + label.getPaddingBottom();
	}
}
