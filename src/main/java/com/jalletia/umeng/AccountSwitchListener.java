/*
 * Reacts to a platform account switch by toasting the result. A status of exactly 200 counts as
 * success; any other status adds the failure suffix. On success it asks the activity to load that
 * platform's user info and passes the result to an AccountSwitchCallback.
 */
package com.jalletia.umeng;

import com.jalletia.util.ToastUtils;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 切换帐号回调
 */
class AccountSwitchListener implements SocializeListeners.SocializeClientListener {
    final UMUserPlatformActivity.PlatformItemView holder;

    AccountSwitchListener(UMUserPlatformActivity.PlatformItemView owner) {
        this.holder = owner;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int status, ar entity) {
        boolean success = status == 200;
        String showText = success ? "" : "失败";
        String text = String.format("切换到%s帐号%s", holder.platform.name, showText);
        ToastUtils.show(holder.getContext(), text);

        if (success) {
            // The callback is given this listener so it can reach the same PlatformItemView
            // through holder.holder.
            holder.activity.fetchUserInfo(holder.platform.media, new AccountSwitchCallback(this));
        }
    }
}
