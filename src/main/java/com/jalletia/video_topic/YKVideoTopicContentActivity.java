/*
 * Content page for a single Youku video. loadContent builds the page html from the video id in the
 * url and uses the page title as its title. processContent turns on comments and returns the html
 * unchanged. Auto-loading is switched on after the base onCreate has run.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.topic.TopicHtml;
import com.jalletia.util.VideoFullscreenChromeClient;
import com.jalletia.video.YoukuHelper;

public class YKVideoTopicContentActivity extends VideoTopicContentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAutoLoad(true);
	}

	@Override
	protected VideoFullscreenChromeClient.FullscreenListener createFullscreenListener() {
		return new AutoLoadFullscreenListener(this);
	}
	
	@Override
	public TopicHtml.TopicData loadContent(String url, int page) throws Exception {
		TopicHtml.TopicData td = new TopicHtml.TopicData();
		// Only the video id taken from the url is used to build the content; the page argument
		// is ignored.
		td.content = buildVideoNodes(VideoNodeType.TYPE_YOUKU, YoukuHelper.extractVideoId(url)).getHtml();
		td.title = getPageTitle();
		return td;
	}
	
	@Override
	public String processContent(String content) {
		setCommentVisible(true);
		return content;
	}


}
