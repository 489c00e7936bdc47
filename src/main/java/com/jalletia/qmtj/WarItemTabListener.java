/*
 * Handles the item tab. A single tap does nothing. A double tap fills the tab's
 * TypeChoiceContainer with the two item categories, and a TypeChoiceSelectListener holding this
 * listener and the item list handles the choice.
 */
package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.game_data.WarItemListView;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;

/**
 * 道具Tab的listener，提供枪械升级和消耗品两个分类
 */
class WarItemTabListener implements MyTabHost.TabSelectedListener {

	final WeaponTypeActivity owner;
	/**
	 * Handed to each TypeChoiceSelectListener, which applies the chosen category to this list.
	 */
	private final WarItemListView itemList;

	/**
	 * 获得Listener的实例
	 */
	WarItemTabListener(WeaponTypeActivity owner, WarItemListView itemList) {
		this.owner = owner;
		this.itemList = itemList;
	}
	
	@Override
	public void onTabSelected(View tabContent, int tabIndex, boolean doubleTap) {
		// The choices are rebuilt and passed to setChoices on every double tap. Their labels are
		// matched against goods.type later, so they must equal the stored type values.
		if (doubleTap) {
			// Later, tabContent must be a TypeChoiceContainer or the cast throws.
			ArrayList<TypeChoiceView.ChoiceItem> choices = new ArrayList<TypeChoiceView.ChoiceItem>();
			choices.add(new TypeChoiceView.ChoiceItem("枪械升级", null));
			choices.add(new TypeChoiceView.ChoiceItem("消耗品", null));
			((TypeChoiceContainer) tabContent).setChoices(choices, new TypeChoiceSelectListener(this, itemList));
		}
	}

}
