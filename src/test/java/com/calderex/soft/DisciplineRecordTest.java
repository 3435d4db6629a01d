/*
 * Signs in as manager 5000000001, picks student 101 on the disciplinary screen, and records cases
 * through setdc. openStudent and cards are shared with DisciplineEditTest. openStudent returns
 * only once the student list has 4 entries, the cause spinner 4 items, and the expected number of
 * cards. record fills the form, then waits for the picked date to show before saving, because the
 * form refuses to save without a date.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A manager picks a student on the disciplinary screen and records two cases for them, the date from the date picker, then a third whose description holds an ampersand. */
@RunWith(RobolectricTestRunner.class)
public class DisciplineRecordTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in as staff, opens «موارد انضباطی», picks the student and waits for their cases. */
    static Host openStudent(String user, String name, int cases) throws Exception {
        Host host = SignInTest.dashboard(user, "1234");
        ((View) teacher.mostCurrent._pnldash7.getObject()).performClick();
        // The list must hold all 4 students before the name is tapped.
        host.waitFor("the students", () -> host.top() instanceof persondc && ((ListView) persondc.mostCurrent._listdc.getObject()).getCount() == 4, 20000);
        host.clickItem(name);
        host.waitFor("the student's cases", () -> host.top() instanceof disciplinarycases
                && ((Spinner) disciplinarycases.mostCurrent._spndc.getObject()).getCount() == 4 && cards() == cases, 20000);
        return host;
    }

    static int cards() {
        // Counts the case cards in the scroll panel; every wait on a reload compares this count.
        return disciplinarycases.mostCurrent._scrldc.getPanel().getNumberOfViews();
    }

    /** On setdc: picks the cause (its spinner position), types the description, picks the date (Persian y/m/d) and saves. */
    static void record(Host host, int cause, String des, String y, String m, String d, boolean sms) throws Exception {
        ((Spinner) setdc.mostCurrent._spnci.getObject()).setSelection(cause);
        ((EditText) setdc.mostCurrent._txtdes.getObject()).setText(des);
        ((CheckBox) setdc.mostCurrent._chbsms.getObject()).setChecked(sms);
        StudentAttendanceTest.pickDate(host, setdc.mostCurrent._btndate.getObject(), y, m, d);
        // The label must show the three parts joined by slashes, exactly as passed, with no
        // padding.
        host.waitFor("the picked date", () -> host.top() instanceof setdc && (y + "/" + m + "/" + d).equals(setdc.mostCurrent._lbldate.getText()), 20000);
        ((View) setdc.mostCurrent._btnsabt.getObject()).performClick();
    }

    @Test
    public void managerRecordsTwoCasesForAStudent() throws Exception {
        Host host = openStudent("5000000001", "علی رضایی", 2);
        // The manager sees the add button that lets cases be added.
        assertTrue(((View) disciplinarycases.mostCurrent._imgadd.getObject()).isShown());

        ((View) disciplinarycases.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the form", () -> host.top() instanceof setdc, 20000);
        Spinner causes = (Spinner) setdc.mostCurrent._spnci.getObject();
        // the causes are listed from the last to the first
        assertEquals(List.of("انتخاب عنوان", "3:رعایت نکردن پوشش", "2:بی نظمی در کلاس", "1:تاخیر"),
                List.of(causes.getItemAtPosition(0), causes.getItemAtPosition(1), causes.getItemAtPosition(2), causes.getItemAtPosition(3)));
        // no date picked yet: nothing is sent
        ((EditText) setdc.mostCurrent._txtdes.getObject()).setText("x");
        ((EditText) setdc.mostCurrent._txttitle.getObject()).setText("x");
        ((View) setdc.mostCurrent._btnsabt.getObject()).performClick();
        // The title and description are filled but no date is picked, so the form shows this toast
        // and sends nothing.
        assertEquals("داده ها و تاریخ را چک کنید", ShadowToast.getTextOfLatestToast());

        // Spinner position 1 is «3:رعایت نکردن پوشش», so causeid 3 is stored, and sms true is
        // stored as 1.
        record(host, 1, "بدون لباس فرم به مدرسه آمد.", "1403", "8", "5", true);
        // The student's 2 cards become 3.
        host.waitFor("the list reloaded", () -> host.top() instanceof disciplinarycases && cards() == 3, 20000);
        assertEquals("با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(List.of("عنوان : رعایت نکردن پوشش", "بدون لباس فرم به مدرسه آمد.", "1403/8/5")));

        ((View) disciplinarycases.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the form", () -> host.top() instanceof setdc, 20000);
        // Position 3 is «1:تاخیر», so causeid 1 is stored, and sms false is stored as 0.
        record(host, 3, "بیست دقیقه دیر آمد.", "1403", "8", "6", false);
        host.waitFor("the list reloaded", () -> host.top() instanceof disciplinarycases && cards() == 4, 20000);
        assertTrue(host.visibleTexts().containsAll(List.of("عنوان : تاخیر", "بیست دقیقه دیر آمد.", "1403/8/6")));

        // Rows with id 1000 and up, ordered by id, list the two new cases in the order they were
        // recorded.
        assertEquals(List.of(Map.of("tid", 501, "title", "رعایت نکردن پوشش", "date", java.sql.Date.valueOf("2024-10-26"), "causeid", 3, "sms", 1),
                Map.of("tid", 501, "title", "تاخیر", "date", java.sql.Date.valueOf("2024-10-27"), "causeid", 1, "sms", 0)),
                server.rows("select tid, title, date, causeid, sms from dc where sid = 101 and id >= 1000 order by id"));

        // a description with an ampersand is saved whole
        ((View) disciplinarycases.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the form", () -> host.top() instanceof setdc, 20000);
        // Position 2 is cause 2; the ampersand in the text must not cut the description short.
        record(host, 2, "کتاب & دفتر نیاورد.", "1403", "8", "7", false);
        host.waitFor("the list reloaded", () -> host.top() instanceof disciplinarycases && cards() == 5, 20000);
        // With id 1002 and up, only the third case's row is read.
        assertEquals(List.of(Map.of("des", "کتاب & دفتر نیاورد.")), server.rows("select des from dc where sid = 101 and id >= 1002"));
    }
}
