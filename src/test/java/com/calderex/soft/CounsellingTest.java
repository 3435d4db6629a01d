/*
 * Drives counsellor 6000000001 through the groups screen, opened from the side menu. The steps
 * cover the student list and one student's notes, adding a note through an input dialog, and
 * deleting notes by long press and by select plus «حذف». Then come the web report loaded in
 * viewweb and a chat message, which must be stored as a pm row. Message boxes are answered by the
 * local answer helper, which finds a showing AlertDialog by its message text. The input dialog is
 * instead answered by a task posted before the add tap.
 */
package com.calderex.soft;

import static com.calderex.soft.OffersTest.click;
import static com.calderex.soft.OffersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import server.SchoolServer;

/** A counsellor opens counselling from the side menu, reads a student's notes, adds one, deletes both (long press, and select + «حذف»), opens the student's web report, and writes to the student from the chat link. */
@RunWith(RobolectricTestRunner.class)
public class CounsellingTest {
    SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Presses the button of the message box that shows the message (it fails if none shows). */
    static void answer(String message, int button) {
        // Checks every shown dialog; only a showing AlertDialog whose message is equal counts, and
        // the first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                ((AlertDialog) d).getButton(button).performClick();
                // Only one button is pressed, even if several boxes share the message.
                return;
            }
        // No match among the showing dialogs fails at once and names the message.
        throw new AssertionError("no message box «" + message + "»");
    }

    @Test
    public void counsellorAddsAndDeletesNotesAndOpensTheReport() throws Exception {
        Host host = SignInTest.dashboard("6000000001", "1234");
        OffersTest.open(host, "مشاوره", groups.class);
        // Both lists are fetched once; the waits below poll their counts as the screen reloads
        // them.
        ListView students = (ListView) groups.mostCurrent._liststudent.getObject(), notes = (ListView) groups.mostCurrent._listnote.getObject();
        host.waitFor("the students", () -> students.getCount() == 2, 20000);
        // Each row gives two texts, a name and a code line, so two students give four.
        assertEquals(List.of("علی رضایی", "کد ملی : 1000000001", "زهرا احمدی", "کد ملی : 1000000002"), texts(students));
        students.performItemClick(null, 0, 0);
        host.waitFor("the notes", () -> notes.getCount() == 1, 20000);
        // The note text carries two leading spaces as the list shows it, followed by its time.
        assertEquals(List.of("  جلسه اول: برنامه مطالعه هفتگی تنظیم شد", "1403/7/21 10:30"), texts(notes));
        // Builds row 0 through the adapter and takes its first child, the note's text view.
        TextView row = (TextView) ((ViewGroup) notes.getAdapter().getView(0, null, notes)).getChildAt(0);
        assertNotEquals(((ColorDrawable) notes.getBackground()).getColor(), row.getCurrentTextColor()); // the text stands out from the list

        // Queued on the app's handler, so it runs after the add tap has shown the input dialog,
        // which is then the latest one.
        BA.handler.post(() -> { // the user types the note into the input dialog and presses «ثبت»
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(d).getView()).setText("تمرین تمرکز");
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        click(groups.mostCurrent._imgadd);
        host.waitFor("the new note", () -> notes.getCount() == 2, 20000);
        answer("یادداشت با موفقیت ثبت شد", AlertDialog.BUTTON_POSITIVE);
        // Each note adds two texts, so index 2 is the second note's text: the new note comes after
        // the old one.
        assertEquals("  تمرین تمرکز", texts(notes).get(2));

        // Position 1 is the new note.
        notes.getOnItemLongClickListener().onItemLongClick(notes, null, 1, 1);
        answer("آیا می خواهید یادداشت حذف شود؟", AlertDialog.BUTTON_POSITIVE);
        host.waitFor("the note deleted", () -> notes.getCount() == 1, 20000);
        answer("یادداشت با موفقیت حذف شد", AlertDialog.BUTTON_POSITIVE);
        // Selects the one remaining note, which the delete button then removes.
        notes.performItemClick(null, 0, 0);
        click(groups.mostCurrent._btndel);
        host.waitFor("the other note deleted", () -> notes.getCount() == 0, 20000);
        answer("یادداشت با موفقیت حذف شد", AlertDialog.BUTTON_POSITIVE);

        click(groups.mostCurrent._btndes);
        host.waitFor("the report", () -> host.top() instanceof viewweb, 20000);
        // The web view's last loaded URL is the report address built for student 101 and school 1.
        String url = shadowOf(viewweb.mostCurrent._webview1.getObject()).getLastLoadedUrl();
        assertEquals("https://www.school-portal.example/web/index.php?k=YOUR_VIEW_KEY&uid=101&school=1", url);
        HttpsURLConnection page = (HttpsURLConnection) new URL(url).openConnection(); // the page the web view shows, from the stand-in
        // Fetches over HTTPS with SchoolServer.tls()'s socket factory, so the connection reaches
        // the same server the web view used.
        page.setSSLSocketFactory(SchoolServer.tls().getSocketFactory());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>علی رضایی</h1>"));

        // Back leads to the groups screen, whose chat link lists the school's lesson groups with
        // their students.
        host.back(); // the chat link: the school's lesson groups and their students, then a chat with one
        click(groups.mostCurrent._lblchat);
        host.waitFor("the chat list", () -> host.top() instanceof personchatpage && host.visibleTexts().contains("علی رضایی"), 20000);
        assertTrue(host.visibleTexts().contains("گروه ریاضی - هفتم الف"));
        host.clickItem("علی رضایی");
        host.waitFor("the chat", () -> host.top() instanceof chat && chat.mostCurrent._chbnotif.getChecked(), 20000);
        assertEquals("علی رضایی", chat.mostCurrent._lblname_chat.getText());
        ((EditText) chat.mostCurrent._txt_chat.getObject()).setText("جلسه بعد شنبه است");
        click(chat.mostCurrent._btn_chat);
        // The lambda cannot throw the checked SQLException, so the exception is rethrown as an
        // AssertionError.
        host.waitFor("the message stored", () -> {
            try { return !server.rows("select * from pm where scod = 601 and rcod = 101 and matn = 'جلسه بعد شنبه است'").isEmpty(); }
            catch (java.sql.SQLException e) { throw new AssertionError(e); }
        }, 20000);
    }
}
