/*
 * DraftValidator that turns the draft into a FeedItem through the edit view. When one is made, it
 * starts the activity's FeedPostTask, marks the view as sending from start to finish, and shows
 * the result in a toast.
 */
package com.jalletia.community;

import com.jalletia.util.ToastUtils;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Checks the editor's draft and, when it makes a feed, uploads its images and posts it. A posted
 * feed closes the editor with result 1.
 */
class FeedDraftValidator implements MyCommunityFeedEditActivity.EditView.DraftValidator {
	final MyCommunityFeedEditActivity.FeedEditView editView;

	FeedDraftValidator(MyCommunityFeedEditActivity.FeedEditView editView) {
		this.editView = editView;
	}

	@Override
	public boolean validate(MyCommunityFeedEditActivity.EditView.EditDraft draft) {
		FeedItem feed = editView.toFeedItem(draft);
		// No FeedItem means the draft did not pass the view's conversion, and false tells the
		// caller that nothing was posted.
		if (feed == null) {
			return false;
		}
		final MyCommunityFeedEditActivity activity = (MyCommunityFeedEditActivity) editView.activity;
		// An inner-class task created on the activity, so the cast to MyCommunityFeedEditActivity
		// must hold.
		activity.new FeedPostTask(feed) {
			@Override
			public void onStart() {
				editView.setSending(true);
			}

			@Override
			public void onFinish(boolean isSuccess) {
				editView.setSending(false);
				ToastUtils.show(activity, isSuccess ? "发布成功" : "发布失败");
				if (isSuccess) {
					activity.setResult(1);
					activity.finish();
				}
			}
		}.execute();
		// True as soon as posting has started, before its result is known.
		return true;
	}
}
