/*
 * Turns each cursor row into an IconTextGridView.Item holding the title column and the book
 * drawable, and appends it to the caller's list in row order.
 */
package com.jalletia.util;

import android.database.Cursor;

import com.jalletia.grid_view.IconTextGridView;

import java.util.ArrayList;

/**
 * One grid item per chapter row: the chapter title under the book icon.
 */
class CharpterQueryCallback implements MyDBManager.RowCallback {
	final BookCharpterListActivity activity;
	private final ArrayList<IconTextGridView.Item> items;

	CharpterQueryCallback(BookCharpterListActivity activity, ArrayList<IconTextGridView.Item> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onRow(Cursor cursor) {
		IconTextGridView.Item item = new IconTextGridView.Item();
		item.title = MyDBManager.getStringColumn(cursor, "title");
		// Every chapter shares the same icon; only the title changes from row to row.
		item.iconRes = R.drawable.book;
		items.add(item);
	}
}
