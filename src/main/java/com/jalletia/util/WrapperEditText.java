/*
 * A plain EditText subclass that adds no behaviour; its AttributeSet constructor lets it be
 * inflated from a layout.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of a SearchInputer (layout search_input, id edit_text).
 */
public class WrapperEditText extends EditText {
	public WrapperEditText(Context context) {
		super(context);
	}

	public WrapperEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
