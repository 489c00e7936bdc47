/*
 * Topic reader that takes the title and date from div.la_article and the body from div.article_box
 * with certain tables removed, then shows the body HTML unchanged; web-view links go through
 * YBYBSTopicUrlInterceptor.
 */
package com.jalletia.qmtj.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicHtml.TopicData;
import com.jalletia.util.HtmlParser;

import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YBYBSTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebViewListener(new YBYBSTopicUrlInterceptor(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicData loadContent(String data, int pageNo) throws Exception {
		TopicData topicData = new TopicData();
		Document doc = new HtmlParser(data, true).getDocument();

		Element articleElement = doc.select("div.la_article").first();
		// The title is the first b element and the date is the first span containing 时间; if either
		// is missing, title falls back to getPageTitle() and date stays unset.
		try {
			topicData.title = articleElement.select("b").first().text();
			topicData.date = articleElement.select("span:contains(时间)").first().text();
		} catch (Exception e) {
			topicData.title = getPageTitle();
		}

		// The body needs a div.article_box; without it the select below throws.
		Element contentElement = doc.select("div.article_box").first();

		// 去除含18183的表格
		Elements adElements = contentElement.select("table:has(:contains(18183))");
		// Only tables with some descendant whose text contains 18183 are removed; other tables in
		// the body stay.
		if (adElements != null) {
			adElements.remove();
		}

		topicData.content = contentElement.html();
		return topicData;
	}
}
