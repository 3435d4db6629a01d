package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A teacher writes in a lesson group's chat: the class's students read it, and a student's answer reaches the teacher after a poll. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends ChatStandIns {
    @Test
    public void aGroupMessageReachesTheGroup() throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        open(host, "گروه ریاضی - هفتم الف");
        assertTrue(host.visibleTexts().contains("امتحان ریاضی شنبه برگزار می شود."));

        write("جلسه بعد کوییز داریم");
        host.waitFor("the group message stored", () -> rows("select * from pm where rcod = 9991").size() == 2, 20000);
        // a student of the class reads it, under the teacher's name; the push goes to one-to-one chats only
        JSONArray group = new JSONArray(post("chat.php", "scod=102&rcod=9991&action=getpmgr"));
        assertEquals("محمدی مریم :\n\nجلسه بعد کوییز داریم", group.getJSONObject(1).getString("matn"));
        assertEquals(0, rows("select * from push").size());

        say(101, 9991, "رضایی علی :\n\nچشم");
        host.waitFor("the student's answer", () -> host.visibleTexts().contains("رضایی علی :\n\nچشم"), 20000);
        assertEquals(1, Collections.frequency(host.visibleTexts(), "محمدی مریم :\n\nجلسه بعد کوییز داریم"));
    }
}
