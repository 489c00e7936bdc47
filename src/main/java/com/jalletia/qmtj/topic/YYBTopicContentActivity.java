/*
 * Topic reader that scrapes the title and date from div.cont_tit and shows the inner HTML of
 * div.acont unchanged, with nothing removed; web-view links go through YYBTopicUrlInterceptor.
 */
package com.jalletia.qmtj.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicHtml.TopicData;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YYBTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebViewListener(new YYBTopicUrlInterceptor(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicData loadContent(String data, int pageNo) throws Exception {
		TopicData topicData = new TopicData();
		// Uses the one-argument HtmlParser constructor, unlike the other readers here, which also
		// pass true.
		Document doc = new HtmlParser(data).getDocument();

		Element titleElement = doc.select("div.cont_tit").first();
		try {
			topicData.title = titleElement.select("h1").first().text();
			topicData.date = titleElement.select("div.aprop").first().text();
			// The aprop line is cut down to the text between the first ideographic space and the
			// 字体 (font) label. If the block or the h1 is missing, title falls back to
			// getPageTitle().
			topicData.date = StringUtils.substringBetween(topicData.date,
					"\u3000", "字体");
		} catch (Exception e) {
			topicData.title = getPageTitle();
		}

		Element contentElement = doc.select("div.acont").first();
		topicData.content = contentElement.html();
		return topicData;
	}
}
