package com.jalletia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetworkUtil {

	public static boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) UiUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable() {
		return isConnected();
	}

	/** Shows the no-network tip when offline. */
	public static boolean checkNetwork() {
		boolean connected = isConnected();
		if (!connected) {
			showNoNetworkTip();
		}
		return connected;
	}

	public static void showNoNetworkTip() {
		ToastUtils.show(UiUtils.getContext(), "网络不可用，请检查网络连接");
	}
}
