package com.jalletia.util;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Hands ListItemAdapter the row views its MyListView builds.
 */
class ListItemViewProvider {
	final MyListView listView;

	ListItemViewProvider(MyListView listView) {
		this.listView = listView;
	}

	View getView(int position, View convertView, LayoutInflater inflater) {
		return listView.getItemView(position, convertView, inflater);
	}
}
