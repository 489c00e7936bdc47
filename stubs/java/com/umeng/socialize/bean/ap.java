// Stand-in for the Umeng social SDK (not the real SDK): a platform account (com.umeng.socialize.bean.ap,
// name as the callers call it), as the local sign-in of UMSocialService gives it.
package com.umeng.socialize.bean;

public class ap {
	private final String name, iconUrl, uid;
	private final Gender gender;

	public ap(String name, Gender gender, String iconUrl, String uid) {
		this.name = name;
		this.gender = gender;
		this.iconUrl = iconUrl;
		this.uid = uid;
	}

	/** Screen name. */
	public String c() {
		return name;
	}

	public Gender d() {
		return gender;
	}

	/** Avatar address. */
	public String e() {
		return iconUrl;
	}

	/** Account id on the platform. */
	public String f() {
		return uid;
	}
}
