/*
 * After an account switch, puts the fetched ap user into the activity, saves the value of its f()
 * through UmengLoginProvider.saveUid, and then notifies the user change listener.
 */
package com.jalletia.umeng;

import com.jalletia.community.UmengLoginProvider;
import com.umeng.socialize.bean.ap;

class AccountSwitchCallback implements UMUserPlatformActivity.UserInfoCallback {
    final AccountSwitchListener holder;

    AccountSwitchCallback(AccountSwitchListener owner) {
        this.holder = owner;
    }

    @Override
    public void onUserInfo(ap user) {
        holder.holder.activity.updateUser(user);
        UmengLoginProvider.saveUid(user.f());
        // The listener is a static field of the activity and may be unset, so it is checked before
        // use.
        if (UMUserPlatformActivity.userChangeListener != null) {
            UMUserPlatformActivity.userChangeListener.onUserChanged(holder.holder.platform.media, user);
        }
    }
}
