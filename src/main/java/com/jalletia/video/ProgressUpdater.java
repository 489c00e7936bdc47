/*
 * Polls the player every 500 ms and shows the loading spinner while playback looks stuck or
 * nothing has buffered yet.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.util.UiUtils;

class ProgressUpdater implements Runnable{
	final VideoActivity activity;
	ProgressUpdater(VideoActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		int currentPosition = activity.videoView.getCurrentPosition();
		// Stuck means the player is playing but the position has not changed since the last poll.
		// Unbuffered means zero percent buffered while not playing.
		if((activity.lastPosition == currentPosition && activity.videoView.isPlaying())
				|| (activity.videoView.getBufferPercentage() == 0 && !activity.videoView.isPlaying())){
			activity.progressBar.setVisibility(View.VISIBLE);
		}else{
			activity.progressBar.setVisibility(View.GONE);
		}
		activity.lastPosition = currentPosition;
		// Polling stops once the player is left.
		if (!activity.isFinishing()) {
			UiUtils.postDelayed(activity.progressUpdater, 500);
		}
	}

}
