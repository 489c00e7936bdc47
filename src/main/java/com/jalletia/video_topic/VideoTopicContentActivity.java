/*
 * Lets topic pages embed a video. buildVideoNodes turns a video id into an embed player URL, wraps
 * that URL in an iframe and hands the markup over in a VideoNodes holder. Subclasses supply the
 * rest of the topic page, and setAutoLoad passes straight through to the inherited page loader.
 */
package com.jalletia.video_topic;

import com.jalletia.topic.TopicContentActivity;

/**
 * A topic page whose content is a video player node built from a video id.
 */
public abstract class VideoTopicContentActivity extends TopicContentActivity {

	public static enum VideoNodeType {
		TYPE_YOUKU
	}

	/** Player page of a video id for the given type. */
	static String getPlayerUrl(VideoNodeType type, String id) {
		// Returns the player embed prefix followed by the id as given.
		return "http://player.youku.com/embed/" + id;
	}

	/** An embedded player frame for src, filling the page width. */
	public static String buildVideoHtml(VideoNodeType type, String src) {
		// In the format, %% yields a literal percent sign, so the frame is 100% wide and a fixed
		// 240 high.
		return String.format("<iframe class=\"video_player\" src=\"%s\" width=\"100%%\" height=\"240\" frameborder=\"0\" allowfullscreen=\"true\"></iframe>", src);
	}

	public VideoNodes buildVideoNodes(VideoNodeType type, String id) {
		return new VideoNodes(buildVideoHtml(type, getPlayerUrl(type, id)));
	}

	public static class VideoNodes {
		final String html;

		VideoNodes(String html) {
			this.html = html;
		}

		public String getHtml() {
			return html;
		}
	}

	public void setAutoLoad(boolean autoLoad) {
		pageLoader.setAutoLoad(autoLoad);
	}
}
