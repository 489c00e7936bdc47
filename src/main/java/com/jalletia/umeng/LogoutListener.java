/*
 * First stage of a sign-out. A status other than 200 shows an error toast and stops. A status of
 * 200 calls the service's e method with a SignOutListener that carries the same context and the
 * caller's listener.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.jalletia.util.ToastUtils;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 注销的回调
 */
class LogoutListener implements SocializeListeners.SocializeClientListener {
    final LogoutHelper holder;
    private final Context context;
    private final UMSocialService service;
    private final SocializeListeners.SocializeClientListener listener;

    LogoutListener(LogoutHelper holder,
                   Context context,
                   UMSocialService service,
                   SocializeListeners.SocializeClientListener listener) {
        this.holder = holder;
        this.context = context;
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int status, ar entity) {
        if (status != 200) {
            ToastUtils.show(context, "登出出错：解除授权失败");
        } else {
            // The caller's listener is not called here; it is only forwarded inside the
            // SignOutListener.
            service.e(context, new SignOutListener(this, context, listener));
        }
    }
}
