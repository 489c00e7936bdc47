package com.jalletia.util;

/**
 * Option buttons are framed cells that show their checked state by background.
 */
class OptionButtonInitializer implements SingleCheckedGroup.ButtonInitializer {
	@Override
	public void initButton(MyRadioButton button) {
		button.setBackgroundResource(R.drawable.s_btn_white_border_black);
	}
}
