package com.calderex.soft;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A student sees the study totals of a picked day, its week (Sunday to Saturday) and its Persian month, then of one lesson group; months of two digits and Farvardin too. */
@RunWith(RobolectricTestRunner.class)
public class StudyBookTotalsTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Picks the day in the notebook, opens «آمار» and waits for the day's, week's and month's totals. */
    static List<String> totals(Host host, String y, String m, String d) throws Exception {
        StudentStudyBookTest.pickDay(host, y, m, d);
        ((View) bookstudy.mostCurrent._btnforward.getObject()).performClick();
        host.waitFor("the totals", () -> host.top() instanceof logbookstudy && !logbookstudy.mostCurrent._lblday.getText().isEmpty()
                && !logbookstudy.mostCurrent._lblweek.getText().isEmpty() && !logbookstudy.mostCurrent._lblmonth.getText().isEmpty(), 20000);
        logbookstudy l = logbookstudy.mostCurrent;
        return List.of(l._lblday.getText(), l._lblweek.getText(), l._lblmonth.getText());
    }

    @Test
    public void studentSeesTheTotalsOfADay() throws Exception {
        Host host = StudentStudyBookTest.openNotebook();
        // Saturday 2024-10-19: math 90; the week adds science on Wednesday 30, the month science on Sunday 1403/7/29 45
        assertEquals(List.of("1 ساعت و 30 دقیقه", "2 ساعت و 0 دقیقه", "2 ساعت و 45 دقیقه"), totals(host, "1403", "7", "28"));
        logbookstudy l = logbookstudy.mostCurrent;

        Spinner lessons = (Spinner) l._spnlog.getObject();
        assertEquals("علوم - کد درس:2", lessons.getItemAtPosition(2));
        lessons.setSelection(2);
        host.waitFor("the science totals", () -> !l._lblweek.getText().isEmpty() && !l._lblmonth.getText().isEmpty(), 20000);
        assertEquals("علوم - کد درس:2", l._label1.getText());
        assertEquals("", l._lblday.getText()); // none that day
        assertEquals("0 ساعت و 30 دقیقه", l._lblweek.getText());
        assertEquals("1 ساعت و 15 دقیقه", l._lblmonth.getText());
        // the day's empty reply too, before leaving: a reply to a closed screen starts it again
        host.waitForReplies();

        // Dey 1403 is 2024-12-21 to 2025-01-19, Farvardin 1404 from 2025-03-21; the last days of Azar and Esfand lie outside
        server.exec("insert into studybook (sid, gdid, bdate, tstart, tend, btime) values (101, 1, '2024-12-20', '16:00', '16:20', 20),"
                + " (101, 1, '2024-12-25', '16:00', '17:00', 60), (101, 2, '2025-01-19', '16:00', '16:40', 40), (101, 1, '2025-03-20', '16:00', '16:15', 15),"
                + " (101, 1, '2025-03-25', '16:00', '16:50', 50), (101, 2, '2025-04-19', '16:00', '16:25', 25)");
        host.back();
        assertEquals(List.of("1 ساعت و 0 دقیقه", "1 ساعت و 0 دقیقه", "1 ساعت و 40 دقیقه"), totals(host, "1403", "10", "5"));
        host.back();
        assertEquals(List.of("0 ساعت و 50 دقیقه", "0 ساعت و 50 دقیقه", "1 ساعت و 15 دقیقه"), totals(host, "1404", "1", "5"));
    }
}
