/*
 * Collapsible text block with a title row, a content row and a right-aligned toggle row. A click
 * on the toggle row goes to a ToggleClickListener. toggle flips expanded, swaps the content
 * between collapsed and expanded text, and relabels the toggle. TextSection holds pending styling
 * for one TextView and applies it in apply.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextOpener extends LinearLayout{
	protected TextSection titleView, contentView, toggleView;
	ToggleCondition listener = null;
	public boolean expanded = false;
	public interface ToggleCondition {
		public boolean canToggle();
	}
	private void initViews() {
		int padding = UiUtils.dimenPx(R.dimen.dp10);
		setOrientation(VERTICAL);
		setPadding(0, padding, 0, padding);
		titleView = new TextSection(getContext());
		titleView.textColor = UiUtils.colorOf(R.color.font_biao_ti2);
		titleView.textSize = UiUtils.floatDimen(R.dimen.normal_font_size);
		titleView.backgroundRes = R.color.font_title_text_bg;
		titleView.apply();
		titleView.view.setPadding(padding/2, 0, padding/2, 0);
		addView(titleView.view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		contentView = new TextSection(getContext());
		contentView.textColor = UiUtils.colorOf(R.color.font_zheng_wen2);
		contentView.textSize = UiUtils.floatDimen(R.dimen.sp16);
		contentView.apply();
		addView(contentView.view);
		// Adds padding/10 pixels of extra spacing (e.g. 2 px for padding 20, by integer division)
		// on top of a 1.3 line multiplier.
		contentView.view.setLineSpacing(padding/10, 1.3f);
		toggleView = new TextSection(getContext());
		// Copies the size already resolved for the content row so both rows match.
		toggleView.textSize = contentView.textSize;
		toggleView.gravity = Gravity.RIGHT;
		toggleView.clickListener = new ToggleClickListener(this);
		toggleView.apply();
		toggleView.view.setTextColor(UiUtils.stateColor(R.drawable.s_font_green_black));
		// No params are passed here, so the right-gravity layout params set by apply are kept.
		addView(toggleView.view);
		// Sets the collapsed-state label before any content is shown.
		updateToggleText();
	}
	public TextOpener(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public TextOpener(Context context) {
		super(context);
		initViews();
	}
	public void setOnToggleListener(ToggleCondition listener){
		this.listener = listener;
	}
	public void updateToggleText() {
		toggleView.view.setText(expanded ? "--点击收起--" : "--点击展开全部内容--");
		
	}
	public static class TextContent{
		public String title = "", collapsedText = "", expandedText = "";
	}
	protected TextContent content = new TextContent() ;
	/**
	 * Copies the fields into this view's own TextContent instead of keeping the caller's object;
	 * the title is copied as given.
	 */
	public void setContent(TextContent content) {
		this.content.title = content.title;
		this.content.expandedText = StringUtils.defaultString(content.expandedText);
		this.content.collapsedText = StringUtils.defaultString(content.collapsedText);
		contentView.view.setText(currentText());
		titleView.view.setText(this.content.title);
	}
	private String currentText() {
		return expanded ? content.expandedText : content.collapsedText;
	}
	class TextSection{
		TextView view;
		int textColor;
		int backgroundRes;
		int gravity;
		float textSize;
		OnClickListener clickListener;
		public TextSection(Context context) {
			view = new TextView(context);
			// Zero color and background and negative gravity and size mean the TextView keeps its
			// default; apply checks for these values.
			textColor = 0;
			backgroundRes = 0;
			gravity = -1;
			textSize = -1;
			clickListener = null;
		}
		void apply(){
			if(textColor != 0){
				view.setTextColor(textColor);
			}
			if(backgroundRes != 0){
				view.setBackgroundResource(backgroundRes);
			}
			if(textSize > 0){
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
			if(gravity >= 0){
				// Gravity is applied as layout gravity within the parent, so the row wraps its
				// text instead of filling the width.
				LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.gravity = gravity;
				view.setLayoutParams(params);
			}
			view.setOnClickListener(clickListener);
		}
	}
	public void toggle() {
		expanded = !expanded;
		contentView.view.setText(currentText());
		updateToggleText();
	}
}
