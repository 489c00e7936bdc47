/*
 * Topic reader for entry-style article pages. It scrapes the title from header.entry-header and a
 * date line from div.entry-meta with its tag list cut off. It takes the body from
 * div.entry-content, minus any element holding 点击查看, and shows that HTML unchanged. Links in the
 * web view go through RWTTopicUrlInterceptor.
 */
package com.jalletia.qmtj.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicHtml.TopicData;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RWTTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebViewListener(new RWTTopicUrlInterceptor(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicData loadContent(String data, int pageNo) throws Exception {
		TopicData topicData = new TopicData();
		Document doc = new HtmlParser(data, true).getDocument();

		Element titleElement = doc.select("header.entry-header").first();
		// If the header, h1 or meta block is missing, title falls back to getPageTitle(); a title
		// already found in the h1 is overwritten this way when only the meta lookup fails.
		try {
			topicData.title = titleElement.select("h1").first().text();
			topicData.date = titleElement.select("div.entry-meta").first().text();
			// 去掉标签
			if (topicData.date.contains("标签")) {
				topicData.date = StringUtils.substringBefore(topicData.date, "标签");
			}
		} catch (Exception e) {
			topicData.title = getPageTitle();
		}

		Element contentElement = doc.select("div.entry-content").first();

		// Because :contains sees descendant text, elements that enclose the 点击查看 (click to view)
		// text are removed as well.
		Elements clickElements = contentElement.select(":contains(点击查看)");
		if (clickElements != null) {
			clickElements.remove();
		}

		topicData.content = contentElement.html();
		return topicData;
	}
}
