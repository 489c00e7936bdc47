package com.jalletia.umeng;

/**
 * Online parameters of the analytics service. The service in use has no remote parameters, so
 * every value is the caller's default and no content is restricted.
 */
public class AnalyticsConfig {
	/** New online parameters arrived; there are none to re-read. */
	public static void refresh() {
	}

	/** True would hide the tabs and content marked as filtered; only online parameters set it. */
	public static boolean isRestricted() {
		return false;
	}

	public static String getConfigParam(String key, String defaultValue) {
		return defaultValue;
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return Boolean.parseBoolean(getConfigParam(key, String.valueOf(defaultValue)));
	}
}
