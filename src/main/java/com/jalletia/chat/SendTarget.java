/*
 * Wraps the ArticleCommentList so that a SendFailedTask can reach it.
 */
package com.jalletia.chat;

/** The list a failed post is reported to. */
class SendTarget {
	final ArticleCommentList host;

	SendTarget(ArticleCommentList host) {
		this.host = host;
	}
}
