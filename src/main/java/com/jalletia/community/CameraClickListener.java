/*
 * Click listener for the editor's camera button.
 */
package com.jalletia.community;

import android.view.View;

import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

/**
 * The editor's camera button: takes a photo (request 123) while fewer than 9 images are chosen.
 */
class CameraClickListener implements View.OnClickListener {
	final MyCommunityFeedEditActivity.EditView editView;

	CameraClickListener(MyCommunityFeedEditActivity.EditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		// While the adapter's d() still contains the add_image_path_sample entry, a photo is
		// requested with code 123. Otherwise a toast shows the umeng_comm_image_overflow string.
		if (editView.imageAdapter.d().contains("add_image_path_sample")) {
			editView.imagePicker.takePhoto(123);
		} else {
			ToastUtils.show(v.getContext(), UiUtils.getString(com.jalletia.util.R.string.umeng_comm_image_overflow));
		}
	}
}
