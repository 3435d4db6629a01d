package com.calderex.soft;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A student sees the study totals of a picked day, its week (Sunday to Saturday) and its Persian month, then of one lesson group. */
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

    @Test
    public void studentSeesTheTotalsOfADay() throws Exception {
        Host host = StudentStudyBookTest.openNotebook();
        StudentStudyBookTest.pickDay(host, "1403", "7", "28"); // Saturday 2024-10-19
        ((View) bookstudy.mostCurrent._btnforward.getObject()).performClick();
        host.waitFor("the totals", () -> host.top() instanceof logbookstudy && !logbookstudy.mostCurrent._lblday.getText().isEmpty()
                && !logbookstudy.mostCurrent._lblweek.getText().isEmpty() && !logbookstudy.mostCurrent._lblmonth.getText().isEmpty(), 20000);
        logbookstudy l = logbookstudy.mostCurrent;
        assertEquals("1 ساعت و 30 دقیقه", l._lblday.getText());   // math 90
        assertEquals("2 ساعت و 0 دقیقه", l._lblweek.getText());   // + science on Wednesday 30
        assertEquals("2 ساعت و 45 دقیقه", l._lblmonth.getText()); // + science on Sunday 1403/7/29 45

        Spinner lessons = (Spinner) l._spnlog.getObject();
        assertEquals("علوم - کد درس:2", lessons.getItemAtPosition(2));
        lessons.setSelection(2);
        host.waitFor("the science totals", () -> !l._lblweek.getText().isEmpty() && !l._lblmonth.getText().isEmpty(), 20000);
        assertEquals("علوم - کد درس:2", l._label1.getText());
        assertEquals("", l._lblday.getText()); // none that day
        assertEquals("0 ساعت و 30 دقیقه", l._lblweek.getText());
        assertEquals("1 ساعت و 15 دقیقه", l._lblmonth.getText());
    }
}
