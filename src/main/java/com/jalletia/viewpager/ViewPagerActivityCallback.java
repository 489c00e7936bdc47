/*
 * Holds the pager activity and, when triggered, tells the pager's adapter that its data changed,
 * so every page view is built again.
 */
package com.jalletia.viewpager;

/**
 * Runs on every resume of the pager activity: rebuilds the page views, so a page shows what
 * changed while another screen was on top (e.g. its comment count).
 */
class ViewPagerActivityCallback implements MyViewPagerActivity.PageCallback {
	final MyViewPagerActivity activity;

	ViewPagerActivityCallback(MyViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTrigger() {
		// Before the pager is set up it has no adapter, and the trigger then does nothing.
		if (activity.pager.getAdapter() != null) {
			activity.pager.getAdapter().notifyDataSetChanged();
		}
	}
}
