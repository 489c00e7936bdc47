/*
 * A linear layout that, once a positive aspect ratio is set, takes the full screen width and a
 * height of that width divided by the ratio, whatever the parent asks. A ratio of zero or less,
 * the default, measures normally.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;

public class FixAspectRatioLinearlayout extends MyLinearLayout {

	float aspectRatio = -1;
	
	public FixAspectRatioLinearlayout(Context context) {
		super(context);
	}

	public FixAspectRatioLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setAspectRatio(float ratio) {
		aspectRatio = ratio;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (aspectRatio <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int width = UiUtils.getScreenWidth();
			int height = (int)(width / aspectRatio);
			// Exact specs make the children lay out inside the forced size; e.g. a width of 720
			// and a ratio of 2 give a height of 360.
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			
			setMeasuredDimension(width, height);
		}
		
	}
}
