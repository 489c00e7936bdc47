// Stand-in for the Umeng feedback agent (com.umeng.fb.a_2; the obfuscated class a is renamed because
// com.umeng.fb.a is also a package): hands out the default conversation, kept on the device.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.a.b;

public class a_2 {
	private final Context context;

	public a_2(Context context) {
		this.context = context.getApplicationContext();
	}

	/** The default conversation. */
	public b b() {
		return new b(context);
	}
}
