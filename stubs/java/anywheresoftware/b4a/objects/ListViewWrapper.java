// Stand-in for the B4A runtime's ListViewWrapper (a ListView of one-line, two-line and two-line-with-bitmap items styled by template views), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) setObject(new SimpleListView(ba.context));
		super.innerInitialize(ba, eventName, true);
		final SimpleListView lv = getObject();
		if (ba.subExists(eventName + "_itemclick"))
			lv.setOnItemClickListener((p, v, pos, id) -> ba.raiseEvent(lv, this.eventName + "_itemclick", pos, lv.items.get(pos).value));
		if (ba.subExists(eventName + "_itemlongclick"))
			lv.setOnItemLongClickListener((p, v, pos, id) -> {
				ba.raiseEvent(lv, this.eventName + "_itemlongclick", pos, lv.items.get(pos).value);
				return true;
			});
	}

	public void AddSingleLine2(CharSequence text, Object returnValue) { getObject().add(0, text, null, null, returnValue); }

	public void AddTwoLines2(CharSequence text1, CharSequence text2, Object returnValue) {
		getObject().add(1, text1, text2, null, returnValue);
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object returnValue) {
		getObject().add(2, text1, text2, bitmap, returnValue);
	}

	public void Clear() {
		getObject().items.clear();
		getObject().adapter.notifyDataSetChanged();
	}

	public SingleLineLayout getSingleLineLayout() { return getObject().single; }

	public TwoLinesLayout getTwoLinesLayout() { return getObject().two; }

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() { return getObject().twoBitmap; }

	public void setScrollingBackgroundColor(int color) { getObject().setCacheColorHint(color); }

	/** A label template: its font, colours, gravity and bounds are copied to every item's label. */
	static LabelWrapper label(Context c, float d, int left, int top, int height, float size) {
		LabelWrapper l = new LabelWrapper();
		TextView tv = new TextView(c);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setLayoutParams(new BALayout.LayoutParams((int) (left * d), (int) (top * d), -1, (int) (height * d)));
		l.setObject(tv);
		return l;
	}

	public static class SingleLineLayout {
		public LabelWrapper Label;
		int itemHeight;

		SingleLineLayout(Context c, float d) {
			itemHeight = (int) (50 * d);
			Label = label(c, d, 5, 0, 50, 18);
		}

		/** The one-line label follows the item height unless it was given its own. */
		public void setItemHeight(int height) {
			ViewGroup.LayoutParams p = Label.getObject().getLayoutParams();
			if (getClass() == SingleLineLayout.class && p.height == itemHeight) p.height = height;
			itemHeight = height;
		}
	}

	public static class TwoLinesLayout extends SingleLineLayout {
		public LabelWrapper SecondLabel;

		TwoLinesLayout(Context c, float d, int left) {
			super(c, d);
			itemHeight = (int) (60 * d);
			Label = label(c, d, left, 2, 35, 18);
			SecondLabel = label(c, d, left, 37, 21, 14);
		}
	}

	public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
		public ImageViewWrapper ImageView;

		TwoLinesAndBitmapLayout(Context c, float d) {
			super(c, d, 60);
			ImageView = new ImageViewWrapper();
			ImageView iv = new ImageView(c);
			iv.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(new BALayout.LayoutParams((int) (5 * d), (int) (5 * d), (int) (50 * d), (int) (50 * d)));
			ImageView.setObject(iv);
		}
	}

	static class Item {
		int type;
		CharSequence text1, text2;
		Bitmap bitmap;
		Object value;
	}

	/** The ListView: its items and the three item templates. */
	public static class SimpleListView extends ListView {
		final ArrayList<Item> items = new ArrayList<>();
		final SingleLineLayout single;
		final TwoLinesLayout two;
		final TwoLinesAndBitmapLayout twoBitmap;
		final BaseAdapter adapter;

		public SimpleListView(Context c) {
			super(c);
			float d = c.getResources().getDisplayMetrics().density;
			single = new SingleLineLayout(c, d);
			two = new TwoLinesLayout(c, d, 5);
			twoBitmap = new TwoLinesAndBitmapLayout(c, d);
			adapter = new BaseAdapter() {
				public int getCount() { return items.size(); }
				public Object getItem(int position) { return items.get(position).value; }
				public long getItemId(int position) { return position; }
				// convertView is ignored in this stub, so every call builds a fresh row from the
				// current templates; the B4A ListView reuses the recycled row view instead.
				public View getView(int position, View convertView, ViewGroup parent) { return row(items.get(position)); }
			};
			setAdapter(adapter);
		}

		void add(int type, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
			Item it = new Item();
			it.type = type;
			it.text1 = text1;
			it.text2 = text2;
			it.bitmap = bitmap;
			it.value = value;
			items.add(it);
			adapter.notifyDataSetChanged();
		}

		/** Builds an item's row from the templates of its kind. */
		View row(Item it) {
			SingleLineLayout t = it.type == 0 ? single : it.type == 1 ? two : twoBitmap;
			BALayout row = new BALayout(getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, t.itemHeight));
			int w = getWidth() > 0 ? getWidth() : ViewWrapper.widthOf(this);
			copy(row, t.Label.getObject(), it.text1, w);
			if (t instanceof TwoLinesLayout) copy(row, ((TwoLinesLayout) t).SecondLabel.getObject(), it.text2, w);
			if (t instanceof TwoLinesAndBitmapLayout && it.bitmap != null) {
				ImageView tmp = ((TwoLinesAndBitmapLayout) t).ImageView.getObject();
				ImageView iv = new ImageView(getContext());
				iv.setScaleType(tmp.getScaleType());
				iv.setImageBitmap(it.bitmap);
				row.addView(iv, bounds(tmp, w));
			}
			return row;
		}

		private static BALayout.LayoutParams bounds(View template, int rowWidth) {
			BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
			return new BALayout.LayoutParams(p.left, p.top, p.width >= 0 ? p.width : Math.max(0, rowWidth - p.left), p.height);
		}

		private void copy(BALayout row, TextView t, CharSequence text, int rowWidth) {
			TextView tv = new TextView(getContext());
			tv.setText(text);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
			tv.setTextColor(t.getTextColors());
			tv.setTypeface(t.getTypeface());
			tv.setGravity(t.getGravity());
			tv.setMaxLines(t.getMaxLines());
			tv.setEllipsize(t.getEllipsize());
			tv.setPadding(t.getPaddingLeft(), t.getPaddingTop(), t.getPaddingRight(), t.getPaddingBottom());
			tv.setVisibility(t.getVisibility());
			Drawable bg = t.getBackground();
			if (bg != null && bg.getConstantState() != null) tv.setBackground(bg.getConstantState().newDrawable());
			row.addView(tv, bounds(t, rowWidth));
		}
	}
}
