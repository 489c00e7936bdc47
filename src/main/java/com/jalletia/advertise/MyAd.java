/*
 * Holder types: AdType names three networks, and AdInfo pairs one network with its banner, splash
 * and interstitial ids.
 */
package com.jalletia.advertise;

/**
 * Ad networks the app can use and the ids of one network's ad places.
 */
public class MyAd {
	public enum AdType {
		TYPE_GDT, TYPE_APPX, TYPE_360
	}

	public static class AdInfo {
		public AdType type;
		public String bannerId, splashId, interstitialId;
	}
}
