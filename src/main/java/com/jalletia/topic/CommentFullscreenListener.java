/*
 * Ties the topic page's video fullscreen state to its comment area: entering fullscreen hides the
 * comments, and leaving it shows them again.
 */
package com.jalletia.topic;

import com.jalletia.util.VideoFullscreenChromeClient;

/**
 * Hides the comment area of the topic page while its video is fullscreen.
 */
class CommentFullscreenListener implements VideoFullscreenChromeClient.FullscreenListener {
	CommentFullscreenListener(TopicContentActivity activity) {
		this.activity = activity;
	}

	final TopicContentActivity activity;

	@Override
	public void onFullscreenChanged(boolean fullscreen) {
		activity.setCommentVisible(!fullscreen);
	}
}
