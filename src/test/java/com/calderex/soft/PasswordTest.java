/*
 * Drives the settings password form through three refused attempts and one accepted one, checking
 * each by its toast, and counts login rows in the local syma.db before and after the accepted one.
 * It then signs out and restarts the host, and shows that the old password is refused and the new
 * one, with Persian letters, signs in.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A student changes the password in the settings (after a wrong old one), signs out and signs in again with the new one (Persian letters in it). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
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
    public void studentChangesThePasswordAndSignsInWithIt() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        SignInTest.openMenu();
        host.clickItem("تنظیمات");
        host.clickItem("تغییر رمز عبور");
        // These three are refused in order: an empty old password, a repeat that differs from the
        // new one, and a wrong old password. The count that follows shows the stored password is
        // unchanged after all three.
        change(host, "", "گل5678", "گل5678", "اطلاعات را چک کنید");
        change(host, "1234", "گل5678", "گل5679", "تکرار رمز جدید یکسان نیست");
        change(host, "9999", "گل5678", "گل5678", "رمز فعلی اشتباه است");
        // This counts rows in the app's local database, so the check sees what the device kept,
        // not the server's copy.
        assertEquals(1, SignInTest.count("syma.db", "SELECT count(*) FROM login WHERE status=1 AND password='1234'"));
        change(host, "1234", "گل5678", "گل5678", "رمز عبور تغییر کرد");
        assertEquals(1, SignInTest.count("syma.db", "SELECT count(*) FROM login WHERE status=1 AND password='گل5678'"));
        host.back();
        OffersTest.signOut(host, student.mostCurrent._lbl2_dashboard);

        // Host.restart stands for a new process, so nothing of the earlier session carries over
        // into these sign-ins.
        Host next = Host.restart();
        SignInTest.signIn("1000000001", "1234");
        OffersTest.waitForToast(next, "نام کاربری یا رمز عبور اشتباه است");
        SignInTest.dashboard(next, "1000000001", "گل5678");
    }

    /** Fills the password form, presses its button and waits for the answer. */
    static void change(Host host, String old, String pass, String again, String answer) throws Exception {
        ((EditText) setting.mostCurrent._txtoldpass.getObject()).setText(old);
        ((EditText) setting.mostCurrent._txtnewpass.getObject()).setText(pass);
        ((EditText) setting.mostCurrent._txtrenewpass.getObject()).setText(again);
        ((View) setting.mostCurrent._btnsabt.getObject()).performClick();
        // change returns only once the expected toast appears, so a call never reads the answer to
        // the call before it.
        OffersTest.waitForToast(host, answer);
    }
}
