/*
 * Builds the skin pager from the names passed in through PageData, loading their rows in one query
 * and giving the resulting list to SkinViewPager.
 */
package com.jalletia.qmtj.skin;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class SkinViewPagerActivity extends MyViewPagerActivity {
	/**
	 * A single IN query loads all requested skins inside one transaction. Names with no row
	 * produce no page.
	 */
	@Override
	public MyPageViewPager createPager(FragmentManager fm,
			ArrayList<? extends Serializable> items, int index) {
		ArrayList<String> pageNames = toStringList(items);
		MyDBManager.beginTransaction();
		final ArrayList pages = new ArrayList();
		String format = "select * from skin where name in (%s)";
		// joinQuoted quotes each name so the IN list can be formatted straight into the SQL.
		String sql = String.format(format, MyDBManager.joinQuoted(pageNames));
		MyDBManager.forEachRow(sql, new SkinListLoader(this, pages));
		// The transaction is closed before the pager is built, so all rows are already in the list
		// by then.
		MyDBManager.endTransaction();
		SkinViewPager viewPager = new SkinViewPager(this);
		// The list holds one entry per matching row, so it is shorter than the name list when some
		// names have no row. The index is passed on unchanged.
		viewPager.setup(getSupportFragmentManager(), pages, index);
		return viewPager;
	}
}
