/*
 * Loads its image from a URL through an AsyncImageLoader it creates lazily. When a ratio is set,
 * its height is forced from its measured width.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image from a URL over a default picture, its height a set ratio of its width. */
public class UMRectangleImageView extends ImageView {
	float ratio = 0;
	int defaultRes = 0;
	AsyncImageLoader loader;

	public UMRectangleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDefaultImage(int resId) {
		defaultRes = resId;
		setBackgroundResource(resId);
	}

	/** height = width * ratio; 0 keeps the normal measure. */
	public void setRatio(float ratio) {
		this.ratio = ratio;
		requestLayout();
	}

	public void setImageUrl(String url) {
		if (loader == null) {
			// The loader takes defaultRes when first created, so setDefaultImage must be called
			// before the first setImageUrl to reach the loader.
			loader = new AsyncImageLoader(defaultRes);
		}
		loader.displayImage(this, url);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (ratio > 0) {
			int w = getMeasuredWidth();
			// For example, width 300 and ratio 0.75 give height 225; the cast truncates any
			// fraction.
			setMeasuredDimension(w, (int) (w * ratio));
		}
	}
}
