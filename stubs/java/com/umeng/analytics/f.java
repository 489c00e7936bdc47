// Stand-in for the Umeng analytics SDK's agent (obfuscated name f): sessions are reported nowhere.
// The online configuration is served from one local file, umeng_online_config.json in the app's
// files directory: a JSON object of string values. With no file there are no parameters.
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class f {
	static final String FILE = "umeng_online_config.json";
	private static JSONObject params = new JSONObject();
	private static com.umeng.analytics.a.a listener;
	private static String heard;

	/** Session resume of a page. */
	public static void b(Context context) {
	}

	/** Session pause of a page. */
	public static void a(Context context) {
	}

	/**
	 * Fetches the online configuration: the parameter file is read, and the listener hears it on
	 * the main thread when it differs from what that listener last heard.
	 */
	public static void d(Context context) {
		JSONObject read = null;
		try {
			File file = new File(context.getFilesDir(), FILE);
			if (file.exists()) {
				read = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
		}
		params = read != null ? read : new JSONObject();
		final JSONObject answer = read;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (answer != null && listener != null && !answer.toString().equals(heard)) {
					heard = answer.toString();
					listener.a(answer);
				}
			}
		});
	}

	/** Listener of online configuration answers. */
	public static void a(com.umeng.analytics.a.a l) {
		listener = l;
		heard = null;
	}

	/** The online parameter of the key, or null when the configuration has none. */
	public static String getConfigParams(String key) {
		return params.has(key) ? params.optString(key) : null;
	}
}
