/*
 * Activity that places every content view inside a MyPage frame inflated from R.layout.frame_page,
 * which provides the title bar, back and settings buttons, action-bar items and an ad. The nav,
 * settings and ad flags are kept in fields and applied whenever page exists, so setters called
 * before setContentView take effect when initPageLayout later builds the page. The title comes
 * from the intent extra keyed by the page_title string, which createArguments writes. onCreate
 * must therefore run before setContentView for the title to show. Each setContentView call
 * rebuilds the frame, which drops header items added to the previous page.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalletia.advertise.AdManager;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyPage;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class MyPageActivity extends MyActivity{
	protected MyPage page = null;
	private  boolean navVisible = true;
	private  boolean settingsEnabled = false;
	private  boolean adVisible = true;
	String title ;
	
	/**
	 * Order matters: the frame is installed and page looked up first, then the stored flags are
	 * replayed onto it. A null title becomes an empty string, so getPageTitle returns non-null
	 * after the first layout.
	 */
	private void initPageLayout() {
		// super.setContentView bypasses this class's overrides, which would otherwise call back
		// into initPageLayout.
		super.setContentView(R.layout.frame_page);
		page = (MyPage) super.findViewById(R.id.frame_page);
		setNavVisible(navVisible);
		setSettingsEnabled(settingsEnabled);
		setAdVisible(adVisible);
		page.backButton.setOnClickListener(new FinishClickListener(this));	
		if(title!=null){
			setPageTitle(title);
		}else{
			title="";
		}
		
		
	}
	
	public LinearLayout getContentLayout(){
		return page.contentLayout;
	}
	
	public void setPageBackground(int resId){
		page.contentLayout.setBackgroundResource(resId);
	}
	
	public String getPageTitle(){
		return title;
	}
	
	public void hideNav(){
		setNavVisible(false);
	}
	
	public void showNav(){
		setNavVisible(true);
	}
	
	private void setNavVisible(boolean flag){
		navVisible = flag;
		if(page!=null){
			// A page shows its back button; a page embedded as a tab (hideNav) has none.
			if(navVisible){
				page.showBackButton();
			}else{
				page.hideBackButton();
			}
		}
	}
	
	public void enableSettings(){
		setSettingsEnabled(true);
	}

	private void setSettingsEnabled(boolean flag){
		settingsEnabled = flag;
		if(page!=null){
			// true shows the settings button opening About; false hides it (a null listener).
			if(settingsEnabled){
				page.setSettingsClickListener(new AboutClickListener(this));
				page.showSettingsButton(this);
			}else{
				page.setSettingsClickListener(null);
			}
		}
	}
	
	public void disableSettings(){
		setSettingsEnabled(false);
	}
	
	/**
	 * Overrides the empty base version. The flag is kept so that initPageLayout can reapply it to
	 * a page created later.
	 */
	@Override
	public void setAdVisible(boolean flag){
		adVisible = flag;
		if(page!=null)
			page.setAdVisible(flag);
	}
	
	/**
	 * Turns the ad off only when AdManager.shouldHideAd says so; nothing here turns it back on.
	 */
	public void hideAdIfNeeded(){
		if(AdManager.shouldHideAd(this)){
			setAdVisible(false);
		}
	}
	
	@Override
	protected void onResume() {
		// The banner reloads on every resume, before super.onResume.
		if(page!=null){
			page.resumeAd();
		}
		super.onResume();
	}
	
	/**
	 * 
	 * @param actionBarItem
	 * 		用于显示在标题栏的图标，点击响应处理项
	 */
	public void addActionItem(ActionBarItem actionBarItem){
		// This and the header methods below use page directly, so they need setContentView to have
		// run first.
		page.addActionBarItem(actionBarItem);
	}
	
	public void setHeaderView(View view){
		page.addActionBarView(view);
	}

	public ImageView addIconButton(int resId, View.OnClickListener listener){
		return page.addActionBarIcon(resId, listener);
	}
	
	public void setPageTitle(String title){
		page.setTitle(title);
	}
	
	public String getHeaderTitle(){
		return page.getTitle();
	}

	public void setHeaderVisible(boolean visible){
		page.setHeaderVisible(visible);
	}
	
	public boolean isHeaderVisible(){
		return !page.isHeaderGone();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getIntent().getStringExtra(UiUtils.getString(R.string.page_title));
	}
	
	@Override
	public void setContentView(int layoutResID) {
		initPageLayout();
		page.addLayout(layoutResID);
	}
	
	@Override
	public void setContentView(View view) {
		initPageLayout();
		page.addContentView(view);
	}
	
	/**
	 * Uses the page_title string resource as key, the same key onCreate reads, so these extras set
	 * the page title of the started activity.
	 */
	public static Bundle createArguments(String title){
		Bundle bundle = new Bundle();
		bundle.putString(UiUtils.getString(R.string.page_title), title);
		return bundle;
	}

	public static Bundle createArguments(int title_id) {
		return createArguments(UiUtils.getString(title_id));
	}
	
	/**
	 * The view is centered in a linear container. fillViewport stretches that container to the
	 * visible height when it is shorter, so the view can sit centered vertically. setContentView
	 * runs before the container is added because it rebuilds the page frame.
	 */
	public void wrapInScrollView(View view){
		MyLinearLayout vContainer = new MyLinearLayout(this);
		vContainer.setGravity(Gravity.CENTER);
		vContainer.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		MyScrollView scrollView = new MyScrollView(this);
		scrollView.setFillViewport(true);
		this.setContentView(scrollView);
		scrollView.addContentView(vContainer);
	}

	@Override
	public void showScrollView(View view){
		MyScrollView scrollView = new MyScrollView(this);
		scrollView.setFillViewport(true);
		setContentView(scrollView);
		scrollView.addContentView(view);
	}

	@Override
	public void showScrollViewById(int layoutId){
		showScrollView(UiUtils.inflate(layoutId));
	}

	/**
	 * The editor container gets its hint, view and callback before it is placed in a new page
	 * frame.
	 */
	public void showEditor(View view, String hint, MyEditText.TextCallback callback){
		MyEditText.EditTextContainer container = new MyEditText.EditTextContainer(this);
		container.showWithCallback(hint, view, callback);
		setContentView(container);
	}
	
	
}
