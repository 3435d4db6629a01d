// Stand-in for the ABZipUnzip library (zips a folder with java.util.zip), written from this app's calls.
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ABZipUnzip {
	/** Writes every file below the folder (paths relative to it) into the zip file. */
	public void ABZipDirectory(String folder, String zipFile) throws IOException {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
			add(zip, new File(folder), "");
		} finally {
			zip.close();
		}
	}

	private static void add(ZipOutputStream zip, File f, String path) throws IOException {
		File[] children = f.listFiles();
		if (children == null) return;
		for (File c : children) {
			String name = path + c.getName();
			if (c.isDirectory()) {
				zip.putNextEntry(new ZipEntry(name + "/"));
				zip.closeEntry();
				add(zip, c, name + "/");
				continue;
			}
			zip.putNextEntry(new ZipEntry(name));
			InputStream in = new FileInputStream(c);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) zip.write(buf, 0, n);
			} finally {
				in.close();
			}
			zip.closeEntry();
		}
	}
}
