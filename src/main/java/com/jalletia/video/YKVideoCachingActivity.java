/*
 * Reuses the cached-video screen with isDownloadingMode returning true, so it lists unfinished
 * downloads.
 */
package com.jalletia.video;

/** The Youku player's screen of videos being cached. */
public class YKVideoCachingActivity extends YKVideoCachedActivity {

	@Override
	boolean isDownloadingMode() {
		return true;
	}
}
