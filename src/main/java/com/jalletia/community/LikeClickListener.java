/*
 * Toggles the feed's like through the detail view's like handler when the like button is tapped.
 */
package com.jalletia.community;

import android.view.View;

/**
 * The detail screen's like button.
 */
class LikeClickListener implements View.OnClickListener {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	LikeClickListener(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {
		detailView.likeHandler.toggle();
	}
}
