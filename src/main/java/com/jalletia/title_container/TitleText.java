/*
 * A TitleContainerView whose content is a single padded TextView, with setters that can hide the
 * whole row when the text is empty. init runs after the superclass has added the title, so the
 * text sits below it.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class TitleText extends TitleContainerView{
	TextView titleTextView;
	int padding = UiUtils.getDimen(R.dimen.dp10);
	
	public TitleText(Context context) {
		super(context);
		init();
	}
	
	public TitleText(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	
	private void init(){
		titleTextView = (TextView) UiUtils.inflate(R.layout.textview_normal_font);
		titleTextView.setPadding(padding, padding, padding, padding);
		UiUtils.applyTextStyle(titleTextView);
		setContent(titleTextView);
	}
	
	/**
	 * Hidden only when hiding is requested and the text is null or empty. For example, ("", false)
	 * gives false. The result is passed to UiUtils.setGone for this view and then returned.
	 */
	boolean hideIfEmpty(String text, boolean hideIfEmpty){
		boolean isHidden = hideIfEmpty && (text == null || text.length() == 0);
		UiUtils.setGone(this, isHidden);
		return isHidden;
	}
	
	/**
	 * @param hideIfEmpty 当text为空时，是否隐藏此行
	 */
	public void setText(String text, boolean hideIfEmpty){
		// When the row is hidden, the text view keeps its previous text.
		if (!hideIfEmpty(text, hideIfEmpty)){
			titleTextView.setText(text);
		}
	}
	
	/**
	 * Defaults to hiding the row on null or empty text.
	 */
	public void setText(String text){
		setText(text, true);
	}
	
	/**
	 * Null or empty HTML always hides the row. Otherwise the string is parsed into styled text.
	 */
	public void setHtmlText(String html){
		if (!hideIfEmpty(html, true)){
			titleTextView.setText(Html.fromHtml(html));
		}
	}
}
