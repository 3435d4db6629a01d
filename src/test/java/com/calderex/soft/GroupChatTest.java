package com.calderex.soft;

import static com.calderex.soft.StudentChatTest.open;
import static com.calderex.soft.StudentChatTest.post;
import static com.calderex.soft.StudentChatTest.rows;
import static com.calderex.soft.StudentChatTest.say;
import static com.calderex.soft.StudentChatTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import server.Push;
import server.SchoolServer;

/** A teacher writes in a lesson group's chat: the class's students read it, and a student's answer reaches the teacher after a poll. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GroupChatTest {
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

    @Test
    public void aGroupMessageReachesTheGroup() throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        open(host, "گروه ریاضی - هفتم الف");
        assertTrue(host.visibleTexts().contains("امتحان ریاضی شنبه برگزار می شود."));

        write("جلسه بعد کوییز داریم");
        host.waitFor("the group message stored", () -> rows(server, "select * from pm where rcod = 9991").size() == 2, 20000);
        // a student of the class reads it, under the teacher's name; the push goes to one-to-one chats only
        JSONArray group = new JSONArray(post("chat.php", "scod=102&rcod=9991&action=getpmgr"));
        assertEquals("محمدی مریم :\n\nجلسه بعد کوییز داریم", group.getJSONObject(1).getString("matn"));
        assertEquals(0, rows(server, "select * from push").size());

        say(101, 9991, "رضایی علی :\n\nچشم");
        host.waitFor("the student's answer", () -> host.visibleTexts().contains("رضایی علی :\n\nچشم"), 20000);
        assertEquals(1, Collections.frequency(host.visibleTexts(), "محمدی مریم :\n\nجلسه بعد کوییز داریم"));
    }
}
