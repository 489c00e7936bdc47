// Stand-in for the Umeng social SDK gender enum of a platform account.
package com.umeng.socialize.bean;

public enum Gender {
	MALE, FEMALE
}
