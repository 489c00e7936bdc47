/*
 * Filters the weapon grid by type when a choice is picked. The item's value is put into a LIKE
 * substring pattern, so value v gives like "%v%" and an empty value gives "%%", which matches
 * every non-null type.
 */
package com.jalletia.qmtj.weapon;

import com.jalletia.util.TypeChoiceView;

class TypeChoiceListener implements TypeChoiceView.ChoiceListener {
	final WeaponChoiceContainer container;

	TypeChoiceListener(WeaponChoiceContainer weaponChoiceContainer)
	{
		container = weaponChoiceContainer;
	}

	@Override
	public void onChoiceSelected(int selectedPosition,
			TypeChoiceView.ChoiceTextView selectedView, TypeChoiceView.ChoiceItem item) {
		String sql = String.format("select * from weapon where type like \"%%%s%%\"", item.value);
		container.gridView.search(sql);
	}
}
