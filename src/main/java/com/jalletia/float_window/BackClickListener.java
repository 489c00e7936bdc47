/*
 * Starts the launcher activity of the app's own package.
 */
package com.jalletia.float_window;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Back button: brings the app itself to the front.
 */
class BackClickListener implements View.OnClickListener {
	final FloatWindowLayout layout;
	final Context context;

	BackClickListener(FloatWindowLayout layout, Context context) {
		this.layout = layout;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
