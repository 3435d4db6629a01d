package com.calderex.soft;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import server.Push;
import server.SchoolServer;

/** A student opens the chat with the teacher from the dashboard, writes, reads the teacher's answer after a poll, and closes the chat. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS on both ends of the push connection
public class StudentChatTest {
    SchoolServer server;
    Push push;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
        push = Push.start(server);
    }

    @After
    public void stopServer() {
        push.stop();
        server.stop();
    }

    /** A request as another user's app sends it (the app's encoding), e.g. that user's chat message; the decoded reply. */
    static String post(String file, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://school-portal.example/app/" + file).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(info._encoderequest(null, query).getBytes(UTF_8));
        return info._decoderesponse(null, new String(c.getInputStream().readAllBytes(), UTF_8).trim());
    }

    /** A chat message as the user's app sends it. */
    static String say(int from, long to, String text) throws Exception {
        return post("chatsend.php", "scod=" + from + "&rcod=" + to + "&matn=" + URLEncoder.encode(text, UTF_8) + "&time=09:00:00&date=1403/08/01&action=inspm");
    }

    static boolean shown(Object view) {
        return ((View) view).isShown();
    }

    /** Opens the chat with the contact from the dashboard's «گفتگو» tile, once its first replies are in (the notification switch set). */
    static void open(Host host, String contact) throws Exception {
        ((View) (student.mostCurrent != null ? student.mostCurrent.menuPanel6 : teacher.mostCurrent._pnldash6).getObject()).performClick();
        host.waitFor("the chat list", () -> host.top() instanceof chatpage || host.top() instanceof personchatpage && host.visibleTexts().contains(contact), 20000);
        host.clickItem(contact);
        host.waitFor("the chat", () -> host.top() instanceof chat && chat.mostCurrent._chbnotif.getChecked(), 20000);
    }

    /** Types the text and presses send. */
    static void write(String text) {
        ((EditText) chat.mostCurrent._txt_chat.getObject()).setText(text);
        ((View) chat.mostCurrent._btn_chat.getObject()).performClick();
    }

    static List<Map<String, Object>> rows(SchoolServer server, String sql, Object... ps) {
        try {
            return server.rows(sql, ps);
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void studentAndTeacherExchangeMessages() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        ((View) student.mostCurrent.menuPanel6.getObject()).performClick(); // «گفتگو»
        host.waitFor("the chat list", () -> host.top() instanceof chatpage, 20000);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(List.of("مریم محمدی", "ریاضی، علوم، ادبیات فارسی", "گروه ریاضی", "گروه علوم")));
        host.clickItem("مریم محمدی");
        host.waitFor("the chat", () -> host.top() instanceof chat && chat.mostCurrent._chbnotif.getChecked(), 20000);
        assertEquals("مریم محمدی", chat.mostCurrent._lblname_chat.getText());
        assertEquals("پیامی نیست ... ", ShadowToast.getTextOfLatestToast());

        write("سلام خانم محمدی");
        assertTrue(host.visibleTexts().contains("سلام خانم محمدی"));
        host.waitFor("the sent mark", () -> shown(chat.mostCurrent._lblseen.getObject()), 20000);
        assertEquals(1, rows(server, "select * from pm where scod = 101 and rcod = 301 and matn = 'سلام خانم محمدی'").size());

        // the teacher answers; the next poll brings it, with the new-message badge
        assertEquals("1", say(301, 101, "علیک سلام"));
        host.waitFor("the answer", () -> host.visibleTexts().contains("علیک سلام"), 20000);
        assertTrue(shown(chat.mostCurrent._lblnew_chat.getObject()));
        assertEquals("1", chat.mostCurrent._lblnew_chat.getText());
        assertEquals(1, rows(server, "select vaz from pm where scod = 301 and rcod = 101").get(0).get("vaz"));

        // back closes the chat and stops its polling: a later message stays unread
        host.back();
        assertTrue(host.top() instanceof chatpage);
        say(301, 101, "test");
        for (int i = 0; i < 40; i++) host.settle();
        assertEquals(0, rows(server, "select vaz from pm where matn = 'test'").get(0).get("vaz"));
    }
}
