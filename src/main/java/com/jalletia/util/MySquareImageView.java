package com.jalletia.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image view as high as it is wide.
 */
public class MySquareImageView extends ImageView {
	public MySquareImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
