/*
 * Row mapper of the local topic grid. Every cursor row becomes one cell, and all cells of one list
 * share the subtext passed to the constructor.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

/**
 * A local_topic row as a grid cell: its title, with the topic type as subtext.
 */
class LocalTopicItemReader implements MyGridView.RowMapper {
	final LocalTopicNormalListActivity.LocalTopicGridView grid;
	final String topicType;

	LocalTopicItemReader(LocalTopicNormalListActivity.LocalTopicGridView grid, String topicType) {
		this.grid = grid;
		this.topicType = topicType;
	}

	@Override
	public Object map(Cursor cursor) {
		// Only the title column is read from the row, and the third TextItem argument is null
		// here.
		return new TextViewGridView.TextItem(MyDBManager.getStringColumn(cursor, "title"), topicType, null);
	}
}
