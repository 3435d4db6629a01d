package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student reads the school news: the list with dates and the pinned badge, a text item (copied) and a picture item (saved). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsReadTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in, taps the dashboard tile «اخبار» and waits for the news list. */
    static Host news(String user) throws Exception {
        Host host = SignInTest.dashboard(user, "1234");
        ((View) (host.top() instanceof student ? student.mostCurrent.menuPanel8 : teacher.mostCurrent._pnldash8).getObject()).performClick();
        host.waitFor("the news", () -> host.top() instanceof newspage && rows().size() > 0, 20000);
        return host;
    }

    /** The news cards in screen order: each one's card panel (pnlnewspage), whose children are title, text, date, delete, edit, top. */
    static List<ViewGroup> rows() {
        List<ViewGroup> l = new ArrayList<>();
        ViewGroup list = newspage.mostCurrent._scrlnewspage.getPanel().getObject();
        for (int i = 0; i < list.getChildCount(); i++) l.add((ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0));
        return l;
    }

    static String text(ViewGroup row, int child) {
        return ((TextView) row.getChildAt(child)).getText().toString();
    }

    /** The card whose title is the given one. */
    static ViewGroup row(String title) {
        for (ViewGroup r : rows()) if (text(r, 0).equals(title)) return r;
        throw new AssertionError("no news card " + title);
    }

    @Test
    public void studentReadsTheNews() throws Exception {
        Host host = news("1000000001");
        assertFalse(((View) newspage.mostCurrent._imgadd.getObject()).isShown());
        List<String> titles = new ArrayList<>();
        for (ViewGroup r : rows()) titles.add(text(r, 0));
        assertEquals(List.of("اردوی علمی پاییز", "جلسه اولیا و مربیان", "آغاز سال تحصیلی"), titles);
        ViewGroup first = row("آغاز سال تحصیلی");
        assertEquals("1403/6/31", text(first, 2));
        assertTrue(first.getChildAt(5).isShown());
        assertFalse(row("جلسه اولیا و مربیان").getChildAt(5).isShown());
        assertFalse(first.getChildAt(3).isShown() || first.getChildAt(4).isShown());

        // a text item: its detail, and its text copied
        first.performClick();
        host.settle();
        assertEquals("متنی", newspage.mostCurrent._lbltypeview.getText());
        assertTrue(host.visibleTexts().contains("کلاس ها از شنبه آغاز می شود."));
        ((View) newspage.mostCurrent._btncopy.getObject()).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("کلاس ها از شنبه آغاز می شود.", clip.getPrimaryClip().getItemAt(0).getText().toString());
        host.back();
        assertTrue(host.top() instanceof newspage && ((View) newspage.mostCurrent._scrlnewspage.getObject()).isShown());

        // a picture item: its picture comes from the server, and is saved to the app's folder
        row("اردوی علمی پاییز").performClick();
        View picture = (View) newspage.mostCurrent._imgpicview.getObject();
        host.waitFor("the picture", () -> newspage.mostCurrent._imgpicview.getBitmap() != null, 20000);
        assertTrue(picture.isShown());
        assertEquals("تصویری", newspage.mostCurrent._lbltypeview.getText());
        ((View) newspage.mostCurrent._btnsave.getObject()).performClick();
        assertEquals("فایل در پوشه syma در حافظه داخلی ذخیره شد", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "syma/اردوی علمی پاییز.png").getPath());
        assertEquals(90, saved.getWidth());
        assertEquals(Color.rgb(0x2B, 0x6C, 0xB0), saved.getPixel(45, 30));
    }
}
