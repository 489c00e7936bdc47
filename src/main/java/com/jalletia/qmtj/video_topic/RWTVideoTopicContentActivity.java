package com.jalletia.qmtj.video_topic;

import android.os.Bundle;

import com.jalletia.topic.TopicHtml;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.YKVideoTopicContentActivity;

import org.jsoup.nodes.Document;

public class RWTVideoTopicContentActivity extends YKVideoTopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// The page only embeds the player; its iframe source is handed to the base loader.
	@Override
	public TopicHtml.TopicData loadContent(String url, int index) throws Exception {
		HtmlParser parser = new HtmlParser(url);
		Document doc = parser.getDocument();
		String videoUrl = doc.select("iframe").first().attr("src");
		return super.loadContent(videoUrl, index);
	}
}
