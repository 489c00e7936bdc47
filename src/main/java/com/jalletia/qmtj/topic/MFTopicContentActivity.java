/*
 * Topic reader that scrapes a title, a date and an article body from a fetched page and shows the
 * body HTML unchanged; links in the web view are handled by MFTopicUrlInterceptor.
 */
package com.jalletia.qmtj.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicHtml.TopicData;
import com.jalletia.util.HtmlParser;

import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MFTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebViewListener(new MFTopicUrlInterceptor(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicData loadContent(String data, int pageNo) throws Exception {
		TopicData topicData = new TopicData();
		Document doc = new HtmlParser(data, true).getDocument();

		Element titleElement = doc.select("div.publicTitle").first();
		// Title and date are set inside one try block. If the h1 is found but no span contains 时间,
		// the h1 title is overwritten by getPageTitle() and date stays unset.
		try {
			topicData.title = titleElement.select("h1").first().text();
			topicData.date = titleElement.select("span:contains(时间)").first().text();
		} catch (Exception e) {
			topicData.title = getPageTitle();
		}

		// The article needs a div.article-conts; without it the select below throws.
		Element contentElement = doc.select("div.article-conts").first();

		// 去除含"礼包福利群"的元素
		Elements giftElements = contentElement
				.select(":contains(礼包福利群)");
		// jsoup's :contains checks an element's whole text, including its descendants, so any
		// enclosing element that holds the phrase is removed too.
		if (giftElements != null) {
			giftElements.remove();
		}

		// html() returns the inner markup of the content div, without the div itself.
		topicData.content = contentElement.html();
		return topicData;
	}
}
