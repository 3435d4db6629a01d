/*
 * Signs in as a student, opens the counselling screen from the dashboard, and checks that the
 * server's two notes appear as two cards. Each card shows its date and time, the counsellor and
 * the text, and the cards are stacked in that order.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A student opens «مشاوره ها» on the dashboard and reads the counsellors' notes on them, one card a note. */
@RunWith(RobolectricTestRunner.class)
public class StudentCounsellingTest {
    SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void studentReadsTheirCounsellingRecords() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        ((View) student.mostCurrent.menuPanel11.getObject()).performClick(); // «مشاوره ها»
        // The wait ends only when the screen is on top and its scroll panel holds two cards.
        host.waitFor("the records", () -> host.top() instanceof moshavereh && moshavereh.mostCurrent._scrlmosh.getPanel().getNumberOfViews() == 2, 20000);
        ViewGroup cards = moshavereh.mostCurrent._scrlmosh.getPanel().getObject();
        assertEquals(List.of("1403/7/21 10:30", "مشاور : نرگس صادقی", "جلسه اول: برنامه مطالعه هفتگی تنظیم شد"), filled(cards.getChildAt(0)));
        assertEquals(List.of("1403/7/28 09:00", "مشاور : رضا مرادی", "پیگیری: برنامه مطالعه اجرا می شود"), filled(cards.getChildAt(1)));
        assertTrue(cards.getChildAt(0).getBottom() < cards.getChildAt(1).getTop()); // one below the other
    }

    /** The card's texts that are not empty. */
    static List<String> filled(View card) {
        // Drops the empty strings from what OffersTest.texts returns for the card, which leaves
        // three texts for these cards.
        return OffersTest.texts(card).stream().filter(t -> !t.isEmpty()).toList();
    }
}
