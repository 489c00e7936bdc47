/*
 * Reloads the skin grid on a double tap of its tab, running a query over all skin rows with 3 as
 * the second argument; a single tap leaves it as it is.
 */
package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.skin.SkinTypeActivity;
import com.jalletia.util.MyTabHost;

class SkinTabListener implements MyTabHost.TabSelectedListener {

	final WeaponTypeActivity owner;
	private final SkinTypeActivity.SkinTypeGridView skinHost;

	/**
	 * 获得Listener的实例
	 */
	SkinTabListener(WeaponTypeActivity owner, SkinTypeActivity.SkinTypeGridView skinHost) {
		this.owner = owner;
		this.skinHost = skinHost;
	}
	
	@Override
	public void onTabSelected(View tabContent, int tabIndex, boolean doubleTap) {
		if (doubleTap) {
			skinHost.loadList("select * from skin", 3);
		}
	}

}
