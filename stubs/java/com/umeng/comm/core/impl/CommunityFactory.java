// Stand-in for the Umeng community SDK (not the real SDK): hands out the one SDK instance of the
// running app.
package com.umeng.comm.core.impl;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.utils.ResFinder;

import java.io.File;

public class CommunityFactory {
	private static CommunitySDK sdk;
	private static Context app;
	private static File filesDir;

	public static synchronized CommunitySDK getCommSDK(Context context) {
		if (sdk == null || app != context.getApplicationContext()) {
			ResFinder.initContext(context);
			app = context.getApplicationContext();
			filesDir = app.getFilesDir();
			sdk = new CommunitySDK(new File(filesDir, "umeng_comm_store.json"));
		}
		return sdk;
	}

	/** Where the SDK keeps its files. */
	public static File getFilesDir() {
		return filesDir;
	}
}
