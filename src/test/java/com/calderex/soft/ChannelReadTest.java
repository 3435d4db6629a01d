/*
 * Checks the student's read-only view of lesson channels. Setup uploads a small byte sheet and
 * inserts a second post in group 1 that links to it, so group 1 opens with two posts. The test
 * opens the empty group 2 and then group 1, both through ChannelPostTest.openChannel from the
 * dashboard. It checks post order and the absence of teacher controls, follows the download intent
 * to the uploaded bytes, and copies a post's text.
 */
package com.calderex.soft;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student reads a lesson's channel in the virtual class: an empty one, then one with the teacher's posts; fetches a file, copies a text. */
@RunWith(RobolectricTestRunner.class)
public class ChannelReadTest {
    /**
     * The bytes that are uploaded; they are later compared whole with what the posted URL serves.
     */
    static final byte[] SHEET = {37, 80, 68, 70, 45, 49, 10};
    SchoolServer server;
    String url;

    /** Besides the demo post, the teacher's later post in lesson group 1 with a file: uploaded through upload.php, its URL posted. */
    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
        // Sent raw, without the app's request encoding, with the uploader and extension in the
        // query string.
        HttpURLConnection c = (HttpURLConnection) new URL("http://school-portal.example/app/upload.php?usid=301&exp=pdf").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(SHEET);
        }
        byte[] b = c.getInputStream().readAllBytes(), json = new byte[b.length];
        // The reply is read back to front with 2 taken from each byte: for reply bytes r0..rn,
        // json[0] is rn minus 2, and so on, which gives the JSON text.
        for (int i = 0; i < b.length; i++) json[i] = (byte) (b[b.length - 1 - i] - 2);
        // The file URL is in the first object's datasece1 field; it is kept for the intent and
        // download checks.
        url = new JSONArray(new String(json, UTF_8)).getJSONObject(0).getString("datasece1");
        // Id 2 in group 1 sits beside the demo post, so the channel opens with 2 rows.
        server.exec("insert into channel (id, gdid, title, date, address, sendid) values (2, 1, 'جزوه فصل دوم', '2024-10-22', ?, 301)", url);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void studentReadsAChannelAndFetchesItsFile() throws Exception {
        Host host = SignInTest.dashboard("1000000001", "1234");
        // science (gd 2): nothing posted yet
        ChannelPostTest.openChannel(host, 2, 0);
        // An empty group shows no rows, so the wait is on the toast shown instead.
        host.waitFor("the answer", () -> ShadowToast.showedToast("مطلبی ثبت نشده است"), 20000);
        // openChannel starts by tapping the dashboard tile, so the test returns to the dashboard
        // first.
        host.back();

        ChannelPostTest.openChannel(host, 1, 2);
        List<String> texts = host.visibleTexts();
        int newest = texts.indexOf("جزوه فصل دوم");
        // Newest first: the later post's title must come before the demo post's text.
        assertTrue(newest >= 0 && newest < texts.indexOf("تمرین های صفحه 12 تا 14 را حل کنید."));
        // read only: no «+», no delete
        assertFalse(((View) classchannel.mostCurrent._imgadd.getObject()).isShown());
        assertFalse(texts.contains("حذف"));
        // the newest post is marked as seen
        assertEquals(2, SignInTest.count("not.db", "SELECT cid FROM endid"));

        // Found by its text and by post id 2 in its tag.
        ChannelPostTest.button("دانلود", 2).performClick();
        host.settle();
        // host.outside gathers the intents sent out of the app; the last one comes from the
        // download tap.
        Intent open = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(url, open.getDataString());
        // Fetching the URL proves the server returns exactly the bytes uploaded in setup.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(SHEET, in.readAllBytes());
        }

        // a tap on a post copies its text
        AttendanceRecordTest.tagged(classchannel.mostCurrent._scrlchannel.getPanel(), "تمرین های صفحه 12 تا 14 را حل کنید.").performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("تمرین های صفحه 12 تا 14 را حل کنید.", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("متن در حافظه کلیپ بورد کپی شد", ShadowToast.getTextOfLatestToast());
    }
}
