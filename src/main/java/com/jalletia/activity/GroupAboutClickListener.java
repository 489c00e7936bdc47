/*
 * Same as the page about handler but for an activity group: a click opens OptionsAboutActivity
 * with arguments built from the application name.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.UiUtils;

class GroupAboutClickListener implements View.OnClickListener {
    final MyPageActivityGroup activity;

    GroupAboutClickListener(MyPageActivityGroup myPageActivity) {
        activity = myPageActivity;
    }

    @Override
    public void onClick(View v) {
        UiUtils.startActivity(activity, OptionsAboutActivity.class, OptionsAboutActivity.createArguments(UiUtils.getAppName()));
    }
}
