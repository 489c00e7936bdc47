package com.jalletia.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences.
 */
public class PrefUtil {

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(UiUtils.getContext());
	}

	public static boolean getBoolean(String key, boolean def) {
		return prefs().getBoolean(key, def);
	}

	public static int getInt(String key, int def) {
		return prefs().getInt(key, def);
	}

	public static String getString(String key, String def) {
		return prefs().getString(key, def);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}
}
