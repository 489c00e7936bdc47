package com.jalletia.umeng;

/**
 * Online parameters of the analytics service. The service in use has no remote parameters, so
 * every value is the caller's default and no content is restricted.
 */
public class AnalyticsConfig {
	static boolean restricted = false;

	/** New online parameters arrived: re-read the restriction flag. */
	public static void refresh() {
		restricted = getBoolean("restricted", false);
	}

	/** True hides the tabs and content marked as filtered. */
	public static boolean isRestricted() {
		return restricted;
	}

	public static String getConfigParam(String key, String defaultValue) {
		return defaultValue;
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return Boolean.parseBoolean(getConfigParam(key, String.valueOf(defaultValue)));
	}
}
