package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A student opens the chat with the teacher from the dashboard, writes, reads the teacher's answer after a poll, and closes the chat. */
@RunWith(RobolectricTestRunner.class)
public class StudentChatTest extends ChatStandIns {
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
        assertEquals(1, rows("select * from pm where scod = 101 and rcod = 301 and matn = 'سلام خانم محمدی'").size());

        // the teacher answers; the next poll brings it, with the new-message badge
        assertEquals("1", say(301, 101, "علیک سلام"));
        host.waitFor("the answer", () -> host.visibleTexts().contains("علیک سلام"), 20000);
        assertTrue(shown(chat.mostCurrent._lblnew_chat.getObject()));
        assertEquals("1", chat.mostCurrent._lblnew_chat.getText());
        assertEquals(1, rows("select vaz from pm where scod = 301 and rcod = 101").get(0).get("vaz"));

        // back closes the chat and stops its polling: a later message stays unread
        host.back();
        assertTrue(host.top() instanceof chatpage);
        say(301, 101, "test");
        for (int i = 0; i < 40; i++) host.settle();
        assertEquals(0, rows("select vaz from pm where matn = 'test'").get(0).get("vaz"));
    }
}
