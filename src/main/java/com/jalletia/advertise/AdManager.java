/*
 * Static ad facade. It keeps the AdInfo it is given, but no shown code reads it back, and every
 * query answers null or true, so callers take their no-ad path.
 */
package com.jalletia.advertise;

import android.app.Activity;
import android.content.Context;

/**
 * The app's ad wrapper. No ad network is reached: no network is chosen, every ad flag reads off
 * and no banner is shown.
 */
public class AdManager {
	/**
	 * Set by setAdInfo. Each call overwrites it, and it is null until the first call.
	 */
	static MyAd.AdInfo adInfo;

	/** Network picked by the online configuration; none without one. */
	public static MyAd.AdType getAdType() {
		return null;
	}

	public static void setAdInfo(MyAd.AdInfo info) {
		adInfo = info;
	}

	/** Called after the online configuration changed; there is no ad setting to reload. */
	public static void updateConfig() {
	}

	/**
	 * Always true, so every activity passed in is treated as one whose ad is hidden.
	 */
	public static boolean shouldHideAd(Activity activity) {
		return true;
	}

	/** Null while no ad network runs. */
	public static AdManager getInstance() {
		return null;
	}

	/** The banner under the name the tab bar uses. */
	public static class AdBannerView extends com.jalletia.advertise.banner.AdBannerView {
		AdBannerView(Context context) {
			super(context);
		}

		/**
		 * Hides the base create and also returns null, so callers must check for null before they
		 * use a banner.
		 */
		public static AdBannerView create(Context context) {
			return null;
		}

		/** No banner is loaded, so nothing is paused. */
		public void pause() {
		}
	}
}
