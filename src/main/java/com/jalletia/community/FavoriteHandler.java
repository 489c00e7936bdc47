/*
 * Toggles a feed's favourite flag. After login it asks the SDK to add or remove the feed, then
 * either stores the resulting state on the FeedItem and tells the FavoriteStateCallback, or
 * reports the error code through CommunityHelper.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * Adds the feed to the signed-in user's favourites or takes it out (after sign-in).
 */
class FavoriteHandler {
	final CommunitySDK sdk;
	final Context context;
	final FeedItem feed;
	final FavoriteStateCallback callback;
	/**
	 * True from the request until its answer arrives; toggle returns at once in the meantime.
	 */
	boolean requesting = false;

	FavoriteHandler(CommunitySDK sdk, Context context, FeedItem feed, FavoriteStateCallback callback) {
		this.sdk = sdk;
		this.context = context;
		this.feed = feed;
		this.callback = callback;
	}

	static boolean isFavorite(FeedItem feed) {
		return feed.isFavorited;
	}

	void toggle() {
		if (requesting) {
			return;
		}
		CommunityHelper.loginIfNeeded(context, sdk, false, new CommunityHelper.SuccessCallback() {
			@Override
			public void onSuccess() {
				requesting = true;
				// Read after login, so the direction follows the flag at that moment.
				final boolean add = !feed.isFavorited;
				sdk.favoriteFeed(feed.id, add, new Listeners.CommListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(Response response) {
						requesting = false;
						// 10019 favourited already, 10020 not favourited: the state is taken from them.
						if (response.errCode == 0 || response.errCode == 10019 || response.errCode == 10020) {
							// Example: adding with errCode 10020 sets the flag to false, while
							// errCode 0 takes add as the new state.
							feed.isFavorited = response.errCode == 0 ? add : response.errCode == 10019;
							callback.onFavoriteChanged(feed.isFavorited);
						} else {
							// The feed's flag stays as it was, and the message names the action
							// that was tried.
							CommunityHelper.handleErrorCode(context, add ? "收藏失败" : "取消收藏失败", response.errCode);
						}
					}
				});
			}
		});
	}
}
