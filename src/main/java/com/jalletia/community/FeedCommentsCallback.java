/*
 * Fetch listener that passes the whole CommentResponse, as it is, to the list's onCommentsLoaded
 * with true as the first argument.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

/**
 * First page of a feed's comments: replaces the list.
 */
class FeedCommentsCallback extends Listeners.SimpleFetchListener<CommentResponse> {
	final MyCommunityFeedCommentList list;

	FeedCommentsCallback(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	@Override
	public void onComplete(CommentResponse response) {
		list.onCommentsLoaded(true, response);
	}
}
