/*
 * Runs the follow button. A tap is skipped while a request is running or when the user is null;
 * otherwise it signs in when needed, then sends an unfollow or a follow request. The result
 * listener gets this controller and the user.
 */
package com.jalletia.community;

import android.content.Context;
import android.view.View;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;

/**
 * Follow button: after sign-in, follows the user or, when followed already, unfollows. One
 * request at a time.
 */
class FollowButtonController {
	final CommunitySDK sdk;
	final Context context;
	final FollowStatusListener callback;
	boolean requesting = false;

	FollowButtonController(CommunitySDK sdk, Context context, FollowStatusListener callback) {
		this.sdk = sdk;
		this.context = context;
		this.callback = callback;
	}

	void onFollowUser(final CommUser user, View v) {
		if (requesting || user == null) {
			return;
		}
		CommunityHelper.loginIfNeeded(context, sdk, false, new CommunityHelper.SuccessCallback() {
			@Override
			public void onSuccess() {
				// Set only once sign-in succeeds, so a sign-in that never succeeds leaves the
				// button free for another tap.
				requesting = true;
				if (user.isFollowed) {
					sdk.cancelFollowUser(user, new UnfollowSuccessListener(FollowButtonController.this, user));
				} else {
					sdk.followUser(user, new FollowSuccessListener(FollowButtonController.this, user));
				}
			}
		});
	}
}
