/*
 * Logout callback from the social SDK. It toasts 退出成功 when the status is 200 and 退出失败 otherwise,
 * then forwards the status to the community LoginListener.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.ToastUtils;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

class LogoutListener implements SocializeListeners.SocializeClientListener {

    private final Context context;

    private final LoginListener listener;

    LogoutListener(final UmengLoginProvider loginHelper, final Context context, final LoginListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int status, ar entity) {
        String showText = "失败";
        if (status == 200) {
            showText = "成功";
        }
        ToastUtils.showToast(context, String.format("退出%s", showText));
        // The status is passed on unchanged whether or not it was 200, always with a null user.
        listener.onComplete(status, null);
    }
}
