package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * LinearLayout that is vertical unless told otherwise and can inflate a layout into itself.
 */
public class MyLinearLayout extends LinearLayout {
	/** Builds the child view shown for one item. */
	public interface ItemViewFactory {
		View createItemView(Object item);
	}

	public MyLinearLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// An orientation given in XML stays.
		if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
			setOrientation(VERTICAL);
		}
	}

	/** Inflates the layout into this view and returns this view. */
	public View inflateLayout(int layoutId) {
		return LayoutInflater.from(getContext()).inflate(layoutId, this, true);
	}

	public View setContentLayout(int layoutId) {
		return inflateLayout(layoutId);
	}

	public View inflateContent(int layoutId) {
		return inflateLayout(layoutId);
	}

	public View setLayout(int layoutId) {
		return inflateLayout(layoutId);
	}

	/** Appends one child per item, in list order. */
	public void addItemViews(ArrayList<?> items, ItemViewFactory factory) {
		for (Object item : items) {
			addView(factory.createItemView(item));
		}
	}

	public void addLines(ArrayList<?> items, ItemViewFactory factory) {
		addItemViews(items, factory);
	}
}
