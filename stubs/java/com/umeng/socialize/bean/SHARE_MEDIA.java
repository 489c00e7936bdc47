// Stand-in for the Umeng social SDK platform enum: the platforms a local account can be signed in on.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * Only two platforms here, unlike the Umeng social SDK, whose enum lists many more.
	 */
	SINA, QQ
}
