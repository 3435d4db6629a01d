/*
 * Opens student 102's single case as staff 4000000001 through DisciplineRecordTest.openStudent. It
 * edits the case in setdc, which opens with the case filled in, changing only the description. The
 * saved row must keep the title, date and cause. The delete confirmation is registered with
 * AttendanceRecordTest.answer before the delete tap. The wait then covers the answered question,
 * the empty list and its toast together.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** Staff correct a student's case in the form it opens filled in, then delete it. */
@RunWith(RobolectricTestRunner.class)
public class DisciplineEditTest {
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
    public void staffEditThenDeleteACase() throws Exception {
        Host host = DisciplineRecordTest.openStudent("4000000001", "زهرا احمدی", 1);
        ((View) disciplinarycases.mostCurrent._btnedite.getObject()).performClick();
        // The form fills after it shows, so the wait is for a non-empty title.
        host.waitFor("the filled form", () -> host.top() instanceof setdc && setdc.mostCurrent._txttitle.getText().length() > 0, 20000);
        assertEquals("رعایت نکردن پوشش", setdc.mostCurrent._txttitle.getText());
        assertEquals("بدون لباس فرم به مدرسه آمد.", setdc.mostCurrent._txtdes.getText());
        assertEquals("1403/7/30", setdc.mostCurrent._lbldate.getText());
        ((EditText) setdc.mostCurrent._txtdes.getObject()).setText("بدون لباس فرم و با کفش ورزشی آمد.");
        ((View) setdc.mostCurrent._btnsabt.getObject()).performClick();
        // The save returns to the list, which must reload with the one card showing the new text.
        host.waitFor("the list reloaded", () -> host.top() instanceof disciplinarycases && DisciplineRecordTest.cards() == 1
                && "بدون لباس فرم و با کفش ورزشی آمد.".equals(disciplinarycases.mostCurrent._lbldes.getText()), 20000);
        assertEquals("با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        // The shown Persian date is stored as the matching SQL date, and cause 3 is unchanged.
        assertEquals(List.of(Map.of("title", "رعایت نکردن پوشش", "des", "بدون لباس فرم و با کفش ورزشی آمد.", "date", java.sql.Date.valueOf("2024-10-21"), "causeid", 3)),
                server.rows("select title, des, date, causeid from dc where sid = 102"));

        List<String> asked = AttendanceRecordTest.answer(DialogInterface.BUTTON_POSITIVE, "پاک کردن");
        ((View) disciplinarycases.mostCurrent._btndelete.getObject()).performClick();
        // The toast for an empty list replaces the delete toast as the latest, so the delete toast
        // is checked with showedToast after the wait.
        host.waitFor("the list emptied", () -> asked.size() == 1 && DisciplineRecordTest.cards() == 0
                && "مورد انضباطی وجود ندارد".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals(List.of("آیا مایل هستید این مورد انضباطی را پاک کنید"), asked);
        assertTrue(ShadowToast.showedToast("حذف شد"));
        // The row is gone on the server, not just from the list.
        assertEquals(List.of(), server.rows("select * from dc where sid = 102"));
    }
}
