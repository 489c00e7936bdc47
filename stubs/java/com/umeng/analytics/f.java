// Stand-in for the Umeng analytics SDK's agent (obfuscated name f): sessions are reported nowhere,
// and the online configuration has no remote parameters, so its listener never hears an answer.
package com.umeng.analytics;

import android.content.Context;

public class f {
	/** Session resume of a page. */
	public static void b(Context context) {
	}

	/** Session pause of a page. */
	public static void a(Context context) {
	}

	/** Asks for the online configuration: there is none to fetch. */
	public static void d(Context context) {
	}

	/** Listener of online configuration answers. */
	public static void a(com.umeng.analytics.a.a listener) {
	}
}
