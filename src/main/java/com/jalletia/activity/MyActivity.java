/*
 * Base activity that keeps its overlay, options-menu and analytics flags in an
 * ActivityHelper.OverlayState and passes that state to ActivityHelper on create, resume and
 * finish. Callers change the flags through the hide/show and enable/disable methods.
 * onCreateOptionsMenu reads optionsMenuHidden to decide whether to build a menu dialog, and
 * onMenuOpened shows that dialog in place of the framework menu once it exists. The scroll and
 * comment helpers wrap a view in MyScrollView and/or MyCommentView and install the outer container
 * with setContentView, so a subclass that overrides setContentView decides where they end up.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.jalletia.chat.model.CommentData;
import com.jalletia.options.MenuDialogs;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class MyActivity extends Activity {
	/**
	 * Built in the field initializer with this activity, so it exists before onCreate runs and
	 * before any flag setter can be called.
	 */
	public ActivityHelper.OverlayState activityState = new ActivityHelper.OverlayState(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    	// While optionsMenuHidden is true, onCreateOptionsMenu adds no setup item and builds no dialog.
    	activityState.optionsMenuHidden = true;
	}
	
	public void hideOverlay() {
		// The flag is set before applyOverlay so the helper sees the new value on this same call.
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
	  * Null until onCreateOptionsMenu builds it while the menu is not hidden. Nothing here clears
	  * it, so once built it keeps being shown by onMenuOpened.
	  */
	 AlertDialog optionsDialog ;
	
	public boolean onCreateOptionsMenu(Menu menu) {
		if(!activityState.optionsMenuHidden){
			 // Only while optionsMenuHidden is false: adds the setup item and builds the dialog that
			 // onMenuOpened shows.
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
			// Returning false after showing the dialog keeps the framework from opening its own
			// menu panel.
			optionsDialog.show();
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
	 * The view sits inside a scroll view, and that scroll view sits inside the comment view, so
	 * only the given content is in the scrolling container.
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
