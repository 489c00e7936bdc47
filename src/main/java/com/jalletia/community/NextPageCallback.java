/*
 * Passes each later page of comments to the list with shouldCleanup false, so the comments already
 * shown are kept.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

/**
 * A later page of comments: appended to the list.
 */
class NextPageCallback extends Listeners.SimpleFetchListener<CommentResponse> {
	final MyCommunityFeedCommentList list;

	NextPageCallback(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	@Override
	public void onComplete(CommentResponse response) {
		list.onCommentsLoaded(false, response);
	}
}
