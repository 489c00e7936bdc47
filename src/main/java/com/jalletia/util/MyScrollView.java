/*
 * A ScrollView without fading edges that also reports horizontal flings as swipes to a
 * SwipeListener. Every touch event goes to a GestureDetector first, and its listener decides
 * whether a fling counts as a horizontal swipe.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	SwipeListener swipeListener = null;

	public MyScrollView(Context context) {
		super(context);
		// Only this constructor sets fill viewport.
		setFillViewport(true);
		setFadingEdgeLength(0);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFadingEdgeLength(0);
	}

	private GestureDetector gestureDetector = new GestureDetector(new SwipeGestureListener());

	public static interface SwipeListener {
		public void onSwipe(boolean left);
	}

	public void setSwipeListener(SwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * A fling counts only when horizontal travel is greater than vertical travel and exceeds
		 * 20 px. With start x 100, end x 150 and a y change of 10, spanX is 50, so onSwipe(true)
		 * is called. True means the finger moved toward larger x.
		 */
		@Override
		public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
			if (start == null || end == null) {
				return false;
			}
			float spanX = end.getX() - start.getX();
			float spanY = end.getY() - start.getY();
			if (Math.abs(spanY) > Math.abs(spanX)) {
				return false;
			}
			if (Math.abs(spanX) > 20) {
				if (swipeListener != null) {
					swipeListener.onSwipe(spanX > 0);
				}
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * When the detector reports the event handled, which here only a swipe fling does, the
	 * ScrollView itself does not see that event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return gestureDetector.onTouchEvent(e) || super.onTouchEvent(e);
	}

	public View addLayout(int resId) {
		View layout = UiUtils.inflate(resId);
		return addContentView(layout);
	}

	public View addContentView(View view) {
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		return view;
	}

}
