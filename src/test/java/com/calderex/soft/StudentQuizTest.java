/*
 * Runs a student through a timed quiz against a SchoolServer that is started before each test and
 * stopped after it. openQuiz signs the student in, opens the list of open quizzes and waits for
 * the quizrun screen titled with the quiz's name. The test then drives that screen's current
 * instance: it checks the countdown dial, taps answers and navigation buttons, answers the finish
 * and result dialogs, and compares the shown counts with the resultquiz row the server stored.
 * Finally it reopens the list to check that the finished quiz is no longer offered.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A student takes a timed quiz: answers, goes back to change an answer, leaves one out, finishes, and gets the counts the server records. */
@RunWith(RobolectricTestRunner.class)
public class StudentQuizTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the student in, taps «آزمون آنلاین» and opens the quiz from the list of open quizzes. */
    static Host openQuiz(String name) throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        ((View) student.mostCurrent.menuPanel3.getObject()).performClick();
        host.waitFor("the open quizzes", () -> host.top() instanceof studentquiz, 20000);
        host.clickItem(name);
        // Matching the title as well as the screen type keeps the wait going until the chosen
        // quiz, not just any quizrun, is showing.
        host.waitFor("the quiz", () -> host.top() instanceof quizrun && quizrun.mostCurrent._lblt.getText().equals(name), 20000);
        return host;
    }

    static void tap(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
        ((View) v.getObject()).performClick();
    }

    @Test
    public void studentTakesAQuiz() throws Exception {
        Host host = openQuiz("آزمون فصل اول");
        quizrun q = quizrun.mostCurrent;
        assertEquals("  حاصل 12 ÷ 4 چند است؟", q._label1_quiz.getText());
        // The dial's starting angle is the reference for the countdown check below.
        float full = q._circletimer.getRadian();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After 5 idle seconds the angle should have dropped by 5 steps; a tolerance of half a
        // step means that being off by even one whole tick fails.
        assertEquals(full - 5 * quizrun._radianstep, q._circletimer.getRadian(), quizrun._radianstep / 2); // the dial counts down

        // Answering moves straight on, so the next question's text is the sign that the tap took
        // effect.
        tap(q._lbl_p1); // wrong; the next question shows
        assertEquals("  کدام عدد اول است؟", q._label1_quiz.getText());
        tap(q._btn2_quiz);
        tap(q._lbl_p2); // changed to the right answer
        tap(q._btn3_quiz);
        tap(q._lbl_p1); // wrong
        // Together these taps leave one answer right, one wrong and one unanswered, which gives
        // the 1/1/1 counts checked below.
        assertEquals("  محیط مربعی به ضلع 5 چند است؟", q._label1_quiz.getText()); // left out

        // Both dialog answers are set up before the finish tap, because the finish tap raises
        // these dialogs in turn.
        List<String> sent = answer(DialogInterface.BUTTON_POSITIVE, "پایان آزمون", "ارسال موفق");
        List<String> summary = answer(DialogInterface.BUTTON_NEUTRAL, "نتایج آزمون");
        tap(q._btn1_quiz);
        // The wait ends only once the quiz list is back and exactly one result message has been
        // caught.
        host.waitFor("the quiz list again", () -> host.top() instanceof studentquiz && summary.size() == 1, 20000);
        assertEquals(List.of("آیا میخواهید آزمون را تمام کنید؟", "پاسخ آزمون ثبت شد"), sent);
        assertEquals("آزمون به پایان رسید\nتعداد پاسخ صحیح : 1\nتعداد پاسخ غلط : 1\nتعداد پاسخ نزده : 1", summary.get(0));
        // The percent is compared as a BigDecimal, and BigDecimal.equals also compares scale, so
        // the stored value must read exactly 22.22 with two decimals.
        assertEquals(List.of(Map.of("gdid", 1, "ptrue", 1, "pfalse", 1, "non", 1, "percent", new BigDecimal("22.22"))),
                server.rows("select gdid, ptrue, pfalse, non, percent from resultquiz where quizid = 2 and sid = 101"));

        // the quiz taken is no longer offered
        host.back();
        ((View) student.mostCurrent.menuPanel3.getObject()).performClick();
        host.waitFor("the open quizzes", () -> host.top() instanceof studentquiz, 20000);
        assertTrue(host.visibleTexts().contains("آزمون کوتاه علوم"));
        // The other quiz stays listed, so an empty list cannot pass this check.
        assertFalse(host.visibleTexts().contains("آزمون فصل اول"));
    }
}
