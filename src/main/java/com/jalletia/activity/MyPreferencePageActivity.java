/*
 * PreferenceActivity that wraps its content in a MyPage frame. Each setContentView call inflates a
 * fresh frame through createPage, adds the view to it and installs the frame with the inherited
 * setContentView. The title is read in onCreate from the page_title intent extra that
 * createArguments writes, and createPage applies it, so onCreate must run before the first
 * setContentView. Methods that touch the header, buttons or ad go straight to page and so need
 * setContentView first. Unlike the non-preference page activity, no flags are kept to be applied
 * later.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyPage;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class MyPreferencePageActivity extends MyPreferenceActivity {
	protected MyPage page = null;
	
	String pageTitle;
	
	/**
	 * The frame is inflated but not installed, so setContentView can add the content before
	 * showing it. A null title is stored as an empty string.
	 */
	private MyPage createPage(){
		MyPage page = (MyPage) UiUtils.inflate(R.layout.frame_page);
		page.backButton.setOnClickListener(new PreferenceFinishClickListener(this));
		if(pageTitle!=null){
			page.setTitle(pageTitle);
		}else{
			pageTitle="";
		}
		return page;
		
	}
	
	public void setPageBackground(int resId){
		page.contentLayout.setBackgroundResource(resId);
	}
	
	public String getPageTitle(){
		return pageTitle;
	}
	
	public void showBackButton(){
		page.showBackButton();
	}
	
	public void hideBackButton(){
		page.hideBackButton();
	}
	
	public void setSettingsHandler(){
		page.setSettingsClickListener(new PreferenceAboutClickListener(this));
	}
	
	public void showSettingsButton(){
		page.showSettingsButton(this);
	}
	
	@Override
	protected void onResume() {
		if(page!=null){
			page.resumeAd();
		}
		super.onResume();
	}
	
	@Override
	public void setAdVisible(boolean flag){
		page.setAdVisible(flag);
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
	
	public void setHeaderVisible(boolean flag){
		page.setHeaderVisible(flag);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle = getIntent().getStringExtra(UiUtils.getString(R.string.page_title));
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// The layout is inflated and routed through the View overload, so both overloads build the
		// frame the same way.
		setContentView(UiUtils.inflate(layoutResID));
	}
	
	@Override
	public void setContentView(View view) {
		// The view goes into the page before super.setContentView installs the page. super is
		// needed because this override would otherwise call itself.
		page = createPage();
		page.addContentView(view);
		super.setContentView(page);
	}

	public static Bundle createArguments(String title){
		Bundle bundle = new Bundle();
		bundle.putString(UiUtils.getString(R.string.page_title), title);
		return bundle;
	}
	
	public static Bundle createArguments(int title_id) {
		return createArguments(UiUtils.getString(title_id));
	}
	
	public void wrapInScrollView(View view){
		MyLinearLayout vContainer = new MyLinearLayout(this);
		vContainer.setGravity(Gravity.CENTER);
		vContainer.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		MyScrollView scrollView = new MyScrollView(this);
		scrollView.setFillViewport(true);
		// The scroll view is placed in a new page frame first, and the centered container is added
		// to it afterwards.
		this.setContentView(scrollView);
		scrollView.addContentView(vContainer);
	}

	@Override
	public void showScrollView(View view){
		MyScrollView scrollView = new MyScrollView(this);
		// fillViewport lets short content stretch to the visible height, which the base version
		// does not set.
		scrollView.setFillViewport(true);
		setContentView(scrollView);
		scrollView.addContentView(view);
	}

	@Override
	public void showScrollViewById(int layoutId){
		showScrollView(UiUtils.inflate(layoutId));
	}

	public void showEditor(View view, String hint, MyEditText.TextCallback callback){
		MyEditText.EditTextContainer container = new MyEditText.EditTextContainer(this);
		container.showWithCallback(hint, view, callback);
		setContentView(container);
	}
	
}
