/*
 * Result listener of the comment screen: the result it gets is passed to the prefetcher's refresh.
 */
package com.jalletia.umeng;

import com.jalletia.chat.ChatActivity;

/** Brings the comment screen's totals back to the bar. */
class CommentChangeListener implements ChatActivity.ResultListener {
	final CommentPrefetcher holder;

	CommentChangeListener(CommentPrefetcher holder) {
		this.holder = holder;
	}

	@Override
	public void onResult(CommentPrefetcher.PrefetchResult result) {
		holder.refresh(result);
	}
}
