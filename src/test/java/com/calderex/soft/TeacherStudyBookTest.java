/*
 * Checks a teacher's per-student study totals for one lesson group against a SchoolServer started
 * fresh for each test. openStudents signs the teacher in, opens the notebook, waits for the class
 * spinner to fill, taps the group panel tagged gdid, and waits for its two students and today's
 * date. pickDay sets the date through the shared date picker and waits for the date label. totals
 * reads the day, week and month labels. Clicking a student fills those labels with that student's
 * minutes for the group's lesson only, and the test then adds rows around Shahrivar's edges to
 * check where the month starts.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A teacher opens a lesson group's students in the study notebook, picks a day and sees each student's totals for that lesson, then picks a day of Shahrivar. */
@RunWith(RobolectricTestRunner.class)
public class TeacherStudyBookTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The teacher's notebook: the lesson groups, then the students of group gdid. */
    static Host openStudents(int gdid) throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        ((View) teacher.mostCurrent._pnldash5.getObject()).performClick(); // «دفترچه مطالعاتی»
        // Waiting for more than one item in the class spinner tells the test that the groups and
        // classes have loaded.
        host.waitFor("the lesson groups and classes", () -> host.top() instanceof teacherbookstudy
                && ((Spinner) teacherbookstudy.mostCurrent._spnclass.getObject()).getCount() > 1, 20000);
        AttendanceRecordTest.tagged(teacherbookstudy.mostCurrent._scrl1_gdpage.getPanel(), gdid).performClick();
        // IsInitialized is tested first, so the && stops before the list is read while it does not
        // yet exist.
        host.waitFor("the students and today's date", () -> teacherbookstudy.mostCurrent._listbookstudy.IsInitialized()
                && ((ListView) teacherbookstudy.mostCurrent._listbookstudy.getObject()).getCount() == 2
                && !teacherbookstudy.mostCurrent._lbldate.getText().isEmpty(), 20000);
        return host;
    }

    static List<String> totals() {
        teacherbookstudy t = teacherbookstudy.mostCurrent;
        return List.of(t._lblday.getText(), t._lblweek.getText(), t._lblmonth.getText());
    }

    static void pickDay(Host host, String y, String m, String d) throws Exception {
        StudentAttendanceTest.pickDate(host, teacherbookstudy.mostCurrent._button1.getObject(), y, m, d);
        // The label must show exactly y/m/d without zero padding, e.g. 1403/7/28.
        host.waitFor("the picked day", () -> host.top() instanceof teacherbookstudy && (y + "/" + m + "/" + d).equals(teacherbookstudy.mostCurrent._lbldate.getText()), 20000);
    }

    @Test
    public void teacherSeesAStudentsTotalsForAPickedDay() throws Exception {
        Host host = openStudents(1);
        assertTrue(host.visibleTexts().containsAll(List.of("دفترچه مطالعاتی کلاس هفتم الف", "علی رضایی", " نام پدر : محمد", "زهرا احمدی")));
        pickDay(host, "1403", "7", "28");

        // math only: the student's science sessions that week and month don't count here
        host.clickItem("علی رضایی");
        // Every label being non-empty means this student's reply has arrived.
        host.waitFor("his totals", () -> !totals().contains(""), 20000);
        // Only the 90-minute math session counts, so the day, the week and the month all read 1
        // hour 30.
        assertEquals(List.of("1 ساعت و 30 دقیقه", "1 ساعت و 30 دقیقه", "1 ساعت و 30 دقیقه"), totals());
        host.clickItem("زهرا احمدی");
        // The labels are still full from the first student, so the wait also needs the day total
        // to change; without that it would pass on stale values.
        host.waitFor("her totals", () -> !totals().contains("") && !totals().get(0).equals("1 ساعت و 30 دقیقه"), 20000);
        assertEquals(List.of("1 ساعت و 0 دقیقه", "1 ساعت و 0 دقیقه", "1 ساعت و 0 دقیقه"), totals());

        // Shahrivar 1403 (2024-08-22 to 09-21), picked on 1403/6/20 = 2024-09-10: Mordad's last day and science don't count
        server.exec("insert into studybook (sid, gdid, bdate, tstart, tend, btime) values (101, 1, '2024-08-21', '16:00', '16:20', 20),"
                + " (101, 1, '2024-08-22', '16:00', '16:35', 35), (101, 1, '2024-09-10', '16:00', '16:40', 40), (101, 2, '2024-09-15', '16:00', '16:30', 30)");
        pickDay(host, "1403", "6", "20");
        host.clickItem("علی رضایی");
        host.waitFor("his Shahrivar totals", () -> !totals().contains(""), 20000);
        // Month: 35 + 40 = 75 minutes (1 hour 15), since the 2024-08-21 row is Mordad and the
        // 09-15 row is science. Day and week: only the 40 minutes of 2024-09-10, because 08-22
        // falls in an earlier week.
        assertEquals(List.of("0 ساعت و 40 دقیقه", "0 ساعت و 40 دقیقه", "1 ساعت و 15 دقیقه"), totals());
    }
}
