/*
 * A click opens the comment screen for the icon's comment; while that comment is still null the
 * click does nothing.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.chat.CommentActivity;

class IconClickListener implements View.OnClickListener {
	final UMCmtIconView view;

	IconClickListener(UMCmtIconView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.comment != null) {
			CommentActivity.start(view.getContext(), view.comment);
		}
	}
}
