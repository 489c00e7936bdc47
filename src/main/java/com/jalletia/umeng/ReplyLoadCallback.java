/*
 * Sync callback of the feedback screen: the adapter is told its data changed and the swipe-refresh
 * spinner stops.
 */
package com.jalletia.umeng;

import com.umeng.fb.a.i;

import java.util.List;

/** The sync is done: shows the replies and stops the refresh spinner. */
class ReplyLoadCallback implements com.umeng.fb.a.b.SyncListener {
	final UMFBDialogActivity activity;

	ReplyLoadCallback(UMFBDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(List<i> replies) {
		activity.adapter.notifyDataSetChanged();
		activity.refreshLayout.setRefreshing(false);
	}
}
