/*
 * The strategy screen. onCreate sets up a tab host with four view providers, for tips, news, modes
 * and saved items, then adds a search bar to the same view. The helpers build smaller tab hosts of
 * article lists from fixed list addresses: addTab chooses the list adapter, its wrapping and its
 * tab listener from a type code, and buildTagUrl makes a tag search address.
 */
package com.jalletia.qmtj;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmtj.topic.MFTopicListAdapter;
import com.jalletia.qmtj.topic.YBYBSTopicListAdapter;
import com.jalletia.qmtj.topic.YYBTopicListAdapter;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.topic.website.RWTTopicSearchGridActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.StringUtils;
import com.jalletia.util.TabHostView;

public class TopicTypeActivity extends MyMainSubActvity {
	SavedTopicViewProvider savedTopics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHostView.TabHostBuilder tb = new TabHostView.TabHostBuilder();
		tb.addTab(false, "心得",new NewsTabViewProvider(this));
		tb.addTab(false, "新闻",new NewsListViewProvider(this));
		tb.addTab(false, "模式",new EventTabViewProvider(this));
		tb.addTab(false, "收藏",new SavedTopicViewProvider(this));
		TabHostView tabHostView = new TabHostView(this,false);
		tabHostView.setTabs(tb);
		setContentView(tabHostView);
		// The search bar is added after setTabs and fills the width; searches open
		// RWTTopicSearchGridActivity.
		tabHostView.addView(TopicSearchActivity.createSearchBar(this, "攻略搜索", "http://qmtj.appgame.com/", RWTTopicSearchGridActivity.class), LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		setHeaderVisible(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from an article: the 收藏 list shows saves and unsaves made there.
		savedTopics.onShownAgain();
	}

	/**
	 * Each tab here uses type 1, so each list is shown on its own without a search box; the first
	 * tab is selected.
	 */
	View createNewsTab() {
		MyTabHost.TabBuilder tb = new MyTabHost.TabBuilder();
		{
			String url = "http://wefire.qq.com/webplat/info/news_version3/9740/10945/10947/11487/11488/m8888/list_1.shtml";
			addTab(tb, "最新", url, 1);
		}
		{
			String url = "http://wefire.qq.com/webplat/info/news_version3/9740/10945/10947/11487/11489/m8888/list_1.shtml";
			addTab(tb, "新手", url, 1);
		}
		MyTabHost tabs = new MyTabHost(this);
		tabs.applyWhiteStyle();
		tabs.setTabs(tb, 0);
		return tabs;
	}

	View createEventTab() {
		MyTabHost.TabBuilder tb = new MyTabHost.TabBuilder();
		{
			String url = "http://wefire.qq.com/webplat/info/news_version3/9740/10945/10947/11487/12466/m8888/list_1.shtml";
			addTab(tb, "合作", url, 1);
		}
		{
			String url = "http://wefire.qq.com/webplat/info/news_version3/9740/10945/10947/11487/11490/m8888/list_1.shtml";
			addTab(tb, "闯关", url, 1);
		}
		{
			String url = "http://wefire.qq.com/webplat/info/news_version3/9740/10945/10947/11487/11491/m8888/list_1.shtml";
			addTab(tb, "PK", url, 1);
		}
		{
			String url = "http://wefire.qq.com/webplat/info/news_version3/9740/10945/10947/11487/11492/m8888/list_1.shtml";
			addTab(tb, "挑战", url, 1);
		}
		MyTabHost tabs = new MyTabHost(this);
		tabs.applyWhiteStyle();
		tabs.setTabs(tb, 0);
		return tabs;
	}

	void addTab(MyTabHost.TabBuilder tabBuilder, String tabName, String url, int type) {
		// Type 1 uses the adapter directly as the tab content with TopicHTabListener; type 3 wraps
		// its adapter in a search box with TopicFTabListener; any other value, such as 2, falls
		// through to the third adapter, also wrapped in a search box, with MofangTabListener.
		if (type == 1) {
			YYBTopicListAdapter adapter = new YYBTopicListAdapter(this);
			View content = adapter;
			tabBuilder.addTab(false, tabName, content, new TopicHTabListener(
					this, adapter, url));
		} else if (type == 3) {
			YBYBSTopicListAdapter adapter = new YBYBSTopicListAdapter(this);
			View content = createSearchEdit(adapter);
			tabBuilder.addTab(false, tabName, content, new TopicFTabListener(
					this, adapter, url));
		} else {

			MFTopicListAdapter adapter = new MFTopicListAdapter(this);
			View content = createSearchEdit(adapter);
			tabBuilder.addTab(false, tabName, content, new MofangTabListener(
					this, adapter, url));
		}
	}

	MyEditText.EditTextContainer createSearchEdit(View content) {
		MyEditText.EditTextContainer searchContainer = new MyEditText.EditTextContainer(this);
		MyEditText editText = searchContainer.getInput();
		// The given content sits under an input with the hint "enter keywords to search";
		// SearchSubmitListener gets the edit text so it can read what was typed.
		searchContainer.showInput("输入关键字进行搜索", content, new SearchSubmitListener(this,
				editText));
		return searchContainer;
	}

	String buildTagUrl(String tag) {
		tag = "全民突击　" + tag;
		tag = StringUtils.urlEncode(tag);
		return String.format("http://www.mofang.com/tag/%s-news", tag);
	}
}
