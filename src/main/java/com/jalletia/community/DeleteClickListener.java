/*
 * Click listener for a comment row. It finds the row's MyCommunityFeedCommentList through
 * ReplyClickListener.listOf, asks CommunityHelper to delete the comment by its id and feed id,
 * then reloads the list.
 */
package com.jalletia.community;

import android.view.View;

/**
 * Admin's delete button of a comment row: deletes the comment, then loads the list again.
 */
class DeleteClickListener implements View.OnClickListener {
	final MyCommunityFeedCommentList.CommentListView.CommentItemView itemView;

	DeleteClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		MyCommunityFeedCommentList list = ReplyClickListener.listOf(itemView);
		CommunityHelper.deleteComment(v.getContext(), list.sdk, itemView.comment.id, itemView.comment.feedId);
		// The reload starts as soon as deleteComment returns, with an empty cursor, which loads
		// from the newest comment.
		list.reload("");
	}
}
