package com.jalletia.topic;

import com.jalletia.util.VideoFullscreenChromeClient;

/**
 * Forwards fullscreen changes from the video chrome client to the topic activity.
 */
class ContentSaveListener implements VideoFullscreenChromeClient.FullscreenListener {
	ContentSaveListener(TopicContentActivity activity) {
		this.activity = activity;
	}

	final TopicContentActivity activity;

	@Override
	public void onFullscreenChanged(boolean fullscreen) {
		activity.setCommentVisible(!fullscreen);
	}
}
