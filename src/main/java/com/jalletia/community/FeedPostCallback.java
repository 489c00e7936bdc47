/*
 * Ends a feed post task when the post request answers, passing true only when the answer's errCode
 * is 0 and false for any other code.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

/**
 * Answer to posting a feed: ends the post task.
 */
class FeedPostCallback extends Listeners.SimpleFetchListener<SimpleResponse> {
	final MyCommunityFeedEditActivity.FeedPostTask task;

	FeedPostCallback(MyCommunityFeedEditActivity.FeedPostTask task) {
		this.task = task;
	}

	@Override
	public void onComplete(SimpleResponse response) {
		task.onFinish(response.errCode == 0);
	}
}
