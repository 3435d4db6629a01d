package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.ListView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A teacher signs in and reaches the staff dashboard with the name and the user type; the side menu has no counselling item. */
@RunWith(RobolectricTestRunner.class)
public class TeacherSignInTest {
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
    public void teacherReachesTheStaffDashboard() throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        assertEquals(teacher.class, host.top().getClass());
        assertEquals(301, info._sessionid);
        assertEquals("نوع کاربر: دبیر", teacher.mostCurrent._lbltypemenu.getText());
        ListView menu = OffersTest.find((ViewGroup) host.top().findViewById(android.R.id.content), ListView.class);
        assertFalse(OffersTest.texts(menu).contains("مشاوره")); // for counsellors only
    }
}
