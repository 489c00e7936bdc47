/*
 * Mirrors pager movement on the tab bar. While scrolling, the cursor moves one cursor width per
 * page, so position 1 at offset 0.5 sits 1.5 widths from the left. On selection, the button,
 * selectedIndex, cursor and tab listener are updated in that order.
 */
package com.jalletia.util;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar of a MyTabHost in step with its pager: cursor, selected button, lazy load.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final MyTabHost host;

	TabPageChangeListener(MyTabHost host) {
		this.host = host;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		host.cursor.setTranslationX((position + offset) * host.cursor.getWidth());
	}

	@Override
	public void onPageSelected(int index) {
		// selectTab reads the old index, so it runs before selectedIndex changes.
		host.selectTab(index);
		host.selectedIndex = index;
		host.cursor.setTranslationX(index * host.cursor.getWidth());
		host.notifyTabSelected(host.pageViews.get(index), index);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
