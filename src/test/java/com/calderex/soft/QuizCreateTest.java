/*
 * Signs a teacher in, opens a lesson group's quizzes, fills the setquiz form, and checks its two
 * validation toasts before a date is picked in datepicker and the quiz is saved. The saved row is
 * read from the server and compared with the typed values and setquiz._enddate. The test then
 * writes a file to external storage, edits the new quiz through its card buttons, attaches the
 * file with FilePickerActivity, and checks the stored file address. rows, button and openGroup all
 * read quizteacher.mostCurrent, and QuizQuestionsTest reuses them.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static com.calderex.soft.AttendanceRecordTest.find;
import static com.calderex.soft.GradeEntryTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import java.io.File;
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

/** A teacher creates a quiz of a lesson group (end date from the date picker, hours checked), then edits it and attaches a file. */
@RunWith(RobolectricTestRunner.class)
public class QuizCreateTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The quiz rows the teacher's list shows (the list loaded last). */
    static int rows() {
        // Counts the direct children of the quiz list's panel. Callers compare this count with the
        // number of quizzes they expect.
        return quizteacher.mostCurrent._scrl_quizingd.getPanel().getNumberOfViews();
    }

    /** The button with the text on the quiz card tagged so (btn_edit: the card's index; the others: the quiz's id). */
    static View button(String text, int tag) {
        // get(0) throws when no button matches, so a missing button fails the test at once. The
        // tag must be an Integer equal to tag; a null or non-Integer tag never matches.
        return find((View) quizteacher.mostCurrent._scrl_quizingd.getPanel().getObject(),
                v -> v instanceof Button && text.equals(((Button) v).getText().toString()) && Integer.valueOf(tag).equals(v.getTag())).get(0);
    }

    /** Signs the teacher in, taps «آزمون آنلاین» and the lesson group, and waits for its quizzes. */
    static Host openGroup(int gdid, int quizzes) throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        ((View) teacher.mostCurrent._pnldash3.getObject()).performClick();
        // Waiting for all 5 group views makes sure the tagged lookup below searches a fully built
        // list.
        host.waitFor("the lesson groups", () -> host.top() instanceof quizteacher
                && quizteacher.mostCurrent._scrl1_gdpage.getPanel().getNumberOfViews() == 5, 20000);
        AttendanceRecordTest.tagged(quizteacher.mostCurrent._scrl1_gdpage.getPanel(), gdid).performClick();
        // IsInitialized keeps rows() from reading a quiz list that doesn't exist yet. quizzes is
        // the expected count, for example 2 for group 1.
        host.waitFor("the quizzes", () -> quizteacher.mostCurrent._scrl_quizingd.IsInitialized() && rows() == quizzes, 20000);
        return host;
    }

    @Test
    public void teacherCreatesAQuizAndEditsIt() throws Exception {
        Host host = openGroup(1, 2);
        assertTrue(host.visibleTexts().containsAll(List.of(" آزمون های درس ریاضی", "نام آزمون: آزمون فصل اول", "نام آزمون: آزمون مهر")));
        ((View) quizteacher.mostCurrent._btnnewquiz.getObject()).performClick();
        host.waitFor("the quiz form", () -> host.top() instanceof setquiz, 20000);
        setquiz f = setquiz.mostCurrent;
        type(f._txtname, "آزمون جبر");
        type(f._txttime, "20");
        type(f._txtstart, "10");
        // Start 10 and end 9: the end comes before the start, so the first insert gets the
        // check-the-data toast, which is read straight after the click.
        type(f._txtend, "9");
        ((View) f._btninsert.getObject()).performClick();
        assertEquals("لطفا اطلاعات را چک کنید", ShadowToast.getTextOfLatestToast());
        // With end 12 the hours pass, so the next refusal comes only from the missing end date.
        type(f._txtend, "12");
        ((View) f._btninsert.getObject()).performClick();
        assertEquals("لطفا اطلاعات را کامل وارد کنید", ShadowToast.getTextOfLatestToast()); // no end date yet

        ((View) f._btndate.getObject()).performClick();
        host.waitFor("the date picker", () -> host.top() instanceof datepicker, 20000);
        ((View) datepicker.mostCurrent._dayup.getObject()).performClick();
        // dayup moves the day one step, and picked is built as year/month/day to match the text
        // _lbldate will show.
        String picked = datepicker.mostCurrent._lyear.getText() + "/" + datepicker.mostCurrent._lmonth.getText() + "/" + datepicker.mostCurrent._lday.getText();
        ((View) datepicker.mostCurrent._answer.getObject()).performClick();
        host.waitFor("the picked date", () -> host.top() instanceof setquiz && picked.equals(f._lbldate.getText()), 20000);
        // answer is set up before the insert, so the success dialog is answered when it appears;
        // saved must hold exactly one entry once the list has reloaded.
        List<String> saved = answer(DialogInterface.BUTTON_POSITIVE, "آزمون با موفقیت ثبت شد");
        ((View) f._btninsert.getObject()).performClick();
        host.waitFor("the list with the new quiz", () -> host.top() instanceof quizteacher && rows() == 3, 20000);
        assertEquals(1, saved.size());
        assertTrue(host.visibleTexts().contains("نام آزمون: آزمون جبر"));
        List<Map<String, Object>> quiz = server.rows("select id, quiztime, timestart, timeend, cast(enddate as varchar) \"d\", file from quiz"
                + " where gdid = 1 and quizname = 'آزمون جبر'");
        // The server gives the new quiz id 1000. The cast date uses dashes, so slashes in _enddate
        // are replaced: a date y/m/d is compared as y-m-d. file is empty because nothing is
        // attached yet.
        assertEquals(List.of(Map.of("id", 1000, "quiztime", 20, "timestart", 10, "timeend", 12, "d", setquiz._enddate.replace('/', '-'), "file", "")), quiz);

        // «ویرایش» opens the card's buttons; «ویرایش آزمون» opens the form filled in; a new name and a file are saved
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        // This puts a small sheet.pdf in a docs folder under external storage, for the file picker
        // to list.
        Files.write(new File(docs, "sheet.pdf").toPath(), new byte[] {37, 80, 68, 70, 10});
        // By button's rule, this edit button is tagged with card index 0, while the quiz button
        // below is tagged with quiz id 1000.
        button("ویرایش", 0).performClick();
        // settle lets the card's extra buttons appear before button searches for them.
        host.settle();
        button("ویرایش آزمون", 1000).performClick();
        // setquiz.mostCurrent != f makes sure this is a new form instance, not the first form that
        // was already closed.
        host.waitFor("the filled form", () -> host.top() instanceof setquiz && setquiz.mostCurrent != f, 20000);
        setquiz e = setquiz.mostCurrent;
        assertEquals(List.of("آزمون جبر", "20", "10", "12", picked), List.of(e._txtname.getText(), e._txttime.getText(), e._txtstart.getText(),
                e._txtend.getText(), e._lbldate.getText()));
        type(e._txtname, "آزمون جبر و معادله");
        ((View) e._btnfc.getObject()).performClick();
        host.waitFor("the file picker", () -> host.top() instanceof FilePickerActivity, 20000);
        AttachFileTest.tap(host, "docs");
        AttachFileTest.tap(host, "sheet.pdf");
        host.top().findViewById(org.branelio.filepicker.R.id.menu_ok2).performClick();
        // _lblfc shows the chosen file's name once the picker returns to setquiz.
        host.waitFor("the picked file", () -> host.top() instanceof setquiz && "sheet.pdf".equals(e._lblfc.getText()), 20000);
        ((View) e._btninsert.getObject()).performClick();
        host.waitFor("the list again", () -> host.top() instanceof quizteacher && host.visibleTexts().contains("نام آزمون: آزمون جبر و معادله"), 20000);
        assertEquals("آزمون با موفقیت ویرایش شد", ShadowToast.getTextOfLatestToast());
        String url = (String) server.rows("select file from quiz where id = 1000").get(0).get("file");
        // The stored value is a server address with a numeric name and the .pdf ending, not the
        // local path.
        assertTrue(url, url.matches("http://school-portal\\.example/app/files/\\d+\\.pdf"));
    }
}
