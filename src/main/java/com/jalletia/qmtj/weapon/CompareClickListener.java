/*
 * Click handler for the compare button. Each click starts WeaponCompareActivity with a title
 * argument, and the container serves only as the Context to start from.
 */
package com.jalletia.qmtj.weapon;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.UiUtils;

class CompareClickListener implements View.OnClickListener {
	final WeaponChoiceContainer container;

	CompareClickListener(WeaponChoiceContainer weaponChoiceContainer)
	{
		container = weaponChoiceContainer;
	}

	@Override
	public void onClick(View v) {
		Bundle args = WeaponCompareActivity.createArguments("枪械对比");
		UiUtils.startActivity(container.getContext(), WeaponCompareActivity.class, args);
	}
}
