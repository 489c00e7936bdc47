/*
 * Every overload ends in show(Context, String, int), which falls back to UiUtils.getContext() when
 * context is null. On the main thread the toast is shown at once. From any other thread it is
 * posted to a Handler on the main looper, because a Toast needs a looper thread. The int overloads
 * resolve the string resource before showing it.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtils {

	public static void show(Context context, final String msg, final int duration) {
		final Context c = context != null ? context : UiUtils.getContext();
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(c, msg, duration).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(c, msg, duration).show();
				}
			});
		}
	}

	public static void show(Context context, String msg) {
		show(context, msg, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, int resId) {
		show(context, UiUtils.getString(resId));
	}

	public static void showToast(Context context, String msg) {
		show(context, msg);
	}

	public static void showToast(Context context, int resId) {
		show(context, resId);
	}

	public static void showWithDuration(Context context, String msg, int duration) {
		show(context, msg, duration);
	}
}
