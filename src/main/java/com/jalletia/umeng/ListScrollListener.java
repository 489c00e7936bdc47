/*
 * Scroll listener for the comment loader's list. It passes the first visible position and the
 * visible count to the loader's listener when one is set, and ignores scroll-state changes.
 */
package com.jalletia.umeng;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	final UMCmtListLoadder holder;

	ListScrollListener(UMCmtListLoadder holder) {
		this.holder = holder;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (holder.listener != null) {
			holder.listener.onScroll(first, visible);
		}
	}
}
