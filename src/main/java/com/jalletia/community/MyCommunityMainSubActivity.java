/*
 * Runs the forum activity unchanged, then sets the page up as a tab once the base onCreate has
 * built it.
 */
package com.jalletia.community;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;

/**
 * The forum as a tab of the main screen (see MyMainSubActvity).
 */
public class MyCommunityMainSubActivity extends MyCommunityActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.setupPageAsTab(this);
	}
}
