/*
 * Builds a tab page from tabs a subclass supplies and titles it with the subclass's game name plus
 * a fixed suffix. Subclasses implement addTabs and getGameName, and onCreate calls both.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;

/**
 * The video tab: tabs given by the subclass, titled with the game's name.
 */
public abstract class SKVideoTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyTabHost.TabBuilder tb = new MyTabHost.TabBuilder();
		// addTabs fills the builder before the tab host exists, and setTabs then shows tab 0
		// first.
		addTabs(tb);
		MyTabHost tabHost = new MyTabHost(this);
		tabHost.setTabs(tb, 0);
		setContentView(tabHost);
		setPageTitle(getGameName() + "视频");
	}

	public abstract void addTabs(MyTabHost.TabBuilder tb);

	public abstract String getGameName();
}
