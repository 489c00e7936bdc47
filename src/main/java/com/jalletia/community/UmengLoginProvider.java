/*
 * Implements the community SDK's Loginable on top of the social platform login. login either runs
 * a platform login through UmengHelper.ensureLoggedIn or, when j.c(context) is false, logs out
 * through LoginResetListener. toCommUser converts a platform account into a CommUser. isLogined
 * ties the community login to the uid that saveUid stores in preferences under um_social_uid.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.umeng.UMUserPlatformActivity;
import com.jalletia.umeng.UmengHelper;
import com.jalletia.util.PrefUtil;
import com.jalletia.util.StringUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.login.Loginable;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ap;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.utils.j;

/**
 * 友盟社区的第三方登陆实现,基于{@link UMUserPlatformActivity}
 */
public class UmengLoginProvider implements Loginable {

    @Override
    public void login(final Context context, final LoginListener loginListener) {
        if (j.c(context)) {
            UMSocialService service = UMUserPlatformActivity.getSocialService();
            UmengHelper.ensureLoggedIn(service, context,
                    new PlatformLoginListener(this, service, context, loginListener));
        } else {
            // The outcome of this branch reaches loginListener through LoginResetListener, not
            // through a platform login.
            UMUserPlatformActivity.logout(context, new LoginResetListener(this, loginListener));
        }
    }

    /**
     * 将第三方登陆的data转换成{@link CommUser}
     *
     * @param loginPlatformType 友盟平台类型
     * @param snsAccount        第三方账号登录信息
     */
    CommUser toCommUser(SHARE_MEDIA loginPlatformType, ap snsAccount) {
        CommUser user = new CommUser();
        // The same account value fills both id and customField. isLogined later compares
        // customField with the saved uid.
        user.id = snsAccount.f();
        user.customField = snsAccount.f();
        user.name = snsAccount.c();
        user.source = UMUserPlatformActivity.toSource(loginPlatformType);
        user.iconUrl = snsAccount.e();
        // Any gender other than MALE or FEMALE leaves gender at the CommUser default.
        switch (snsAccount.d()) {
            case MALE:
                user.gender = CommUser.Gender.MALE;
                break;
            case FEMALE:
                user.gender = CommUser.Gender.FEMALE;
                break;
            default:
                break;
        }
        return user;
    }

    @Override
    public void logout(Context context, final LoginListener loginListener) {
        // LogoutListener forwards the logout status to loginListener with a null user.
        UMUserPlatformActivity.logout(context, new LogoutListener(this, context, loginListener));
    }

    @Override
    public boolean isLogined(Context context) {
        String storedId = getSavedUid();
        CommunitySDK sdk = CommunityFactory.getCommSDK(context);
        // A null config counts as not logged in instead of throwing.
        if (sdk.getConfig() != null) {
            CommUser loginedUser = sdk.getConfig().loginedUser;
            if (j.c(context) && loginedUser != null
                    && !StringUtils.isEmpty(storedId) && storedId.equals(loginedUser.customField)) {
                return true;
            }
        }
        return false;
    }

    public static void saveUid(String uid) {
        // This is the value isLogined compares with the logged-in user's customField.
        PrefUtil.putString("um_social_uid", uid);
    }

    public static String getSavedUid() {
        // Returns "" when nothing was saved, which isLogined treats as logged out.
        return PrefUtil.getString("um_social_uid", "");
    }
}
