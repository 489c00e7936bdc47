/*
 * Chat board built like ArticleCommentList, except that it also registers as the list's fetch
 * listener and keeps a reply's quote as the edit text's tag. init must be called before anything
 * loads. A successful post clears the quote and hint and reloads; a failed one shows a long toast.
 */
package com.jalletia.chat;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalletia.umeng.CommentClient;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UMEmojiEditText;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.socialize.bean.UMComment;

import java.util.ArrayList;
import java.util.List;

/** The chat board: the comment list and, below it, the input bar. */
public class ChatInfoView extends LinearLayout implements CommentClient.PostListener, CommentClient.FetchListener {
	CommentList commentList;
	UMEmojiTextInputer inputer;
	UMEmojiEditText editText;
	boolean sending;

	public ChatInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		commentList = new CommentList(context);
		commentList.listView.setReplyListener(new ChatReplyListener(this));
		// Lets onFetched stop the pull-to-refresh indicator when a page arrives.
		commentList.loadListener = this;
		addView(commentList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		inputer = new UMEmojiTextInputer(context);
		inputer.setSendListener(new ChatSubmitListener(this));
		editText = inputer.getEditText();
		addView(inputer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void init(CommentList.Params params) {
		commentList.init(params);
	}

	public ArrayList<CommentItem> getComments() {
		// CommentList's static list is shared by every CommentList, so it holds whatever the last
		// loaded key brought.
		return CommentList.comments;
	}

	public int getTotalCount() {
		return CommentList.totalCount;
	}

	public boolean isBusy() {
		// Busy while a post is in flight or a page is loading.
		return sending || commentList.loading;
	}

	void postComment(UMComment comment) {
		sending = true;
		commentList.client.postComment(comment, this);
	}

	@Override
	public void onSendResult(boolean ok) {
		sending = false;
		if (ok) {
			// The quote and the reply hint belong to the message just sent.
			editText.setTag(null);
			editText.setHint("");
			commentList.justSent = true;
			commentList.onRefresh();
		} else {
			// On failure the quote tag and the hint stay set, so sending again still makes a
			// reply.
			ToastUtils.showWithDuration(getContext(), "发送失败", Toast.LENGTH_LONG);
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFetched(boolean ok, List<UMComment> page, int total) {
		// Only ends the refresh indicator; the ok flag, page and total are not read here.
		commentList.listView.setRefreshing(false);
	}
}
