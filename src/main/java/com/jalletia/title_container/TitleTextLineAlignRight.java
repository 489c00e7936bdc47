/*
 * A bordered LinearLayout that adds full-width TextViews, with addTextLine also placing a thin
 * divider under each one. The single-argument addView override gives every child added that way
 * MATCH_PARENT width and WRAP_CONTENT height. All three add methods place their text through it.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * 固定间距LinearLayout
 */
public class TitleTextLineAlignRight extends MyLinearLayout {
	private void init(){
		setBackgroundResource(R.drawable.white_border_gray);
	}
	
	public TitleTextLineAlignRight(Context context) {
		super(context);
		init();
	}

	public TitleTextLineAlignRight(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	
	@Override
	public void addView(View child){
		// Ignores the child's own layout params.
		super.addView(child, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	public TextView addTextLine(String text){
		TextView textView = createTextView(getContext());
		textView.setText(text);
		addView(textView);
		// The divider uses the three-argument addView, which bypasses the override, so its height
		// is the dp0d2 dimension.
		addView(UiUtils.inflate(R.layout.horizontal_divider_line), LayoutParams.MATCH_PARENT, UiUtils.getDimen(R.dimen.dp0d2));
		return textView;
	}
	
	/**
	 * Uses the inflated normal-font style instead of the blue 16sp style of addTextLine, and adds
	 * no divider.
	 */
	public TextView addText(String text){
		TextView textView = createDefaultTextView();
		textView.setText(text);
		addView(textView);
		return textView;
	}
	
	public TextView addSpannedText(Spanned spanned){
		TextView textView = createDefaultTextView();
		textView.setText(spanned);
		addView(textView);
		return textView;
	}
	
	/**
	 * Builds a blue 16sp TextView in code with normal_spacing padding on all sides. Used by
	 * addTextLine.
	 */
	static TextView createTextView(Context context){
		TextView textView = new TextView(context);
		textView.setTextColor(UiUtils.getColor(R.color.font_blue));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		int padding = UiUtils.getDimen(R.dimen.normal_spacing);
		textView.setPadding(padding, padding, padding, padding);
		return textView;
	}
	
	/**
	 * Inflated from textview_normal_font and then padded with normal_spacing. addText and
	 * addSpannedText use it.
	 */
	public static TextView createDefaultTextView(){
		TextView textView = (TextView) UiUtils.inflate(R.layout.textview_normal_font);
		int padding = UiUtils.getDimen(R.dimen.normal_spacing);
		textView.setPadding(padding, padding, padding, padding);
		return textView;
	}
}
