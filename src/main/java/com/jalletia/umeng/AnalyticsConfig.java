/*
 * Reads online parameters by key, falling back to the caller's default when none is stored. One of
 * them, the restriction flag, is cached in a static field. refresh must run whenever parameters
 * arrive, because isRestricted only returns the cached value, which stays false until then.
 */
package com.jalletia.umeng;

/**
 * Online parameters of the analytics service, read by key from its online configuration; a key
 * it does not hold gives the caller's default.
 */
public class AnalyticsConfig {
	/** Online parameter that, when "true", restricts the content. */
	static final String RESTRICTED_KEY = "restricted";
	private static boolean restricted = false;

	/** New online parameters arrived: the restriction flag is taken up again. */
	public static void refresh() {
		restricted = getBoolean(RESTRICTED_KEY, false);
	}

	/** True hides the tabs and content marked as filtered. */
	public static boolean isRestricted() {
		return restricted;
	}

	public static String getConfigParam(String key, String defaultValue) {
		String value = com.umeng.analytics.f.getConfigParams(key);
		return value != null ? value : defaultValue;
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		// The default goes through String.valueOf and back. Any value other than "true", ignoring
		// case, reads as false, so "1" or "yes" give false.
		return Boolean.parseBoolean(getConfigParam(key, String.valueOf(defaultValue)));
	}
}
