/*
 * Keeps the one float window in static fields. show creates the window and its params, sizes it,
 * and adds it to the WindowManager. update resizes the window after the orientation changes, and
 * remove detaches it and clears the field so show works again.
 */
package com.jalletia.float_window;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Holds the one float window: shown over other apps, sized by the holder's sides for the current
 * orientation.
 */
class FloatWindowManager {
	static FloatWindowLayout window;
	static WindowManager.LayoutParams params;

	static boolean isShowing() {
		return window != null;
	}

	/** Adds the window unless it is already shown. */
	static void show(Context context, FloatWindowLayout.FloatWindowHolder holder) {
		if (window != null) {
			return;
		}
		// context must be the FloatWindowService, or the cast throws; the holder keeps it for
		// CloseClickListener.
		holder.service = (FloatWindowService) context;
		window = new FloatWindowLayout(context);
		window.setContentHolder(holder);
		// API 26 and above need TYPE_APPLICATION_OVERLAY to draw over other apps, and older
		// versions use TYPE_PHONE.
		int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_PHONE;
		// Width and height start at 0 and are set by setSize. FLAG_NOT_FOCUSABLE keeps key input
		// going to the app behind.
		params = new WindowManager.LayoutParams(0, 0, type,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.CENTER;
		// window must be set first, because setSize reads the orientation from its resources.
		setSize(holder);
		windowManager().addView(window, params);
	}

	static void remove() {
		if (window != null) {
			windowManager().removeView(window);
			// Clearing the field lets a later show add a new window.
			window = null;
		}
	}

	/** Refits the window to the current orientation. */
	static void update() {
		if (window != null) {
			setSize(window.floatWindowHolder);
			windowManager().updateViewLayout(window, params);
		}
	}

	private static void setSize(FloatWindowLayout.FloatWindowHolder holder) {
		// With longSide 800 and shortSide 480, landscape gives an 800x480 window and portrait
		// gives 480x800.
		boolean landscape = window.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		params.width = landscape ? holder.longSide : holder.shortSide;
		params.height = landscape ? holder.shortSide : holder.longSide;
	}

	private static WindowManager windowManager() {
		return (WindowManager) window.getContext().getSystemService(Context.WINDOW_SERVICE);
	}
}
