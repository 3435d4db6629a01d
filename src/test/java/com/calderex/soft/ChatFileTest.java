/*
 * Tests file exchange in the chat between student 101 and teacher 301, using the server and push
 * service that ChatStandIns starts. The student picks a note from external storage, confirms the
 * send, and uploads it. The conversation is then read as the teacher through post, to check that
 * the message's link serves the same text. Next the teacher's upload is sent with say, and the
 * download tap must fire an intent to its URL. Last, a message without a link is copied on tap.
 */
package com.calderex.soft;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.branelio.filepicker.FilePickerActivity;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A student sends the teacher a file from the chat, downloads the one the teacher sends, and copies a message's text. */
@RunWith(RobolectricTestRunner.class)
public class ChatFileTest extends ChatStandIns {
    /**
     * Matches up to the first whitespace, so a link that ends a message is cut out of the
     * surrounding text.
     */
    static final Pattern LINK = Pattern.compile("http://school-portal\\.example/app/files/\\S+");
    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static String link(String text) {
        Matcher m = LINK.matcher(text);
        // The message is the failure text, so a missing link shows the whole message.
        assertTrue(text, m.find());
        return m.group();
    }

    @Test
    public void filesGoBothWays() throws Exception {
        // The picker has to browse into this folder, so it is created and filled before sign-in.
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        Files.writeString(new File(docs, "note.txt").toPath(), "صفحه 20 حل شد");
        Host host = SignInTest.dashboard("1000000001", "1234");
        open(host, "مریم محمدی");

        // picked, confirmed, uploaded: the message carries the file's link, which the teacher's app reads and downloads
        ((View) chat.mostCurrent._lblupload.getObject()).performClick();
        host.waitFor("the file picker", () -> host.top() instanceof FilePickerActivity, 20000);
        AttachFileTest.tap(host, "docs");
        AttachFileTest.tap(host, "note.txt");
        // Registered before the OK tap, so the confirmation is answered as soon as it shows.
        List<String> asked = AttendanceRecordTest.answer(DialogInterface.BUTTON_POSITIVE, "ارسال فایل");
        host.top().findViewById(org.branelio.filepicker.R.id.menu_ok2).performClick();
        host.waitFor("the file message", () -> rows("select * from pm where scod = 101").size() == 1, 20000);
        assertEquals(List.of("آیا می خواهید فایل های انتخاب شده ارسال شود؟"), asked);
        assertTrue(shown(chat.mostCurrent._lbldownload.getObject()));
        // Read as the teacher (scod 301, rcod 101); the last element is the newest message.
        JSONArray conversation = new JSONArray(post("chat.php", "scod=301&rcod=101&action=getpm"));
        String sent = conversation.getJSONObject(conversation.length() - 1).getString("matn");
        assertTrue(sent, sent.startsWith("فایل ارسال شده توسط رضایی علی"));
        // Round trip: the linked file's bytes decode to the note's text.
        assertEquals("صفحه 20 حل شد", new String(get(link(sent)), UTF_8));

        // the teacher's file: its download opens the link
        HttpURLConnection up = (HttpURLConnection) new URL("http://school-portal.example/app/upload.php?usid=301&exp=pdf").openConnection();
        up.setDoOutput(true);
        up.getOutputStream().write(new byte[] {37, 80, 68, 70, 10});
        // The reply passes through the app's own info._decoderesponse, and the decoded text is
        // used as the link.
        String url = info._decoderesponse(null, new String(up.getInputStream().readAllBytes(), UTF_8).trim());
        // The URL ends the body on its own line, so the shown text ends with it.
        say(301, 101, "فایل ارسال شده توسط محمدی مریم\n\nآدرس فایل : \n" + url);
        host.waitFor("the teacher's file", () -> host.visibleTexts().stream().anyMatch(t -> t.endsWith(url)), 20000);
        ((View) chat.mostCurrent._lbldownload.getObject()).performClick();
        host.settle();
        // The last intent sent out of the app carries the file's URL as its data.
        assertEquals(url, host.outside.get(host.outside.size() - 1).getDataString());
        assertArrayEquals(new byte[] {37, 80, 68, 70, 10}, get(url));

        // a message without a link: a tap copies it
        say(301, 101, "کتاب را فراموش نکنید");
        host.waitFor("the message", () -> host.visibleTexts().contains("کتاب را فراموش نکنید"), 20000);
        ((View) chat.mostCurrent._pa1.getObject()).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("کتاب را فراموش نکنید", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
