/*
 * Receives the follow state after a request; an unfollow result is turned into a follow state by
 * inverting it.
 */
package com.jalletia.community;

/**
 * Told the follow state after a follow or unfollow request.
 */
abstract class FollowStatusListener {
	abstract void onFollowStateChanged(boolean followed);

	/** ok: the user is not followed any more; otherwise still followed. */
	void onUnfollowStateChanged(boolean ok) {
		onFollowStateChanged(!ok);
	}
}
