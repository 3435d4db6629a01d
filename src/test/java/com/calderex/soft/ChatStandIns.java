package com.calderex.soft;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.view.View;
import android.widget.EditText;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.ConscryptMode;
import server.Push;
import server.SchoolServer;

/** The chat tests' stand-ins (the school server and the push service) and the steps they share. */
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS on both ends of the push connection
abstract class ChatStandIns {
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
        host.waitFor("the chat list", () -> (host.top() instanceof chatpage || host.top() instanceof personchatpage) && host.visibleTexts().contains(contact), 20000);
        host.clickItem(contact);
        host.waitFor("the chat", () -> host.top() instanceof chat && chat.mostCurrent._chbnotif.getChecked(), 20000);
    }

    /** Types the text and presses send. */
    static void write(String text) {
        ((EditText) chat.mostCurrent._txt_chat.getObject()).setText(text);
        ((View) chat.mostCurrent._btn_chat.getObject()).performClick();
    }

    List<Map<String, Object>> rows(String sql) {
        try {
            return server.rows(sql);
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }
}
