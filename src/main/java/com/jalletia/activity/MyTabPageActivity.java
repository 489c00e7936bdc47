/*
 * Activity group whose whole content is a VerticalTabBarView built in onCreate with the main tab
 * bar background. Tabs, ad loading and tab visibility are delegated to it, and onResume relies on
 * onCreate having created it.
 */
package com.jalletia.activity;

import android.os.Bundle;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class MyTabPageActivity extends MyActivityGroup {
	int iconSize = UiUtils.getDimension(R.dimen.dp20);

	TabBarView tabBar =null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabBar = new VerticalTabBarView(this, this, true);
		tabBar.setTabBarBackground(R.drawable.main_tab_bar_bg);
        setContentView(tabBar);
	}
	
	@Override
	protected void onResume() {
		tabBar.resumeAd();
		super.onResume();
	}
	
	public void setTabs(TabBarView.TabList tabList){
		tabBar.setTabs(tabList);
	}
	
	public void loadAd(boolean load){
		// The ad is loaded only when load is true.
		if(load)
			tabBar.loadAd();
	}
	
	public void setTabBarVisible(boolean visible){
		tabBar.setTabVisible(visible);
	}
}
