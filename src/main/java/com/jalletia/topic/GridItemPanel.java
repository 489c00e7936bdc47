/*
 * Contract between a grid and the panel that owns it: the panel styles every cell and, through
 * ItemClickListener, receives the tapped view and item.
 */
package com.jalletia.topic;

import android.view.View;

import com.jalletia.util.ImageText;

/**
 * Owner of an ItemGridView: styles its cells and takes their clicks.
 */
public interface GridItemPanel {
	void styleItem(ImageText item);

	interface ItemClickListener {
		void onItemClick(View view, ImageText.ImageTextItem item);
	}
}
