/*
 * Builds the weapon-attributes tab page. createView makes a WeaponAboutView in the pager's context
 * and fills it with the WeaponInfo given at construction, so each call yields a fresh view of the
 * same weapon.
 */
package com.jalletia.qmtj.weapon;

import android.view.View;

import com.jalletia.qmtj.weapon.WeaponAboutActivity.WeaponInfo;
import com.jalletia.util.TabHostView;

class AboutViewFactory implements TabHostView.TabViewFactory
{
	final WeaponViewPager viewPager;
	private final WeaponInfo weaponInfo;

	AboutViewFactory(WeaponViewPager weaponViewPager, WeaponAboutActivity.WeaponInfo weaponInfo)
	{
		viewPager = weaponViewPager;
		this.weaponInfo = weaponInfo;
	}

	@Override
	public View createView() {
		WeaponAboutActivity.WeaponAboutView aboutView = new WeaponAboutActivity.WeaponAboutView(viewPager.getContext());
		aboutView.showWeapon(weaponInfo);
		return aboutView;
	}
}
