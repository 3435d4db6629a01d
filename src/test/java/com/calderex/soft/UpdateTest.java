package com.calderex.soft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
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

/**
 * At the start the app offers a newer version: a package signed by another publisher is refused; at the next start the
 * publisher's own package goes to the package installer, from the app's own folder.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    SchoolServer server;
    final PrintStream out = System.out;
    final ByteArrayOutputStream log = new ByteArrayOutputStream();
    final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    final String apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "appupdate/appupdate.apk").toString();
    Host host;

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

    /** The signer of a served package, as Android reads it from the file. */
    static Signature signer(String name) throws Exception {
        try (InputStream in = UpdateTest.class.getResourceAsStream("/update/" + name); JarInputStream jar = new JarInputStream(in, true)) {
            for (JarEntry e; (e = jar.getNextJarEntry()) != null; ) {
                jar.readAllBytes();
                Certificate[] c = e.getCertificates();
                if (c != null) return new Signature(c[0].getEncoded());
            }
        }
        throw new AssertionError("unsigned package");
    }

    /**
     * Publishes the package as version vercode, tells the host what Android reads from it once downloaded (Robolectric
     * can't read signatures itself), and starts the app; the user answers «بله» (yes) to the update dialog, which waits
     * for the answer on the main looper. Returns the dialog's question.
     */
    String startWithUpdate(int vercode, String name) throws Exception {
        server.exec("insert into version values (?, ?)", vercode, "http://school-portal.example/app/" + name);
        PackageInfo offered = new PackageInfo();
        offered.packageName = "com.calderex.soft";
        offered.signatures = new Signature[] {signer(name)};
        shadowOf(pm).setPackageArchiveInfo(apk, offered);
        AtomicReference<String> asked = new AtomicReference<>();
        Dialog before = ShadowDialog.getLatestDialog();
        Thread user = new Thread(() -> {
            while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog a && a != before && a.isShowing())) LockSupport.parkNanos(10_000_000);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            BA.handler.post(() -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            asked.set(shadowOf(d).getMessage().toString());
        });
        user.setDaemon(true);
        user.start();
        host = Host.start();
        host.waitFor("the update question", () -> asked.get() != null, 20000);
        return asked.get();
    }

    @Test
    public void onlyThePublishersPackageIsInstalled() throws Exception {
        String question = "نسخه جدید نرم افزار نمونه منتشر شده است،هم اکنون به روز می کنید";
        // the installed app is signed with its publisher's key, the one app3.apk is signed with
        shadowOf(pm).getInternalMutablePackageInfo("com.calderex.soft").signatures = new Signature[] {signer("app3.apk")};
        assertEquals(question, startWithUpdate(2, "app2.apk"));
        host.waitFor("the signature check", () -> log.toString().contains("update package does not match the installed app signature"), 20000);
        assertFalse(new File(apk).exists());
        assertTrue(host.outside.stream().noneMatch(i -> "application/vnd.android.package-archive".equals(i.getType())));

        assertEquals(question, startWithUpdate(3, "app3.apk"));
        host.waitFor("the package installer", () -> host.outside.stream().anyMatch(i -> "application/vnd.android.package-archive".equals(i.getType())), 20000);
        // from the app's own folder, through its provider: the installer reads the package that was checked
        Intent install = host.outside.get(host.outside.size() - 1);
        assertEquals("content://com.calderex.soft.update/appupdate.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream served = UpdateTest.class.getResourceAsStream("/update/app3.apk");
                InputStream read = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(served.readAllBytes(), read.readAllBytes());
        }
        assertTrue(new File(apk).exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "appupdate/appupdate.apk").exists());
    }
}
