package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A student's message is pushed to the teacher through the push service, which delivers it to the devices subscribed to its
 * topic (this app: "general"); the student's own switch is stored, and once the teacher turns off notifications from the
 * student, the student's app learns it on its fifth poll and pushes no more.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNotifyTest extends ChatStandIns {
    @Test
    public void pushesFollowTheNotificationSwitches() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        open(host, "مریم محمدی");
        write("تمرین را فرستادم");
        host.waitFor("the push", () -> rows("select * from push").size() == 1, 20000);
        assertEquals(List.of(java.util.Map.of("id", 1, "target", "/topics/general", "title", "پیام جدید از رضایی علی", "body", "تمرین را فرستادم", "delivered", 1)),
                rows("select * from push"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        host.waitFor("the notification", () -> shadowOf(nm).getAllNotifications().size() == 1, 20000);
        assertEquals("پیام جدید از رضایی علی", shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // the student's own switch
        ((View) chat.mostCurrent._chbnotif.getObject()).performClick();
        host.waitFor("the switch stored", () -> rows("select sound from chatnotif where sid = 101 and peer = 301").equals(List.of(java.util.Map.of("sound", 0))), 20000);

        // the teacher turns off notifications from the student; the fifth poll brings it
        assertEquals("1", post("manageschool.php", "id=101&action=notifsound&school=1&sid=301&value=0"));
        host.waitFor("the fifth poll", () -> chat._notifylevel == 0, 60000);
        write("فردا می آورم");
        host.waitFor("the message stored", () -> rows("select * from pm where scod = 101").size() == 2, 20000);
        host.settle();
        assertEquals(1, rows("select * from push").size());
    }
}
