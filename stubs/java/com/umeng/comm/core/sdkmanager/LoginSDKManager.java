// Stand-in for the Umeng community SDK (not the real SDK): holds the sign-in provider in use.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.login.Loginable;

public class LoginSDKManager {
	private static final LoginSDKManager instance = new LoginSDKManager();
	private Loginable current;

	public static LoginSDKManager getInstance() {
		return instance;
	}

	public void addAndUse(Loginable loginable) {
		current = loginable;
	}

	public Loginable getCurrentSDK() {
		return current;
	}
}
