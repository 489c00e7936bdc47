/*
 * Only losing focus does anything, hiding the keyboard through ResUtil; gaining focus leaves the
 * keyboard as it is.
 */
package com.jalletia.util;

import android.view.View;

/**
 * Hides the soft keyboard when a MyEditText's field loses focus; a tap on the field shows it.
 */
class EditTextFocusListener implements View.OnFocusChangeListener {
	final MyEditText editText;

	EditTextFocusListener(MyEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			ResUtil.setKeyboardVisible(editText.getContext(), false);
		}
	}
}
