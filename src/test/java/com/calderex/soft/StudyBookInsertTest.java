/*
 * Logs study sessions through the bookstudyinsert screen, opened from the student's notebook,
 * against a SchoolServer started fresh for each test. add taps the notebook's add image and waits
 * for the entry screen. fill then writes the lesson-group spinner and the five text fields of that
 * screen's current instance, so it must run after add. A first insert with the end before the
 * start must show a refusal toast and keep the entry screen open. Each valid insert returns to the
 * notebook with its list reloaded, and the test ends by counting the server's rows for today.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student logs two study sessions for today (a first try with the end before the start is refused); both are listed. */
@RunWith(RobolectricTestRunner.class)
public class StudyBookInsertTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static EditText field(anywheresoftware.b4a.objects.EditTextWrapper w) {
        return (EditText) w.getObject();
    }

    /** Fills the entry screen: the lesson group at spinner position gd, start and end hour and minute, notes. */
    static void fill(int gd, String sh, String sm, String eh, String em, String des) {
        // This reads the latest instance of the entry screen; called before add's wait, it would
        // write into a screen that is not yet on top.
        bookstudyinsert s = bookstudyinsert.mostCurrent;
        ((Spinner) s._spnselectgd.getObject()).setSelection(gd);
        // Spinner position 0 is the placeholder «انتخاب گروه درسی», so gd 1 is ریاضی and gd 2 is
        // علوم.
        field(s._txttstarth).setText(sh);
        field(s._txttstartm).setText(sm);
        field(s._txttendh).setText(eh);
        field(s._txttendm).setText(em);
        field(s._txtdes).setText(des);
    }

    static Host add(Host host) throws Exception {
        ((View) bookstudy.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the entry screen", () -> host.top() instanceof bookstudyinsert, 20000);
        return host;
    }

    @Test
    public void studentLogsTwoSessionsForToday() throws Exception {
        // openNotebook first waits for today's empty list, so the entry screen starts from a day
        // with no entries.
        Host host = add(StudentStudyBookTest.openNotebook());
        Spinner lessons = (Spinner) bookstudyinsert.mostCurrent._spnselectgd.getObject();
        assertEquals(List.of("انتخاب گروه درسی", "ریاضی", "علوم", "ادبیات فارسی"),
                List.of(lessons.getItemAtPosition(0), lessons.getItemAtPosition(1), lessons.getItemAtPosition(2), lessons.getItemAtPosition(3)));
        // two digits move on to the next field
        field(bookstudyinsert.mostCurrent._txttstarth).requestFocus();
        // Focus is put on the start-hour field first; typing two digits there should move focus on
        // to the start-minute field.
        field(bookstudyinsert.mostCurrent._txttstarth).setText("17");
        assertTrue(field(bookstudyinsert.mostCurrent._txttstartm).isFocused());

        // the end before the start: refused, nothing saved
        fill(1, "17", "30", "16", "00", "حل تمرین");
        host.settle();
        ((View) bookstudyinsert.mostCurrent._btninsert.getObject()).performClick();
        // The refusal arrives only as a toast, so the check that follows confirms that the screen
        // did not close either.
        host.waitFor("the refusal", () -> "مشکلی در ثبت وجود دارد".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
        assertTrue(host.top() instanceof bookstudyinsert);

        fill(1, "16", "00", "17", "30", "حل تمرین");
        ((View) bookstudyinsert.mostCurrent._btninsert.getObject()).performClick();
        // A successful insert returns to the notebook, and the single row listed is the first
        // session.
        host.waitFor("the first entry listed", () -> host.top() instanceof bookstudy && bookstudy.mostCurrent._scrlbookstudy.getPanel().getNumberOfViews() == 1, 20000);
        assertTrue(ShadowToast.showedToast("با موفقیت ثبت شد"));

        add(host);
        fill(2, "18", "00", "18", "45", "خلاصه فصل");
        host.settle();
        ((View) bookstudyinsert.mostCurrent._btninsert.getObject()).performClick();
        host.waitFor("both entries listed", () -> host.top() instanceof bookstudy && bookstudy.mostCurrent._scrlbookstudy.getPanel().getNumberOfViews() == 2, 20000);
        List<String> texts = host.visibleTexts();
        // Durations come from the times: 16:00 to 17:30 is 90 minutes and 18:00 to 18:45 is 45
        // minutes.
        assertTrue(texts.toString(), texts.containsAll(List.of("نام درس: ریاضی", "16:00", "17:30", "90 دقیقه", "توضیحات: حل تمرین",
                "نام درس: علوم", "18:00", "18:45", "45 دقیقه", "توضیحات: خلاصه فصل")));
        // The notebook keeps its date with slashes, while bdate is stored with dashes, so the
        // separators are swapped to match. sid 101 is the signed-in student.
        assertEquals(2, server.rows("select id from studybook where sid = 101 and bdate = ?", bookstudy._currentdate.replace('/', '-')).size());
    }
}
