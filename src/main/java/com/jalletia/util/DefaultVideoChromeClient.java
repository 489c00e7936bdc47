/*
 * Adds nothing to VideoFullscreenChromeClient but the empty progress override; create builds one
 * with a ProgressBar as the loading view.
 */
package com.jalletia.util;

import android.view.View;
import android.webkit.WebView;

/**
 * A VideoFullscreenChromeClient that ignores progress updates.
 */
class DefaultVideoChromeClient extends VideoFullscreenChromeClient
{
	DefaultVideoChromeClient(View contentView, VideoContainerLayout containerView, View loadingView, VideoEnabledWebView webView)
    {
		super(contentView, containerView, loadingView, webView);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
	}
}
