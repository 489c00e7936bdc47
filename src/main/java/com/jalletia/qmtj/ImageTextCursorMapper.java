/*
 * Turns the cursor's current row into an ImageTextItem for a grid. The icon resource id is parsed
 * from the icon column, and the label is read from the name column through MyDBManager.
 */
package com.jalletia.qmtj;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

/**
 * 把数据库行转换成ImageTextItem
 */
class ImageTextCursorMapper implements MyGridView.RowMapper {

	final BatmanTypeActivity.BatmanGridView owner;

	ImageTextCursorMapper(BatmanTypeActivity.BatmanGridView owner) {
		this.owner = owner;
	}

	@Override
	public Object map(Cursor cursor) {
		ImageText.ImageTextItem result = new ImageText.ImageTextItem();
		result.iconRes = MyDBManager.parseIntColumn(cursor, "icon");
		result.label = MyDBManager.getStringColumn(cursor, "name");
		return result;
	}

}
