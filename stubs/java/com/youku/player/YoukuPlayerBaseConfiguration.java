// Stand-in for the Youku player SDK's configuration base class (the SDK can't be had).
// The app names its screens for cached videos; the stand-in player holds nothing else.
package com.youku.player;

import android.app.Activity;
import android.content.Context;

public abstract class YoukuPlayerBaseConfiguration {
	public YoukuPlayerBaseConfiguration(Context context) {
	}

	public abstract Class<? extends Activity> getCachingActivityClass();

	public abstract Class<? extends Activity> getCachedActivityClass();

	public abstract String configDownloadPath();

	/** Releases the player; the stand-in holds nothing. */
	public static void exit() {
	}
}
