/*
 * Click handler that finishes the stored page activity.
 */
package com.jalletia.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyPageActivity activity;

    FinishClickListener(MyPageActivity myPageActivity) {
        activity = myPageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
