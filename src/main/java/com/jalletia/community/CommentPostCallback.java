/*
 * Callback that holds the detail page's comment list and is told whether a comment was posted.
 */
package com.jalletia.community;

/**
 * After a comment is posted: the comment button shows the new count and the list is loaded again
 * from the newest comment, or its loading state ends on failure.
 */
class CommentPostCallback {
	final MyCommunityFeedCommentList list;

	CommentPostCallback(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	void onPosted(boolean ok) {
		// The cast below requires the list to sit in a MyCommunityFeedDetailActivity.
		if (ok) {
			// the detail page's comment button shows the raised count
			((MyCommunityFeedDetailActivity) list.getContext()).detailView.commentButton.setCount(list.feed.commentCount);
			// Set before reload, whose empty cursor starts again from the newest comment.
			list.needsScrollToTop = true;
			list.reload("");
		} else {
			list.showLoadingComplete();
		}
	}
}
