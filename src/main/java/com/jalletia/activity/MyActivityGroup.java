/*
 * ActivityGroup base that passes create, resume and finish to ActivityHelper with one shared
 * OverlayState, makes one more call on pause, and shows a dialog from MenuDialogs in place of the
 * options menu. onCreateOptionsMenu must run before onMenuOpened, because onMenuOpened shows the
 * dialog that onCreateOptionsMenu builds.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;

import com.jalletia.options.MenuDialogs;
import com.jalletia.util.R;

/**
 * Activity group counterpart of MyActivity: same overlay, analytics and menu-dialog handling.
 */
public class MyActivityGroup extends ActivityGroup {
	public ActivityHelper.OverlayState activityState = new ActivityHelper.OverlayState(this);
	AlertDialog optionsDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.onCreate(activityState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityHelper.onResume(activityState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.f.a(this);
	}

	@Override
	public void finish() {
		super.finish();
		ActivityHelper.onFinish(activityState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, Menu.NONE, 4, R.string.setup);
		// Rebuilt each time the menu is created, so onMenuOpened shows the dialog built last.
		optionsDialog = MenuDialogs.createMenuDialog(this);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// The dialog replaces the system menu.
		optionsDialog.show();
		// Returning false keeps the system menu panel from opening, so only the dialog appears.
		return false;
	}
}
