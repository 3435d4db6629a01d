/*
 * Signs in as a teacher, taps the disciplinary panel on the dashboard, and checks that the refusal
 * toast appears while the teacher dashboard stays on top. Each case gets its own SchoolServer.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher (type 2) is refused the disciplinary screen. */
@RunWith(RobolectricTestRunner.class)
public class DisciplineRefusedTest {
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
    public void teacherIsRefused() throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        ((View) teacher.mostCurrent._pnldash7.getObject()).performClick();
        // settle runs the work the click queued, so the toast exists before it is read.
        host.settle();
        assertEquals("این سامانه برای شما در دسترس نیست", ShadowToast.getTextOfLatestToast());
        assertEquals(teacher.class, host.top().getClass());
    }
}
