/*
 * A preset ImageText: a vertical stack with an 80dp tinted icon square above a 16sp title, padded
 * by normal_spacing.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressLint("Recycle")
public class ImageTextNormalStyle extends ImageText
{
	/**
	 * Runs after the superclass constructor, so these values replace any matching image_text
	 * attributes given in XML.
	 */
	private void applyStyle()
	{
		setDirection(LinearLayout.VERTICAL);
		int spacing = UiUtils.getDimensionPixel(R.dimen.normal_spacing);
		setPadding(spacing, spacing, spacing, spacing);
		int bordering = UiUtils.getDimensionPixel(R.dimen.normal_bordering);
		int iconSize = UiUtils.getDimensionPixel(R.dimen.dp80);
		setIconBackgroundColor(UiUtils.getColor(R.color.image_text_bg));
		setIconSize(iconSize, iconSize);
		setIconPadding(bordering, bordering, bordering, bordering);
		setTextColor(UiUtils.getColor(R.color.font_biao_ti));
		setTextPadding(spacing, spacing, spacing, spacing);
		this.setTextSize(UiUtils.getDimensionPixel(R.dimen.sp16));
	}
	public ImageTextNormalStyle(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		applyStyle();
	}

	public ImageTextNormalStyle(final Context context)
	{
		super(context);
		applyStyle();
	}

}
