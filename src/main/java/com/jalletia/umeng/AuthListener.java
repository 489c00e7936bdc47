/*
 * Handles the outcome of a login authorization for LoginClickListener and updates its login view
 * or shows an error toast.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalletia.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

class AuthListener implements SocializeListeners.UMAuthListener {
    final LoginClickListener holder;

    AuthListener(LoginClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(Bundle value, SHARE_MEDIA platform) {
        // Authorization counts as successful only when the returned bundle has a non-empty "uid".
        // A bundle without one is reported as a failed authorization, not ignored.
        String uid = value.getString("uid");
        if (!TextUtils.isEmpty(uid)) {
            holder.loginView.setLoggedIn(true);
            holder.loginView.refresh();
        } else {
            Context ctx = holder.loginView.getContext();
            ToastUtils.show(ctx, "登录出错：授权失败，请重试");
        }
    }

    @Override
    public void a(com.umeng.socialize.b.a e, SHARE_MEDIA platform) {
        // On the error callback the login view is left as it is; only a retry toast is shown.
        Context ctx = holder.loginView.getContext();
        ToastUtils.show(ctx, "登录失败：授权出错，请重试");
    }

    /**
     * These two callbacks are left empty, so nothing happens for them.
     */
    @Override
    public void b(SHARE_MEDIA platform) {
    }

    @Override
    public void a(SHARE_MEDIA platform) {
    }
}
