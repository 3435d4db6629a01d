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

/** A teacher opens a lesson group's students in the study notebook, picks a day and sees each student's totals for that lesson. */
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
        host.waitFor("the lesson groups and classes", () -> host.top() instanceof teacherbookstudy
                && ((Spinner) teacherbookstudy.mostCurrent._spnclass.getObject()).getCount() > 1, 20000);
        AttendanceRecordTest.tagged(teacherbookstudy.mostCurrent._scrl1_gdpage.getPanel(), gdid).performClick();
        host.waitFor("the students and today's date", () -> teacherbookstudy.mostCurrent._listbookstudy.IsInitialized()
                && ((ListView) teacherbookstudy.mostCurrent._listbookstudy.getObject()).getCount() == 2
                && !teacherbookstudy.mostCurrent._lbldate.getText().isEmpty(), 20000);
        return host;
    }

    static List<String> totals() {
        teacherbookstudy t = teacherbookstudy.mostCurrent;
        return List.of(t._lblday.getText(), t._lblweek.getText(), t._lblmonth.getText());
    }

    @Test
    public void teacherSeesAStudentsTotalsForAPickedDay() throws Exception {
        Host host = openStudents(1);
        assertTrue(host.visibleTexts().containsAll(List.of("دفترچه مطالعاتی کلاس هفتم الف", "علی رضایی", " نام پدر : محمد", "زهرا احمدی")));

        ((View) teacherbookstudy.mostCurrent._button1.getObject()).performClick();
        host.waitFor("the date picker", () -> host.top() instanceof datepicker, 20000);
        datepicker p = datepicker.mostCurrent;
        StudentAttendanceTest.step(p._lyear, "1403", p._yearup.getObject(), p._yeardown.getObject());
        StudentAttendanceTest.step(p._lmonth, "7", p._monthup.getObject(), p._monthdown.getObject());
        StudentAttendanceTest.step(p._lday, "28", p._dayup.getObject(), p._daydown.getObject());
        ((View) p._answer.getObject()).performClick();
        host.waitFor("the picked day", () -> host.top() instanceof teacherbookstudy && "1403/7/28".equals(teacherbookstudy.mostCurrent._lbldate.getText()), 20000);

        // math only: the student's science sessions that week and month don't count here
        host.clickItem("علی رضایی");
        host.waitFor("his totals", () -> !totals().contains(""), 20000);
        assertEquals(List.of("1 ساعت و 30 دقیقه", "1 ساعت و 30 دقیقه", "1 ساعت و 30 دقیقه"), totals());
        host.clickItem("زهرا احمدی");
        host.waitFor("her totals", () -> !totals().contains("") && !totals().get(0).equals("1 ساعت و 30 دقیقه"), 20000);
        assertEquals(List.of("1 ساعت و 0 دقیقه", "1 ساعت و 0 دقیقه", "1 ساعت و 0 دقیقه"), totals());
    }
}
