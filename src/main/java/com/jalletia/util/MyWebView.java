/*
 * A WebView set up with JavaScript, plugins, a persisted text size and its own WebViewClient, plus
 * hooks for URL interception, page-load and scroll-edge listeners, and image clicks. initSettings
 * reads the text size from preferences and keeps it in textSize. applyTextSize changes it and
 * writes it back. HTML can be loaded whole, or appended to savedHtml and reloaded. Image clicks
 * need both setImageClickEnabled and injectImageClickScript, because the script calls the bridge
 * registered under imagelistner.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MyWebView extends VideoEnabledWebView {
	public static interface ScrollEdgeListener {
		public void onTop();

		public void onBottom();
	}

	public ScrollEdgeListener scrollListener = null;

	public static interface StringCallback {
		public void onCallback(String value);
	}

	public static interface UrlInterceptor {
		public boolean shouldOverride(String url);
	}

	public static interface PageLoadListener {
		public void onPageFinished(WebView view, String url);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(8)
	private void initSettings() {
		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginsEnabled(true);
		if (UiUtils.getSdkVersion() > Build.VERSION_CODES.ECLAIR_MR1) {
			webSettings.setPluginState(WebSettings.PluginState.ON);
		}
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		textSize = getTextSize();
		webSettings.setTextSize(textSize);
		setWebViewClient(new WebViewClientImpl(this));
		setBackgroundColor(UiUtils.getColor(R.color.page_bg));
	}

	UrlInterceptor urlInterceptor = null;

	PageLoadListener pageListener = null;

	public void setUrlInterceptor(UrlInterceptor urlInterceptor) {
		this.urlInterceptor = urlInterceptor;
	}

	public void setPageListener(PageLoadListener pageListener) {
		this.pageListener = pageListener;
	}

	/**
	 * The name "imagelistner" must match window.imagelistner in injectImageClickScript. Passing
	 * false does not remove a bridge already added. Before API 17 page script could reach any
	 * public method of the bridge by reflection, so none is added there.
	 */
	public void setImageClickEnabled(boolean enabled) {
		this.imageClickEnabled = enabled;
		if (imageClickEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			addJavascriptInterface(new ImageClickBridge(this), "imagelistner");
		}
	}

	public void setScrollEdgeListener(ScrollEdgeListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public MyWebView(Context context) {
		super(context);
		initSettings();
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through page history while there is any, consuming the key; otherwise the
		// usual handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setZoomEnabled(boolean zoomEnabled) {
		WebSettings settings = getSettings();
		// One flag drives both the zoom controls and the wide viewport.
		settings.setBuiltInZoomControls(zoomEnabled);
		settings.setUseWideViewPort(zoomEnabled);
	}

	WebSettings.TextSize textSize;

	public WebSettings.TextSize getTextSize() {
		String type = PrefUtil.getString("webview_text_size", WebSettings.TextSize.NORMAL.toString());
		// valueOf throws IllegalArgumentException for a stored name that matches no TextSize
		// constant; with nothing stored, NORMAL is used.
		return WebSettings.TextSize.valueOf(type);
	}

	public void saveTextSize(WebSettings.TextSize size) {
		PrefUtil.putString("webview_text_size", size.toString());
	}

	/**
	 * Applies, stores and remembers the size, so later MyWebView instances start with it through
	 * getTextSize.
	 */
	public void applyTextSize(WebSettings.TextSize size) {
		getSettings().setTextSize(size);
		saveTextSize(size);
		textSize = size;
	}

	/**
	 * 大[NORMAL]-->超大[LARGER]-->特大[LARGEST]-->小[SMALLEST]-->小[SMALLER]-->大
	 */
	public void cycleTextSize() {
		switch (textSize) {
		case LARGER:
			textSize = WebSettings.TextSize.LARGEST;
			break;
		case LARGEST:
			textSize = WebSettings.TextSize.SMALLEST;
			break;
		case NORMAL:
			textSize = WebSettings.TextSize.LARGER;
			break;
		case SMALLER:
			textSize = WebSettings.TextSize.NORMAL;
			break;
		case SMALLEST:
			textSize = WebSettings.TextSize.SMALLER;
			break;
		}
		applyTextSize(textSize);
	}

	public void loadHtml(String html) {
		loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	String savedHtml = "";

	int savedScrollY = 0;

	int savedScrollX = 0;

	/**
	 * The whole accumulated HTML is reloaded on every call; the scroll offsets and htmlAppended
	 * are recorded before the reload starts.
	 */
	public void appendHtml(String html) {
		savedHtml += html;
		savedScrollY = getScrollY();
		savedScrollX = getScrollX();
		htmlAppended = true;
		loadHtml(savedHtml);
	}

	public void loadHtmlBody(String htm) {
		loadDataWithBaseURL(null, String.format("<htm><body>%s</body></html>", htm), "text/html", "utf-8", null);
	}

	public void setTransparentBackground() {
		setBackgroundColor(UiUtils.getColor(R.color.almost_transparent));
	}

	@Override
	public void setBackgroundResource(int resId) {
		// The transparent color is set first, then the resource replaces it as the background.
		setTransparentBackground();
		super.setBackgroundResource(resId);
	}

	@Override
	protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {

		super.onScrollChanged(left, top, oldLeft, oldTop);

		// onBottom is checked before onTop, and both may fire for the same change.
		if (scrollListener != null) {
			if (isAtBottom()) {
				scrollListener.onBottom();
			}
			if (isAtTop()) {
				scrollListener.onTop();
			}
		}
	}

	public boolean isAtTop() {
		return getScrollY() < 1;
	}

	public boolean isAtBottom() {

		// Content height is in CSS pixels, so it is scaled before it is compared, within 1 px,
		// with the bottom edge of the view in screen pixels. Content of 1000 at scale 1.5 is 1500;
		// a 600 px view scrolled to 900 also gives 1500, so it is at the bottom.
		return Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1.0;
	}

	boolean imageClickEnabled = false;

	boolean htmlAppended = false;

	/**
	 * Sets onclick on each img present when it runs. Images added afterwards get no handler, and
	 * reloads such as appendHtml drop the handlers.
	 */
	final void injectImageClickScript() {
		String javascript = "javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  " + "  "
				+ "  {" + "          window.imagelistner.onImageClick(this.src);  " + "    }  " + "}" + "})()";
		loadUrl(javascript);
	}

	public void invokeOnResume() {
		// Looks up a public no-argument onResume by reflection and calls it; any failure,
		// including the method's absence, is only printed.
		try {
			Method method = this.getClass().getMethod("onResume");
			method.invoke(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public void invokeOnPause() {
		// Same as invokeOnResume, but for onPause.
		try {
			Method method = this.getClass().getMethod("onPause");
			method.invoke(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public void loadBlank() {
		loadUrl("about:blank");
	}

}
