/*
 * The path is built again on every call from the app directory, so it follows a switch between
 * external and internal storage.
 */
package com.jalletia.util;

/** Where cached files live. */
public class CacheDirs {
	/** Downloaded audio, one folder per group; ends with a separator so a key can follow. */
	public static String getAudioCacheDir() {
		return FileUtils.getAppDirectoryName(UiUtils.getContext()) + "/audio/";
	}
}
