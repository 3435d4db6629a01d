/*
 * Signs in as a student, opens the disciplinary cases screen and checks that it is read-only. It
 * then filters the list by cause through the spinner and by date through the shared date picker
 * helper. open waits for both the two cases and the four spinner entries, so the later checks find
 * the list already loaded.
 */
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
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student sees their disciplinary cases, and filters them by cause and by a date picked in the date picker. */
@RunWith(RobolectricTestRunner.class)
public class StudentDisciplineTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens «موارد انضباطی» from the student dashboard and waits for the cases and the causes. */
    static Host open(String user) throws Exception {
        // Every account opened through this helper uses the password 1234.
        Host host = SignInTest.dashboard(user, "1234");
        ((View) student.mostCurrent.menuPanel7.getObject()).performClick();
        host.waitFor("the cases", () -> host.top() instanceof disciplinarycases && DisciplineRecordTest.cards() == 2
                && ((Spinner) disciplinarycases.mostCurrent._spndc.getObject()).getCount() == 4, 20000);
        return host;
    }

    @Test
    public void studentSeesAndFiltersTheirCases() throws Exception {
        Host host = open("1000000001");
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("1403/8/1", "عنوان : بی نظمی در کلاس", "در کلاس ریاضی با هم کلاسی صحبت کرد.",
                "1403/7/29", "عنوان : تاخیر", "ده دقیقه دیر به کلاس آمد.")));
        // None of the editing buttons' texts is shown to a student, and the add image is hidden.
        assertFalse(texts.contains("ویرایش") || texts.contains("حذف") || texts.contains("تایید"));
        assertFalse(((View) disciplinarycases.mostCurrent._imgadd.getObject()).isShown());

        Spinner causes = (Spinner) disciplinarycases.mostCurrent._spndc.getObject();
        // Position 3 of the spinner is the cause chosen next.
        assertEquals("1 : تاخیر", causes.getItemAtPosition(3));
        causes.setSelection(3);
        host.waitFor("the late cases", () -> DisciplineRecordTest.cards() == 1, 20000);
        assertEquals("عنوان : تاخیر", disciplinarycases.mostCurrent._lbltitle.getText());

        StudentAttendanceTest.pickDate(host, disciplinarycases.mostCurrent._btndate.getObject(), "1403", "8", "1");
        // The date filter is not combined with the cause chosen earlier: after the date is picked,
        // the single card carries the other case's title.
        host.waitFor("the cases of the day", () -> host.top() instanceof disciplinarycases
                && "1403/8/1".equals(disciplinarycases.mostCurrent._lbldcdate.getText()) && DisciplineRecordTest.cards() == 1
                && "عنوان : بی نظمی در کلاس".equals(disciplinarycases.mostCurrent._lbltitle.getText()), 20000);

        // Position 1 matches none of this student's cases, so the list empties and the screen's
        // empty-list toast appears.
        causes.setSelection(1); // رعایت نکردن پوشش: none
        host.waitFor("the empty list", () -> DisciplineRecordTest.cards() == 0 && "مورد انضباطی وجود ندارد".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }
}
