/*
 * Shows one page of content fetched in the background. setPageView installs the content view, and
 * loadUrl restarts from page 0 and starts a PageLoadTask when the view's initSettings agrees.
 * setPageView must run before loadUrl, which calls into pageView. The retry button repeats loadUrl
 * with the last url.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

/**
 * Loads one page in the background (PageLoadTask) and hands the result to its PageView, showing
 * the loading and empty states around it.
 */
public class UrlPageLoadder extends DataStatusIndicator {
	public enum ParseResult {
		PARSE_OK, PARSE_ERROR, PARSE_TIMEOUT, PARSE_NO_NETWORK
	}

	/**
	 * The content a loader fills. fetchData runs off the UI thread; loadContent binds its result on
	 * the UI thread and returns false when nothing was bound.
	 */
	public interface PageView {
		Object fetchData(String url, int page) throws Exception;

		boolean loadContent(Object data);

		/** false skips the load. */
		boolean initSettings();

		/** A web page scrolls itself; other content is put in a scroll view. */
		boolean hasHtmlContent();
	}

	PageView pageView;
	ParseResult parseResult = ParseResult.PARSE_OK;
	int page = 0;
	String url;
	boolean ignoreNetwork = false;

	public UrlPageLoadder(Context context) {
		super(context);
		setRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadUrl(url);
			}
		});
	}

	public void setPageView(PageView view) {
		pageView = view;
		// The PageView must itself be a View, or this cast throws.
		View content = (View) view;
		if (!view.hasHtmlContent()) {
			ScrollView scrollView = new ScrollView(getContext());
			scrollView.addView(content);
			content = scrollView;
		}
		dataContainer.addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * Local content loads at once, without waiting for the network.
	 */
	public void setAutoLoad(boolean autoLoad) {
		ignoreNetwork = autoLoad;
	}

	public void loadUrl(String url) {
		this.url = url;
		page = 0;
		// When initSettings returns false, no task is started and the status is left as it was.
		if (pageView.initSettings()) {
			setStatus(DataStatus.DATA_STATUS_LOADING);
			new PageLoadTask(this).execute();
		}
	}
}
