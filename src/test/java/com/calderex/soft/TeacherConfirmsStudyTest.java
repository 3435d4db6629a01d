/*
 * Has a teacher confirm a student's study entries against a SchoolServer started fresh for each
 * test. The teacher long-presses the first student in the notebook opened through
 * TeacherStudyBookTest.openStudents, picks the day holding entry 2, and uses press three times: to
 * confirm that single entry, to take back the whole day's confirmation, and to confirm the whole
 * day again. After each press, status() reads the stored flag. The last check shows that only the
 * picked day's entry changed.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher opens a student's notebook from the students list (long press), confirms an entry, then takes back and gives the whole day's confirmation. */
@RunWith(RobolectricTestRunner.class)
public class TeacherConfirmsStudyTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the status of row 2, the one entry on the picked day; get(0) throws if that row no
     * longer exists.
     */
    Object status() throws Exception {
        return server.rows("select status from studybook where id = 2").get(0).get("status");
    }

    /** Presses the button, waits for the server's message and the reloaded day whose confirm button reads label. */
    static void press(Host host, Object button, String message, String label) throws Exception {
        ((View) button).performClick();
        // The wait needs all three at once: the toast, the reloaded single-entry list, and the
        // confirm button's new label. «عدم تایید» follows a confirmation and «تایید» follows its
        // withdrawal.
        host.waitFor(message, () -> ShadowToast.showedToast(message) && bookstudy.mostCurrent._scrlbookstudy.getPanel().getNumberOfViews() == 1
                && label.equals(bookstudy.mostCurrent._btnok.getText()), 20000);
    }

    @Test
    public void teacherConfirmsAStudentsEntries() throws Exception {
        Host host = TeacherStudyBookTest.openStudents(1);
        ListView students = (ListView) teacherbookstudy.mostCurrent._listbookstudy.getObject();
        // The long-press listener is called directly for position 0, with a null view, which opens
        // that student's notebook instead of showing totals.
        students.getOnItemLongClickListener().onItemLongClick(students, null, 0, 0); // علی رضایی
        host.waitFor("his notebook", () -> host.top() instanceof bookstudy && !bookstudy.mostCurrent._lbldate.getText().isEmpty(), 20000);
        // The whole-day buttons show for a teacher; a student's notebook has none.
        assertTrue(((View) bookstudy.mostCurrent._btnokfull.getObject()).isShown());
        assertTrue(((View) bookstudy.mostCurrent._btnnokfull.getObject()).isShown());

        StudentStudyBookTest.pickDay(host, "1403", "7", "29"); // 2024-10-20: science, not confirmed
        host.waitFor("the day's entry", () -> bookstudy.mostCurrent._scrlbookstudy.getPanel().getNumberOfViews() == 1, 20000);
        assertTrue(host.visibleTexts().containsAll(List.of("نام درس: علوم", "45 دقیقه", "تایید")));

        press(host, bookstudy.mostCurrent._btnok.getObject(), "ساعت مطالعه تایید شد", "عدم تایید");
        assertEquals(1, status());
        // The message reports the number of entries affected, here (1 مورد), since the day has one
        // entry.
        press(host, bookstudy.mostCurrent._btnnokfull.getObject(), "تایید ساعات مطالعه این روز برداشته شد (1 مورد)", "تایید");
        assertEquals(0, status());
        press(host, bookstudy.mostCurrent._btnokfull.getObject(), "ساعات مطالعه این روز تایید شد (1 مورد)", "عدم تایید");
        assertEquals(1, status()); // and the other days' entries keep theirs
        // Entries 1 and 4 lie on other days; entry 4 staying at 0 shows that the day-wide actions
        // reached only the picked day.
        assertEquals(List.of(Map.of("id", 1, "status", 1), Map.of("id", 2, "status", 1), Map.of("id", 4, "status", 0)),
                server.rows("select id, status from studybook where sid = 101 order by id"));
    }
}
