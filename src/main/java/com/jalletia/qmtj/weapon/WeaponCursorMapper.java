/*
 * Maps one weapon row to a grid item: the name becomes the label and the icon column, parsed as an
 * int, becomes the icon resource. Other columns are ignored.
 */
package com.jalletia.qmtj.weapon;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class WeaponCursorMapper implements MyGridView.RowMapper
{
	final WeaponChoiceContainer.WeaponGridView gridView;

	WeaponCursorMapper(WeaponChoiceContainer.WeaponGridView weaponGridView)
	{
		gridView = weaponGridView;
	}

	@Override
	public Object map(Cursor cursor) {
		ImageText.ImageTextItem item = new ImageText.ImageTextItem();
		item.label = MyDBManager.getStringColumn(cursor, "name");
		item.iconRes = MyDBManager.parseIntColumn(cursor, "icon");
		return item;
	}
}
