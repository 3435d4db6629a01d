package com.calderex.soft;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.branelio.filepicker.FilePickerActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SchoolServer;

/** A teacher attaches two files to a channel post: picked in the file picker, zipped, uploaded through prupload, served back. */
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

    /** Signs the teacher in and opens the channel post screen from the dashboard, for lesson group 1 (as classchannel does). */
    static Host postScreen() throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        Common.StartActivity(teacher.processBA, setchannelinfo.getObject());
        setchannelinfo._gdid = 1;
        host.waitFor("the post screen", () -> host.top() instanceof setchannelinfo, 20000);
        ((EditText) setchannelinfo.mostCurrent._txttitle.getObject()).setText("جزوه جلسه دوم");
        ((View) setchannelinfo.mostCurrent._btnselect.getObject()).performClick();
        host.waitFor("the file picker", () -> host.top() instanceof FilePickerActivity, 20000);
        return host;
    }

    /** Taps the picker's row that shows the name. */
    static void tap(Host host, String name) {
        ListView list = host.top().findViewById(org.branelio.filepicker.R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(org.branelio.filepicker.R.id.filename)).getText().toString())) {
                list.performItemClick(row, list.getPositionForView(row), 0);
                host.settle();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + host.visibleTexts());
    }

    /** The form query a job posts, out of its jsonsec envelope (the app's encoding: the bytes reversed, each +2; the query in Base64). */
    static String query(httpjob job) throws Exception {
        byte[] b = new String(job._request.body, UTF_8).substring("jsonsec=".length()).getBytes(UTF_8), json = new byte[b.length];
        for (int i = 0; i < b.length; i++) json[i] = (byte) (b[b.length - 1 - i] - 2);
        return new String(Base64.getMimeDecoder().decode(new JSONObject(new String(json, UTF_8)).getString("postdatasec")), UTF_8);
    }

    @Test
    public void teacherAttachesTwoFilesToAPost() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        Files.writeString(new File(docs, "plan.txt").toPath(), "lesson plan");
        Files.write(new File(docs, "sheet.pdf").toPath(), new byte[] {37, 80, 68, 70, 0, -1, 10});
        Host host = postScreen();
        tap(host, "docs");
        tap(host, "plan.txt");
        tap(host, "sheet.pdf");
        host.top().findViewById(org.branelio.filepicker.R.id.menu_ok2).performClick();
        host.waitFor("the files zipped", () -> host.top() instanceof setchannelinfo
                && "2 فایل انتخاب شد".equals(setchannelinfo.mostCurrent._lbladdress.getText()), 20000);
        byte[] zip = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "syma/upl.zip").toPath());

        ((View) setchannelinfo.mostCurrent._btnsend.getObject()).performClick();
        // up to the post setc_complete makes; its reply (channel.php is the virtual class's) is not waited for
        host.runUntil("the post with the file", () -> setchannelinfo.mostCurrent != null
                && "set".equals(setchannelinfo.mostCurrent._httpjob._jobname), 20000);
        Matcher file = Pattern.compile("&file=(http://school-portal\\.example/[^&]+\\.zip)&action=set").matcher(query(setchannelinfo.mostCurrent._httpjob));
        assertTrue(file.find());
        assertEquals(1, server.rows("select * from files where usid = 301 and ext = 'zip'").size());

        // the link the post carries gives the same bytes back: the two files
        byte[] served;
        try (InputStream in = new URL(file.group(1)).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(zip, served);
        Map<String, String> entries = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(served))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) entries.put(e.getName(), new String(in.readAllBytes(), UTF_8));
        }
        assertEquals("lesson plan", entries.get("plan.txt"));
        assertEquals(2, entries.size());
    }
}
