/*
 * Row callback that appends a new SkinData per row to the caller's list, in the order the rows
 * arrive.
 */
package com.jalletia.qmtj.skin;

import android.database.Cursor;

import com.jalletia.qmtj.skin.SkinAboutActivity.SkinData;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class SkinListLoader implements MyDBManager.RowCallback {
	private final ArrayList pages;

	SkinListLoader(SkinViewPagerActivity activity, ArrayList pages) {
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public void onRow(Cursor cursor) {
		SkinData page = new SkinData();
		page.loadFromCursor(cursor);
		pages.add(page);
	}

	final SkinViewPagerActivity activity;
}
