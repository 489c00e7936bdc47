package com.jalletia.community;

import android.view.View;

/**
 * The detail screen's favourite button.
 */
class ShareClickListener implements View.OnClickListener {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	ShareClickListener(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {
		detailView.favoriteHandler.toggle();
	}
}
