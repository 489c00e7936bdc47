/*
 * Click listener that signs the user in to the community through CommunityHelper when needed and,
 * once signed in, shows a short confirmation toast.
 */
package com.jalletia.activity;

import android.content.Context;
import android.view.View;

import com.jalletia.community.CommunityHelper;
import com.jalletia.util.ToastUtils;
import com.umeng.comm.core.impl.CommunityFactory;

/**
 * Login button of a page: signs in to the community unless already signed in.
 */
class LoginClickListener implements View.OnClickListener, CommunityHelper.SuccessCallback {
    Context context;

    @Override
    public void onClick(View v) {
        // Stored for onSuccess, which gets no view, so a click must come before the callback can
        // show its toast.
        context = v.getContext();
        CommunityHelper.loginIfNeeded(context, CommunityFactory.getCommSDK(context), false, this);
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(context, "已登录");
    }
}
