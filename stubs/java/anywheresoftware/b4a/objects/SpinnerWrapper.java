// Stand-in for the B4A runtime's SpinnerWrapper (a drop-down list of strings with an ItemClick event), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) setObject(new B4ASpinner(ba.context));
		super.innerInitialize(ba, eventName, true);
		final B4ASpinner sp = getObject();
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == sp.selected) return;
				sp.selected = position;
				if (ba.subExists(SpinnerWrapper.this.eventName + "_itemclick"))
					ba.raiseEvent(sp, SpinnerWrapper.this.eventName + "_itemclick", position, sp.items.get(position));
			}
			public void onNothingSelected(AdapterView<?> parent) { }
		});
	}

	public void Add(String item) {
		B4ASpinner sp = getObject();
		sp.items.add(item);
		if (sp.items.size() == 1) sp.selected = 0;
		sp.adapter.notifyDataSetChanged();
	}

	public void Clear() {
		B4ASpinner sp = getObject();
		sp.items.clear();
		sp.selected = -1;
		sp.adapter.notifyDataSetChanged();
	}

	/** Selects without raising ItemClick (only the user's choice raises it). */
	public void setSelectedIndex(int index) {
		getObject().selected = index;
		getObject().setSelection(index);
	}

	public float getTextSize() { return getObject().textSize; }

	public void setTextSize(float size) { getObject().textSize = size; getObject().adapter.notifyDataSetChanged(); }

	public void setTextColor(int color) { getObject().textColor = color; getObject().adapter.notifyDataSetChanged(); }

	public void setDropdownTextColor(int color) { getObject().dropdownTextColor = color; getObject().adapter.notifyDataSetChanged(); }

	public void setDropdownBackgroundColor(int color) {
		getObject().dropdownBackground = color;
		getObject().setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
		getObject().adapter.notifyDataSetChanged();
	}

	/** The Spinner with its items and text styles. */
	public static class B4ASpinner extends Spinner {
		final ArrayList<String> items = new ArrayList<>();
		int selected = -1;
		float textSize = 16;
		int textColor = 0xFF000000, dropdownTextColor = 0xFF000000, dropdownBackground = 0xFFFFFFFF;
		final BaseAdapter adapter;

		public B4ASpinner(Context c) {
			super(c, Spinner.MODE_DROPDOWN);
			adapter = new BaseAdapter() {
				public int getCount() { return items.size(); }
				public Object getItem(int position) { return items.get(position); }
				public long getItemId(int position) { return position; }
				public View getView(int position, View convertView, ViewGroup parent) {
					return text(position, textColor, 0, 4);
				}
				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					TextView tv = text(position, dropdownTextColor, dropdownBackground, 12);
					tv.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
					return tv;
				}
			};
			setAdapter(adapter);
		}

		private TextView text(int position, int color, int background, int padDip) {
			TextView tv = new TextView(getContext());
			int p = (int) (padDip * getResources().getDisplayMetrics().density);
			tv.setPadding(p, p, p, p);
			tv.setGravity(android.view.Gravity.CENTER_VERTICAL);
			tv.setText(items.get(position));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			tv.setTextColor(color);
			if (background != 0) tv.setBackgroundColor(background);
			return tv;
		}
	}
}
