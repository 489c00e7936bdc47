/*
 * Row callback that copies each row into one SkinData, so with several rows the last one wins.
 */
package com.jalletia.qmtj.skin;

import android.database.Cursor;

import com.jalletia.qmtj.skin.SkinAboutActivity.SkinData;
import com.jalletia.util.MyDBManager;

class SkinDataLoader implements MyDBManager.RowCallback {
	private final SkinData data;

	SkinDataLoader(SkinData data) {
		this.data = data;
	}

	@Override
	public void onRow(Cursor cursor) {
		data.loadFromCursor(cursor);
	}
}
