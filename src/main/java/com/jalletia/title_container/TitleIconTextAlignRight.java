/*
 * A padded horizontal row with a leading square icon, a bold title TextView that takes the
 * leftover width, and optional extra icons after the text. init builds all of this in code. The
 * IconTitleView methods expose the text view and the leading icon.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class TitleIconTextAlignRight extends MyLinearLayout implements IconTitleView{ 
	TextView textView;
	ImageView iconView;
	/**
	 * The side length for the leading icon and for every icon added by addIcon. It is resolved
	 * before the constructor body, so init already sees it.
	 */
	int iconSize = UiUtils.getDimen(R.dimen.dp22);
	
	public TitleIconTextAlignRight(Context context) {
		super(context);
		init();
	}
	
	public TitleIconTextAlignRight(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	
	private void init(){
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = UiUtils.getDimen(R.dimen.dp10);
		setPadding(padding, padding, padding, padding);

		iconView = new ImageView(getContext());
		addView(iconView, iconSize, iconSize);
		
		textView = new TextView(getContext());
		textView.setPadding(padding, 0, padding, 0);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		textView.getPaint().setFakeBoldText(true);
		textView.setTextColor(UiUtils.getColor(R.color.font_biao_ti2));
		// Width 0 with weight 1 makes the text fill the space between the leading icon and any
		// icons added later, which pushes those icons to the right edge.
		addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
	
	/**
	 * Each call appends a new square icon after everything already in the row. The image is set as
	 * the background, so it stretches to iconSize.
	 */
	public void addIcon(int resId){
		ImageView view = new ImageView(getContext());
		view.setBackgroundResource(resId);
		addView(view, iconSize, iconSize);
	}
	
	@Override
	public void setText(String text){
		textView.setText(text);
	}
	
	@Override
	public TextView getTextView(){
		return textView;
	}

	@Override
	public void setIconBackground(int resId) {
		iconView.setBackgroundResource(resId);
	}

	@Override
	public ImageView getIconView() {
		return iconView;
	}
}
