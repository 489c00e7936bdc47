/*
 * Tab page activity that keeps the ad config it was built with and passes it to
 * ActivityHelper.setupApp once the base onCreate has run.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Main screen: sets the app up with its ad config, hosts the tab pages and ends on a second back
 * press within two seconds.
 */
public class MyMainTabActivity extends MyTabPageActivity {
	final ActivityHelper.AdConfig adConfig;
	final ActivityHelper.ExitState exitState = new ActivityHelper.ExitState();

	public MyMainTabActivity(ActivityHelper.AdConfig config) {
		adConfig = config;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.setupApp(this, adConfig);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Short-circuit: the base dispatch sees the event only when handleBackKey did not consume
		// it.
		return ActivityHelper.handleBackKey(this, event, exitState) || super.dispatchKeyEvent(event);
	}
}
