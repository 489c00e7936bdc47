/*
 * Page activity that passes key events to ActivityHelper.handleBackKey, with its own ExitState,
 * while the flag is on.
 */
package com.jalletia.activity;

import android.view.KeyEvent;

/**
 * Page that, while enabled, leaves only on a second back press within two seconds, showing the
 * exit prompt on the first.
 */
public class MyDoubleKeyBackActivity extends MyPageActivity {
	final ActivityHelper.ExitState exitState = new ActivityHelper.ExitState();
	boolean doubleBackEnabled = true;

	public void setExitPrompt(String prompt) {
		exitState.exitMessage = prompt;
	}

	public void setDoubleBackEnabled(boolean enabled) {
		doubleBackEnabled = enabled;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// When handleBackKey consumes the event it goes no further. Otherwise, or while the flag
		// is off, normal dispatch runs, so turning the flag off gives a plain back key.
		if (doubleBackEnabled && ActivityHelper.handleBackKey(this, event, exitState)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
