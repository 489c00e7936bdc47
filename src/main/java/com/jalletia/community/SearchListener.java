/*
 * Passes a typed keyword to the activity's feed list loader in SEARCH mode.
 */
package com.jalletia.community;

import com.jalletia.util.SearchInputer;

/**
 * Search bar of the topic list: lists the feeds holding the keyword. searchKeyword keeps the
 * topic id for posting.
 */
class SearchListener implements SearchInputer.SearchListener {
	final MyCommunityActivity activity;

	SearchListener(MyCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearch(String keyword) {
		activity.feedListLoader.load(MyCommunityFeedListLoader.FeedFindType.SEARCH, keyword);
	}
}
