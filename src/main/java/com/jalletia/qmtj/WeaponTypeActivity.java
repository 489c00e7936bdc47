/*
 * The handbook screen: a tab host with four tabs for weapons, mercenaries, characters and item
 * materials, opening on the first. The last three each give their tab listener the view that shows
 * the data, and the weapon tab has no listener.
 */
package com.jalletia.qmtj;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmtj.game_data.WarItemListView;
import com.jalletia.qmtj.skin.SkinTypeActivity;
import com.jalletia.qmtj.weapon.WeaponChoiceContainer;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.TypeChoiceContainer;

public class WeaponTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyTabHost.TabBuilder tb = new MyTabHost.TabBuilder();
		{
			WeaponChoiceContainer weaponChoices = new WeaponChoiceContainer(this);
			tb.addTab(false, "武器库", weaponChoices, null);
		}
		{
			BatmanTypeActivity.BatmanGridView batman = new BatmanTypeActivity.BatmanGridView(this);
			// The grid is given to the listener here, and loadData is not called in this method.
			tb.addTab(false, "佣兵", batman, new BatmanTabListener(this,batman));
		}
		{
			SkinTypeActivity.SkinTypeGridView skin = new SkinTypeActivity.SkinTypeGridView(this);
			tb.addTab(false, "角色", skin, new SkinTabListener(this,skin));
		}
		{
			TypeChoiceContainer wuping = new TypeChoiceContainer(this);
			WarItemListView itemList = new WarItemListView(this);
			wuping.addContent(itemList);
			// The listener gets the inner list, not the TypeChoiceContainer that is shown as the
			// tab.
			tb.addTab(false, "物品材料", wuping, new WarItemTabListener(this,itemList));
		}
		MyTabHost tabHost = new MyTabHost(this);
		tabHost.setTabs(tb, 0);
		setContentView(tabHost);
		setHeaderVisible(true);
	}
}
