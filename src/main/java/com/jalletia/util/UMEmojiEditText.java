/*
 * Text box that keeps a maximum length in limit and can focus itself and ask for the soft
 * keyboard. UMEmojiTextInputer.setMaxLength sets limit together with a length filter.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** A text box that takes emoji; limit is its maximum length (0 = none). */
public class UMEmojiEditText extends EditText {
	int limit = 0;

	public UMEmojiEditText(Context context) {
		super(context);
	}

	public UMEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getLimit() {
		return limit;
	}

	public void setTextWatcher(TextWatcher watcher) {
		addTextChangedListener(watcher);
	}

	public void showKeyboard() {
		requestFocus();
		// requestFocus runs first so this view is the focused one the keyboard request targets.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
	}
}
