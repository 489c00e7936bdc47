/*
 * Row mapper that turns each skin row into an ImageTextItem for the skin grid. The grid reference
 * is stored only as a field.
 */
package com.jalletia.qmtj.skin;

import android.database.Cursor;

import com.jalletia.qmtj.skin.SkinTypeActivity.SkinTypeGridView;
import com.jalletia.util.ImageText.ImageTextItem;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class SkinTypeItemFactory implements MyGridView.RowMapper {
	final SkinTypeGridView gridView;

	SkinTypeItemFactory(SkinTypeGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public Object map(Cursor cursor) {
		// The icon column holds a drawable resource id and the name column becomes the label,
		// which the grid later sends as page names.
		ImageTextItem item = new ImageTextItem();
		item.iconRes = MyDBManager.parseIntColumn(cursor, "icon");
		item.label = MyDBManager.getStringColumn(cursor, "name");
		return item;
	}
}
