package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student opens the study notebook (today: nothing logged), picks a day with an entry in the date picker and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class StudentStudyBookTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the student's notebook from the dashboard and waits for today's (empty) list. */
    static Host openNotebook() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        ((View) student.mostCurrent.menuPanel5.getObject()).performClick(); // «دفترچه مطالعاتی»
        host.waitFor("today's entries", () -> host.top() instanceof bookstudy
                && "ساعت مطالعه ای وجود ندارد".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
        return host;
    }

    /** Picks the Persian date in bookstudy's date picker; waits for that day's list to be asked for. */
    static void pickDay(Host host, String y, String m, String d) throws Exception {
        StudentAttendanceTest.pickDate(host, bookstudy.mostCurrent._lbldate.getObject(), y, m, d);
        host.waitFor("the picked day", () -> host.top() instanceof bookstudy && (y + "/" + m + "/" + d).equals(bookstudy.mostCurrent._lbldate.getText()), 20000);
    }

    @Test
    public void studentSeesAPickedDayAndDeletesItsEntry() throws Exception {
        Host host = openNotebook();
        assertEquals(0, bookstudy.mostCurrent._scrlbookstudy.getPanel().getNumberOfViews());

        pickDay(host, "1403", "7", "28"); // 2024-10-19
        host.waitFor("the day's entry", () -> bookstudy.mostCurrent._scrlbookstudy.getPanel().getNumberOfViews() == 1, 20000);
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("نام درس: ریاضی", "16:00", "17:30", "90 دقیقه", "توضیحات: تمرین های فصل دو", "حذف")));
        assertFalse(texts.toString(), texts.contains("عدم تایید")); // a student gets no confirm buttons

        List<String> asked = AttendanceRecordTest.answer(DialogInterface.BUTTON_POSITIVE, "پاک کردن");
        ((View) bookstudy.mostCurrent._btndel.getObject()).performClick();
        host.waitFor("the entry deleted and the day reloaded", () -> bookstudy.mostCurrent._scrlbookstudy.getPanel().getNumberOfViews() == 0, 20000);
        assertEquals(List.of("آیا مایل هستید این مورد را پاک کنید"), asked);
        assertTrue(ShadowToast.showedToast(" با موفقیت حذف شد"));
        assertTrue(server.rows("select id from studybook where id = 1").isEmpty());
    }
}
