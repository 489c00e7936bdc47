// Stand-in for the Umeng community SDK (not the real SDK): a post ("feed") of a topic.
package com.umeng.comm.core.beans;

import java.util.ArrayList;
import java.util.List;

public class FeedItem extends BaseBean {
	public String id = "";
	public String text = "";
	/** The title. */
	public String customField = "";
	/** Millis as a string. */
	public String publishTime = "0";
	/** 0 live, 2 deleted. */
	public int status;
	public int type;
	public int likeCount;
	public int commentCount;
	public boolean isLiked;
	public boolean isFavorited;
	public CommUser creator;
	public List<Topic> topics = new ArrayList<Topic>();
	public List<ImageItem> imageUrls = new ArrayList<ImageItem>();
	public List<Comment> comments = new ArrayList<Comment>();

	public List<ImageItem> getImages() {
		return imageUrls;
	}

	public static final JsonCreator<FeedItem> CREATOR = new JsonCreator<FeedItem>(FeedItem.class);
}
