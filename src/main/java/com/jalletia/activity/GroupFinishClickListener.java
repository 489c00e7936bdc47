/*
 * Click handler that finishes the stored activity group when its view is clicked.
 */
package com.jalletia.activity;

import android.view.View;

class GroupFinishClickListener implements View.OnClickListener {
    final MyPageActivityGroup activity;

    GroupFinishClickListener(MyPageActivityGroup myPageActivity) {
        activity = myPageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
