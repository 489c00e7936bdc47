/*
 * Keeps the topic page's web view on one family of article pages. Matching links are loaded
 * through the activity, and every other navigation is swallowed.
 */
package com.jalletia.qmtj.topic;

import com.jalletia.util.MyWebView;

class YYBTopicUrlInterceptor implements MyWebView.UrlInterceptor {
	final YYBTopicContentActivity activity;

	YYBTopicUrlInterceptor(YYBTopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverride(String url) {
		// Only wefire news_version3 .shtml links are loaded in place. true is returned for every
		// URL.
		if (url.matches("http://wefire\\.qq\\.com/webplat/info/news_version3/[\\w/]+\\.shtml")) {
			activity.loadUrl(url);
		}
		return true;
	}
}
