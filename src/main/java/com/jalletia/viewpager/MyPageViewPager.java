/*
 * A fragment pager whose pages are views built from data items. createView delegates to the
 * subclass's createPageView. setup keeps the item list so that showPage can find a page by the
 * title the subclass gives each item. Until setup has run, showPage does nothing.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager of one page view per data item, each item known by its page title.
 */
public abstract class MyPageViewPager extends MyFragmentViewPager {
	boolean swipeTipShown = false;
	ArrayList<? extends Object> pages;

	public MyPageViewPager(Context context) {
		super(context);
	}

	public abstract View createPageView(Object data);

	public abstract String getPageTitle(Object data);

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Object data) {
		return createPageView(data);
	}

	@Override
	public void setup(FragmentManager fm, ArrayList<? extends Object> items, int index) {
		pages = items;
		super.setup(fm, items, index);
	}

	/**
	 * Turns to the page titled title, wherever the query put its row.
	 */
	public void showPage(String title) {
		// The scan is linear and the first item whose title equals the argument wins. An unknown
		// title leaves the current page unchanged, and title must not be null.
		for (int i = 0; pages != null && i < pages.size(); i++) {
			if (title.equals(getPageTitle(pages.get(i)))) {
				setCurrentItem(i);
				return;
			}
		}
	}
}
