// Stand-in for the Umeng social SDK exception (com.umeng.socialize.b.a) handed to auth error callbacks.
package com.umeng.socialize.b;

public class a extends Exception {
	private static final long serialVersionUID = 1L;

	public a(String msg) {
		super(msg);
	}
}
