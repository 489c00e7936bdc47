// Stand-in for the Umeng community SDK (not the real SDK): the result of a sign-in or sign-out.
package com.umeng.comm.core.login;

import com.umeng.comm.core.beans.CommUser;

public interface LoginListener {
	void onStart();

	/** status 0 or 200 is success. */
	void onComplete(int status, CommUser user);
}
