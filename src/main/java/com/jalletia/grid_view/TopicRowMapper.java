/*
 * Turns each local_topic cursor row into an IconTextGridView item that has the row's title, the
 * book icon and the topic type given at construction.
 */
package com.jalletia.grid_view;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.util.R;

/**
 * One tile per local_topic row: its title under the book icon, typed with the listed topic type.
 */
class TopicRowMapper implements MyGridView.RowMapper {
	final TopicIconTextGridView gridView;
	private final String topicType;

	TopicRowMapper(TopicIconTextGridView gridView, String topicType) {
		this.gridView = gridView;
		this.topicType = topicType;
	}

	@Override
	public Object map(Cursor cursor) {
		IconTextGridView.Item item = new IconTextGridView.Item();
		item.title = MyDBManager.getStringColumn(cursor, "title");
		item.iconRes = R.drawable.book;
		// Every tile from this mapper gets the same type.
		item.type = topicType;
		return item;
	}
}
