/*
 * Vertical group of option rows. addTitle inflates a title view at one fixed height and addItem
 * appends rows at a larger fixed height, both at full width.
 */
package com.jalletia.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class OptionsGroup extends LinearLayout {
	
	/**
	 * This constructor does not set the orientation, so LinearLayout's default applies unless the
	 * attributes set one.
	 */
	public OptionsGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OptionsGroup(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void addTitle(String title) {
		TextView titleView = (TextView) UiUtils.inflate(R.layout.option_title);
		titleView.setText(title);
		addView(titleView, LayoutParams.MATCH_PARENT,UiUtils.getDimen(R.dimen.dp50));
	}

	public void addTitle(int titleRid) {
		addTitle(UiUtils.getString(titleRid));
	} 
	
	public void addItem(View itemView){
		// Null items are skipped, so callers can pass optional views directly.
		if(itemView != null)
			addView(itemView, LayoutParams.MATCH_PARENT, UiUtils.getDimen(R.dimen.dp70));
	}
}
