// Stand-in for the Youku player SDK's configuration base class (the SDK can't be had).
// It only remembers the application context and the screens the app names for cached videos.
package com.youku.player;

import android.app.Activity;
import android.content.Context;

public abstract class YoukuPlayerBaseConfiguration {
	public static Context context;

	public YoukuPlayerBaseConfiguration(Context context) {
		YoukuPlayerBaseConfiguration.context = context;
	}

	public abstract Class<? extends Activity> getCachingActivityClass();

	public abstract Class<? extends Activity> getCachedActivityClass();

	public abstract String configDownloadPath();

	/** Releases the player; the stand-in holds nothing. */
	public static void exit() {
	}
}
