/*
 * Drives a teacher's attach-and-post flow end to end under Robolectric, against a SchoolServer
 * started before each test and stopped after it. postScreen reaches the file picker with the
 * post's title already typed, and tap clicks a picker row found by the name it shows. The test
 * creates two files, checks both, waits for the app's zip, answers the confirmation dialog and
 * sends, then compares the stored post and the served file with that zip.
 */
package com.calderex.soft;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.branelio.filepicker.FilePickerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A teacher attaches two files to a channel post: picked in the file picker, zipped, uploaded through prupload, posted; the feed shows it, the link serves them back. */
@RunWith(RobolectricTestRunner.class)
public class AttachFileTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the teacher in and opens the post screen of lesson group 1's channel from the dashboard («کلاس مجازی», the lesson, «+»). */
    static Host postScreen() throws Exception {
        Host host = ChannelPostTest.openChannel("3000000001", 1, 1);
        ((View) classchannel.mostCurrent._imgadd.getObject()).performClick();
        // The title field and select button are read through mostCurrent only after this wait, so
        // they belong to the post screen and not to the channel feed.
        host.waitFor("the post screen", () -> host.top() instanceof setchannelinfo, 20000);
        ((EditText) setchannelinfo.mostCurrent._txttitle.getObject()).setText("جزوه جلسه دوم");
        ((View) setchannelinfo.mostCurrent._btnselect.getObject()).performClick();
        host.waitFor("the file picker", () -> host.top() instanceof FilePickerActivity, 20000);
        return host;
    }

    /** Taps the picker's row that shows the name. */
    static void tap(Host host, String name) {
        // Only the rows currently laid out are children of the list, so a name scrolled out of
        // view is not found and ends in the error below.
        ListView list = host.top().findViewById(org.branelio.filepicker.R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(org.branelio.filepicker.R.id.filename)).getText().toString())) {
                // The click reaches the picker's item listener with the row's adapter position: a
                // folder row opens that folder, and a file row toggles its check.
                list.performItemClick(row, list.getPositionForView(row), 0);
                host.settle();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + host.visibleTexts());
    }

    @Test
    public void teacherAttachesTwoFilesToAPost() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        Files.writeString(new File(docs, "plan.txt").toPath(), "lesson plan");
        Files.write(new File(docs, "sheet.pdf").toPath(), new byte[] {37, 80, 68, 70, 0, -1, 10});
        Host host = postScreen();
        // Opening another folder clears every check, so the folder is entered first and the files
        // are checked after.
        tap(host, "docs");
        tap(host, "plan.txt");
        // Both names stay checked, in this order, unless the picker was started with OnlyOneItem;
        // the count of two awaited below shows it was not.
        tap(host, "sheet.pdf");
        host.top().findViewById(org.branelio.filepicker.R.id.menu_ok2).performClick();
        host.waitFor("the files zipped", () -> host.top() instanceof setchannelinfo
                && "2 فایل انتخاب شد".equals(setchannelinfo.mostCurrent._lbladdress.getText()), 20000);
        // Read only after the wait, once the zip exists, and kept to compare byte for byte with
        // what the server later serves.
        byte[] zip = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "syma/upl.zip").toPath());

        // The dialog appears only after the server answers the send, so the answerer is armed
        // before the click and its list fills in later.
        List<String> saved = AttendanceRecordTest.answer(DialogInterface.BUTTON_POSITIVE, "ثبت محتوا");
        ((View) setchannelinfo.mostCurrent._btnsend.getObject()).performClick();
        host.waitFor("the feed with the post", () -> host.top() instanceof classchannel && ChannelPostTest.rows() == 2, 20000);
        assertEquals(List.of("محتوای جدید با موفقیت ثبت شد"), saved);
        assertEquals(1, server.rows("select * from files where usid = 301 and ext = 'zip'").size());
        List<Map<String, Object>> post = server.rows("select id, address from channel where gdid = 1 and title = 'جزوه جلسه دوم'");
        String url = (String) post.get(0).get("address");
        assertTrue(url, url.matches("http://school-portal\\.example/app/files/\\d+\\.zip"));
        assertTrue(ChannelPostTest.button("دانلود", (Integer) post.get(0).get("id")).isShown());

        // the link the post carries gives the same bytes back: the two files
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(zip, served);
        Map<String, String> entries = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(served))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) entries.put(e.getName(), new String(in.readAllBytes(), UTF_8));
        }
        assertEquals("lesson plan", entries.get("plan.txt"));
        // Only the text file's contents are compared; the count of two shows the other file was
        // zipped as well.
        assertEquals(2, entries.size());
    }
}
