/*
 * A WebView that registers a script bridge under "_VideoEnabledWebView" in both constructors. It
 * remembers its chrome client when that client is a VideoFullscreenChromeClient. Page script calls
 * notifyVideoEnd on the bridge, which posts a HideCustomViewRunnable to the main thread.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that keeps its VideoFullscreenChromeClient, so the page script can report the end of a
 * fullscreen video through the "_VideoEnabledWebView" interface.
 */
public class VideoEnabledWebView extends WebView {
	public static class JavascriptBridge {
		final VideoEnabledWebView webView;

		JavascriptBridge(VideoEnabledWebView webView) {
			this.webView = webView;
		}

		/** Called from the page's script thread; leaving fullscreen runs on the UI thread. */
		@JavascriptInterface
		public void notifyVideoEnd() {
			// Methods marked @JavascriptInterface are called on a WebView background thread, so
			// the work is handed to the main looper before any view is touched.
			new Handler(Looper.getMainLooper()).post(new HideCustomViewRunnable(this));
		}
	}

	VideoFullscreenChromeClient chromeClient;

	public VideoEnabledWebView(Context context) {
		super(context);
		addJavascriptInterface(new JavascriptBridge(this), "_VideoEnabledWebView");
	}

	public VideoEnabledWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addJavascriptInterface(new JavascriptBridge(this), "_VideoEnabledWebView");
	}

	@Override
	public void setWebChromeClient(WebChromeClient client) {
		// Any other client, or null, clears chromeClient, so the field is not left pointing at a
		// client that was replaced.
		chromeClient = client instanceof VideoFullscreenChromeClient ? (VideoFullscreenChromeClient) client : null;
		super.setWebChromeClient(client);
	}
}
