/*
 * Page activity that lets the base onCreate build the page, then has ActivityHelper.setupPageAsTab
 * reshape it for use inside a tab.
 */
package com.jalletia.activity;

import android.os.Bundle;

/**
 * Page shown as a tab of the main screen: no back button, About on the settings button, no ad,
 * overlay or page analytics of its own.
 */
public class MyMainSubActvity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.setupPageAsTab(this);
	}
}
