/*
 * A horizontal, centered row that inflates the icon_text layout and wraps its icon and title
 * views. The title can be plain or spanned text, with adjustable boldness, colour and pixel size.
 * The icon is drawn as the icon view's background, not as its image. Clicks can go to the whole
 * row or to the icon alone.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class IconText extends MyLinearLayout
{
	private ImageView iconView;
	private TextView titleView;

	private void initViews()
	{
		inflateContent(R.layout.icon_text);
		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);
		// The same normal_spacing value pads all four sides.
		int pad = UiUtils.getDimensionPixel(R.dimen.normal_spacing);
		setPadding(pad, pad, pad, pad);
		this.iconView = (ImageView) findViewById(R.id.icon);
		this.titleView = (TextView) findViewById(R.id.name);
	}

	public IconText(final Context context)
	{
		super(context);
		initViews();
	}

	public IconText(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}
	public void setTitleBold(final boolean bold)
	{
		this.titleView.getPaint().setFakeBoldText(bold);
	}
	public void setTitleColor(final int color)
	{
		this.titleView.setTextColor(color);
	}
	/**
	 * size is taken in raw pixels, not scaled sp.
	 */
	public void setTitleSize(final int size)
	{
		this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
	}
	/**
	 * title is shown as the title text. The icon is set as the view background. A null listener keeps
	 * any listener set earlier.
	 */
	public void setIconTextContent(final String title,final int iconRes, final OnClickListener listener)
	{
		iconView.setBackgroundResource(iconRes);
		titleView.setText(title);
		if (listener != null)
			setOnClickListener(listener);

	}
	/**
	 * Same as setIconTextContent but keeps any span styling in the title; a null listener again
	 * leaves the current one in place.
	 */
	public void setIconSpannedContent(final Spanned title,final int iconRes, final OnClickListener listener)
	{
		iconView.setBackgroundResource(iconRes);
		titleView.setText(title);
		if (listener != null)
			setOnClickListener(listener);
	}
	public String getText()
	{
		return titleView.getText().toString();
	}
	public void setText(final String text)
	{
		titleView.setText(text);
	}
	public void setIconBackground(final int res)
	{
		iconView.setBackgroundResource(res);
	}
	/**
	 * Only taps on the icon reach this listener; the row-wide listener from setIconTextContent is
	 * separate.
	 */
	public void setIconClickListener(OnClickListener listener)
	{
		iconView.setOnClickListener(listener);
	}
}
