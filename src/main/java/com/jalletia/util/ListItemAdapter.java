package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter of MyListView. It holds the list it is given, so changes to that list show after
 * notifyDataSetChanged.
 */
class ListItemAdapter extends BaseAdapter {
	final LayoutInflater inflater;
	final ListItemViewProvider provider;
	ArrayList<Object> items = new ArrayList<Object>();
	boolean loadMoreEnabled = true;

	ListItemAdapter(Context context, ListItemViewProvider provider) {
		this.inflater = LayoutInflater.from(context);
		this.provider = provider;
	}

	@SuppressWarnings("unchecked")
	public void setItems(ArrayList<?> items) {
		this.items = (ArrayList<Object>) items;
		notifyDataSetChanged();
	}

	public ArrayList<Object> getItems() {
		return items;
	}

	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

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
	public View getView(int position, View convertView, ViewGroup parent) {
		return provider.getView(position, convertView, inflater);
	}
}
