/*
 * Stores the topic id the helper found in the activity, then loads that topic's feeds in FETCH
 * mode; onError does nothing.
 */
package com.jalletia.community;

/**
 * Receives the id of the forum's topic: kept in searchKeyword for posting, then its feeds are
 * listed. A null id (no such topic) shows the error state.
 */
class TopicsCallback implements CommunityHelper.ResultCallback {
	final MyCommunityActivity activity;

	TopicsCallback(MyCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
	}

	@Override
	public void onResult(Object result) {
		String topicId = (String) result;
		// A null id is stored as an empty string but still passed on to the loader as null.
		activity.searchKeyword = topicId == null ? "" : topicId;
		activity.feedListLoader.load(MyCommunityFeedListLoader.FeedFindType.FETCH, topicId);
	}
}
