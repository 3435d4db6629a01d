package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import server.Billing;
import server.SchoolServer;

/** A student of a school with five picture news is held at the payment gate and pays on the gateway's page. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS on both ends of the gateway connection
public class PaymentTest {
    SchoolServer server;
    Billing gateway;

    @Before
    public void startServers() {
        server = SchoolServer.start();
        gateway = Billing.start(server);
    }

    @After
    public void stopServers() {
        gateway.stop();
        server.stop();
    }

    static String message() {
        return pgpay.mostCurrent._label2.getText();
    }

    /** Presses pay: the gateway's page opens in the browser; returns its address. */
    static String openGateway(Host host) throws Exception {
        ((View) pgpay.mostCurrent._button1.getObject()).performClick();
        host.waitFor("the gateway's page", () -> !host.outside.isEmpty(), 20000);
        String page = host.outside.remove(0).getDataString();
        assertTrue(page, page.startsWith("https://www.zarinpal.com/pg/StartPay/A"));
        return page;
    }

    /** The browser follows the gateway's page: the address it sends the user back to. */
    static String wayBack(String page) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        c.setInstanceFollowRedirects(false);
        return c.getHeaderField("Location");
    }

    static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void heldStudentPaysOnTheGatewaysPage() throws Exception {
        // the school holds 5 picture news (the demo school has some already)
        long held = (Long) server.rows("select count(*) n from news where school = 1 and type = 2").get(0).get("n");
        for (long i = held + 1; i <= 5; i++) server.exec("insert into news (school, title, type) values (1, ?, 2)", "تصویر " + i);
        Host host = Host.start();
        SignInTest.signIn("1000000002", "1234");
        host.waitFor("the home page", () -> host.top() instanceof school, 20000);
        ((View) school.mostCurrent._pnldashboard.getObject()).performClick();
        host.waitFor("the payment page", () -> host.top() instanceof pgpay, 20000);
        assertTrue(student.mostCurrent == null && student.previousOne == null); // closed: a covered one is kept in previousOne
        assertTrue(host.visibleTexts().contains("پرداخت شهریه"));

        String back = wayBack(openGateway(host));
        assertTrue(back, back.matches("calderexsoft://pgpay\\?Authority=A\\d{35}&Status=NOK"));
        host.deliver(view(back));
        host.waitFor("the unpaid result", () -> message().equals("پرداخت انجام نشد"), 20000);

        // a way back that claims OK for an unpaid payment: the gateway's verification says unpaid
        host.deliver(view(wayBack(openGateway(host)).replace("Status=NOK", "Status=OK")));
        host.waitFor("the unpaid result", () -> message().equals("پرداخت انجام نشد"), 20000);

        String page = openGateway(host);
        gateway.markPaid(page.substring(page.lastIndexOf('/') + 1));
        host.deliver(view(wayBack(page)));
        host.waitFor("the paid result", () -> message().startsWith("پرداخت با موفقیت"), 20000);
        Object ref = server.rows("select refid from payment where verified").get(0).get("refid");
        assertEquals("پرداخت با موفقیت انجام شد، کد پیگیری: " + ref, message());
    }
}
