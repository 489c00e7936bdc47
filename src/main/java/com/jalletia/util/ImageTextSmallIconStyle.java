/*
 * A preset ImageText that lays a 25dp icon and a 14sp label side by side, horizontally.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;

public class ImageTextSmallIconStyle extends ImageText
{
	private void applyStyle()
	{
		int iconSize = UiUtils.getDimensionPixel(R.dimen.dp25);
		setIconSize(iconSize, iconSize);
		setTextColor(UiUtils.getColor(R.color.font_zheng_wen2));
		setTextSize(UiUtils.getDimensionPixel(R.dimen.sp14));
		setDirection(HORIZONTAL);
		// The gap before the label is a fifth of the icon size; for example, a 50 px icon gives 10
		// px.
		setTextPadding(iconSize / 5, 0, 0, 0);
	}
	public ImageTextSmallIconStyle(final Context context)
	{
		super(context);
		applyStyle();
	}

	public ImageTextSmallIconStyle(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		applyStyle();
	}
}
