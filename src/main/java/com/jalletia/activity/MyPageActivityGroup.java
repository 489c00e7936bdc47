/*
 * Activity group that wraps its content in the same MyPage frame as the single-page activity, with
 * back and settings clicks sent to group-specific listeners. It keeps no flags, so showBackButton,
 * setSettingsHandler, setPageTitle and addActionItem act directly on the current page and must
 * follow setContentView.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

public class MyPageActivityGroup extends MyActivityGroup{
	MyPage page =null;
	
	
	private void initPage(){
		// super.setContentView avoids re-entering the overrides below.
		super.setContentView(R.layout.frame_page);
		page = (MyPage) super.findViewById(R.id.frame_page);
		page.backButton.setOnClickListener(new GroupFinishClickListener(this));
	}
	
	public void showBackButton(){
		// page is null until setContentView runs; this and setSettingsHandler need it.
		page.showBackButton();
	}
	
	public void setSettingsHandler(){
		page.setSettingsClickListener(new GroupAboutClickListener(this));
	}
	
	public void setPageTitle(String title){
		page.setTitle(title);
	}
	
	
	@Override
	public void setContentView(int layoutResID) {
		initPage();
		page.addLayout(layoutResID);
	}

	@Override
	protected void onResume() {
		// page is null before the first setContentView, so the ad resume is skipped until then.
		if(page!=null){
			page.resumeAd();
		}
		super.onResume();
	}
	
	@Override
	public void setContentView(View view) {
		initPage();
		page.addContentView(view);
	}
	
	/**
	 * 
	 * @param actionBarItem
	 * 		用于显示在标题栏的图标，点击响应处理项
	 */
	public void addActionItem(ActionBarItem actionBarItem){
		page.addActionBarItem(actionBarItem);
	}
	

}
