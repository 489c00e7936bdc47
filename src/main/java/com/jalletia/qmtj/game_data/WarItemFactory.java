/*
 * Row mapper that builds a new WarItem for each cursor row from the name, info and icon columns.
 * The view reference is kept only as a field.
 */
package com.jalletia.qmtj.game_data;

import android.database.Cursor;

import com.jalletia.qmtj.game_data.WarItemListView.WarItem;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class WarItemFactory implements MyGridView.RowMapper {
	final WarItemListView view;
	
	WarItemFactory(WarItemListView view) {
		this.view = view;
	}

	@Override
	public Object map(Cursor cursor) {
		WarItem item = new WarItem();
		item.name = MyDBManager.getStringColumn(cursor, "name");
		item.info = MyDBManager.getStringColumn(cursor, "info");
		item.icon = MyDBManager.parseIntColumn(cursor, "icon");
		return item;
	}
}
