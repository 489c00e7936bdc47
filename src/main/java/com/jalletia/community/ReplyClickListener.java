/*
 * When reply is tapped, finds the comment list holding the row and passes the row's comment to
 * that list's listener.
 */
package com.jalletia.community;

import android.view.View;
import android.view.ViewParent;

/**
 * Reply button of a comment row: hands the comment to the list's listener.
 */
class ReplyClickListener implements View.OnClickListener {
	final MyCommunityFeedCommentList.CommentListView.CommentItemView itemView;

	ReplyClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView itemView) {
		this.itemView = itemView;
	}

	/** The comment list the row sits in. */
	static MyCommunityFeedCommentList listOf(View row) {
		ViewParent parent = row.getParent();
		// Walks up through any wrappers between the row and the list; the row must sit inside a
		// MyCommunityFeedCommentList.
		while (!(parent instanceof MyCommunityFeedCommentList)) {
			parent = parent.getParent();
		}
		return (MyCommunityFeedCommentList) parent;
	}

	@Override
	public void onClick(View v) {
		MyCommunityFeedCommentList list = listOf(itemView);
		if (list.listener != null && itemView.comment != null) {
			list.listener.onReplyClick(itemView.comment);
		}
	}
}
