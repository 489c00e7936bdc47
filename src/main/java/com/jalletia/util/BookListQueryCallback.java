/*
 * Appends each row's name column to the caller's list in cursor order; duplicate names are kept as
 * separate entries.
 */
package com.jalletia.util;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Collects the book names, one per row.
 */
class BookListQueryCallback implements MyDBManager.RowCallback {
	final BookListActivity activity;
	private final ArrayList<String> books;

	BookListQueryCallback(BookListActivity activity, ArrayList<String> books) {
		this.activity = activity;
		this.books = books;
	}

	@Override
	public void onRow(Cursor cursor) {
		books.add(MyDBManager.getStringColumn(cursor, "name"));
	}
}
