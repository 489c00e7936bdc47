/*
 * Holds at most one MediaPlayer together with the key it plays; when player is null at the end of
 * any method, key is null too.
 */
package com.jalletia.util;

import android.media.MediaPlayer;

/** Plays one downloaded audio file at a time, by its key under the audio cache dir. */
public class AudioPlayer {
	MediaPlayer player;
	String key;

	/** Resumes a paused key, otherwise starts the key from the beginning. */
	public void play(String key) {
		if (player != null && key.equals(this.key)) {
			player.start();
			return;
		}
		release();
		try {
			player = new MediaPlayer();
			player.setDataSource(CacheDirs.getAudioCacheDir() + key);
			// prepare is synchronous, so the calling thread waits until the file is ready.
			player.prepare();
			player.start();
			// Set only after start succeeds, so a key that failed is never resumed.
			this.key = key;
		} catch (Exception e) {
			ResUtil.logError("play " + key, e);
			release();
		}
	}

	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public void release() {
		if (player != null) {
			player.release();
			player = null;
			key = null;
		}
	}
}
