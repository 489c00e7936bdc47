/*
 * Per-row callback for a local article query. Each row is passed, with the target TopicData, to
 * the activity, which fills the page from it.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class LocalTopicCursorHandler implements MyDBManager.RowCallback {
	final LocalTopicContentActivity activity;
	final TopicHtml.TopicData data;

	LocalTopicCursorHandler(LocalTopicContentActivity activity, TopicHtml.TopicData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onRow(Cursor cursor) {
		activity.fillContent(data, cursor);
	}
}
