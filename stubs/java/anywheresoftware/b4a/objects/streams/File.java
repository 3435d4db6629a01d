// Stand-in for the B4A runtime's File (files in the app's folders and its assets, streams), written from this app's calls.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	/** The folder name that stands for the app's assets (read-only). */
	private static final String ASSETS = "AssetsDir";
	/** The folder name that stands for content:// URIs (ContentChooser results). */
	private static final String CONTENT = "ContentDir";

	public static String getDirAssets() { return ASSETS; }

	public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

	public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }

	public static String Combine(String dir, String name) { return new java.io.File(dir, name).toString(); }

	public static boolean Exists(String dir, String name) {
		if (ASSETS.equals(dir)) {
			try {
				BA.applicationContext.getAssets().open(name).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, name).exists();
	}

	public static boolean IsDirectory(String dir, String name) { return new java.io.File(dir, name).isDirectory(); }

	public static void MakeDir(String dir, String name) { new java.io.File(dir, name).mkdirs(); }

	public static boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }

	public static long Size(String dir, String name) { return new java.io.File(dir, name).length(); }

	/** The names of the files and folders in the folder (empty when it does not exist). */
	public static List ListFiles(String dir) throws IOException {
		String[] names = ASSETS.equals(dir) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
		ArrayList<Object> l = new ArrayList<Object>();
		if (names != null) l.addAll(Arrays.asList(names));
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), l);
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStream in;
		if (ASSETS.equals(dir)) in = BA.applicationContext.getAssets().open(name);
		else if (CONTENT.equals(dir)) in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name));
		else in = new FileInputStream(new java.io.File(dir, name));
		return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		return (OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(),
				new FileOutputStream(new java.io.File(dir, name), append));
	}

	/** Copies the file (assets included) over the target. */
	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStream in = OpenInput(dirSource, fileSource).getObject();
		OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
		try {
			Copy2(in, out);
		} finally {
			out.close();
		}
	}

	/** Copies everything from in to out, then closes in (out stays open). */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
			out.flush();
		} finally {
			in.close();
		}
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		OutputStream out = OpenOutput(dir, name, false).getObject();
		try {
			out.write(text.getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		/** Reads from length bytes of the array, starting at offset. */
		public void InitializeFromBytesArray(byte[] buffer, int offset, int length) {
			setObject(new ByteArrayInputStream(buffer, offset, length));
		}

		public void Close() throws IOException { getObject().close(); }
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException { getObject().close(); }
	}
}
