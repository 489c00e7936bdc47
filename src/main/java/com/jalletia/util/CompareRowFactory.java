/*
 * Builds a CompareLine for a CompareItem and gives all three cells the gray-bordered background,
 * with the name in black. The item has to be a CompareItem or the cast throws.
 */
package com.jalletia.util;

import android.view.View;

/**
 * Builds one compare row per item, styled like MyCompareAttrListView.addAttrRow.
 */
class CompareRowFactory implements MyLinearLayout.ItemViewFactory {
	final MyCompareAttrListView listView;

	CompareRowFactory(MyCompareAttrListView listView) {
		this.listView = listView;
	}

	@Override
	public View createItemView(Object item) {
		CompareAttrs.CompareLine line = new CompareAttrs.CompareLine(listView.getContext());
		line.bindItem((CompareAttrs.CompareItem) item);
		line.nameView.setBackgroundResource(R.drawable.white_border_gray);
		line.nameView.setTextColor(ResUtil.getColor(R.color.black));
		line.value1View.setBackgroundResource(R.drawable.white_border_gray);
		line.value2View.setBackgroundResource(R.drawable.white_border_gray);
		return line;
	}
}
