/*
 * Shows a single MyWebView filling the page and loads the URL passed in the start intent.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public class MyWebViewActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyWebView webView = new MyWebView(this);
		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras with the url key, as start puts them; otherwise getExtras
		// returns null here.
		String url = bundle.getString(UiUtils.getString(R.string.url));
		webView.loadUrl(url);
		setContentView(webView);
	}

	public static void start(Context context, String title, String url) {
		Bundle bundle = createArguments(title);
		bundle.putString(UiUtils.getString(R.string.url), url);
		UiUtils.startActivity(context, MyWebViewActivity.class, bundle);
	}
}
