// Stand-in for the B4A SQL library's SQL and CursorWrapper (over android.database.sqlite), written from this app's calls.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	/** Opens the database file dir/file, creating it if createIfNecessary. */
	public void Initialize(String dir, String file, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
	}

	public boolean IsInitialized() { return db != null && db.isOpen(); }

	public void ExecNonQuery(String statement) { db.execSQL(statement); }

	/** Runs the statement with its ? placeholders bound to the list's values. */
	public void ExecNonQuery2(String statement, List args) { db.execSQL(statement, args.getObject().toArray()); }

	public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }

	public Cursor ExecQuery2(String query, String[] args) { return db.rawQuery(query, args); }

	public void Close() {
		if (db != null) db.close();
		db = null;
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() { return getObject().getCount(); }

		public void setPosition(int row) { getObject().moveToPosition(row); }

		public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }

		public int GetInt(String column) { return getObject().getInt(getObject().getColumnIndexOrThrow(column)); }

		public double GetDouble(String column) { return getObject().getDouble(getObject().getColumnIndexOrThrow(column)); }

		public void Close() { getObject().close(); }
	}
}
