/*
 * Starts the service's OAuth sign-in for the platform of the tapped row, with an AuthListener
 * built around this listener to take the result.
 */
package com.jalletia.umeng;

import android.view.View;

/** Signs in on the row's platform. */
class LoginClickListener implements View.OnClickListener {
	final UMUserPlatformActivity.PlatformItemView loginView;

	LoginClickListener(UMUserPlatformActivity.PlatformItemView loginView) {
		this.loginView = loginView;
	}

	@Override
	public void onClick(View v) {
		UMUserPlatformActivity.getSocialService().doOauthVerify(loginView.getContext(),
				loginView.platform.media, new AuthListener(this));
	}
}
