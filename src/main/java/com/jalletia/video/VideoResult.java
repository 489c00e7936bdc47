/*
 * Holds the VideoResultItem record. It is Serializable with a fixed serialVersionUID, so it can
 * travel in intent extras.
 */
package com.jalletia.video;

import java.io.Serializable;

/** Search results of the video sites. */
public class VideoResult {

	/** One video: its page url, title, thumbnail, site and duration text. */
	public static class VideoResultItem implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url;
		public String title;
		public String imageUrl;
		public String source;
		public String duration;
	}
}
