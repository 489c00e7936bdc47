package com.jalletia.qmtj.batman;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class BatmanViewPagerActivity extends MyViewPagerActivity {
	/**
	 * Loads every requested name in one IN query inside one transaction. A name with no row yields
	 * no page, and a name repeated in the list still matches its row once.
	 */
	@Override
    public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> items, int index) {
        ArrayList<String> pageNames = toStringList(items);
        MyDBManager.beginTransaction();
        final ArrayList pages = new ArrayList();
        String format = "select * from batman where name in (%s)";
        String sql = String.format(format, MyDBManager.joinQuoted(pageNames));
        MyDBManager.forEachRow(sql, new BatmanListLoader(this, pages));
        MyDBManager.endTransaction();
        BatmanViewPager pager = new BatmanViewPager(this);
        pager.setup(getSupportFragmentManager(), pages, index);
        return pager;
    }
}
