/*
 * A horizontal row that inflates the imagetext_tip layout and pairs an ImageText icon with a tip
 * TextView. initViews gives the icon a 65dp square image stretched with FIT_XY and a 16sp coloured
 * label. bindItem fills the icon from an item and the tip from its tag.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextTip extends MyLinearLayout
{
	TextView tipText;
	ImageText icon;
	private void initViews()
	{
		inflateContent(R.layout.imagetext_tip);
		this.icon = (ImageText) findViewById(R.id.name_icon);
		icon.setTextColor(UiUtils.getColor(R.color.font_biao_ti2));
		int iconSize = UiUtils.getDimensionPixel(R.dimen.dp65);
		icon.setIconSize(iconSize, iconSize);
		icon.setTextSize(UiUtils.getDimensionPixel(R.dimen.sp16));
		icon.setIconScaleType(ImageView.ScaleType.FIT_XY);
		tipText = (TextView) findViewById(R.id.tip);
		this.setOrientation(HORIZONTAL);
	}
	public void setIconSize(int w,int h)
	{
		icon.setIconSize(w,h);
	}
	public void setTextLayoutSize(int w,int h)
	{
		icon.setTextLayoutSize(w,h);
	}

	public ImageTextTip(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public ImageTextTip(final Context context)
	{
		super(context);
		initViews();
	}
	public void bindItem(ImageText.ImageTextItem item) {
		// tag must be a non-null String. Text containing "<font color" is rendered as HTML, and
		// anything else is shown literally.
		String tip = (String)item.tag;
		if(tip.contains("<font color"))
			this.tipText.setText(Html.fromHtml(tip));
		else
			this.tipText.setText(tip);
		icon.setText(item.label);
		icon.setIconResource(item.iconRes);
	}
	public void setTextColor(int color)
	{
		tipText.setTextColor(color);
	}

}
