/*
 * Click listener that holds a MyPreferencePageActivity and calls finish on it for any click on any
 * view it is set on.
 */
package com.jalletia.activity;

import android.view.View;

/**
 * Closes the preference page activity when the view it is attached to is clicked.
 */
class PreferenceFinishClickListener implements View.OnClickListener {
    final MyPreferencePageActivity activity;

    PreferenceFinishClickListener(MyPreferencePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
