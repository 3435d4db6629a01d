// Stand-in for the RandomAccessFile library (a file read and written at positions; objects stored serialized), written from this app's calls.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String name, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, name), readOnly ? "r" : "rw");
	}

	/** Writes the object (lists, maps, strings, numbers) at the position: its length, a compressed flag, then its bytes. */
	public void WriteObject(Object value, boolean compress, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStream out = compress ? new GZIPOutputStream(bytes) : bytes;
		ObjectOutputStream oos = new ObjectOutputStream(out);
		oos.writeObject(value);
		oos.close();
		file.seek(position);
		file.writeInt(bytes.size());
		file.writeBoolean(compress);
		file.write(bytes.toByteArray());
	}

	public Object ReadObject(long position) throws IOException, ClassNotFoundException {
		file.seek(position);
		byte[] data = new byte[file.readInt()];
		boolean compressed = file.readBoolean();
		file.readFully(data);
		InputStream in = new ByteArrayInputStream(data);
		ObjectInputStream ois = new ObjectInputStream(compressed ? new GZIPInputStream(in) : in);
		try {
			return ois.readObject();
		} finally {
			ois.close();
		}
	}

	public void Close() throws IOException { file.close(); }
}
