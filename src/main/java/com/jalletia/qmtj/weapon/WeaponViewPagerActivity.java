/*
 * Builds the weapon pager from the names passed in. A single query inside a transaction loads the
 * matching rows, WeaponListCallback turns each into a WeaponInfo, and the pager starts at
 * currentItem.
 */
package com.jalletia.qmtj.weapon;

import android.support.v4.app.FragmentManager;

import com.jalletia.qmtj.weapon.WeaponAboutActivity.WeaponInfo;
import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class WeaponViewPagerActivity extends MyViewPagerActivity {
	@Override
	public MyPageViewPager createPager(FragmentManager fragmentManager, ArrayList<? extends Serializable> list, int currentItem) {
		ArrayList<String> names = toStringList(list);
		// beginTransaction and endTransaction bracket the single read. currentItem indexes
		// weaponList, whose order is the query's row order.
		MyDBManager.beginTransaction();
		ArrayList<WeaponInfo> weaponList = new ArrayList<WeaponInfo>();
		String sql = buildNameQuery("select * from weapon", names);
		MyDBManager.forEachRow(sql, new WeaponListCallback(this, weaponList));
		MyDBManager.endTransaction();
		
		WeaponViewPager weaponViewPager = new WeaponViewPager(this);
		weaponViewPager.setup(getSupportFragmentManager(), weaponList, currentItem);
		return weaponViewPager;
	}
}
