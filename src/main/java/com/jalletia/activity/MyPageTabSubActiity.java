/*
 * Activity that runs the MyActivity onCreate, then has ActivityHelper.setupAsTab adjust it for
 * display inside a tab.
 */
package com.jalletia.activity;

import android.os.Bundle;

/**
 * Tab content of a MyPageTabActivity: the tab page holds the frame, so this shows its content
 * bare, with no overlay or page analytics of its own.
 */
public class MyPageTabSubActiity extends MyActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.setupAsTab(this);
	}
}
