/*
 * A linear layout with a fixed background color that shows a list of text rows, each inflated from
 * a layout and sized to the normal view height.
 */
package com.jalletia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

/**
 * 弹出文字浮层
 */
public class PopupTextList extends MyLinearLayout {

	public PopupTextList(Context context) {
		super(context);
		
		setBackgroundColor(Color.parseColor("#FF9AC0CD"));
	}

	/**
	 * Appends rows, so calling it twice keeps the earlier items and adds the new ones after them.
	 */
	public void populateItems(ArrayList<String> items, OnClickListener listener) {
		for (String item : items) {
			TextView v = (TextView) UiUtils.inflate(R.layout.popup_text_list_item_view);
			v.setText(item);
			v.setOnClickListener(listener);
			// Each row's tag is its own text, so one shared listener can read the clicked item
			// from the view alone.
			v.setTag(item);
			addView(v, LayoutParams.MATCH_PARENT, UiUtils.getDimensionPixelSize(R.dimen.normal_view_height));
		}
	}
}
