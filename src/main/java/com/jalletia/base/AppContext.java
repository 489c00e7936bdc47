/*
 * Static store of two contexts: the application context, set by init, and the current activity,
 * set by whoever calls setCurrentActivity. getContext walks up from the current activity to its
 * top parent.
 */
package com.jalletia.base;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the application context and the activity in front. The application class calls init in
 * its onCreate, before any activity or static initialiser needs a context.
 */
public class AppContext {

	private static Context application;
	private static Activity currentActivity;

	public static void init(Context context) {
		Context app = context.getApplicationContext();
		// Falls back to the given context when getApplicationContext returns null; init also
		// forgets any earlier current activity.
		application = app != null ? app : context;
		currentActivity = null;
	}

	/**
	 * The application context.
	 */
	public static Context getInstance() {
		return application;
	}

	/**
	 * The context dialogs are built on: the top-level activity in front (a tab activity's window
	 * belongs to its group), else the application.
	 */
	public static Context getContext() {
		Activity activity = currentActivity;
		// Example: a tab's activity whose parent is an ActivityGroup with no parent yields the
		// group. With no current activity, the application context is returned.
		while (activity != null && activity.getParent() != null) {
			activity = activity.getParent();
		}
		return activity != null ? activity : application;
	}

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}
}
