/*
 * Click listener that holds a MyPageTabActivity and calls finish on it for any click on the view
 * it is attached to.
 */
package com.jalletia.activity;

import android.view.View;

/**
 * Closes the page tab activity when the view it is attached to is clicked.
 */
class TabFinishClickListener implements View.OnClickListener {
    final MyPageTabActivity activity;

    TabFinishClickListener(MyPageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
