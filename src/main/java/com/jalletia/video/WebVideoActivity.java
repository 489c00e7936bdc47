/*
 * Plays a video by loading its page url in a web view, with a chrome client that can move the
 * page's video into a separate full-screen container. Both containers fill the root layout. The
 * client receives them together with the web view and a listener from createFullscreenListener,
 * which subclasses may override. Back and pause first leave full screen, and pause and resume are
 * passed on to the web view.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.util.VideoFullscreenChromeClient;

public class WebVideoActivity extends MyPageActivity {
	MyWebView webView;
	VideoFullscreenChromeClient chromeHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiUtils.setFullScreen(this, false);
		MyLinearLayout root = new MyLinearLayout(this);
		this.setContentView(root);
		this.setHeaderVisible(true);
		
		VideoFullscreenChromeClient.VideoContainerLayout videoContaienr = new VideoFullscreenChromeClient.VideoContainerLayout(this);
		MyLinearLayout webContainerLayout = new MyLinearLayout(this);
		
		root.addView(webContainerLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		root.addView(videoContaienr, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		webView = new MyWebView(this);
		webContainerLayout.addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		chromeHelper = VideoFullscreenChromeClient.create(this, webContainerLayout, videoContaienr, webView, createFullscreenListener());
		webView.setWebChromeClient(chromeHelper);
		String url = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		webView.loadUrl(url);
	}

	protected VideoFullscreenChromeClient.FullscreenListener createFullscreenListener(){
		return new NavFullscreenListener(this);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true result from exitFullscreen consumes the key, so the page stays open; otherwise
		// back goes to the usual handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && chromeHelper.exitFullscreen()){
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		chromeHelper.exitFullscreen();
		super.onPause();
		webView.invokeOnPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.invokeOnResume();
	}

	/**
	 * The title goes into the page arguments, and the url goes under the key onCreate reads.
	 */
	public static void launch(Context context, String title, String url){
		Bundle arguments = MyPageActivity.createArguments(title);
		arguments.putString(UiUtils.getString(R.string.url), url);
		UiUtils.startActivity(context, WebVideoActivity.class, arguments);
	}
}
