// Stand-in for the Umeng feedback reply (com.umeng.fb.a.i): content, type, time, status.
package com.umeng.fb.a;

public class i {
	/** Content. */
	public String g;
	/** "user_reply" or "dev_reply". */
	public String j;
	/** Created ms. */
	public long k;
	/** "sending", "not_sent" or "sent". */
	public String l;
}
