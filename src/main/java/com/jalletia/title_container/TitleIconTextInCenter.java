/*
 * Horizontal row centered as a whole: a square icon of dp22 size, then a bold 17sp title padded
 * from it by the normal spacing. setIcon and setTitle fill the two views.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * Icon and bold title side by side, centered in the row.
 */
public class TitleIconTextInCenter extends LinearLayout {
	TextView textView;
	ImageView iconView;

	public TitleIconTextInCenter(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		int iconSize = UiUtils.getDimen(R.dimen.dp22);
		iconView = new ImageView(context);
		// The icon is a fixed square and the text wraps its content, so the pair stays centered
		// together.
		addView(iconView, iconSize, iconSize);
		textView = new TextView(context);
		textView.setPadding(UiUtils.getDimen(R.dimen.normal_spacing), 0, 0, 0);
		// Given in sp units, so the title follows the user's font scale.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		// Fake bold draws the regular typeface thicker, so no bold font face is needed.
		textView.getPaint().setFakeBoldText(true);
		textView.setTextColor(UiUtils.getColor(R.color.font_biao_ti2));
		addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public void setIcon(int resId) {
		iconView.setImageResource(resId);
	}

	public void setTitle(String title) {
		textView.setText(title);
	}
}
