/*
 * Activity group whose page frame always holds a single TabBarView. onCreate builds the tab bar,
 * loads its ad, installs the frame, hides the page's own ad and puts the tab bar into the frame.
 * The intent extras give the page title, keyed by the page_title string as createArguments writes
 * it, and whether the tab bar sits at the bottom (TAB_BAR_BOTTOM_KEY, default false). Tabs and
 * their content are then added through setTabs, addTabView and addComment, which all delegate to
 * the tab bar.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.chat.model.CommentData;
import com.jalletia.umeng.CommentPrefetcher;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class MyPageTabActivity extends MyActivityGroup {
	
	protected MyPage page;
	String pageTitle;

	public String getPageTitle(){
		return pageTitle;
	}
	
	/**
	 * 
	 * @param actionBarItem
	 * 		用于显示在标题栏的图标，点击响应处理项
	 */
	public void addActionItem(ActionBarItem actionBarItem){
		page.addActionBarItem(actionBarItem);
	}
	
	public void setHeaderView(View view){
		page.addActionBarView(view);
	}
	
	public void setPageTitle(String title){
		page.setTitle(title);
	}
	
	public String getHeaderTitle(){
		return page.getTitle();
	}

	public static Bundle createArguments(String title){
		Bundle bundle = new Bundle();
		bundle.putString(UiUtils.getString(R.string.page_title), title);
		return bundle;
	}
	
	public static Bundle createArguments(int title_id) {
		return createArguments(UiUtils.getString(title_id));
	}
	
	public static final String TAB_BAR_BOTTOM_KEY = "is_tab_bar_bottom";
	TabBarView tabBar =null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle = getIntent().getStringExtra(UiUtils.getString(R.string.page_title));
		boolean tabBarBottom = getIntent().getBooleanExtra(TAB_BAR_BOTTOM_KEY, false);
		tabBar = new TabBarView(this, tabBarBottom);
		tabBar.loadAd();
		
		// The page exists only after this lookup, so every page method in this class depends on
		// onCreate having run.
		super.setContentView(R.layout.frame_page);
		page = (MyPage) super.findViewById(R.id.frame_page);
		page.setAdVisible(false);
		page.backButton.setOnClickListener(new TabFinishClickListener(this));
		page.addContentView(tabBar);
		// A missing title leaves the header as inflated and stores an empty string, so
		// getPageTitle is non-null after onCreate.
		if(pageTitle!=null){
			setPageTitle(pageTitle);
		}else{
			pageTitle="";
		}
		
	}
	
	public void setTabs(TabBarView.TabList tabList){
		tabBar.setTabs(tabList);
	}
	
	public void addTabContent(View view){
		addTabView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	public void addTabView(View view, int width, int height){
		tabBar.addView(view, width, height);
	}
	
	@Override
	protected void onResume() {
		if(tabBar != null) {
			// The banner reloads on each resume, before super.onResume.
			tabBar.resumeAd();
		}
		super.onResume();
	}

	public void addComment(CommentData data) {
		// Each comment entry is a full-width row with the fixed height
		// CommentPrefetcher.ITEM_HEIGHT, rather than wrapping its content as addTabContent does.
		addTabView(new CommentPrefetcher(this, data).createItemView(false), LinearLayout.LayoutParams.MATCH_PARENT, CommentPrefetcher.ITEM_HEIGHT);
		
	}
}
