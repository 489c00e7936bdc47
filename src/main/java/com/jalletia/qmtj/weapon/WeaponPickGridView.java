/*
 * Grid of picker search results bound to one slot. A tap closes the picker's dialog, fills the
 * slot with the tapped item and asks the picker to run the comparison again.
 */
package com.jalletia.qmtj.weapon;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.ImageText;

/** Search results in the picker dialog; a tap puts the weapon into the tapped slot. */
class WeaponPickGridView extends WeaponChoiceContainer.WeaponGridView{
	final WeaponPickerView pickerView;
	private final ImageText slot;

	WeaponPickGridView(WeaponPickerView weaponPickerView, Context context, ImageText slot)
	{
		super(context);
		pickerView = weaponPickerView;
		this.slot = slot;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog is closed and cleared before binding. submitCompare then runs, so the second
		// pick shows the comparison at once.
		pickerView.dialog.dismiss();
		// The picker's dialog field is cleared so that it no longer refers to the dismissed
		// dialog.
		pickerView.dialog = null;
		// getItemAtPosition gives the cell's value, and the cast requires the grid's items to be
		// ImageTextItems.
		ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
		slot.bindItem(item);
		pickerView.submitCompare();
	}
}
