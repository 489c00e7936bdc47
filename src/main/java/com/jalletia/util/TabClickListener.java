/*
 * Moves the host's pager to the page index stored as the clicked button's tag; the tag must be an
 * Integer or the cast throws.
 */
package com.jalletia.util;

import android.view.View;

/**
 * A tab button's tag is its index; a click shows that page.
 */
class TabClickListener implements View.OnClickListener {
	final MyTabHost host;

	TabClickListener(MyTabHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.viewPager.setCurrentItem((Integer) v.getTag());
	}
}
