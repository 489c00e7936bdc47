/*
 * Resolves the player's url off the main thread, then starts playback. doInBackground calls the
 * activity's parseVideoUrl with the first argument. onPostExecute plays the result and schedules
 * the first progress poll 500 ms later.
 */
package com.jalletia.video;

import android.os.AsyncTask;

import com.jalletia.util.UiUtils;

class VideoUrlLoadTask extends AsyncTask<String, Integer, String> {
	final VideoActivity activity;

	VideoUrlLoadTask(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchVideoUrl(params);
	}

	@Override
	protected void onPostExecute(String result) {
		applyVideoUrl(result);
	}

	protected void applyVideoUrl(String result) {
		activity.videoView.playUrl(result);
		UiUtils.postDelayed(activity.progressUpdater, 500);
	}

	protected String fetchVideoUrl(String... params) {
		return activity.parseVideoUrl(params[0]);
	}
}
