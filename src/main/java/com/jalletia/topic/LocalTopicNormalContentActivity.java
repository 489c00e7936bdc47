/*
 * A concrete local topic page that copies the title and content columns of a local_topic row into
 * TopicData. start opens it with a query for one type and title.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.util.MyDBManager;

public class LocalTopicNormalContentActivity extends LocalTopicContentActivity{
	@Override
	protected void fillContent(TopicHtml.TopicData data, Cursor cursor) {
		data.title = MyDBManager.getStringColumn(cursor, "title");
		data.content = MyDBManager.getStringColumn(cursor, "content");
		// Local rows carry no date, so it is set to an empty string.
		data.date = "";
	}
	
	public static void start(Context context, String type, String title){
		start(context, type, title, true);
	}
	
	public static void start(Context context, String type, String title, boolean showHtmlTitle){
		// Both values go through MyDBManager.sqlQuote before formatting. The resulting SQL travels
		// as the page url, with an empty topic type.
		String sql = String.format("select * from local_topic where type = %s and title = %s", MyDBManager.sqlQuote(type), 
			MyDBManager.sqlQuote(title));
		startTopicPage(context, title, showHtmlTitle, "", sql, LocalTopicNormalContentActivity.class);
	}
}
