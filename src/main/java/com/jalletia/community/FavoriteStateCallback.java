/*
 * Callback that sets the favourite button's look from the given state; FavoriteHandler calls it
 * once it knows the feed's state.
 */
package com.jalletia.community;

/**
 * Shows the feed's favourite state on the detail screen's favourite button.
 */
class FavoriteStateCallback {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	FavoriteStateCallback(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	void onFavoriteChanged(boolean favorite) {
		detailView.favoriteButton.setFavorite(favorite);
	}
}
