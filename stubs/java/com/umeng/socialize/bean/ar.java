// Stand-in for the Umeng social SDK entity of one key (com.umeng.socialize.bean.ar): like count, the current user's like status, comment count.
package com.umeng.socialize.bean;

public class ar {
	/** True once the service has loaded this entity. */
	public boolean e;
	int likes;
	int comments;
	LIKESTATUS status = LIKESTATUS.UNLIKE;

	public int g() {
		return likes;
	}

	public LIKESTATUS i() {
		return status;
	}

	/** Comment count of the key. */
	public int d() {
		return comments;
	}

	/** Called by the service after it reads the store. */
	public void set(int likes, boolean liked, int comments) {
		this.likes = likes;
		this.status = liked ? LIKESTATUS.LIKE : LIKESTATUS.UNLIKE;
		this.comments = comments;
	}
}
