/*
 * Holds a topic's title, date, author and content, reads them from a local database table, and
 * renders them as an HTML string for a web view. buildHtml adds a style block with the text
 * colour, an optional escaped title and date header, and the content, with its links either kept
 * or disabled.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class TopicHtml
{

	public static final String EMPTY = "";

	public static class TopicData
	{
		public String title = EMPTY;

		public String date = EMPTY;
		public String author = EMPTY;

		public String content = EMPTY;

		/**
		 * Column names must match the local_topic table that queryTopic selects from.
		 */
		public void readFromCursor(Cursor cursor)
		{
			this.author = MyDBManager.getStringColumn(cursor, "author");
			this.title = MyDBManager.getStringColumn(cursor, "title");
			this.content = MyDBManager.getStringColumn(cursor, "content");
			this.date = MyDBManager.getStringColumn(cursor, "date");
		}

		public static TopicData queryTopic(String type, String title)
		{
			final TopicData topicData = new TopicData();
			// Both values pass through sqlQuote before being put into the statement.
			String sql = String.format("select * from local_topic where title = %s and type = %s", MyDBManager.sqlQuote(title), MyDBManager.sqlQuote(type));

			MyDBManager.forEachRow(sql, new TopicCursorReader(topicData));

			// The same object is returned whether or not a row matched; a fresh TopicData has
			// every field set to EMPTY.
			return topicData;
		}
	}

	public static String buildHtml(TopicData topicData, boolean replaceLinks, boolean showTitle)
	{
		// The doubled %% yields a literal percent sign, giving line-height:180%.
		String htmlHeader = String.format("<style>body {color:%s; line-height:180%%}</style>", UiUtils.getString(R.string.font_zheng_wen2));

		StringBuilder builder = new StringBuilder();
		builder.append(htmlHeader);

		if (showTitle)
		{
			// Title and date are escaped, but the content is appended as raw HTML; a null title
			// comes back null from escapeText and String.format prints it as "null".
			builder.append(String.format("<h3 align=\"center\"><font color=\"#663300\">%s</font></h3>", escapeText(topicData.title)));
			builder.append(String.format("<p align=\"right\"><h7><font color=\"#946a3f\">%s   </font></h7></p>", escapeText(topicData.date)));
		}

		if (replaceLinks)
		{
			// mangle the href attributes so the links are not clickable
			String content = topicData.content;
			// Every occurrence of the substring is replaced, so an anchor's href attribute becomes
			// an unknown attribute and the link has no target.
			content = content.replace("href", "hxrxexf");
			builder.append(content);
		}
		else
		{
			builder.append(topicData.content);
		}

		return builder.toString();
	}

	public static String buildHtml(TopicData topicData)
	{
		// Defaults: links disabled and title shown.
		return buildHtml(topicData, true, true);
	}

	/**
	 * Escapes the five HTML-special characters. For example, Tom & "Jerry" becomes Tom &amp;
	 * &quot;Jerry&quot;.
	 */
	private static String escapeText(String text)
	{
		if (text == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

}
