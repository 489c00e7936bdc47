/*
 * Shows a single sign-in button and starts sign-in as soon as the page is created, by calling
 * onClick itself; the button lets the user try again. When sign-in succeeds, onSuccess sets
 * RESULT_LOGGED_IN as the result and closes the page.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.jalletia.activity.MyPageActivity;

/**
 * Sign-in page of the user center: signs in at once (and again from its button), then returns
 * RESULT_LOGGED_IN.
 */
public class MyCommunityLoginActivity extends MyPageActivity implements View.OnClickListener, CommunityHelper.SuccessCallback {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button button = new Button(this);
		button.setText("登录");
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(this);
		wrapInScrollView(button);
		setPageTitle("登录");
		onClick(button);
	}

	@Override
	public void onClick(View v) {
		CommunityHelper.loginIfNeeded(this, com.umeng.comm.core.impl.CommunityFactory.getCommSDK(this), false, this);
	}

	@Override
	public void onSuccess() {
		setResult(MyCommunityUserCenterActivity.RESULT_LOGGED_IN);
		finish();
	}
}
