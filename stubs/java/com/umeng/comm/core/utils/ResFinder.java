// Stand-in for the Umeng community SDK (not the real SDK): finds the app's resources by name.
package com.umeng.comm.core.utils;

import android.content.Context;

public class ResFinder {
	public enum ResType {
		DRAWABLE, LAYOUT, ID, STRING, STYLE
	}

	private static Context context;

	/** Set when the SDK is first fetched. */
	public static void initContext(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/** 0 when there is no such resource. */
	public static int getResourceId(ResType type, String name) {
		return context == null ? 0 : context.getResources().getIdentifier(name,
				type.name().toLowerCase(java.util.Locale.US), context.getPackageName());
	}

	public static int getStyle(String name) {
		return getResourceId(ResType.STYLE, name);
	}
}
