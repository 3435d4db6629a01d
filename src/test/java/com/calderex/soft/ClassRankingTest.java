/*
 * Checks the ranking screen that a teacher reaches from lesson group 1's grade book, opened
 * through GradeEntryTest.openGroup. The ranking button opens rotbeh_gd, whose list must hold two
 * students, numbered by rank, each with an average line.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A teacher opens the class ranking of a lesson group from its grade book. */
@RunWith(RobolectricTestRunner.class)
public class ClassRankingTest {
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
    public void teacherSeesTheClassRankingOfALesson() throws Exception {
        Host host = GradeEntryTest.openGroup(1);
        ((View) gradeclass.mostCurrent._btnrotbeh.getObject()).performClick();
        // Waits for the screen and a count of 2 together, since the list fills after the screen
        // shows. 101's marks give (18.5 + 17) / 2 = 17.75, below 102's 19.75, so 102 ranks first.
        host.waitFor("the ranking", () -> host.top() instanceof rotbeh_gd && ((ListView) rotbeh_gd.mostCurrent._listrt.getObject()).getCount() == 2, 20000);
        assertEquals("رتبه بندی درس ریاضی کلاس هفتم الف", rotbeh_gd.mostCurrent._lbltitle_rt.getText());
        // math in class 1: 102 has 19.75; 101 has 18.5 and 17 (the 85 % quiz is on another scale)
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(List.of("1- زهرا احمدی", "معدل : 19.75", "2- علی رضایی", "معدل : 17.75")));
    }
}
