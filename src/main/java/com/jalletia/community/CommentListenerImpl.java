/*
 * CommentListener that drives the detail view's input. Reply and comment taps store the comment,
 * set a hint naming its creator and open the keyboard; a finger-down on the list hides the input
 * and the keyboard.
 */
package com.jalletia.community;

import android.view.MotionEvent;

import com.jalletia.util.UiUtils;
import com.umeng.comm.core.beans.Comment;

/**
 * Comment list of the detail screen: a reply (or a tap on a comment) opens the input for a reply;
 * a touch on the list closes the input.
 */
class CommentListenerImpl implements MyCommunityFeedCommentList.CommentListener {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	CommentListenerImpl(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public void onReplyClick(Comment comment) {
		// Kept on the detail view; CommentButtonClickListener clears it again.
		detailView.selectedComment = comment;
		detailView.commentInput.getEditText().setHint("回复 " + comment.creator.name);
		detailView.setInputVisible(true);
		detailView.commentInput.getEditText().showKeyboard();
	}

	@Override
	public void onCommentClick(int position, Comment comment) {
		// A tap anywhere on a comment acts like its reply key; the position is not used.
		onReplyClick(comment);
	}

	@Override
	public boolean onTouchIntercept(MotionEvent event) {
		// Only ACTION_DOWN counts, and only while the input is showing, so a gesture closes it
		// once.
		if (event.getAction() == MotionEvent.ACTION_DOWN && detailView.isInputVisible()) {
			detailView.setInputVisible(false);
			UiUtils.hideKeyboard(detailView.getContext());
		}
		// Returning false lets the list keep handling the touch, so scrolling still works.
		return false;
	}

	@Override
	public void onScrollChanged(boolean isScrollUp) {
	}
}
