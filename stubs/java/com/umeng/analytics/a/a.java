// Stand-in for the Umeng analytics SDK's online configuration listener (obfuscated name a.a).
package com.umeng.analytics.a;

import org.json.JSONObject;

public interface a {
	/** Online parameters received. */
	void a(JSONObject params);
}
