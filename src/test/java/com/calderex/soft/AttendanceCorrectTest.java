/*
 * Starts from the lesson group 1 screen opened by AttendanceRecordTest.openGroup, selects the
 * recorded session, changes two students' status and confirms the update, then deletes the
 * session, checking the screen and the server's atdrec rows after each step.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static com.calderex.soft.AttendanceRecordTest.find;
import static com.calderex.soft.AttendanceRecordTest.tagged;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A teacher corrects a recorded session (one student absent, the late one present), then deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceCorrectTest {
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
    public void teacherCorrectsThenDeletesASession() throws Exception {
        Host host = AttendanceRecordTest.openGroup(1);
        Spinner sessions = (Spinner) techeratd.mostCurrent._spn.getObject();
        // Position 0 is the placeholder, so the first recorded session sits at 1.
        assertEquals("شنبه 1403/7/28 ساعت: 08:00", sessions.getItemAtPosition(1));
        sessions.setSelection(1);
        host.waitFor("the session's students", () -> techeratd.mostCurrent._scrl.getPanel().getNumberOfViews() == 2, 20000);
        // Rows are tagged with the student id, a dash and the status, so a row is found by its
        // current status as well.
        ViewGroup row101 = (ViewGroup) tagged(techeratd.mostCurrent._scrl.getPanel(), "101-1");
        ViewGroup row102 = (ViewGroup) tagged(techeratd.mostCurrent._scrl.getPanel(), "102-3"); // late
        row101.getChildAt(1).performClick(); // present -> absent
        row102.getChildAt(2).performClick(); // late -> present
        // Armed before the click, since the dialog opens only after the server replies.
        List<String> updated = answer(DialogInterface.BUTTON_POSITIVE, "بروزرسانی");
        ((View) techeratd.mostCurrent._btnsabt.getObject()).performClick();
        // The reload is seen when a row tagged 101-2 exists and is a new view, not row101 retagged
        // in place.
        host.waitFor("the session reloaded", () -> updated.size() == 1
                && find((View) techeratd.mostCurrent._scrl.getPanel().getObject(), v -> "101-2".equals(v.getTag())).get(0) != row101, 20000);
        assertEquals("حضور و غیاب بروزرسانی شد", updated.get(0));
        ViewGroup absent = (ViewGroup) tagged(techeratd.mostCurrent._scrl.getPanel(), "101-2");
        assertEquals("غایب", ((CheckBox) absent.getChildAt(1)).getText().toString());
        assertEquals(List.of(Map.of("sid", 101, "status", 2), Map.of("sid", 102, "status", 1)),
                server.rows("select sid, status from atdrec where atdid = 1 order by sid"));

        // Deleting shows two dialogs with the same title, a confirmation and then the result; both
        // are answered with the positive button.
        List<String> deleted = answer(DialogInterface.BUTTON_POSITIVE, "حذف", "حذف");
        ((View) techeratd.mostCurrent._btndel.getObject()).performClick();
        // One item left means only the placeholder remains.
        host.waitFor("the sessions reloaded", () -> deleted.size() == 2 && sessions.getCount() == 1, 20000);
        assertEquals(List.of("حضور و غیاب حذف شود؟", "حضور و غیاب حذف شد"), deleted);
        assertEquals(0, techeratd.mostCurrent._scrl.getPanel().getNumberOfViews());
        assertEquals(List.of(), server.rows("select * from atdrec where atdid = 1"));
    }
}
