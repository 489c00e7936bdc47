// Stand-in for the Umeng community SDK (not the real SDK): the forum's data (users, topics, feeds,
// comments, likes, favourites, follows and the signed-in user), kept in one JSON file in the app's
// files dir so that it lasts between starts. Answers carry the codes of the SDK's error table.
package com.umeng.comm.core;

import com.umeng.comm.core.beans.AlbumItem;
import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.nets.responses.AbsResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LocalStore {
	static final int PAGE_SIZE = 10;
	static final String PAGE_PREFIX = "umeng_comm://";
	/** The topic the app's forum posts to. */
	static final String SEED_TOPIC = "#qmtj#";

	private final File file;
	final List<CommUser> users = new ArrayList<CommUser>();
	final List<Topic> topics = new ArrayList<Topic>();
	final List<FeedItem> feeds = new ArrayList<FeedItem>();
	final List<Comment> comments = new ArrayList<Comment>();
	/** "uid feedId" */
	final List<String> likes = new ArrayList<String>(), favorites = new ArrayList<String>();
	/** "follower followed" */
	final List<String> follows = new ArrayList<String>();
	private long seq;
	private String current = "";

	LocalStore(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				byte[] data = new byte[(int) file.length()];
				FileInputStream in = new FileInputStream(file);
				for (int n = 0; n < data.length; n += in.read(data, n, data.length - n)) {
				}
				in.close();
				JSONObject root = new JSONObject(new String(data, "UTF-8"));
				read(root.getJSONArray("users"), CommUser.class, users);
				read(root.getJSONArray("topics"), Topic.class, topics);
				read(root.getJSONArray("feeds"), FeedItem.class, feeds);
				read(root.getJSONArray("comments"), Comment.class, comments);
				read(root.getJSONArray("likes"), String.class, likes);
				read(root.getJSONArray("favorites"), String.class, favorites);
				read(root.getJSONArray("follows"), String.class, follows);
				seq = root.getLong("seq");
				current = root.getString("current");
			}
		} catch (Exception e) {
			throw new IllegalStateException("community store unreadable: " + file, e);
		}
		if (topics.isEmpty()) {
			Topic topic = new Topic();
			topic.id = nextId("t");
			topic.name = SEED_TOPIC;
			topics.add(topic);
			save();
		}
		CommConfig.getConfig().loginedUser = current.length() == 0 ? new CommUser() : viewUser(user(current));
	}

	@SuppressWarnings("unchecked")
	private static <T> void read(JSONArray array, Class<T> type, List<T> out) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			out.add(type == String.class ? (T) array.getString(i) : BaseBean.fromJson(array.getJSONObject(i), type));
		}
	}

	private static JSONArray write(List<?> list) {
		JSONArray array = new JSONArray();
		for (Object o : list) {
			array.put(o instanceof String ? o : BaseBean.toJson(o));
		}
		return array;
	}

	private void save() {
		try {
			JSONObject root = new JSONObject();
			root.put("users", write(users)).put("topics", write(topics)).put("feeds", write(feeds));
			root.put("comments", write(comments)).put("likes", write(likes)).put("favorites", write(favorites));
			root.put("follows", write(follows)).put("seq", seq).put("current", current);
			File tmp = new File(file.getPath() + ".tmp");
			FileOutputStream out = new FileOutputStream(tmp);
			out.write(root.toString().getBytes("UTF-8"));
			out.close();
			tmp.renameTo(file);
		} catch (Exception e) {
			throw new IllegalStateException("community store not written: " + file, e);
		}
	}

	private String nextId(String kind) {
		return kind + (++seq);
	}

	/** Millis, rising with every call so that newest-first order is strict. */
	private String now() {
		long last = 0;
		for (FeedItem f : feeds) {
			last = Math.max(last, Long.parseLong(f.publishTime));
		}
		for (Comment c : comments) {
			last = Math.max(last, Long.parseLong(c.createTime));
		}
		return String.valueOf(Math.max(System.currentTimeMillis(), last + 1));
	}

	String me() {
		return current;
	}

	private CommUser user(String id) {
		for (CommUser u : users) {
			if (u.id.equals(id)) {
				return u;
			}
		}
		return null;
	}

	private FeedItem feed(String id) {
		for (FeedItem f : feeds) {
			if (f.id.equals(id)) {
				return f;
			}
		}
		return null;
	}

	/** A copy as the signed-in user sees it. */
	private CommUser viewUser(CommUser stored) {
		CommUser u = stored.copy();
		u.isFollowed = follows.contains(current + " " + u.id);
		return u;
	}

	private FeedItem viewFeed(FeedItem stored) {
		FeedItem f = stored.copy();
		CommUser creator = user(f.creator.id);
		f.creator = viewUser(creator == null ? f.creator : creator);
		f.isLiked = likes.contains(current + " " + f.id);
		f.isFavorited = favorites.contains(current + " " + f.id);
		f.likeCount = 0;
		for (String like : likes) {
			f.likeCount += like.endsWith(" " + f.id) ? 1 : 0;
		}
		f.commentCount = 0;
		for (Comment c : comments) {
			f.commentCount += c.feedId.equals(f.id) ? 1 : 0;
		}
		return f;
	}

	private Comment viewComment(Comment stored, boolean withFeed) {
		Comment c = stored.copy();
		CommUser creator = user(c.creator.id);
		c.creator = viewUser(creator == null ? c.creator : creator);
		if (c.replyUser != null && user(c.replyUser.id) != null) {
			c.replyUser = viewUser(user(c.replyUser.id));
		}
		if (withFeed && feed(c.feedId) != null) {
			c.feed = viewFeed(feed(c.feedId));
		}
		return c;
	}

	/** Everything of one kind, newest first; a page of it is handed out. */
	private List<?> query(String kind, String arg) {
		List<Object> out = new ArrayList<Object>();
		if (kind.equals("topics")) {
			out.addAll(topics);
		}
		for (int i = feeds.size() - 1; i >= 0; i--) {
			FeedItem f = feeds.get(i);
			if (f.status >= 2) {
				continue;
			}
			boolean match = false;
			if (kind.equals("topic")) {
				for (Topic t : f.topics) {
					match |= t.id.equals(arg);
				}
			} else if (kind.equals("search")) {
				match = f.text.contains(arg) || f.customField.contains(arg);
			} else if (kind.equals("favorites")) {
				match = favorites.contains(arg + " " + f.id);
			} else if (kind.equals("timeline") || kind.equals("albums")) {
				match = f.creator.id.equals(arg) && (kind.equals("timeline") || !f.imageUrls.isEmpty());
			}
			if (match && kind.equals("albums")) {
				AlbumItem album = new AlbumItem();
				album.id = f.id;
				album.images.addAll(f.imageUrls);
				out.add(album);
			} else if (match) {
				out.add(viewFeed(f));
			}
		}
		for (int i = comments.size() - 1; i >= 0; i--) {
			Comment c = comments.get(i);
			if (kind.equals("comments") && c.feedId.equals(arg)
					|| kind.equals("posted") && c.creator.id.equals(arg)
					|| kind.equals("replies") && c.replyUser != null && arg.equals(c.replyUser.id)) {
				out.add(viewComment(c, !kind.equals("comments")));
			}
		}
		for (String pair : follows) {
			String[] ids = pair.split(" ");
			if (kind.equals("fans") && ids[1].equals(arg) || kind.equals("followings") && ids[0].equals(arg)) {
				out.add(viewUser(user(ids[kind.equals("fans") ? 0 : 1])));
			}
		}
		if (kind.equals("fans") || kind.equals("followings")) {
			Collections.reverse(out);
		}
		return out;
	}

	/** Fills r with page number page of a query; nextPageUrl is an opaque address of the next one. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	<T extends AbsResponse> T page(T r, String kind, String arg, int page) {
		List<?> all = query(kind, arg);
		int from = Math.min(all.size(), page * PAGE_SIZE), to = Math.min(all.size(), from + PAGE_SIZE);
		r.result = new ArrayList<Object>(all.subList(from, to));
		try {
			r.nextPageUrl = to < all.size() ? PAGE_PREFIX + kind + "/" + (page + 1) + "/" + URLEncoder.encode(arg, "UTF-8") : null;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return r;
	}

	/** The page an address made by page() names; errCode -1 for any other address. */
	<T extends AbsResponse<?>> T page(T r, String url) {
		String[] parts = url.startsWith(PAGE_PREFIX) ? url.substring(PAGE_PREFIX.length()).split("/", 3) : null;
		try {
			return page(r, parts[0], URLDecoder.decode(parts[2], "UTF-8"), Integer.parseInt(parts[1]));
		} catch (Exception e) {
			r.errCode = -1;
			return r;
		}
	}

	// ---- changes; each returns an error code, 0 for success

	CommUser signIn(CommUser given) {
		CommUser stored = user(given.id);
		if (stored == null) {
			stored = new CommUser();
			stored.id = given.id;
			// the platform's profile is taken only when the user is first made; later edits stand
			stored.name = given.name;
			stored.iconUrl = given.iconUrl;
			stored.gender = given.gender;
			users.add(stored);
		}
		stored.customField = given.customField;
		stored.source = given.source;
		current = stored.id;
		save();
		return CommConfig.getConfig().loginedUser = viewUser(stored);
	}

	void signOut() {
		current = "";
		save();
		CommConfig.getConfig().loginedUser = new CommUser();
	}

	private boolean isAdmin() {
		return CommConfig.getConfig().loginedUser.permisson == CommUser.Permisson.ADMIN;
	}

	int updateProfile(CommUser given) {
		if (current.length() == 0) {
			return 10003;
		}
		if (given.name == null || given.name.trim().length() < 2 || given.name.trim().length() > 20) {
			return 10010;
		}
		CommUser stored = user(current);
		stored.name = given.name.trim();
		stored.gender = given.gender;
		save();
		CommUser session = CommConfig.getConfig().loginedUser;
		session.name = stored.name;
		session.gender = stored.gender;
		return 0;
	}

	/** Stores a copy of the feed; feed gets its id, time, status and creator. */
	int postFeed(FeedItem feed) {
		if (current.length() == 0) {
			return 10003;
		}
		for (Topic t : feed.topics) {
			boolean known = false;
			for (Topic s : topics) {
				known |= s.id.equals(t.id);
			}
			if (!known) {
				return 20006;
			}
		}
		feed.id = nextId("f");
		feed.publishTime = now();
		feed.status = 0;
		feed.creator = user(current).copy();
		FeedItem stored = feed.copy();
		stored.comments.clear();
		feeds.add(stored);
		save();
		return 0;
	}

	int deleteFeed(String feedId) {
		FeedItem f = feed(feedId);
		if (f == null || f.status >= 2) {
			return 20002;
		}
		if (!f.creator.id.equals(current) && !isAdmin()) {
			return 10004;
		}
		f.status = 2;
		save();
		return 0;
	}

	/** Stores a copy of the comment; comment gets its id, time and creator. */
	int postComment(Comment comment) {
		if (current.length() == 0) {
			return 10003;
		}
		FeedItem f = feed(comment.feedId);
		if (f == null || f.status >= 2) {
			return 20002;
		}
		comment.id = nextId("c");
		comment.createTime = now();
		comment.creator = user(current).copy();
		Comment stored = comment.copy();
		stored.feed = null;
		comments.add(stored);
		save();
		return 0;
	}

	int deleteComment(String commentId) {
		for (Comment c : comments) {
			if (c.id.equals(commentId)) {
				if (!c.creator.id.equals(current) && !isAdmin()) {
					return 10004;
				}
				comments.remove(c);
				save();
				return 0;
			}
		}
		return -1;
	}

	/** Adds or removes the pair "me id" in list; codes for a missing sign-in, target or state. */
	private int toggle(List<String> list, String id, boolean add, int already, int notYet) {
		String pair = current + " " + id;
		if (current.length() == 0) {
			return 10003;
		}
		if (list.contains(pair) == add) {
			return add ? already : notYet;
		}
		if (add) {
			list.add(pair);
		} else {
			list.remove(pair);
		}
		save();
		return 0;
	}

	int like(String feedId, boolean like) {
		return feed(feedId) == null ? 20002 : toggle(likes, feedId, like, 20003, 0);
	}

	int favorite(String feedId, boolean add) {
		if (add && query("favorites", current).size() >= 50) {
			return 10018;
		}
		return feed(feedId) == null ? 20002 : toggle(favorites, feedId, add, 10019, 10020);
	}

	int follow(String uid, boolean follow) {
		if (user(uid) == null) {
			return 10002;
		}
		return uid.equals(current) ? 10009 : toggle(follows, uid, follow, 10007, 110000);
	}
}
