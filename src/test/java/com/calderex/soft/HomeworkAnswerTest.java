/*
 * Covers the student's homework screen, activityhomework, and the teacher's view of the answers.
 * The first case runs three sign-ins in turn, each on a fresh Host after signOut. The first
 * student has no homework, the second answers an open homework with text and an attached file, and
 * the teacher then opens that answer and its file. The second case sends a reply containing an
 * ampersand and reads it back from the hwanswer table.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.tagged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import anywheresoftware.b4a.student.PersianDate;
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

/** A student with no homework is told so; a student answers an open homework with a text and a file (a closed one takes none), and the teacher reads the answer; an answer with an ampersand arrives whole. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkAnswerTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Takes the raw view object that a wrapper returns and clicks it.
     */
    static void click(Object view) {
        ((View) view).performClick();
    }

    @Test
    public void studentAnswersAHomeworkTheTeacherReadsIt() throws Exception {
        Host host = SignInTest.dashboard("1000000003", "1234"); // class 2: nothing set
        click(student.mostCurrent.menuPanel2.getObject());
        // showedToast searches every toast shown so far, not only the latest one.
        host.waitFor("the answer", () -> ShadowToast.showedToast("تکلیفی موجود نیست"), 20000);
        assertTrue(host.top() instanceof student);
        OffersTest.signOut(host, student.mostCurrent._lbl2_dashboard);

        Host pupil = SignInTest.dashboard(Host.restart(), "1000000001", "1234");
        HomeworkAssignTest.openStudentList(pupil, 3);
        activityhomework a = activityhomework.mostCurrent;
        View view = (View) a._btnviewtask.getObject(); // centred in its card
        // The button's centre must match the card's centre within one pixel, to allow for integer
        // halving. For example, a card 301 wide has its centre at 150.
        assertEquals(((View) view.getParent()).getWidth() / 2, view.getLeft() + view.getWidth() / 2, 1);
        // past its deadline: read only
        click(tagged(a._scrlhomework.getPanel(), 1));
        assertEquals("1403/8/2", a._lbldeadlinecontent.getText());
        // A homework past its deadline never builds the reply field, and its download button stays
        // hidden.
        assertFalse(a._edittxtreply.IsInitialized());
        assertFalse(((View) a._btndownload.getObject()).isShown());
        pupil.back();
        // After back, the detail view is either not yet built or hidden.
        assertFalse(a._scrldetail.IsInitialized() && ((View) a._scrldetail.getObject()).isShown());

        click(tagged(a._scrlhomework.getPanel(), 2));
        assertEquals("یک صفحه درباره کاربرد کسرها بنویسید.", a._lblquestion.getText());
        click(a._lblreplyicon.getObject()); // nothing written: nothing is sent
        assertEquals("لطفا پاسخ را بنویسید", ShadowToast.getTextOfLatestToast());
        // The answer file is written to docs under external storage, which is the folder the
        // picker then walks through.
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        Files.writeString(new File(docs, "answer.txt").toPath(), "1/2 + 1/4 = 3/4");
        click(a._upload.getObject());
        pupil.waitFor("the file picker", () -> pupil.top() instanceof FilePickerActivity, 20000);
        AttachFileTest.tap(pupil, "docs");
        AttachFileTest.tap(pupil, "answer.txt");
        pupil.top().findViewById(org.branelio.filepicker.R.id.menu_ok2).performClick();
        // The wait also needs activityhomework back on top, so it ends only after the picker has
        // closed.
        pupil.waitFor("the file uploaded", () -> pupil.top() instanceof activityhomework && ShadowToast.showedToast("فایل پیوست شد"), 20000);
        ((EditText) a._edittxtreply.getObject()).setText("کسرها در آشپزی به کار می روند.");
        click(a._lblreplyicon.getObject());
        pupil.waitFor("the answer saved", () -> ShadowToast.showedToast("پاسخ شما ثبت شد"), 20000);
        List<Map<String, Object>> sent = server.rows("select content, file from hwanswer where hwid = 2 and sid = 101");
        assertEquals("کسرها در آشپزی به کار می روند.", sent.get(0).get("content"));
        String url = (String) sent.get(0).get("file");
        // The stored file is a server URL ending in digits plus the .txt extension of the picked
        // file.
        assertTrue(url, url.matches("http://school-portal\\.example/app/files/\\d+\\.txt"));

        // Two backs leave the detail and the list, so the dashboard's sign-out label can be
        // reached.
        pupil.back();
        pupil.back();
        OffersTest.signOut(pupil, student.mostCurrent._lbl2_dashboard);
        Host host2 = SignInTest.dashboard(Host.restart(), "3000000001", "1234");
        HomeworkAssignTest.openGroup(host2, 1, 2);
        click(tagged(homework.mostCurrent._scrlhomework.getPanel(), 2));
        host2.waitFor("the answers", () -> homework.mostCurrent._listhomework.IsInitialized()
                && homework.mostCurrent._listhomework.getObject().getCount() == 1, 20000);
        host2.clickItem("علی رضایی");
        homework t = homework.mostCurrent;
        // The reply date is compared with PersianDate's date string, so the expected value follows
        // the day the test runs.
        assertEquals(List.of("نام دانش آموز:\nعلی رضایی", "متن پاسخ:\nکسرها در آشپزی به کار می روند.", "تاریخ پاسخ:" + new PersianDate().getDate(0, 0, 0, "/")),
                List.of(t._lblname.getText(), t._lblcontenth.getText(), t._lbldateh.getText()));
        click(t._btndon.getObject());
        host2.settle();
        // The download hands the file URL to an outside app, and the last intent the host recorded
        // carries it.
        assertEquals(url, host2.outside.get(host2.outside.size() - 1).getDataString());

        // back to the cards: a tap offline is refused, and the cards still answer once online
        host2.back();
        // With the network off, tapping a card gives the connection-error toast at once.
        QuizResendTest.network(false);
        click(tagged(t._scrlhomework.getPanel(), 2));
        assertEquals("خطا در اتصال اینترنت", ShadowToast.getTextOfLatestToast());
        QuizResendTest.network(true);
        click(tagged(t._scrlhomework.getPanel(), 2));
        // Once the network is back, the same card is accepted, and the wait ends when
        // homework._resultshown reads 1.
        host2.waitFor("the answers again", () -> homework._resultshown == 1, 20000);
    }

    @Test
    public void anAnswerWithAnAmpersandArrivesWhole() throws Exception {
        anywheresoftware.b4a.keywords.Common.ExitApplication(); // the other case ends signed in: start as a new process
        Host pupil = SignInTest.dashboard(Host.restart(), "1000000001", "1234");
        HomeworkAssignTest.openStudentList(pupil, 3);
        click(tagged(activityhomework.mostCurrent._scrlhomework.getPanel(), 2));
        ((EditText) activityhomework.mostCurrent._edittxtreply.getObject()).setText("جمع & تفریق کسرها");
        click(activityhomework.mostCurrent._lblreplyicon.getObject());
        pupil.waitFor("the answer saved", () -> ShadowToast.showedToast("پاسخ شما ثبت شد"), 20000);
        // The stored content must equal the typed text, ampersand included.
        assertEquals("جمع & تفریق کسرها", server.rows("select content from hwanswer where hwid = 2 and sid = 101").get(0).get("content"));
    }
}
