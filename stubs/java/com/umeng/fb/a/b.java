// Stand-in for the Umeng feedback conversation (com.umeng.fb.a.b): replies kept in time order in
// SharedPreferences "umeng_fb"; a sync delivers the pending user replies to that store (there is
// no developer side to fetch from) and reports on the main thread.
package com.umeng.fb.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class b {
	public interface SyncListener {
		void a(List<i> replies);
	}

	private final SharedPreferences prefs;
	private final List<i> replies = new ArrayList<>();

	public b(Context context) {
		prefs = context.getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
		try {
			JSONArray arr = new JSONArray(prefs.getString("replies", "[]"));
			for (int n = 0; n < arr.length(); n++) {
				JSONObject o = arr.getJSONObject(n);
				i r = new i();
				r.g = o.getString("g");
				r.j = o.getString("j");
				r.k = o.getLong("k");
				r.l = o.getString("l");
				replies.add(r);
			}
		} catch (JSONException e) {
			replies.clear();
		}
	}

	/** Replies in time order. */
	public List<i> a() {
		return replies;
	}

	/** Adds a user reply waiting to be sent. */
	public i c(String content) {
		i r = new i();
		r.g = content;
		r.j = "user_reply";
		r.k = System.currentTimeMillis();
		r.l = "sending";
		replies.add(r);
		save();
		return r;
	}

	/** Sends the pending user replies. */
	public void a(final SyncListener l) {
		for (i r : replies) {
			if (!"dev_reply".equals(r.j)) {
				r.l = "sent";
			}
		}
		save();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (l != null) {
					l.a(replies);
				}
			}
		});
	}

	private void save() {
		JSONArray arr = new JSONArray();
		try {
			for (i r : replies) {
				arr.put(new JSONObject().put("g", r.g).put("j", r.j).put("k", r.k).put("l", r.l));
			}
		} catch (JSONException e) {
			return;
		}
		prefs.edit().putString("replies", arr.toString()).commit();
	}
}
