/*
 * Opens a page dialog previewing the form. It shows the snapshot's data views above a publish
 * button, and that button's ConfirmPublishClickListener gets this listener and the same snapshot.
 */
package com.jalletia.diy;

import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.dialog.PageDialog;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

class PreviewClickListener implements View.OnClickListener {
	final PartnerFormView owner;
	/**
	 * Used as the title of every preview page.
	 */
	private final String dialogTitle;

	PreviewClickListener(PartnerFormView owner, String dialogTitle) {
		this.owner = owner;
		this.dialogTitle = dialogTitle;
	}

	/**
	 * Shows a preview of the data taken at click time. Confirming publishes that snapshot, not
	 * later edits. Each click builds a new dialog and replaces owner.dialog.
	 */
	@Override
	public void onClick(View v) {
		PartnerFormView.FormData data = owner.getFormData();
		LinearLayout layout = new LinearLayout(owner.getContext());
		UiUtils.addDataViews(layout, data);
		// Sets the layout to vertical, so the data views and the publish button stack.
		layout.setOrientation(LinearLayout.VERTICAL);
		BtnAdd btnPublish = new BtnAdd(owner.getContext());
		btnPublish.setLabel("发布");
		btnPublish.setIcon(R.drawable.btn_add);
		btnPublish.setOnClickListener(new ConfirmPublishClickListener(this, data));
		// The button spans the page's width below the data views.
		layout.addView(btnPublish, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		owner.dialog = new PageDialog(owner.getContext());
		owner.dialog.setPageTitle(dialogTitle);
		owner.dialog.setPageContent(layout);
		owner.dialog.show();
	}
}
