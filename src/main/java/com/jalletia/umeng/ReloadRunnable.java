/*
 * Sets the holder's justSent flag before calling its refresh, so that the refresh sees the flag.
 */
package com.jalletia.umeng;

/** After a post: reload from the first page, then toast "发送成功". */
class ReloadRunnable implements Runnable {
	final CommentSendCallback holder;

	ReloadRunnable(CommentSendCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.holder.justSent = true;
		holder.holder.refresh();
	}
}
