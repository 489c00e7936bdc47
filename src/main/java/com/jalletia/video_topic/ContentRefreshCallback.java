package com.jalletia.video_topic;

import com.jalletia.util.VideoFullscreenChromeClient;

class ContentRefreshCallback implements VideoFullscreenChromeClient.FullscreenListener {
	
	final YKVideoTopicContentActivity activity;
	
	ContentRefreshCallback(YKVideoTopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFullscreenChanged(boolean isFullscreen) {
		activity.setAutoLoad(true);
	}

}
