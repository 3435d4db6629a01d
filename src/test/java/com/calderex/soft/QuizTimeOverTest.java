/*
 * Checks that a quiz left open past its duration is closed with a zero result when the student
 * comes back to it. Instead of waiting, the test moves the server's clock: it fixes the clock at
 * 10:00 before the quiz starts and at 10:10 before the quiz is reopened. It then reads the row the
 * server recorded.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import java.io.File;
import java.math.BigDecimal;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.SchoolServer;

/** A student starts a 5-minute quiz, leaves it, and comes back after 10 minutes: the time is over and 0 % is recorded. */
@RunWith(RobolectricTestRunner.class)
public class QuizTimeOverTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The school server's time today at hh:mm. */
    void at(int hour, int minute) {
        // Clock.fixed freezes the server's time at that instant in the system zone. The gap
        // between two calls is then exactly the difference between the times given; for example,
        // 10:00 to 10:10 is ten minutes.
        server.clock = Clock.fixed(LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    @Test
    public void quizWhoseTimeRanOutRecordsZero() throws Exception {
        at(10, 0);
        Host host = StudentQuizTest.openQuiz("آزمون کوتاه علوم");
        // the start time the server gave is kept
        host.waitFor("the start kept", () -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "quizstart.txt").exists(), 20000);
        answer(DialogInterface.BUTTON_POSITIVE, "خروج از آزمون");
        host.back();
        host.waitFor("the quiz list", () -> host.top() instanceof studentquiz, 20000);

        at(10, 10);
        List<String> over = answer(DialogInterface.BUTTON_POSITIVE, "اتمام مدت شرکت در آزمون");
        host.clickItem("آزمون کوتاه علوم");
        host.waitFor("the quiz list again", () -> over.size() == 1 && host.top() instanceof studentquiz, 20000);
        assertEquals("مدت شرکت در آزمون به اتمام رسید و درصد 0 برای شما ثبت شد", over.get(0));
        // The percent column comes back as a BigDecimal, and BigDecimal.equals also compares
        // scale, so the expected value must be written as 0.00 and not 0.
        assertEquals(List.of(Map.of("ptrue", 0, "pfalse", 0, "non", 0, "percent", new BigDecimal("0.00"))),
                server.rows("select ptrue, pfalse, non, percent from resultquiz where quizid = 3 and sid = 101"));
    }
}
