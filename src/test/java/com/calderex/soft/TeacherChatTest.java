package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A teacher picks a class's student in the chat list (its students arrive while the teacher is away too), reads the conversation, reads the student's new message after a poll and answers. */
@RunWith(RobolectricTestRunner.class)
public class TeacherChatTest extends ChatStandIns {
    @Test
    public void teacherAndStudentExchangeMessages() throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        ((View) teacher.mostCurrent._pnldash6.getObject()).performClick(); // «گفتگو»
        host.waitFor("the students", () -> host.top() instanceof personchatpage && host.visibleTexts().contains("زهرا احمدی"), 20000);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(List.of("ریاضی - هفتم الف", "گروه ریاضی - هفتم الف", "علی رضایی")));
        // another lesson group: its class's students
        Spinner groups = (Spinner) personchatpage.mostCurrent._spn.getObject();
        assertEquals("ریاضی - هشتم ب", groups.getItemAtPosition(3));
        synchronized (server) { // the teacher leaves the screen before the reply
            groups.setSelection(3);
            host.settle();
            host.leave();
        }
        host.comeBack(1000);
        host.waitFor("the other class", () -> host.visibleTexts().contains("مهدی کریمی"), 20000);
        assertTrue(host.visibleTexts().containsAll(List.of("گروه ریاضی - هشتم ب", "فاطمه حسینی")));
        assertTrue(!host.visibleTexts().contains("زهرا احمدی"));
        groups.setSelection(0);
        host.waitFor("the first class", () -> host.visibleTexts().contains("زهرا احمدی"), 20000);

        // the conversation, oldest first
        host.clickItem("زهرا احمدی");
        host.waitFor("the chat", () -> host.top() instanceof chat && chat.mostCurrent._chbnotif.getChecked(), 20000);
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.indexOf("سلام، تمرین صفحه 20 برای کی است؟") >= 0
                && texts.indexOf("سلام، تمرین صفحه 20 برای کی است؟") < texts.indexOf("برای جلسه بعد."));

        // the student writes; the teacher's next poll brings it
        say(102, 301, "ممنون، فقط تمرین 3؟");
        host.waitFor("the student's message", () -> host.visibleTexts().contains("ممنون، فقط تمرین 3؟"), 20000);
        write("بله، فقط تمرین 3");
        host.waitFor("the message stored", () -> rows("select * from pm where scod = 301 and rcod = 102").size() == 2, 20000);
        // what the student's app then reads
        JSONArray conversation = new JSONArray(post("chat.php", "scod=102&rcod=301&action=getpm"));
        assertEquals(4, conversation.length());
        assertEquals("بله، فقط تمرین 3", conversation.getJSONObject(3).getString("matn"));

        // the title closes the chat
        ((View) chat.mostCurrent._lbl1_chat.getObject()).performClick();
        host.settle();
        assertTrue(host.top() instanceof personchatpage);
    }
}
