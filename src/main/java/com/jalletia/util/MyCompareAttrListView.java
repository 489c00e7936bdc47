/*
 * A scrollable column of comparison rows. setItems rebuilds the inner layout from a list through
 * CompareRowFactory, and addAttrRow inserts one grey-bordered CompareLine with a name and two
 * values at the top. fillViewport lets the single child stretch to the view's height when the
 * content is short.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

public class MyCompareAttrListView extends ScrollView {

	MyLinearLayout container;

	private void init() {
		setFillViewport(true);
		container = new MyLinearLayout(getContext());
		addView(container);
	}

	public MyCompareAttrListView(Context context) {
		super(context);
		init();
	}

	public MyCompareAttrListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setItems(ArrayList<CompareAttrs.CompareItem> data) {
		container.removeAllViews();
		container.addItemViews(data, new CompareRowFactory(this));
	}

	public void addAttrRow(CompareAttrs.CompareItem item) {
		CompareAttrs.CompareLine line = new CompareAttrs.CompareLine(getContext());
		line.bindItem(item);
		line.nameView.setBackgroundResource(R.drawable.white_border_gray);
		line.nameView.setTextColor(ResUtil.getColor(R.color.black));
		line.value1View.setBackgroundResource(R.drawable.white_border_gray);
		line.value2View.setBackgroundResource(R.drawable.white_border_gray);
		// Index 0 places this row above all rows already present.
		container.addView(line, 0);
	}

}
