/*
 * A grid base class whose cells are ImageTextNormalStyle views showing ImageTextItem entries.
 * Subclasses add extra styling in styleView. The static helpers compute cell widths and spacing
 * from dimension resources.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ImageTextGridView extends MyGridView
{
	public abstract void styleView(ImageText v);

	/**
	 * Adds normal_bordering on both sides.
	 */
	public static int getWidthWithPadding(int baseWidth)
	{
		return baseWidth+UiUtils.getDimensionPixel(R.dimen.normal_bordering)*2;
	}
	/**
	 * Scales spacing between the minimum and maxPadding by the image width. For example, with
	 * imageWidth 100, minPadding 10 and maxPadding 20: 10 + 90·20/100 = 28. imageWidth must not be
	 * zero, since it is the divisor.
	 */
	public static int getScaledSpacing(int imageWidth,int maxPadding)
	{
		int minPadding = UiUtils.getDimensionPixel(R.dimen.normal_spacing);
		return minPadding+(imageWidth-minPadding)*maxPadding/imageWidth;
	}
	@Override
	public View getItemView(int position,
			View currentItem, LayoutInflater inflater)
	{
		View v = currentItem;
		// styleView runs only for newly created cells, so reused cells keep their styling and only
		// get new content.
		if (v == null)
		{
			v = new ImageTextNormalStyle(getContext());
			styleView((ImageText)v);
		}
		// Every item in the adapter must be an ImageTextItem, or this cast fails.
		ImageText.ImageTextItem item = (ImageText.ImageTextItem)getItemAtPosition(position);
		ImageText imageText = (ImageText)v;
		imageText.setText(item.label);
		imageText.setIconResource(item.iconRes);
		return v;
	}
	public ImageTextGridView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ImageTextGridView(final Context context)
	{
		super(context);
	}
}
