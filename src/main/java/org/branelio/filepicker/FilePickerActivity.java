// The file picker library's activity, missing from the first commit: written from its wrapper (bradabex/.../Hitex_Material_FilePicker.java), FilePickerParcelObject, ImageCache and the resources R looks up by name (res/layout/fp__*.xml, res/values/filepicker.xml, res/drawable).
package org.branelio.filepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Browses the folders of the external storage, starting at its root, and returns the files checked in
 * one folder: a tap on a folder opens it, a tap on a file checks or unchecks it, ".." opens the parent.
 * While files are checked header2 stands in for header1: its cancel clears the checks, its OK returns
 * them. The result carries a FilePickerParcelObject (the folder, the names in the order they were
 * checked, their count) under the extra FilePickerParcelObject's canonical name; Back returns nothing.
 * The wrapper's callers all ask for files (ViewType 1) with no filter, no new-folder and no quit button,
 * so that is the one mode; of the extras only DisableSortButton and OnlyOneItem (a check clears the
 * others) are read.
 */
public class FilePickerActivity extends Activity {
	private File dir;
	private final ArrayList<File> items = new ArrayList<>();
	private final LinkedHashSet<String> checked = new LinkedHashSet<>();
	// the index in sorting_types: name, kind, size, date
	private int sorting;
	private View header1, header2;
	private TextView title;
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View row, ViewGroup parent) {
			if (row == null) row = getLayoutInflater().inflate(R.layout.fp__list_item, parent, false);
			File f = items.get(position);
			int[] kind = f.isDirectory() ? null : kind(f.getName());
			CheckBox box = row.findViewById(R.id.checkbox);
			box.setVisibility(f.isDirectory() ? View.INVISIBLE : View.VISIBLE);
			box.setChecked(checked.contains(f.getName()));
			((TextView) row.findViewById(R.id.filename)).setText(f.getName());
			((TextView) row.findViewById(R.id.filesize)).setText(f.isDirectory() ? getString(R.string.type_directory) : size(f.length()));
			((TextView) row.findViewById(R.id.filesize2)).setText(kind == null ? "" : getString(kind[0]));
			ImageView icon = row.findViewById(R.id.thumbnail);
			Bitmap picture = kind != null && kind[0] == R.string.type_image ? thumbnail(f) : null;
			if (picture != null) icon.setImageBitmap(picture);
			else icon.setImageResource(f.isDirectory() ? R.drawable.ic_folder : kind == null ? R.drawable.ic_file_gray_116dp : kind[1]);
			return row;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fp__main_activity);
		header1 = findViewById(R.id.header1);
		header2 = findViewById(R.id.header2);
		title = findViewById(R.id.title);
		ListView list = findViewById(R.id.listview);
		ViewGroup frame = (ViewGroup) list.getParent();
		View empty = getLayoutInflater().inflate(R.layout.fp__empty, frame, false);
		frame.addView(empty);
		list.setEmptyView(empty);
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, row, position, id) -> {
			File f = items.get(position);
			if (f.isDirectory()) open(f);
			else {
				if (!checked.remove(f.getName())) {
					if (getIntent().getBooleanExtra("OnlyOneItem", false)) checked.clear();
					checked.add(f.getName());
				}
				show();
			}
		});
		findViewById(R.id.menu_updir).setOnClickListener(v -> {
			if (dir.getParentFile() != null) open(dir.getParentFile());
		});
		View sort = findViewById(R.id.menu_sort1);
		sort.setVisibility(getIntent().getBooleanExtra("DisableSortButton", false) ? View.GONE : View.VISIBLE);
		sort.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.sort)
				.setItems(R.array.sorting_types, (d, which) -> {
					sorting = which;
					open(dir);
				}).show());
		findViewById(R.id.menu_deselect).setOnClickListener(v -> {
			checked.clear();
			show();
		});
		findViewById(R.id.menu_ok2).setOnClickListener(v -> {
			ArrayList<String> names = new ArrayList<>(checked);
			Intent data = new Intent();
			data.putExtra(FilePickerParcelObject.class.getCanonicalName(), new FilePickerParcelObject(dir.getAbsolutePath(), names, names.size()));
			setResult(RESULT_OK, data);
			finish();
		});
		open(Environment.getExternalStorageDirectory());
	}

	/** Lists the folder: folders first, then files, each group in the chosen order. Checks stay only within one folder. */
	private void open(File d) {
		if (!d.equals(dir)) checked.clear();
		dir = d;
		items.clear();
		File[] all = d.listFiles();
		if (all != null) for (File f : all) items.add(f);
		Comparator<File> byName = Comparator.comparing(File::getName, String.CASE_INSENSITIVE_ORDER);
		Comparator<File> order = sorting == 1 ? Comparator.comparing((File f) -> f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))
				: sorting == 2 ? Comparator.comparingLong(File::length)
				// newest first
				: sorting == 3 ? Comparator.comparingLong(File::lastModified).reversed() : byName;
		items.sort(Comparator.comparing(File::isFile).thenComparing(order).thenComparing(byName));
		show();
	}

	private void show() {
		title.setText(dir.getAbsolutePath());
		header1.setVisibility(checked.isEmpty() ? View.VISIBLE : View.GONE);
		header2.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	/** A size in the largest unit of size_units that keeps it at 1 or more: 1536 is "1.5" and the second unit. */
	private String size(long bytes) {
		String[] units = getResources().getStringArray(R.array.size_units);
		int u = 0;
		double v = bytes;
		for (; v >= 1024 && u < units.length - 1; u++) v /= 1024;
		return (u == 0 ? String.valueOf(bytes) : String.format(Locale.US, "%.1f", v)) + " " + units[u];
	}

	/** A file's kind by its extension: {its name, its icon}, or null when the kind is unknown. */
	private static int[] kind(String name) {
		switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
			case "txt": case "rtf": case "odt":
				return new int[] {R.string.type_document, R.drawable.ic_document_box};
			case "cer": case "crt": case "pem": case "p12": case "pfx":
				return new int[] {R.string.type_certificate, R.drawable.ic_certificate_box};
			case "svg": case "ai": case "psd": case "dwg":
				return new int[] {R.string.type_drawing, R.drawable.ic_drawing_box};
			case "xls": case "xlsx": case "csv": case "ods":
				return new int[] {R.string.type_excel, R.drawable.ic_excel_box};
			case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
				return new int[] {R.string.type_image, R.drawable.ic_image_box};
			case "mp3": case "wav": case "ogg": case "m4a": case "aac": case "amr": case "flac":
				return new int[] {R.string.type_music, R.drawable.ic_music_box};
			case "mp4": case "3gp": case "mkv": case "avi": case "webm": case "mov":
				return new int[] {R.string.type_video, R.drawable.ic_video_box};
			case "pdf":
				return new int[] {R.string.type_pdf, R.drawable.ic_pdf_box};
			case "ppt": case "pptx": case "odp":
				return new int[] {R.string.type_power_point, R.drawable.ic_powerpoint_box};
			case "doc": case "docx":
				return new int[] {R.string.type_word, R.drawable.ic_word_box};
			case "zip": case "rar": case "7z": case "tar": case "gz":
				return new int[] {R.string.type_archive, R.drawable.ic_zip_box};
			case "apk":
				return new int[] {R.string.type_apk, R.drawable.ic_file_gray_116dp};
			default:
				return null;
		}
	}

	/** A picture's small copy (about 96 pixels a side), kept in ImageCache by path and date; null when it can't be read. */
	private static Bitmap thumbnail(File f) {
		String key = f.getAbsolutePath() + ":" + f.lastModified();
		Bitmap b = ImageCache.getInstance().get(key);
		if (b == null) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(f.getAbsolutePath(), o);
			o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 96);
			o.inJustDecodeBounds = false;
			b = BitmapFactory.decodeFile(f.getAbsolutePath(), o);
			if (b != null) ImageCache.getInstance().put(key, b);
		}
		return b;
	}
}
