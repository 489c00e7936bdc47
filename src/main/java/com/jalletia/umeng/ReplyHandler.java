/*
 * Handler bound to the main looper, so work posted through it runs on the UI thread whichever
 * thread posts it.
 */
package com.jalletia.umeng;

import android.os.Handler;
import android.os.Looper;

/** Main-thread handler of the feedback screen. */
class ReplyHandler extends Handler {
	final UMFBDialogActivity activity;

	ReplyHandler(UMFBDialogActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
