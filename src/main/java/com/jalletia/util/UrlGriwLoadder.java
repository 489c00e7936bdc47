/*
 * Shows the paged items of UrlListLoadder in a two-column GridView instead of its list view. The
 * adapter reads the shared items list directly and hands row building to getView, so showItems
 * only has to tell the adapter that the data changed. Scrolling to the bottom row asks the
 * superclass for the next page.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * The grid form of UrlListLoadder: the same paging, items laid out in two columns.
 */
public abstract class UrlGriwLoadder extends UrlListLoadder {
	GridView gridView;
	BaseAdapter adapter;

	public UrlGriwLoadder(Context context) {
		super(context);
	}

	@Override
	View createItemsView() {
		gridView = new GridView(getContext());
		gridView.setNumColumns(2);
		adapter = new BaseAdapter() {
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
				return UrlGriwLoadder.this.getView(position, convertView, LayoutInflater.from(getContext()));
			}
		};
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// total != 0 stops an empty grid from loading; with first 10 and visible 6, the
				// sum of 16 reaches a total of 16 and triggers the load. Repeated calls start
				// nothing new while a task is running, because loadNextPage checks task.
				if (total != 0 && first + visible >= total) {
					loadNextPage();
				}
			}
		});
		return gridView;
	}

	@Override
	void showItems() {
		adapter.notifyDataSetChanged();
	}
}
