/*
 * Handles a tap on a commenter in a comment row by opening the user center of the creator of that
 * row's comment, using the tapped view's context.
 */
package com.jalletia.community;

import android.view.View;

/**
 * Tap on a commenter's avatar or name: opens that user's center.
 */
class UserInfoClickListener implements View.OnClickListener {
	final MyCommunityFeedCommentList.CommentListView.CommentItemView itemView;

	/**
	 * Built this way there is no item view, so onClick does nothing.
	 */
	UserInfoClickListener() {
		this(null);
	}

	UserInfoClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View view) {
		// A row whose comment is not yet bound also ignores the tap.
		if (itemView != null && itemView.comment != null) {
			MyCommunityUserCenterActivity.open(view.getContext(), itemView.comment.creator, false);
		}
	}
}
