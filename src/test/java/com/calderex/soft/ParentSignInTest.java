package com.calderex.soft;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A parent signs in after a student signed out and sees the student dashboard with the child's data, and the child's report card with its rank. */
@RunWith(RobolectricTestRunner.class)
public class ParentSignInTest {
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
    public void parentSeesTheChildsData() throws Exception {
        // after a student signs out, the next start is a new process: nothing of the student's stays
        OffersTest.signOut(SignInTest.dashboard("1000000001", "1234"), student.mostCurrent._lbl2_dashboard);
        Host host = SignInTest.dashboard(Host.restart(), "2000000001", "1234");
        assertEquals(student.class, host.top().getClass());
        assertEquals(101, info._sessionid);
        assertEquals(201, info._parranid);
        assertEquals("نوع کاربر: والدین", student.mostCurrent._lbltypemenu.getText());
        assertEquals("محمد رضایی", student.mostCurrent._lblnamemenu.getText());
        ReportCardTest.openWithRank(host);
    }
}
