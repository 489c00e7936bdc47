/*
 * PreferenceActivity counterpart of the plain base activity. The same overlay, options-menu and
 * analytics flags live in an ActivityHelper.OverlayState, which is passed to ActivityHelper on
 * create, resume and finish. onCreateOptionsMenu builds a menu dialog only while the options menu
 * is not hidden, and onMenuOpened then shows that dialog and blocks the framework panel. The
 * scroll and comment helpers wrap a view in MyScrollView and/or MyCommentView and install it with
 * setContentView, so a subclass override of setContentView decides where they land.
 */
package com.jalletia.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.View;

import com.jalletia.chat.model.CommentData;
import com.jalletia.options.MenuDialogs;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class MyPreferenceActivity extends PreferenceActivity {
	/**
	 * Unlike the plain base activity, this is built in onCreate, so the flag setters must only be
	 * called after onCreate; before that the field is null.
	 */
	public ActivityHelper.OverlayState activityState;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityState = new ActivityHelper.OverlayState(this);
        ActivityHelper.onCreate(activityState);        
    }
    
    @SuppressWarnings("static-method")
    public void setAdVisible(boolean visible) {}   
    
    @Override
    public void finish() {
        super.finish();
        // ActivityHelper.onFinish runs from finish, after super.finish().
        ActivityHelper.onFinish(activityState);
    }
    
	public void hideOptionsMenu() {
    	activityState.optionsMenuHidden = true;
	}
	
	public void hideOverlay() {
		activityState.forceHidden = true;
		ActivityHelper.applyOverlay(activityState);
	}
	
	public void showOptionsMenu() {
    	activityState.optionsMenuHidden = false;
	}
	
	public void disableAnalytics() {
		activityState.analyticsDisabled = true;
	}
	
	public void enableAnalytics() {
		activityState.analyticsDisabled = false;
	}
	
	/**
	 * Null until onCreateOptionsMenu builds it; while it is null, onMenuOpened falls back to the
	 * framework menu.
	 */
	AlertDialog optionsDialog;
	
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only while optionsMenuHidden is false: adds the setup item and builds the dialog that
		// onMenuOpened shows.
		if(!activityState.optionsMenuHidden){
			 menu.add(
		                Menu.NONE, 
		                Menu.NONE,
		                4,
		                R.string.setup);
			 optionsDialog = MenuDialogs.createMenuDialog(this);
		}
		return super.onCreateOptionsMenu(menu);
	}
	

	public boolean onMenuOpened(int featureId, Menu menu) {
		
		if(optionsDialog != null){
			optionsDialog.show();
			// false keeps the framework from opening its own menu panel after the dialog is shown.
			return false;
		}else{
			return super.onMenuOpened(featureId, menu);
		}
			
	}
	
	protected void onResume() {
		super.onResume();
		ActivityHelper.onResume(activityState);
	};
	
	protected void onPause(){
		super.onPause();
		  // Skipped while analyticsDisabled is true, which disableAnalytics sets.
		  if(!activityState.analyticsDisabled)
			  com.umeng.analytics.f.a(this);
	}
	
	
	/************************* add shortcut view *********************************/
	
	public void showScrollView(View view){
		MyScrollView scrollView = new MyScrollView(this);
		setContentView(scrollView);
		scrollView.addContentView(view);
	}
	
	public void showScrollViewById(int layoutId){
		showScrollView(UiUtils.inflate(layoutId));
	}
	
	/**
	 * The comment header is filled before the child view is added, and the finished container is
	 * installed last.
	 */
	public void showCommentView(View view, CommentData child) {
		MyCommentView commentView = new MyCommentView(this);
		commentView.showComment(child);
		commentView.addChildView(view);
		setContentView(commentView);
	}
    
	public void showCommentViewById(int layoutId, CommentData data) {
		showCommentView(UiUtils.inflate(layoutId),data);
	}
	
	/**
	 * The view sits in a scroll view nested inside the comment view, so only the given content
	 * scrolls.
	 */
	public void showScrollCommentView(View view, CommentData child) {
		MyScrollView scrollView = new MyScrollView(this);
		scrollView.addContentView(view);
		MyCommentView commentView = new MyCommentView(this);
		commentView.showComment(child);
		commentView.addChildView(scrollView);
		setContentView(commentView);
	}
	
	public void showScrollCommentViewById(int layoutId, CommentData data) {
		showScrollCommentView(UiUtils.inflate(layoutId), data);
	}
	
	
}
