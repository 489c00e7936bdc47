/*
 * Service callback for an icon view: when the entity comes back, a value read from it becomes the
 * icon's text, whatever the status.
 */
package com.jalletia.umeng;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** Shows the comment count of the icon's key. */
class CommentCountCallback implements SocializeListeners.SocializeClientListener {
	final UMCmtIconView view;

	CommentCountCallback(UMCmtIconView view) {
		this.view = view;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int status, ar entity) {
		view.setText(String.valueOf(entity.d()));
	}
}
