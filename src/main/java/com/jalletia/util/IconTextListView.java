package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

/** A list of rows with an icon left of a text. */
public class IconTextListView extends MyListView {
	public static class ListItem implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title;
		public int iconRes;

		public ListItem(String title, int iconRes) {
			this.title = title;
			this.iconRes = iconRes;
		}
	}

	/** The rows handed to an IconTextListActivity. */
	public static class ListItemData implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<ListItem> items = new ArrayList<ListItem>();
	}

	public IconTextListView(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		TextView tv = convertView != null ? (TextView) convertView : (TextView) UiUtils.inflate(R.layout.textview_normal_font);
		ListItem item = (ListItem) getItem(position);
		int padding = UiUtils.getDimension(R.dimen.dp10);
		tv.setPadding(padding, padding, padding, padding);
		tv.setCompoundDrawablePadding(padding);
		tv.setText(item.title);
		tv.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
		return tv;
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
	}
}
