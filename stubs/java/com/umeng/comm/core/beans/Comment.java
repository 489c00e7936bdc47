// Stand-in for the Umeng community SDK (not the real SDK): a comment on a feed, or a reply to one.
package com.umeng.comm.core.beans;

public class Comment extends BaseBean {
	public String id = "";
	public String feedId = "";
	public String text = "";
	/** Length tag of a reply packed into text (see CommunityHelper.ContentSplitter). */
	public String customField = "";
	/** Millis as a string. */
	public String createTime = "";
	public CommUser creator;
	public CommUser replyUser;
	public String replyCommentId = "";
	/** The commented feed, given with the signed-in user's own comments and replies. */
	public FeedItem feed;

	public static final JsonCreator<Comment> CREATOR = new JsonCreator<Comment>(Comment.class);
}
