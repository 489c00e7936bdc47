/*
 * Immutable pair of title and key; getChatKey, getTopicId and getShareUrl all return the same key.
 */
package com.jalletia.chat.model;

/**
 * The comment thread of one item: a title and the key that the comment bar, the like and the
 * comment screen share.
 */
public class CommentData {
	String title;
	String key;

	public CommentData(String title, String key) {
		this.title = title;
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public String getChatKey() {
		return key;
	}

	public String getTopicId() {
		return key;
	}

	public String getShareUrl() {
		return key;
	}

	/** Called for every shown comment row; nothing reads it back, so it is not kept. */
	public static void record(String tag, String key) {
	}
}
