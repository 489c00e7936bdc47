/*
 * A frame that switches between a loading view, an empty view and a data container. setStatus
 * shows the views for the current status. addContent and inflateAndAdd put a view into the
 * container at full size and then pass this indicator to it through IndicatorAttachListener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DataStatusIndicator extends FrameLayout {

	public static enum DataStatus {
		DATA_STATUS_LOADING, DATA_STATUS_EMPTY, DATA_STATUS_NORMAL
	}

	View loadingView;
	View emptyView;
	LinearLayout dataContainer;

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator,
				this, true);

		loadingView = findViewById(R.id.loading);
		emptyView = findViewById(R.id.no_data);
		dataContainer = (LinearLayout) findViewById(R.id.data_container);
	}

	public DataStatusIndicator(Context context) {
		super(context);
		initViews();
	}

	public DataStatusIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Only EMPTY hides the data container, so during loading the content stays visible beside the
	 * loading view; NORMAL hides both the loading and the empty view.
	 */
	public void setStatus(DataStatus status) {
		UiUtils.setGone(emptyView, status != DataStatus.DATA_STATUS_EMPTY);
		UiUtils.setGone(loadingView, status != DataStatus.DATA_STATUS_LOADING);
		UiUtils.setGone(dataContainer, status == DataStatus.DATA_STATUS_EMPTY);
	}

	public View inflateAndAdd(int viewId) {
		View view = UiUtils.inflate(viewId);
		addContent(view);
		return view;
	}
	
	public void addContent(View view) {
		// The view must implement IndicatorAttachListener, or the cast throws.
		dataContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		((IndicatorAttachListener) view).onAttached(this);
	}
	
	/**
	 * A null listener is ignored and any earlier one stays; the empty view is what takes the retry
	 * tap.
	 */
	public void setRetryListener(View.OnClickListener listener){
		if(listener != null)
			emptyView.setOnClickListener(listener);
	}
	
	public interface IndicatorAttachListener{
		public void onAttached(DataStatusIndicator indicator);
	}

}
