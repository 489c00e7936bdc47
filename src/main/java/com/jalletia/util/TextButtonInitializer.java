/*
 * Clears a radio button's background to a transparent drawable and takes its text colour from a
 * selector, so checked state changes only the text colour.
 */
package com.jalletia.util;

/**
 * Text buttons show their checked state by text colour only.
 */
class TextButtonInitializer implements SingleCheckedGroup.ButtonInitializer {
	@Override
	public void initButton(MyRadioButton button) {
		button.setBackgroundResource(R.drawable.transparent);
		button.setTextColor(UiUtils.stateColor(R.drawable.s_font_green_black));
	}
}
