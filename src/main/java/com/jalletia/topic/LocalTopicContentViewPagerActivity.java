/*
 * Builds a swipeable pager of locally stored articles. The intent's type extra and the titles
 * passed as page data become TopicData by querying each title. Each page renders its article's
 * generated HTML in a MyWebView, pages keep the order of the data list, and the pager opens at
 * startIndex.
 */
package com.jalletia.topic;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Swipes through the local_topic articles of one type; the page data holds their titles.
 */
public class LocalTopicContentViewPagerActivity extends MyViewPagerActivity {
	@Override
	public MyPageViewPager createPager(FragmentManager manager, ArrayList<? extends Serializable> data, int startIndex) {
		// The extra's key is itself a string resource, so the sender must put the type under that
		// same resource string.
		String type = getIntent().getStringExtra(UiUtils.getString(R.string.type));
		ArrayList<TopicHtml.TopicData> pages = new ArrayList<TopicHtml.TopicData>();
		// One query per title: three titles give three TopicData in the same order, so startIndex
		// still points at the same article.
		for (String title : toStringList(data)) {
			pages.add(TopicHtml.TopicData.queryTopic(type, title));
		}
		TopicPager pager = new TopicPager(this);
		pager.setup(manager, pages, startIndex);
		return pager;
	}

	static class TopicPager extends MyPageViewPager {
		TopicPager(Context context) {
			super(context);
		}

		@Override
		public View createPageView(Object data) {
			// Each page gets a new web view; no page view is reused here.
			MyWebView webView = new MyWebView(getContext());
			webView.loadHtml(TopicHtml.buildHtml((TopicHtml.TopicData) data));
			return webView;
		}

		@Override
		public String getPageTitle(Object data) {
			// The page title is the stored article title.
			return ((TopicHtml.TopicData) data).title;
		}
	}
}
