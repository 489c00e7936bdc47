/*
 * Lays out a square icon and a white label side by side, centered on a pressed-state background;
 * setIconResource and setLabel fill them in.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Button made of an icon and a label side by side.
 */
public class BtnAdd extends MyLinearLayout {
	ImageView iconView;
	TextView labelView;

	public BtnAdd(Context context) {
		super(context);
		init();
	}

	public BtnAdd(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both constructors run init, so views built from layout XML and views built in code look
		// the same.
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// Clickable so the background shows its pressed state and clicks reach the layout itself.
		setClickable(true);
		setBackgroundResource(R.drawable.btn_pressed_bg_black);
		int padding = UiUtils.getDimension(R.dimen.normal_spacing);
		setPadding(padding, padding, padding, padding);
		iconView = new ImageView(getContext());
		int size = UiUtils.getDimension(R.dimen.dp22);
		// The icon is square: width and height both take the dp22 size.
		addView(iconView, size, size);
		labelView = new TextView(getContext());
		labelView.setTextColor(UiUtils.getColor(R.color.white));
		// The size is set in pixels and uses the dimension value as it is.
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(R.dimen.sp15));
		labelView.setPadding(padding / 2, 0, 0, 0);
		addView(labelView);
	}

	public void setIconResource(int resId) {
		iconView.setImageResource(resId);
	}

	public void setIcon(int resId) {
		setIconResource(resId);
	}

	public void setLabel(String label) {
		labelView.setText(label);
	}
}
