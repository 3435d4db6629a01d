/*
 * Builds the login activity, creates a progressdialogc on its activityBA with a message and false
 * as the third argument, and shows it. It finds the dialog through ShadowDialog and checks its
 * text. It then checks that back leaves the dialog showing and that _dismissdialog hides it.
 * host.settle runs pending work after both show and dismiss. No server is started.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The progress dialog (README example) over the login screen: shown with its message, kept by the back key when not cancelable, dismissed. */
@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {
    @Test
    public void showsItsMessageUntilDismissed() throws Exception {
        Host host = new Host();
        Robolectric.buildActivity(login.class).setup();
        progressdialogc progress = new progressdialogc();
        progress._initialize(login.mostCurrent.activityBA, "در حال ارسال...", false);
        progress._showdialog();
        host.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // text returns the first TextView found depth-first, so this holds only if the message is
        // the first text view in the decor view.
        assertEquals("در حال ارسال...", text(d.getWindow().getDecorView()));

        // The dialog was built with false, so back must leave it showing.
        d.onBackPressed();
        assertTrue(d.isShowing());
        progress._dismissdialog();
        host.settle();
        assertFalse(d.isShowing());
    }

    /**
     * Searches depth-first in child order and returns the first TextView's text. It returns null
     * for a view with no TextView under it. An empty text still ends the search, because only null
     * moves on to the next child.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }
}
