// Stand-in for the Umeng social SDK comment bean (com.umeng.socialize.bean.UMComment): obfuscated field names kept as the app calls them.
package com.umeng.socialize.bean;

public class UMComment {
	/** Body text (the app writes a JSON string). */
	public String a;
	/** Poster uid. */
	public String e;
	/** Poster display name. */
	public String f;
	/** Poster avatar URL; "http://fake_icon" when there is none. */
	public String d_3 = "http://fake_icon";
	/** Post time in ms, unique per key: the comment id and the paging cursor. */
	public long h;
}
