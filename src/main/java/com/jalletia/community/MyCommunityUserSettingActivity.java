/*
 * Lets the signed-in user edit name and gender. onCreate reads the signed-in user from the SDK
 * config and builds a name field, a male/female radio pair and a save button in a scroll view.
 * onClick sends a new CommUser holding only the edited name and gender. When handleErrorCode gives
 * 0 it shows a toast, sets RESULT_LOGGED_IN and closes.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * Profile settings of the signed-in user (name and gender); saving returns RESULT_LOGGED_IN so the
 * user center shows the change.
 */
public class MyCommunityUserSettingActivity extends MyPageActivity implements View.OnClickListener {
	CommunitySDK sdk;
	EditText nameInput;
	RadioButton male, female;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk = CommunityFactory.getCommSDK(this);
		// Requires a signed-in user, whose name and gender seed the form.
		CommUser me = sdk.getConfig().loginedUser;
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView label = new TextView(this);
		label.setText("昵称");
		// Dark text: the theme's light text would not show on the page background.
		int dark = UiUtils.getColor(R.color.font_black_2);
		label.setTextColor(dark);
		layout.addView(label);
		nameInput = new EditText(this);
		nameInput.setText(me.name);
		layout.addView(nameInput);
		RadioGroup gender = new RadioGroup(this);
		gender.setOrientation(RadioGroup.HORIZONTAL);
		male = new RadioButton(this);
		male.setText("男");
		female = new RadioButton(this);
		female.setText("女");
		male.setTextColor(dark);
		female.setTextColor(dark);
		gender.addView(male);
		gender.addView(female);
		// Female is preselected only for FEMALE; any other gender, null included, selects male.
		gender.check(me.gender == CommUser.Gender.FEMALE ? female.getId() : male.getId());
		layout.addView(gender);
		Button save = new Button(this);
		save.setText("保存");
		save.setOnClickListener(this);
		layout.addView(save);
		wrapInScrollView(layout);
		setPageTitle("个人信息");
	}

	@Override
	public void onClick(View v) {
		CommUser user = new CommUser();
		user.name = nameInput.getText().toString();
		// Only the female button is read; any other state saves MALE.
		user.gender = female.isChecked() ? CommUser.Gender.FEMALE : CommUser.Gender.MALE;
		sdk.updateUserProfile(user, new Listeners.CommListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(Response response) {
				// On a nonzero code the page stays open, so the user can edit and save again.
				if (CommunityHelper.handleErrorCode(MyCommunityUserSettingActivity.this, "保存失败", response.errCode) == 0) {
					ToastUtils.showToast(MyCommunityUserSettingActivity.this, "保存成功");
					setResult(MyCommunityUserCenterActivity.RESULT_LOGGED_IN);
					finish();
				}
			}
		});
	}
}
