/*
 * Grid of ImageText items that forwards clicks to an optional listener and lets its owning panel
 * finish each cell's styling.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

class ItemGridView extends ImageTextGridView {
	ItemGridView(GridItemPanel owner, Context context, GridItemPanel.ItemClickListener clickListener) {
		super(context);
		this.owner = owner;
		this.clickListener = clickListener;
	}
	
	final GridItemPanel owner;

	private final GridItemPanel.ItemClickListener clickListener;

	int itemSize = UiUtils.getDimensionPixelSize(R.dimen.dp80);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With no listener set, clicks are ignored.
		if (clickListener != null) {
			ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
			clickListener.onItemClick(view, item);
		}
	}

	@Override
	public void styleView(ImageText view) {
		view.setIconSize(itemSize, itemSize);
		view.setTextSize(UiUtils.getDimensionPixelSize(R.dimen.sp14));
		view.setIconBackgroundResource(R.drawable.transparent);

		// Runs after the fixed icon size, text size and transparent icon background, so anything
		// the owner sets replaces these defaults.
		owner.styleItem(view);
	}
}
