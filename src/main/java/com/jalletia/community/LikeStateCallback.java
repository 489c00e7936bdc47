/*
 * Shows a feed's liked flag and like count on the detail view's like button by binding a new like
 * state built from those two fields.
 */
package com.jalletia.community;

import com.jalletia.util.TopicActionBar.LikeIconText;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Shows the feed's like state on the detail screen's like button.
 */
class LikeStateCallback {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	LikeStateCallback(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	void onLikeChanged(FeedItem feed) {
		detailView.likeButton.bindState(new LikeIconText.LikeState(feed.isLiked, feed.likeCount));
	}
}
