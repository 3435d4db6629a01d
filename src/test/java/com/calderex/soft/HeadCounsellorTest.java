/*
 * Signs in as the head of counselling and opens groups from the side menu, where picker waits for
 * a list of two counsellors. Choosing the second counsellor brings the no-students toast and
 * leaves the add icon answering with a dialog. Going back and choosing the first counsellor lists
 * two students.
 */
package com.calderex.soft;

import static com.calderex.soft.OffersTest.click;
import static com.calderex.soft.OffersTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** The head of counselling (type 7) first picks a counsellor: one with no students gets the code's message, another lists theirs. */
@RunWith(RobolectricTestRunner.class)
public class HeadCounsellorTest {
    SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens groups from the side menu and waits for the counsellor picker. */
    static ListView picker(Host host) throws Exception {
        OffersTest.open(host, "مشاوره", groups.class);
        // getObject is checked for null first because the picker list is built only once the
        // counsellors arrive.
        host.waitFor("the counsellors", () -> groups.mostCurrent._studentpicklist.getObject() != null && groups.mostCurrent._studentpicklist.getObject().getCount() == 2, 20000);
        return (ListView) groups.mostCurrent._studentpicklist.getObject();
    }

    @Test
    public void headOfCounsellingPicksACounsellor() throws Exception {
        Host host = SignInTest.dashboard("7000000001", "1234");
        ListView picker = picker(host);
        assertEquals(List.of("  نرگس صادقی", "  امیر جعفری"), texts(picker));
        // An alpha of 0xff means the name's text colour is fully opaque.
        assertEquals(0xff, Color.alpha(((TextView) ((ViewGroup) picker.getAdapter().getView(0, null, picker)).getChildAt(0)).getCurrentTextColor())); // opaque, readable
        // Position 1 is the second name, which is the counsellor with no students.
        picker.performItemClick(null, 1, 1);
        OffersTest.waitForToast(host, "دانش آموزی برای شما تعریف نشده است");
        click(groups.mostCurrent._imgadd); // no student chosen
        CounsellingTest.answer("ابتدا کاربر را انتخاب کنید", AlertDialog.BUTTON_POSITIVE);

        host.back();
        // back returns to groups, and picker waits for the counsellor list again before the first
        // one is chosen.
        picker(host).performItemClick(null, 0, 0);
        ListView students = (ListView) groups.mostCurrent._liststudent.getObject();
        host.waitFor("the students", () -> students.getCount() == 2, 20000);
        assertEquals("علی رضایی", texts(students).get(0));
    }
}
