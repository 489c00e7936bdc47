package com.jalletia.community;

/**
 * After a comment is posted: the list is loaded again from the newest comment, or its loading
 * state ends on failure.
 */
class CommentPostCallback {
	final MyCommunityFeedCommentList list;

	CommentPostCallback(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	void onPosted(boolean ok) {
		if (ok) {
			list.needsScrollToTop = true;
			list.reload("");
		} else {
			list.showLoadingComplete();
		}
	}
}
