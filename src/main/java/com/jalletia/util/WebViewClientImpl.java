/*
 * Connects a WebView's callbacks to the state of its MyWebView. The urlInterceptor decides link
 * loads, and each finished page triggers optional work in a fixed order: the image script, then
 * the scroll restore, then the listener.
 */
package com.jalletia.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * MyWebView's client: links go to its UrlInterceptor, and a finished page gets the image click
 * script, the scroll position kept by appendHtml and the page listener.
 */
class WebViewClientImpl extends WebViewClient {
	final MyWebView webView;

	WebViewClientImpl(MyWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Without an interceptor the WebView follows the link itself.
		return webView.urlInterceptor != null && webView.urlInterceptor.shouldOverride(url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (webView.imageClickEnabled) {
			webView.injectImageClickScript();
		}
		// Clearing the flag makes the saved position apply to this one finished page only; later
		// page loads keep their own scroll.
		if (webView.htmlAppended) {
			webView.htmlAppended = false;
			webView.scrollTo(webView.savedScrollX, webView.savedScrollY);
		}
		if (webView.pageListener != null) {
			webView.pageListener.onPageFinished(view, url);
		}
	}
}
