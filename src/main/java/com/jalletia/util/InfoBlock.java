package com.jalletia.util;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.title_container.TitleIconTextInCenter;

/**
 * A bordered, padded vertical card with a centred title and icon on top and a content area below
 * it. Content can be any view, an inflated layout or text in the normal-font TextView. By default
 * each new piece of content replaces the previous one. With replaceContent off, pieces stack up,
 * and contentView tracks only the latest.
 */
public class InfoBlock extends MyLinearLayout
{
	TitleIconTextInCenter titleView;
	View contentView;
	int padding = UiUtils.getDimensionPixel(R.dimen.dp10);
	boolean replaceContent = true;
	private void initViews()
	{
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundResource(R.drawable.white_border_gray);
		setPadding(padding,padding,padding,padding);
		titleView = new TitleIconTextInCenter(getContext());
		titleView.setIcon(R.drawable.fire);
		titleView.setPadding(0,0,0,padding);
		addView(titleView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	public void setReplaceContent(boolean replaceContent)
	{
		this.replaceContent = replaceContent;
	}
	public View setContent(View v)
	{
		// Only the most recent content view is tracked, so after several appends with
		// replaceContent off, turning it back on removes just the last one.
		if(contentView != null && replaceContent)
			removeView(contentView);
		contentView = v;
		addView(v,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		return v;
	}
	/**
	 * Text content in the normal font, replacing the content like setContent(View).
	 */
	public TextView setContent(CharSequence text)
	{
		TextView textView = (TextView)setContentResource(R.layout.textview_normal_font);
		textView.setText(text);
		return textView;
	}
	public View setContentResource(int id)
	{
		return setContent(UiUtils.inflate(id));
	}
	public void setTitle(String title)
	{
		titleView.setTitle(title);
	}
	public void setMessage(String message)
	{
		setMessage(message, R.color.font_zheng_wen2);
	}
	/**
	 * An empty message hides the whole block. color is a colour resource id, resolved through
	 * UiUtils. The non-empty branch does not change visibility, so a block hidden earlier stays
	 * hidden.
	 */
	public void setMessage(String message,int color)
	{
		if(StringUtils.isEmpty(message))
		{
			UiUtils.setGone(this, true);
		}else
		{
			TextView textView = (TextView)setContentResource(R.layout.textview_normal_font);
			textView.setText(message);
			textView.setTextColor(UiUtils.getColor(color));
		}
	}
	/**
	 * Goes through setContent, so with replaceContent on it replaces the current content instead
	 * of adding to it.
	 */
	public TextView addTextView(Spanned span)
	{
		TextView textView = (TextView)setContentResource(R.layout.textview_normal_font);
		textView.setText(span);
		return textView;
	}
	public InfoBlock(final Context context)
	{
		super(context);
		initViews();
	}

	public InfoBlock(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}
	public void setTitleIcon(int icon)
	{
		titleView.setIcon(icon);
	}

}
