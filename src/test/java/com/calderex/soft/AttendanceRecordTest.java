/*
 * Holds one attendance test and the helpers the other tests share: find and tagged search the view
 * tree, answer clicks dialog buttons from a background thread, and openGroup signs the teacher in
 * and opens a lesson group. The test records a session whose date comes from the date picker and
 * checks the stored statuses, then enrols a new student and records a second session.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher records a session of a lesson group: two students, one absent; the date comes from the date picker. Then one more, after a student with a two-digit id joins the class. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The views under root that match, in screen order. */
    static List<View> find(View root, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        // Each view is tested before its children, so matches come out in depth-first tree order.
        if (p.test(root)) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), p));
        return out;
    }

    static View tagged(Object wrapperPanel, Object tag) {
        // Only the first match is returned, and get(0) throws when none exists. Tags compare with
        // equals, so the int gdid passed by openGroup, boxed to an Integer, matches only an
        // Integer tag, not the string "1".
        return find((View) ((anywheresoftware.b4a.objects.PanelWrapper) wrapperPanel).getObject(), v -> tag.equals(v.getTag())).get(0);
    }

    /**
     * Answers the dialogs titled titles, one after the other, with button which (DialogInterface.BUTTON_*) as a user
     * would once each shows (a modal one may open later, from a server reply, while its Msgbox runs the looper); returns
     * their messages as they come. A dialog that never shows is dismissed, so the test fails instead of waiting for ever.
     */
    static List<String> answer(int which, String... titles) {
        // Written on the looper thread and read by the test thread, hence a copy-on-write list.
        List<String> messages = new CopyOnWriteArrayList<>();
        // Remembers the dialog just answered, so one still showing as the latest dialog is not
        // answered a second time.
        Dialog[] last = {null};
        Thread t = new Thread(() -> {
            // Up to 700 tries with 30 ms sleeps, about 21 seconds, a little over the 20000 ms the
            // tests wait for.
            for (int i = 0; i < 700 && messages.size() < titles.length; i++) {
                // The check and the click run on the handler's looper, where the dialog's views
                // live.
                BA.handler.post(() -> {
                    // messages.size() is the index of the next expected title, so the dialogs are
                    // matched strictly in order.
                    if (messages.size() < titles.length && ShadowDialog.getLatestDialog() instanceof AlertDialog d && d != last[0]
                            && d.isShowing() && titles[messages.size()].equals(String.valueOf(shadowOf(d).getTitle()))) {
                        last[0] = d;
                        messages.add(String.valueOf(shadowOf(d).getMessage()));
                        d.getButton(which).performClick();
                    }
                });
                try { Thread.sleep(30); } catch (InterruptedException e) { return; }
            }
            if (messages.size() < titles.length) BA.handler.post(() -> Msgbox.dismiss(true));
        });
        // A daemon thread does not keep the JVM alive if a test ends while it is still polling.
        t.setDaemon(true);
        t.start();
        return messages;
    }

    /** Opens the teacher's attendance screen and the case screen of a lesson group. */
    static Host openGroup(int gdid) throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        ((View) teacher.mostCurrent._pnldash9.getObject()).performClick();
        // More than one item means the classes have loaded beyond the spinner's placeholder.
        host.waitFor("the lesson groups and classes", () -> host.top() instanceof techeratd
                && ((Spinner) techeratd.mostCurrent._spnclass.getObject()).getCount() > 1, 20000);
        assertTrue(host.visibleTexts().containsAll(List.of("ریاضی", "هفتم الف", "هشتم ب")));
        tagged(techeratd.mostCurrent._scrl1_gdpage.getPanel(), gdid).performClick();
        host.waitFor("the sessions", () -> techeratd.mostCurrent._spn.IsInitialized()
                && ((Spinner) techeratd.mostCurrent._spn.getObject()).getCount() > 1, 20000);
        return host;
    }

    @Test
    public void teacherRecordsASessionWithOneAbsent() throws Exception {
        Host host = openGroup(1);
        Spinner sessions = (Spinner) techeratd.mostCurrent._spn.getObject();
        assertEquals(2, sessions.getCount()); // the placeholder and the demo session
        ((View) techeratd.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the class's students", () -> host.top() instanceof setatd && setatd.mostCurrent._scrl.getPanel().getNumberOfViews() == 2, 20000);
        assertTrue(host.visibleTexts().contains("علی رضایی\n نام پدر : محمد"));

        // no date picked yet: nothing is sent
        ((View) setatd.mostCurrent._btnsabt.getObject()).performClick();
        assertEquals("خطا در ثبت", ShadowToast.getTextOfLatestToast());

        // the second student is absent
        View row102 = tagged(setatd.mostCurrent._scrl.getPanel(), "102-1");
        ((ViewGroup) row102).getChildAt(1).performClick();
        // The click rewrites the row's tag from status 1 to status 2.
        assertEquals("102-2", row102.getTag());

        ((View) setatd.mostCurrent._btndate.getObject()).performClick();
        host.waitFor("the date picker", () -> host.top() instanceof datepicker, 20000);
        ((View) datepicker.mostCurrent._daydown.getObject()).performClick();
        // The expected date is read from the picker's own labels after one step down, so the test
        // does not depend on the day it runs.
        String picked = datepicker.mostCurrent._lyear.getText() + "/" + datepicker.mostCurrent._lmonth.getText() + "/" + datepicker.mostCurrent._lday.getText();
        ((View) datepicker.mostCurrent._answer.getObject()).performClick();
        host.waitFor("the picked date", () -> host.top() instanceof setatd && picked.equals(setatd.mostCurrent._lbldate.getText()), 20000);
        ((EditText) setatd.mostCurrent._txttime.getObject()).setText("09:30");

        List<String> message = answer(DialogInterface.BUTTON_POSITIVE, "ثبت حضور و غیاب");
        ((View) setatd.mostCurrent._btnsabt.getObject()).performClick();
        // Three items: the placeholder, the demo session and the new one.
        host.waitFor("the session listed", () -> host.top() instanceof techeratd && sessions.getCount() == 3, 20000);
        assertEquals(List.of("حضور و غیاب با موفقیت ثبت شد"), message);
        assertTrue(String.valueOf(sessions.getItemAtPosition(1)).endsWith("ساعت: 09:30"));
        // The date is matched by turning the slashes of setatd.dateString into dashes.
        assertEquals(List.of(Map.of("sid", 101, "status", 1), Map.of("sid", 102, "status", 2)),
                server.rows("select r.sid, r.status from atdrec r join atd a on a.id = r.atdid where a.gdid = 1 and a.time1 = '09:30' and a.date1 = ? order by r.sid",
                        setatd.dateString.replace('/', '-')));

        // a student whose id has two digits is recorded too
        server.exec("insert into users (id, type, school, melicode, password, fname, lname, faname) values (42, 0, 1, '1000000042', '1234', 'رضا', 'امینی', 'علی')");
        server.exec("insert into enrol values (42, 1)");
        ((View) techeratd.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the class's students", () -> host.top() instanceof setatd && setatd.mostCurrent._scrl.getPanel().getNumberOfViews() == 3, 20000);
        // The second date is set to a fixed day through the shared date-picker helper.
        StudentAttendanceTest.pickDate(host, setatd.mostCurrent._btndate.getObject(), "1403", "8", "5");
        host.waitFor("the picked date", () -> host.top() instanceof setatd && "1403/8/5".equals(setatd.mostCurrent._lbldate.getText()), 20000);
        ((EditText) setatd.mostCurrent._txttime.getObject()).setText("10:30");
        answer(DialogInterface.BUTTON_POSITIVE, "ثبت حضور و غیاب");
        ((View) setatd.mostCurrent._btnsabt.getObject()).performClick();
        // Four items now: the placeholder and three sessions.
        host.waitFor("the second session listed", () -> host.top() instanceof techeratd && sessions.getCount() == 4, 20000);
        // Ordered by sid, the new id 42 comes before 101 and 102, and all three are stored for the
        // second session.
        assertEquals(List.of(Map.of("sid", 42), Map.of("sid", 101), Map.of("sid", 102)),
                server.rows("select r.sid from atdrec r join atd a on a.id = r.atdid where a.time1 = '10:30' order by r.sid"));
    }
}
