package com.jalletia.community;

/**
 * Shows the feed's favourite state on the detail screen's favourite button.
 */
class WrapperCallback {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	WrapperCallback(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	void onFavoriteChanged(boolean favorite) {
		detailView.favoriteButton.setFavorite(favorite);
	}
}
