/*
 * Handles taps on the editor's image grid, whose cells are the paths in the adapter's list; one
 * sentinel path stands for the add cell.
 */
package com.jalletia.community;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Tap on the editor's image grid: the add cell opens the picker, an image is taken out.
 */
class ImageGridClickListener implements AdapterView.OnItemClickListener {
	final MyCommunityFeedEditActivity.EditView editView;

	ImageGridClickListener(MyCommunityFeedEditActivity.EditView editView) {
		this.editView = editView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<String> paths = editView.imageAdapter.d();
		if ("add_image_path_sample".equals(paths.get(position))) {
			editView.jumpToPicker();
		} else {
			paths.remove(position);
			// Removing an image frees a slot, so the add cell is put back at the end; the contains
			// check keeps it to a single cell.
			if (!paths.contains("add_image_path_sample")) {
				paths.add("add_image_path_sample");
			}
			editView.imageAdapter.notifyDataSetChanged();
		}
	}
}
