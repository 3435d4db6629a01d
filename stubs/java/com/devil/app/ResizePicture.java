// Stand-in for the com.devil.app ResizePicture library (writes a resized copy of a picture), written from this app's calls.
package com.devil.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class ResizePicture {
	/**
	 * Reads dir/fileName (or fileName itself when it is a content:// or file:// URI), scales it to
	 * width x height and writes it to outDir/outName.format (format "png", "webp" or else JPEG).
	 * filter "yes" scales with bilinear filtering.
	 */
	public void resize(String dir, String fileName, int width, int height, String outDir, String outName,
			String format, String filter) throws IOException {
		Bitmap src;
		try (InputStream in = fileName.contains("://")
				? BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName))
				: new FileInputStream(new File(dir, fileName))) {
			src = BitmapFactory.decodeStream(in);
		}
		if (src == null) throw new IOException("Not a picture: " + fileName);
		Bitmap out = Bitmap.createScaledBitmap(src, width, height, "yes".equalsIgnoreCase(filter));
		String f = format.toLowerCase(BA.cul);
		Bitmap.CompressFormat cf = f.equals("png") ? Bitmap.CompressFormat.PNG
				: f.equals("webp") ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.JPEG;
		try (OutputStream os = new FileOutputStream(new File(outDir, outName + "." + format))) {
			out.compress(cf, 90, os);
		}
	}
}
