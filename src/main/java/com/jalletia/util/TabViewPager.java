/*
 * Shows a fixed list of views as pager pages, each view serving as its own adapter key object.
 * instantiateItem attaches a page view to the container and destroyItem detaches it, so a page is
 * attached only while the pager keeps it near the current item. The list is read live, so changing
 * its size later needs the adapter to be notified.
 */
package com.jalletia.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager over a fixed list of page views (layout my_tab_host, id tab_view_pager).
 */
public class TabViewPager extends ViewPager {
	public TabViewPager(Context context) {
		super(context);
	}

	public TabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPages(final ArrayList<View> pages, int selected) {
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = pages.get(position);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// false jumps straight to the selected page without a scroll animation.
		setCurrentItem(selected, false);
	}
}
