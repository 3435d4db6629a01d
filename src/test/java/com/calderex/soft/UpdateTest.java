package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.security.cert.Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.SchoolServer;

/** At the start the app offers a newer version; the package it downloads is signed by another publisher and is refused. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    SchoolServer server;
    final PrintStream out = System.out;
    final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) { log.write(b); out.write(b); }
        }, true));
    }

    @After
    public void stopServer() {
        System.setOut(out);
        server.stop();
    }

    /** The signer of the served package, as Android reads it from the file. */
    static Signature signer() throws Exception {
        try (InputStream in = UpdateTest.class.getResourceAsStream("/appupdate.apk"); JarInputStream jar = new JarInputStream(in, true)) {
            for (JarEntry e; (e = jar.getNextJarEntry()) != null; ) {
                jar.readAllBytes();
                Certificate[] c = e.getCertificates();
                if (c != null) return new Signature(c[0].getEncoded());
            }
        }
        throw new AssertionError("unsigned package");
    }

    @Test
    public void updateSignedByAnotherPublisherIsRefused() throws Exception {
        server.exec("insert into version values (2, 'http://school-portal.example/app/appupdate.apk')");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo("com.calderex.soft").signatures = new Signature[] {new Signature("0a1b2c3d")};
        String apk = new File(Environment.getExternalStorageDirectory(), "appupdate/appupdate.apk").toString();
        PackageInfo offered = new PackageInfo();
        offered.packageName = "com.calderex.soft";
        offered.signatures = new Signature[] {signer()};
        shadowOf(pm).setPackageArchiveInfo(apk, offered);
        // the user answers «بله» (yes) once the dialog shows (it waits for the answer on the main looper)
        String[] asked = {null};
        Thread user = new Thread(() -> {
            while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog a && a.isShowing())) Thread.onSpinWait();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            asked[0] = shadowOf(d).getMessage().toString();
            BA.handler.post(() -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        });
        user.setDaemon(true);
        user.start();

        Host host = Host.start();
        host.waitFor("the signature check", () -> log.toString().contains("update package does not match the installed app signature"), 20000);
        assertEquals("نسخه جدید نرم افزار نمونه منتشر شده است،هم اکنون به روز می کنید", asked[0]);
        assertFalse(new File(apk).exists());
        assertTrue(host.outside.stream().noneMatch(i -> "application/vnd.android.package-archive".equals(i.getType())));
    }
}
