// Stand-in for the Umeng community SDK (not the real SDK): the SDK settings, holding the signed-in
// user (a guest with an empty id while signed out).
package com.umeng.comm.core.beans;

public class CommConfig {
	private static final CommConfig config = new CommConfig();

	public CommUser loginedUser = new CommUser();

	public static CommConfig getConfig() {
		return config;
	}
}
