/*
 * Tests a manager adding a text news item, and supplies add, which NewsEditTest and
 * NewsPictureTest use to open the editor for either kind. The test saves with only a title to get
 * the refusal toast. It then fills in the text, saves again, and waits for the news page to list
 * the new item first.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** The manager publishes a text news item from the news page's «+»; an empty text is refused first. */
@RunWith(RobolectricTestRunner.class)
public class NewsTextTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** «+», then one of the two kinds that slide out of it: the editor opens. */
    static void add(Host host, View kind) throws Exception {
        ((View) newspage.mostCurrent._imgadd.getObject()).performClick();
        // Settling lets the two kinds slide out before kind's visibility is asserted; tapping a
        // hidden view would not be what a user can do.
        host.settle();
        assertTrue(kind.isShown());
        kind.performClick();
        host.waitFor("the editor", () -> host.top() instanceof setnews, 20000);
    }

    @Test
    public void managerPublishesTextNews() throws Exception {
        Host host = NewsReadTest.news("5000000001");
        add(host, (View) newspage.mostCurrent._lbln.getObject());
        // The kind tapped chooses the form: text panel shown, picture panel hidden.
        assertTrue(((View) setnews.mostCurrent._pnlmatn.getObject()).isShown());
        assertFalse(((View) setnews.mostCurrent._pnlpicnews.getObject()).isShown());
        ((EditText) setnews.mostCurrent._txttitle.getObject()).setText("مسابقه کتابخوانی");
        ((View) setnews.mostCurrent._btnok.getObject()).performClick();
        assertEquals("اطلاعات را چک کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) setnews.mostCurrent._txtmatn.getObject()).setText("ثبت نام تا پایان هفته در کتابخانه & سالن اجتماعات");
        ((View) setnews.mostCurrent._btnok.getObject()).performClick();
        // The new item is expected at the top of the list.
        host.waitFor("the new item", () -> host.top() instanceof newspage && NewsReadTest.text(NewsReadTest.rows().get(0), 0).equals("مسابقه کتابخوانی"), 20000);
        assertEquals("خبر ثبت شد", ShadowToast.getTextOfLatestToast());
        // The text holds an ampersand, and it must come back from the server unchanged.
        assertEquals("ثبت نام تا پایان هفته در کتابخانه & سالن اجتماعات", NewsReadTest.text(NewsReadTest.rows().get(0), 1));
        // Three seeded items plus the new one.
        assertEquals(4, NewsReadTest.rows().size());
    }
}
