/*
 * Checks that every required line has a value; if so it closes the preview dialog and submits the
 * snapshot.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.activity.MyUMCmtShareCreateActivity;
import com.jalletia.util.ToastUtils;

/** Publishes the previewed snapshot from the form's create screen, required lines first. */
class ConfirmPublishClickListener implements View.OnClickListener {
	final PreviewClickListener owner;
	final PartnerFormView.FormData data;

	ConfirmPublishClickListener(PreviewClickListener owner, PartnerFormView.FormData data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		// firstMissingRequired gives the name of the first empty required line, or null. For a
		// missing line the toast shows that name with "not filled in", and returning keeps the
		// preview open.
		String missing = data.data.firstMissingRequired();
		if (missing != null) {
			ToastUtils.show(v.getContext(), missing + "未填写");
			return;
		}
		// The dialog is dismissed before submitting, and the form's context must be a
		// MyUMCmtShareCreateActivity or the cast throws.
		owner.owner.dialog.dismiss();
		((MyUMCmtShareCreateActivity) owner.owner.getContext()).submitResult(data.data);
	}
}
