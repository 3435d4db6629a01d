package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student finishes a quiz while offline and gives up sending: the result (a percent with decimals) is kept and sent by sendinfo once the connection returns and the server is reached; a result whose upload fails is offered for sending again. */
@RunWith(RobolectricTestRunner.class)
public class QuizResendTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The device's network goes down or comes back, as Android tells the apps that listen. */
    static void network(boolean up) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void resultKeptOfflineIsSentWhenTheConnectionReturns() throws Exception {
        Host host = StudentQuizTest.openQuiz("آزمون فصل اول");
        StudentQuizTest.tap(quizrun.mostCurrent._lbl_p1); // wrong
        StudentQuizTest.tap(quizrun.mostCurrent._lbl_p3); // right; the third left out
        network(false);
        answer(DialogInterface.BUTTON_POSITIVE, "پایان آزمون");
        List<String> failed = answer(DialogInterface.BUTTON_NEGATIVE, "خطا در ارسال نتایج");
        StudentQuizTest.tap(quizrun.mostCurrent._btn1_quiz);
        host.waitFor("the quiz list", () -> host.top() instanceof studentquiz, 20000);
        assertEquals(1, failed.size());
        assertEquals("نتایج آزمون ارسال نشد", ShadowToast.getTextOfLatestToast());
        String taken = "select ptrue, pfalse, non, percent from resultquiz where quizid = 2 and sid = 101";
        assertEquals(List.of(), server.rows(taken));

        // the connection returns while the server can't be reached: the result stays for the next time
        server.stop();
        network(true);
        host.waitForReplies();
        host.waitFor("the result kept", () -> SignInTest.count("syma.db", "SELECT count(*) FROM resultquiz") == 1, 20000);
        server = SchoolServer.start();
        network(false);
        host.settle();
        network(true);
        host.waitFor("the result sent", () -> ShadowToast.showedToast("آزمون شما ثبت شد"), 20000);
        assertEquals(List.of(Map.of("ptrue", 1, "pfalse", 1, "non", 1, "percent", new BigDecimal("22.22"))), server.rows(taken));

        // an upload that fails (the server is gone) offers to send again, with no dialog left over it
        host.clickItem("آزمون کوتاه علوم");
        host.waitFor("the next quiz", () -> host.top() instanceof quizrun && quizrun.mostCurrent._lblt.getText().equals("آزمون کوتاه علوم"), 20000);
        host.waitForReplies(); // its own requests
        server.stop();
        answer(DialogInterface.BUTTON_POSITIVE, "پایان آزمون");
        List<String> offered = answer(DialogInterface.BUTTON_NEGATIVE, "خطا در ارسال نتایج");
        StudentQuizTest.tap(quizrun.mostCurrent._btn1_quiz);
        host.waitFor("the quiz list again", () -> host.top() instanceof studentquiz, 20000);
        assertEquals(1, offered.size());
    }
}
