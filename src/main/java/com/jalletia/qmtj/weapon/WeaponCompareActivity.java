/*
 * Shows the two-slot weapon comparison. The whole content is a WeaponPickerView with the normal
 * spacing as padding on all four sides.
 */
package com.jalletia.qmtj.weapon;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qmtj.R;
import com.jalletia.util.UiUtils;

public class WeaponCompareActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WeaponPickerView pickerView = new WeaponPickerView(this);
		int padding = UiUtils.getDimen(R.dimen.normal_spacing);
		pickerView.setPadding(padding, padding, padding, padding);
		setContentView(pickerView);
	}
}
