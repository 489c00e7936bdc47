/*
 * Runs after the welcome delay: it starts the target class with CLEAR_TOP and no extras, then
 * finishes the welcome activity so it leaves the back stack.
 */
package com.jalletia.activity;

import android.content.Intent;

import com.jalletia.util.UiUtils;

class StartActivityRunnable implements Runnable {
    final MyWelcomeActivity activity;
    private final Class clazz;

    StartActivityRunnable(MyWelcomeActivity myWelcomeActivity, Class clazz) {
        activity = myWelcomeActivity;
        this.clazz = clazz;
    }

    @Override
    public void run() {
        UiUtils.startActivityWithFlags(activity, clazz, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
    }
}
