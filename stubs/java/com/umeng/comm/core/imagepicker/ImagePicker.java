// Stand-in for the Umeng community SDK (not the real SDK): opens the image picker screen and reads its
// result.
package com.umeng.comm.core.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.ui.activities.PickImagesActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
	public void jumpToPickImagesPage(Activity activity, ArrayList<String> selected) {
		Intent intent = new Intent(activity, PickImagesActivity.class);
		intent.putStringArrayListExtra(PickImagesActivity.EXTRA_SELECTED, selected);
		activity.startActivityForResult(intent, Constants.PICK_IMAGE_REQ_CODE);
	}

	public List<String> parsePickedImageList(Intent data) {
		List<String> paths = data.getStringArrayListExtra(PickImagesActivity.EXTRA_SELECTED);
		return paths == null ? new ArrayList<String>() : paths;
	}
}
