/*
 * Opens lesson group 1 through GradeEntryTest.openGroup and edits one student's grades in
 * gradeclass. A value above the category's scale is refused with a toast, a valid value with a
 * remark reloads the list, and a confirmed delete leaves two grades. The last check reads the
 * grade table straight from SchoolServer, so it covers what the server stored and not just what
 * the list shows.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher reviews a student's grades in a lesson group, corrects one (an out-of-scale value is refused) and deletes another. */
@RunWith(RobolectricTestRunner.class)
public class GradeCorrectTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static int grades() {
        // Counts the entries in the grade list. The waits poll this count because the list fills
        // only after the server answers.
        return ((ListView) gradeclass.mostCurrent._listgrade.getObject()).getCount();
    }

    @Test
    public void teacherCorrectsAndDeletesGrades() throws Exception {
        Host host = GradeEntryTest.openGroup(1);
        host.clickItem("علی رضایی");
        host.waitFor("the student's grades", () -> grades() == 3, 20000);
        assertTrue(host.visibleTexts().containsAll(List.of("17        پایانی", "85        کوییز", "18.5        مستمر", "1403/7/29     خوب")));

        host.clickItem("18.5        مستمر");
        gradeclass g = gradeclass.mostCurrent;
        assertEquals("18.5", g._txtgrade.getText());
        assertEquals("تایید شده", g._lblstatus.getText());
        assertEquals("1403/7/29", g._lbldate.getText());
        GradeEntryTest.type(g._txtgrade, "20.5"); // out of 20
        ((View) g._btnupdate.getObject()).performClick();
        // The refusal arrives asynchronously, so the latest toast is polled until it matches
        // rather than read once.
        host.waitFor("the refusal", () -> "مشکلی در ویرایش وجود دارد".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
        GradeEntryTest.type(g._txtgrade, "19.25");
        GradeEntryTest.type(g._txtnazar, "عالی");
        ((View) g._btnupdate.getObject()).performClick();
        host.waitFor("the grades reloaded", () -> host.visibleTexts().contains("19.25        مستمر"), 20000);
        assertEquals("نمره ویرایش شد", ShadowToast.getTextOfLatestToast());
        assertTrue(((View) g._pnlgradeview.getObject()).isShown());

        host.clickItem("85        کوییز");
        // answer is armed before the click that opens the confirm dialog. The wait below trusts
        // the count only after asked holds exactly one entry.
        List<String> asked = answer(DialogInterface.BUTTON_POSITIVE, "پاک کردن");
        ((View) g._btndel.getObject()).performClick();
        host.waitFor("the grades reloaded", () -> asked.size() == 1 && grades() == 2, 20000);
        assertEquals("نمره با موفقیت حذف شد", ShadowToast.getTextOfLatestToast());
        // Row 1 carries the edit and row 12 is untouched, while the deleted row must be absent.
        // BigDecimal equality counts scale, so 17 must be written as 17.00 to match the stored
        // value.
        assertEquals(List.of(Map.of("id", 1, "noma", new BigDecimal("19.25"), "nazar", "عالی"), Map.of("id", 12, "noma", new BigDecimal("17.00"), "nazar", "")),
                server.rows("select id, noma, nazar from grade where sid = 101 and gdid = 1 order by id"));
    }
}
