package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student signs in (after a wrong password) and reaches the home page and the student dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Types the user name and password on the login screen and presses the button. */
    static void signIn(String user, String pass) {
        ((EditText) login.mostCurrent._txt1_login.getObject()).setText(user);
        ((EditText) login.mostCurrent._txt2_login.getObject()).setText(pass);
        ((View) login.mostCurrent._btn1_login.getObject()).performClick();
    }

    /** Starts the app, signs in and opens the dashboard from the home page. */
    static Host dashboard(String user, String pass) throws Exception {
        return dashboard(Host.start(), user, pass);
    }

    /** Signs in on the started app's login screen and opens the dashboard from the home page. */
    static Host dashboard(Host host, String user, String pass) throws Exception {
        signIn(user, pass);
        host.waitFor("the home page", () -> host.top() instanceof school, 20000);
        ((View) school.mostCurrent._pnldashboard.getObject()).performClick();
        host.waitFor("the dashboard", () -> host.top() instanceof student || host.top() instanceof teacher, 20000);
        return host;
    }

    @Test
    public void studentSignsInAfterAWrongPassword() throws Exception {
        Host host = Host.start();
        signIn("1000000001", "9999");
        host.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null, 20000);
        assertEquals("نام کاربری یا رمز عبور اشتباه است", ShadowToast.getTextOfLatestToast().toString());
        assertEquals(login.class, host.top().getClass());

        signIn("1000000001", "1234");
        host.waitFor("the home page", () -> host.top() instanceof school, 20000);
        assertTrue(host.visibleTexts().contains("دبیرستان امید"));
        ((View) school.mostCurrent._pnldashboard.getObject()).performClick();
        host.waitFor("the dashboard", () -> host.top() instanceof student, 20000);
        assertEquals(101, info._sessionid);
        assertEquals("علی رضایی", student.mostCurrent._lblnamemenu.getText());
        assertEquals("نوع کاربر: دانش آموز", student.mostCurrent._lbltypemenu.getText());
    }
}
