// The file picker library's activity, missing from the first commit: browse folders, pick files or a folder; written from bradabex/.../Hitex_Material_FilePicker.java's intent.
package org.branelio.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Extras: OnlyOneItem (a tap on a file returns it), FilterListed / FilterExclude (extensions shown /
 * hidden), EnableCancelButton, ViewType (1 files, 2 folders). Folders open on a tap; "OK" returns the
 * checked files, or in folder mode the open folder. The result carries a FilePickerParcelObject (the
 * folder path, the names, their count) under the extra FilePickerParcelObject's canonical name.
 * DisableNewFolderButton / DisableSortButton: this picker has neither button.
 */
public class FilePickerActivity extends Activity {
	private File dir;
	private ListView list;
	private TextView title;
	private final ArrayList<File> items = new ArrayList<>();
	private boolean onlyOne, folders;
	private String[] include, exclude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		onlyOne = in.getBooleanExtra("OnlyOneItem", false);
		folders = in.getIntExtra("ViewType", 1) == 2;
		include = in.getStringArrayExtra("FilterListed");
		exclude = in.getStringArrayExtra("FilterExclude");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout top = new LinearLayout(this);
		Button up = new Button(this);
		up.setText("..");
		up.setOnClickListener(v -> { if (dir.getParentFile() != null) open(dir.getParentFile()); });
		top.addView(up);
		title = new TextView(this);
		top.addView(title);
		root.addView(top);
		list = new ListView(this);
		list.setChoiceMode(onlyOne && !folders ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
		list.setOnItemClickListener((p, v, pos, id) -> {
			File f = items.get(pos);
			if (f.isDirectory() && !folders) open(f);
			else if (onlyOne && !f.isDirectory()) finishWith(new ArrayList<>(Arrays.asList(f.getName())));
		});
		list.setOnItemLongClickListener((p, v, pos, id) -> {
			if (items.get(pos).isDirectory()) open(items.get(pos));
			return true;
		});
		root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bottom = new LinearLayout(this);
		if (in.getBooleanExtra("EnableCancelButton", false)) {
			Button cancel = new Button(this);
			cancel.setText(android.R.string.cancel);
			cancel.setOnClickListener(v -> { setResult(RESULT_CANCELED); finish(); });
			bottom.addView(cancel);
		}
		if (!onlyOne || folders) {
			Button ok = new Button(this);
			ok.setText(android.R.string.ok);
			ok.setOnClickListener(v -> ok());
			bottom.addView(ok);
		}
		root.addView(bottom);
		setContentView(root);
		open(Environment.getExternalStorageDirectory());
	}

	private void open(File d) {
		dir = d;
		title.setText(d.getAbsolutePath());
		items.clear();
		File[] all = d.listFiles();
		if (all != null) for (File f : all) if (f.isDirectory() || (!folders && shown(f.getName()))) items.add(f);
		items.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
		ArrayList<String> names = new ArrayList<>();
		for (File f : items) names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
		list.clearChoices();
		list.setAdapter(new ArrayAdapter<>(this, list.getChoiceMode() == ListView.CHOICE_MODE_NONE
				? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_multiple_choice, names));
	}

	private boolean shown(String name) {
		String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
		if (exclude != null) for (String e : exclude) if (ext.equals(strip(e))) return false;
		if (include == null || include.length == 0) return true;
		for (String e : include) if (ext.equals(strip(e))) return true;
		return false;
	}

	private static String strip(String e) {
		return (e.startsWith(".") ? e.substring(1) : e).toLowerCase(Locale.US);
	}

	private void ok() {
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; i < items.size(); i++)
			if (list.isItemChecked(i) && items.get(i).isDirectory() == folders) names.add(items.get(i).getName());
		if (names.isEmpty() && folders && dir.getParentFile() != null) {
			names.add(dir.getName());
			dir = dir.getParentFile();
		}
		finishWith(names);
	}

	private void finishWith(ArrayList<String> names) {
		Intent data = new Intent();
		data.putExtra(FilePickerParcelObject.class.getCanonicalName(), new FilePickerParcelObject(dir.getAbsolutePath(), names, names.size()));
		setResult(RESULT_OK, data);
		finish();
	}
}
