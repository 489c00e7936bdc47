/*
 * Video player configuration that names the activities showing videos still being cached and
 * already cached, and returns null for the download path.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;

import com.jalletia.video.YKVideoCachedActivity;
import com.jalletia.video.YKVideoCachingActivity;
import com.youku.player.YoukuPlayerBaseConfiguration;

class YoukuConfiguration extends YoukuPlayerBaseConfiguration {

    final MyApplication application;

    /**
     * The context goes to the base configuration, and the application is kept in a field.
     */
    YoukuConfiguration(MyApplication application,Context context) {
        super(context);
        this.application = application;
    }

    @Override
    public Class<? extends Activity> getCachingActivityClass() {
        return YKVideoCachingActivity.class;
    }

    @Override
    public Class<? extends Activity> getCachedActivityClass() {
        return YKVideoCachedActivity.class;
    }

    @Override
    public String configDownloadPath() {
        return null;
    }
}
