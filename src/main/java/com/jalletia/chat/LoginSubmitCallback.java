/*
 * Success callback that holds the text to send. On success it builds a UMComment from that text
 * and the edit text's tag, which holds the quote, and posts it.
 */
package com.jalletia.chat;

import com.jalletia.community.CommunityHelper;

/** Signed in: posts the message with the quoted reply, if any. */
class LoginSubmitCallback implements CommunityHelper.SuccessCallback {
	final ChatSubmitListener listener;
	private final String content;

	LoginSubmitCallback(ChatSubmitListener listener, String content) {
		this.listener = listener;
		this.content = content;
	}

	@Override
	public void onSuccess() {
		ChatInfoView view = listener.view;
		// The tag is read after login, not when this callback was created.
		view.postComment(CommentItem.toUMComment(content, (String) view.editText.getTag()));
	}
}
