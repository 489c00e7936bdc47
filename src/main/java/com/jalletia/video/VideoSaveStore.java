/*
 * Keeps saved videos as rows of local_video, tagged with the type string from R.string.my_saved. A
 * video counts as saved when a row with its url and that type exists. save checks isSaved first,
 * so it never stores the same video twice, and remove deletes every matching row. getVideos reads
 * the rows of any type back into VideoResultItems.
 */
package com.jalletia.video;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.video.VideoResult.VideoResultItem;

import java.util.ArrayList;

/**
 * Saved videos, table local_video; saved rows have the type "my_saved" and are kept when the
 * database is upgraded.
 */
public class VideoSaveStore {
	static final String TABLE = "local_video";

	public static String getCreateTableSql() {
		// IF NOT EXISTS lets this statement run again without replacing an existing table or its
		// rows.
		return "CREATE TABLE IF NOT EXISTS " + TABLE
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, title TEXT, imageUrl TEXT, source TEXT, duration TEXT, type TEXT)";
	}

	static String savedType() {
		return UiUtils.getString(R.string.my_saved);
	}

	public static boolean isSaved(VideoResultItem item) {
		Cursor c = MyDBManager.getDatabase().rawQuery("select id from " + TABLE + " where url = ? and type = ?",
				new String[] { item.url, savedType() });
		// moveToFirst returns true when the query yields at least one row.
		boolean saved = c.moveToFirst();
		c.close();
		return saved;
	}

	public static void save(VideoResultItem item) {
		if (isSaved(item)) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("url", item.url);
		values.put("title", item.title);
		values.put("imageUrl", item.imageUrl);
		values.put("source", item.source);
		values.put("duration", item.duration);
		values.put("type", savedType());
		MyDBManager.getDatabase().insert(TABLE, null, values);
	}

	public static void remove(VideoResultItem item) {
		MyDBManager.getDatabase().delete(TABLE, "url = ? and type = ?", new String[] { item.url, savedType() });
	}

	/** Videos of a type, newest first. */
	public static ArrayList<VideoResultItem> getVideos(String type) {
		ArrayList<VideoResultItem> items = new ArrayList<VideoResultItem>();
		// Ids grow with each insert, so sorting by descending id puts the latest saved first:
		// saving A and then B returns B, A.
		Cursor c = MyDBManager.getDatabase().rawQuery("select * from " + TABLE + " where type = ? order by id desc",
				new String[] { type });
		while (c.moveToNext()) {
			VideoResultItem item = new VideoResultItem();
			item.url = MyDBManager.getStringColumn(c, "url");
			item.title = MyDBManager.getStringColumn(c, "title");
			item.imageUrl = MyDBManager.getStringColumn(c, "imageUrl");
			item.source = MyDBManager.getStringColumn(c, "source");
			item.duration = MyDBManager.getStringColumn(c, "duration");
			items.add(item);
		}
		c.close();
		return items;
	}
}
