package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A picked file's upload that fails (the server is gone) or that the teacher cancels ends in prupload's j_fail: no post is made. */
@RunWith(RobolectricTestRunner.class)
public class UploadFailTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Sends the post (cancelling it on the upload screen if asked); the teacher is told and is back on the post screen, no post made. */
    static void sendAndFail(Host host, boolean cancel) throws Exception {
        ShadowToast.reset();
        ((View) setchannelinfo.mostCurrent._btnsend.getObject()).performClick();
        if (cancel) {
            host.waitFor("the upload screen", () -> host.top() instanceof prupload, 20000);
            ((View) prupload.mostCurrent._btncancel.getObject()).performClick();
        }
        host.waitFor("the failure", () -> ShadowToast.getTextOfLatestToast() != null, 20000);
        assertEquals("ارسال فایل انجام نشد", ShadowToast.getTextOfLatestToast().toString());
        assertEquals(setchannelinfo.class, host.top().getClass());
        assertEquals("", setchannelinfo.mostCurrent._httpjob._jobname);
    }

    @Test
    public void failedAndCancelledUploadsPostNothing() throws Exception {
        Files.writeString(new File(Environment.getExternalStorageDirectory(), "notes.pdf").toPath(), "notes");
        Host host = AttachFileTest.postScreen();
        AttachFileTest.tap(host, "notes.pdf");
        host.top().findViewById(org.branelio.filepicker.R.id.menu_ok2).performClick();
        host.waitFor("the file picked", () -> host.top() instanceof setchannelinfo, 20000);
        assertEquals("notes.pdf", setchannelinfo.mostCurrent._lbladdress.getText());

        // no server: the service tries four more times, then reports j_fail
        server.stop();
        sendAndFail(host, false);

        // a server that takes the file and never answers: the teacher presses cancel
        try (ServerSocket hung = new ServerSocket()) {
            hung.setReuseAddress(true);
            hung.setSoTimeout(10000);
            hung.bind(new InetSocketAddress(InetAddress.getByName("school-portal.example"), 80));
            sendAndFail(host, true);
            try (Socket upload = hung.accept()) {
                assertTrue(upload.getInputStream().read() >= 0);
            }
        }
    }
}
