/*
 * Returning true for every url reports the navigation as handled, so a local article never leaves
 * its page.
 */
package com.jalletia.topic;

import com.jalletia.util.MyWebView;

/**
 * Local articles have their links disabled; any navigation left is swallowed.
 */
class LocalUrlInterceptor implements MyWebView.UrlInterceptor {
	final LocalTopicContentActivity activity;

	LocalUrlInterceptor(LocalTopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverride(String url) {
		return true;
	}
}
