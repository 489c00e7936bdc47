/*
 * Opens the image picker of the bound edit view when the editor's gallery button is tapped.
 */
package com.jalletia.community;

import android.view.View;

/**
 * The editor's gallery button: opens the image picker.
 */
class GalleryClickListener implements View.OnClickListener {
	final MyCommunityFeedEditActivity.EditView editView;

	GalleryClickListener(MyCommunityFeedEditActivity.EditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		editView.jumpToPicker();
	}
}
