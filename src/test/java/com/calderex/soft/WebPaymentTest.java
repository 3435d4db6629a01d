package com.calderex.soft;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** The dashboard's «پرداخت و ثبت نام مدرسه» opens the school's web payment page for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WebPaymentTest {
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
    public void paymentTileOpensTheSchoolsPaymentPage() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        ((View) student.mostCurrent.menuPanel10.getObject()).performClick();
        host.settle();
        Intent browser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // the school's onlinepay address (getschool), with the student's id, school and user type
        assertEquals("http://school-portal.example/app/pay.php?id=101&school=1&type=0", browser.getDataString());
    }
}
