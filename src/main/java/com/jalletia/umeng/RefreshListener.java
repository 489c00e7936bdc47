/*
 * Swipe-to-refresh on the feedback screen reloads its replies; the reply callback stops the
 * spinner afterwards.
 */
package com.jalletia.umeng;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final UMFBDialogActivity activity;

	RefreshListener(UMFBDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadReplies();
	}
}
