/*
 * A topic page whose content comes from a local database query. The url argument holds SQL, which
 * MyDBManager.forEachRow runs. Each row is handled by a LocalTopicCursorHandler that shares one
 * TopicData. Subclasses implement fillContent to copy a row's columns into that data.
 */
package com.jalletia.topic;

import android.database.Cursor;
import android.os.Bundle;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public abstract class LocalTopicContentActivity extends TopicContentActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Calls initPage with autoLoad true instead of going through
		// TopicContentActivity.onCreate. It then installs a LocalUrlInterceptor on the page view.
		super.initPage(savedInstanceState, true);
		setWebViewListener(new LocalUrlInterceptor(this));
	}
	
	@Override
	public String processContent(String content) {
		return content;
	}

	@Override
	public TopicHtml.TopicData loadContent(String url, int page) throws Exception {
		final TopicHtml.TopicData data = new TopicHtml.TopicData();
		MyDBManager.forEachRow(url, new LocalTopicCursorHandler(this, data));
		// href is rewritten after all rows are read. If no row set any content, the null content
		// passes through replaceHref unchanged.
		data.content = replaceHref(data.content);
		return data;
	}
	
	protected abstract void fillContent(TopicHtml.TopicData data, Cursor cursor);
	
	public static Bundle createBundle(String topicType, String url){
		Bundle bundle = TopicContentActivity.createArguments(topicType);
		bundle.putString(UiUtils.getString(R.string.url), url);
		return bundle;
	}
}
