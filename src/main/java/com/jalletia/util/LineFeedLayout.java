/*
 * A ViewGroup that places children left to right and wraps to a new row when the next child would
 * pass the width. onMeasure counts the rows to find the height, and onLayout repeats the same wrap
 * test to place each child. Both use the spacing fields, which must not be negative.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LineFeedLayout extends ViewGroup {
	private int verticalSpacing = 0;
	private int horizontalSpacing = 0;

	public LineFeedLayout(final Context context) {
		super(context);

	}

	public LineFeedLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public LineFeedLayout(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Negative values are ignored and leave the current spacing.
	 */
	public void setVerticalSpacing(final int vs) {
		if (vs >= 0)
			verticalSpacing = vs;
	}

	public void setHorizontalSpacing(final int hs) {
		if (hs >= 0)
			horizontalSpacing = hs;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);

		int xPos = 0;

		final int count = getChildCount();
		int line = count == 0 ? 0 : 1;
		int totalHeight = 0;
		int rowHeight = 0;

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			// Each child is measured with zero (UNSPECIFIED) specs, so it takes its own natural
			// size whatever the parent width.
			child.measure(0, 0);

			final int childWidth = child.getMeasuredWidth();
			final int childHeight = child.getMeasuredHeight();

			if (xPos == 0) {
				// First child on the row
				xPos = childWidth;
			} else {

				// Example: width 300, spacing 10, children 120 wide. The second child needs 10 +
				// 120 + 120 = 250 and fits. The third would need 380, so it starts row 2.
				if ((horizontalSpacing + childWidth + xPos) > width) {
					// Wrap at the end of the rows
					line++;
					xPos = childWidth;
				} else {
					xPos += horizontalSpacing + childWidth;
				}
			}

			// Only the last child's height is kept, and it is used as the height of every row.
			rowHeight = childHeight;
		}

		// Example: 3 rows of height 40 with spacing 8 give 40·3 + 8·2 = 136. No children give 0.
		totalHeight = line == 0 ? 0 : rowHeight * line + verticalSpacing
				* (line - 1);

		UiUtils.log("total rows = " + line + " child count = " + count);
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.AT_MOST));
	}

	@Override
	protected void onLayout(final boolean changed, final int l, final int t,
			final int r, final int b) {

		final int count = getChildCount();
		final int width = r - l;
		int xPos = 0;
		int yPos = 0;

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			final int childWidth = child.getMeasuredWidth();
			final int childHeight = child.getMeasuredHeight();

			if (xPos != 0) {
				if ((horizontalSpacing + childWidth + xPos) > width) {
					// Wrap at the end of the rows
					xPos = 0;
					// The row advance uses the height of the child that wraps.
					yPos += verticalSpacing + childHeight;
				} else {
					xPos += horizontalSpacing;
				}
			}

			// Clamps the right edge to the parent width, so a child wider than the row is cut off
			// rather than overflowing.
			final int layoutWidth = Math.min(childWidth + xPos, width);
			child.layout(xPos, yPos, layoutWidth, childHeight + yPos);

			xPos = layoutWidth;
		}
	}

}
