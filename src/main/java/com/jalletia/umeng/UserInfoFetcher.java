/*
 * Converts a platform's user-info map into an ap object and hands it to a UserInfoCallback. A
 * non-200 status or a null map is only logged with the platform name, and the callback is not
 * called.
 */
package com.jalletia.umeng;

import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;
import com.umeng.socialize.bean.Gender;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ap;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

class UserInfoFetcher implements SocializeListeners.UMDataListener {    
    
    private final UMUserPlatformActivity.UserInfoCallback callback;
    private final SHARE_MEDIA media;
    final UMUserPlatformActivity activity;

    UserInfoFetcher(UMUserPlatformActivity act, UMUserPlatformActivity.UserInfoCallback callback, SHARE_MEDIA platform) {
        activity = act;
        this.callback = callback;
        this.media = platform;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int status, Map<String, Object> info) {
        if (status == 200 && info != null) {
            // Entries are flattened into key=value lines so each field can be cut out between its
            // key prefix and the next newline. For example, {uid=7, screen_name=Ann} becomes
            // "uid=7\nscreen_name=Ann\n", which yields name Ann and id 7.
            StringBuilder sb = new StringBuilder();
            Set<String> keys = info.keySet();
            for (String key : keys) {
                sb.append(key + "=" + info.get(key).toString() + "\n");
            }
            String res = sb.toString();
            String name = StringUtils.substringBetween(res, "screen_name=", "\n"); //昵称
            String icon = StringUtils.substringBetween(res, "profile_image_url=", "\n"); //头像
            String id = StringUtils.substringBetween(res, "uid=", "\n"); // social id

            // The gender argument is Gender.FEMALE whatever the map contains.
            ap userInfo = new ap(name, Gender.FEMALE, icon, id);
            callback.onUserInfo(userInfo);
        } else {
            UiUtils.logError("failed to get user info of platform " + media);
        }
    }
}
