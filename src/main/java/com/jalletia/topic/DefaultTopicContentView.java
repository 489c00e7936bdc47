/*
 * Hands page fetching to its TopicPageLoader, so the loader decides how a url and page number
 * become data; the content is always treated as HTML.
 */
package com.jalletia.topic;

import android.content.Context;

/**
 * The content view of a TopicPageLoader: pages come from the loader's loadPage.
 */
class DefaultTopicContentView extends TopicPageLoader.TopicContentView {
	final TopicPageLoader owner;

	DefaultTopicContentView(TopicPageLoader owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public Object fetchData(String url, int page) throws Exception {
		// Exceptions from loadPage pass through to the caller unchanged.
		return owner.loadPage(url, page);
	}

	@Override
	public boolean hasHtmlContent() {
		return true;
	}
}
