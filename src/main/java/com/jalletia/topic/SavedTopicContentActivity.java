/*
 * Topic page for saved articles. loadContent reads the tbl_topic row whose id is passed as the
 * url, and the stored content is shown exactly as saved.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;

/**
 * Shows a saved article from tbl_topic; the url extra is its row id.
 */
public class SavedTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Local content: no network check.
		initPage(savedInstanceState, true);
	}

	@Override
	public TopicHtml.TopicData loadContent(String url, int page) throws Exception {
		// Null when the row no longer exists, for example when it was deleted after the list was
		// built.
		return TopicSaveManager.load(url);
	}

	@Override
	public String processContent(String content) {
		return content;
	}

	public static void start(Context context, TopicListLoader.TopicItem item) {
		// item.url holds the row id given out by getSavedTopics, and it comes back to loadContent
		// as the url.
		startTopicPage(context, item.title, item.type, item.url, SavedTopicContentActivity.class);
	}
}
