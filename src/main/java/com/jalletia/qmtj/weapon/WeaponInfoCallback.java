/*
 * Fills one shared WeaponInfo from each row it receives, so when several rows arrive the last
 * one's values remain.
 */
package com.jalletia.qmtj.weapon;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class WeaponInfoCallback implements MyDBManager.RowCallback
{
	private final WeaponAboutActivity.WeaponInfo weaponInfo;

	WeaponInfoCallback(WeaponAboutActivity.WeaponInfo weaponInfo)
	{
		this.weaponInfo = weaponInfo;
	}

	@Override
	public void onRow(Cursor cursor) {
		WeaponAboutActivity.WeaponInfo.fillFromCursor(this.weaponInfo, cursor);
	}
}
