/*
 * Send handler of the feedback screen, working on the activity's input box and feedback object.
 */
package com.jalletia.umeng;

import android.view.View;

/** Adds the typed text as a user reply, clears the box and syncs. */
class SendClickListener implements View.OnClickListener {
	final UMFBDialogActivity activity;

	SendClickListener(UMFBDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.contentInput.getText().toString().trim();
		// Whitespace-only input trims to empty and is ignored, so no blank reply is added.
		if (content.length() == 0) {
			return;
		}
		activity.feedback.c(content);
		// The box is cleared only after the reply has been added, and loadReplies then syncs so
		// that the new reply shows.
		activity.contentInput.setText("");
		activity.loadReplies();
	}
}
