package com.jalletia.util;

import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * JavaScript object "imagelistner" of a MyWebView: a tapped picture opens in WebImageShowActivity.
 */
class ImageClickBridge {
	final MyWebView webView;

	ImageClickBridge(MyWebView webView) {
		this.webView = webView;
	}

	@JavascriptInterface
	public void onImageClick(String src) {
		Intent intent = new Intent(webView.getContext(), WebImageShowActivity.class);
		intent.putExtra(UiUtils.getString(R.string.url), src);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		webView.getContext().startActivity(intent);
	}
}
