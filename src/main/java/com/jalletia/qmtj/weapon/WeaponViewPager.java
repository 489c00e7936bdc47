/*
 * Pager whose page data are WeaponInfo objects. Each page is a tab host with an attributes tab and
 * a video tab, both built by factories, and the page title is the weapon's name. Data of any other
 * type makes the casts throw ClassCastException.
 */
package com.jalletia.qmtj.weapon;

import android.content.Context;
import android.view.View;

import com.jalletia.qmtj.weapon.WeaponAboutActivity.WeaponInfo;
import com.jalletia.util.TabHostView;
import com.jalletia.viewpager.MyPageViewPager;

public class WeaponViewPager extends MyPageViewPager{
	public WeaponViewPager(Context context) {
		super(context);
	}

	@Override
	public View createPageView(Object data) {
		WeaponInfo weaponInfo = (WeaponInfo)data;
		TabHostView.TabHostBuilder tb = new TabHostView.TabHostBuilder();
		tb.addTab(false, "武器属性", new AboutViewFactory(this, weaponInfo));
		tb.addTab(true, "解说视频", new TopicViewFactory(this, weaponInfo));
		TabHostView tabHost = new TabHostView(getContext(), false);
		tabHost.setTabs(tb);
		return tabHost;
	}

	@Override
	public String getPageTitle(Object data) {
		WeaponInfo weaponInfo = (WeaponInfo)data;
		return weaponInfo.name;
	}
}
