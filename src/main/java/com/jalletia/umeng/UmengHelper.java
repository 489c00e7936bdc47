/*
 * Static helpers around the social SDK and manifest meta-data. They read the channel, start a
 * BanUserTask, and call a client callback either at once or after a load step. The install check
 * is delegated to the SDK.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.jalletia.util.UiUtils;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UmengHelper {
    /**
     * 读取当前应用所在的渠道
     */
    public static String getChannel() {
        return UiUtils.getMetaData("UMENG_CHANNEL");
    }

    public static void banUser(Context context, String userName, String userId) {
        // execute runs the task asynchronously, so this returns before the request is sent.
        BanUserTask task = new BanUserTask(context, userName, userId);
        task.execute();
    }

    public static void ensureLoggedIn(UMSocialService socialService, Context context, SocializeListeners.SocializeClientListener callback) {
        // If the e flag of f() is set, a non-null callback is invoked synchronously with status 0
        // and f(). Otherwise d is called with an EntityLoadListener that wraps the callback.
        if (socialService.f().e) {
            if (callback != null) {
                callback.a(0, socialService.f());
            }
        } else {
            socialService.d(context, new EntityLoadListener(callback));
        }
    }
    public static boolean isClientInstalled(Context context) {
        return com.umeng.socialize.utils.j.f(context);
    }
}
