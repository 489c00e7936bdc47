// Stand-in for the Umeng social SDK listener interfaces (obfuscated member names kept as the app calls them).
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.ar;

import java.util.List;
import java.util.Map;

public class SocializeListeners {
	/** a() = start, a(status, entity) = done; 200 is success. */
	public interface SocializeClientListener {
		void a();

		void a(int status, ar entity);
	}

	/** Complete (bundle with "uid"), error, cancel, start. */
	public interface UMAuthListener {
		void a(Bundle value, SHARE_MEDIA platform);

		void a(com.umeng.socialize.b.a e, SHARE_MEDIA platform);

		void b(SHARE_MEDIA platform);

		void a(SHARE_MEDIA platform);
	}

	/** Platform user info: keys screen_name, profile_image_url, uid. */
	public interface UMDataListener {
		void a();

		void a(int status, Map<String, Object> info);
	}

	/** A page of comments, newest first, and the entity holding the total count. */
	public interface FetchCommentsListener {
		void a();

		void a(int status, List<UMComment> comments, ar entity);
	}
}
