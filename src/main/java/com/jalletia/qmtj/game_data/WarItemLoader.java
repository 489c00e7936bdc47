/*
 * Row callback that overwrites one WarItem's name, info and icon with each row it gets, so the
 * last row wins.
 */
package com.jalletia.qmtj.game_data;

import android.database.Cursor;

import com.jalletia.qmtj.game_data.WarItemListView.WarItem;
import com.jalletia.util.MyDBManager;

class WarItemLoader implements MyDBManager.RowCallback {
	private final WarItem item;

	WarItemLoader(WarItem item) {
		this.item = item;
	}

	@Override
	public void onRow(Cursor cursor) {
		item.name = MyDBManager.getStringColumn(cursor, "name");
		item.info = MyDBManager.getStringColumn(cursor, "info");
		item.icon = MyDBManager.parseIntColumn(cursor, "icon");
	}
}
