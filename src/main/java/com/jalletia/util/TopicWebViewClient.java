/*
 * Adds one footer TextView under the page once the web page first finishes loading. The footer
 * shows the topic's tag and time separated by a full-width space.
 */
package com.jalletia.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Once a TopicDetailView's page has loaded, adds the topic's tag and time under it.
 */
class TopicWebViewClient extends WebViewClient {
	final TopicDetailView view;
	final TopicDetailView.TopicInfo topic;
	final LinearLayout container;
	boolean footerAdded = false;

	TopicWebViewClient(TopicDetailView view, TopicDetailView.TopicInfo topic, LinearLayout container) {
		this.view = view;
		this.topic = topic;
		this.container = container;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		// onPageFinished can fire again on reloads or redirects, so this flag keeps the footer
		// from being added twice.
		if (footerAdded) {
			return;
		}
		footerAdded = true;
		TextView footer = new TextView(view.getContext());
		footer.setText(topic.getTag() + "　" + topic.getTime());
		footer.setTextColor(UiUtils.getColor(R.color.font_zheng_wen2));
		int padding = UiUtils.getDimension(R.dimen.normal_spacing);
		footer.setPadding(padding, padding, padding, padding);
		container.addView(footer);
	}
}
