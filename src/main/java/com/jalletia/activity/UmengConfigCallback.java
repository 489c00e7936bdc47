/*
 * Callback registered in ActivityHelper.setupApp; a non-null JSON object makes it refresh
 * AnalyticsConfig and AdManager's config, while a null object changes nothing.
 */
package com.jalletia.activity;

import android.app.Activity;

import com.jalletia.advertise.AdManager;
import com.jalletia.umeng.AnalyticsConfig;

import org.json.JSONObject;

class UmengConfigCallback implements com.umeng.analytics.a.a {
    private final Activity activity;

    UmengConfigCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject jsonObject) {
        if (jsonObject != null) {
            com.umeng.analytics.f.d(activity);
            AnalyticsConfig.refresh();
            AdManager.updateConfig();
        }
    }
}
