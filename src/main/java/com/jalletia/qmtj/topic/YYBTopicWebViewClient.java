package com.jalletia.qmtj.topic;

import com.jalletia.util.MyWebView;

class YYBTopicWebViewClient implements MyWebView.UrlInterceptor {
	final YYBTopicContentActivity activity;

	YYBTopicWebViewClient(YYBTopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverride(String url) {
		// Only mofang .../qmtj/<n>_<n>.html links are loaded in place. true is returned for every
		// URL.
		if (url.matches("http://www\\.mofang\\.com/qmtj/[\\d]+_[\\d]+\\.html")) {
			activity.loadUrl(url);
		}
		return true;
	}
}
