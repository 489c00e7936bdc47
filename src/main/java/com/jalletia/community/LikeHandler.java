/*
 * Toggles a feed's like. After sign-in it asks the SDK to set the opposite of isLiked, then on
 * success updates the feed and tells the callback. Only one request runs at a time.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * Likes or unlikes the feed (after sign-in) and keeps isLiked and likeCount in step.
 */
class LikeHandler {
	final CommunitySDK sdk;
	final Context context;
	final FeedItem feed;
	final LikeStateCallback callback;
	boolean requesting = false;

	LikeHandler(CommunitySDK sdk, Context context, FeedItem feed, LikeStateCallback callback) {
		this.sdk = sdk;
		this.context = context;
		this.feed = feed;
		this.callback = callback;
	}

	void toggle() {
		if (requesting) {
			return;
		}
		CommunityHelper.loginIfNeeded(context, sdk, false, new CommunityHelper.SuccessCallback() {
			@Override
			public void onSuccess() {
				requesting = true;
				final boolean like = !feed.isLiked;
				sdk.likeFeed(feed.id, like, new Listeners.CommListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(Response response) {
						// Cleared before the outcome is checked, so a failed request also frees
						// the button.
						requesting = false;
						// 20003: liked already, so the state is taken as liked.
						if (response.errCode == 0 || response.errCode == 20003) {
							// For example, liking a feed with count 5 ends at 6. A 20003 answer
							// adds 1 only if isLiked was not already set to true meanwhile, so a
							// like already counted is not counted again.
							if (feed.isLiked != like || response.errCode == 0) {
								feed.likeCount += like ? 1 : -1;
							}
							feed.isLiked = like;
							callback.onLikeChanged(feed);
						} else {
							CommunityHelper.handleErrorCode(context, like ? "点赞失败" : "取消点赞失败", response.errCode);
						}
					}
				});
			}
		});
	}
}
