/*
 * Loads a blank page into the topic activity's content view, replacing whatever it was showing.
 */
package com.jalletia.topic;

/**
 * Blanks the finished page's web view, so no sound or video of it keeps playing.
 */
class PostFinishTask implements Runnable {
	final TopicContentActivity activity;

	PostFinishTask(TopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contentView.loadBlank();
	}
}
