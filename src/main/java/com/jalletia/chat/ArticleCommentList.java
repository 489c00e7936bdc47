/*
 * Vertical layout that puts a CommentList, which takes the spare height, above an emoji text
 * inputer. Posts go through the list's CommentClient with this view as the listener. On success
 * the list reloads from the newest comment and the optional sendListener is told; on failure a
 * SendFailedTask is posted to the view's queue.
 */
package com.jalletia.chat;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalletia.umeng.CommentClient;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.socialize.bean.UMComment;

/** The comments of an article with an input bar; a reply quotes the comment replied to. */
public class ArticleCommentList extends LinearLayout implements CommentClient.PostListener {
	CommentList commentList;
	UMEmojiTextInputer emojiInputer;
	String quoteText;
	boolean sending;
	/**
	 * Optional, and told only about successful posts.
	 */
	CommentClient.PostListener sendListener;

	public ArticleCommentList(Context context, CommentList.Params params) {
		super(context);
		setOrientation(VERTICAL);
		commentList = new CommentList(context);
		commentList.listView.setReplyListener(new ArticleReplyListener(this));
		// Height 0 with weight 1 lets the list fill whatever space the input bar leaves.
		addView(commentList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		emojiInputer = new UMEmojiTextInputer(context);
		emojiInputer.setSendListener(new CommentSubmitListener(this));
		addView(emojiInputer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Runs after the listeners are attached, and starts the first load through onRefresh.
		commentList.init(params);
	}

	/** Reply mode puts the focus in the box; leaving it restores the hint (the quote is kept for the post). */
	public void setReplyMode(boolean reply) {
		if (reply) {
			emojiInputer.getEditText().showKeyboard();
		} else {
			emojiInputer.getEditText().setHint("");
		}
	}

	public boolean isBusy() {
		return sending || commentList.loading;
	}

	public void postComment(UMComment comment) {
		sending = true;
		commentList.client.postComment(comment, this);
	}

	@Override
	public void onSendResult(boolean ok) {
		sending = false;
		if (!ok) {
			// Posted instead of run at once, so the failure is handled after this callback
			// returns; quoteText stays set.
			post(new SendFailedTask(new SendTarget(this)));
			return;
		}
		quoteText = null;
		// Set before onRefresh, so the reload started here sees it.
		commentList.justSent = true;
		commentList.onRefresh();
		if (sendListener != null) {
			sendListener.onSendResult(true);
		}
	}
}
