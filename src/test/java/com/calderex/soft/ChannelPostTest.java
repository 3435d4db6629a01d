package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher opens a lesson's channel in the virtual class, posts a text, and deletes a post. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPostTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The posts the channel shows, as rows of the feed (each a panel loaded from channelpanel). */
    static int rows() {
        return classchannel.mostCurrent._scrlchannel.getPanel().getNumberOfViews();
    }

    /** The feed's button with the text on the post with the id. */
    static View button(String text, int id) {
        return AttendanceRecordTest.find((View) classchannel.mostCurrent._scrlchannel.getPanel().getObject(),
                v -> v instanceof Button && text.equals(((Button) v).getText().toString()) && Integer.valueOf(id).equals(v.getTag())).get(0);
    }

    /** Signs in (student or teacher), taps «کلاس مجازی» on the dashboard and opens the lesson group's channel. */
    static Host openChannel(String user, int gdid, int posts) throws Exception {
        Host host = SignInTest.dashboard(user, "1234");
        openChannel(host, gdid, posts);
        return host;
    }

    /** From the dashboard: taps «کلاس مجازی», then the lesson group, and waits for its posts. */
    static void openChannel(Host host, int gdid, int posts) throws Exception {
        ((View) (student.mostCurrent != null ? student.mostCurrent.menuPanel4 : teacher.mostCurrent._pnldash4).getObject()).performClick();
        host.waitFor("the lesson groups", () -> host.top() instanceof classchannel
                && classchannel.mostCurrent._scrl1_gdpage.getPanel().getNumberOfViews() > 0, 20000);
        AttendanceRecordTest.tagged(classchannel.mostCurrent._scrl1_gdpage.getPanel(), gdid).performClick();
        host.waitFor("the channel's posts", () -> classchannel.mostCurrent._scrlchannel.IsInitialized() && rows() == posts, 20000);
    }

    @Test
    public void teacherPostsATextAndDeletesAPost() throws Exception {
        Host host = openChannel("3000000001", 1, 1);
        assertEquals("کانال درس ریاضی", classchannel.mostCurrent._lbl1_channelpage.getText());
        assertTrue(host.visibleTexts().containsAll(List.of("تمرین های صفحه 12 تا 14 را حل کنید.", "تاریخ: 1403/7/29", "حذف")));

        ((View) classchannel.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the post screen", () -> host.top() instanceof setchannelinfo, 20000);
        // no title: nothing is sent
        ((View) setchannelinfo.mostCurrent._btnsend.getObject()).performClick();
        assertEquals("اطلاعات را چک کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) setchannelinfo.mostCurrent._txttitle.getObject()).setText("آزمون ریاضی & هندسه شنبه برگزار می شود");
        List<String> saved = AttendanceRecordTest.answer(DialogInterface.BUTTON_POSITIVE, "ثبت محتوا");
        ((View) setchannelinfo.mostCurrent._btnsend.getObject()).performClick();
        host.waitFor("the feed with the new post", () -> host.top() instanceof classchannel && rows() == 2, 20000);
        assertEquals(List.of("محتوای جدید با موفقیت ثبت شد"), saved);
        List<String> texts = host.visibleTexts();
        int first = texts.indexOf("آزمون ریاضی & هندسه شنبه برگزار می شود");
        assertTrue(first >= 0 && first < texts.indexOf("تمرین های صفحه 12 تا 14 را حل کنید."));
        assertEquals(List.of(Map.of("gdid", 1, "address", "", "sendid", 301)),
                server.rows("select gdid, address, sendid from channel where title = 'آزمون ریاضی & هندسه شنبه برگزار می شود'"));

        // the teacher deletes the older post: asked first, "no" keeps it
        View del = button("حذف", 1);
        AttendanceRecordTest.answer(DialogInterface.BUTTON_NEGATIVE, "پاک کردن");
        del.performClick();
        host.settle();
        assertEquals(2, server.rows("select id from channel where gdid = 1").size());
        AttendanceRecordTest.answer(DialogInterface.BUTTON_POSITIVE, "پاک کردن");
        del.performClick();
        host.waitFor("the feed without it", () -> rows() == 1, 20000);
        assertTrue(ShadowToast.showedToast("محتوا با موفقیت حذف شد"));
        assertFalse(host.visibleTexts().contains("تمرین های صفحه 12 تا 14 را حل کنید."));
        assertEquals(1, server.rows("select id from channel where gdid = 1").size());
    }
}
