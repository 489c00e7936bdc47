package com.jalletia.qmtj.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicHtml.TopicData;
import com.jalletia.util.HtmlParser;

import org.jsoup.e.c;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.f;

public class MFTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebViewListener(new MFTopicWebViewClient(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicData loadContent(String data, int pageNo) throws Exception {
		TopicData topicData = new TopicData();
		Document doc = new HtmlParser(data, true).getDocument();

		f titleElement = doc.f("div.publicTitle").k();
		// If the title or date lookup throws, the page title is used and the date stays unset. A
		// title found before a date failure is replaced as well.
		try {
			topicData.title = titleElement.f("h1").k().E();
			topicData.date = titleElement.f("span:contains(时间)").k().E();
		} catch (Exception e) {
			topicData.title = getPageTitle();
		}

		f contentElement = doc.f("div.article-conts").k();

		// 去除含"礼包福利群"的元素
		c giftElements = contentElement
				.f(":contains(礼包福利群)");
		if (giftElements != null) {
			giftElements.i();
		}

		// Read last, so the change made to the matched gift elements above shows up in the
		// content.
		topicData.content = contentElement.L();
		return topicData;
	}
}
