// Stand-in for the Umeng social SDK like status enum.
package com.umeng.socialize.bean;

public enum LIKESTATUS {
	LIKE, UNLIKE
}
