// Stand-in for the Umeng community SDK (not the real SDK): a forum user.
package com.umeng.comm.core.beans;

public class CommUser extends BaseBean {
	public enum Gender {
		MALE, FEMALE
	}

	/** Spelled as the callers spell it. */
	public enum Permisson {
		NORMAL, ADMIN
	}

	public String id = "";
	public String name = "";
	public String iconUrl = "";
	public String customField = "";
	public Gender gender = Gender.MALE;
	/** Whether the signed-in user follows this user. */
	public boolean isFollowed;
	public Permisson permisson = Permisson.NORMAL;
	public Source source = Source.SELF_ACCOUNT;

	public static final JsonCreator<CommUser> CREATOR = new JsonCreator<CommUser>(CommUser.class);
}
