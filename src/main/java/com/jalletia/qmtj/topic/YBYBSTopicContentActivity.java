package com.jalletia.qmtj.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicHtml.TopicData;
import com.jalletia.util.HtmlParser;

import org.jsoup.e.c;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.f;

public class YBYBSTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebViewListener(new YBYBSTopicWebViewClient(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicData loadContent(String data, int pageNo) throws Exception {
		TopicData topicData = new TopicData();
		Document doc = new HtmlParser(data, true).getDocument();

		f articleElement = doc.f("div.la_article").k();
		// Title and date both come from the la_article block. If either throws, the page title is
		// used with no date.
		try {
			topicData.title = articleElement.f("b").k().E();
			topicData.date = articleElement.f("span:contains(时间)").k().E();
		} catch (Exception e) {
			topicData.title = getPageTitle();
		}

		f contentElement = doc.f("div.article_box").k();

		// 去除含18183的表格
		c adElements = contentElement.f("table:has(:contains(18183))");
		if (adElements != null) {
			adElements.i();
		}

		topicData.content = contentElement.L();
		return topicData;
	}
}
