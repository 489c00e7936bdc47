// Stand-in for the Umeng social SDK service (com.umeng.socialize.controller.UMSocialService).
// Comments and likes per key are kept in a local SQLite database; platform sign-in signs in a
// local account per platform, kept in SharedPreferences "umeng_socialize". Callbacks run on the
// main thread.
package com.umeng.socialize.controller;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A class here, whereas in the Umeng social SDK UMSocialService is an interface, and its service
 * factory hands out an implementation of it.
 */
public class UMSocialService {
	static final int PAGE_SIZE = 10;
	static final String GUEST = "guest";
	private static final Handler main = new Handler(Looper.getMainLooper());
	final String key;
	private final ar entity = new ar();

	UMSocialService(String key) {
		this.key = key;
	}

	public ar f() {
		return entity;
	}

	/** Loads the entity of this key. */
	public void d(Context ctx, SocializeListeners.SocializeClientListener l) {
		start(l);
		load(ctx);
		done(l, 200);
	}

	/** Toggles the current user's like. */
	public void a(Context ctx, SocializeListeners.SocializeClientListener l) {
		start(l);
		SQLiteDatabase db = db(ctx);
		String[] args = { key, uid(ctx) };
		if (db.delete("likes", "k=? AND uid=?", args) == 0) {
			ContentValues v = new ContentValues();
			v.put("k", key);
			v.put("uid", args[1]);
			db.insert("likes", null, v);
		}
		db.close();
		load(ctx);
		done(l, 200);
	}

	/** Comments older than cursor (-1 = newest), newest first. */
	public void getComments(Context ctx, long cursor, final SocializeListeners.FetchCommentsListener l) {
		if (l != null) {
			l.a();
		}
		SQLiteDatabase db = db(ctx);
		final List<UMComment> list = new ArrayList<>();
		Cursor c = db.rawQuery("SELECT body,uid,name,icon,t FROM comments WHERE k=? AND t<? ORDER BY t DESC LIMIT " + PAGE_SIZE,
				new String[] { key, String.valueOf(cursor < 0 ? Long.MAX_VALUE : cursor) });
		while (c.moveToNext()) {
			UMComment comment = new UMComment();
			comment.a = c.getString(0);
			comment.e = c.getString(1);
			comment.f = c.getString(2);
			comment.d_3 = c.getString(3);
			comment.h = c.getLong(4);
			list.add(comment);
		}
		c.close();
		db.close();
		load(ctx);
		main.post(new Runnable() {
			public void run() {
				if (l != null) {
					l.a(200, list, entity);
				}
			}
		});
	}

	/** Stores the comment under the signed-in identity (a guest when nobody is signed in). */
	public void postComment(Context ctx, UMComment comment, SocializeListeners.SocializeClientListener l) {
		start(l);
		SharedPreferences p = prefs(ctx);
		comment.e = uid(ctx);
		comment.f = p.getString("name", "游客");
		comment.d_3 = p.getString("icon", "http://fake_icon");
		SQLiteDatabase db = db(ctx);
		Cursor c = db.rawQuery("SELECT MAX(t) FROM comments WHERE k=?", new String[] { key });
		long last = c.moveToFirst() ? c.getLong(0) : 0;
		c.close();
		comment.h = Math.max(System.currentTimeMillis(), last + 1);
		ContentValues v = new ContentValues();
		v.put("k", key);
		v.put("body", comment.a);
		v.put("uid", comment.e);
		v.put("name", comment.f);
		v.put("icon", comment.d_3);
		v.put("t", comment.h);
		long row = db.insert("comments", null, v);
		db.close();
		load(ctx);
		done(l, row >= 0 ? 200 : 500);
	}

	/** Signs a local account in on the platform and makes it the current one. */
	public void doOauthVerify(Context ctx, final SHARE_MEDIA media, final SocializeListeners.UMAuthListener l) {
		l.a(media);
		final Bundle b = new Bundle();
		b.putString("uid", use(ctx, media));
		main.post(new Runnable() {
			public void run() {
				l.a(b, media);
			}
		});
	}

	/** Makes the platform's account the current one (signing it in when needed). */
	public void login(Context ctx, SHARE_MEDIA media, SocializeListeners.SocializeClientListener l) {
		start(l);
		use(ctx, media);
		done(l, 200);
	}

	/** The current account's info when it is on this platform. */
	public void getPlatformInfo(Context ctx, SHARE_MEDIA media, final SocializeListeners.UMDataListener l) {
		l.a();
		SharedPreferences p = prefs(ctx);
		final Map<String, Object> info = new HashMap<>();
		if (media != null && media.name().equals(p.getString("media", null))) {
			info.put("screen_name", p.getString("name", ""));
			info.put("profile_image_url", p.getString("icon", ""));
			info.put("uid", p.getString("uid", ""));
		}
		main.post(new Runnable() {
			public void run() {
				l.a(info.isEmpty() ? 40000 : 200, info.isEmpty() ? null : info);
			}
		});
	}

	/** Removes the platform's authorisation (and signs its account out). */
	public void deleteOauth(Context ctx, SHARE_MEDIA media, SocializeListeners.SocializeClientListener l) {
		start(l);
		SharedPreferences p = prefs(ctx);
		SharedPreferences.Editor ed = p.edit();
		if (media != null) {
			ed.remove("oauth_" + media.name());
			if (media.name().equals(p.getString("media", null))) {
				clear(ed);
			}
		}
		ed.commit();
		done(l, 200);
	}

	/** Signs the current account out. */
	public void e(Context ctx, SocializeListeners.SocializeClientListener l) {
		start(l);
		clear(prefs(ctx).edit()).commit();
		done(l, 200);
	}

	/** The platform of the signed-in account, or null. */
	public static SHARE_MEDIA getLoginMedia(Context ctx) {
		String media = prefs(ctx).getString("media", null);
		return media == null ? null : SHARE_MEDIA.valueOf(media);
	}

	public static boolean isAuthorized(Context ctx, SHARE_MEDIA media) {
		return prefs(ctx).contains("oauth_" + media.name());
	}

	static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
	}

	static String uid(Context ctx) {
		return prefs(ctx).getString("uid", GUEST);
	}

	private static SharedPreferences.Editor clear(SharedPreferences.Editor ed) {
		return ed.remove("media").remove("uid").remove("name").remove("icon");
	}

	private static String use(Context ctx, SHARE_MEDIA media) {
		SharedPreferences p = prefs(ctx);
		// the platform account's id outlives its authorisation, so signing in again gives it back
		String uid = p.getString("account_" + media.name(), null);
		if (uid == null) {
			uid = media.name().toLowerCase() + "_" + UUID.randomUUID().toString().substring(0, 8);
		}
		p.edit().putString("account_" + media.name(), uid)
				.putString("oauth_" + media.name(), uid).putString("media", media.name()).putString("uid", uid)
				.putString("name", media.name() + "用户" + uid.substring(uid.length() - 4))
				.putString("icon", "http://fake_icon").commit();
		return uid;
	}

	private void load(Context ctx) {
		SQLiteDatabase db = db(ctx);
		int likes = count(db, "SELECT COUNT(*) FROM likes WHERE k=?", key);
		boolean liked = count(db, "SELECT COUNT(*) FROM likes WHERE k=? AND uid=?", key, uid(ctx)) > 0;
		int comments = count(db, "SELECT COUNT(*) FROM comments WHERE k=?", key);
		db.close();
		entity.set(likes, liked, comments);
		entity.e = true;
	}

	private static int count(SQLiteDatabase db, String sql, String... args) {
		Cursor c = db.rawQuery(sql, args);
		int n = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return n;
	}

	private static void start(SocializeListeners.SocializeClientListener l) {
		if (l != null) {
			l.a();
		}
	}

	private void done(final SocializeListeners.SocializeClientListener l, final int status) {
		main.post(new Runnable() {
			public void run() {
				if (l != null) {
					l.a(status, entity);
				}
			}
		});
	}

	private static SQLiteDatabase db(Context ctx) {
		return new SQLiteOpenHelper(ctx.getApplicationContext(), "umeng_socialize.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE comments (k TEXT, body TEXT, uid TEXT, name TEXT, icon TEXT, t INTEGER)");
				db.execSQL("CREATE TABLE likes (k TEXT, uid TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int o, int n) {
			}
		}.getWritableDatabase();
	}
}
