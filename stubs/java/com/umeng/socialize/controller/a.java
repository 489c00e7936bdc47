// Stand-in for the Umeng social SDK service factory (com.umeng.socialize.controller.a): one service per key.
package com.umeng.socialize.controller;

import java.util.HashMap;

public class a {
	private static final HashMap<String, UMSocialService> services = new HashMap<>();

	public static synchronized UMSocialService a(String descriptor) {
		UMSocialService s = services.get(descriptor);
		if (s == null) {
			s = new UMSocialService(descriptor);
			services.put(descriptor, s);
		}
		return s;
	}
}
