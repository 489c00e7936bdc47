/*
 * View subclass for banners. Its factory and flags always answer null or false, and refresh and
 * destroy do nothing.
 */
package com.jalletia.advertise.banner;

import android.content.Context;
import android.view.View;

/**
 * Banner ad view. No ad network is reached, so create gives no banner and every flag is off.
 */
public class AdBannerView extends View {
	/**
	 * Protected, so outside this package only subclasses such as AdManager.AdBannerView construct
	 * one.
	 */
	protected AdBannerView(Context context) {
		super(context);
	}

	/** Null: no banner to show. */
	public static AdBannerView create(Context context) {
		return null;
	}

	/** Page resumed: a banner would reload here. */
	public void refresh() {
	}

	/** No banner is loaded, so nothing is released. */
	public void destroy() {
	}

	/** Whether banners (and the apks their ads download) are on. */
	public static boolean isAdEnabled() {
		return false;
	}

	/** Whether cached banner downloads are cleared at start. */
	public static boolean isCacheEnabled() {
		return false;
	}
}
