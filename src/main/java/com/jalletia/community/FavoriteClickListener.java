/*
 * Click listener that passes every click to the detail view's FavoriteHandler.toggle, which
 * ignores clicks while a request runs.
 */
package com.jalletia.community;

import android.view.View;

/**
 * The detail screen's favourite button.
 */
class FavoriteClickListener implements View.OnClickListener {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	FavoriteClickListener(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {
		detailView.favoriteHandler.toggle();
	}
}
