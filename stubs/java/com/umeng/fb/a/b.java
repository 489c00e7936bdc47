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
				JSONObject json = arr.getJSONObject(n);
				i reply = new i();
				reply.g = json.getString("g");
				reply.j = json.getString("j");
				reply.k = json.getLong("k");
				reply.l = json.getString("l");
				replies.add(reply);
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
		i reply = new i();
		reply.g = content;
		reply.j = "user_reply";
		reply.k = System.currentTimeMillis();
		reply.l = "sending";
		replies.add(reply);
		save();
		return reply;
	}

	/** Sends the pending user replies. */
	public void a(final SyncListener l) {
		for (i reply : replies) {
			if (!"dev_reply".equals(reply.j)) {
				reply.l = "sent";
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
			for (i reply : replies) {
				arr.put(new JSONObject().put("g", reply.g).put("j", reply.j).put("k", reply.k).put("l", reply.l));
			}
		} catch (JSONException e) {
			return;
		}
		prefs.edit().putString("replies", arr.toString()).commit();
	}
}
