/*
 * Covers a student's session from the login screen to sign-out, and supplies the sign-in helpers
 * that other tests reuse. signIn fills the two login fields and presses the button. dashboard
 * chains signIn with waits for the home page and then the dashboard. openMenu opens the side menu
 * of whichever dashboard is showing. The test also reads the app's local databases through count
 * and the server's errors table through reports.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student signs in (after a wrong password), reaches the home page and the dashboard, uses its side menu and signs out. */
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
        // Starts the app on its login screen, then signs in with the same steps as the overload
        // below.
        return dashboard(Host.start(), user, pass);
    }

    /** Signs in on the started app's login screen and opens the dashboard from the home page. */
    static Host dashboard(Host host, String user, String pass) throws Exception {
        signIn(user, pass);
        host.waitFor("the home page", () -> host.top() instanceof school, 20000);
        ((View) school.mostCurrent._pnldashboard.getObject()).performClick();
        // Accepts either the student or the teacher dashboard, so the same helper serves both
        // kinds of account.
        host.waitFor("the dashboard", () -> host.top() instanceof student || host.top() instanceof teacher, 20000);
        return host;
    }

    @Test
    public void studentSignsInUsesTheMenuAndSignsOut() throws Exception {
        Host host = Host.start();
        signIn("1000000001", "9999");
        // Waits for any toast at all, then checks that it is the wrong-password one and that the
        // login screen is still on top.
        host.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null, 20000);
        assertEquals("نام کاربری یا رمز عبور اشتباه است", ShadowToast.getTextOfLatestToast().toString());
        assertEquals(login.class, host.top().getClass());

        signIn("1000000001", "1234");
        host.waitFor("the home page", () -> host.top() instanceof school, 20000);
        assertTrue(host.visibleTexts().contains("دبیرستان امید"));
        ((View) school.mostCurrent._pnldashboard.getObject()).performClick();
        host.waitFor("the dashboard", () -> host.top() instanceof student, 20000);
        // 101 is this account's id on the server, the same sid that the other tests' queries use.
        assertEquals(101, info._sessionid);
        assertEquals("علی رضایی", student.mostCurrent._lblnamemenu.getText());
        assertEquals("نوع کاربر: دانش آموز", student.mostCurrent._lbltypemenu.getText());

        // the side menu: settings, help, back to the home page
        openMenu();
        host.clickItem("تنظیمات");
        assertEquals(setting.class, host.top().getClass());
        assertEquals("علی رضایی", setting.mostCurrent._lblname.getText());
        host.back();
        openMenu();
        host.clickItem("راهنمای نرم افزار");
        // The help item opens an outside link. host.outside keeps the intents sent out of the app,
        // and the data of the last one is checked.
        assertEquals("https://app-vendor.example/apphelp", host.outside.get(host.outside.size() - 1).getDataString());
        openMenu();
        host.clickItem("صفحه اصلی");
        host.waitFor("the home page", () -> host.top() instanceof school, 20000);
        assertEquals(0, count("syma2.db", "SELECT count(*) FROM gd"));

        // a crash report reaches the server
        B4AException error = new B4AException();
        error.setObject(new IllegalStateException("test crash"));
        starter._application_error(error, "trace");
        host.waitFor("the report", () -> reports() == 1, 20000);

        // sign out: asks, sets the saved account's status to 0 and exits
        ((View) school.mostCurrent._pnldashboard.getObject()).performClick();
        host.waitFor("the dashboard", () -> host.top() instanceof student, 20000);
        openMenu();
        host.clickItem("خروج از حساب");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertEquals(0, count("syma.db", "SELECT count(*) FROM login WHERE status=1"));
        assertTrue(BA.applicationExited);
    }

    /**
     * Turns the checked SQLException into an AssertionError, so the wait condition can call this
     * method without declaring the exception and a failed query fails the test.
     */
    int reports() {
        try {
            return server.rows("select * from errors").size();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Uses the student dashboard's label whenever a student activity is current, and the teacher's
     * label otherwise.
     */
    static void openMenu() {
        ((View) (student.mostCurrent != null ? student.mostCurrent._lbl2_dashboard : teacher.mostCurrent._lbl2_dashboard).getObject()).performClick();
    }

    static long count(String db, String sql) {
        // Flags value 0 is SQLiteDatabase.OPEN_READWRITE. The file is looked up in the app's files
        // directory and closed by the try block.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), db).getPath(), null, 0)) {
            // longForQuery returns the first column of the first row, so sql must select a single
            // number, such as a count.
            return DatabaseUtils.longForQuery(d, sql, null);
        }
    }
}
