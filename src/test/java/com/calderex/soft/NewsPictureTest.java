/*
 * Tests a manager publishing a picture news item, and supplies pickPhoto, which NewsEditTest also
 * uses. pickPhoto presses the editor's select button and takes the pick Intent that Host recorded
 * for another app. It writes a solid-colour JPEG at the size and path the Intent asks for, then
 * answers with a media content Uri. The test saves once with no picture and expects the refusal
 * toast. It then picks a photo, saves, and opens the new item to compare the picture from the
 * server with the picked colour.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** The manager publishes a picture news item (refused before a picture is picked): a picture from the gallery, uploaded, then listed and shown from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsPictureTest {
    /**
     * A new server is started before each test and stopped after it, so the item added here starts
     * from the same seeded news.
     */
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The gallery answers the editor's pick: the user's photo, cropped to the size asked, written where asked. */
    static void pickPhoto(Host host, int color) throws Exception {
        ((View) setnews.mostCurrent._btnselect.getObject()).performClick();
        host.settle();
        // settle must run first so that Host.follow has moved the select button's Intent into
        // outside; the last entry is that Intent.
        Intent pick = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Bitmap photo = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        // The target size comes from the Intent's outputX and outputY extras. If either is
        // missing, the default 0 makes createScaledBitmap throw, and the test fails here.
        Bitmap crop = Bitmap.createScaledBitmap(photo, pick.getIntExtra("outputX", 0), pick.getIntExtra("outputY", 0), true);
        // The crop is written to the path of the Intent's output Uri before the result is
        // delivered, so the file exists when the editor gets its answer.
        try (FileOutputStream out = new FileOutputStream(((Uri) pick.getParcelableExtra("output")).getPath())) {
            crop.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Host.answer pauses, stops and restarts the editor, hands it this result and resumes it,
        // as when a user comes back from the gallery.
        host.answer(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    @Test
    public void managerPublishesPictureNews() throws Exception {
        Host host = NewsReadTest.news("5000000001");
        NewsTextTest.add(host, (View) newspage.mostCurrent._lblnpic.getObject());
        assertTrue(((View) setnews.mostCurrent._pnlpicnews.getObject()).isShown());
        ((EditText) setnews.mostCurrent._txttitlepic.getObject()).setText("جشن فارغ التحصیلی");
        ((View) setnews.mostCurrent._btnokpic.getObject()).performClick();
        // No settle before this check: the refusal toast is already the latest one right after the
        // click.
        assertEquals("اطلاعات را چک کنید", ShadowToast.getTextOfLatestToast()); // no picture yet
        pickPhoto(host, Color.rgb(200, 80, 40));
        Bitmap shown = setnews.mostCurrent._img.getBitmap();
        // The shown picture is 450 by 300, the same 3:2 shape as the 900 by 600 photo.
        assertEquals(450, shown.getWidth());
        assertEquals(300, shown.getHeight());
        ((View) setnews.mostCurrent._btnokpic.getObject()).performClick();
        host.waitFor("the new item", () -> host.top() instanceof newspage && NewsReadTest.text(NewsReadTest.rows().get(0), 0).equals("جشن فارغ التحصیلی"), 20000);
        assertEquals("خبر ثبت شد", ShadowToast.getTextOfLatestToast());

        // its picture, from the server
        NewsReadTest.rows().get(0).performClick();
        host.waitFor("the picture", () -> newspage.mostCurrent._imgpicview.getBitmap() != null, 20000);
        Bitmap b = newspage.mostCurrent._imgpicview.getBitmap();
        assertEquals(450, b.getWidth());
        // One pixel inside the picture is compared with near rather than for equality, since the
        // JPEG round trip shifts colours slightly.
        assertTrue(near(b.getPixel(200, 150), Color.rgb(200, 80, 40)));
    }

    /** The colour is the expected one but for JPEG's small changes. */
    static boolean near(int c, int expected) {
        // Each channel may differ by at most 7. For example, red 205 against 200 passes and 208
        // fails, and all three channels must pass.
        return Math.abs(Color.red(c) - Color.red(expected)) < 8 && Math.abs(Color.green(c) - Color.green(expected)) < 8
                && Math.abs(Color.blue(c) - Color.blue(expected)) < 8;
    }
}
