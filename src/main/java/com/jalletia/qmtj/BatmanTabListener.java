/*
 * Reloads the batman grid when its weapon tab is double-tapped, querying every batman row with 3
 * as the second argument; a single tap does nothing.
 */
package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.util.MyTabHost;

class BatmanTabListener implements MyTabHost.TabSelectedListener {

	final WeaponTypeActivity owner;
	private final BatmanTypeActivity.BatmanGridView batmanHost;

	/**
	 * 获得Listener的实例
	 */
	BatmanTabListener(WeaponTypeActivity owner, BatmanTypeActivity.BatmanGridView batmanHost) {
		this.owner = owner;
		this.batmanHost = batmanHost;
	}
	
	@Override
	public void onTabSelected(View tabContent, int tabIndex, boolean doubleTap) {
		if (doubleTap) {
			batmanHost.loadData("select * from batman", 3);
		}
	}

}
