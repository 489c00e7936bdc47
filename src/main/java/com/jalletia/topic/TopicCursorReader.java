/*
 * Row callback that reads each cursor row into the one TopicData it was given.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class TopicCursorReader implements MyDBManager.RowCallback {
	final TopicHtml.TopicData topicData;

	TopicCursorReader(TopicHtml.TopicData topicData) {
		this.topicData = topicData;
	}

	@Override
	public void onRow(Cursor cursor) {
		topicData.readFromCursor(cursor);
	}
}
