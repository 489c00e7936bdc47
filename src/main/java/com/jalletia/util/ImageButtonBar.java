package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row with content on the left and an icon button at its right end. */
public class ImageButtonBar extends LinearLayout {

	public ImageButtonBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	public static ImageButtonBar createIconButton(Context context, int icon, OnClickListener listener) {
		ImageButtonBar bar = new ImageButtonBar(context);
		ImageView button = new ImageView(context);
		button.setImageResource(icon);
		button.setOnClickListener(listener);
		// Without a listener the icon leaves the taps to the row.
		button.setClickable(listener != null);
		int padding = UiUtils.getDimen(R.dimen.normal_spacing);
		button.setPadding(padding, padding, padding, padding);
		bar.addView(button);
		return bar;
	}

	/** Inflates a layout before the button, taking the free width at the given height. */
	public View addWeightedResource(int layout, int height) {
		View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
		addView(view, 0, new LayoutParams(0, height, 1));
		return view;
	}
}
