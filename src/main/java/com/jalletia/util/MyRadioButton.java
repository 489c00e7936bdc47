/*
 * A RadioButton that carries a free string value, with a factory that inflates it from a layout.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {
	public MyRadioButton(Context context) {
		super(context);
	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * The layout's root view must be a MyRadioButton, or the cast throws.
	 */
	public static MyRadioButton createRadioButton() {
		return (MyRadioButton) UiUtils.inflate(R.layout.my_radio_button_without_circle);
	}

}
