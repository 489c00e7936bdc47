/*
 * Shows one topic as HTML in a web view. showTopic inflates the topic_detail_view layout into this
 * view and renders the escaped title as a centered heading above the body. It then hands the topic
 * and the layout's container to a TopicWebViewClient. TopicInfo is a plain holder of the topic's
 * fields.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalletia.chat.model.CommentData;

public class TopicDetailView extends LinearLayout {
	public TopicDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TopicDetailView(Context context) {
		super(context);
	}
	public void showTopic(TopicInfo topic) {
		LayoutInflater.from(getContext()).inflate(R.layout.topic_detail_view, this, true);
		final LinearLayout container = (LinearLayout) findViewById(R.id.container);
		MyWebView webView = (MyWebView) findViewById(R.id.content);
		// Only the title is HTML-escaped; the body is inserted as markup.
		webView.loadHtml(UiUtils.wrapHtml("<h3 align=\"center\"><font color=\"#663300\">"+TextUtils.htmlEncode(StringUtils.defaultString(topic.title))+"</font></h3>" + topic.body));
		webView.setWebViewClient(new TopicWebViewClient(this,topic, container));
	}
	public static class TopicInfo{
		/**
		 * The strings start empty and the author starts null.
		 */
		String title = "", body = "", tag = "", time = "";
		public String getTag() {
			return tag;
		}
		public void setTag(String tag) {
			this.tag = tag;
		}
		public String getTime() {
			return time;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setBody(String body) {
			this.body = body;
		}
		public void setAuthor(CommentData author) {
			this.author = author;
		}
		public CommentData getAuthor() {
			return author;
		}
		CommentData author;
		public String getTitle() {
			return title;
		}
		public String getBody() {
			return body;
		}
	}
}
