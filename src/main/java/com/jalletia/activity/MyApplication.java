/*
 * Application entry point that first stores itself in AppContext, and only then builds a
 * YoukuConfiguration from this object.
 */
package com.jalletia.activity;

import android.app.Application;

import com.jalletia.base.AppContext;

/**
 * Application class: makes the application context reachable before any activity or static
 * initialiser needs it, and configures the video player.
 */
public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppContext.init(this);
		new YoukuConfiguration(this, this);
	}
}
