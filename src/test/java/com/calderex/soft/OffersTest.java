/*
 * Runs one suggestion across two accounts and three sign-ins against one server, and holds small
 * helpers for the offers screen. The student adds a suggestion, sees it pending, and signs out.
 * Host.restart then starts a new runtime for the manager, who is refused a five-character answer
 * and then answers. The student signs in once more and finds the suggestion answered and
 * read-only. rows and view read the panel of offers.mostCurrent, so they see the screen opened
 * last.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student sends a suggestion, the manager answers it (after the code's length check), and the student sees it answered. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    /**
     * A new server per test; every sign-in below shares it, which lets the manager see what the
     * student sent.
     */
    SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens a screen from the dashboard's side menu by its item's text, and waits for it. */
    static void open(Host host, String item, Class<?> screen) throws Exception {
        // The menu is opened and the item clicked by its trimmed text. The wait then checks the
        // top activity's class, not an exact instance.
        SignInTest.openMenu();
        host.clickItem(item);
        host.waitFor(screen.getSimpleName(), () -> screen.isInstance(host.top()), 20000);
    }

    static void click(ViewWrapper<?> v) {
        ((View) v.getObject()).performClick();
    }

    static void waitForToast(Host host, String text) throws Exception {
        // getTextOfLatestToast is null before any toast, so it is tested before toString is
        // called.
        host.waitFor("«" + text + "»", () -> ShadowToast.getTextOfLatestToast() != null && text.equals(ShadowToast.getTextOfLatestToast().toString()), 20000);
    }

    /** The texts of a view and all below it, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // A ListView's rows are built from its adapter with getView, so every item is read even if
        // not laid out. The else keeps its own children from being read a second time.
        if (v instanceof ListView) for (int i = 0; i < ((ListView) v).getCount(); i++) out.addAll(texts(((ListView) v).getAdapter().getView(i, null, (ListView) v)));
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The offer rows on the list, each as its texts. */
    static List<List<String>> rows() {
        List<List<String>> out = new ArrayList<>();
        ViewGroup list = offers.mostCurrent._scrloffer.getPanel().getObject();
        // Each direct child of the scroll panel counts as one offer row.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    /** Presses the view button of the offer row showing the text. */
    static void view(String text) {
        ViewGroup list = offers.mostCurrent._scrloffer.getPanel().getObject();
        // Every row holding the text has its first Button pressed, in depth-first order; a row
        // with no Button would throw here.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) find((ViewGroup) list.getChildAt(i), Button.class).performClick();
    }

    static <T extends View> T find(ViewGroup g, Class<T> type) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (type.isInstance(c)) return type.cast(c);
            // A match found in a nested group is looked up again to return it. null means no view
            // of the type anywhere below g.
            if (c instanceof ViewGroup && find((ViewGroup) c, type) != null) return find((ViewGroup) c, type);
        }
        return null;
    }

    static EditText answer() {
        return (EditText) offers.mostCurrent._txtanswer.getObject();
    }

    static void back(Host host) {
        // onKeyDown is called with only a down event, unlike Host.back, which dispatches down and
        // up.
        host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
    }

    /** Signs out from the dashboard's side menu (its last item, then the dialog's button): the app exits. */
    static void signOut(Host host, ViewWrapper<?> menuIcon) {
        click(menuIcon);
        ListView menu = find((ViewGroup) host.top().findViewById(android.R.id.content), ListView.class);
        // The last item's position and id are both count - 1.
        menu.performItemClick(null, menu.getCount() - 1, menu.getCount() - 1);
        // The sign-out dialog's negative button is the one that confirms, after which the app
        // exits.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.settle();
    }

    @Test
    public void studentSendsASuggestionTheManagerAnswersIt() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        open(host, "صندوق پیشنهادات", offers.class);
        // A new student starts with no suggestions, so the empty-list toast comes first.
        waitForToast(host, "موردی وجود ندارد");
        click(offers.mostCurrent._imgadd);
        ((EditText) offers.mostCurrent._txttitle.getObject()).setText("سرویس مدرسه");
        ((EditText) offers.mostCurrent._txtdes.getObject()).setText("سرویس صبح ها دیر می رسد.");
        click(offers.mostCurrent._btnsendw);
        waitForToast(host, "ثبت شد");
        // Two backs are needed: the first closes the form inside the offers screen, and the second
        // leaves the screen.
        back(host); // closes the form
        back(host); // leaves the list
        open(host, "صندوق پیشنهادات", offers.class);
        // Reopening reloads the list from the server; this student sees only the one suggestion
        // just sent.
        host.waitFor("the list", () -> rows().size() == 1, 20000);
        assertTrue(rows().get(0).containsAll(List.of("عنوان: سرویس مدرسه", "در انتظار پاسخ")));
        back(host);
        signOut(host, student.mostCurrent._lbl2_dashboard);

        // The restart runs the process globals again, as in a new process, before the manager
        // signs in.
        host = SignInTest.dashboard(Host.restart(), "5000000001", "1234"); // the manager
        open(host, "صندوق پیشنهادات", offers.class);
        // The manager sees two suggestions: the student's new one and one already on the server.
        host.waitFor("the school's list", () -> rows().size() == 2, 20000);
        assertFalse(((View) offers.mostCurrent._imgadd.getObject()).isShown());
        view("عنوان: سرویس مدرسه");
        assertEquals("سرویس صبح ها دیر می رسد.", offers.mostCurrent._lblvdes.getText());
        // Five characters is refused, because the check wants more than five.
        answer().setText("ممنون"); // 5 characters
        click(offers.mostCurrent._btnsend);
        waitForToast(host, "پاسخ باید بیشتر از 5 حرف باشد");
        answer().setText("با شرکت سرویس صحبت شد.");
        click(offers.mostCurrent._btnsend);
        waitForToast(host, "ثبت شد");
        back(host);
        signOut(host, teacher.mostCurrent._lbl2_dashboard);

        host = SignInTest.dashboard(Host.restart(), "1000000001", "1234");
        open(host, "صندوق پیشنهادات", offers.class);
        // Back as the student, still only the one row, now marked answered.
        host.waitFor("the list", () -> rows().size() == 1 && rows().get(0).contains("پاسخ داده شده"), 20000);
        view("عنوان: سرویس مدرسه");
        assertEquals("با شرکت سرویس صحبت شد.", offers.mostCurrent._txtanswer.getText());
        // An answered suggestion is read-only: the answer field is disabled and the send button
        // hidden.
        assertFalse(answer().isEnabled() || ((View) offers.mostCurrent._btnsend.getObject()).isShown());
    }
}
