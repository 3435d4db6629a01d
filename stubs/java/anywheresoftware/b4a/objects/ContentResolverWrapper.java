// Stand-in for the ContentResolver library (queries of content providers), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
	private ContentResolver resolver;

	public void Initialize(String eventName) { resolver = BA.applicationContext.getContentResolver(); }

	/** Queries the provider; empty selection or sort order means none. */
	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), resolver.query(uri.getObject(),
				projection, selection == null || selection.length() == 0 ? null : selection, selectionArgs, sortOrder == null || sortOrder.length() == 0 ? null : sortOrder));
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) { setObject(Uri.parse(uri)); }
	}
}
