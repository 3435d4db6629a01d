// Stand-in for the Dialogs library's InputDialog (a modal AlertDialog with a text field), written from this app's calls.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	private String input = "";
	private int inputType = android.text.InputType.TYPE_CLASS_TEXT;

	public void setInputType(int type) { inputType = type; }

	/** The text typed in the last Show. */
	public String getInput() { return input; }

	/**
	 * Shows the dialog and waits for the answer: DialogResponse.POSITIVE, NEGATIVE or CANCEL. Buttons with
	 * empty text are left out.
	 */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		Activity a = Common.activityOf(ba);
		final EditText field = new EditText(a);
		field.setInputType(inputType);
		field.setText(input);
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) { result[0] = which; }
		};
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setView(field);
		if (positive.length() > 0) b.setPositiveButton(positive, l);
		if (cancel.length() > 0) b.setNeutralButton(cancel, l);
		if (negative.length() > 0) b.setNegativeButton(negative, l);
		if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
		Msgbox.waitFor(b.create());
		input = field.getText().toString();
		return result[0];
	}

	/** A custom dialog of the library; this app only creates it. */
	public static class CustomDialog2 {
	}
}
