/*
 * Login listener that passes the status through handleErrorCode, and calls the success callback
 * only for status 0 or 200 together with a non-null user.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.ToastUtils;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

class LoginResultListener implements LoginListener {
    private final CommunityHelper.SuccessCallback callback;
    private final Context context;

    LoginResultListener(Context context, CommunityHelper.SuccessCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int status, CommUser user) {
        int result = CommunityHelper.handleErrorCode(context, "帐号登录失败",
                status);
        // A positive result means handleErrorCode already showed a toast, so returning here avoids
        // a second message.
        if (result > 0) {
            return;
        } else {
            if (status == 0 || status == 200) {
                if (user != null) {
                    callback.onSuccess();
                    return;
                }
            }
            // Reached for a success status with a null user, and for codes getErrorMessage doesn't
            // know (-1).
            ToastUtils.showToast(context, "帐号登录失败");
        }
    }
}
