/*
 * onMeasure sizes every visible child and totals the row heights using the same wrap rule that
 * onLayout then uses to place them, so the two passes must stay in step. Children are placed left
 * to right from the left padding, and each row is as tall as its tallest child.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup that lays its buttons out in rows: columnCount equal cells per row, or, without a
 * column count, as many buttons of their own (or itemWidth) width as fit before wrapping.
 */
public class FlowRadioGroup extends RadioGroup {
	int columnCount = 0;
	int itemWidth = 0;
	int itemHeight = 0;

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the buttons; each gets its own id so the group keeps one checked. checkedIndex -1
	 * checks none.
	 */
	public void setButtons(MyRadioButton[] buttons, int checkedIndex) {
		removeAllViews();
		for (MyRadioButton button : buttons) {
			button.setId(View.generateViewId());
			addView(button);
		}
		// An out-of-range index is ignored, just like -1.
		if (checkedIndex >= 0 && checkedIndex < buttons.length) {
			check(buttons[checkedIndex].getId());
		}
	}

	public void setColumnCount(int count) {
		columnCount = count;
		requestLayout();
	}

	/**
	 * Unlike setColumnCount, this requests no layout, so the new width shows at the next layout
	 * pass; the same holds for setItemHeight.
	 */
	public void setItemWidth(int width) {
		itemWidth = width;
	}

	public void setItemHeight(int height) {
		itemHeight = height;
	}

	private int cellWidth(View child, int width) {
		if (columnCount > 0) {
			// E.g. width 300 with 3 columns gives 100 per cell, so a fourth button wraps to a new
			// row.
			return width / columnCount;
		}
		// A fixed itemWidth wins; otherwise the child's natural width from the first measure is
		// used.
		return itemWidth > 0 ? itemWidth : child.getMeasuredWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int innerHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		// One exact-height row of columns fills the height.
		boolean fill = heightMode == MeasureSpec.EXACTLY && columnCount >= getChildCount();
		int x = 0, rowHeight = 0, total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// itemHeight wins over the fill height; with neither, the child chooses its own
			// height.
			int h = itemHeight > 0 ? itemHeight : (fill ? innerHeight : 0);
			int hSpec = h > 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			// The first pass finds the natural width that cellWidth needs when no width is fixed;
			// the second pass forces the chosen cell width.
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), hSpec);
			// Capped at the row width, so even a very wide child fits in one row.
			int w = Math.min(cellWidth(child, width), width);
			child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hSpec);
			// The x > 0 check puts a child that alone exceeds the width on its own row, instead of
			// leaving an empty row before it.
			if (x > 0 && x + w > width) {
				total += rowHeight;
				x = 0;
				rowHeight = 0;
			}
			x += w;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		total += rowHeight + getPaddingTop() + getPaddingBottom();
		// Width always takes the full spec size, and height resolves the summed rows against the
		// spec; e.g. AT_MOST 200 with rows totaling 250 gives 200.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(total, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0, y = getPaddingTop(), rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Uses the widths onMeasure fixed, so the wrapping matches as long as the width has
			// not changed.
			int w = child.getMeasuredWidth();
			if (x > 0 && x + w > width) {
				y += rowHeight;
				x = 0;
				rowHeight = 0;
			}
			child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + child.getMeasuredHeight());
			x += w;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
