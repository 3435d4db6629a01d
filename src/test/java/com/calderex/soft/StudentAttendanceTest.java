package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A student sees the sessions recorded for them, filters them by lesson, and by a date picked in the date picker. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Clicks up or down until the label shows the value. */
    static void step(anywheresoftware.b4a.objects.LabelWrapper label, String value, Object up, Object down) {
        for (int i = 0; i < 400 && !label.getText().equals(value); i++)
            ((View) (Integer.parseInt(label.getText()) < Integer.parseInt(value) ? up : down)).performClick();
    }

    /** Opens the date picker with the button, steps it to the Persian date y/m/d and answers. */
    static void pickDate(Host host, Object button, String y, String m, String d) throws Exception {
        ((View) button).performClick();
        host.waitFor("the date picker", () -> host.top() instanceof datepicker, 20000);
        datepicker p = datepicker.mostCurrent;
        step(p._lyear, y, p._yearup.getObject(), p._yeardown.getObject());
        step(p._lmonth, m, p._monthup.getObject(), p._monthdown.getObject());
        step(p._lday, d, p._dayup.getObject(), p._daydown.getObject());
        ((View) p._answer.getObject()).performClick();
    }

    @Test
    public void studentSeesAndFiltersTheirAttendance() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        ((View) student.mostCurrent.menuPanel9.getObject()).performClick(); // «حضور و غیاب»
        host.waitFor("the sessions", () -> host.top() instanceof actatd && actatd.mostCurrent._scrl.getPanel().getNumberOfViews() == 2, 20000);
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("دوشنبه 1403/7/30 ساعت : 10:00", "علوم", "غایب", "شنبه 1403/7/28 ساعت : 08:00", "ریاضی", "حاضر")));

        Spinner lessons = (Spinner) actatd.mostCurrent._spn.getObject();
        assertEquals("ریاضی", lessons.getItemAtPosition(1));
        lessons.setSelection(1);
        host.waitFor("the math sessions", () -> actatd.mostCurrent._scrl.getPanel().getNumberOfViews() == 1, 20000);
        assertTrue(host.visibleTexts().contains("حاضر"));
        assertFalse(host.visibleTexts().contains("علوم"));

        // the date picker hands the picked date back to the screen that asked
        pickDate(host, actatd.mostCurrent._btndate.getObject(), "1403", "7", "30");
        host.waitFor("the sessions of the day", () -> host.top() instanceof actatd && "1403/7/30".equals(actatd.mostCurrent._lbldate.getText()), 20000);
        texts = host.visibleTexts();
        assertEquals(1, actatd.mostCurrent._scrl.getPanel().getNumberOfViews());
        assertTrue(texts.toString(), texts.containsAll(List.of("علوم", "غایب")));
    }
}
