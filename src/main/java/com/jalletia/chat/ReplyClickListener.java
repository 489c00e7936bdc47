/*
 * Click listener that reads the ChatList.ViewHolder stored as the clicked view's tag and passes
 * its name and content text to the list's reply listener.
 */
package com.jalletia.chat;

import android.view.View;

/** Reply key of a row: hands the row's name and message to the reply listener. */
class ReplyClickListener implements View.OnClickListener {
	final ChatList list;

	ReplyClickListener(ChatList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		ChatList.ViewHolder holder = (ChatList.ViewHolder) v.getTag();
		// With no reply listener set, the click is ignored.
		if (list.replyListener != null) {
			list.replyListener.onReply(holder.nameText.getText().toString(), holder.contentText.getText().toString());
		}
	}
}
