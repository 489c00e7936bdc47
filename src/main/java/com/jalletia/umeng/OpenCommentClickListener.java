/*
 * Click handler that opens the comment screen by calling the prefetcher's showComments.
 */
package com.jalletia.umeng;

import android.view.View;

class OpenCommentClickListener implements View.OnClickListener {
	final CommentPrefetcher holder;

	OpenCommentClickListener(CommentPrefetcher holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.showComments();
	}
}
