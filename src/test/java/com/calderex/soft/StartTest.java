package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.SchoolServer;

/** The start: with the school server stand-in running, the app opens from main on its login screen (also the README's start command, which keeps the picture). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    SchoolServer server;

    // the start asks the server for the newest version (splash: starter.checkversion)
    @Before
    public void startServer() {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void opensOnTheLoginScreen() throws Exception {
        Host host = Host.start();
        assertEquals(login.class, host.top().getClass());
        for (Object v : new Object[] {login.mostCurrent._txt1_login.getObject(), login.mostCurrent._txt2_login.getObject(), login.mostCurrent._btn1_login.getObject()})
            assertTrue(((View) v).isShown() && ((View) v).getWidth() > 0);
        host.screenshot("target/start.png");
        System.out.println("Visible texts: " + host.visibleTexts());
    }
}
