// Stand-in for the B4A runtime's CanvasWrapper (here only its BitmapWrapper: load, decode and save bitmaps), written from this app's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	/** Wraps a Bitmap. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes dir/file (File.DirAssets for the app's assets). */
		public void Initialize(String dir, String file) throws IOException {
			try (InputStream in = File.OpenInput(dir, file).getObject()) {
				Initialize2(in);
			}
		}

		public void Initialize2(InputStream in) throws IOException {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null) throw new IOException("Error loading bitmap.");
			setObject(b);
		}

		public int getWidth() { return getObject().getWidth(); }

		public int getHeight() { return getObject().getHeight(); }

		/** Format: a Bitmap.CompressFormat (callers pass it typed Object). */
		public void WriteToStream(OutputStream out, int quality, Object format) throws IOException {
			getObject().compress((Bitmap.CompressFormat) format, quality, out);
			out.flush();
		}
	}
}
