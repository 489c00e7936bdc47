/*
 * setup leaves both arguments unused and returns at once, so calling it changes no state.
 */
package com.jalletia.umeng;

import android.app.Activity;

/**
 * Share platform setup of the social SDK. Sharing goes through the system share intent
 * (UmengShare), so no platform needs registering.
 */
public class UmengSetup {
	public static void setup(Activity activity, boolean debug) {
	}
}
