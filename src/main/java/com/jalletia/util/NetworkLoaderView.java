/*
 * Paged loader container that switches between a loading indicator, a no-data view and a content
 * container. Subclasses implement loadPage. reload starts at page 0, and loadMore requests the
 * current page with the stored url. onPageLoaded stores the next url and advances the page, so
 * loadMore stops once that url is empty. All status changes go through updateStatus.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class NetworkLoaderView extends FrameLayout{
	View loadingView;
	View noDataView;
	LinearLayout container;
	
	/**
	 * INIT hides both the loading and no-data views and shows the container.
	 */
	private void reset(){
		page = 0;
		setStatus(DataStatus.INIT);
		loaded = false;
	}
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
		container = (LinearLayout) findViewById(R.id.data_container);
		loadingView = findViewById(R.id.loading);
		noDataView = findViewById(R.id.no_data);
		noDataView.setOnClickListener(new NoDataClickListener(this));
		reset();
	}
	
	public enum DataStatus{
		INIT,
		EMPTY,
		LOADING,
		PARSE_ERROR,
		LOADED,
		LOADING_COMPLETE,
	}
	
	public abstract void loadPage(String url, int page) throws Exception;
	/**
	 * Advanced only by onPageLoaded; e.g. reload("a") requests page 0, onPageLoaded("b") sets page
	 * 1, then loadMore requests ("b", 1).
	 */
	int page;
	String url;
	
	public void requestPage(String url, int page){
		setStatus(DataStatus.LOADING);
		try {
			loadPage(url, page);
		} catch (Exception e) {
			// A throwing loadPage is reported as PARSE_ERROR, which updateStatus maps to LOADED or
			// EMPTY.
			UiUtils.logError("networkloadderview", e);
			setStatus(DataStatus.PARSE_ERROR);
		}
	}
	public void reload(String url){
		reset();
		this.url = url;
		requestPage(this.url, page);
	}
	public boolean loadMore(){
		boolean result;
		if(StringUtils.isEmpty(this.url)){
			ToastUtils.showToast(getContext(), UiUtils.getString(R.string.all_cacahed_finish));
			result = false;
		}else{
			requestPage(this.url, page);
			result = true;
		}
		return result;
	}
	public void onPageLoaded(String url){
		setStatus(DataStatus.LOADED);
		this.url = url;
		page++;
	}
	public void showError(boolean isNet, String msg){
		updateStatus(DataStatus.PARSE_ERROR, isNet, msg);
	}
	public LinearLayout getContainer() {
		return container;
	}
	public void setNoDataClickListener(View.OnClickListener l) {
		noDataView.setOnClickListener(l);
	}
	public NetworkLoaderView(Context context) {
		super(context);
		initViews();
	}
	public NetworkLoaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	/**
	 * Stays true from the first LOADED status until reset.
	 */
	boolean loaded;
	public void setStatus(DataStatus status){
		updateStatus(status, true, null);
	}
	public void showLoadingComplete(){
		updateStatus(DataStatus.LOADING_COMPLETE, false, null);
	}
	public void showLoading(){
		updateStatus(DataStatus.LOADING, false, null);
	}
	public void updateStatus(DataStatus status, boolean isNet, String msg){
		if(status == DataStatus.LOADED)
			loaded = true;
		if(status == DataStatus.PARSE_ERROR){
			if(!NetworkUtil.isConnected()){
				NetworkUtil.showNoNetworkTip();
			}else{
				if(isNet){
					if(StringUtils.isEmpty(msg))
						msg = UiUtils.getString(R.string.parse_error);
					ToastUtils.showToast(getContext(), msg);
				}
			}
			// Errors keep earlier content visible; with nothing loaded yet the no-data view is
			// shown instead.
			status = loaded? DataStatus.LOADED : DataStatus.EMPTY;
		}
		UiUtils.setGone(loadingView, status != DataStatus.LOADING);
			// LOADING_COMPLETE only hides the loading view and leaves the other two views as they
			// were.
			if(status != DataStatus.LOADING_COMPLETE){
			UiUtils.setGone(noDataView, status != DataStatus.EMPTY);
			UiUtils.setGone(container, status == DataStatus.EMPTY);
			}
	}
}
