package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressLint("Recycle")
public class ImageTextNormalStyle extends ImageText
{
	/**
	 * Runs after the ImageText constructor, so it overrides any XML attributes. The result is a
	 * vertical layout with an 80dp tinted icon square and border-spacing padding.
	 */
	private void applyStyle()
	{
		setDirection(LinearLayout.VERTICAL);
		int dimensinon1 = UiUtils.getDimensionPixel(R.dimen.normal_spacing);
		setPadding(dimensinon1, dimensinon1, dimensinon1, dimensinon1);
		int dimension2 = UiUtils.getDimensionPixel(R.dimen.normal_bordering);
		int dimension3 = UiUtils.getDimensionPixel(R.dimen.dp80);
		setIconBackgroundColor(UiUtils.getColor(R.color.image_text_bg));
		setIconSize(dimension3, dimension3);
		setIconPadding(dimension2, dimension2, dimension2, dimension2);
		setTextColor(UiUtils.getColor(R.color.font_biao_ti));
		setTextPadding(dimensinon1, dimensinon1, dimensinon1, dimensinon1);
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
