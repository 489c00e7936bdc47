// Stand-in for the Umeng community SDK (not the real SDK): the platform a user signed in with.
package com.umeng.comm.core.beans;

public enum Source {
	SELF_ACCOUNT, SINA, QQ, WEIXIN, OTHER
}
