/*
 * Walks a homework from teacher to student. openGroup and openStudentList reach each side's
 * homework cards, and the other helpers read the teacher's card panel. The case fills sethomework,
 * takes the deadline from datepicker and the file from the file picker, and checks the stored
 * homework row and the card order. It then signs out and, on a fresh Host, checks the student's
 * card, details and download. openGroup and openStudentList are also used by HomeworkAnswerTest.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static com.calderex.soft.AttendanceRecordTest.tagged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.branelio.filepicker.FilePickerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher assigns a homework with a file (deadline from the date picker, the file through the file picker and prupload); the student sees it with its deadline and file. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkAssignTest {
    /**
     * These bytes are written as the picked file and expected back unchanged from the uploaded
     * file's URL at the end.
     */
    static final byte[] SHEET = {37, 80, 68, 70, 45, 50, 10};
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The homework cards the teacher's list shows. */
    static int cards() {
        // The waits compare this view count with an expected number of cards.
        return homework.mostCurrent._scrlhomework.getPanel().getNumberOfViews();
    }

    /** The texts on the cards of the teacher's list (earlier lists stay below the newest one, covered). */
    static List<String> cardTexts() {
        // The texts keep the order in which find returns the TextViews. The later indexOf checks
        // rely on that order to place a deadline two entries after its title.
        return AttendanceRecordTest.find((View) homework.mostCurrent._scrlhomework.getPanel().getObject(), v -> v instanceof TextView)
                .stream().map(v -> ((TextView) v).getText().toString()).toList();
    }

    /** The teacher's button with the text on the card of the homework. */
    static View button(String text, Object id) {
        // Matches both the button text and the card's tag. get(0) throws when no button matches.
        return AttendanceRecordTest.find((View) homework.mostCurrent._scrlhomework.getPanel().getObject(),
                v -> v instanceof Button && text.equals(((Button) v).getText().toString()) && id.equals(v.getTag())).get(0);
    }

    /** From the teacher's dashboard: «تکالیف و آزمون», then the lesson group; waits for its homework cards. */
    static void openGroup(Host host, int gdid, int cards) throws Exception {
        ((View) teacher.mostCurrent._pnldash2.getObject()).performClick();
        // The group cards appear only after the server answers, so the wait needs at least one
        // card before tapping.
        host.waitFor("the lesson groups", () -> host.top() instanceof homework
                && homework.mostCurrent._scrl1_gdpage.getPanel().getNumberOfViews() > 0, 20000);
        tagged(homework.mostCurrent._scrl1_gdpage.getPanel(), gdid).performClick();
        // IsInitialized guards cards(), which would fail on a panel not yet built. The exact count
        // ends the wait only once that group's list is shown.
        host.waitFor("the homework", () -> homework.mostCurrent._scrlhomework.IsInitialized() && cards() == cards, 20000);
    }

    /** From the student's dashboard: «تکالیف و آزمون»; waits for the cards. */
    static void openStudentList(Host host, int cards) throws Exception {
        ((View) student.mostCurrent.menuPanel2.getObject()).performClick();
        // The student's count must match exactly: 3 before this case adds a homework and 4 after.
        host.waitFor("the student's homework", () -> host.top() instanceof activityhomework
                && activityhomework.mostCurrent._scrlhomework.getPanel().getNumberOfViews() == cards, 20000);
    }

    @Test
    public void teacherAssignsAHomeworkWithAFileTheStudentSeesIt() throws Exception {
        // The file is placed in docs under external storage, the folder then opened in the picker.
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        Files.write(new File(docs, "sheet.pdf").toPath(), SHEET);
        Host host = SignInTest.dashboard("3000000001", "1234");
        openGroup(host, 1, 2);
        assertEquals("تکالیف درس ریاضی", homework.mostCurrent._lblt.getText());
        assertTrue(cardTexts().contains("عنوان تکلیف : تحقیق کسرها"));

        ((View) homework.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the form", () -> host.top() instanceof sethomework, 20000);
        sethomework f = sethomework.mostCurrent;
        ((View) f._btnok.getObject()).performClick(); // nothing typed: nothing is sent
        assertEquals("لطفا اطلاعات را کامل وارد کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) f._txttitle.getObject()).setText("تمرین فصل سوم");
        ((EditText) f._txtcontent.getObject()).setText("تمرین های صفحه 42 را حل کنید.");
        ((EditText) f._txth.getObject()).setText("8");
        ((EditText) f._txtm.getObject()).setText("30");
        ((View) f._btndate.getObject()).performClick();
        host.waitFor("the date picker", () -> host.top() instanceof datepicker, 20000);
        ((View) datepicker.mostCurrent._yearup.getObject()).performClick(); // a year from today
        // The deadline is rebuilt from the picker's labels as year/month/day and must appear
        // unchanged on the form.
        String picked = datepicker.mostCurrent._lyear.getText() + "/" + datepicker.mostCurrent._lmonth.getText() + "/" + datepicker.mostCurrent._lday.getText();
        ((View) datepicker.mostCurrent._answer.getObject()).performClick();
        host.waitFor("the deadline", () -> host.top() instanceof sethomework && picked.equals(f._lbldeadline.getText()), 20000);
        ((View) f._btnfc.getObject()).performClick();
        host.waitFor("the file picker", () -> host.top() instanceof FilePickerActivity, 20000);
        AttachFileTest.tap(host, "docs");
        AttachFileTest.tap(host, "sheet.pdf");
        host.top().findViewById(org.branelio.filepicker.R.id.menu_ok2).performClick();
        // The label shows the picked file's name once the file is staged.
        host.waitFor("the file staged", () -> host.top() instanceof sethomework && "sheet.pdf".equals(f._lblfc.getText()), 20000);

        // answer is armed before the send click, and saved collects the dialog's text.
        List<String> saved = answer(DialogInterface.BUTTON_POSITIVE, "ثبت تکلیف");
        ((View) f._btnok.getObject()).performClick();
        host.waitFor("the list with it", () -> host.top() instanceof homework && cards() == 3, 20000);
        assertEquals(List.of("ثبت با موفقیت انجام شد"), saved);
        List<Map<String, Object>> row = server.rows("select id, gdid, content, deadtime, taskfile from homework where title = 'تمرین فصل سوم'");
        // Only gdid, content and deadtime are compared, because id and taskfile are set by the
        // server. The 8 and 30 typed into the hour and minute fields become 08:30.
        assertEquals(Map.of("gdid", 1, "content", "تمرین های صفحه 42 را حل کنید.", "deadtime", "08:30"),
                Map.of("gdid", row.get(0).get("gdid"), "content", row.get(0).get("content"), "deadtime", row.get(0).get("deadtime")));
        String url = (String) row.get(0).get("taskfile");
        // The file URL ends in digits plus the .pdf extension of the picked file.
        assertTrue(url, url.matches("http://school-portal\\.example/app/files/\\d+\\.pdf"));
        List<String> texts = cardTexts();
        int card = texts.indexOf("عنوان تکلیف : تمرین فصل سوم");
        // The deadline text sits two TextViews after its title on a card.
        assertTrue(texts.toString(), card >= 0 && texts.get(card + 2).equals("آخرین مهلت : " + picked)); // newest first
        assertTrue(card < texts.indexOf("عنوان تکلیف : تحقیق کسرها"));

        // no student has answered it yet
        tagged(homework.mostCurrent._scrlhomework.getPanel(), row.get(0).get("id")).performClick();
        // The new homework has no answers yet, so tapping its card gives the no-result toast.
        host.waitFor("the answers", () -> ShadowToast.showedToast("نتیجه ای نیست"), 20000);
        assertTrue(((View) homework.mostCurrent._panel1.getObject()).isShown());

        host.back();
        OffersTest.signOut(host, teacher.mostCurrent._lbl2_dashboard);
        Host pupil = SignInTest.dashboard(Host.restart(), "1000000001", "1234");
        // Four cards: the three this student has in HomeworkAnswerTest plus the new one.
        openStudentList(pupil, 4);
        texts = pupil.visibleTexts();
        int mine = texts.indexOf("تمرین فصل سوم");
        // On the student's card, the lesson name comes just before the title, and the deadline
        // lies within the six texts starting at the title.
        assertTrue(texts.toString(), mine > 0 && texts.get(mine - 1).equals("ریاضی") && texts.subList(mine, mine + 6).contains(picked));
        assertTrue(mine < texts.indexOf("تحقیق کسرها")); // newest first
        tagged(activityhomework.mostCurrent._scrlhomework.getPanel(), row.get(0).get("id")).performClick();
        pupil.settle();
        assertEquals("تمرین های صفحه 42 را حل کنید.", activityhomework.mostCurrent._lblquestion.getText());
        assertEquals(picked, activityhomework.mostCurrent._lbldeadlinecontent.getText());
        assertEquals("مریم محمدی", activityhomework.mostCurrent._lblteachercontent.getText());
        ((View) activityhomework.mostCurrent._btndownload.getObject()).performClick();
        pupil.settle();
        // The download hands the stored URL to an outside app, and the last intent the host
        // recorded carries it.
        assertEquals(url, pupil.outside.get(pupil.outside.size() - 1).getDataString());
        // Fetching the URL from the running server must return SHEET byte for byte.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(SHEET, in.readAllBytes());
        }
    }
}
