/*
 * Drives the teacher's quiz screen from start to finish against a school server started fresh for
 * each test. It opens the second quiz of a group, shows its results, deletes one student's result
 * and then deletes the quiz. Dialogs are answered through answer, which is called before the click
 * that raises them. The list it returns is polled to tell how many dialogs have come up, and each
 * step is checked both on screen and in the server's tables.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static com.calderex.soft.QuizCreateTest.button;
import static com.calderex.soft.QuizCreateTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher reads a quiz's results, deletes one student's result (who may then retake it) and deletes the quiz. */
@RunWith(RobolectricTestRunner.class)
public class QuizResultsTest {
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
     * Counts the cards on quizteacher's scroll panel, one per student result; the test expects 2
     * before the deletion and 1 after it.
     */
    static int results() {
        return quizteacher.mostCurrent._scroll.getPanel().getNumberOfViews();
    }

    @Test
    public void teacherReadsResultsDeletesOneAndTheQuiz() throws Exception {
        Host host = QuizCreateTest.openGroup(1, 2);
        button("ویرایش", 1).performClick(); // the second card: «آزمون مهر»
        host.settle();
        // This is called before any click. The notes list is expected to hold one entry once the
        // results show and three after the deletion, one per text given here.
        List<String> notes = answer(DialogInterface.BUTTON_POSITIVE, "درصد های دانش آموزان", "حذف نتیجه آزمون", "درصد های دانش آموزان");
        button("نتایج", 1).performClick();
        host.waitFor("the results", () -> quizteacher.panelState == 2 && results() == 2 && notes.size() == 1, 20000);
        assertTrue(host.visibleTexts().containsAll(List.of("نام : علی رضایی", "درصد : 100", "درست : 2", "غلط : 0", "نزده : 0",
                "نام : زهرا احمدی", " نام پدر : حسن", "درصد : 33.33", "درست : 1", "غلط : 1")));

        AttendanceRecordTest.tagged(quizteacher.mostCurrent._scroll.getPanel(), 2).performClick(); // زهرا احمدی's ×
        host.waitFor("the results again", () -> notes.size() == 3 && results() == 1, 20000);
        assertTrue(ShadowToast.showedToast("نتیجه آزمون دانش آموز حذف شد"));
        // After the deletion, only student 101's row is left for quiz 1 on the server.
        assertEquals(List.of(Map.of("sid", 101)), server.rows("select sid from resultquiz where quizid = 1"));

        host.back();
        assertEquals(1, quizteacher.panelState);
        answer(DialogInterface.BUTTON_POSITIVE, "پاک کردن");
        button("حذف", 1).performClick();
        host.waitFor("the list without it", () -> rows() == 1, 20000);
        assertTrue(ShadowToast.showedToast("حذف شد"));
        // Deleting the quiz also removes its questions, and group 1 keeps only quiz 2.
        assertEquals(List.of(), server.rows("select id from question where quizid = 1"));
        assertEquals(List.of(Map.of("id", 2)), server.rows("select id from quiz where gdid = 1"));
    }
}
