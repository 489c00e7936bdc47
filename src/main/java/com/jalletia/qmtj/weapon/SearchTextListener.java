/*
 * Turns each text change in the search box into a name search on the grid, matching the typed text
 * as a substring of either the name or the name_py column.
 */
package com.jalletia.qmtj.weapon;

import com.jalletia.util.MyEditText;

class SearchTextListener implements MyEditText.TextCallback {
	final WeaponPickerView pickerView;
	private final WeaponChoiceContainer.WeaponGridView gridView;

	SearchTextListener(WeaponPickerView weaponPickerView, WeaponChoiceContainer.WeaponGridView gridView)
	{
		pickerView = weaponPickerView;
		this.gridView = gridView;
	}

	@Override
	public void onText(String text) {
		// a double quote would end the SQL string literal, so it is doubled
		String escaped = text == null ? null : text.replace("\"", "\"\"");
		String sql = String.format(
				"select * from weapon where name like \"%%%s%%\" or name_py like \"%%%s%%\"",
				escaped, escaped);
		// For input ab"c the pattern becomes "%ab""c%". A null input is formatted as the text
		// null.
		gridView.search(sql);
	}
}
