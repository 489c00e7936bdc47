/*
 * Hides the activity's navigation when its page's video goes fullscreen, and shows it again when
 * fullscreen ends.
 */
package com.jalletia.video;

import com.jalletia.util.VideoFullscreenChromeClient;

/** The title bar is hidden while the page's video is fullscreen. */
class NavFullscreenListener implements VideoFullscreenChromeClient.FullscreenListener {
	final WebVideoActivity activity;

	NavFullscreenListener(WebVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFullscreenChanged(boolean fullscreen) {
		if (fullscreen) {
			activity.hideNav();
		} else {
			activity.showNav();
		}
	}
}
