/*
 * Turns auto loading on for the topic page whenever its video enters or leaves fullscreen; the new
 * fullscreen state is not consulted.
 */
package com.jalletia.video_topic;

import com.jalletia.util.VideoFullscreenChromeClient;

class AutoLoadFullscreenListener implements VideoFullscreenChromeClient.FullscreenListener {
	
	final YKVideoTopicContentActivity activity;
	
	AutoLoadFullscreenListener(YKVideoTopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFullscreenChanged(boolean isFullscreen) {
		activity.setAutoLoad(true);
	}

}
