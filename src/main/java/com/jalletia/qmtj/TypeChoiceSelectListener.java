/*
 * Filters the item list by the chosen type. The selected choice's label goes through sqlQuote and
 * is joined into a goods query on the type column, and the list reloads with that SQL.
 */
package com.jalletia.qmtj;

import com.jalletia.qmtj.game_data.WarItemListView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.TypeChoiceView;

class TypeChoiceSelectListener implements TypeChoiceView.ChoiceListener {

	final WarItemTabListener owner;
	private final WarItemListView itemList;

	/**
	 * 获得Listener的实例
	 */
	TypeChoiceSelectListener(WarItemTabListener owner, WarItemListView itemList) {
		this.owner = owner;
		this.itemList = itemList;
	}
	
	@Override
	public void onChoiceSelected(int index, TypeChoiceView.ChoiceTextView choice, TypeChoiceView.ChoiceItem choiceData) {
		String type = MyDBManager.sqlQuote(choiceData.label);
		String sql = "select * from goods where type = " + type;
		itemList.loadItems(sql);
	}

}
