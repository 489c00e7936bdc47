/*
 * Binds each AppItem into a recycled AppItemView: it sets the name cell, stores the item on the
 * link, and attaches a fresh row click listener. Row taps go through that AppDetailClickListener,
 * while onItemClicked does nothing. The 网页 link reads the item stored on it.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * List of apps: a row opens the app's store detail page; its 网页 link opens the same address in
 * the browser.
 */
public class AppListView extends MyListView {
	/** An app and its store detail page, the extra AppDetailInfoActivity reads. */
	public static class AppItem extends AppDetailLink.Data {
		/**
		 * The subclass keeps its own UID because it adds a field to the serialized form.
		 */
		private static final long serialVersionUID = 1L;
		public String name;
	}

	public AppListView(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		// Recycled rows are cast back, so the list must only hand back views that this method
		// created.
		AppItemView row = convertView == null ? new AppItemView(getContext()) : (AppItemView) convertView;
		AppItem item = (AppItem) getItem(position);
		row.name.setText(item.name);
		// Reset on every bind; otherwise a reused row's link would open the previous item's
		// address.
		row.link.item = item;
		// A new listener replaces the old one on each bind, so the row always opens the item it
		// shows now.
		row.setOnClickListener(new AppDetailClickListener(row, item));
		return row;
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
	}

	class AppItemView extends LinearLayout {
		final TextView name;
		final AppLinkView link;

		AppItemView(Context context) {
			super(context);
			name = new TextView(context);
			addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			link = new AppLinkView(context);
			addView(link, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
	}

	class AppLinkView extends TextView {
		AppItem item;

		AppLinkView(Context context) {
			super(context);
			setText("网页");
			setOnClickListener(new OpenUrlClickListener(this));
		}
	}
}
