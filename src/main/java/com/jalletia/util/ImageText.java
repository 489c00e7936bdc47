/*
 * A LinearLayout holding an icon ImageView followed by a TextView, built in code rather than
 * inflated. The XML constructor first reads the image_text attributes into the fields, and
 * initViews then builds both views from those fields. Without attributes the defaults apply: a 20
 * px white label under a wrap-sized icon. The setters adjust either view afterwards. ImageTextItem
 * carries the label, icon, background and tag that bindItem and the list and grid classes consume.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("Recycle")
public class ImageText extends MyLinearLayout
{
	/**
	 * One entry for an ImageText. When built through the three-argument constructor, backgroundRes
	 * defaults to the transparent drawable. tag holds caller data, such as the tip string that
	 * ImageTextTip reads.
	 */
	public static class ImageTextItem
	{

		public static final int NONE = -1;
		public ImageTextItem()
		{

		}
		public ImageTextItem(String label,int iconRes, Object tag)
		{
			this(label,iconRes,R.drawable.transparent, tag);
		}
		public ImageTextItem(String label,int iconRes,int background, Object tag)
		{
			this.label = label;
			this.iconRes = iconRes;
			this.tag = tag;
			backgroundRes = background;
		}
		public String label;
		public int iconRes;
		public int backgroundRes = R.drawable.transparent;
		public Object tag = null;
	}
	Drawable iconSrc = null;
	Drawable iconBackground = null;
	protected ImageView iconView;
	public TextView textView;
	/**
	 * Pixels; applied with COMPLEX_UNIT_PX, so XML dimensions arrive already converted.
	 */
	float textSize = 20;
	int textPadding = 0;
	int iconPadding = 0;
	int iconWidth = LayoutParams.WRAP_CONTENT;
	int iconHeight = LayoutParams.WRAP_CONTENT;
	int textColor = Color.WHITE;
	String text = null;
	LinearLayout container;
	/**
	 * Passed straight to setOrientation, so it holds LinearLayout.VERTICAL or HORIZONTAL.
	 */
	int direction = LinearLayout.VERTICAL;
	public ImageText(final Context context)
	{
		super(context);
		initViews();
	}

	public ImageText(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		// The attributes must be read before initViews, which builds the child views from these
		// fields.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.image_text);
		iconSrc = a.getDrawable(R.styleable.image_text_src);
		iconBackground = a.getDrawable(R.styleable.image_text_iconBackground);
		iconPadding = (int)a.getDimension(R.styleable.image_text_iconPadding, iconPadding);
		textSize = a.getDimension(R.styleable.image_text_textSize, textSize);
		textPadding = (int)a.getDimension(R.styleable.image_text_textPadding, textPadding);
		textColor = a.getColor(R.styleable.image_text_textColor, textColor);
		text = a.getString(R.styleable.image_text_text);
		iconHeight = (int)a.getDimension(R.styleable.image_text_iconHeight, iconHeight);
		iconWidth = (int)a.getDimension(R.styleable.image_text_iconWidth, iconWidth);
		direction = a.getInt(R.styleable.image_text_direction, direction);

		a.recycle();
		initViews();
	}
	private void initViews()
	{
		this.iconView = new ImageView(getContext());
		iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		if (iconSrc != null)
			iconView.setImageDrawable(iconSrc);
		if (iconBackground != null)
			iconView.setBackgroundDrawable(iconBackground);
		this.addView(iconView, iconWidth, iconHeight);
		textView = new TextView(getContext());
		if (text != null)
			textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setTextColor(textColor);
		int side = UiUtils.getDimensionPixel(R.dimen.normal_bordering);
		// In vertical mode, textPadding goes above and below the label. In horizontal mode it goes
		// to the left and right, and the normal_bordering value is placed on top.
		if(direction == LinearLayout.VERTICAL)
			textView.setPadding(side, textPadding, 0, textPadding);
		else
			textView.setPadding(textPadding, side, textPadding, 0);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		this.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setDirection(direction);
	}
	/**
	 * Sets margins on the icon's left, top and right only, and pads all four sides of the label by
	 * the same amount.
	 */
	public void setIconMargin(int margin)
	{
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconView.getLayoutParams();
		lp.setMargins(margin, margin, margin, 0);
		iconView.setLayoutParams(lp);
		setTextPadding(margin, margin, margin, margin);
	}
	public void setIconGone(boolean gone)
	{
		UiUtils.setGone(iconView, gone);
	}
	public void setIconPadding(int left, int top, int right, int bottom)
	{
		iconView.setPadding(left, top, right, bottom);
	}
	public void setText(String text)
	{
		textView.setText(text);
	}
	public String getText()
	{
		return textView.getText().toString();
	}
	public void setIconResource(int resId)
	{
		iconView.setImageResource(resId);
	}
	public void setIconScaleType(ImageView.ScaleType scaleType)
	{
		iconView.setScaleType(scaleType);
	}
	public void setIconBackgroundResource(int res)
	{
		iconView.setBackgroundResource(res);
	}
	public void setIconBackgroundColor(int color)
	{
		iconView.setBackgroundColor(color);
	}
	/**
	 * Values of zero or less keep the current dimension. WRAP_CONTENT is negative, so passing it
	 * also leaves that side unchanged.
	 */
	public void setTextLayoutSize(int widthInPixel,int heightInPixel)
	{
		LayoutParams lp = (LayoutParams)textView.getLayoutParams();
		if(widthInPixel > 0)
			lp.width = widthInPixel;
		if(heightInPixel > 0)
			lp.height = heightInPixel;
		textView.setLayoutParams(lp);
	}
	/**
	 * A non-positive size switches that side to WRAP_CONTENT and turns on adjustViewBounds, so the
	 * image keeps its aspect ratio. For example, (60, 0) gives a 60 px wide icon whose height
	 * follows the image.
	 */
	public void setIconSize(int widthInPixel,int heightInPixel)
	{
		LayoutParams lp = (LayoutParams)iconView.getLayoutParams();
		if(widthInPixel > 0)
			lp.width = widthInPixel;
		else
		{
			lp.width = LayoutParams.WRAP_CONTENT;
			iconView.setAdjustViewBounds(true);
		}
		if(heightInPixel > 0)
			lp.height = heightInPixel;
		else
		{
			lp.height = LayoutParams.WRAP_CONTENT;
			iconView.setAdjustViewBounds(true);
		}

		iconView.setLayoutParams(lp);
	}

	/**
	 * Horizontal rows are centred vertically, and vertical stacks horizontally.
	 */
	public void setDirection(int direction)
	{
		setOrientation(direction);
		if (direction != VERTICAL)
			setGravity(Gravity.CENTER_VERTICAL);
		else
			setGravity(Gravity.CENTER_HORIZONTAL);
	}
	public void setTextColor(int color)
	{
		textView.setTextColor(color);
	}

	public void setTextSize(int sizeInPixel)
	{
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizeInPixel);
	}
	public void setTextPadding(int left, int top, int right, int bottom)
	{
		textView.setPadding(left, top, right, bottom);
	}
	public void setTextBold(boolean bold)
	{
		this.textView.getPaint().setFakeBoldText(bold);
	}
	public TextView getTextView()
	{
		return textView;
	}
	/**
	 * Only the label and icon are applied; backgroundRes and tag are not used here.
	 */
	public void bindItem(ImageTextItem item)
	{
		setText(item.label);
		setIconResource(item.iconRes);
	}
	public ImageView getIconView()
	{
		return iconView;
	}
}
