/*
 * Stores saved articles in one SQLite table, keyed in practice by title. save replaces any row
 * with the same title, isSaved and remove match by title, and getSavedTopics and load read rows
 * back. The row id is handed out as the item url and later given back to load, so the list and the
 * page stay on the same row. getCreateSql must have been run on the database before any other call
 * here.
 */
package com.jalletia.topic;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * Saved articles, table tbl_topic (author holds the topic type). An article is known by its
 * title.
 */
public class TopicSaveManager {
	static final String TABLE = "tbl_topic";

	public static String getCreateSql() {
		return "CREATE TABLE IF NOT EXISTS " + TABLE
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, author TEXT, content TEXT, date TEXT)";
	}

	public static void save(TopicHtml.TopicData data) {
		// Deleting first keeps one row per title. The new row gets a higher id, so a re-saved
		// article moves to the top of the newest-first list.
		remove(data);
		ContentValues values = new ContentValues();
		values.put("title", data.title);
		values.put("author", data.author);
		values.put("content", data.content);
		values.put("date", data.date);
		MyDBManager.getDatabase().insert(TABLE, null, values);
	}

	public static void remove(TopicHtml.TopicData data) {
		// Deletes every row with this title; nothing happens when none exists.
		MyDBManager.getDatabase().delete(TABLE, "title = ?", new String[] { data.title });
	}

	public static boolean isSaved(TopicHtml.TopicData data) {
		Cursor cursor = MyDBManager.getDatabase().rawQuery("select id from " + TABLE + " where title = ?",
				new String[] { data.title });
		// True when at least one row matched; the cursor is closed before returning either way.
		boolean saved = cursor.moveToNext();
		cursor.close();
		return saved;
	}

	/** Newest first; an empty type lists every saved article. The item url is the row id. */
	public static ArrayList<TopicListLoader.TopicItem> getSavedTopics(String topicType) {
		ArrayList<TopicListLoader.TopicItem> items = new ArrayList<TopicListLoader.TopicItem>();
		// Null and empty both mean all types: "" gives the query without a where clause and with
		// no arguments.
		boolean all = topicType == null || topicType.length() == 0;
		Cursor cursor = MyDBManager.getDatabase().rawQuery("select * from " + TABLE
				+ (all ? "" : " where author = ?") + " order by id desc", all ? null : new String[] { topicType });
		while (cursor.moveToNext()) {
			TopicListLoader.TopicItem item = new TopicListLoader.TopicItem();
			item.title = MyDBManager.getStringColumn(cursor, "title");
			item.date = MyDBManager.getStringColumn(cursor, "date");
			item.type = MyDBManager.getStringColumn(cursor, "author");
			// The id column is read as text, so the url is a string of digits such as "12".
			item.url = MyDBManager.getStringColumn(cursor, "id");
			items.add(item);
		}
		cursor.close();
		return items;
	}

	/** The saved article of row id, or null. */
	public static TopicHtml.TopicData load(String id) {
		Cursor cursor = MyDBManager.getDatabase().rawQuery("select * from " + TABLE + " where id = ?", new String[] { id });
		TopicHtml.TopicData data = null;
		// Only the first row is read; id is the primary key, so at most one row matches.
		if (cursor.moveToNext()) {
			data = new TopicHtml.TopicData();
			data.readFromCursor(cursor);
		}
		cursor.close();
		return data;
	}
}
