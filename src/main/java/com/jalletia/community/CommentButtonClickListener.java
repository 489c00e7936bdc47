/*
 * Click listener that sets the view up for a plain comment: no selected comment, the comment hint,
 * the input shown and the keyboard up.
 */
package com.jalletia.community;

import android.view.View;

/**
 * The detail screen's comment button: opens the input for a comment on the feed.
 */
class CommentButtonClickListener implements View.OnClickListener {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	CommentButtonClickListener(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {
		// Drops any comment chosen by an earlier reply tap.
		detailView.selectedComment = null;
		detailView.commentInput.getEditText().setHint("评论");
		detailView.setInputVisible(true);
		detailView.commentInput.getEditText().showKeyboard();
	}
}
