/*
 * Base grid of image-and-text tiles. getView makes and styles an ImageTextNormalStyle tile only
 * once, and on a recycled tile it sets just the label and icon again. Subclasses supply the items,
 * and each must be an ImageText.ImageTextItem.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.ImageTextNormalStyle;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public abstract class VideoTopicGridView extends ImageTextGridView {

	/**
	 * Icon width and height in pixels, read once when the grid is built.
	 */
	int itemSize = UiUtils.getDimenPixels(R.dimen.dp80);

	public VideoTopicGridView(Context context) {
		super(context);
		setSpacing(UiUtils.getDimenPixels(R.dimen.dp15));
	}

	@Override
	public View getView(int index, View convertView, LayoutInflater inflater) {
		ImageText it;
		if (convertView == null) {
			it = new ImageTextNormalStyle(getContext());
			// Styling runs only for new tiles, so a recycled tile keeps the style it already has.
			styleView(it);
		} else {
			it = (ImageText) convertView;
		}
		ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(index);
		it.setText(item.label);
		it.setIconBackgroundResource(item.iconRes);
		return it;
	}

	@Override
	public void styleView(ImageText view) {
		view.setBackgroundResource(R.drawable.white_border_gray);
		view.setTextColor(UiUtils.getColor(R.color.font_black_3));
		view.setIconSize(itemSize, itemSize);
		view.setPadding(0, UiUtils.getDimenPixels(R.dimen.dp15), 0, 0);
	}

}
