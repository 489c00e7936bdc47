/*
 * Collects rows into a list. Each row becomes a new WeaponInfo filled by fillFromCursor and
 * appended, so the list order follows the order in which rows arrive.
 */
package com.jalletia.qmtj.weapon;

import android.database.Cursor;

import com.jalletia.qmtj.weapon.WeaponAboutActivity.WeaponInfo;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class WeaponListCallback implements MyDBManager.RowCallback
{
	final WeaponViewPagerActivity activity;
	private final ArrayList<WeaponAboutActivity.WeaponInfo> weaponList;

	WeaponListCallback(WeaponViewPagerActivity weaponViewPagerActivity, ArrayList<WeaponAboutActivity.WeaponInfo> weaponList)
	{
		activity = weaponViewPagerActivity;
		this.weaponList = weaponList;
	}

	@Override
	public void onRow(Cursor cursor) {
		WeaponInfo item = new WeaponInfo();
		WeaponInfo.fillFromCursor(item, cursor);
		weaponList.add(item);
	}
}
