package com.jalletia.qmtj.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicHtml.TopicData;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.f;

public class YYBTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebViewListener(new YYBTopicWebViewClient(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicData loadContent(String data, int pageNo) throws Exception {
		TopicData topicData = new TopicData();
		// Unlike the other content pages, this one is parsed without the true flag.
		Document doc = new HtmlParser(data).getDocument();

		f titleElement = doc.f("div.cont_tit").k();
		try {
			topicData.title = titleElement.f("h1").k().E();
			topicData.date = titleElement.f("div.aprop").k().E();
			// Assumes the meta text has a full-width space before the date and 字体 after it.
			topicData.date = StringUtils.substringBetween(topicData.date,
					"\u3000", "字体");
		} catch (Exception e) {
			topicData.title = getPageTitle();
		}

		f contentElement = doc.f("div.acont").k();
		topicData.content = contentElement.L();
		return topicData;
	}
}
