// Stand-in for the Umeng community SDK (not the real SDK): the sign-in provider the app registers.
package com.umeng.comm.core.login;

import android.content.Context;

public interface Loginable {
	void login(Context context, LoginListener listener);

	void logout(Context context, LoginListener listener);

	boolean isLogined(Context context);
}
