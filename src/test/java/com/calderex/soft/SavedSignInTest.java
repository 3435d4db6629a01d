package com.calderex.soft;

import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** The splash screen closes when it hands over to the login screen; a saved account the server refuses goes to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SavedSignInTest {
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
    public void aRefusedSavedAccountOpensTheLoginScreen() throws Exception {
        Host host = Host.start();
        SignInTest.signIn("1000000001", "1234");
        host.waitFor("the home page", () -> host.top() instanceof school, 20000);
        host.back(); // the splash screen closed when it handed over to the login screen
        assertNull(host.top());

        server.exec("update users set password = '5678' where melicode = '1000000001'");
        Host next = Host.restart();
        next.waitFor("the login screen", () -> next.top() instanceof login, 20000);
        SignInTest.signIn("1000000001", "5678");
        next.waitFor("the home page", () -> next.top() instanceof school, 20000);
        next.back();
        assertNull(next.top());
    }
}
