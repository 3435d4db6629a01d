/*
 * Drives a teacher's edit of one homework and delete of another against a fresh SchoolServer,
 * checking both the screen and the rows the server keeps. The test opens a group from the
 * dashboard and taps a card's edit button to get the prefilled form. It changes only the content,
 * saves, and waits for the reloaded list. It then presses another card's delete button twice,
 * answering no and then yes, and counts the group's rows after each answer.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static com.calderex.soft.HomeworkAssignTest.button;
import static com.calderex.soft.HomeworkAssignTest.cardTexts;
import static com.calderex.soft.HomeworkAssignTest.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher edits a homework in its prefilled form, and deletes another after being asked. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkEditTest {
    /**
     * A new server is started before each test and stopped after it, so every run starts from the
     * same data; the counts below depend on it, such as two homeworks in group 1.
     */
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void teacherEditsOneHomeworkAndDeletesAnother() throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        HomeworkAssignTest.openGroup(host, 1, 2);

        // Index 1 here and 2 for delete below pick two different cards. The form must show that
        // card's title, content, deadline hour and minute, and date.
        button("ویرایش", 1).performClick();
        host.waitFor("the form", () -> host.top() instanceof sethomework, 20000);
        // mostCurrent is read only after waitFor has seen the form on top, so it is the form just
        // opened.
        sethomework f = sethomework.mostCurrent;
        assertEquals(List.of("ویرایش تکلیف", "تمرین فصل دوم", "تمرین های 1 تا 5 صفحه 30 را حل کنید.", "20", "00", "1403/8/2", "ویرایش"),
                List.of(f._lblt.getText(), f._txttitle.getText(), f._txtcontent.getText(), f._txth.getText(), f._txtm.getText(),
                        f._lbldeadline.getText(), f._btnok.getText()));
        ((EditText) f._txtcontent.getObject()).setText("تمرین های 1 تا 8 صفحه 30 را حل کنید.");
        // The answer is set up before the click because the confirmation appears during the save.
        // The returned list must then hold just the success message.
        List<String> saved = answer(DialogInterface.BUTTON_POSITIVE, "ویرایش تکلیف");
        ((View) f._btnok.getObject()).performClick();
        // The check on the new text makes sure the list has been reloaded, since the list being on
        // top with two cards does not show that on its own.
        host.waitFor("the list again", () -> host.top() instanceof homework && cards() == 2
                && cardTexts().contains("متن تکلیف : تمرین های 1 تا 8 صفحه 30 را حل کنید."), 20000);
        assertEquals(List.of("ویرایش با موفقیت انجام شد"), saved);
        // Only the content was edited, so the stored title and deadline fields must still match
        // the prefilled values.
        assertEquals(List.of(Map.of("title", "تمرین فصل دوم", "deadline", java.sql.Date.valueOf("2024-10-23"), "deadtime", "20:00", "deadpd", "1403/8/2")),
                server.rows("select title, deadline, deadtime, deadpd from homework where id = 1"));

        // asked first: "no" keeps it
        View delete = button("حذف", 2);
        // A "no" is queued first. After the click and a settle, group 1 must still have both rows.
        answer(DialogInterface.BUTTON_NEGATIVE, "پاک کردن");
        delete.performClick();
        // settle, not waitFor, because nothing is expected to change; the looper runs until quiet
        // before the rows are counted.
        host.settle();
        assertEquals(2, server.rows("select id from homework where gdid = 1").size());
        // The same delete view found before the first click is reused. The list has not been
        // reloaded since, so it is still on screen.
        answer(DialogInterface.BUTTON_POSITIVE, "پاک کردن");
        delete.performClick();
        host.waitFor("the list without it", () -> cards() == 1, 20000);
        assertTrue(ShadowToast.showedToast("حذف شد"));
        assertFalse(cardTexts().contains("عنوان تکلیف : تحقیق کسرها"));
        // Only id 1, the homework edited above, is left in group 1.
        assertEquals(List.of(Map.of("id", 1)), server.rows("select id from homework where gdid = 1"));
    }
}
