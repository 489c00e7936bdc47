/*
 * Watches the comment list's scrolling to load more at the bottom and to report changes of
 * direction.
 */
package com.jalletia.community;

import android.widget.AbsListView;

/**
 * Comment list scrolling: the next page loads when a scroll stops at the bottom, and the listener
 * hears when the direction changes.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	final MyCommunityFeedCommentList list;
	int lastFirst = 0;
	boolean lastUp = false;

	ScrollListener(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			list.loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == lastFirst) {
			return;
		}
		// up means the first visible index grew, e.g. 3 to 5. It is reported only when it differs
		// from the last direction; lastUp starts false, so a first move toward the top goes
		// unreported.
		boolean up = firstVisibleItem > lastFirst;
		lastFirst = firstVisibleItem;
		if (up != lastUp && list.listener != null) {
			list.listener.onScrollChanged(up);
		}
		lastUp = up;
	}
}
