/*
 * Click listener for the feedback option. It opens the feedback dialog activity with a page-title
 * bundle built by MyPageActivity.createArguments.
 */
package com.jalletia.options;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.UMFBDialogActivity;
import com.jalletia.util.UiUtils;

class FeedbackClickListener implements View.OnClickListener{
	private final OptionsAboutActivity activity;

	FeedbackClickListener(OptionsAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The page title is the same text shown on the feedback option.
		Bundle bundle = MyPageActivity.createArguments("意见反馈");
		UiUtils.openActivity(activity, UMFBDialogActivity.class, bundle);
	}
}
