/*
 * Click handler for the preference page that opens OptionsAboutActivity from the stored activity,
 * with arguments built from the application name.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.UiUtils;

class PreferenceAboutClickListener implements View.OnClickListener {
    final MyPreferencePageActivity activity;

    PreferenceAboutClickListener(MyPreferencePageActivity myPageActivity) {
        activity = myPageActivity;
    }

    @Override
    public void onClick(View v) {
        UiUtils.startActivity(activity, OptionsAboutActivity.class, OptionsAboutActivity.createArguments(UiUtils.getAppName()));
    }
}
